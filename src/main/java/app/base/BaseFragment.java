/*
 * Inflates a subclass's layout into a data-binding object, then calls four empty hooks in a fixed
 * order before returning the root view: arguments, views, setup, data.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/** Base of the fragments: inflates getLayoutId() into its binding, then runs the hooks. */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    private T binding;

    public T getBinding() {
        return binding;
    }

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here because the fragment system adds the returned
        // root itself. getBinding() returns null until this line has run.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View view = binding.getRoot();
        // Arguments are read before initView, so the view hooks can already use them.
        readArguments();
        initView(view, savedInstanceState);
        setupView(savedInstanceState);
        initData();
        return view;
    }

    public void readArguments() {
    }

    public void initView(View view, Bundle savedInstanceState) {
    }

    public void setupView(Bundle savedInstanceState) {
    }

    public void initData() {
    }
}

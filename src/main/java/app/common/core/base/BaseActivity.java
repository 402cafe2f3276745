/*
 * Sets a subclass's layout as the activity's content through data binding and ties the binding to
 * the activity's lifecycle. It then calls a chain of empty hooks in a fixed order. It also offers
 * thin wrappers that hide the soft keyboard, write events to the Android log under the tag
 * "event", and show short toasts.
 */
package app.common.core.base;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.KeyboardUtils;

/** Base of the screens: binds getLayoutId(), then runs the status-bar, view and data hooks. */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public T binding;

    public T getBinding() {
        return binding;
    }

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Making the activity the lifecycle owner lets LiveData used in layout expressions update
        // the views while the activity is active.
        binding.setLifecycleOwner(this);
        setupStatusBar();
        setStatusBar();
        initView(savedInstanceState);
        initData(savedInstanceState);
        // Both loadData overloads run, the Bundle one first, so a subclass may override either
        // one.
        loadData(savedInstanceState);
        loadData();
    }

    public void setupStatusBar() {
    }

    public void setStatusBar() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void loadData(Bundle savedInstanceState) {
    }

    public void loadData() {
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    public void logEvent(String event) {
        Log.i("event", event);
    }

    public void trackEvent(String event) {
        logEvent(event);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showNotice(String msg) {
        showToast(msg);
    }
}

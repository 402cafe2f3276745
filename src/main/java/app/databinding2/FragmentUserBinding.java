/*
 * Binds fragment_user through StaticBinding alone, keeping no child views, so only the root is
 * tagged and nothing is bound.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_user: the root only.
 */
public class FragmentUserBinding extends StaticBinding {

    public FragmentUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

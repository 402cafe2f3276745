/*
 * Exposes no child views; the binding component and root view go directly to the superclass
 * constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_followed: the root only.
 */
public class FragmentFollowedBinding extends StaticBinding {

    public FragmentFollowedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Keeps no view references; the constructor forwards the binding component and root to the
 * superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_loading: the root only.
 */
public class DialogLoadingBinding extends StaticBinding {

    public DialogLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

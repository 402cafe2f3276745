/*
 * Exposes no child views; construction only passes the binding component and root view to the
 * superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_edit: the root only.
 */
public class ActivityEditBinding extends StaticBinding {

    public ActivityEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Has no view fields; the constructor forwards the binding component and root view to the
 * superclass unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_call_details: the root only.
 */
public class ActivityCallDetailsBinding extends StaticBinding {

    public ActivityCallDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

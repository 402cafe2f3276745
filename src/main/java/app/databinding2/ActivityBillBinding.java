/*
 * Wraps a layout with no mapped child views, passing only the binding component and root view up
 * to the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_bill: the root only.
 */
public class ActivityBillBinding extends StaticBinding {

    public ActivityBillBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

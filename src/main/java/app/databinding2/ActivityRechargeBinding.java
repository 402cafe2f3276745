/*
 * Defines no view fields and forwards only the binding component and root view to the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_recharge: the root only.
 */
public class ActivityRechargeBinding extends StaticBinding {

    public ActivityRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

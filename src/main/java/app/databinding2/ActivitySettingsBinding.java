/*
 * Maps no views of its own; construction forwards the binding component and root straight to the
 * superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_settings: the root only.
 */
public class ActivitySettingsBinding extends StaticBinding {

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

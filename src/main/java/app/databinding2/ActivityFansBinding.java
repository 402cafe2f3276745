/*
 * No view lookup happens here; the binding component and root go straight to the superclass
 * constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_fans: the root only.
 */
public class ActivityFansBinding extends StaticBinding {

    public ActivityFansBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Carries no view references of its own and forwards the component and root view to its
 * superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_home_page: the root only.
 */
public class ActivityHomePageBinding extends StaticBinding {

    public ActivityHomePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

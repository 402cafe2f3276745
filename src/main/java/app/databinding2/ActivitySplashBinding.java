/*
 * Holds no child view fields; its constructor only hands the binding component and root to the
 * superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_splash: the root only.
 */
public class ActivitySplashBinding extends StaticBinding {

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

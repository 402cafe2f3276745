/*
 * Holds no child views; the constructor simply passes the binding component and root to the
 * superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_privacy: the root only.
 */
public class ActivityPrivacyBinding extends StaticBinding {

    public ActivityPrivacyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

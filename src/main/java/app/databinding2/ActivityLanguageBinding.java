/*
 * Builds a binding with no child fields by passing the binding component and root to the
 * superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_language: the root only.
 */
public class ActivityLanguageBinding extends StaticBinding {

    public ActivityLanguageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

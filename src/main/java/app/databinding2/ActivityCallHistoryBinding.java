/*
 * Maps no child views, so the constructor just hands the component and root to the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_call_history: the root only.
 */
public class ActivityCallHistoryBinding extends StaticBinding {

    public ActivityCallHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Keeps no child view fields; its constructor only forwards the component and the root view
 * upward.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_nickname: the root only.
 */
public class ActivityNicknameBinding extends StaticBinding {

    public ActivityNicknameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Binds fragment_room through StaticBinding alone, keeping no child views, so only the root is
 * tagged and nothing is bound.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_room: the root only.
 */
public class FragmentRoomBinding extends StaticBinding {

    public FragmentRoomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Binds item_leader_board through StaticBinding alone, keeping no child views, so only the root is
 * tagged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_leader_board: the root only.
 */
public class ItemLeaderBoardBinding extends StaticBinding {

    public ItemLeaderBoardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

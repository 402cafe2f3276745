/*
 * Keeps no child views of include_leader_board_other_head; StaticBinding tags the root with this
 * binding and never binds anything.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of include_leader_board_other_head: the root only.
 */
public class IncludeLeaderBoardOtherHeadBinding extends StaticBinding {

    public IncludeLeaderBoardOtherHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

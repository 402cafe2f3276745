/*
 * Maps no child views by id; construction only passes the binding component and root view on to
 * the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_video_gift_menu: the root only.
 */
public class DialogVideoGiftMenuBinding extends StaticBinding {

    public DialogVideoGiftMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

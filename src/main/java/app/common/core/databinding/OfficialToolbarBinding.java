/*
 * Keeps references to the views of a toolbar layout that a concrete subclass finds and passes in.
 * The root itself is exposed as toolbarLayout.
 */
package app.common.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.databinding2.StaticBinding;

/**
 * Binding of a chat toolbar: title, flag and navigation.
 */
public abstract class OfficialToolbarBinding extends StaticBinding {

    public final View toolbarLayout;

    public final Toolbar toolbarView;

    public final TextView tvTitle;

    public final ImageView ivFlag;

    public final TextView tvFlag;

    protected OfficialToolbarBinding(Object bindingComponent, View root, Toolbar toolbarView, TextView tvTitle, ImageView ivFlag, TextView tvFlag) {
        super(bindingComponent, root);
        // toolbarLayout is the same object as the root view, not a separate child, so changing it
        // changes the whole layout.
        this.toolbarLayout = root;
        this.toolbarView = toolbarView;
        this.tvTitle = tvTitle;
        this.ivFlag = ivFlag;
        this.tvFlag = tvFlag;
    }
}

/*
 * Keeps references to views that a concrete subclass finds and passes in, with the root exposed a
 * second time as bottomLay.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of the profile page's bottom menu: call, follow and chat.
 */
public abstract class BottomMenuBinding extends StaticBinding {

    public final View bottomLay;

    public final View lvCall;

    public final ImageView ivCallIcon;

    public final TextView tvCall;

    public final View vFollow;

    public final ImageView vFollowIcon;

    public final View vBeckon;

    /**
     * The arguments arrive already cast; this class does no view lookup of its own.
     */
    protected BottomMenuBinding(Object bindingComponent, View root, View lvCall, ImageView ivCallIcon, TextView tvCall, View vFollow, ImageView vFollowIcon, View vBeckon) {
        super(bindingComponent, root);
        // bottomLay is the root view itself, so hiding it hides the whole menu.
        this.bottomLay = root;
        this.lvCall = lvCall;
        this.ivCallIcon = ivCallIcon;
        this.tvCall = tvCall;
        this.vFollow = vFollow;
        this.vFollowIcon = vFollowIcon;
        this.vBeckon = vBeckon;
    }
}

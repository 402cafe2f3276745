/*
 * Holds the incoming call screen's background image, its name, coins and tips labels, and its
 * answer and refuse controls, as a concrete subclass finds them. The answer and refuse controls
 * are typed as plain Views, so any view can serve. StaticBinding tags the root before these fields
 * are filled.
 */
package app.main.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding2.StaticBinding;

/**
 * Binding of the incoming call screen.
 */
public abstract class CallBinding extends StaticBinding {

    public final ImageView ivBagr;

    public final TextView tvName;

    public final TextView tvCoins;

    public final TextView tvTips;

    public final View ivAnswer;

    public final View ivRefuse;

    protected CallBinding(Object bindingComponent, View root, ImageView ivBagr, TextView tvName, TextView tvCoins, TextView tvTips, View ivAnswer, View ivRefuse) {
        super(bindingComponent, root);
        this.ivBagr = ivBagr;
        this.tvName = tvName;
        this.tvCoins = tvCoins;
        this.tvTips = tvTips;
        this.ivAnswer = ivAnswer;
        this.ivRefuse = ivRefuse;
    }
}

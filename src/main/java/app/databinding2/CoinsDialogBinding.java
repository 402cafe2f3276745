/*
 * Holds the coin balance text, the product list and the close view, which a concrete subclass
 * finds and passes in, as public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the coins dialog: balance, products and close button.
 */
public abstract class CoinsDialogBinding extends StaticBinding {

    public final TextView tvCoin;

    public final RecyclerView coinsRecyclerView;

    /**
     * ivClose is held as a plain View, not an ImageView.
     */
    public final View ivClose;

    protected CoinsDialogBinding(Object bindingComponent, View root, TextView tvCoin, RecyclerView coinsRecyclerView, View ivClose) {
        super(bindingComponent, root);
        this.tvCoin = tvCoin;
        this.coinsRecyclerView = coinsRecyclerView;
        this.ivClose = ivClose;
    }
}

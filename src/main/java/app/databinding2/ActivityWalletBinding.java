/*
 * Has no mapped child views; the constructor passes the binding component and root view to the
 * superclass as given.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_wallet: the root only.
 */
public class ActivityWalletBinding extends StaticBinding {

    public ActivityWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

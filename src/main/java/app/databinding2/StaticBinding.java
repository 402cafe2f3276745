package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that only hold views: there are no expressions, so nothing is ever
 * pending. The root is slot 0.
 */
public abstract class StaticBinding extends ViewDataBinding {

    protected StaticBinding(Object bindingComponent, View root) {
        // The last argument is the local field count. It is 0 because there are no observed
        // fields.
        super(bindingComponent, root, 0);
        // Clears the "layout/<name>_0" marker; the binding is found through the root tag instead.
        root.setTag(null);
        // This must follow the clear above, because it tags the root with this binding for later
        // lookup.
        setRootTag(root);
    }

    /**
     * These three empty overrides keep executePendingBindings from ever doing work.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}

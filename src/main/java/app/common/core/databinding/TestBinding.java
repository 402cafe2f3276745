/*
 * Holds the single container view of the drag test layout, which a concrete subclass finds and
 * passes in; the root view goes to the superclass.
 */
package app.common.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import app.databinding2.StaticBinding;

/**
 * Binding of the drag test screen.
 */
public abstract class TestBinding extends StaticBinding {

    public final RelativeLayout localContainer;

    protected TestBinding(Object bindingComponent, View root, RelativeLayout localContainer) {
        super(bindingComponent, root);
        this.localContainer = localContainer;
    }
}

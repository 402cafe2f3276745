/*
 * Exposes a refresh layout and the list inside it. The refresh layout is the root itself, cast, so
 * a layout whose root is not a SmartRefreshLayout fails here with a ClassCastException.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of a refresh layout around a list.
 */
public abstract class RefreshLayoutBinding extends StaticBinding {

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    protected RefreshLayoutBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.refreshLayout = (SmartRefreshLayout) root;
        this.recyclerView = recyclerView;
    }
}

// Stand-in for RecyclerViewDivider 3.x (not served): builder of a DividerDecoration.
package com.fondesa.recyclerviewdivider;

import android.content.Context;

public class DividerBuilder {
    /**
     * Unset color stays 0 (transparent); the library defaults to the theme's listDivider.
     */
    int color;
    int size;
    int insetStart;
    int insetEnd;
    boolean showLastDivider;

    DividerBuilder(Context context) {
        size = Math.round(context.getResources().getDisplayMetrics().density);
    }

    public DividerBuilder color(int colorInt) {
        color = colorInt;
        return this;
    }

    /** Thickness in pixels. */
    public DividerBuilder size(int size) {
        this.size = size;
        return this;
    }

    /** Pixels left free at the start and end of each divider (across the list's direction). */
    public DividerBuilder insets(int start, int end) {
        insetStart = start;
        insetEnd = end;
        return this;
    }

    /** Also draws a divider after the last item (hidden by default). */
    public DividerBuilder showLastDivider() {
        showLastDivider = true;
        return this;
    }

    public BaseDividerItemDecoration build() {
        return new DividerDecoration(this);
    }
}

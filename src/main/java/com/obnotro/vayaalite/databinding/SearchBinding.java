/*
 * Holds the search screen's back view, input field and result list in final fields set by the
 * constructor. The root view is passed on to StaticBinding.
 */
package com.obnotro.vayaalite.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.StaticBinding;

/**
 * Binding of the search screen: back, input and results.
 */
public abstract class SearchBinding extends StaticBinding {

    public final View back;

    public final EditText editText;

    public final RecyclerView recyclerView;

    /**
     * Protected, so instances are created only through a subclass, which supplies all four views.
     */
    protected SearchBinding(Object bindingComponent, View root, View back, EditText editText, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.back = back;
        this.editText = editText;
        this.recyclerView = recyclerView;
    }
}

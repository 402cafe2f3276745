/*
 * Finds the toolbar, title, flag image and flag text by id in chat_tool_bar, and passes them to
 * OfficialToolbarBinding, which also exposes the root.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.obnotro.vayaalite.R;

import app.common.core.databinding.OfficialToolbarBinding;

/**
 * Binding of chat_tool_bar.
 */
public class ChatToolBarBinding extends OfficialToolbarBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the superclass constructor's parameter order: toolbar, title, flag
        // image, flag text.
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivFlag, 3);
        sViewsWithIds.put(R.id.tvFlag, 4);
    }

    public ChatToolBarBinding(DataBindingComponent bindingComponent, View root) {
        // ActivityOfficialBinding includes this layout at slot 1 and casts the binding found there
        // to OfficialToolbarBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ChatToolBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
    }
}

/*
 * Defers swapping the hot-list fragment's adapter contents for a page of fans data. Invoking this
 * Function0 replaces every row with the page's list and returns Unit.
 */
package app.social.ui;

import com.obnotro.vayaalite.entity.FansData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FansReplaceAction extends Lambda implements Function0 {
    public final HotListFragment.DataObserver outer;
    public final FansData data;

    public FansReplaceAction(HotListFragment.DataObserver observer, FansData fansData) {
        super(0);
        this.outer = observer;
        this.data = fansData;
    }

    @Override
    public Object invoke() {
        replaceList();
        return Unit.INSTANCE;
    }

    public final void replaceList() {
        // setList discards the previous rows, unlike the append actions.
        this.outer.outer.adapter.setList(this.data.getList());
    }
}

/*
 * Defers adding a page of fans data to the hot-list fragment's adapter. Invoking this Function0
 * appends the page's list after the existing rows and returns Unit.
 */
package app.social.ui;

import com.obnotro.vayaalite.entity.FansData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FansAppendAction extends Lambda implements Function0 {
    public final HotListFragment.DataObserver outer;
    public final FansData data;

    public FansAppendAction(HotListFragment.DataObserver observer, FansData fansData) {
        super(0);
        this.outer = observer;
        this.data = fansData;
    }

    @Override
    public Object invoke() {
        appendList();
        return Unit.INSTANCE;
    }

    public final void appendList() {
        // Two hops reach the adapter: first the observer, then its enclosing fragment.
        this.outer.outer.adapter.addData(this.data.getList());
    }
}

/*
 * Shows the user's fans with pull-to-refresh and load-more. Refresh posts page 1 to
 * /user/fans/list and load-more the page after the last one confirmed. DataObserver sets page 1
 * itself, hands later pages to FansAppendOtherAction, records the page and ends the refresh state
 * through HotListFragment.finish.
 */
package app.social.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.databinding2.RefreshLayoutBinding;
import app.network.SocketCallback;
import app.social.adapter.UserAdapter;

import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.ErrorInfo;
import com.obnotro.vayaalite.entity.FansData;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/** The user's fans, paged: refresh loads page 1, load-more the next page. */
public final class FansListFragment extends BaseFragment<RefreshLayoutBinding> {
    public final UserAdapter adapter = new UserAdapter();
    /**
     * Page number of the last reply; 0 until the first one arrives.
     */
    private int page;

    @Override
    public int getLayoutId() {
        return R.layout.refresh_layout;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().refreshLayout.setOnRefreshListener(layout -> load(1));
        getBinding().refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
    }

    @Override
    public void initData() {
        // Fires the refresh listener, so the first load is page 1.
        getBinding().refreshLayout.autoRefresh();
    }

    private void load(int page) {
        // The reply arrives as FansData on the main thread, and the subscription is tied to this
        // fragment's lifecycle.
        RxHttp.postEncryptJson("/user/fans/list").add("page", page)
                .asResponse(FansData.class).as(RxLife.<FansData>asOnMain(this)).subscribe(new DataObserver(this));
    }

    /** Sets page 1; hands later pages to FansAppendOtherAction. */
    public static final class DataObserver extends SocketCallback<FansData> {
        public final FansListFragment outer;

        DataObserver(FansListFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onNext(FansData data) {
            if (data.getPage() == 1) {
                outer.adapter.setList(data.getList());
            } else {
                new FansAppendOtherAction(this, data).invoke();
            }
            // Taken from the server's reply, so the next load-more asks for its successor.
            outer.page = data.getPage();
            HotListFragment.finish(outer.getBinding().refreshLayout, data);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            super.onError(errorInfo);
            // Null makes finish end both refresh and load-more, since it can't tell which gesture
            // failed.
            HotListFragment.finish(outer.getBinding().refreshLayout, null);
        }
    }
}

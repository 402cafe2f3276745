/*
 * Shows one region's hot users with pull-to-refresh and load-more. newInstance stores the region
 * in the arguments, readArguments reads it back, and each load posts region and page to
 * /user/hot/list. DataObserver passes page 1 to FansReplaceAction and later pages to
 * FansAppendAction, records the page and calls the static finish, which FansListFragment shares.
 */
package app.social.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.databinding2.RefreshLayoutBinding;
import app.network.SocketCallback;
import app.social.adapter.UserAdapter;

import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.ErrorInfo;
import com.obnotro.vayaalite.entity.FansData;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import rxhttp.wrapper.param.RxHttp;

/** One region's hot list: refresh loads page 1, load-more the page after the last one loaded. */
public final class HotListFragment extends BaseFragment<RefreshLayoutBinding> {
    public final UserAdapter adapter = new UserAdapter();
    private int region;
    /**
     * Last page the server returned; 0 until the first reply.
     */
    private int page;

    public static Fragment newInstance(int region) {
        HotListFragment fragment = new HotListFragment();
        // The region travels in the arguments bundle, so it comes back when the framework
        // recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("region", region);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.refresh_layout;
    }

    @Override
    public void readArguments() {
        // requireArguments throws if the fragment has no arguments bundle; getInt gives 0 when the
        // region key is missing.
        region = requireArguments().getInt("region");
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
        getBinding().refreshLayout.autoRefresh();
    }

    private void load(int page) {
        RxHttp.postEncryptJson("/user/hot/list").add("region", region).add("page", page)
                .asResponse(FansData.class).as(RxLife.<FansData>asOnMain(this)).subscribe(new DataObserver(this));
    }

    /** Ends the refresh or load-more that asked for this page; an empty later page means no more. */
    static void finish(RefreshLayout layout, FansData data) {
        // Null stands for an error; both it and a page-1 reply end both states. An empty page 1
        // takes this branch, so load-more stays open.
        if (data == null || data.getPage() == 1) {
            layout.finishRefresh();
            layout.finishLoadMore();
        } else if (data.getList().isEmpty()) {
            layout.finishLoadMoreWithNoMoreData();
        } else {
            layout.finishLoadMore();
        }
    }

    /** Hands page 1 to FansReplaceAction and later pages to FansAppendAction. */
    public static final class DataObserver extends SocketCallback<FansData> {
        public final HotListFragment outer;

        DataObserver(HotListFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onNext(FansData data) {
            if (data.getPage() == 1) {
                new FansReplaceAction(this, data).invoke();
            } else {
                new FansAppendAction(this, data).invoke();
            }
            // The server's page number is kept, so load-more asks for the next one.
            outer.page = data.getPage();
            finish(outer.getBinding().refreshLayout, data);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            super.onError(errorInfo);
            // Passing null ends both refresh and load-more.
            finish(outer.getBinding().refreshLayout, null);
        }
    }
}

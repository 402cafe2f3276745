/*
 * Shows one ranking list, fetched once in initData with no paging or refresh. newInstance puts
 * type and segment in the arguments, initData posts both to /user/rank/list, and the returned list
 * is set on RankAdapter. Tapped rows come back through openUser, which starts the profile activity
 * by class name with the id as user_id.
 */
package app.social.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.databinding2.AppBarRecyclerBinding;
import app.network.SocketCallback;
import app.social.adapter.RankAdapter;

import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.RankData;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/** One ranking list: a type (1 charming, 2 top giver) and a segment (1 daily, 2 weekly). */
public final class RankListFragment extends BaseFragment<AppBarRecyclerBinding> {
    private final RankAdapter adapter = new RankAdapter(this);

    /**
     * The second parameter is the segment, not a page number; it is stored under "page" and sent
     * as segment.
     */
    public static Fragment newInstance(int type, int page) {
        RankListFragment fragment = new RankListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader_board_other;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        RxHttp.postEncryptJson("/user/rank/list").add("type", requireArguments().getInt("type"))
                .add("segment", requireArguments().getInt("page"))
                .asResponse(RankData.class).as(RxLife.<RankData>asOnMain(this)).subscribe(new SocketCallback<RankData>() {
                    @Override
                    public void onNext(RankData data) {
                        adapter.setList(data.getList());
                    }
                });
    }

    /** Opens the profile page (AnchorPageActivity) of aid. */
    public void openUser(String aid) {
        // The activity is named by a string, so the compiler won't flag a rename of that class;
        // the start fails at run time instead.
        startActivity(new Intent().setClassName(requireContext(), "com.obnotro.vayaalite.views.activity.AnchorPageActivity")
                .putExtra("user_id", aid));
    }
}

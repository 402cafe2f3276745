/*
 * A screen listing official messages in a chat-style list. initView sets up the toolbar, turns off
 * pull-to-refresh and seeds ChatAdapter with one timestamp row, then loads the first page. Each
 * load-more raises pageNumber and loads again. loadOfficial posts the page to /user/official/list
 * and appends the returned items. On error it steps pageNumber back, so the next load-more asks
 * for the same page again.
 */
package com.obnotro.vayaalite.views.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.base.BaseActivity;
import app.common.core.databinding.OfficialBinding;
import app.common.core.databinding.OfficialToolbarBinding;
import app.network.SocketCallback;

import com.blankj.utilcode.util.ColorUtils;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.ErrorInfo;
import com.obnotro.vayaalite.entity.MessagDetail;
import com.obnotro.vayaalite.entity.OfficialData;
import com.obnotro.vayaalite.views.adapter.ChatAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rxhttp.wrapper.param.RxHttp;

public final class OfficialActivity extends BaseActivity<OfficialBinding> {

  public final int layoutId = R.layout.activity_official;
  /**
   * The page requested by the next loadOfficial call. It starts at 1, is raised before each
   * load-more and is lowered again on failure.
   */
  public int pageNumber = 1;
  public final int pageSize = 1;
  /**
   * One adapter holds the timestamp row and then every page loaded so far; pages are appended,
   * never replaced.
   */
  public final ChatAdapter chatAdapter = new ChatAdapter();

  @Override
  public int getLayoutId() {
    return layoutId;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    final OfficialToolbarBinding toolbar = this.getBinding().toolbarInclude;

    TextView tvTitle = toolbar.tvTitle;
    Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
    tvTitle.setText(this.getString(R.string.official));
    toolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.colorAccent));
    toolbar.toolbarLayout.setBackgroundResource(R.drawable.shape_background_1);
    toolbar.toolbarView.setNavigationIcon(R.drawable.back);
    toolbar.toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        OfficialActivity.this.finish();
      }
    });

    ImageView ivFlag = toolbar.ivFlag;
    Intrinsics.checkNotNullExpressionValue(ivFlag, "ivFlag");
    // The flag icon and flag text of the shared toolbar layout are hidden on this screen.
    ivFlag.setVisibility(View.GONE);
    TextView tvFlag = toolbar.tvFlag;
    Intrinsics.checkNotNullExpressionValue(tvFlag, "tvFlag");
    tvFlag.setVisibility(View.GONE);
    // With refresh off, the list only grows through load-more, and nothing in this screen resets
    // pageNumber.
    this.getBinding().includeEmpty.refreshLayout.setEnableRefresh(false);
    this.getBinding().includeEmpty.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
          OfficialActivity activity = OfficialActivity.this;
          // The page number goes up, then that page is loaded.
          ++activity.pageNumber;
          if (activity == null) {
            throw null;
          }
          activity.loadOfficial();
        } else {
          Intrinsics.throwNpe("refreshLayout");
          throw null;
        }
      }
    });
    RecyclerView recyclerView = this.getBinding().includeEmpty.recyclerView;
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    recyclerView.setItemAnimator(null);
    recyclerView.setAdapter(this.chatAdapter);

    // A type 0 item whose c_time is the current time in milliseconds.
    MessagDetail timeDetail = new MessagDetail();
    timeDetail.setType(0);
    timeDetail.setC_time(System.currentTimeMillis());

    // The timestamp row heads the list; the official messages (type 2) follow, page by page.
    this.chatAdapter.setList(CollectionsKt.arrayListOf(new MessagDetail[]{timeDetail}));
    loadOfficial();
  }

  /** Appends page pageNumber of the official messages; an empty page ends load-more. */
  public void loadOfficial() {
    RefreshLayout layout = this.getBinding().includeEmpty.refreshLayout;
    // The request carries the current pageNumber. asOnMain delivers the callbacks on the main
    // thread and ends them with the activity, so the adapter and layout are touched only on the UI
    // thread.
    RxHttp.postEncryptJson("/user/official/list").add("page", pageNumber).asResponse(OfficialData.class)
        .as(RxLife.<OfficialData>asOnMain(this)).subscribe(new SocketCallback<OfficialData>() {
          @Override
          public void onNext(OfficialData data) {
            chatAdapter.addData(data.getList());
            // Example: pages 1 and 2 return items and page 3 is empty.
            // finishLoadMoreWithNoMoreData then stops further triggers, so pageNumber stays at 3
            // and page 4 is never requested.
            if (data.getList().isEmpty()) {
              layout.finishLoadMoreWithNoMoreData();
            } else {
              layout.finishLoadMore();
            }
          }

          @Override
          public void onError(ErrorInfo errorInfo) {
            super.onError(errorInfo);
            // A failed page 3 leaves pageNumber at 2, and the next load-more raises it back to 3.
            // A failed first load drops it to 0, and the next load-more asks for page 1 again.
            pageNumber--;
            layout.finishLoadMore();
          }
        });
  }

}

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
import c.v.a.b.c.c.f_2;

import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.MessagDetail;
import com.obnotro.vayaalite.views.adapter.ChatAdapter;

import d.z.t;

import j.r.c.q;

public final class OfficialActivity extends BaseActivity<OfficialBinding> {

  public final int layoutId = R.layout.official;
  /**
   * Page numbers start at 1 and go up on every load-more callback.
   */
  public int pageNumber = 1;
  public final int pageSize = 1;
  public final ChatAdapter chatAdapter = new ChatAdapter();

  @Override
  public int getLayoutId() {
    return layoutId;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    final OfficialToolbarBinding toolbar = ((OfficialBinding) this.getBinding()).toolbarInclude;

    TextView tvTitle = toolbar.tvTitle;
    q.a(tvTitle, "tvTitle");
    tvTitle.setText(this.getString(R.string.official));
    toolbar.tvTitle.setTextColor(t.a(R.color.colorAccent));
    toolbar.toolbarLayout.setBackgroundResource(R.drawable.shape_background_1);
    toolbar.toolbarView.setNavigationIcon(R.drawable.back);
    toolbar.toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        OfficialActivity.this.finish();
      }
    });

    ImageView ivFlag = toolbar.ivFlag;
    q.a(ivFlag, "ivFlag");
    ivFlag.setVisibility(8);
    TextView tvFlag = toolbar.tvFlag;
    q.a(tvFlag, "tvFlag");
    tvFlag.setVisibility(8);
    ((OfficialBinding) this.getBinding()).includeEmpty.refreshLayout.c(false);
    ((OfficialBinding) this.getBinding()).includeEmpty.refreshLayout.f0 = new f_2() {
      @Override
      public void b(c.v.a.b.c.a.f_2 refreshLayout) {
        if (refreshLayout != null) {
          OfficialActivity activity = OfficialActivity.this;
          // The page number goes up but no request is made with it here, so load-more loads
          // nothing new.
          ++activity.pageNumber;
          if (activity == null) {
            throw null;
          }
        } else {
          q.a("refreshLayout");
          throw null;
        }
      }
    };
    RecyclerView recyclerView = ((OfficialBinding) this.getBinding()).includeEmpty.recyclerView;
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    // Without an item animator, list updates show at once with no change animations.
    recyclerView.setItemAnimator(null);
    recyclerView.setAdapter(this.chatAdapter);

    MessagDetail timeDetail = new MessagDetail();
    timeDetail.setType(0);
    // Type 0 is the timestamp row, set to the current time.
    timeDetail.setC_time(System.currentTimeMillis());

    MessagDetail textDetail = new MessagDetail();
    textDetail.setType(2);
    textDetail.setContext("Welcome to JoJo bala bala some official news here");

    // The same text item appears three times in the list, around one timestamp row.
    this.chatAdapter.setList(j.o.f_2.a(new MessagDetail[]{textDetail, timeDetail, textDetail, textDetail}));
  }

}

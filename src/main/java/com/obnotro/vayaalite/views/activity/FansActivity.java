/*
 * A screen that only hosts FansListFragment in its container; the fragment supplies the content.
 */
package com.obnotro.vayaalite.views.activity;

import android.os.Bundle;

import app.common.core.base.BaseActivity;
import app.databinding2.ActivityFansBinding;
import app.social.ui.FansListFragment;

import com.obnotro.vayaalite.R;

/** The user's fans: hosts FansListFragment. */
public final class FansActivity extends BaseActivity<ActivityFansBinding> {

  @Override
  public int getLayoutId() {
    return R.layout.activity_fans;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // commit schedules the add, so the fragment attaches when the transaction runs rather than at
    // this line.
    getSupportFragmentManager().beginTransaction().add(R.id.container, new FansListFragment()).commit();
  }
}

package com.obnotro.vayaalite.views.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.common.core.base.BaseActivity;
import app.databinding2.BottomNavBinding;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.obnotro.vayaalite.R;

import java.util.ArrayList;
import java.util.List;

/** The main screen: hosts the main pages on its bottom navigation. */
public final class MainActivity extends BaseActivity<BottomNavBinding> {

  private final List<Fragment> pages = new ArrayList<>();
  private final List<BottomNavigationItem> items = new ArrayList<>();
  private Fragment current;

  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    BottomNavigationBar bar = getBinding().navigationBar;
    for (BottomNavigationItem item : items) {
      bar.addItem(item);
    }
    bar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
      @Override
      public void onTabSelected(int position) {
        showPage(position);
      }
    });
    bar.initialise();
    if (!pages.isEmpty()) {
      showPage(0);
    }
  }

  /** Shows the page at position, keeping the pages already added. */
  void showPage(int position) {
    Fragment page = pages.get(position);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (current != null) {
      transaction.hide(current);
    }
    if (page.isAdded()) {
      transaction.show(page);
    } else {
      transaction.add(R.id.container, page);
    }
    transaction.commit();
    current = page;
  }
}

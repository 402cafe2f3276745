/*
 * Builds four pages and four bottom-navigation items in the same order, so a tab position is also
 * an index into the pages. Selecting a tab hides the visible page and shows the chosen one, adding
 * it only the first time, so each page keeps its state. initData connects the push socket,
 * registers the incoming-call listener and reopens login when a logged_device event arrives.
 * onDestroy removes that same listener.
 */
package com.obnotro.vayaalite.views.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.common.core.base.BaseActivity;
import app.databinding2.BottomNavBinding;
import app.social.ui.HotRegionFragment;
import app.social.ui.RankingFragment;
import app.social.ui.ChatListFragment;
import app.social.ui.MeFragment;
import app.socket.IncomingCallListener;
import app.socket.SocketManager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obnotro.vayaalite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The main screen: hosts the main pages on its bottom navigation. */
public final class MainActivity extends BaseActivity<BottomNavBinding> {

  /**
   * Matches items by index: tab i shows pages.get(i).
   */
  private final List<Fragment> pages = new ArrayList<>();
  private final List<BottomNavigationItem> items = new ArrayList<>();
  /**
   * The page currently shown, which the next showPage hides; null until the first call.
   */
  private Fragment current;
  /**
   * One instance, added in initData and removed in onDestroy, so the socket stops calling into
   * this activity once it is gone.
   */
  private final IncomingCallListener callListener = new IncomingCallListener(this);

  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    pages.add(new HotRegionFragment());
    items.add(new BottomNavigationItem(R.drawable.ic_tab_hot, getString(R.string.tab_hot)));
    pages.add(new RankingFragment());
    items.add(new BottomNavigationItem(R.drawable.ic_tab_ranking, getString(R.string.tab_ranking)));
    pages.add(new ChatListFragment());
    items.add(new BottomNavigationItem(R.drawable.ic_tab_chat, getString(R.string.tab_chat)));
    pages.add(new MeFragment());
    items.add(new BottomNavigationItem(R.drawable.ic_tab_me, getString(R.string.tab_me)));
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
    // Items are added to the bar before initialise, which builds the tabs from them.
    bar.initialise();
    if (!pages.isEmpty()) {
      // Shows Hot first; current is still null at this point, so nothing is hidden.
      showPage(0);
    }
  }

  /** Connects the push socket; a session it cannot use brings back the login screen. */
  @Override
  public void initData(Bundle savedInstanceState) {
    // A logged_device event clears the task and opens login, passing the posted device number as a
    // string extra. Observing with this activity ties the subscription to its lifecycle.
    LiveEventBus.get("logged_device", Integer.class).observe(this, device -> startActivity(new Intent(this, LoginActivity.class)
        .putExtra("logged_device", String.valueOf(device)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)));
    SocketManager.getInstance(Unit.INSTANCE).connect();
    SocketManager.getInstance(Unit.INSTANCE).addMessageListener(callListener);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SocketManager.getInstance(Unit.INSTANCE).removeMessageListener(callListener);
  }

  /** Shows the page at position, keeping the pages already added. */
  void showPage(int position) {
    // position comes from the bar, whose tabs line up with pages. For example, tapping Chat (2)
    // after Hot (0) hides Hot and adds Chat the first time.
    Fragment page = pages.get(position);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (current != null) {
      transaction.hide(current);
    }
    // A page that is already added is only shown again, so its views are kept. Any other page is
    // added to the container.
    if (page.isAdded()) {
      transaction.show(page);
    } else {
      transaction.add(R.id.container, page);
    }
    transaction.commit();
    // current is updated once the transaction is committed, so the next showPage hides this page.
    current = page;
  }
}

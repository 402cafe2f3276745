/*
 * Tests list screens against the stub backend: the hot page's region tabs, paging of a hot list,
 * the ranking tabs and the request parameters they send, and paging of the fans list. Each test
 * may add extra users with addUsers, logs in a seeded user and starts an activity through start.
 * It then waits with await until adapters or RecyclerViews reach given counts. The last request
 * the server saw for each endpoint confirms the page, region, type and segment values the screens
 * asked for.
 */
package com.obnotro.vayaalite.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.social.ui.FansListFragment;
import app.social.ui.HotListFragment;
import app.social.ui.HotRegionFragment;
import app.social.ui.LeaderBoardFragment;
import app.social.ui.RankingFragment;
import backend.BackendServer;
import backend.Model;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.flyco.tablayout.CommonTabLayout;
import com.obnotro.vayaalite.Host;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.views.activity.FansActivity;
import com.obnotro.vayaalite.views.activity.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hot regions, rankings, fans list. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    server = Host.backend(0, 0);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private Activity start(Class<? extends Activity> screen, String uid) throws Exception {
    // Logging in comes first, so the activity loads its lists as that user.
    Host.logIn(server, uid);
    return Host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
  }

  /** Adds n users of the given gender; following, when not null, makes them its fans. */
  private void addUsers(int n, int gender, String following) {
    for (int i = 0; i < n; i++) {
      // Ids count up from fixed bases; for example, n = 3 adds uids 20001, 20002 and 20003, named
      // Extra0 to Extra2.
      Model.User u = new Model.User(String.valueOf(20001 + i), String.valueOf(900001 + i));
      u.name = "Extra" + i;
      u.gender = gender;
      if (following != null) {
        u.following.add(following);
      }
      // Users are keyed by uid, so adding the same uid again replaces the earlier entry.
      server.users().put(u.uid, u);
    }
  }

  private static void await(BooleanSupplier done) throws Exception {
    // Same polling as elsewhere, with a 10 second wall-clock limit.
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Host.idle();
    }
  }

  private static Fragment page(Activity main) {
    // The fragment currently in MainActivity's container, which differs by bottom tab.
    return ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
  }

  @Test
  public void aRegionTabSelectsItAloneAndSwitchesThePager() throws Exception {
    Activity main = start(MainActivity.class, "10007");
    HotRegionFragment hot = (HotRegionFragment) page(main);
    RecyclerView tabs = hot.getBinding().recyclerView;
    ViewPager2 pager = hot.getBinding().viewPager;
    // Waits for more than two tab rows so that index 2 exists.
    await(() -> tabs.getChildCount() > 2);
    tabs.getChildAt(2).findViewById(R.id.titleText).performClick();
    Host.idle();
    assertEquals(2, pager.getCurrentItem());
    // Exactly one of the first five region items, the tapped one at index 2, is selected.
    for (int i = 0; i < 5; i++) {
      assertEquals(i == 2, hot.hotAdapter.getData().get(i).isSelect());
    }
    assertTrue(tabs.getChildAt(2).isSelected());
    // With the pager moved back to 0, tapping the region tab that is already selected does not
    // switch the pager again.
    pager.setCurrentItem(0);
    tabs.getChildAt(2).findViewById(R.id.titleText).performClick();
    Host.idle();
    assertEquals(0, pager.getCurrentItem());
  }

  @Test
  public void aHotPageLoadsItsFirstPageThenAppendsTheNext() throws Exception {
    // Eight extra users of gender 2 make the hot list longer than one page: 10 rows on page 1 and
    // 4 more on page 2, so 14 in all.
    addUsers(8, 2, null);
    Activity main = start(MainActivity.class, "10007");
    HotListFragment list = (HotListFragment) ((HotRegionFragment) page(main)).fragments.get(0);
    await(() -> list.adapter.getData().size() == 10);
    assertEquals("Lina", list.adapter.getData().get(0).getName());
    list.getBinding().refreshLayout.autoLoadMore();
    await(() -> list.adapter.getData().size() == 14);
    // The first row is unchanged, so page 2 was appended and did not replace page 1.
    assertEquals("Lina", list.adapter.getData().get(0).getName());
    assertEquals(2, server.lastRequest("/user/hot/list").get("page").getAsInt());
    // The first pager page asks for region 1.
    assertEquals(1, server.lastRequest("/user/hot/list").get("region").getAsInt());
    // A refresh replaces the list with page 1; an empty later page ends load-more.
    list.getBinding().refreshLayout.autoRefresh();
    await(() -> list.adapter.getData().size() == 10);
    list.getBinding().refreshLayout.autoLoadMore();
    await(() -> list.adapter.getData().size() == 14);
    list.getBinding().refreshLayout.autoLoadMore();
    // The third load asks for page 3, which adds nothing. Load-more is then refused and the list
    // keeps its 14 rows.
    await(() -> !list.getBinding().refreshLayout.isLoading());
    assertEquals(3, server.lastRequest("/user/hot/list").get("page").getAsInt());
    assertFalse(list.getBinding().refreshLayout.autoLoadMore());
    assertEquals(14, list.adapter.getData().size());
  }

  @Test
  public void theRankingTabShowsTheOtherTypeAndAnEntryOpensItsProfile() throws Exception {
    Activity main = start(MainActivity.class, "10001");
    ((BottomNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(1);
    Host.idle();
    RankingFragment ranking = (RankingFragment) page(main);
    await(() -> server.lastRequest("/user/rank/list") != null);
    // The ranking screen first asks for type 1. Its second title switches the current fragment to
    // a leader board that asks for type 2.
    assertEquals(1, server.lastRequest("/user/rank/list").get("type").getAsInt());
    CommonTabLayout types = ranking.getBinding().tabLayout;
    types.getTitleView(1).performClick();
    Host.idle();
    LeaderBoardFragment topGiver = (LeaderBoardFragment) ranking.currentFragment;
    assertTrue(topGiver.isVisible());
    await(() -> server.lastRequest("/user/rank/list").get("type").getAsInt() == 2);
    // A leader board starts on segment 1. Its inner tab 1 moves the pager to item 1 and asks for
    // segment 2 while keeping type 2.
    assertEquals(1, server.lastRequest("/user/rank/list").get("segment").getAsInt());
    RecyclerView daily = topGiver.getView().findViewById(R.id.recyclerView);
    await(() -> daily.getChildCount() == 2);
    assertTrue(Host.tree(daily).contains("\"Mark\""));
    daily.getChildAt(0).performClick();
    // The first daily row opens the profile screen for user 10007, passed as the user_id extra.
    Intent profile = shadowOf(main).getNextStartedActivity();
    assertEquals("com.obnotro.vayaalite.views.activity.AnchorPageActivity", profile.getComponent().getClassName());
    assertEquals("10007", profile.getStringExtra("user_id"));
    topGiver.getBinding().tabLayout.getTitleView(1).performClick();
    await(() -> server.lastRequest("/user/rank/list").get("segment").getAsInt() == 2);
    assertEquals(1, topGiver.getBinding().viewPager.getCurrentItem());
    assertEquals(2, server.lastRequest("/user/rank/list").get("type").getAsInt());
  }

  @Test
  public void theFansListAppendsALaterPage() throws Exception {
    // Ten added fans of 10001 give 12 rows after two pages, so page 1 holds 10 and page 2 adds 2.
    addUsers(10, 1, "10001");
    Activity fans = start(FansActivity.class, "10001");
    FansListFragment list = (FansListFragment) ((FansActivity) fans).getSupportFragmentManager().findFragmentById(R.id.container);
    await(() -> list.adapter.getData().size() == 10);
    list.getBinding().refreshLayout.autoLoadMore();
    await(() -> list.adapter.getData().size() == 12);
    assertEquals(2, server.lastRequest("/user/fans/list").get("page").getAsInt());
    // The seeded fan stays first, so the later page was appended after page 1.
    assertEquals("Mark", list.adapter.getData().get(0).getName());
    View rows = list.getBinding().recyclerView;
    assertTrue(Host.tree(rows).contains("\"Mark\""));
  }
}

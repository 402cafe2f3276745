/*
 * Drives five screens in Robolectric against a local BackendServer that is started fresh for each
 * test and stopped after it: user search, the area code picker, the paged ratings list, a
 * draggable container and the floating room view. Screens that need a user are opened through
 * start, which logs that uid in before launching. Network results arrive asynchronously, so
 * assertions that depend on them go through await, which keeps running Host.idle until the
 * condition holds or ten seconds pass. List rows are clicked through tap, which first forces a
 * layout so that view holders exist.
 */
package com.obnotro.vayaalite.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.common.utils.CountryUtils;
import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnotro.vayaalite.Host;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.Country;
import com.obnotro.vayaalite.entity.SearchData;
import com.obnotro.vayaalite.utils.FloatRoom;
import com.obnotro.vayaalite.views.TestActivity;
import com.obnotro.vayaalite.views.activity.AreaCodeActivity;
import com.obnotro.vayaalite.views.activity.MyRatingActivity;
import com.obnotro.vayaalite.views.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Search, area code, my ratings, drag test screen, floating room. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndToolsTest {
  /**
   * Recreated in setUp and stopped in tearDown, so no backend state carries over from one test to
   * the next.
   */
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    server = Host.backend(0, 0);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * The login comes first, so the screen starts with that user's session already in place.
   */
  private Activity start(Class<? extends Activity> screen, String uid) throws Exception {
    Host.logIn(server, uid);
    return Host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
  }

  /**
   * The condition is checked before each idle, so one that is already true returns at once. The
   * deadline is checked only while the condition is false, so a slow final idle can run past ten
   * seconds, but the next false check then fails with "timed out".
   */
  private static void await(BooleanSupplier done) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Host.idle();
    }
  }

  /** Lays the list out and taps its row at position. */
  private static void tap(RecyclerView list, int position) throws Exception {
    Host.idle();
    // findViewHolderForAdapterPosition returns null for rows that were never laid out, so the list
    // is measured and laid out at a fixed 480 by 2000 px before the row is looked up.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 2000);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  /**
   * Every adapter item is cast to Country, so this suits only adapters whose data are countries.
   * Header rows contribute their codes too, which is how "Hot" and "All" appear in the lists
   * below.
   */
  private static List<String> codes(BaseQuickAdapter<?, ?> adapter) {
    List<String> codes = new ArrayList<>();
    for (Object c : adapter.getData()) {
      codes.add(((Country) c).getCode());
    }
    return codes;
  }

  /**
   * Down time and event time are both 0 and no meta state is set. Each call obtains a new event at
   * the given view-local coordinates.
   */
  private static MotionEvent touch(int action, float x, float y) {
    return MotionEvent.obtain(0, 0, action, x, y, 0);
  }

  @Test
  public void searchByRidListsTheMatchAndOpensItsProfile() throws Exception {
    SearchActivity screen = (SearchActivity) start(SearchActivity.class, "10001");
    EditText input = screen.findViewById(R.id.editText);
    // An empty query must send nothing: pressing search with no text leaves no recorded
    // user_search request.
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Host.idle();
    assertNull(server.lastRequest("/user/user_search"));

    input.setText("800002");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    BaseQuickAdapter<SearchData, ?> adapter = screen.getSearchAdapter();
    // The search is asynchronous, so the test waits for the single result before it reads the
    // request the server recorded.
    await(() -> adapter.getData().size() == 1);
    assertEquals("800002", server.lastRequest("/user/user_search").get("rid").getAsString());
    assertEquals("10002", adapter.getData().get(0).getUid());

    // Tapping the one result opens that user's profile page, identified by the uid in the user_id
    // extra.
    tap(screen.findViewById(R.id.recyclerView), 0);
    Intent opened = shadowOf(screen).getNextStartedActivity();
    assertEquals("com.obnotro.vayaalite.views.activity.AnchorPageActivity", opened.getComponent().getClassName());
    assertEquals("10002", opened.getStringExtra("user_id"));

    input.setText("999999");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // A rid with no match must end with the adapter's empty view, not just an empty list.
    await(adapter::hasEmptyView);
  }

  @Test
  public void areaCodeFiltersByDialCodeAndReturnsTheTappedCode() throws Exception {
    // Opened without a login, since the picker needs no user session.
    Activity screen = Host.start(new Intent(RuntimeEnvironment.getApplication(), AreaCodeActivity.class));
    EditText input = screen.findViewById(R.id.editText);
    RecyclerView list = screen.findViewById(R.id.messageList);
    BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
    List<String> full = codes(adapter);
    // The unfiltered list begins with the "Hot" header row.
    assertEquals("Hot", full.get(0));

    // The list filters as the text changes, with no search press. The expected codes are built
    // from CountryUtils: every country whose dial code contains "44", in list order.
    input.setText("44");
    List<String> expected = new ArrayList<>();
    for (Country c : CountryUtils.getCountryList()) {
      if (c.getDialCode().contains("44")) {
        expected.add(c.getCode());
      }
    }
    List<String> kept = codes(adapter);
    // The filtered list still carries one "Hot" and one "All" header, and remove drops only the
    // first of each. The LinkedHashSet then collapses countries that are listed under both headers
    // and keeps first-seen order, so the result must equal the expected codes exactly.
    assertTrue(kept.remove("Hot") && kept.remove("All"));
    assertFalse(expected.isEmpty());
    assertEquals(expected, new ArrayList<>(new LinkedHashSet<>(kept)));

    // Pressing search on the filter leaves the list empty. Clearing the text then restores the
    // full list in its original order.
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertTrue(codes(adapter).isEmpty());
    input.setText("");
    assertEquals(full, codes(adapter));

    List<String> rows = codes(adapter);
    // Header rows are not choices, so tapping them leaves the screen open. A country row finishes
    // the screen with RESULT_OK and that row's code in the "code" extra. rows is read after the
    // reset, so indexOf returns positions in the full list.
    tap(list, rows.indexOf("Hot"));
    tap(list, rows.indexOf("All"));
    assertFalse(screen.isFinishing());
    tap(list, rows.indexOf("GB"));
    assertTrue(screen.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertEquals("GB", shadowOf(screen).getResultIntent().getStringExtra("code"));
  }

  @Test
  public void ratingsRefreshReplacesAndLoadMoreAppends() throws Exception {
    Activity screen = start(MyRatingActivity.class, "10001");
    RecyclerView list = screen.findViewById(R.id.recyclerView);
    SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
    BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
    // The first page holds 10 ratings. Load more appends page 2 for 12 rows in all. Refresh asks
    // for page 1 again, so the count falling back to 10 shows the old rows were replaced, not
    // kept.
    await(() -> adapter.getData().size() == 10);

    assertTrue(refresh.autoLoadMore());
    await(() -> adapter.getData().size() == 12);
    assertEquals(2, server.lastRequest("/user/get/rating/list").get("page").getAsInt());
    await(() -> !refresh.isLoading());

    assertTrue(refresh.autoRefresh());
    await(() -> adapter.getData().size() == 10);
    assertEquals(1, server.lastRequest("/user/get/rating/list").get("page").getAsInt());
  }

  @Test
  public void anEmptyRatingsPageShowsTheNoDataTip() throws Exception {
    // The backend holds no ratings for user 10005, so the first page arrives empty and the adapter
    // switches to its empty view.
    Activity screen = start(MyRatingActivity.class, "10005");
    RecyclerView list = screen.findViewById(R.id.recyclerView);
    BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
    await(adapter::hasEmptyView);
    Host.idle();
    // The empty view is attached inside the RecyclerView, so the tip is looked up through the
    // list.
    TextView tip = list.findViewById(R.id.tv_tips);
    assertEquals(screen.getString(R.string.no_data), tip.getText().toString());
    assertTrue(tip.isShown());
  }

  @Test
  public void aDragMovesTheContainerByTheFingersSteps() throws Exception {
    Activity screen = Host.start(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class));
    View box = screen.findViewById(R.id.localContainer);
    int left = box.getLeft();
    int top = box.getTop();
    // Worked example: the finger goes from (100, 100) to (112, 105), a step of (12, 5), then to
    // (120, 125), a step of (8, 20). The box must move by the total of 20 right and 25 down.
    box.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
    box.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 112, 105));
    box.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 120, 125));
    assertEquals(left + 20, box.getLeft());
    assertEquals(top + 25, box.getTop());

    // After the finger lifts, a forced layout pass and 50 ms of looper time must not pull the box
    // back to its laid-out position.
    box.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 120, 125));
    box.requestLayout();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    assertEquals(left + 20, box.getLeft());
    assertEquals(top + 25, box.getTop());
  }

  @Test
  public void floatRoomScalesWhilePressedAndLaysItselfOutOnAttach() throws Exception {
    // A bare Activity hosts the view, so only FloatRoom's own behaviour is involved.
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
    FrameLayout parent = new FrameLayout(controller.get());
    FloatRoom room = new FloatRoom();
    // The room creates its single child itself, before it is attached anywhere.
    assertEquals(1, room.getChildCount());
    parent.addView(room, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    controller.get().setContentView(parent);
    controller.start().resume().visible();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    // Once attached and laid out, the room places itself flush with the parent's right edge: its x
    // equals parent width minus its own width, within half a pixel.
    assertTrue(room.getWidth() > 0);
    assertEquals(parent.getWidth() - room.getWidth(), room.getX(), 0.5f);

    // A held press shrinks the room to 0.9 scale within 300 ms of looper time, and releasing it
    // returns it to full size.
    room.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    assertEquals(0.9f, room.getScaleX(), 0.001f);
    room.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 10));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    assertEquals(1f, room.getScaleX(), 0.001f);
  }
}

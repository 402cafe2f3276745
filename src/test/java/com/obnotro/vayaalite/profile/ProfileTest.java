/*
 * Tests AnchorPageActivity, the profile page, against the stub backend while user 10009 is logged
 * in. open starts the page for a user id, or with no id for the viewer's own profile, and waits
 * until the name view has text. Tests then read the binding's views or click its buttons. The
 * outcome is checked as the next started activity, as a dialog fragment found by dialog, or as the
 * server's stored state and last requests.
 */
package com.obnotro.vayaalite.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.HomeFragmentBindingBase;
import backend.BackendServer;

import com.obnotro.vayaalite.Host;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.MarkeCall;
import com.obnotro.vayaalite.views.activity.AnchorPageActivity;
import com.obnotro.vayaalite.views.activity.ChatActivity;
import com.obnotro.vayaalite.views.activity.VideoActivity;
import com.obnotro.vayaalite.views.dialog.RechargeTipsDialog;
import com.obnotro.vayaalite.views.dialog.ReportTipsDialog;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile page against the stub backend, viewed by Lukas (10009, gender 1). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    server = Host.backend(0, 0);
    Host.logIn(server, "10009");
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private static AnchorPageActivity open(String aid) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorPageActivity.class);
    // Without a user_id extra the page shows the logged-in user's own profile.
    if (aid != null) {
      intent.putExtra("user_id", aid);
    }
    AnchorPageActivity page = (AnchorPageActivity) Host.start(intent);
    // A non-empty name is taken as the sign that the profile has loaded.
    waitFor(() -> page.binding.tvName.getText().length() > 0);
    return page;
  }

  private static void waitFor(BooleanSupplier condition) throws Exception {
    // Checks the condition first, calls Host.idle between checks, and fails with "timed out" after
    // 8 seconds of wall time.
    long end = System.currentTimeMillis() + 8000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        fail("timed out");
      }
      Host.idle();
    }
  }

  private static <T extends Fragment> T dialog(AnchorPageActivity page, Class<T> type) throws Exception {
    // Scans the activity's fragments for up to 200 idle rounds and throws an AssertionError naming
    // the type if none matches.
    for (int i = 0; i < 200; i++) {
      for (Fragment f : page.getSupportFragmentManager().getFragments()) {
        if (type.isInstance(f)) {
          return type.cast(f);
        }
      }
      Host.idle();
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  @Test
  public void ownProfileHidesReportAndBottomBar() throws Exception {
    HomeFragmentBindingBase b = open(null).binding;
    assertEquals("Lukas", b.tvName.getText().toString());
    // On the viewer's own profile the report icon and the bottom bar are gone.
    assertEquals(View.GONE, b.ivTool.getVisibility());
    assertEquals(View.GONE, b.bottomMenu.bottomLay.getVisibility());
  }

  @Test
  public void otherProfileShowsTheUserAndTheBottomBarAcrossGenders() throws Exception {
    AnchorPageActivity page = open("10001");
    HomeFragmentBindingBase b = page.binding;
    assertEquals("Lina", b.tvName.getText().toString());
    assertEquals("60/Min", b.tvCoins.getText().toString());
    assertEquals(page.getString(R.string.online), b.vState.getText().toString());
    assertEquals("Egypt", b.tvCountry.getText().toString());
    assertEquals("Music, travel and long talks.", b.tvAboutMe.getText().toString());
    assertTrue(b.tvAbout.getText().toString().contains("(ID:800001)"));
    assertEquals(View.VISIBLE, b.ivTool.getVisibility());
    assertEquals(View.VISIBLE, b.bottomMenu.bottomLay.getVisibility());
    // The information list must fill with two items.
    waitFor(() -> b.vInformation.getAdapter().getItemCount() == 2);

    // Switches the session to 10007 and opens 10009's profile, where the bottom bar is hidden.
    Host.logIn(server, "10007");
    assertEquals(View.GONE, open("10009").binding.bottomMenu.bottomLay.getVisibility());
  }

  @Test
  public void unknownCountryHidesTheLabel() throws Exception {
    server.user("10001").country = "ZZ";
    // A country code of ZZ leaves no label to show.
    assertEquals(View.GONE, open("10001").binding.tvCountry.getVisibility());
  }

  @Test
  public void videoAndChatOpenTheirScreens() throws Exception {
    AnchorPageActivity page = open("10001");
    page.binding.ivVideo.performClick();
    // The player's path is built from the profile's user id, here 10001.
    VideoActivity video = (VideoActivity) Host.next(page, 2000);
    assertEquals("https://img.example/video/10001.mp4", shadowOf(video.binding.videoView).getVideoPath());
    page.binding.bottomMenu.vBeckon.performClick();
    ChatActivity chat = (ChatActivity) Host.next(page, 2000);
    assertEquals("10001", chat.binding.tvName.getText().toString());
  }

  @Test
  public void followThenReopenSaysFollowed() throws Exception {
    AnchorPageActivity page = open("10001");
    // Follow status goes from 0 to 1 after the click, and the server adds 10001 to the viewer's
    // following list. Reopening the page reads status 1 again and gives the follow icon the
    // asserted color.
    assertEquals(0, page.getFollowStatus());
    page.binding.bottomMenu.vFollow.performClick();
    waitFor(() -> page.getFollowStatus() == 1);
    assertTrue(server.user("10009").following.contains("10001"));

    AnchorPageActivity again = open("10001");
    assertEquals(1, again.getFollowStatus());
    GradientDrawable icon = (GradientDrawable) again.binding.bottomMenu.vFollowIcon.getDrawable();
    assertEquals(0xFFF44336, icon.getColor().getDefaultColor());
  }

  @Test
  public void applyWithCoinsOpensTheCallScreenWithoutCoinsOffersRecharge() throws Exception {
    AnchorPageActivity page = open("10001");
    page.binding.bottomMenu.lvCall.performClick();
    // A one-element array lets the lambda store the intent it finds while waitFor polls.
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null);
    assertEquals("com.obnotro.vayaalite.views.activity.MakeCallActivity", started[0].getComponent().getClassName());
    MarkeCall call = (MarkeCall) started[0].getSerializableExtra("marke_call");
    assertEquals("10001", call.getAid());
    assertEquals("10009", call.getUid());
    // The call's phone_id must be a key in the server's call table, so the call was registered
    // before the screen opened.
    assertTrue(server.calls().containsKey(call.getPhone_id()));

    // With no coins left, the same click opens RechargeTipsDialog and starts no activity.
    server.user("10009").coins = 0;
    page.binding.bottomMenu.lvCall.performClick();
    dialog(page, RechargeTipsDialog.class);
    assertEquals(null, shadowOf(page).getNextStartedActivity());
  }

  @Test
  public void reportPostsTheChosenReasonIndex() throws Exception {
    AnchorPageActivity page = open("10001");
    page.binding.ivTool.performClick();
    ReportTipsDialog report = dialog(page, ReportTipsDialog.class);
    RecyclerView reasons = report.requireView().findViewById(R.id.rv_reasons);
    // Four reasons are listed. Clicking index 2 posts reason 2, so the server receives the index,
    // not the text.
    waitFor(() -> reasons.getChildCount() == 4);
    reasons.getChildAt(2).performClick();
    waitFor(() -> server.lastRequest("/user/report") != null);
    assertEquals(2, server.lastRequest("/user/report").get("reason").getAsInt());
    assertEquals("10001", server.lastRequest("/user/report").get("aid").getAsString());
  }
}

/*
 * Tests the Me tab against a fresh stub backend for each test: the online-visibility switch,
 * logout, and the photo list and viewer opened from the tab. Each test opens the tab as user 10001
 * through the shared tab helper and drives it by clicking views. It then waits with the shared
 * await until the server's user record, the UserStore or the UI reaches the expected state.
 * tearDown disconnects the SocketManager singleton before it stops the server.
 */
package com.obnotro.vayaalite.chat;

import static com.obnotro.vayaalite.chat.ChatListTest.await;
import static com.obnotro.vayaalite.chat.ChatListTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PhotoViewerDialog;
import app.social.ui.PhotoFragment;
import app.social.ui.MeFragment;
import app.socket.SocketManager;
import app.store.UserStore;
import backend.BackendServer;

import com.obnotro.vayaalite.Host;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.views.activity.LoginActivity;
import com.obnotro.vayaalite.views.activity.UploadPhotosActivity;

import java.time.Duration;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Online visibility, logout, photos, photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
  /**
   * Stub backend for the current test; tests read its user records to check what the app sent.
   */
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    server = Host.backend(0, 0);
  }

  @After
  public void tearDown() {
    SocketManager.getInstance(Unit.INSTANCE).disconnect();
    server.stop();
  }

  @Test
  public void theVisibilitySwitchFollowsTheServerAndRevertsOnFailure() throws Exception {
    MeFragment me = tab(server, "10001", 3, MeFragment.class);
    // The switch starts checked, so the user starts visible. One click must set hiddenOnline to 1
    // both on the server and in the local UserStore before the UI is checked.
    assertTrue(me.onlineSwitch.isChecked());
    me.onlineSwitch.performClick();
    await(() -> server.user("10001").hiddenOnline == 1 && UserStore.Companion.getInstance().getUserInfo().getHidden_online() == 1);
    Host.idle();
    assertFalse(me.onlineSwitch.isChecked());
    assertEquals("You are hidden", ShadowToast.getTextOfLatestToast());
    // A stale session makes the server answer 401: the switch goes back.
    server.user("10001").token = "stale";
    me.onlineSwitch.performClick();
    // The switch flips as soon as it is clicked, before the server answers. The await then waits
    // for the rejected request to turn it back off, and the server value stays at 1.
    assertTrue(me.onlineSwitch.isChecked());
    await(() -> !me.onlineSwitch.isChecked());
    assertEquals(1, server.user("10001").hiddenOnline);
  }

  @Test
  public void logoutClearsTheStoreAndOpensLoginInANewTask() throws Exception {
    MeFragment me = tab(server, "10001", 3, MeFragment.class);
    me.getView().findViewById(R.id.logoutText).performClick();
    // Logout is first seen on the server, which clears the user's token.
    await(() -> server.user("10001").token == null);
    Intent next = null;
    // The login screen may start only after delayed main-looper work. The loop therefore advances
    // the looper in 100 ms steps, up to 100 times (about 10 seconds of looper time), until a
    // started intent appears.
    for (int i = 0; i < 100 && next == null; i++) {
      Host.idle();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      next = shadowOf(me.getActivity()).getNextStartedActivity();
    }
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    // With both flags, the login screen opens in a new task that replaces the old one.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    assertNull(UserStore.Companion.getInstance().getUserInfo());
    assertNull(SocketManager.getInstance(Unit.INSTANCE).socket);
  }

  /**
   * Opens the photo screen from the Me tab's edit row and takes the first fragment of
   * UploadPhotosActivity. It returns once the list shows two rows, the user's two photos on the
   * server.
   */
  private PhotoFragment photos() throws Exception {
    MeFragment me = tab(server, "10001", 3, MeFragment.class);
    me.getBinding().rlEditMineTextImage.performClick();
    UploadPhotosActivity screen = (UploadPhotosActivity) Host.next(me.getActivity(), 5000);
    PhotoFragment photos = (PhotoFragment) screen.fragments.get(0);
    await(() -> photos.getView() != null && ((RecyclerView) photos.getView().findViewById(R.id.recyclerView)).getChildCount() == 2);
    return photos;
  }

  @Test
  public void deletingAPhotoShowsTheServersListAndMessage() throws Exception {
    PhotoFragment photos = photos();
    // The second photo's URL is kept so the test can check that, after the first row is deleted,
    // the remaining entry is that photo.
    String kept = photos.adapter.getData().get(1).getUrl();
    RecyclerView list = photos.getView().findViewById(R.id.recyclerView);
    list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
    await(() -> photos.adapter.getData().size() == 1);
    assertEquals(kept, photos.adapter.getData().get(0).getUrl());
    // The server's list shrinks from 2 photos to 1.
    assertEquals(1, server.user("10001").photos.size());
    assertEquals("Photo deleted", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void tappingAPhotoOpensTheViewerLabelledNOfTotal() throws Exception {
    PhotoFragment photos = photos();
    ((RecyclerView) photos.getView().findViewById(R.id.recyclerView)).getChildAt(1).performClick();
    // Tapping row 1, the second of two photos, should label the viewer "2/2". The viewer is found
    // by the tag "photo" in the fragment's child fragment manager.
    Host.idle();
    PhotoViewerDialog viewer = (PhotoViewerDialog) photos.getChildFragmentManager().findFragmentByTag("photo");
    await(() -> "2/2".equals(((TextView) viewer.requireView().findViewById(R.id.tv_number)).getText().toString()));
    // Clicking the view with id blak dismisses the viewer. After idling, the child fragment
    // manager holds no fragments.
    viewer.requireView().findViewById(R.id.blak).performClick();
    Host.idle();
    assertTrue(photos.getChildFragmentManager().getFragments().isEmpty());
  }
}

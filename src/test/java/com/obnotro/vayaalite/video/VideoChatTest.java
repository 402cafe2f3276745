/*
 * Plays a video call between two accounts on the local backend. The session user (me) drives a
 * real VideoChatActivity, while the callee (other) acts only through raw HTTP posts that carry its
 * uid and token headers. Pushes do not come from a socket: deliver reads the newest push with a
 * given command from a user's server-side queue and passes it to that user's screen through
 * onMessage. open sets the shared fields me, other, call and chat and runs first in every test. It
 * gives both accounts 100 coins, which the coin assertions start from.
 */
package com.obnotro.vayaalite.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ServerConfig;
import app.dialog.GiftDialogs;
import app.session.UserSession;
import backend.BackendServer;
import backend.Model;

import com.blankj.utilcode.util.GsonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obnotro.vayaalite.Host;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.MarkeCall;
import com.obnotro.vayaalite.entity.MessagDetail;
import com.obnotro.vayaalite.entity.UserInfo;
import com.obnotro.vayaalite.views.activity.SettlementActivity;
import com.obnotro.vayaalite.views.activity.UserEvaluationActivity;
import com.obnotro.vayaalite.views.activity.VideoChatActivity;
import com.obnotro.vayaalite.views.dialog.RechargeTipsDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;

/** The video chat between a logged-in user and a callee, with the callee's side played over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class VideoChatTest {
  private BackendServer server;
  private UserInfo me, other;
  /**
   * The record returned by /phone/apply. Its phone id names the call on the server and the RTC
   * channel.
   */
  private MarkeCall call;
  private VideoChatActivity chat;

  @Before
  public void setUp() throws Exception {
    server = Host.backend(0, 0);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /** Logs in the callee (a visitor), then me, applies for a call and opens the chat as inviteChat does. */
  private void open(String myDevice) throws Exception {
    // Both accounts are logged in at the backend, but only me goes into the session, so RxHttp
    // requests such as the apply below are sent as me.
    other = login("visitor-b");
    me = login(myDevice);
    UserSession.getInstance().login(me);
    server.user(me.getUid()).coins = 100;
    server.user(other.getUid()).coins = 100;
    call = RxHttp.postEncryptJson("/phone/apply").add("aid", other.getUid()).add("gender", me.getGender())
        .asResponse(MarkeCall.class).blockingFirst();
    // inviteChat needs an activity to start from, so a bare one is built, and the chat it starts
    // is taken with Host.next.
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    VideoChatActivity.Companion.inviteChat(caller, call);
    chat = (VideoChatActivity) Host.next(caller, 1000);
    // The chat counts as ready once its gift list has loaded.
    until(() -> !chat.getGiftList().isEmpty());
  }

  /**
   * Returns the logged-in user and leaves the session untouched.
   */
  private static UserInfo login(String device) {
    return RxHttp.postEncryptJson("/user/login_register").add("login_type", 7).add("p4", device)
        .asResponse(UserInfo.class).blockingFirst();
  }

  /** A request as the other side. */
  private void postAsOther(String path, String json) throws Exception {
    // A plain OkHttpClient with other's uid and token headers sends the request as other, not as
    // the session user. The response is closed unread.
    Request request = new Request.Builder().url(ServerConfig.baseUrl + path).header("uid", other.getUid())
        .header("token", other.getToken()).post(RequestBody.create(MediaType.parse("application/json"), json)).build();
    new OkHttpClient().newCall(request).execute().close();
  }

  /** Hands the newest push of this command for me to the chat, as SocketManager does. */
  private void deliver(int cmd) throws Exception {
    deliver(chat, me, cmd);
  }

  /** Waits for the server to push this command to the user, then hands the newest one to the user's screen. */
  private void deliver(VideoChatActivity screen, UserInfo user, int cmd) throws Exception {
    // A one-element array, because the lambda cannot assign a local. Each scan overwrites it with
    // every matching push in turn, so the last one in the queue wins.
    Model.Msg[] push = new Model.Msg[1];
    until(() -> {
      // The queue is read while holding the server's monitor.
      synchronized (server) {
        server.user(user.getUid()).queue(BackendServer.PUSH).stream().filter(m -> m.cmd() == cmd).forEach(m -> push[0] = m);
      }
      return push[0] != null;
    });
    screen.onMessage(cmd, push[0].data());
  }

  /**
   * Polls with Host.idle for up to 5 s, then fails with "timed out".
   */
  private static void until(BooleanSupplier condition) throws Exception {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        fail("timed out");
      }
      Host.idle();
    }
  }

  private GiftDialogs openGiftPanel() throws Exception {
    chat.binding.moreButton.performClick();
    Host.idle();
    // The more button shows the gift panel as a fragment, which is found by its type among the
    // chat's fragments.
    for (Fragment fragment : chat.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof GiftDialogs) {
        return (GiftDialogs) fragment;
      }
    }
    throw new AssertionError("no gift panel");
  }

  @Test
  public void theChatOpenedByInviteChatShowsTheGiftList() throws Exception {
    open("visitor-a");
    GiftDialogs panel = openGiftPanel();
    RecyclerView gifts = panel.requireView().findViewById(R.id.rv_gifts);
    // The panel lists 6 gifts and shows the 100 coins that open granted. The RTC engine is in the
    // channel named by the call's phone id.
    assertEquals(6, gifts.getAdapter().getItemCount());
    TextView coins = panel.requireView().findViewById(R.id.tv_coins);
    until(() -> coins.getText().toString().equals("100 coins"));
    assertEquals(call.getPhone_id(), chat.getRtcEngine().channel);
  }

  @Test
  public void sendingAGiftLowersTheCoins() throws Exception {
    open("visitor-a");
    GiftDialogs panel = openGiftPanel();
    RecyclerView gifts = panel.requireView().findViewById(R.id.rv_gifts);
    until(() -> gifts.findViewHolderForAdapterPosition(0) != null);
    // Tapping the first gift moves 10 coins: me goes from 100 to 90 and other from 100 to 110. The
    // gift view gains a child tagged "1".
    gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
    TextView coins = panel.requireView().findViewById(R.id.tv_coins);
    until(() -> coins.getText().toString().equals("90 coins"));
    assertEquals(90, server.user(me.getUid()).coins);
    assertEquals(110, server.user(other.getUid()).coins);
    assertEquals("1", chat.binding.giftView.getChildAt(0).getTag());
  }

  @Test
  public void theOtherSidesMessageAndGiftShow() throws Exception {
    open("visitor-a");
    postAsOther("/phone/send/message", "{\"aid\":\"" + me.getUid() + "\",\"message\":\"hello\"}");
    // The server pushes the message as command 10013. The first adapter row must show other's name
    // and the text.
    deliver(10013);
    Host.idle();
    MessagDetail message = chat.getMessageAdapter().getData().get(0);
    assertEquals(other.getName() + ": hello", message.getFrom_name() + ": " + message.getContext());
    postAsOther("/gift/send_gift", "{\"aid\":\"" + me.getUid() + "\",\"gid\":\"2\",\"opt\":\"0\"}");
    // A gift from other arrives as command 10011. It adds a second row of type 2 and a gift view
    // child whose tag matches the gid "2" that was sent.
    deliver(10011);
    Host.idle();
    assertEquals(2, chat.getMessageAdapter().getData().get(1).getType());
    assertEquals("2", chat.binding.giftView.getChildAt(0).getTag());
  }

  @Test
  public void theBlurSwitchPostsOptOneThenTwo() throws Exception {
    open("visitor-a");
    // The first tap sets the call's blur to 1 and sends opt 1. The second sets blur to 2, and
    // other is pushed command 10029.
    chat.binding.switchOnlineTime.performClick();
    until(() -> server.calls().get(call.getPhone_id()).blur == 1);
    assertEquals(1, server.lastRequest("/phone/blockcamera").get("opt").getAsInt());
    chat.binding.switchOnlineTime.performClick();
    until(() -> server.calls().get(call.getPhone_id()).blur == 2);
    assertTrue(server.user(other.getUid()).queue(BackendServer.PUSH).stream().anyMatch(m -> m.cmd() == 10029));
  }

  private Activity confirmEndCall() throws Exception {
    // The share button asks for confirmation in a "TipsDialog". Confirming closes the call on the
    // server, finishes the chat and starts the next screen within 5 s.
    chat.binding.shareButton.performClick();
    Host.idle();
    Fragment dialog = chat.getSupportFragmentManager().findFragmentByTag("TipsDialog");
    dialog.requireView().findViewById(R.id.btn_positive).performClick();
    Activity next = Host.next(chat, 5000);
    assertEquals(Model.Call.CLOSED, server.calls().get(call.getPhone_id()).state);
    assertTrue(chat.isFinishing());
    return next;
  }

  @Test
  public void endingTheCallOpensEvaluationForTheCaller() throws Exception {
    open("visitor-a");
    Activity next = confirmEndCall();
    assertTrue(next instanceof UserEvaluationActivity);
    // The evaluation screen must name the callee somewhere in its view tree.
    assertTrue(Host.tree(next.getWindow().getDecorView()).contains(other.getName()));
  }

  @Test
  public void endingTheCallOpensSettlementForGender2() throws Exception {
    // The seed-800001 account goes to settlement instead of evaluation.
    open("seed-800001");
    Activity next = confirmEndCall();
    assertTrue(next instanceof SettlementActivity);
    assertEquals(other.getName(), ((SettlementActivity) next).binding.tvName.getText().toString());
  }

  @Test
  public void anAnsweredCallRunsUntilThePayersCoinsRunOut() throws Exception {
    open("visitor-a");
    UserSession.getInstance().login(other);
    // other's first queued push carries the incoming call. other's own chat is opened from it
    // while other is the session user, and the session goes back to me afterwards.
    MarkeCall incoming = GsonUtils.fromJson(server.user(other.getUid()).queue(BackendServer.PUSH).get(0).data(), MarkeCall.class);
    VideoChatActivity otherChat = (VideoChatActivity) Host.start(new Intent(chat, VideoChatActivity.class).putExtra("marke_call", incoming));
    UserSession.getInstance().login(me);
    // Worked numbers: with a 300 ms minute, a price of 10 for other and 10 coins for me, the call
    // is expected to leave me at 0 and raise other from 100 to 110.
    server.minuteMillis = 300;
    server.user(other.getUid()).coinPrice = 10;
    server.user(me.getUid()).coins = 10;
    int[] recharge = {0};
    // Records the value posted on the video_recharge event, which must become 1.
    LiveEventBus.get("video_recharge", Integer.class).observeForever(value -> recharge[0] = value);
    // other answers with opt 1, and command 10021 tells my chat. The low balance then brings up
    // RechargeTipsDialog.
    postAsOther("/phone/operate", "{\"phone_id\":\"" + call.getPhone_id() + "\",\"opt\":1}");
    deliver(10021);
    until(() -> chat.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RechargeTipsDialog));
    // Command 10031 is handed to each side in turn. My chat posts recharge value 1 and finishes,
    // then other's chat finishes, and the server shows the call closed.
    deliver(10031);
    until(() -> recharge[0] == 1);
    assertTrue(chat.isFinishing());
    deliver(otherChat, other, 10031);
    assertTrue(otherChat.isFinishing());
    assertEquals(Model.Call.CLOSED, server.calls().get(call.getPhone_id()).state);
    assertEquals(0, server.user(me.getUid()).coins);
    assertEquals(110, server.user(other.getUid()).coins);
  }

  @Test
  public void aChatDestroyedWithoutEndingTheCallStopsItsTimer() throws Exception {
    open("visitor-a");
    // A second chat built from the same intent is destroyed without ending the call. Two seconds
    // of looper time must then leave its timer text unchanged.
    ActivityController<VideoChatActivity> controller = Robolectric.buildActivity(VideoChatActivity.class, chat.getIntent()).setup();
    controller.pause().stop().destroy();
    String shown = controller.get().binding.tvTime.getText().toString();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(shown, controller.get().binding.tvTime.getText().toString());
  }

  @Test
  public void closedPushForThisCallEndsIt() throws Exception {
    open("visitor-a");
    // A close push that names a different phone id must be ignored.
    chat.onMessage(10009, "{\"phone_id\":\"another\",\"aid\":\"" + me.getUid() + "\"}");
    Host.idle();
    assertTrue(!chat.isFinishing());
    postAsOther("/phone/close", "{\"aid\":\"" + me.getUid() + "\",\"phone_id\":\"" + call.getPhone_id() + "\"}");
    // The close posted by other arrives as 10009 for this call. It finishes the chat, shows a
    // toast and opens evaluation.
    deliver(10009);
    assertTrue(Host.next(chat, 2000) instanceof UserEvaluationActivity);
    assertTrue(chat.isFinishing());
    assertEquals("The other side ended the call", ShadowToast.getTextOfLatestToast());
  }
}

/*
 * Drives the call screens end to end under Robolectric against an in-process BackendServer. setUp
 * starts the server on free ports, resets the ring player and logs in as 10009. Each test plays
 * Lina by posting HTTP requests as 10001 with her token. Assertions read the app's screens and
 * toasts as well as the server's call states and push queues. await alternates a short sleep with
 * idling the main looper, so socket and HTTP work on other threads can post back before a
 * condition is checked again.
 */
package com.obnotro.vayaalite.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.config.ServerConfig;
import app.socket.CallSoundPlayer;
import app.socket.SocketManager;
import backend.BackendServer;
import backend.Model.Call;

import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.vayaalite.Host;
import com.obnotro.vayaalite.entity.MarkeCall;
import com.obnotro.vayaalite.views.activity.CallActivity;
import com.obnotro.vayaalite.views.activity.MainActivity;
import com.obnotro.vayaalite.views.activity.MakeCallActivity;
import com.obnotro.vayaalite.views.activity.VideoChatActivity;
import com.obnotro.vayaalite.views.dialog.RechargeTipsDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;

/** Incoming and outgoing calls between Lina (10001, gender 2) and Lukas (10009, gender 1, the app's user). */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    server = Host.backend(0, 0);
    // Cleared so each test starts with no ring player left from an earlier one, since the tests
    // read instance directly.
    CallSoundPlayer.instance = null;
    // Gives every media source an hour's duration (3,600,000 ms) and no preparation delay, so the
    // ringtone can play under Robolectric.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    Host.logIn(server, "10009");
  }

  @After
  public void tearDown() {
    // The socket manager is one instance shared by all tests, so it is disconnected before its
    // server stops.
    SocketManager.getInstance(Unit.INSTANCE).disconnect();
    server.stop();
  }

  @Test
  public void aCallPushRingsOpensTheCallScreenAndAnswerStopsTheRingAndOpensTheVideoChat() throws Exception {
    Activity main = Host.start(new Intent(app, MainActivity.class));
    connected();
    MarkeCall call = linaCallsLukas();
    // Ringing starts off the test thread after the push arrives, so it is awaited rather than
    // checked once.
    await(() -> CallSoundPlayer.instance != null && CallSoundPlayer.instance.isPlaying);
    assertTrue(CallSoundPlayer.instance.mediaPlayer.isLooping());
    // Advances the clock one second, so the ring player's delayed check that opens the call screen
    // gets to run.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // Builds the call screen from the intent that MainActivity started.
    ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    CallActivity screen = controller.get();
    assertEquals("Lina", screen.binding.tvName.getText().toString());
    assertEquals(call.getPrice() + " credits", screen.binding.tvCoins.getText().toString());
    screen.binding.ivAnswer.performClick();
    Intent chat = nextStarted(screen);
    assertEquals(VideoChatActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals(call.getPhone_id(), ((MarkeCall) chat.getSerializableExtra("marke_call")).getPhone_id());
    assertFalse(CallSoundPlayer.instance.isPlaying);
    assertTrue(screen.isFinishing());
    assertEquals(Call.ACTIVE, server.calls().get(call.getPhone_id()).state);
    assertEquals(BackendServer.CMD_ANSWERED, lastPush("10001"));
    // Lets delayed tasks the screens posted, up to 61 seconds out, run before tearDown stops the
    // server.
    controller.pause().stop().destroy();
    ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
  }

  @Test
  public void theCallScreenOpensOnlyWhileTheAppIsInFront() throws Exception {
    // A plain Activity is the ring player's context, so any activity started from it comes from
    // CallSoundPlayer.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
    process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
    // Robolectric's ActivityManager now reports this one process, whose importance decides whether
    // the app counts as in front.
    shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
    CallSoundPlayer.getInstance(host).startRinging(linaCallsLukas());
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertNull(shadowOf(host).getNextStartedActivity());
    // The same process object is changed in place, so the next check after one more second sees
    // the app in front and opens the screen while the ring keeps playing.
    process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(CallActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    assertTrue(CallSoundPlayer.instance.isPlaying);
  }

  @Test
  public void refuseShowsTheToastAndCloses() throws Exception {
    MarkeCall call = linaCallsLukas();
    CallActivity screen = open(CallActivity.class, call);
    screen.binding.ivRefuse.performClick();
    await(screen::isFinishing);
    assertEquals("You ended the call", ShadowToast.getTextOfLatestToast());
    assertEquals(Call.CLOSED, server.calls().get(call.getPhone_id()).state);
    assertEquals(BackendServer.CMD_REFUSED, lastPush("10001"));
  }

  @Test
  public void answerWithoutCoinsShowsTheRechargePrompt() throws Exception {
    MarkeCall call = linaCallsLukas();
    CallActivity screen = open(CallActivity.class, call);
    // Coins are zeroed only after the screen opened, so just the answer request meets the empty
    // balance.
    server.user("10009").coins = 0;
    screen.binding.ivAnswer.performClick();
    await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RechargeTipsDialog));
    assertFalse(screen.isFinishing());
    // Without coins, the call stays ringing on the server and the screen stays open under the
    // prompt.
    assertEquals(Call.RINGING, server.calls().get(call.getPhone_id()).state);
  }

  @Test
  public void answeringACallThatIsGoneShowsTheServerMessageAndCloses() throws Exception {
    MarkeCall call = linaCallsLukas();
    CallActivity screen = open(CallActivity.class, call);
    // Lina closes the call first, so the answer request meets a call that is gone, and the
    // server's message becomes the toast.
    post("10001", "/phone/close", "{\"aid\":\"10009\",\"phone_id\":\"" + call.getPhone_id() + "\"}");
    screen.binding.ivAnswer.performClick();
    await(screen::isFinishing);
    assertEquals("The call has ended", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void push10009ClosesTheCallScreen() throws Exception {
    connected();
    MarkeCall call = linaCallsLukas();
    CallActivity screen = open(CallActivity.class, call);
    // With the socket connected, the close push reaches the open screen without any tap.
    post("10001", "/phone/close", "{\"aid\":\"10009\",\"phone_id\":\"" + call.getPhone_id() + "\"}");
    await(screen::isFinishing);
    assertEquals("The other side ended the call", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theOutgoingCallClosesThroughPhoneCloseAfter60Ticks() throws Exception {
    MakeCallActivity screen = lukasCallsLina();
    MarkeCall call = (MarkeCall) screen.getIntent().getSerializableExtra("marke_call");
    assertEquals("Lina", screen.binding.tvName.getText().toString());
    // After 60 seconds of looper time the call is still ringing; the close request goes out on the
    // next tick.
    ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
    Host.idle();
    assertEquals(Call.RINGING, server.calls().get(call.getPhone_id()).state);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    await(screen::isFinishing);
    assertEquals(Call.CLOSED, server.calls().get(call.getPhone_id()).state);
    assertEquals(BackendServer.CMD_CLOSED, lastPush("10001"));
  }

  @Test
  public void refusal10025ClosesTheOutgoingScreenWithTheToast() throws Exception {
    connected();
    MakeCallActivity screen = lukasCallsLina();
    // Lina refuses with opt 2; answer10007OpensTheVideoChat answers with opt 1.
    operateAsLina(screen, 2);
    await(screen::isFinishing);
    assertEquals("The call was declined", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void answer10007OpensTheVideoChat() throws Exception {
    connected();
    MakeCallActivity screen = lukasCallsLina();
    operateAsLina(screen, 1);
    assertEquals(VideoChatActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    assertTrue(screen.isFinishing());
  }

  /**
   * Connects the shared socket only if none exists yet, then waits until it reports connected.
   */
  private void connected() throws Exception {
    SocketManager manager = SocketManager.getInstance(Unit.INSTANCE);
    if (manager.socket == null) {
      manager.connect();
    }
    await(() -> manager.socket != null && manager.socket.connected());
  }

  /** Lina's phone applies for a call to Lukas; returns the call as pushed to Lukas. */
  private MarkeCall linaCallsLukas() throws Exception {
    // Lina applies for a call to 10009; the server queues a push for Lukas, and with a fresh
    // server per test its first entry is this call.
    post("10001", "/phone/apply", "{\"aid\":\"10009\",\"gender\":1}");
    return GsonUtils.fromJson(server.user("10009").queue(BackendServer.PUSH).get(0).data(), MarkeCall.class);
  }

  private MakeCallActivity lukasCallsLina() throws Exception {
    // Sent through the app's own encrypted JSON client as the logged-in Lukas, blocking until the
    // server answers with the call.
    MarkeCall call = RxHttp.postEncryptJson("/phone/apply").add("aid", "10001").add("gender", 2).asResponse(MarkeCall.class).blockingFirst();
    return open(MakeCallActivity.class, call);
  }

  private void operateAsLina(MakeCallActivity screen, int opt) throws Exception {
    MarkeCall call = (MarkeCall) screen.getIntent().getSerializableExtra("marke_call");
    post("10001", "/phone/operate", "{\"phone_id\":\"" + call.getPhone_id() + "\",\"opt\":" + opt + "}");
  }

  private <T extends Activity> T open(Class<T> type, MarkeCall call) throws Exception {
    // Passes the call under marke_call, the extra that the answer path also forwards to the video
    // chat.
    return type.cast(Host.start(new Intent(app, type).putExtra("marke_call", call)));
  }

  /** A request from the other user's phone. */
  private void post(String uid, String path, String json) throws Exception {
    // Sent with the uid and token headers the server holds for that user, outside the app's own
    // client.
    Request request = new Request.Builder().url(ServerConfig.baseUrl + path).header("uid", uid).header("token", server.user(uid).token)
        .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
    new OkHttpClient().newCall(request).execute().close();
  }

  private int lastPush(String uid) {
    List<backend.Model.Msg> queue = server.user(uid).queue(BackendServer.PUSH);
    // The newest push is last in the queue; an empty queue throws here.
    return queue.get(queue.size() - 1).cmd();
  }

  private static Intent nextStarted(Activity from) throws Exception {
    Intent[] next = new Intent[1];
    await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    return next[0];
  }

  private static void await(BooleanSupplier done) throws Exception {
    // A 15-second real-time limit; each pass sleeps briefly and runs the work posted to the main
    // looper.
    long end = System.currentTimeMillis() + 15000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Host.idle();
    }
  }
}

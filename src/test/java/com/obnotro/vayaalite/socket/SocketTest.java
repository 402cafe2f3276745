/*
 * Exercises the shared SocketManager singleton against the local backend. It covers the status
 * upload on connect, delivery of pushed messages to a registered MessageListener, the switch to
 * polling once the socket drops, the 2046 message after repeated poll failures, the redirect to
 * login when there is no token, and a socket URL that fails to parse. The computation scheduler is
 * replaced by a TestScheduler, so polling intervals pass only when awaitTicks moves it. Static
 * state in the manager, App and RxJavaPlugins is reset in tearDown, because the singleton outlives
 * each test.
 */
package com.obnotro.vayaalite.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.config.ServerConfig;
import app.lite.core.listener.MessageListener;
import app.session.UserSession;
import app.socket.PollingCallback;
import app.socket.SocketManager;
import backend.BackendServer;

import com.google.gson.JsonObject;
import com.obnotro.vayaalite.App;
import com.obnotro.vayaalite.Host;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.SocketPolling;
import com.obnotro.vayaalite.entity.UserInfo;
import com.obnotro.vayaalite.views.activity.LoginActivity;
import com.obnotro.vayaalite.views.activity.MainActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rxhttp.wrapper.param.RxHttp;

/** Push messages: socket.io connection, polling fallback and listeners. */
@RunWith(RobolectricTestRunner.class)
public class SocketTest {
  /**
   * Each delivered message is recorded as "cmdId:content". A copy-on-write list lets the listener
   * append while the test thread iterates over it.
   */
  private final List<String> got = new CopyOnWriteArrayList<>();
  private final MessageListener listener = (cmdId, content) -> got.add(cmdId + ":" + content);
  /**
   * Installed as the computation scheduler in setUp, so timed polling advances only through
   * advanceTimeBy.
   */
  private final TestScheduler clock = new TestScheduler();
  private BackendServer server;
  private SocketManager manager;

  @Before
  public void setUp() throws Exception {
    server = Host.backend(0, 0);
    manager = SocketManager.getInstance(Unit.INSTANCE);
    RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
  }

  @After
  public void tearDown() {
    // The manager and the App fields are static, so the socket is dropped and aid and phoneId are
    // cleared before the next test reuses them.
    manager.disconnect();
    App.aid = "";
    App.phoneId = "";
    RxJavaPlugins.reset();
    server.stop();
  }

  @Test
  public void onConnectTheServerReceivesUploadStatus() throws Exception {
    // Set before launch, so these are the values reported in upload_status.
    App.aid = "10003";
    App.phoneId = "900001";
    Activity login = Host.launch();
    login.findViewById(R.id.btnVisitor).performClick();
    assertTrue(Host.next(login, 10000) instanceof MainActivity);
    await(() -> !server.received("upload_status").isEmpty());
    JsonObject sent = server.received("upload_status").get(0);
    // The visitor login assigns the uid, so it is read from the session rather than fixed. It must
    // appear both at the top level and inside data.
    String uid = UserSession.getInstance().getUid();
    assertEquals(uid, sent.get("uid").getAsString());
    JsonObject data = sent.getAsJsonObject("data");
    assertEquals("10003", data.get("aid").getAsString());
    assertEquals(uid, data.get("uid").getAsString());
    assertEquals("900001", data.get("phone_id").getAsString());
  }

  @Test
  public void aMessageBySocketAndPollReachesTheListenerOnceAndOnlySocketOnesAreAcked() throws Exception {
    String uid = connect("seed-800002");
    server.push(uid, 10013, "one");
    server.push(uid, 10013, "two");
    await(() -> server.received("ack").size() == 2);
    // Both socket messages have been acked, and currentMsgId now names the newest one.
    String newest = manager.currentMsgId;
    // The same messages again, as a poll from the start of the queue brings them
    SocketPolling poll = RxHttp.postEncryptJson("/sio/message/pull").add("msg_id", "0").asResponse(SocketPolling.class).blockingFirst();
    assertEquals(2, poll.getMsg_list().size());
    // Handing the poll's copies to the polling callback must not move currentMsgId back and must
    // not reach the listener again. The final list of exactly three entries confirms this.
    new PollingCallback(manager, 1).onNext(poll);
    assertEquals(newest, manager.currentMsgId);
    server.push(uid, 10009, "three");
    await(() -> server.received("ack").size() == 3);
    assertEquals(Arrays.asList("10013:one", "10013:two", "10009:three"), got);
  }

  @Test
  public void afterADisconnectPollingPicksUpQueuedMessages() throws Exception {
    String uid = connect("seed-800003");
    Disposable connected = manager.pollingTask;
    manager.socket.disconnect();
    // A new polling task replacing the one captured while connected shows that polling restarted
    // after the disconnect.
    await(() -> manager.pollingTask != connected);
    server.push(uid, 10013, "queued");
    awaitTicks(() -> got.contains("10013:queued"));
    // A message picked up by polling is delivered once and without an ack.
    assertTrue(server.received("ack").isEmpty());
    assertEquals(1, got.size());
  }

  @Test
  public void twentyFailedPollsSend2046() throws Exception {
    connect("seed-800004");
    Disposable connected = manager.pollingTask;
    // Logging out elsewhere ends the token and drops the socket; every poll then fails
    RxHttp.postEncryptJson("/user/logout").asString().blockingFirst();
    await(() -> manager.pollingTask != connected);
    // The content is empty, so the entry reads "2046:". It arrives only after at least 20 counted
    // poll errors, and it is the only entry.
    awaitTicks(() -> got.contains("2046:"));
    assertTrue(manager.pollErrorCount >= 20);
    assertEquals(Arrays.asList("2046:"), got);
  }

  @Test
  public void withoutATokenLoggedDeviceBringsUpTheLoginScreen() throws Exception {
    Activity main = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    Activity login = Host.next(main, 2000);
    assertTrue(login instanceof LoginActivity);
    assertEquals("2", login.getIntent().getStringExtra("logged_device"));
    int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    // The mask checks that both flags are set and ignores any others.
    assertEquals(flags, login.getIntent().getFlags() & flags);
  }

  @Test
  public void aSocketUrlThatIsNoUriLeavesTheSocketUnset() throws Exception {
    String url = ServerConfig.socketUrl;
    // A trailing space keeps the URL from parsing as a URI. The field is static, so finally
    // restores it for later tests.
    ServerConfig.socketUrl = url + " ";
    try {
      Host.logIn(server, "10001");
      manager.connect();
      assertNull(manager.socket);
    } finally {
      ServerConfig.socketUrl = url;
    }
  }

  /** Logs in as the seeded visitor device, connects and waits for the socket. */
  private String connect(String device) throws Exception {
    // login_type 7 with the device in p4 logs in that seeded device. The returned user goes into
    // the session before connect, so the connection is made for that user.
    UserInfo me = RxHttp.postEncryptJson("/user/login_register").add("login_type", 7).add("p4", device)
        .asResponse(UserInfo.class).blockingFirst();
    UserSession.getInstance().login(me);
    manager.connect();
    // The listener is registered before the wait for the connection, so pushes sent once the
    // socket is up reach it.
    manager.addMessageListener(listener);
    await(() -> manager.socket.connected());
    return me.getUid();
  }

  /** Moves the polling clock on by 3 s at a time until done. */
  private void awaitTicks(BooleanSupplier done) throws Exception {
    // Each check first advances the scheduler by 3 s, and await idles the main looper between
    // checks, so each round lets one more polling interval fire.
    await(() -> {
      clock.advanceTimeBy(3, TimeUnit.SECONDS);
      return done.getAsBoolean();
    });
  }

  /**
   * The same polling wait as in the other files, but with a 15 s limit.
   */
  private static void await(BooleanSupplier done) throws Exception {
    long end = System.currentTimeMillis() + 15000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Host.idle();
    }
  }
}

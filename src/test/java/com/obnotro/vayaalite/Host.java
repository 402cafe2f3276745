package com.obnotro.vayaalite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.config.ServerConfig;
import app.session.UserSession;
import backend.BackendServer;

import com.obnotro.vayaalite.entity.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: the backend stand-in, the launcher start, the next screen and the visible view tree. */
public final class Host {
  private Host() {
  }

  /** Starts the backend on the given ports (0: free ones) and points the app's settings at it. */
  public static BackendServer backend(int httpPort, int socketPort) throws Exception {
    BackendServer server = new BackendServer();
    server.start(httpPort, socketPort);
    // Read after start, so the real ports are used even when 0 asked for free ones.
    ServerConfig.baseUrl = "http://127.0.0.1:" + server.getHttpPort();
    ServerConfig.socketUrl = "http://127.0.0.1:" + server.getSocketPort();
    return server;
  }

  /** Logs in as the stand-in's user uid and returns the stored user, as a login stores it. */
  public static UserInfo logIn(BackendServer server, String uid) {
    UserInfo user = new UserInfo();
    user.setUid(uid);
    user.setToken(server.user(uid).token);
    user.setGender(server.user(uid).gender);
    UserSession.getInstance().login(user);
    return user;
  }

  /** Starts the launcher activity that the manifest names, as the system does. */
  public static Activity launch() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    // setPackage limits the lookup to this app's own launcher entry.
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
    main.setClassName(app, info.activityInfo.name);
    return start(main);
  }

  /** Creates, starts and resumes the activity that the intent names. */
  @SuppressWarnings("unchecked")
  public static Activity start(Intent intent) throws Exception {
    // The intent must name an explicit component, because getComponent is null on an implicit one.
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    // setup drives the activity through create, start, postCreate, resume and visible.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Runs the main looper until the activity starts another one or the time is up, then opens it. */
  public static Activity next(Activity from, long timeoutMs) throws Exception {
    long end = System.currentTimeMillis() + timeoutMs;
    Intent intent;
    // getNextStartedActivity consumes the intent, so each started activity is seen only once.
    while ((intent = shadowOf(from).getNextStartedActivity()) == null) {
      if (System.currentTimeMillis() > end) {
        // Returns null on timeout, and the caller decides what to do with that.
        return null;
      }
      idle();
    }
    return start(intent);
  }

  /** Lets background work finish and runs what it posted to the main looper. */
  public static void idle() throws InterruptedException {
    // The 20 ms gives background threads time to post results before the looper runs. It does not
    // wait for them to finish.
    Thread.sleep(20);
    ShadowLooper.idleMainLooper();
  }

  /** The visible views under root, one a line: class, id name and text. */
  public static String tree(View root) {
    StringBuilder out = new StringBuilder();
    tree(root, "", out);
    return out.toString();
  }

  private static void tree(View view, String indent, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      // A hidden view leaves out its whole subtree too.
      return;
    }
    out.append(indent).append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      try {
        // Ids without a resource entry name throw here, so their number is printed instead.
        out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException ignored) {
        out.append(" #").append(view.getId());
      }
    }
    // Buttons and EditTexts are TextViews, so their text is printed as well.
    if (view instanceof TextView) {
      out.append(" \"").append(((TextView) view).getText()).append('"');
    }
    out.append('\n');
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        tree(group.getChildAt(i), indent + "  ", out);
      }
    }
  }
}

package com.obnotro.vayaalite.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.util.Base64;

import app.session.UserSession;
import backend.BackendServer;
import backend.Model;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.obnotro.vayaalite.Host;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.views.activity.LoginActivity;
import com.obnotro.vayaalite.views.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** J2 visitor login, J5 profile, J3 Google and J4 Facebook login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  private BackendServer server;
  private Activity login;

  @Before
  public void setUp() throws Exception {
    server = Host.backend(0, 0);
    login = Host.launch();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void visitorLoginReachesTheMainScreenWithTheProfile() throws Exception {
    login.findViewById(R.id.btnVisitor).performClick();
    Activity main = Host.next(login, 10000);
    assertTrue(main instanceof MainActivity);
    String uid = UserSession.getInstance().getUid();
    Model.User user = server.user(uid);
    assertEquals("7", server.lastRequest("/user/login_register").get("login_type").getAsString());
    assertEquals(user.deviceId, server.lastRequest("/user/login_register").get("p4").getAsString());
    assertEquals(user.token, UserSession.getInstance().getToken());
    assertEquals(user.name, UserSession.getInstance().getUserInfo().getName());
    assertTrue(login.isFinishing());
  }

  @Test
  public void aServerErrorShowsItsMessageAndStaysOnLogin() throws Exception {
    LoginActivity.loginWithToken((LoginActivity) login, null, 1, "");
    assertNull(Host.next(login, 2000));
    assertEquals("login_token and login_type are required", ShadowToast.getTextOfLatestToast());
    assertEquals("", UserSession.getInstance().getUid());
  }

  @Test
  public void googleSignInLogsInWithTheTokensEmail() throws Exception {
    login.findViewById(R.id.btnGoogle).performClick();
    ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
    shadowOf(login).getNextStartedActivity();
    assertEquals(9001, signIn.requestCode);
    String claims = "{\"name\":\"Ann\",\"email\":\"ann@example.com\"}";
    String idToken = "h." + Base64.encodeToString(claims.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".s";
    GoogleSignInAccount account = GoogleSignInAccount.zaa("g1", idToken, "ann@example.com", "Ann", null, null, null, 0L, "o", java.util.Collections.emptySet());
    Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, result);
    assertTrue(Host.next(login, 10000) instanceof MainActivity);
    assertEquals("1", server.lastRequest("/user/login_register").get("login_type").getAsString());
    assertEquals("ann@example.com", server.lastRequest("/user/login_register").get("email").getAsString());
    assertEquals(idToken, server.lastRequest("/user/login_register").get("login_token").getAsString());
  }

  @Test
  public void aFailedGoogleSignInIsLoggedAndStaysOnLogin() throws Exception {
    login.findViewById(R.id.btnGoogle).performClick();
    ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
    shadowOf(login).getNextStartedActivity();
    shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));
    assertNull(Host.next(login, 1000));
    assertNull(server.lastRequest("/user/login_register"));
  }

  @Test
  public void facebookLoginAsksForThePublicProfileAndRoutesTheResult() throws Exception {
    login.findViewById(R.id.btnFacebook).performClick();
    ShadowActivity.IntentForResult facebook = shadowOf(login).getNextStartedActivityForResult();
    assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());
    assertNotNull(facebook);
    Object request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
    java.lang.reflect.Method permissions = request.getClass().getDeclaredMethod("getPermissions");
    permissions.setAccessible(true);
    assertEquals(java.util.Collections.singleton("public_profile"), permissions.invoke(request));
    ShadowLog.clear();
    shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
    boolean routed = false;
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      routed |= item.msg.contains("facebook login cancelled");
    }
    assertTrue(routed);
  }
}

/*
 * Tests the login screen's visitor, Google and Facebook paths, and a login error returned by the
 * server, all against the stub backend. setUp starts the server and takes the login activity from
 * Host.launch. Each test triggers a login, waits for the next activity with Host.next, and reads
 * the last login_register request to check login_type and the identity fields sent. Sign-in
 * results are fed back through the shadow activity's receiveResult. Facebook's Graph calls are
 * answered by a local https handler that playGraph installs.
 */
package com.obnotro.vayaalite.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Base64;

import app.session.UserSession;
import backend.BackendServer;
import backend.Model;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.obnotro.vayaalite.Host;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.views.activity.LoginActivity;
import com.obnotro.vayaalite.views.activity.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Visitor login, profile, Google and Facebook login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  private BackendServer server;
  /**
   * The launched login screen; one test casts it to LoginActivity to call its static login method.
   */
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
    // A visitor login sends login_type 7, with the stored device id as p4.
    assertEquals("7", server.lastRequest("/user/login_register").get("login_type").getAsString());
    assertEquals(user.deviceId, server.lastRequest("/user/login_register").get("p4").getAsString());
    assertEquals(user.token, UserSession.getInstance().getToken());
    assertEquals(user.name, UserSession.getInstance().getUserInfo().getName());
    // The login screen finishes, so it does not stay behind the main screen.
    assertTrue(login.isFinishing());
  }

  @Test
  public void aServerErrorShowsItsMessageAndStaysOnLogin() throws Exception {
    // A null token with type 1 makes the server refuse the request. Its message appears as a
    // toast, no activity starts within 2 seconds, and the session uid stays empty.
    LoginActivity.loginWithToken((LoginActivity) login, null, 1, "");
    assertNull(Host.next(login, 2000));
    assertEquals("login_token and login_type are required", ShadowToast.getTextOfLatestToast());
    assertEquals("", UserSession.getInstance().getUid());
  }

  @Test
  public void googleSignInLogsInWithTheTokensEmail() throws Exception {
    login.findViewById(R.id.btnGoogle).performClick();
    ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
    // The same start is also recorded as a plain started activity. Taking it here leaves the main
    // screen as the next started activity seen afterwards.
    shadowOf(login).getNextStartedActivity();
    assertEquals(9001, signIn.requestCode);
    String claims = "{\"name\":\"Ann\",\"email\":\"ann@example.com\"}";
    // An unsigned token of three dot-separated parts whose middle part is the claims JSON encoded
    // in URL-safe Base64. The test expects its email claim to be sent to the server.
    String idToken = "h." + Base64.encodeToString(claims.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".s";
    GoogleSignInAccount account = GoogleSignInAccount.zaa("g1", idToken, "ann@example.com", "Ann", null, null, null, 0L, "o", java.util.Collections.emptySet());
    // Extras under the keys that the Google sign-in library reads from a result intent.
    Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, result);
    assertTrue(Host.next(login, 10000) instanceof MainActivity);
    // Google sign-in sends login_type 1, with the raw id token as login_token.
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
    // A cancelled sign-in starts no activity within 1 second and sends no login_register request
    // at all.
    assertNull(Host.next(login, 1000));
    assertNull(server.lastRequest("/user/login_register"));
  }

  @Test
  public void facebookLoginAsksForThePublicProfileThenGraphThenLogsIn() throws Exception {
    // Installed first so that Graph calls made during this login are answered locally.
    playGraph();
    login.findViewById(R.id.btnFacebook).performClick();
    ShadowActivity.IntentForResult facebook = shadowOf(login).getNextStartedActivityForResult();
    shadowOf(login).getNextStartedActivity();
    assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());
    // The request that the Facebook SDK packed into the intent, reached by reflection with
    // setAccessible to read its permissions.
    Object request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
    Method permissions = request.getClass().getDeclaredMethod("getPermissions");
    permissions.setAccessible(true);
    assertEquals(Collections.singleton("public_profile"), permissions.invoke(request));
    // Builds a success result for that request and token, put under the result key that
    // LoginFragment reads, as if FacebookActivity had returned it.
    Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
    tokenResult.setAccessible(true);
    AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb1", List.of("public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
    Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token));
    shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, result);
    assertTrue(Host.next(login, 10000) instanceof MainActivity);
    // At least one recorded Graph URL must ask /me for these fields with the new access token.
    assertTrue(GRAPH.stream().map(Uri::parse).anyMatch(uri -> uri.getPath().endsWith("/me")
        && "id,name,gender,picture,birthday,email".equals(uri.getQueryParameter("fields")) && "fb-token".equals(uri.getQueryParameter("access_token"))));
    // Facebook login sends login_type 0. The email comes from the local /me answer, not from the
    // token.
    assertEquals("0", server.lastRequest("/user/login_register").get("login_type").getAsString());
    assertEquals("fay@example.com", server.lastRequest("/user/login_register").get("email").getAsString());
    assertEquals("fb-token", server.lastRequest("/user/login_register").get("login_token").getAsString());
  }

  /** Graph requests seen by {@link #playGraph}. */
  private static final List<String> GRAPH = new CopyOnWriteArrayList<>();

  /**
   * The Graph API is absent here, so this test plays its part on this machine: https requests to a
   * graph host are recorded, /me answers Fay's profile and any other path 404. Other hosts stay
   * unreachable, as on this machine's closed network. The handler is set once per JVM.
   */
  private static void playGraph() {
    // URL.setURLStreamHandlerFactory throws an Error once a factory is set, and the catch below
    // swallows it. The first factory then stays in place and keeps recording into the static
    // GRAPH.
    try {
      // Returning null for every other protocol leaves those protocols to the default handlers.
      URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
          if (!url.getHost().startsWith("graph.")) {
            throw new IOException("no network: " + url);
          }
          GRAPH.add(url.toString());
          boolean me = url.getPath().endsWith("/me");
          // /me returns a profile with an email. Any other path returns an error body with status
          // 404.
          String body = me ? "{\"id\":\"fb1\",\"name\":\"Fay\",\"email\":\"fay@example.com\"}" : "{\"error\":{\"code\":803,\"message\":\"Unknown path\"}}";
          return new HttpURLConnection(url) {
            // Connecting and disconnecting do nothing, because every answer comes from the fixed
            // body.
            @Override public void connect() {
            }

            @Override public void disconnect() {
            }

            @Override public boolean usingProxy() {
              return false;
            }

            @Override public int getResponseCode() {
              return me ? 200 : 404;
            }

            @Override public InputStream getInputStream() {
              return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
            }

            @Override public InputStream getErrorStream() {
              // Returns the same body, so a caller that reads the error stream after a 404 gets
              // the error JSON.
              return getInputStream();
            }

            @Override public OutputStream getOutputStream() {
              // Request bodies are written into a buffer that is never read.
              return new ByteArrayOutputStream();
            }
          };
        }
      });
    } catch (Error alreadySet) {
      // set by an earlier test in this JVM
    }
  }
}

/*
 * The login screen: Facebook, Google and visitor sign-in, with every server login posted to
 * /user/login_register. initView styles the status bar and the terms text, and gives each button a
 * LoginClickListener. Facebook login runs through callbackManager, which onActivityResult must
 * feed. Google login comes back with request code 9001; the account's id token is exchanged for a
 * Firebase user, then sent to the server with login type 1. Server calls are composed with
 * DialogTransformer, bound to the activity's lifecycle and answered by separate callback classes.
 */
package com.obnotro.vayaalite.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.common.core.base.BaseActivity;
import app.common.core.callback.FirebaseUserCallback;
import app.databinding2.TwoFrameTextBinding;
import app.common.core.ui.login.FacebookLoginCallback;
import app.common.core.ui.login.FacebookProfileCallback;
import app.common.core.ui.login.LoginResultCallback;
import app.common.core.ui.login.UserProfileCallback;
import app.common.core.util.DialogTransformer;
import app.common.core.util.FirebaseSignInListener;
import app.common.core.util.GoogleLoginHelper;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.MyUserInfo;
import com.obnotro.vayaalite.entity.UserInfo;

import io.reactivex.Observable;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

import rxhttp.wrapper.param.RxHttp;

public final class LoginActivity extends BaseActivity<TwoFrameTextBinding> {

  /**
   * Created in the constructor and shared by two paths: performFacebookLogin registers its handler
   * with it, and onActivityResult forwards every result into it. Without that forwarding the
   * Facebook handler would never receive a result.
   */
  public final CallbackManager callbackManager;

  /**
   * Starts Facebook read-only login with just public_profile and registers the result handler
   * with the callback manager.
   */
  public static final void performFacebookLogin(LoginActivity activity) {
    if (activity == null) {
      throw null;
    }
    LoginManager loginManager = LoginManager.getInstance();
    // Logging out first drops any cached Facebook session, so each tap starts a fresh login
    // instead of reusing an old token.
    loginManager.logOut();
    Collection<String> permissions = CollectionsKt.listOf("public_profile");
    CallbackManager callbackManager = activity.callbackManager;
    FacebookLoginCallback loginCallback = new FacebookLoginCallback(activity);
    // Registering the handler with the callback manager lets onActivityResult route the
    // Facebook result back to it.
    loginManager.registerCallback(callbackManager, loginCallback);
    // Publish or manage permissions are rejected by a request for read authorization.
    loginManager.logInWithReadPermissions(activity, permissions);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // The status bar is made transparent and the view this call returns gets the background;
    // binding.j is then pushed down by the bar's height so it sits below the bar.
    BarUtils.setStatusBarColor(this, Color.TRANSPARENT).setBackgroundResource(R.color.shape_background_2);
    BarUtils.addMarginTopEqualStatusBarHeight(this.getBinding().j);
    TextView tvClause = this.getBinding().tvClause;
    Intrinsics.checkNotNullExpressionValue(tvClause, "binding.tvClause");

    // setForegroundColor styles the segment appended just before it, so only the user-agreement
    // and private-policy strings take colorAccent. The surrounding words keep the default color.
    SpanUtils spanUtils = new SpanUtils();
    spanUtils.append(this.getString(R.string.login_and_tips));
    spanUtils.append(" ");
    spanUtils.append(this.getString(R.string.user_agreement));
    spanUtils.setForegroundColor(ContextCompat.getColor(this, R.color.colorAccent));
    spanUtils.append(" ");
    // The newline moves the "and" string and the privacy policy onto a second line.
    spanUtils.append("\n");
    spanUtils.append(this.getString(R.string.and));
    spanUtils.append(" ");
    spanUtils.append(this.getString(R.string.private_policy));
    spanUtils.setForegroundColor(ContextCompat.getColor(this, R.color.colorAccent));
    tvClause.setText(spanUtils.create());

    // All three buttons share one listener class; the integer picks which branch runs on click.
    this.getBinding().btnFacebook.setOnClickListener(new LoginClickListener(0, this));
    this.getBinding().btnGoogle.setOnClickListener(new LoginClickListener(1, this));
    this.getBinding().btnVisitor.setOnClickListener(new LoginClickListener(2, this));
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    GoogleLoginHelper googleLoginHelper = GoogleLoginHelper.INSTANCE;
    // Signs in to Firebase with the Google id token, then logs in to the server.
    GoogleLoginHelper.TokenCallback tokenCallback = new GoogleLoginHelper.TokenCallback() {
      @Override public void onToken(String result) {
        if (result != null) {
          GoogleLoginHelper helper = GoogleLoginHelper.INSTANCE;
          FirebaseUserCallback userCallback = new FirebaseUserCallback() {
            @Override public void onResult(Object it) {
              FirebaseUser user = (FirebaseUser) it;
              if (user != null) {
                Object[] nameLog = new Object[1];
                FirebaseUser firebaseUser = user;
                nameLog[0] = "name="
                    + firebaseUser.getDisplayName();
                LogUtils.d(nameLog);
                Object[] picLog = new Object[1];
                picLog[0] = "picUrl="
                    + firebaseUser.getPhotoUrl();
                LogUtils.d(picLog);
                String email = firebaseUser.getEmail();
                // Type 1 is the value this Google path sends. A Firebase user with no email sends
                // an empty string instead of null.
                loginWithToken(LoginActivity.this, result, 1, email == null ? "" : email);
              } else {
                Intrinsics.throwNpe("data");
                throw null;
              }
            }
          };
          FirebaseAuth auth = FirebaseAuth.getInstance();
          Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
          // The credential is built from the id token alone, with null for the access token.
          AuthCredential credential = GoogleAuthProvider.getCredential(result, null);
          Intrinsics.checkNotNullExpressionValue(credential, "GoogleAuthProvider.getCredential(idToken, null)");
          Task<AuthResult> signInTask = auth.signInWithCredential(credential);
          FirebaseSignInListener signInListener = new FirebaseSignInListener<>(auth, userCallback);
          // Completion is delivered on the main thread to a FirebaseSignInListener built from auth
          // and userCallback.
          signInTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, signInListener);
        } else {
          Intrinsics.throwNpe("result");
          throw null;
        }
      }
    };
    // 9001 is the request code LoginClickListener uses to start the Google sign-in intent, so only
    // that result is parsed as a Google account.
    if (requestCode == 9001) {
      Task<GoogleSignInAccount> signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data);

      try {
        // getResult throws ApiException when Google sign-in fails or is cancelled. That case is
        // only logged, and the screen stays as it was.
        GoogleSignInAccount account = signInAccountTask.getResult(ApiException.class);
        if (account != null) {
          String idToken = account.getIdToken();
          // An account without an id token is ignored and no server login follows.
          if (idToken != null) {
            tokenCallback.onToken(idToken);
          }
        }
      } catch (ApiException exception) {
        Object[] errorLog = new Object[1];
        String message = exception.getMessage();
        errorLog[0] = message;
        LogUtils.d(errorLog);
        exception.printStackTrace();
      }
    }

    // Every result, 9001 included, is passed on; the Facebook manager acts on the request codes it
    // handles.
    this.callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  public LoginActivity() {
    // The manager has to exist before any Facebook login starts, which is why it is created while
    // the activity is constructed.
    CallbackManager manager = CallbackManager.Factory.create();
    Intrinsics.checkNotNullExpressionValue(manager, "CallbackManager.Factory.create()");
    this.callbackManager = manager;
    // Reads the "logged_device" extra, empty when absent.
    final class LoggedDeviceProvider extends Lambda<String> implements Function0<String> {
      @Override
      public final String invoke() {
        String loggedDevice = LoginActivity.this.getIntent().getStringExtra("logged_device");
        return loggedDevice != null ? loggedDevice : "";
      }

      public LoggedDeviceProvider() {
        super(0);
      }
    }
    LazyKt.lazy(new LoggedDeviceProvider());
  }

  /**
   * Requests the Graph API /me node with the given token; FacebookProfileCallback gets the
   * response asynchronously on completion.
   */
  public static final void requestFacebookProfile(LoginActivity activity, AccessToken token) {
    if (activity == null) {
      throw null;
    }
    GraphRequest graphRequest = GraphRequest.newMeRequest(token, new FacebookProfileCallback(activity, token));
    Bundle parameters = new Bundle();
    // Graph returns only a default field set unless "fields" lists the ones wanted.
    parameters.putString("fields", "id,name,gender,picture,birthday,email");
    Intrinsics.checkNotNullExpressionValue(graphRequest, "graphRequest");
    graphRequest.setParameters(parameters);
    graphRequest.executeAsync();
  }

  /**
   * Posts to /user/my/profile and parses a MyUserInfo response. The observable is composed with
   * DialogTransformer, and life() disposes the subscription with the activity; UserProfileCallback
   * receives the result.
   */
  public static final void fetchUserProfile(LoginActivity activity) {
    if (activity == null) {
      throw null;
    }
    Observable observable = RxHttp.postEncryptJson("/user/my/profile")
        .asResponse(MyUserInfo.class);
    Observable dialogObservable = observable.compose(new DialogTransformer<>(activity, ""));

    Intrinsics.checkNotNullExpressionValue(dialogObservable, "RxHttp.postEncryptJson(A\u2026tils.io2mainDialog(this))");
    com.rxjava.rxlife.KotlinExtensionKt.life(dialogObservable, activity).subscribe(new UserProfileCallback(activity));
  }

  /**
   * Both the Google flow (type 1) and any other caller send token, type and email in one request.
   * LoginResultCallback receives the UserInfo response along with the same login type.
   */
  public static final void loginWithToken(LoginActivity activity, String loginToken, int loginType, String email) {
    if (activity == null) {
      throw null;
    }
    Observable observable = RxHttp.postEncryptJson("/user/login_register")
        .add("login_token", loginToken)
        .add("login_type", Integer.valueOf(loginType))
        .add("email", email).asResponse(UserInfo.class);
    Observable dialogObservable = observable.compose(new DialogTransformer<>(activity, ""));

    Intrinsics.checkNotNullExpressionValue(dialogObservable, "RxHttp.postEncryptJson(A\u2026tils.io2mainDialog(this))");
    com.rxjava.rxlife.KotlinExtensionKt.life(dialogObservable, activity).subscribe(new LoginResultCallback(activity, loginType));
  }

}

package com.obnotro.vayaalite.views.activity;

import android.content.Intent;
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
import app.common.core.util.Utils;
import c.f.a.a.j_2;
import c.k.f_2;
import c.k.m0.e_2;
import c.k.m0.o0;
import c.k.n0.m_2;
import c.k.n0.o;
import c.o.a.c.j.d0;
import c.o.a.c.j.i_2;

import com.blankj.utilcode.util.SpanUtils;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.internal.zzl;
import com.google.firebase.auth.internal.zzp;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.MyUserInfo;
import com.obnotro.vayaalite.entity.UserInfo;

import d.z.t;

import io.reactivex.Observable;

import j.r.c.q;
import j.r.c.r;

import java.util.Collection;

import rxhttp.wrapper.param.RxHttp;

public final class LoginActivity extends BaseActivity<TwoFrameTextBinding> {

  public final f_2 callbackManager;

  /**
   * Starts Facebook read-only login with just public_profile and registers the result handler
   * under the login request code.
   */
  public static final void performFacebookLogin(LoginActivity activity) {
    if (activity == null) {
      throw null;
    }
    o loginManager = o.b();
    loginManager.a();
    Collection permissions = Utils.listOf("public_profile");
    if (permissions != null) {
      for (String permission : (Collection<String>) permissions) {
        // Publish or manage permissions are rejected here, because this request asks only for read
        // authorization.
        if (o.a(permission)) {
          throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
              permission));
        }
      }
    }

    LoginClient.Request loginRequest = loginManager.a(permissions);
    loginManager.a(new o.b(activity), loginRequest);
    f_2 callbackManager = activity.callbackManager;
    FacebookLoginCallback loginCallback = new FacebookLoginCallback(activity);
    // The handler map exists only on the factory-made callback manager, so any other
    // implementation is refused.
    if (!(callbackManager instanceof e_2)) {
      throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
    }
    e_2 managerImpl = (e_2) callbackManager;
    int requestCode = e_2.b.Login.toRequestCode();
    m_2 loginHandler = new m_2(loginManager, loginCallback);
    if (managerImpl == null) {
      throw null;
    }
    o0.a(loginHandler, "callback");
    // Registering the handler under the login request code lets onActivityResult route the
    // Facebook result back to it.
    managerImpl.a.put(requestCode, loginHandler);
  }

  @Override
  public int getLayoutId() {
    return R.layout.two_frame_text;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    t.a(this, 0).setBackgroundResource(R.color.shape_background_2);
    t.a(((TwoFrameTextBinding) this.getBinding()).j);
    TextView tvClause = ((TwoFrameTextBinding) this.getBinding()).tvClause;
    q.a(tvClause, "binding.tvClause");

    SpanUtils spanUtils = new SpanUtils();
    spanUtils.a(this.getString(R.string.login_and_tips));
    spanUtils.a(" ");
    spanUtils.a(this.getString(R.string.user_agreement));
    // Setting the colour after appending the agreement text tints that segment only.
    spanUtils.c_4 = d.j.b.a.a(this, R.color.colorAccent);
    spanUtils.a(" ");
    spanUtils.a("\n");
    spanUtils.a(this.getString(R.string.and));
    spanUtils.a(" ");
    spanUtils.a(this.getString(R.string.private_policy));
    spanUtils.c_4 = d.j.b.a.a(this, R.color.colorAccent);
    tvClause.setText(spanUtils.b());

    ((TwoFrameTextBinding) this.getBinding()).btnFacebook.setOnClickListener(new LoginClickListener(0, this));
    ((TwoFrameTextBinding) this.getBinding()).btnGoogle.setOnClickListener(new LoginClickListener(1, this));
    ((TwoFrameTextBinding) this.getBinding()).btnVisitor.setOnClickListener(new LoginClickListener(2, this));
  }

  /**
   * Handles both the Google sign-in result on request code 9001 and any Facebook result registered
   * with the callback manager.
   */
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
                zzp firebaseUser = (zzp) user;
                nameLog[0] = "name="
                    + firebaseUser.f.g;
                j_2.b(nameLog);
                Object[] picLog = new Object[1];
                zzl userInfo = firebaseUser.f;
                // The photo URI is parsed lazily from its string form and cached, only when a
                // string exists and no URI is stored yet.
                if (!TextUtils.isEmpty(userInfo.h) && userInfo.i == null) {
                  userInfo.i = Uri.parse(userInfo.h);
                }
                picLog[0] = "picUrl="
                    + userInfo.i;
                j_2.b(picLog);
                String email = firebaseUser.f.j;
                // Type 1 marks a Google login; a missing email is sent as an empty string instead
                // of null.
                loginWithToken(LoginActivity.this, result, 1, email == null ? "" : email);
              } else {
                q.a("data");
                throw null;
              }
            }
          };
          FirebaseAuth auth = FirebaseAuth.getInstance();
          q.a(auth, "FirebaseAuth.getInstance()");
          GoogleAuthCredential credential = new GoogleAuthCredential(result, null);
          q.a(credential, "GoogleAuthProvider.getCredential(idToken, null)");
          c.o.a.c.j.g_2<AuthResult> signInTask = auth.a(credential);
          FirebaseSignInListener signInListener = new FirebaseSignInListener<>(auth, userCallback);
          d0 taskImpl = (d0) signInTask;
          if (taskImpl == null) {
            throw null;
          }
          taskImpl.a(i_2.a, signInListener);
        } else {
          q.a("result");
          throw null;
        }
      }
    };
    // 9001 is the request code the Google button uses when it starts sign-in.
    if (requestCode == 9001) {
      c.o.a.c.b.a.h.b signInResult = c.o.a.c.b.a.h.c.g_2.a(data);
      GoogleSignInAccount signInAccount = signInResult.f;

      c.o.a.c.j.g_2 signInAccountTask;
      // A successful status with an account gives a completed task; otherwise the task carries the
      // status as an error.
      if (signInResult.e.n() && signInAccount != null) {
        signInAccountTask = c.o.a.c.c.l.u.a.a(signInAccount);
      } else {
        signInAccountTask = c.o.a.c.c.l.u.a.a(c.k.k0.m.b.a(signInResult.e));
      }

      try {
        GoogleSignInAccount account = (GoogleSignInAccount) signInAccountTask.a(ApiException.class);
        if (account != null) {
          String idToken = account.g;
          // Without an id token there is nothing to exchange, so the Firebase step is skipped
          // quietly.
          if (idToken != null) {
            tokenCallback.onToken(idToken);
          }
        }
      } catch (ApiException exception) {
        Object[] errorLog = new Object[1];
        String message = exception.getMessage();
        errorLog[0] = message;
        j_2.b(errorLog);
        exception.printStackTrace();
      }
    }

    // Handlers registered for this request code come first, and the static registry is the
    // fallback.
    e_2.a handler = ((e_2) this.callbackManager).a.get(requestCode);
    if (handler != null) {
      handler.a(resultCode, data);
    } else {
      e_2.a staticHandler = e_2.a(Integer.valueOf(requestCode));
      if (staticHandler != null) {
        staticHandler.a(resultCode, data);
      }
    }
  }

  public LoginActivity() {
    e_2 manager = new e_2();
    q.a(manager, "CallbackManager.Factory.create()");
    this.callbackManager = manager;
    // Reads the "logged_device" extra, empty when absent.
    final class LoggedDeviceProvider extends r<String> implements j.r.b.a<String> {
      @Override
      public final String invoke() {
        String loggedDevice = LoginActivity.this.getIntent().getStringExtra("logged_device");
        return loggedDevice != null ? loggedDevice : "";
      }

      public LoggedDeviceProvider() {
        super(0);
      }
    }
    // The logged-device extra is read lazily, only when first needed.
    Utils.lazy(new LoggedDeviceProvider());
  }

  public static final void requestFacebookProfile(LoginActivity activity, AccessToken token) {
    if (activity == null) {
      throw null;
    }
    GraphRequest graphRequest = GraphRequest.a(token, new FacebookProfileCallback(activity, token));
    Bundle parameters = new Bundle();
    // The Graph request asks for exactly these profile fields.
    parameters.putString("fields", "id,name,gender,picture,birthday,email");
    q.a(graphRequest, "graphRequest");
    graphRequest.f = parameters;
    graphRequest.c();
  }

  public static final void fetchUserProfile(LoginActivity activity) {
    if (activity == null) {
      throw null;
    }
    Observable observable = RxHttp.postEncryptJson("/user/my/profile")
        .asResponse(MyUserInfo.class);
    // The dialog transformer shows a progress dialog for the duration of the request.
    Observable dialogObservable = observable.compose(new DialogTransformer<>(activity, ""));

    q.a(dialogObservable, "RxHttp.postEncryptJson(A\u2026tils.io2mainDialog(this))");
    c.o.a.c.c.l.u.a.a(dialogObservable, activity).a(new UserProfileCallback(activity));
  }

  /**
   * loginType tells the server which provider issued loginToken, and the result callback gets the
   * same type.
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

    q.a(dialogObservable, "RxHttp.postEncryptJson(A\u2026tils.io2mainDialog(this))");
    c.o.a.c.c.l.u.a.a(dialogObservable, activity).a(new LoginResultCallback(activity, loginType));
  }

}

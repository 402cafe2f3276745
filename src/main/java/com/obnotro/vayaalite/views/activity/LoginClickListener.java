/*
 * Click handler shared by the login screen's three buttons. The type given at construction picks
 * the action, and target is cast to LoginActivity in every branch. Each branch starts its login,
 * then records a named click event through the activity's logEvent.
 */
package com.obnotro.vayaalite.views.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.common.core.ui.login.LoginVisitorCallback;
import app.common.core.util.DialogTransformer;
import app.common.core.util.GoogleLoginHelper;

import com.rxjava.rxlife.KotlinExtensionKt;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.obnotro.vayaalite.entity.UserInfo;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import rxhttp.wrapper.param.RxHttp;

public final class LoginClickListener implements View.OnClickListener {
  /**
   * Values other than 0, 1 or 2 fall to the default branch.
   */
  public final int type;
  /**
   * Held as Object and cast on each click, so a target that is not a LoginActivity fails with
   * ClassCastException only when clicked.
   */
  public final Object target;

  public LoginClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  // 0: Facebook login, 1: Google login, 2: visitor login.
  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        LoginActivity.performFacebookLogin((LoginActivity) target);
        ((LoginActivity) target).logEvent("login_fb_click_event");
        return;
      case 1:
        GoogleLoginHelper googleLoginHelper = GoogleLoginHelper.INSTANCE;
        Activity activity = (LoginActivity) target;
        if (activity == null) {
          Intrinsics.throwNpe("context");
          throw null;
        }

        // The options are read from GoogleLoginHelper.signInOptions on each click, and a new
        // client is built from them each time.
        GoogleSignInOptions options = (GoogleSignInOptions) GoogleLoginHelper.signInOptions.getValue();
        GoogleSignInClient signInClient = GoogleSignIn.getClient(activity, options);
        Intrinsics.checkNotNullExpressionValue(signInClient, "mGoogleSignInClient");
        // The client picks the sign-in intent for the implementation that is available.
        Intent signInIntent = signInClient.getSignInIntent();

        Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient.signInIntent");
        // 9001 must match the code that LoginActivity.onActivityResult checks, or the Google
        // result is never read.
        activity.startActivityForResult(signInIntent, 9001);
        ((LoginActivity) target).logEvent("login_google_click_event");
        return;
      case 2:
        LoginActivity loginActivity = (LoginActivity) target;
        if (loginActivity == null) {
          throw null;
        }

        // Visitor login sends login type 7 and the device's unique id under p4, with no token or
        // email. LoginVisitorCallback receives the UserInfo response.
        Observable observable = RxHttp.postEncryptJson("/user/login_register")
            .add("login_type", Integer.valueOf(7)).add("p4", DeviceUtils.getUniqueDeviceId()).asResponse(UserInfo.class)
            .compose(new DialogTransformer<>(loginActivity, ""));
        Intrinsics.checkNotNullExpressionValue(observable, "RxHttp.postEncryptJson(A\u2026tils.io2mainDialog(this))");
        KotlinExtensionKt.life(observable, loginActivity).subscribe(new LoginVisitorCallback(loginActivity));
        ((LoginActivity) target).logEvent("login_visitor_click_event");
        return;
      default:
        throw null;
    }
  }
}

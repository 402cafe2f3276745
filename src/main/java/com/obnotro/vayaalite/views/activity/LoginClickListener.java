package com.obnotro.vayaalite.views.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.common.core.ui.login.LoginVisitorCallback;
import app.common.core.util.DialogTransformer;
import app.common.core.util.GoogleLoginHelper;

import c.k.k0.m.b;
import c.o.a.c.b.a.h.c.g_2;
import c.o.a.c.b.a.h.h_2;
import c.o.a.c.c.l.u.a;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.obnotro.vayaalite.entity.UserInfo;

import d.z.t;

import io.reactivex.Observable;

import j.r.c.q;

import rxhttp.wrapper.param.RxHttp;

public final class LoginClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  /**
   * type picks the action in onClick, and target must be the LoginActivity for types 0 to 2.
   */
  public LoginClickListener(int i, Object obj) {
    type = i;
    target = obj;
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
          q.a("context");
          throw null;
        }

        GoogleSignInOptions options = (GoogleSignInOptions) GoogleLoginHelper.signInOptions.getValue();
        b.a(options);
        c.o.a.c.b.a.h.a signInClient = new c.o.a.c.b.a.h.a(activity, options);
        q.a(signInClient, "mGoogleSignInClient");
        Context clientContext = signInClient.a_5;
        Intent signInIntent;

        // The sign-in intent depends on which implementation the client reports as available:
        // fallback, native or none.
        switch(h_2.a_5[signInClient.c() - 1]) {
          case 1:
            GoogleSignInOptions clientOptions = signInClient.c_4;
            g_2.a.a("getFallbackSignInIntent()");
            signInIntent = g_2.a(clientContext, clientOptions);
            // The action marks the fallback flow so the sign-in activity handles it as an app-auth
            // sign-in.
            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            break;
          case 2:
            signInIntent = g_2.a(clientContext, signInClient.c_4);
            break;
          default:
            clientOptions = signInClient.c_4;
            g_2.a.a("getNoImplementationSignInIntent()");
            signInIntent = g_2.a(clientContext, clientOptions);
            signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
        }

        q.a(signInIntent, "mGoogleSignInClient.signInIntent");
        // 9001 has to match the request code that LoginActivity.onActivityResult checks.
        activity.startActivityForResult(signInIntent, 9001);
        ((LoginActivity) target).logEvent("login_google_click_event");
        return;
      case 2:
        LoginActivity loginActivity = (LoginActivity) target;
        if (loginActivity == null) {
          throw null;
        }

        Observable observable = RxHttp.postEncryptJson("/user/login_register")
            .add("login_type", Integer.valueOf(7)).add("p4", t.a()).asResponse(UserInfo.class)
            .compose(new DialogTransformer<>(loginActivity, ""));
        q.a(observable, "RxHttp.postEncryptJson(A\u2026tils.io2mainDialog(this))");
        a.a(observable, loginActivity).a(new LoginVisitorCallback(loginActivity));
        ((LoginActivity) target).logEvent("login_visitor_click_event");
        return;
      default:
        // Any type other than 0, 1 or 2 fails here.
        throw null;
    }
  }
}

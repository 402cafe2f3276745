/*
 * Checks that the app starts on the login screen with its sign-in buttons and clause text. It also
 * checks that the data binding mapper inflates layouts together with their includes, and that it
 * rejects a view tagged for a different layout.
 */
package com.obnotro.vayaalite.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutBinderMapper;
import app.databinding2.ChatInputBindingImpl;

import com.obnotro.vayaalite.App;
import com.obnotro.vayaalite.Host;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.views.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start and binding lookup. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void launcherShowsTheLoginButtonsAndClause() throws Exception {
    Activity screen = Host.launch();
    assertTrue(RuntimeEnvironment.getApplication() instanceof App);
    assertTrue(screen instanceof LoginActivity);
    // Each of the three sign-in buttons must be visible and must have a click listener attached.
    for (int id : new int[] {R.id.btnFacebook, R.id.btnGoogle, R.id.btnVisitor}) {
      assertTrue(screen.findViewById(id).isShown());
      assertTrue(screen.findViewById(id).hasOnClickListeners());
    }
    String clause = ((TextView) screen.findViewById(R.id.tvClause)).getText().toString();
    assertTrue(clause, clause.contains(screen.getString(R.string.user_agreement)));
    assertTrue(clause, clause.contains(screen.getString(R.string.private_policy)));
  }

  @Test
  public void mapperBindsALayoutWithItsInclude() {
    // The area code layout binds to ChatInputBindingImpl. Its title bar include gets its own
    // binding with toolbarView, and messageList must sit directly under the root.
    ChatInputBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
        R.layout.activity_area_code, null, false);
    assertNotNull(binding.titleBar);
    assertNotNull(binding.titleBar.toolbarView);
    assertNotNull(binding.editText);
    assertEquals(binding.getRoot(), binding.messageList.getParent());

    for (int layout : new int[] {R.layout.activity_area_code, R.layout.activity_anchor_page, R.layout.activity_my_rating}) {
      // Each layout is inflated under AppTheme, and after executePendingBindings no binding may
      // still be pending.
      ViewDataBinding withIncludes = DataBindingUtil.inflate(LayoutInflater.from(
          new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), layout, null, false);
      withIncludes.executePendingBindings();
      assertFalse(withIncludes.hasPendingBindings());
    }
  }

  @Test
  public void aViewWithAnotherLayoutsTagIsRefused() {
    View view = new View(RuntimeEnvironment.getApplication());
    // The tag names the login layout while getDataBinder is asked for area code. The mapper must
    // therefore throw IllegalArgumentException, with the requested layout named in the message.
    view.setTag("layout/activity_login_0");
    try {
      new LayoutBinderMapper().getDataBinder(null, view, R.layout.activity_area_code);
      fail();
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains("activity_area_code"));
    }
  }
}

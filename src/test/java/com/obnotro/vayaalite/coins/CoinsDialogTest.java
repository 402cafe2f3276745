/*
 * Tests the coins dialog shown over MainActivity: the wallet balance and product list loaded from
 * the stub backend, a product tap that fails in billing, and a purchase update that the backend
 * verifies. setUp logs in a new visitor by posting login_register (login_type 7 with a device
 * seed) and stores the result in UserSession. It then starts MainActivity, shows the dialog, and
 * waits for four product rows and a non-empty wallet text. Each test compares the wallet TextView
 * with the coin count of the server's record for uid.
 */
package com.obnotro.vayaalite.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CoinsDialog;
import app.session.UserSession;
import app.socket.SocketManager;
import backend.BackendServer;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.obnotro.vayaalite.App;
import com.obnotro.vayaalite.Host;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.UserInfo;
import com.obnotro.vayaalite.views.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;

/** Coins: the wallet and products, an unpaid purchase, and a verified one. */
@RunWith(RobolectricTestRunner.class)
public class CoinsDialogTest {
  private BackendServer server;
  /**
   * Id of the visitor created in setUp, used to look up its server record.
   */
  private String uid;
  private CoinsDialog dialog;

  @Before
  public void setUp() throws Exception {
    server = Host.backend(0, 0);
    UserInfo me = RxHttp.postEncryptJson("/user/login_register").add("login_type", 7).add("p4", "seed-800007")
        .asResponse(UserInfo.class).blockingFirst();
    UserSession.getInstance().login(me);
    uid = me.getUid();
    FragmentActivity main = (FragmentActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    dialog = new CoinsDialog();
    dialog.show(main.getSupportFragmentManager(), "CoinsDialog");
    await(() -> dialog.getView() != null && products().getChildCount() == 4 && !wallet().getText().toString().isEmpty());
  }

  @After
  public void tearDown() {
    SocketManager.getInstance(Unit.INSTANCE).disconnect();
    server.stop();
  }

  @Test
  public void showsTheWalletAndTheProducts() {
    assertEquals(String.valueOf(server.user(uid).coins), wallet().getText().toString());
    String shown = Host.tree(products());
    // The dump is also the assertion message, so a failure shows what the rows rendered.
    assertTrue(shown, shown.contains("\"60\"") && shown.contains("\"$0.99\"") && shown.contains("\"2000\""));
  }

  @Test
  public void aTappedProductIsAnsweredUnpaidAndTheWalletStays() throws Exception {
    int coins = server.user(uid).coins;
    // The expected toast is purchase_failed formatted with BILLING_UNAVAILABLE. The tap ends
    // inside billing, and nothing reaches the server.
    products().getChildAt(0).performClick();
    Host.idle();
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.purchase_failed, BillingResponseCode.BILLING_UNAVAILABLE),
        ShadowToast.getTextOfLatestToast());
    assertEquals(coins, server.user(uid).coins);
    assertEquals(String.valueOf(coins), wallet().getText().toString());
  }

  @Test
  public void aPurchaseMarkedValidIsVerifiedAndRaisesTheWallet() throws Exception {
    int coins = server.user(uid).coins;
    // tok-60 is the same purchaseToken that the purchase JSON below carries.
    server.markPurchaseValid("tok-60");
    List<Purchase> bought = new ArrayList<>();
    // A purchase of coins_60 in state 0, not yet acknowledged, built from JSON with an empty
    // signature.
    bought.add(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"coins_60\",\"purchaseTime\":1700000000000,"
        + "\"purchaseState\":0,\"purchaseToken\":\"tok-60\",\"acknowledged\":false}", ""));
    App app = (App) RuntimeEnvironment.getApplication();
    // Delivers the purchase straight to the app's billing listener with response OK, so the verify
    // path runs without a real payment.
    app.getBillingClientLifecycle().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), bought);
    // For example, a wallet of 100 coins must show "160", and the server must have recorded a
    // verify request for coins_60.
    await(() -> wallet().getText().toString().equals(String.valueOf(coins + 60)));
    assertEquals(coins + 60, server.user(uid).coins);
    assertEquals("coins_60", server.lastRequest("/pay/google/verify").get("productId").getAsString());
  }

  private TextView wallet() {
    return dialog.requireView().findViewById(R.id.tvCoin);
  }

  private RecyclerView products() {
    return dialog.requireView().findViewById(R.id.coinsRecyclerView);
  }

  /**
   * Checks the condition first, so a condition that is already true returns at once. Otherwise it
   * calls Host.idle between checks and fails with "timed out" after 15 seconds of wall time.
   */
  private static void await(BooleanSupplier done) throws Exception {
    long end = System.currentTimeMillis() + 15000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Host.idle();
    }
  }
}

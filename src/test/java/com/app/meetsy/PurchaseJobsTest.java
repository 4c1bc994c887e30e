/*
 * Drives the app's purchase screens under Robolectric and checks what both the screen and the
 * account on the server end up with. Each test logs in an account through the inherited helpers.
 * It then reaches a screen either by following the Intent a click produced or through start, which
 * adds the isFrom extra. Next it feeds the billing client a purchase result with sendPurchases.
 * Outcomes are read from toasts, dialogs and started Intents, and from the profile JSON fetched
 * with the login token. The shared backend is switched per account with setPaid before a screen
 * starts, which changes how the owned case ends.
 */
package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.EnableLocationActivity;
import com.app.meetsy.views.activities.PurchaseCoinsActivity;
import com.app.meetsy.views.activities.UpgradePremiumActivity;
import com.app.meetsy.views.activities.VerificationPaymentActivity;
import com.app.meetsy.views.activities.WhyPremiumActivity;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Purchases and premium gates. Play Billing is the real client, which finds no
 * Play Store here and answers unpaid; only these tests hand its purchase listener a result, by the broadcast Play
 * sends (com.android.vending.billing.PURCHASES_UPDATED), which the client's own receiver passes on.
 */
public class PurchaseJobsTest extends BackendTest {
    /**
     * Play Billing response codes carried in the RESPONSE_CODE extra: 0 is success and 7 means the
     * item is already owned, which the tests use to make a screen check the account with the
     * server.
     */
    private static final int OK = 0;
    private static final int ITEM_ALREADY_OWNED = 7;

    @Test
    public void upgradeFromProfileShowsAnUnpaidUserThePlansAndWhyPremium() throws Exception {
        logIn("k1@example.com");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.llProfile).performClick();
        // The profile tab fills in asynchronously, so the premium button is awaited before it is
        // clicked.
        await(() -> dashboard.findViewById(R.id.btnGoPremium) != null);
        dashboard.findViewById(R.id.btnGoPremium).performClick();
        Intent upgrade = shadowOf(dashboard).getNextStartedActivity();
        // The upgrade screen learns its caller from the isFrom extra, which must be Profile on
        // this path.
        assertEquals("Profile", upgrade.getStringExtra("isFrom"));
        UpgradePremiumActivity screen = Robolectric.buildActivity(UpgradePremiumActivity.class, upgrade).setup().get();
        // For an unpaid account the already-subscribed panel ends up hidden, the plan list is
        // shown and the stored membership stays "0".
        await(() -> screen.findViewById(R.id.clAlreadySubscribed).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rvPremium).getVisibility());
        assertEquals("0", HelperPreferences.get(screen).getMembership());
        screen.findViewById(R.id.tvSubTitle).performClick();
        assertEquals(WhyPremiumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coinsFromThePillowTabAreRevalidatedWhenOwnedAndTheServerAnswersUnpaid() throws Exception {
        String token = logIn("k2@example.com");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.tvPillow).performClick();
        // The pillow tab plays a video first; firing its completion listener by hand ends the clip
        // at once so the coin button appears.
        shadowOf((VideoView) dashboard.findViewById(R.id.videoView)).getOnCompletionListener().onCompletion(null);
        await(() -> dashboard.findViewById(R.id.tvPurchaseCoins) != null);
        dashboard.findViewById(R.id.tvPurchaseCoins).performClick();
        Intent coins = shadowOf(dashboard).getNextStartedActivity();
        Robolectric.buildActivity(PurchaseCoinsActivity.class, coins).setup();
        // Owned with no purchase data, the screen has nothing local to check and asks the server,
        // which answers unpaid, so a toast appears and coinCount stays 0.
        sendPurchases(ITEM_ALREADY_OWNED, null);
        await(() -> "Purchase could not be verified".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", profile(token).get("coinCount").getAsString());
    }

    @Test
    public void verificationPaymentOwnedByAServerPaidAccountShowsSuccessAndGoesOn() throws Exception {
        logIn("k3@example.com");
        // First pass with an unpaid account gives a toast and no dialog; its controller is torn
        // down before the second screen starts so the two runs do not overlap.
        ActivityController<VerificationPaymentActivity> unpaid = start(VerificationPaymentActivity.class, "Verification");
        sendPurchases(ITEM_ALREADY_OWNED, null);
        await(() -> "Purchase could not be verified".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
        unpaid.pause().stop().destroy();

        // Once the server marks the account paid, the same owned response brings up the success
        // dialog, whose Continue leads to location setup tagged Verification Payment.
        backend.setPaid("k3@example.com", true);
        VerificationPaymentActivity screen = start(VerificationPaymentActivity.class, "Verification").get();
        sendPurchases(ITEM_ALREADY_OWNED, null);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnableLocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Verification Payment", next.getStringExtra("isFrom"));
    }

    @Test
    public void aPurchaseWithAnInvalidSignatureIsRefusedAndNothingIsValidated() throws Exception {
        String token = logIn("sig@example.com");
        backend.setPaid("sig@example.com", true);
        String leftTime = profile(token).get("leftTime").getAsString();
        // Each row pairs a purchase screen with the productId written into the purchase JSON, so
        // one loop covers the gold, coin and verification screens.
        Object[][] screens = {{UpgradePremiumActivity.class, "meetsy_gold"},
            {PurchaseCoinsActivity.class, "meetsy_coins_small"}, {VerificationPaymentActivity.class, "meetsy_verification"}};
        for (Object[] pair : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> screen = start((Class<? extends Activity>) pair[0], "Home");
            // Toasts are reset per screen so shownToastCount counts only the current screen's
            // toasts.
            ShadowToast.reset();
            // The purchase JSON is well formed, but it goes with the fixed signature that
            // sendPurchases attaches, which every screen must reject as an invalid purchase.
            sendPurchases(OK, "{\"orderId\":\"GPA.1\",\"packageName\":\"com.app.meetsy\",\"productId\":\"" + pair[1]
                    + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":false}");
            await(() -> "Error : Invalid Purchase".equals(ShadowToast.getTextOfLatestToast()));
            // Idling two more seconds lets any late toast or dialog surface, so the check of
            // exactly one toast and no showing dialog is meaningful.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            assertEquals(pair[0].toString(), 1, ShadowToast.shownToastCount());
            assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
            screen.pause().stop().destroy();
        }
        // Although the account is marked paid, leftTime is unchanged and coinCount stays 0,
        // showing that no screen went on to validate the refused purchase.
        JsonObject profile = profile(token);
        assertEquals(leftTime, profile.get("leftTime").getAsString());
        assertEquals("0", profile.get("coinCount").getAsString());
    }

    // ---- helpers ----

    private static <T extends Activity> ActivityController<T> start(Class<T> type, String isFrom) {
        // Runs the activity through setup and then idles the main looper two seconds so startup
        // work posted there has run; the controller is returned so callers can tear the screen
        // down.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("isFrom", isFrom);
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return screen;
    }

    /** Hands the billing client's listener a result as Play does: its PURCHASES_UPDATED broadcast. */
    private static void sendPurchases(int responseCode, String purchaseJson) {
        // The data and signature lists are parallel, one entry each, so they line up index by
        // index; with null JSON only the response code is sent.
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", responseCode);
        if (purchaseJson != null) {
            update.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of(purchaseJson)));
            update.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(List.of("c2lnbmVkIGJ5IG5vIG9uZQ==")));
        }
        RuntimeEnvironment.getApplication().sendBroadcast(update);
        // Idling runs the broadcast receiver and the purchase listener on the main looper, so
        // callers can assert straight after this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

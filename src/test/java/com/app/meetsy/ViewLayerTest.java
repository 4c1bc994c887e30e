package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.viewmodels.HomeViewModel;
import com.app.meetsy.viewmodels.LoginRegisterViewModel;
import com.app.meetsy.views.activities.CrushZoneActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.LoginActivity;
import com.app.meetsy.views.fragments.FeedFragment;
import com.app.meetsy.views.utils.CardSwipeCount;
import com.app.meetsy.views.utils.DateTimeUtils;
import com.app.todee.views.utils.Security;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.TimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Rules of the shared view layer the jobs rest on. */
public class ViewLayerTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final HelperPreferences prefs = HelperPreferences.get(app);

    @Test
    public void expiredSessionOnAScreenReturnsToLoginWithTheSavedLoginCleared() throws InterruptedException {
        prefs.saveBoolean("app.is_login", true);
        prefs.save_access_token("expired-access-token");
        prefs.save_refresh_token("expired-refresh-token");

        CrushZoneActivity screen = Robolectric.buildActivity(CrushZoneActivity.class).setup().get();
        await(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.getBoolean("app.is_login", false));
    }

    @Test
    public void purchaseSignatureMustVerifyWithTheLicenceKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair licence = generator.generateKeyPair();
        String key = Base64.getEncoder().encodeToString(licence.getPublic().getEncoded());
        String purchase = "{\"orderId\":\"GPA.1\",\"productId\":\"meetsy_gold\",\"purchaseToken\":\"abc\"}";
        String signature = sign(licence.getPrivate(), purchase);
        Security security = new Security();

        assertTrue(security.verifyPurchase(key, purchase, signature));
        assertFalse(security.verifyPurchase(key, purchase.replace("GPA.1", "GPA.2"), signature));
        assertFalse(security.verifyPurchase(key, purchase, sign(generator.generateKeyPair().getPrivate(), purchase)));
        assertFalse(security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", purchase, signature));
    }

    private static String sign(PrivateKey key, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(key);
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signer.sign());
    }

    @Test
    public void unpaidAccountWithoutSwipesGetsTheVerificationPopupAndAPaidOneSwipes() throws InterruptedException {
        String bobId = userId(NetworkLayerTest.logIn(backend, "bob@example.com"));
        NetworkLayerTest.logIn(backend, "ann@example.com");
        DiscoverJobsTest.swipe(backend, prefs.get_access_token(), bobId, com.app.meetsy.backend.MeetsyBackend.FREE_SWIPES_PER_DAY);

        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        Fragment home = dashboard.get().getSupportFragmentManager().getFragments().get(0);
        FeedFragment feed = (FeedFragment) home.getChildFragmentManager().getFragments().get(0);
        HomeViewModel swipes = new ViewModelProvider(feed).get(HomeViewModel.class);
        await(() -> new ViewModelProvider(home).get(LoginRegisterViewModel.class).onGetProfileSuccess().getValue() != null);

        feed.onLikeClick(bobId, "");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertNotNull(popup.findViewById(R.id.btnVerify));
        popup.dismiss();

        backend.setPaid("ann@example.com", true);
        dashboard.pause().resume();
        await(() -> CardSwipeCount.INSTANCE.getUserPaid().equals("1"));
        assertNull(swipes.onProfileActionSuccess().getValue());
        feed.onLikeClick(bobId, "");
        await(() -> swipes.onProfileActionSuccess().getValue() != null);
        assertEquals("Like", swipes.onProfileActionSuccess().getValue().getData().getActionResult().getLikes_status());
    }

    private static String userId(LoginRegisterViewModel viewModel) throws InterruptedException {
        viewModel.getProfile();
        await(() -> viewModel.onGetProfileSuccess().getValue() != null);
        return viewModel.onGetProfileSuccess().getValue().getData().getUser_id();
    }

    @Test
    public void serverTimesShowAsRelativeTimeOrLocalDateAndTime() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            long now = System.currentTimeMillis() / 1000;
            assertEquals("5 minutes ago", DateTimeUtils.INSTANCE.getTimeAgo(now - 300));
            assertEquals("2 hours ago", DateTimeUtils.INSTANCE.getTimeAgo(now - 7200));
            assertEquals("14 Nov 2023", DateTimeUtils.INSTANCE.getDateCurrentTimeZone(1700000000L));
            assertEquals("10:13 PM", DateTimeUtils.INSTANCE.getTimeCurrentTimeZone(1700000000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}

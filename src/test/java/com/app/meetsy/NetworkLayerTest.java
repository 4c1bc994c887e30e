/*
 * Drives the client's handling of an expired session against the test backend. Each test logs in,
 * has the backend reject the access token, and then works a view model or a screen so the app's
 * network layer meets the rejection. The checks read the shared HelperPreferences to see whether
 * tokens were replaced or cleared. They read LiveData or the next started activity to see what the
 * app did with the outcome.
 */
package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.viewmodels.ImageViewModel;
import com.app.meetsy.viewmodels.LoginRegisterViewModel;
import com.app.meetsy.views.activities.CrushZoneActivity;
import com.app.meetsy.views.activities.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The client's 401 refresh (AuthInterceptor/AuthManager) and the session expiry the screens rest on. */
public class NetworkLayerTest extends BackendTest {
    /**
     * Same preference store the app reads and writes, so a test can plant a bad refresh token and
     * inspect what the network layer saved afterwards.
     */
    private final HelperPreferences prefs = HelperPreferences.get(app());

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetriedWithTheNewOne() throws InterruptedException {
        String access = logIn("ann@example.com");
        String refresh = prefs.get_refresh_token();
        // Only the access token is expired here; the refresh token saved at login stays valid, so
        // the refresh should succeed and the profile call should be retried.
        backend.expireAccessToken(access);

        LoginRegisterViewModel viewModel = new LoginRegisterViewModel(app());
        viewModel.getProfile();
        await(() -> viewModel.onGetProfileSuccess().getValue() != null);
        assertEquals("ann@example.com", viewModel.onGetProfileSuccess().getValue().getData().getUser_email());
        // Both tokens must differ from the ones saved at login, which shows the refresh response
        // was stored and not only used for the retried call.
        assertNotEquals(access, prefs.get_access_token());
        assertNotEquals(refresh, prefs.get_refresh_token());
    }

    @Test
    public void failedRefreshOnAScreenReturnsToLoginWithTheSavedLoginCleared() throws InterruptedException {
        backend.expireAccessToken(logIn("ann@example.com"));
        // Overwriting the saved refresh token with one the backend does not know makes the refresh
        // itself fail, the case that ends the session.
        prefs.save_refresh_token("expired-refresh-token");

        CrushZoneActivity screen = Robolectric.buildActivity(CrushZoneActivity.class).setup().get();
        // Waiting on isFinishing avoids a fixed sleep; the screen closes itself once the refresh
        // has failed.
        await(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.getBoolean("app.is_login", false));
        assertNull(prefs.get_access_token());
    }

    @Test
    public void aTribeImageUploadEndsAnExpiredSessionAndABlimpUploadReportsALostConnection() throws Exception {
        backend.expireAccessToken(logIn("ann@example.com"));
        prefs.save_refresh_token("expired-refresh-token");
        ImageViewModel images = new ImageViewModel(app());
        images.uploadTribeImage(photo(), "tribe");
        await(() -> images.isSessionExpiredLiveData().getValue() != null);
        assertTrue(images.isSessionExpiredLiveData().getValue());

        // With the backend stopped, the second upload gets no response at all, so the view model
        // reports the no_internet message instead of an expired session.
        backend.stop();
        images.uploadBlimpsFile(photo(), "blimp", "image");
        await(() -> images.getRetrofitErrorMessageLiveData().getValue() != null);
        assertEquals(R.string.no_internet, (int) images.getRetrofitErrorMessageLiveData().getValue().getErrorResId());
    }
}

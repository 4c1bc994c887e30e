package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import com.app.meetsy.backend.MeetsyBackend;
import com.app.meetsy.repository.models.registration.Data;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.viewmodels.LoginRegisterViewModel;
import com.app.meetsy.views.activities.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The client's 401 refresh (AuthInterceptor/AuthManager) and how answers reach the view models' LiveData. */
public class NetworkLayerTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final HelperPreferences prefs = HelperPreferences.get(app);

    /** Signs up, verifies and logs in through LoginRegisterViewModel, saving the tokens as LoginActivity does. */
    static LoginRegisterViewModel logIn(MeetsyBackend backend, String email) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        LoginRegisterViewModel viewModel = new LoginRegisterViewModel(app);
        viewModel.onSignUp(email, "secret1");
        await(() -> backend.otpFor(email) != null);
        viewModel.verifyOtp(email, backend.otpFor(email));
        await(() -> viewModel.onVerifyOtpSuccess().getValue() != null);
        viewModel.login(email, "secret1");
        await(() -> viewModel.onLoginSuccess().getValue() != null);
        Data data = viewModel.onLoginSuccess().getValue().getData();
        HelperPreferences.get(app).save_access_token(data.getAccess_token());
        HelperPreferences.get(app).save_refresh_token(data.getRefresh_token());
        return viewModel;
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetriedWithTheNewOne() throws InterruptedException {
        LoginRegisterViewModel viewModel = logIn(backend, "ann@example.com");
        String access = prefs.get_access_token();
        String refresh = prefs.get_refresh_token();
        backend.expireAccessToken(access);

        viewModel.getProfile();
        await(() -> viewModel.onGetProfileSuccess().getValue() != null);
        assertEquals("ann@example.com", viewModel.onGetProfileSuccess().getValue().getData().getUser_email());
        assertNotNull(prefs.get_access_token());
        assertNotEquals(access, prefs.get_access_token());
        assertNotEquals(refresh, prefs.get_refresh_token());
    }

    @Test
    public void failedRefreshClearsTheSavedSessionAndReportsItExpired() throws InterruptedException {
        LoginRegisterViewModel viewModel = logIn(backend, "ann@example.com");
        prefs.saveBoolean("app.is_login", true);
        backend.expireAccessToken(prefs.get_access_token());
        prefs.save_refresh_token("expired-refresh-token");

        viewModel.getProfile();
        await(() -> viewModel.isSessionExpiredLiveData().getValue() != null);
        assertEquals(true, viewModel.isSessionExpiredLiveData().getValue());
        assertNull(prefs.get_access_token());
        assertFalse(prefs.getBoolean("app.is_login", false));
        assertNull(viewModel.onGetProfileSuccess().getValue());
    }

    @Test
    public void refusedLoginShowsTheServersMessage() throws InterruptedException {
        logIn(backend, "ann@example.com");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.<TextView>findViewById(R.id.etEmail).setText("ann@example.com");
        login.<TextView>findViewById(R.id.etPassword).setText("wrong-password");
        login.findViewById(R.id.btnLogin).performClick();

        LoginRegisterViewModel viewModel = new ViewModelProvider(login).get(LoginRegisterViewModel.class);
        await(() -> viewModel.onGetMessage().getValue() != null);
        assertEquals("Invalid email or password", viewModel.onGetMessage().getValue());
        assertEquals("Invalid email or password",
                ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tvSubTitle2).getText().toString());
    }
}

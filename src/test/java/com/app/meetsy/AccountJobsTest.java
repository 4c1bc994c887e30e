/*
 * Drives the app's account screens end to end under Robolectric against the test backend that
 * BackendTest starts fresh for each test. Each job test builds a real activity, types and taps as
 * a user would, waits for the next screen to start, then checks what the app saved in
 * HelperPreferences or what the backend now holds over REST. The later tests check the refusals
 * those jobs rely on: local validation, wrong OTPs, wrong passwords and routing by profile
 * progress.
 */
package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.views.activities.CompleteProfileActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.ForgotPasswordActivity;
import com.app.meetsy.views.activities.IdealMatchActivity;
import com.app.meetsy.views.activities.LoginActivity;
import com.app.meetsy.views.activities.ResetPasswordActivity;
import com.app.meetsy.views.activities.SignInActivity;
import com.app.meetsy.views.activities.VerifyActivity;
import com.app.meetsy.views.activities.WelcomeActivity;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs through the real screens against the backend stand-in. */
public class AccountJobsTest extends BackendTest {
    /**
     * Shared account email; backend.otpFor looks up the latest code the backend issued to it.
     */
    private static final String EMAIL = "ann@example.com";
    /** LoginActivity's request code for Google's sign-in activity. */
    private static final int GOOGLE_SIGN_IN = 34;

    // ---- jobs ----

    @Test
    public void introSlidesLeadToLogin() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(welcome, R.id.btnContinue);
        awaitStarted(LoginActivity.class);
    }

    @Test
    public void signUpThenVerifyWithResentOtpOpensCompleteProfileAndSendsPushToken() throws Exception {
        Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.etEmail, EMAIL);
        type(signIn, R.id.etPassword, "secret1");
        click(signIn, R.id.btnSignUp);
        // The verify screen is built from the very intent sign-up started, so it gets whatever
        // extras sign-up passed.
        Intent verifyIntent = awaitStarted(VerifyActivity.class);
        // Kept so the resend can be detected as a change in the issued code.
        String firstOtp = backend.otpFor(EMAIL);

        Activity verify = Robolectric.buildActivity(VerifyActivity.class, verifyIntent).setup().get();
        click(verify, R.id.tvResend);
        // The resend goes over the network, so the test polls until the backend holds a new code.
        await(() -> !firstOtp.equals(backend.otpFor(EMAIL)));
        type(verify, R.id.otpBox, backend.otpFor(EMAIL));
        click(verify, R.id.btnProceed);
        awaitStarted(CompleteProfileActivity.class);
        assertFalse(prefs().get_access_token().isEmpty());
        // the push token from Firebase Messaging is saved on the profile
        String token = prefs().get_access_token();
        // The stored profile is polled until user_device_token is non-empty, since it may be
        // filled only after the screen change.
        await(() -> !deviceToken(token).isEmpty());
    }

    @Test
    public void loginWithFinishedProfileOpensDashboardAndSavesLogin() throws Exception {
        // account() builds a full profile over REST with password secret1, which is why this login
        // reaches the dashboard.
        account(EMAIL, "Ann");
        logInOnScreen(EMAIL, "secret1");
        awaitStarted(DashboardActivity.class);
        // app.is_login is the same key BackendTest.logIn sets to mark a saved login.
        assertTrue(prefs().getBoolean("app.is_login", false));
        assertEquals(EMAIL, prefs().getUserEmail());
    }

    /**
     * Needs the PlayServicesTokens shadow and Play services' auth package instrumented, so
     * Robolectric can replace GoogleAuthUtil's static getToken.
     */
    @Test
    @Config(shadows = AccountJobsTest.PlayServicesTokens.class, instrumentedPackages = "com.google.android.gms.auth")
    public void googleLoginSendsIdTokenAndRoutesLikeLogin() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.llGoogleLogin);
        // the real Google client asks for its sign-in activity
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // what Google's sign-in activity hands back: the account with an ID token naming the user's email
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"1\",\"tokenId\":\"google-id-token:" + EMAIL
                + "\",\"email\":\"" + EMAIL + "\",\"expirationTime\":" + (System.currentTimeMillis() / 1000 + 3600)
                + ",\"obfuscatedIdentifier\":\"1\",\"grantedScopes\":[\"email\"]}");
        // Returns to LoginActivity, under request code 34, the built account and a success status,
        // as the sign-in activity would.
        shadowOf(login).callOnActivityResult(GOOGLE_SIGN_IN, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        // No account was made for EMAIL first, so the profile wizard is expected rather than the
        // dashboard.
        awaitStarted(CompleteProfileActivity.class);
        assertFalse(prefs().get_access_token().isEmpty());
    }

    @Test
    public void forgotPasswordThenResetWithOtpLetsTheNewPasswordLogIn() throws Exception {
        // verified() signs up and confirms the account over REST, so only the reset flow runs
        // through screens.
        verified(backend, EMAIL);
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.etEmail, EMAIL);
        click(forgot, R.id.btnSubmit);
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class, awaitStarted(ResetPasswordActivity.class)).setup().get();
        type(reset, R.id.otpBox, backend.otpFor(EMAIL));
        type(reset, R.id.etPassword, "newpass");
        type(reset, R.id.etConfirmPassword, "newpass");
        click(reset, R.id.btnSubmit);
        awaitStarted(LoginActivity.class);
        // The new password is checked straight over REST; status 1 is the accepted login.
        assertEquals(1, serverCall("POST", "api/core/login/v1", null, "{\"user_email\":\"" + EMAIL + "\",\"user_password\":\"newpass\"}").get("status").getAsInt());
    }

    @Test
    public void logoutFromProfileClearsTheSessionAndTheDeviceToken() throws Exception {
        // logIn makes the full account if needed and writes the session into preferences, so the
        // dashboard opens logged in.
        String token = logIn(EMAIL);
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waiting for a registered token first makes the final empty-string check meaningful.
        await(() -> !deviceToken(token).isEmpty()); // the Home tab registered the push token
        click(dashboard, R.id.llProfile);
        click(dashboard, R.id.llLogout);
        click(ShadowDialog.getLatestDialog(), R.id.tvLogout);
        awaitStarted(LoginActivity.class);
        assertFalse(prefs().getBoolean("app.is_login", false));
        // deviceToken gives an empty string both for a cleared field and for a missing one.
        assertEquals("", deviceToken(token));
    }

    @Test
    public void deleteAccountFromProfileRemovesItAndClearsTheSession() throws Exception {
        logIn(EMAIL);
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(dashboard, R.id.llProfile);
        click(dashboard, R.id.tvDeleteAccount);
        click(ShadowDialog.getLatestDialog(), R.id.btnDelete);
        awaitStarted(LoginActivity.class);
        assertFalse(prefs().getBoolean("app.is_login", false));
        // A REST login after deletion answers Account not found, so the backend no longer has the
        // user.
        assertEquals("Account not found", serverCall("POST", "api/core/login/v1", null,
                "{\"user_email\":\"" + EMAIL + "\",\"user_password\":\"secret1\"}").get("message").getAsString());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void signUpRefusesMalformedEmailAndShortPasswordBeforeAnyRequest() throws Exception {
        Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // ann@ lacks a domain while secret1 is long enough, so only the email check can fail.
        type(signIn, R.id.etEmail, "ann@");
        type(signIn, R.id.etPassword, "secret1");
        click(signIn, R.id.btnSignUp);
        assertEquals(signIn.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        type(signIn, R.id.etEmail, EMAIL);
        // Now the email is valid and only the three-character password can fail.
        type(signIn, R.id.etPassword, "abc");
        click(signIn, R.id.btnSignUp);
        assertEquals(signIn.getString(R.string.min_pass_validation), ShadowToast.getTextOfLatestToast());
        // No OTP was ever issued for EMAIL, so neither attempt reached the signup endpoint.
        assertNull(backend.otpFor(EMAIL));
    }

    @Test
    public void wrongOtpIsRefusedOnVerify() throws Exception {
        // Signed up over REST but not verified, so the verify screen can be opened directly with
        // an email extra.
        serverCall("POST", "api/core/signup", null, "{\"user_email\":\"" + EMAIL + "\",\"user_password\":\"secret1\"}");
        Activity verify = Robolectric.buildActivity(VerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class).putExtra("email", EMAIL)).setup().get();
        // Always differs from the real code: 2222 when the issued code is 1111, otherwise 1111.
        type(verify, R.id.otpBox, backend.otpFor(EMAIL).equals("1111") ? "2222" : "1111");
        click(verify, R.id.btnProceed);
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void loginAnswersWrongPasswordSendsUnverifiedToVerifyAndRoutesToFirstUnfinishedStep() throws Exception {
        // bob stays unverified, so his login below is expected to open VerifyActivity.
        serverCall("POST", "api/core/signup", null, "{\"user_email\":\"bob@example.com\",\"user_password\":\"secret1\"}");
        String token = verified(backend, EMAIL);
        // Ann gets only a profile image and a name, a partial profile whose login is expected to
        // open IdealMatchActivity.
        serverCall("POST", "api/core/add/files", token, upload("profile_image", "a.jpg"));
        serverCall("PATCH", "api/core/user/update/profile", token, "{\"user_name\":\"Ann\"}");

        Activity login = logInOnScreen(EMAIL, "wrong1");
        // A wrong password is answered with a dialog, so the test waits until one is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Invalid email or password", text(ShadowDialog.getLatestDialog(), R.id.tvSubTitle2));
        assertNull(shadowOf(login).getNextStartedActivity());

        logInOnScreen("bob@example.com", "secret1");
        awaitStarted(VerifyActivity.class);
        logInOnScreen(EMAIL, "secret1");
        awaitStarted(IdealMatchActivity.class);
    }

    @Test
    public void resetRefusesMismatchedPasswordsAndAWrongOtp() throws Exception {
        verified(backend, EMAIL);
        // Requests the reset OTP over REST so the reset screen can be opened directly.
        serverCall("PATCH", "api/core/forgot/password/v1", null, "{\"user_email\":\"" + EMAIL + "\"}");
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class).putExtra("email", EMAIL)).setup().get();
        type(reset, R.id.otpBox, backend.otpFor(EMAIL));
        type(reset, R.id.etPassword, "newpass");
        type(reset, R.id.etConfirmPassword, "other1");
        click(reset, R.id.btnSubmit);
        // Checked right after the click, since the mismatch toast comes without waiting on the
        // backend.
        assertEquals(reset.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        // Passwords now match and the OTP is wrong, leaving the code as the only fault for the
        // backend to reject.
        type(reset, R.id.otpBox, backend.otpFor(EMAIL).equals("1111") ? "2222" : "1111");
        type(reset, R.id.etConfirmPassword, "newpass");
        click(reset, R.id.btnSubmit);
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(reset).getNextStartedActivity());
    }

    // ---- helpers ----

    /** Play services' token service, which this machine lacks: answers an OAuth token for the signed-in account. */
    @Implements(value = GoogleAuthUtil.class, isInAndroidSdk = false)
    public static class PlayServicesTokens {
        /**
         * Robolectric calls this instead of GoogleAuthUtil.getToken, building the token from the
         * account name without Play services.
         */
        @Implementation
        protected static String getToken(Context context, Account account, String scope, Bundle extras) {
            return "oauth-token-for:" + account.name;
        }
    }

    private static HelperPreferences prefs() {
        return HelperPreferences.get(RuntimeEnvironment.getApplication());
    }

    private String deviceToken(String accessToken) {
        JsonObject profile = profile(accessToken);
        return profile.has("user_device_token") ? profile.get("user_device_token").getAsString() : "";
    }
}

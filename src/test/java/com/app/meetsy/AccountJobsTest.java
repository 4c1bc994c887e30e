package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.views.activities.CompleteProfileActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.ForgotPasswordActivity;
import com.app.meetsy.views.activities.IdealMatchActivity;
import com.app.meetsy.views.activities.LoginActivity;
import com.app.meetsy.views.activities.ResetPasswordActivity;
import com.app.meetsy.views.activities.SignInActivity;
import com.app.meetsy.views.activities.SplashActivity;
import com.app.meetsy.views.activities.VerifyActivity;
import com.app.meetsy.views.activities.WelcomeActivity;
import com.app.meetsy.views.dialgofragments.UpdateAppDialogFragment;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs A1–A9 (shared/notes/jobs.md) through the real screens against the backend stand-in. */
public class AccountJobsTest extends BackendTest {
    private static final String EMAIL = "ann@example.com";
    /** LoginActivity's request code for Google's sign-in activity. */
    private static final int GOOGLE_SIGN_IN = 34;

    /** Each test has a new Application; process-wide singletons made for an earlier test's one must go (BackendTest's job). */
    // ---- jobs ----

    @Test
    public void introSlidesLeadToLogin() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(welcome, R.id.btnContinue);
        assertNextIs(welcome, LoginActivity.class);
    }

    @Test
    public void signUpThenVerifyWithResentOtpOpensCompleteProfileAndSendsPushToken() throws Exception {
        Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.etEmail, EMAIL);
        type(signIn, R.id.etPassword, "secret1");
        click(signIn, R.id.btnSignUp);
        Intent verifyIntent = next(signIn, VerifyActivity.class);
        String firstOtp = backend.otpFor(EMAIL);

        Activity verify = Robolectric.buildActivity(VerifyActivity.class, verifyIntent).setup().get();
        click(verify, R.id.tvResend);
        await(() -> !firstOtp.equals(backend.otpFor(EMAIL)));
        typeOtp(verify, backend.otpFor(EMAIL));
        click(verify, R.id.btnProceed);
        assertNextIs(verify, CompleteProfileActivity.class);
        assertFalse(prefs().get_access_token().isEmpty());
        // A9: the push token from Firebase Messaging is saved on the profile
        String token = prefs().get_access_token();
        await(() -> !deviceToken(token).isEmpty());
    }

    @Test
    public void loginWithFinishedProfileOpensDashboardAndSavesLogin() throws Exception {
        finishedAccount(EMAIL, "secret1");
        Activity login = login(EMAIL, "secret1");
        assertNextIs(login, DashboardActivity.class);
        assertTrue(prefs().getBoolean("app.is_login", false));
        assertEquals(EMAIL, prefs().getUserEmail());
    }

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
        shadowOf(login).callOnActivityResult(GOOGLE_SIGN_IN, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        assertNextIs(login, CompleteProfileActivity.class);
        assertFalse(prefs().get_access_token().isEmpty());
    }

    @Test
    public void forgotPasswordThenResetWithOtpLetsTheNewPasswordLogIn() throws Exception {
        verifiedAccount(EMAIL, "secret1");
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.etEmail, EMAIL);
        click(forgot, R.id.btnSubmit);
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next(forgot, ResetPasswordActivity.class)).setup().get();
        typeOtp(reset, backend.otpFor(EMAIL));
        type(reset, R.id.etPassword, "newpass");
        type(reset, R.id.etConfirmPassword, "newpass");
        click(reset, R.id.btnSubmit);
        assertNextIs(reset, LoginActivity.class);
        assertEquals(1, serverCall("POST", "api/core/login/v1", null, "{\"user_email\":\"" + EMAIL + "\",\"user_password\":\"newpass\"}").get("status").getAsInt());
    }

    @Test
    public void logoutFromProfileClearsTheSessionAndTheDeviceToken() throws Exception {
        String token = loggedIn(finishedAccount(EMAIL, "secret1"));
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        await(() -> !deviceToken(token).isEmpty()); // A9: the Home tab registered the push token
        click(dashboard, R.id.llProfile);
        click(dashboard, R.id.llLogout);
        dialogClick(R.id.tvLogout);
        assertNextIs(dashboard, LoginActivity.class);
        assertFalse(prefs().getBoolean("app.is_login", false));
        assertEquals("", deviceToken(token));
    }

    @Test
    public void deleteAccountFromProfileRemovesItAndClearsTheSession() throws Exception {
        loggedIn(finishedAccount(EMAIL, "secret1"));
        Activity dashboard = profileTab();
        click(dashboard, R.id.tvDeleteAccount);
        dialogClick(R.id.btnDelete);
        assertNextIs(dashboard, LoginActivity.class);
        assertFalse(prefs().getBoolean("app.is_login", false));
        assertEquals("Account not found", serverCall("POST", "api/core/login/v1", null,
                "{\"user_email\":\"" + EMAIL + "\",\"user_password\":\"secret1\"}").get("message").getAsString());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void signUpRefusesMalformedEmailAndShortPasswordBeforeAnyRequest() throws Exception {
        Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.etEmail, "ann@");
        type(signIn, R.id.etPassword, "secret1");
        click(signIn, R.id.btnSignUp);
        assertEquals(signIn.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        type(signIn, R.id.etEmail, EMAIL);
        type(signIn, R.id.etPassword, "abc");
        click(signIn, R.id.btnSignUp);
        assertEquals(signIn.getString(R.string.min_pass_validation), ShadowToast.getTextOfLatestToast());
        assertNull(backend.otpFor(EMAIL));
    }

    @Test
    public void wrongOtpIsRefusedOnVerify() throws Exception {
        serverCall("POST", "api/core/signup", null, "{\"user_email\":\"" + EMAIL + "\",\"user_password\":\"secret1\"}");
        Activity verify = Robolectric.buildActivity(VerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class).putExtra("email", EMAIL)).setup().get();
        typeOtp(verify, backend.otpFor(EMAIL).equals("1111") ? "2222" : "1111");
        click(verify, R.id.btnProceed);
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void loginAnswersWrongPasswordSendsUnverifiedToVerifyAndRoutesToFirstUnfinishedStep() throws Exception {
        serverCall("POST", "api/core/signup", null, "{\"user_email\":\"bob@example.com\",\"user_password\":\"secret1\"}");
        String token = verifiedAccount(EMAIL, "secret1");
        upload(token, "profile_image");
        serverCall("PATCH", "api/core/user/update/profile", token, "{\"user_name\":\"Ann\"}");

        Activity login = login(EMAIL, "wrong1");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Invalid email or password", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvSubTitle2)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        assertNextIs(login("bob@example.com", "secret1"), VerifyActivity.class);
        assertNextIs(login(EMAIL, "secret1"), IdealMatchActivity.class);
    }

    @Test
    public void resetRefusesMismatchedPasswordsAndAWrongOtp() throws Exception {
        verifiedAccount(EMAIL, "secret1");
        serverCall("PATCH", "api/core/forgot/password/v1", null, "{\"user_email\":\"" + EMAIL + "\"}");
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class).putExtra("email", EMAIL)).setup().get();
        typeOtp(reset, backend.otpFor(EMAIL));
        type(reset, R.id.etPassword, "newpass");
        type(reset, R.id.etConfirmPassword, "other1");
        click(reset, R.id.btnSubmit);
        assertEquals(reset.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        typeOtp(reset, backend.otpFor(EMAIL).equals("1111") ? "2222" : "1111");
        type(reset, R.id.etConfirmPassword, "newpass");
        click(reset, R.id.btnSubmit);
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(reset).getNextStartedActivity());
    }

    @Test
    public void splashOpensDashboardWhenALoginIsSaved() throws Exception {
        prefs().saveBoolean("app.is_login", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNextIs(splash, DashboardActivity.class);
    }

    @Test
    public void loginOffersTheUpdateWhenTheTermsListNamesANewerAndroidVersion() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.app.meetsy").versionName = "0.9";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UpdateAppDialogFragment));
    }

    // ---- helpers ----

    /** Play services' token service, which this machine lacks: answers an OAuth token for the signed-in account. */
    @Implements(value = GoogleAuthUtil.class, isInAndroidSdk = false)
    public static class PlayServicesTokens {
        @Implementation
        protected static String getToken(Context context, Account account, String scope, Bundle extras) {
            return "oauth-token-for:" + account.name;
        }
    }

    private static HelperPreferences prefs() {
        return HelperPreferences.get(RuntimeEnvironment.getApplication());
    }

    private Activity login(String email, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
        return login;
    }

    private Activity profileTab() throws Exception {
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(dashboard, R.id.llProfile);
        return dashboard;
    }

    private static String loggedIn(String token) {
        prefs().save_access_token(token);
        prefs().saveBoolean("app.is_login", true);
        return token;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void typeOtp(Activity activity, String otp) {
        ((TextView) ((ViewGroup) activity.findViewById(R.id.otpBox)).getChildAt(0)).setText(otp);
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dialogClick(int id) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity, Class<? extends Activity> expected) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertNextIs(Activity activity, Class<? extends Activity> expected) throws InterruptedException {
        next(activity, expected);
    }

    /** A signed-up, verified account; returns its access token. */
    private String verifiedAccount(String email, String password) throws Exception {
        serverCall("POST", "api/core/signup", null, "{\"user_email\":\"" + email + "\",\"user_password\":\"" + password + "\"}");
        return serverCall("PATCH", "api/core/verifyotp", null, "{\"user_email\":\"" + email + "\",\"user_otp\":\"" + backend.otpFor(email) + "\"}")
                .getAsJsonObject("data").get("access_token").getAsString();
    }

    /** A verified account with every profile step done (as the wizard leaves it); returns its access token. */
    private String finishedAccount(String email, String password) throws Exception {
        String token = verifiedAccount(email, password);
        upload(token, "profile_image");
        for (int i = 0; i < 4; i++) upload(token, "best_pics");
        upload(token, "verification");
        serverCall("PATCH", "api/core/user/update/profile", token, "{\"user_name\":\"Ann\",\"user_looking_for\":\"Men\",\"interest_ids\":[\"31\"],"
                + "\"user_occupation\":\"Pilot\",\"user_alcoholic_preference\":\"No\",\"user_smoking_preference\":\"No\",\"user_children\":\"No\","
                + "\"user_love_life\":\"Single\",\"user_school\":\"MIT\",\"user_story\":\"Hi\",\"user_lat\":\"52.5\",\"user_lng\":\"13.4\"}");
        return token;
    }

    private String deviceToken(String accessToken) {
        try {
            JsonObject profile = serverCall("GET", "api/v2/core/user/info", accessToken, null).getAsJsonObject("data");
            return profile.has("user_device_token") ? profile.get("user_device_token").getAsString() : "";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void upload(String token, String field) throws Exception {
        String body = "--b\r\nContent-Disposition: form-data; name=\"field\"\r\n\r\n" + field
                + "\r\n--b\r\nContent-Disposition: form-data; name=\"image\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\njpg\r\n--b--\r\n";
        serverSend("POST", "api/core/add/files", token, "multipart/form-data; boundary=b", body);
    }

}

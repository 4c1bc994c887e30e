/*
 * Drives the settings rows on the Profile tab of a logged-in Dashboard and checks what each click
 * produces: a trimmed query saved by the backend, mail, browser, share and Play Store intents, an
 * update prompt when the installed versionName is older than the server's, and an analytics event
 * on login. Most tests go through clickOnProfile, which builds one Dashboard per test on first
 * use, drains intents from its startup, then clicks a view and returns the intent that click
 * started.
 */
package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.app.meetsy.views.activities.ContactUsActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.LoginActivity;
import com.app.meetsy.views.activities.RateActivity;
import com.app.meetsy.views.dialgofragments.UpdateAppDialogFragment;
import com.app.meetsy.views.fragments.ProfileFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsJobsTest extends BackendTest {
    private static final String PLAY_URL = "https://play.google.com/store/apps/details?id=com.app.meetsy&hl=en_IN";
    private static final String EMAIL = "ann@example.com";
    /**
     * Null at the start of every test, since JUnit builds a new test instance per method, so each
     * test gets its own Dashboard from its first clickOnProfile call.
     */
    private DashboardActivity dashboard;

    @Test
    public void contactFormKeepsTheQueryAndRefusesAnEmptyOne() throws Exception {
        Intent next = clickOnProfile(R.id.tvHelp);
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, next).setup().get();
        contact.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please type message", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.etMessage)).setText("  The app froze  ");
        contact.findViewById(R.id.btnSubmit).performClick();
        await(() -> "Query added successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The query was typed with surrounding spaces but must be stored without them, and the
        // one-element list also shows the refused empty submit stored nothing.
        assertEquals(List.of("The app froze"), backend.contactMessages(EMAIL));
    }

    @Test
    public void emailSupportOpensTheMailAppWithTheAddress() throws Exception {
        // The Email row starts a wrapper intent that carries the mail intent under EXTRA_INTENT,
        // so it is unwrapped before the checks.
        Intent mail = clickOnProfile(R.id.tvContact).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // ACTION_SENDTO with bare mailto: data targets mail apps; the recipient travels in
        // EXTRA_EMAIL instead of the Uri.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@dating.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Contact Us", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void legalLinksOpenInTheBrowser() throws Exception {
        assertEquals("https://api.dating.example/legal/terms", clickOnProfile(R.id.tvTerms).getDataString());
        assertEquals("https://api.dating.example/privacy/policy", clickOnProfile(R.id.tvPrivacy).getDataString());
        Intent safety = clickOnProfile(R.id.tvUserSafety);
        assertEquals(Intent.ACTION_VIEW, safety.getAction());
        assertEquals("https://api.dating.example/user/safety", safety.getDataString());
    }

    @Test
    public void rateOpensThePlayStoreAndShareSendsItsLink() throws Exception {
        Intent share = clickOnProfile(R.id.tvShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(PLAY_URL, share.getStringExtra(Intent.EXTRA_TEXT));
        // The Rate row opens RateActivity, whose button starts the store intent from that screen,
        // so the next started intent is read from its shadow, not the Dashboard's.
        RateActivity rate = Robolectric.buildActivity(RateActivity.class, clickOnProfile(R.id.tvRate)).setup().get();
        rate.findViewById(R.id.btnRate).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(PLAY_URL, store.getDataString());
    }

    /** The server's version (terms "android", profile "androidv": "1.0") is compared as a string with versionName. */
    @Test
    public void homeAsksToUpdateOnlyAnOlderApp() throws Exception {
        logIn(EMAIL);
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        await(() -> controller.get().findViewById(R.id.llNotificationCount).isShown());
        assertNull(ShadowDialog.getLatestDialog());
        // Compared as strings, 0.9 sorts before the server's 1.0, so the app now counts as older.
        setVersionName("0.9");
        // A fresh Dashboard is built after the change so that its startup reads the lowered
        // versionName.
        DashboardActivity older = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("New version alert", ((TextView) prompt.findViewById(R.id.tvTitle)).getText().toString());
        prompt.findViewById(R.id.btnUpdateNow).performClick();
        assertEquals(PLAY_URL, shadowOf(older).getNextStartedActivity().getDataString());
    }

    @Test
    public void loginAsksToUpdateOnlyAnOlderApp() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // The update dialog is looked up by an empty tag, the same tag under which the later wait
        // expects an UpdateAppDialogFragment.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(""));
        setVersionName("0.9");
        // Pausing and resuming the same activity, instead of rebuilding it, is expected to run the
        // version check again and add the dialog.
        controller.pause().resume();
        await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("") instanceof UpdateAppDialogFragment);
    }

    /** Firebase Analytics can't collect here (no Play services): the shadow records the events the app logs. */
    @Test
    @Config(shadows = ShadowAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
    public void loginLogsItsAnalyticsEvent() throws Exception {
        logIn(EMAIL);
        logInOnScreen(EMAIL, "secret1");
        await(() -> ShadowAnalytics.events.contains("login_page: Login Success"));
    }

    @Implements(FirebaseAnalytics.class)
    public static class ShadowAnalytics {
        /**
         * Static and never cleared in this class, so checks look for an entry with contains rather
         * than comparing the whole list.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            events.add(name + ": " + params.getString("action"));
        }
    }

    /** Opens the Profile tab of a logged-in user's Dashboard (once) and clicks the view: the intent the app sends. */
    private Intent clickOnProfile(int id) throws Exception {
        if (dashboard == null) {
            logIn(EMAIL);
            dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            dashboard.findViewById(R.id.llProfile).performClick();
            await(() -> tab(dashboard) instanceof ProfileFragment && tab(dashboard).isResumed());
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            // getNextStartedActivity removes the intent it returns, so looping until null empties
            // the queue.
            while (shadowOf(dashboard).getNextStartedActivity() != null) {
                // only the clicks' intents count
            }
        }
        tab(dashboard).requireView().findViewById(id).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static void setVersionName(String versionName) {
        // getInternalMutablePackageInfo returns the stored PackageInfo, so later PackageManager
        // lookups in this test see the new versionName.
        String app = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionName = versionName;
    }
}

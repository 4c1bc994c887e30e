/*
 * Robolectric tests that drive the Dashboard, and screens reached without it, against the server
 * that the BackendTest helpers call. In each test, accounts and their relations are set up through
 * serverCall, an activity is built, and the main looper is idled or polled with await. The test
 * then asserts on the intent that was started, the tab that is shown, or the text in a row. The
 * check helper carries the notification test. It builds a Dashboard from a set of extras and
 * treats an expected Fragment class as a tab switch and any other class as a started activity.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.meetsy.views.activities.AudioCallActivity;
import com.app.meetsy.views.activities.BlimpActivity;
import com.app.meetsy.views.activities.ChatActivity;
import com.app.meetsy.views.activities.CongratulationActivity;
import com.app.meetsy.views.activities.CrushZoneActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.NewTribeChatActivity;
import com.app.meetsy.views.activities.ProfileReviewActivity;
import com.app.meetsy.views.activities.SplashActivity;
import com.app.meetsy.views.activities.UserMoreDetailActivity;
import com.app.meetsy.views.activities.VideoCallActivity;
import com.app.meetsy.views.activities.WhyNeededActivity;
import com.app.meetsy.views.activities.YourLikeActivity;
import com.app.meetsy.views.activities.YourRequestActivity;
import com.app.meetsy.views.fragments.HomeFragment;
import com.app.meetsy.views.fragments.MatchFragment;
import com.app.meetsy.views.fragments.MessageFragment;
import com.app.meetsy.views.fragments.TribeFragment;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DashboardTest extends BackendTest {

    @Test
    public void splashWithASavedLoginLandsOnTheDashboard() throws Exception {
        // Saves a login before the splash is built, so the splash has a saved login to find when
        // it starts.
        logIn("splash@example.com");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper by three seconds runs the splash's delayed work before the
        // next started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabShowsTheLoggedInUsersDataFromTheServer() throws Exception {
        String bob = account("bob@example.com", "Bob Brown");
        String me = logIn("tabs@example.com");
        // Matching me with Bob gives the Matches tab its one expected row, "Bob, 30".
        match(me, bob);
        String cat = account("cat@example.com", "Cat Cole");
        serverCall("POST", "api/project/user/send/request", cat, "{\"other_user\":\"" + userId(me) + "\",\"message\":\"Hi\"}");
        serverCall("PATCH", "api/project/user/request/action", me, "{\"other_user\":\"" + userId(cat) + "\",\"action\":\"Accepted\"}");
        serverCall("POST", "api/project/user/add/tribe", bob, "{\"tribe_title\":\"Hikers\",\"tribe_auto_join\":\"1\"}");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Holds the tab clicks until the notification badge is visible.
        await(() -> dashboard.findViewById(R.id.llNotificationCount).getVisibility() == View.VISIBLE);
        // Each row holds the tab button, the list it shows, the text view read in that list's
        // first row, and the text expected there.
        Object[][] tabs = {{R.id.llMatches, R.id.rvMatch, R.id.tvName, "Bob, 30"}, {R.id.llTribe, R.id.rvTribe, R.id.tvTitle, "Hikers"},
            {R.id.llInbox, R.id.rvMessage, R.id.tvName, "Cat Cole"}, {R.id.llHome, R.id.csvFeed, R.id.tvName, "Cat, 30"}};
        for (Object[] tab : tabs) {
            click(dashboard, (Integer) tab[0]);
            // The list view exists only once the clicked tab's fragment is attached, so it is
            // looked up after this wait and not before.
            await(() -> dashboard.findViewById((Integer) tab[1]) != null);
            RecyclerView list = dashboard.findViewById((Integer) tab[1]);
            // Rows load asynchronously, so this polls until the adapter has an item and the first
            // row's text matches, rather than asserting once.
            await(() -> list.getAdapter().getItemCount() > 0 && tab[3].equals(text(row(list, 0), (Integer) tab[2])));
        }
        click(dashboard, R.id.llProfile);
        // The expected badge text is read from my profile on the server rather than fixed, so it
        // follows whatever the setup above produced.
        String unread = profile(me).get("notificationCount").getAsString();
        await(() -> dashboard.findViewById(R.id.tvNotificationCount) != null && text(dashboard, R.id.tvNotificationCount).equals(unread));
    }

    @Test
    public void screensNothingStartsShowTheirDataWhenStartedByIntent() throws Exception {
        String bob = account("bob@example.com", "Bob");
        logIn("unreached@example.com");
        // The other user's id goes in the "otherUserId" extra, the same key that the feed and the
        // favourite screens use when they open a profile.
        Activity more = start(new Intent(app(), UserMoreDetailActivity.class).putExtra("otherUserId", userId(bob)));
        await(() -> text(more, R.id.tvName).equals("Bob"));
        assertEquals("Hello, I am Bob.", text(more, R.id.tvAbout2));
        Activity why = start(new Intent(app(), WhyNeededActivity.class));
        // The title sits inside the included header view, so tvTitle is looked up within
        // R.id.header.
        assertEquals(why.getString(R.string.why_profile_verification), text(why.findViewById(R.id.header), R.id.tvTitle));
        start(new Intent(app(), ProfileReviewActivity.class));
        // Pressing Continue in the dialog that ProfileReviewActivity shows is expected to start
        // CongratulationActivity.
        click(ShadowDialog.getLatestDialog(), R.id.btnContinue);
        awaitStarted(CongratulationActivity.class);
    }

    @Test
    public void notificationExtrasReachTheirScreens() throws Exception {
        logIn("links@example.com");
        // Each row holds a notificationType, the expected screen and, for activities, an extra key
        // with its value. The four two-entry rows name Dashboard tabs.
        Object[][] links = {
            {"Flirt", YourLikeActivity.class, "isFrom", "Flirt"}, {"Blimp Status", BlimpActivity.class, null, null},
            {"Tribe Message", NewTribeChatActivity.class, "tribeId", "7"}, {"Tribe request", YourRequestActivity.class, null, null},
            {"Add fav", YourLikeActivity.class, "isFrom", "Favourites"}, {"Profile like", CrushZoneActivity.class, "isFrom", "Like"},
            {"Profile view", CrushZoneActivity.class, "isFrom", "Profile"}, {"Blimp like", YourLikeActivity.class, "isFrom", "Blimp"},
            {"Tribe Accepted", TribeFragment.class}, {"Profile matched", MatchFragment.class}, {"Request", MessageFragment.class},
            {"Pillow Active", HomeFragment.class},
        };
        for (Object[] link : links) {
            // notificationId is "7" for every row, which is why the Tribe Message row expects
            // tribeId "7".
            Intent extras = new Intent().putExtra("notificationType", (String) link[0]).putExtra("notificationId", "7");
            // The two-entry tab rows have no key or value, so null is passed for both.
            check(extras, (Class<?>) link[1], link.length > 2 ? (String) link[2] : null, link.length > 2 ? (String) link[3] : null);
        }
        // Incoming calls and chat notifications are routed by isFrom, callType and threadId
        // instead of notificationType, and threadId must be passed through.
        check(new Intent().putExtra("isFrom", "Incoming").putExtra("callType", "video").putExtra("threadId", "5"),
                VideoCallActivity.class, "threadId", "5");
        check(new Intent().putExtra("isFrom", "Incoming").putExtra("callType", "audio").putExtra("threadId", "5"),
                AudioCallActivity.class, "threadId", "5");
        check(new Intent().putExtra("isFrom", "Chat Notification").putExtra("threadId", "9"), ChatActivity.class, "threadId", "9");
    }

    /** Starts the Dashboard with the extras and checks the screen it opens (an activity with the extra, or a tab). */
    private static void check(Intent extras, Class<?> screen, String key, String value) {
        // The extras are copied onto an explicit Dashboard intent, so each call builds a fresh
        // Dashboard that sees only these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtras(extras);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        // Idles 400 ms of main-looper time so that any routing posted with a delay has run before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        if (Fragment.class.isAssignableFrom(screen)) {
            // The extras' string is the assertion message, so a failing row names itself. A tab
            // switch must start no activity at all.
            assertNull(extras.toString(), next);
            assertTrue(extras.toString(), screen.isInstance(tab(dashboard)));
        } else {
            assertEquals(extras.toString(), screen.getName(), next.getComponent().getClassName());
            if (key != null) {
                assertEquals(value, next.getStringExtra(key));
            }
        }
    }
}

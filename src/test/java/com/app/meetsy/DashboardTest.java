package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.app.meetsy.backend.MeetsyBackend;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.views.activities.AddPillowPictureActivity;
import com.app.meetsy.views.activities.AudioCallActivity;
import com.app.meetsy.views.activities.BlimpActivity;
import com.app.meetsy.views.activities.ChatActivity;
import com.app.meetsy.views.activities.CrushZoneActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.NewTribeChatActivity;
import com.app.meetsy.views.activities.ProfileReviewActivity;
import com.app.meetsy.views.activities.ShareDatingHistoryActivity;
import com.app.meetsy.views.activities.SplashActivity;
import com.app.meetsy.views.activities.UserMoreDetailActivity;
import com.app.meetsy.views.activities.VideoCallActivity;
import com.app.meetsy.views.activities.WhyNeededActivity;
import com.app.meetsy.views.activities.YourLikeActivity;
import com.app.meetsy.views.activities.YourRequestActivity;
import com.app.meetsy.views.fragments.HomeFragment;
import com.app.meetsy.views.fragments.MatchFragment;
import com.app.meetsy.views.fragments.MessageFragment;
import com.app.meetsy.views.fragments.ProfileFragment;
import com.app.meetsy.views.fragments.TribeFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DashboardTest extends BackendTest {

    @Test
    public void splashWithASavedLoginLandsOnTheDashboard() throws Exception {
        logIn(backend, "splash@example.com");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabOpensItsFragmentForALoggedInUser() throws Exception {
        logIn(backend, "tabs@example.com");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        await(() -> dashboard.findViewById(R.id.llNotificationCount).getVisibility() == View.VISIBLE);
        int[] tabs = {R.id.llMatches, R.id.llTribe, R.id.llInbox, R.id.llProfile, R.id.llHome};
        Class<?>[] fragments = {MatchFragment.class, TribeFragment.class, MessageFragment.class, ProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            dashboard.findViewById(tabs[i]).performClick();
            Class<?> expected = fragments[i];
            await(() -> expected.isInstance(tab(dashboard)) && tab(dashboard).isResumed());
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void screensNothingStartsRunWhenStartedByIntent() throws Exception {
        logIn(backend, "unreached@example.com");
        Class<?>[] screens = {AddPillowPictureActivity.class, ProfileReviewActivity.class, UserMoreDetailActivity.class,
                WhyNeededActivity.class, ShareDatingHistoryActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void notificationExtrasReachTheirScreens() throws Exception {
        logIn(backend, "links@example.com");
        Object[][] links = {
            {"Flirt", YourLikeActivity.class, "isFrom", "Flirt"}, {"Blimp Status", BlimpActivity.class, null, null},
            {"Tribe Message", NewTribeChatActivity.class, "tribeId", "7"}, {"Tribe request", YourRequestActivity.class, null, null},
            {"Add fav", YourLikeActivity.class, "isFrom", "Favourites"}, {"Profile like", CrushZoneActivity.class, "isFrom", "Like"},
            {"Profile view", CrushZoneActivity.class, "isFrom", "Profile"}, {"Blimp like", YourLikeActivity.class, "isFrom", "Blimp"},
            {"Tribe Accepted", TribeFragment.class}, {"Profile matched", MatchFragment.class}, {"Request", MessageFragment.class},
            {"Pillow Active", HomeFragment.class},
        };
        for (Object[] link : links) {
            Intent extras = new Intent().putExtra("notificationType", (String) link[0]).putExtra("notificationId", "7");
            check(extras, (Class<?>) link[1], link.length > 2 ? (String) link[2] : null, link.length > 2 ? (String) link[3] : null);
        }
        check(new Intent().putExtra("isFrom", "Incoming").putExtra("callType", "video").putExtra("threadId", "5"),
                VideoCallActivity.class, "threadId", "5");
        check(new Intent().putExtra("isFrom", "Incoming").putExtra("callType", "audio").putExtra("threadId", "5"),
                AudioCallActivity.class, "threadId", "5");
        check(new Intent().putExtra("isFrom", "Chat Notification").putExtra("threadId", "9"), ChatActivity.class, "threadId", "9");
    }

    /** Starts the Dashboard with the extras and checks the screen it opens (an activity with the extra, or a tab). */
    private static void check(Intent extras, Class<?> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtras(extras);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        if (Fragment.class.isAssignableFrom(screen)) {
            assertNull(extras.toString(), next);
            assertTrue(extras.toString(), screen.isInstance(tab(dashboard)));
        } else {
            assertEquals(extras.toString(), screen.getName(), next.getComponent().getClassName());
            if (key != null) {
                assertEquals(value, next.getStringExtra(key));
            }
        }
    }

    private static Fragment tab(DashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.flDashBoard);
    }

    /** Signs an account up through the stand-in's REST and saves its login as the app does (tokens, app.is_login). */
    static void logIn(MeetsyBackend backend, String email) throws IOException {
        send(backend, "POST", "api/core/signup", "{\"user_email\":\"" + email + "\",\"user_password\":\"secret1\"}");
        JsonObject data = send(backend, "PATCH", "api/core/verifyotp",
                "{\"user_email\":\"" + email + "\",\"user_otp\":\"" + backend.otpFor(email) + "\"}").getAsJsonObject("data");
        HelperPreferences preferences = HelperPreferences.get(RuntimeEnvironment.getApplication());
        preferences.save_access_token(data.get("access_token").getAsString());
        preferences.save_refresh_token(data.get("refresh_token").getAsString());
        preferences.saveBoolean("app.is_login", true);
    }

    private static JsonObject send(MeetsyBackend backend, String method, String path, String json) throws IOException {
        Request request = new Request.Builder().url(backend.baseUrl() + path)
                .method(method, RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}

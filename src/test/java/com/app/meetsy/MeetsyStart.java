package com.app.meetsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.app.meetsy.backend.MeetsyBackend;
import com.app.meetsy.utils.HelperPreferences;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: runs Meetsy under Robolectric as a phone would. It launches the manifest's
 * launcher activity, lets the main looper run past the splash delay, starts each activity the app asks for,
 * and prints the activity on top with the texts on its screen. The backend stand-in (stubs/server) serves it on
 * this machine, where the manifest's settings point; its log shows the OTPs it mails. Steps come from -Dsteps, separated by ';':
 * type:ID=TEXT, otp:ID=EMAIL (types the code the stand-in mailed to EMAIL, as its owner would), click:ID, back,
 * wait:MS, as:EMAIL (the phone's user becomes EMAIL, signed up the first time, and the app starts afresh). Not a test of its own: surefire runs it only when named (-Dtest=MeetsyStart).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetsyStart {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private MeetsyBackend backend;
    private String lastToast;
    private final Map<String, String[]> logins = new HashMap<>();
    private String current;

    @Test
    public void start() throws Exception {
        backend = MeetsyBackend.start();
        try {
            run();
        } finally {
            backend.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a phone with internet (the Tribe, Matches and Profile tabs ask ConnectivityManager first)
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        settle(3000);
        show("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (!step.isBlank()) {
                act(step.trim());
                show(step.trim());
            }
        }
    }

    /** Builds the activity an intent names and puts it on top, as the system would. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper for the given time of the phone's clock, letting background work post back. */
    private void settle(long millis) throws Exception {
        long step = 100;
        for (long t = 0; t < millis; t += step) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    open(next);
                } else {
                    System.out.println("  [intent sent to the phone: " + next + "]");
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).pause().stop().destroy();
                }
            }
            if (stack.isEmpty()) {
                return;
            }
        }
    }

    private void act(String step) throws Exception {
        Activity top = stack.get(stack.size() - 1).get();
        if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.startsWith("as:")) {
            logInAs(step.substring(3));
            return;
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5)));
            return;
        } else if (step.startsWith("type:") || step.startsWith("otp:")) {
            String[] parts = step.substring(step.indexOf(':') + 1).split("=", 2);
            field(find(top, parts[0])).setText(step.startsWith("otp:") ? backend.otpFor(parts[1]) : parts[1]);
        } else if (step.startsWith("click:")) {
            find(top, step.substring(6)).performClick();
        } else {
            throw new IllegalArgumentException("unknown step " + step + " (type:ID=TEXT, otp:ID=EMAIL, click:ID, back, wait:MS, as:EMAIL)");
        }
        settle(1500);
    }

    /** as:EMAIL: the phone's user becomes EMAIL (signed up through the stand-in the first time) and the app starts afresh. */
    private void logInAs(String email) throws Exception {
        HelperPreferences preferences = HelperPreferences.get(RuntimeEnvironment.getApplication());
        if (current != null) {
            logins.put(current, new String[] {preferences.get_access_token(), preferences.get_refresh_token(), preferences.getUserId()});
        }
        if (!logins.containsKey(email)) {
            DashboardTest.logIn(backend, email);
            Request info = new Request.Builder().url(backend.baseUrl() + "api/v2/core/user/info")
                    .header("Authorization", "Bearer " + preferences.get_access_token()).build();
            try (Response response = new OkHttpClient().newCall(info).execute()) {
                String id = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("user_id").getAsString();
                logins.put(email, new String[] {preferences.get_access_token(), preferences.get_refresh_token(), id});
            }
        }
        String[] login = logins.get(email);
        preferences.save_access_token(login[0]);
        preferences.save_refresh_token(login[1]);
        preferences.saveUserId(login[2]);
        current = email;
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(3000);
    }

    /** The text field a view is, or the first one inside it (e.g. the OTP box). */
    private TextView field(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView inside = field(((ViewGroup) view).getChildAt(i));
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    private View find(Activity top, String idName) {
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = top.getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + top.getClass().getSimpleName());
        }
        return view;
    }

    private void show(String step) {
        System.out.println("== after " + step + ":");
        if (stack.isEmpty()) {
            System.out.println("  (no activity: the app has closed)");
            return;
        }
        Activity top = stack.get(stack.size() - 1).get();
        System.out.println("  activity: " + top.getClass().getSimpleName());
        texts(top.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            texts(dialog.getWindow().getDecorView(), "    ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("  toast: " + toast);
            lastToast = toast;
        }
    }

    private void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            System.out.println(indent + name + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

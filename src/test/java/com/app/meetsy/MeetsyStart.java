/*
 * Runs the app under Robolectric as a phone would, one step at a time, and prints each screen
 * after it. walk starts MeetsyBackend and always stops it. run prepares the phone (network,
 * permissions, a location fix), opens the launcher activity, then calls act and show for each
 * ';'-separated step. The stack field holds the open activities' controllers, with the top one
 * last: open pushes onto it, settle advances the main looper, opens the activities the app started
 * and pops finished ones, and logInAs empties it. Most steps end with settle(1500), so work the
 * app posted has landed before show prints texts, the dialog, the menu and any new toast.
 */
package com.app.meetsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.meetsy.backend.MeetsyBackend;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: runs Meetsy under Robolectric as a phone would. It launches the manifest's
 * launcher activity, lets the main looper run past the splash delay, starts each activity the app asks for,
 * and prints the activity on top with the texts on its screen. The backend stand-in (stubs/server) serves it on
 * this machine, where the manifest's settings point; its log shows the OTPs it mails. Steps come from -Dsteps, separated by ';':
 * type:ID=TEXT, otp:ID=EMAIL (types the code the stand-in mailed to EMAIL, as its owner would), click:ID, back,
 * wait:MS, row:LIST=N[/ID] (taps row N of a list, or the view ID inside it), choose:TEXT (the item of the popup menu or
 * list dialog shown), account:EMAIL=NAME[/GENDER/LAT/LNG][>TO_EMAIL:MESSAGE] (another person
 * made beforehand, the wizard done, password secret1; may ask TO_EMAIL for a conversation),
 * as:EMAIL[=FIELD:VALUE,...] (the phone's user becomes EMAIL, made the first time, with these profile fields if asked,
 * set by the app's update call; the app starts afresh; an earlier account stays another user), pair:A=B (A and B
 * made and matched the first time, then as:A). No step makes an account paid or gives it coins. A click on a text
 * reaches its clickable row; the platform's dialog buttons go by their ids (button1: OK); pick hands the gallery,
 * camera or crop screen the app asked for a photo the run made. A screen that opens covers the one below, which resumes when it closes. The phone is online, allows
 * all the app asks, has a GPS fix, and plays videos a screen shows to their end. Not a test of its own: surefire
 * runs it only when named (-Dtest=MeetsyStart).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetsyStart {
    /**
     * The controllers of the open activities, the topmost last; every method that means "the top
     * screen" reads the last element, so order here is the screen order.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private MeetsyBackend backend;
    /**
     * The text of the last toast printed; show prints a toast only when its text differs from this
     * one, so the same text shown again in a row is printed once.
     */
    private String lastToast;
    /**
     * Completion listeners already called; settle scans the screen every 100 ms, and this set
     * keeps each listener to one call.
     */
    private final Set<Object> videosPlayed = new HashSet<>();
    /**
     * Counts pictures written, so file names sort in screen order: 1-X.png, 2-Y.png and so on.
     */
    private int pictures;

    @Test
    public void start() throws Exception {
        // With no steps property the split yields one blank step, which is skipped, so the run
        // only opens the app and prints the start screen.
        walk(System.getProperty("steps", ""));
    }

    /** Runs the app from its start through these steps. */
    protected void walk(String steps) throws Exception {
        // Started before anything else and stopped in the finally below, so it goes down even when
        // a step throws.
        backend = MeetsyBackend.start();
        // the phone plays the app's raw sounds
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        try {
            run(steps);
        } finally {
            backend.stop();
        }
    }

    private void run(String steps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the phone is online (screens such as the Matches tab check for an internet connection first)
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        // A fresh capabilities object given only the internet capability, then set on the active
        // network so connectivity checks pass.
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // the run's phone: its owner allows what the app asks (camera, microphone, location...), and GPS has a fix
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
        // The launcher intent comes from the manifest; the 3000 ms settle lets a splash screen's
        // delayed start run before the first print.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        settle(3000);
        show("start");
        // Blank pieces, such as after a trailing ';', are skipped, and each step is trimmed, so
        // "click:a; back;" runs "click:a" then "back".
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
        // The class comes from the intent's component, so only explicit intents are opened here;
        // settle checks the component before calling this.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop(); // the screen below is covered, as on a phone
        }
        // setup takes the new activity through create, start, resume and visible, so it is drawn
        // and on top when this returns.
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper for the given time of the phone's clock, letting background work post back. */
    private void settle(long millis) throws Exception {
        // Each round advances the looper 100 ms of phone time and sleeps 20 ms of real time, so
        // other threads can post back: 3000 ms is 30 rounds and about 600 ms of waiting.
        long step = 100;
        for (long t = 0; t < millis; t += step) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS);
            if (!stack.isEmpty()) {
                playVideos(stack.get(stack.size() - 1).get().getWindow().getDecorView());
            }
            Intent next;
            // Every activity started this round is drained: the app's own are opened on top, in
            // start order, and others are only printed.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.app.meetsy")) {
                    open(next);
                } else {
                    System.out.println("  [intent sent to the phone: " + next + "]");
                }
            }
            // The top is taken after the openings, so a change below means a screen closed, not
            // that one opened.
            ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            // Walking from the end keeps removals from shifting the indices still to visit.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    // A finishing top was resumed, so it is paused and stopped before destroy;
                    // those below were already stopped when covered.
                    ActivityController<? extends Activity> closed = stack.remove(i);
                    (closed == top ? closed.pause().stop() : closed).destroy();
                }
            }
            // The top closed, so the one now on top is restarted and resumed.
            if (!stack.isEmpty() && stack.get(stack.size() - 1) != top) {
                stack.get(stack.size() - 1).restart().resume(); // the screen below comes back, as on a phone
            }
            // With every activity closed the app has exited; the loop ends early and show prints
            // that no activity is left.
            if (stack.isEmpty()) {
                return;
            }
        }
    }

    /** A phone plays a shown video to its end (Robolectric plays none): each completion listener runs once. */
    private void playVideos(View view) {
        // Only a VideoView with a completion listener counts; isShown needs it and every ancestor
        // visible, and add is false for a listener already called.
        MediaPlayer.OnCompletionListener end = view instanceof VideoView ? shadowOf((VideoView) view).getOnCompletionListener() : null;
        if (end != null && view.isShown() && videosPlayed.add(end)) {
            end.onCompletion(new MediaPlayer());
        }
        // Recurses through every child, so videos nested anywhere in the screen are found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            playVideos(((ViewGroup) view).getChildAt(i));
        }
    }

    private void act(String step) throws Exception {
        // Every step acts on the top activity, so a step needs at least one open screen.
        Activity top = stack.get(stack.size() - 1).get();
        if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.startsWith("wait:")) {
            // wait returns at once, without the extra 1500 ms settle the other screen steps get.
            settle(Long.parseLong(step.substring(5)));
            return;
        } else if (step.startsWith("type:") || step.startsWith("otp:")) {
            // The text is split at its first '=', so "type:etEmail=a=b" types "a=b"; first finds
            // the TextView inside a compound view such as the OTP box, and otp: types the code the
            // backend holds for that address.
            String[] parts = step.substring(step.indexOf(':') + 1).split("=", 2);
            first(find(top, parts[0]), TextView.class).setText(step.startsWith("otp:") ? backend.otpFor(parts[1]) : parts[1]);
        } else if (step.startsWith("account:")) {
            String[] request = step.substring(8).split(">", 2);
            String[] parts = (request[0] + "/Female/52.52/13.40").split("[=/]");
            String token = account(parts[0], parts[1], parts[2], parts[3], parts[4]);
            if (request.length > 1) { // asks TO_EMAIL for a conversation
                // The message is split at its first ':', so it may hold ':'. The recipient logs in
                // with password secret1 only to learn its user_id, which the new account then
                // names in its request.
                String[] to = request[1].split(":", 2);
                String toToken = rest(null, "POST", "api/core/login/v1", "{\"user_email\":\"" + to[0]
                        + "\",\"user_password\":\"secret1\"}").getAsJsonObject("data").get("access_token").getAsString();
                String toId = rest(toToken, "GET", "api/v2/core/user/info", null).getAsJsonObject("data").get("user_id").getAsString();
                rest(token, "POST", "api/project/user/send/request", "{\"other_user\":\"" + toId + "\",\"message\":\"" + to[1] + "\"}");
            }
            // The app on the phone is not touched, so no settle follows.
            return;
        } else if (step.startsWith("row:")) {
            // At most three pieces: "rvList=3/ivLike" gives the list id, row 3 and the view id
            // inside the row.
            String[] parts = step.substring(4).split("[=/]", 3);
            RecyclerView list = (RecyclerView) find(top, parts[0]);
            int position = Integer.parseInt(parts[1]);
            // A row not laid out has no view holder; scrolling to it and settling 100 ms lays it
            // out before the second lookup.
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position); // a finger scrolls the row into view
                settle(100);
            }
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            // Without a third piece the whole row is clicked, else the view of that id inside it.
            View view = row == null ? null : parts.length < 3 ? row.itemView
                    : row.itemView.findViewById(top.getResources().getIdentifier(parts[2], "id", top.getPackageName()));
            if (view == null) {
                throw new IllegalArgumentException("no " + (row == null ? "row " + position : "view " + parts[2]) + " in " + parts[0]);
            }
            view.performClick();
        } else if (step.startsWith("choose:")) {
            choose(top, step.substring(7));
        } else if (step.startsWith("tap:")) {
            tap(find(top, step.substring(4)));
        } else if (step.startsWith("click:")) {
            // click: calls performClick on the clickable view around the target without checking
            // size, place or cover, unlike tap:.
            row(find(top, step.substring(6))).performClick();
        } else if (step.startsWith("pair:")) {
            // pair and as return without the 1500 ms settle, since logInAs already settles 3000 ms
            // after restarting the app.
            pair(step.substring(5).split("=", 2));
            return;
        } else if (step.startsWith("as:")) {
            String[] parts = step.substring(3).split("=", 2);
            // With no '=' the settings are empty, so no profile field is set.
            logInAs(parts[0], parts.length > 1 ? parts[1] : "");
            return;
        } else if (step.equals("pick")) {
            // the gallery, camera or crop screen the app asked for hands back a photo this run made, as the phone would
            ShadowActivity.IntentForResult asked = shadowOf(top).getNextStartedActivityForResult();
            java.io.File photo = BackendTest.photo();
            // The output URI is the crop screen's extra or else the camera's EXTRA_OUTPUT; when
            // there is one, the photo's bytes are written there, through a file stream for file:
            // URIs and the content resolver otherwise.
            Uri output = asked.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            output = output != null ? output : asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (java.io.OutputStream out = "file".equals(output.getScheme())
                        ? new java.io.FileOutputStream(output.getPath()) : top.getContentResolver().openOutputStream(output)) {
                    out.write(java.nio.file.Files.readAllBytes(photo.toPath()));
                }
            }
            // The result carries both the photo's file URI and the output URI, so the app finds
            // the photo whichever it reads.
            shadowOf(top).receiveResult(asked.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(photo)).putExtra("com.yalantis.ucrop.OutputUri", output));
        } else {
            throw new IllegalArgumentException("unknown step " + step + " (type:ID=TEXT, otp:ID=EMAIL, click:ID, row:LIST=N[/ID], choose:TEXT, pick, back, "
                    + "wait:MS, account:EMAIL=NAME[/GENDER/LAT/LNG][>TO_EMAIL:MESSAGE], as:EMAIL[=FIELD:VALUE,...], pair:EMAIL=EMAIL)");
        }
        // Steps that touch the app get 1500 ms of phone time, so screens they open or work they
        // post shows up in the print.
        settle(1500);
    }

    /**
     * tap:ID - a finger touches the middle of the view, scrolled into sight as a finger would: it fails when the view
     * is 0 px, off the phone's screen, or when the touch goes to another view (one that covers it).
     */
    private static void tap(View view) {
        // With immediate set, scrolling parents bring the whole view into sight; idling the looper
        // applies the scroll before positions are read.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        int[] window = new int[2];
        int[] screen = new int[2];
        view.getLocationInWindow(window);
        view.getLocationOnScreen(screen);
        // Window coordinates drive the hit test and the touch events, screen coordinates the check
        // against the display: a 80x40 view at 20,100 is touched at 60,120.
        int x = window[0] + view.getWidth() / 2;
        int y = window[1] + view.getHeight() / 2;
        int screenX = screen[0] + view.getWidth() / 2;
        int screenY = screen[1] + view.getHeight() / 2;
        android.util.DisplayMetrics phone = view.getResources().getDisplayMetrics();
        String name = name(view);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || screenX < 0 || screenY < 0 || screenX >= phone.widthPixels || screenY >= phone.heightPixels) {
            throw new AssertionError(name + " can't be touched: " + view.getWidth() + "x" + view.getHeight() + " px at " + screen[0] + "," + screen[1]
                    + (view.isShown() ? "" : ", not shown") + " on a screen of " + phone.widthPixels + "x" + phone.heightPixels);
        }
        // The touch must reach the same clickable view a click would: for a text inside a
        // clickable row, both give the row.
        View reached = handler(root, x, y);
        if (reached != row(view)) {
            throw new AssertionError("a touch on " + name + " reaches " + (reached == null ? "nothing"
                    : name(reached) + " " + reached.getClass().getSimpleName()));
        }
        long now = android.os.SystemClock.uptimeMillis();
        // A down then an up at the same time and place, dispatched from the root as a real tap
        // would be; each event goes back to the pool after use.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(touch);
            touch.recycle();
        }
    }

    /** The clickable view a finger's tap on this one reaches: itself, or the clickable row around a text. */
    private static View row(View view) {
        // Climbs while not clickable; at the root the parent is no View, so the root is returned
        // even when it is not clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view a touch at x,y of its window goes to: the deepest clickable one under the finger, the topmost first. */
    private static View handler(View view, int x, int y) {
        List<View> children = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            children.add(((ViewGroup) view).getChildAt(i));
        }
        // The sort is stable, so among equal Z the later child stays later and, scanned from the
        // end, is tried first, as it is drawn last.
        children.sort(java.util.Comparator.comparing(View::getZ)); // raised views take touches first, as they are drawn last
        for (int i = children.size() - 1; i >= 0; i--) {
            View child = children.get(i);
            // The point is moved into the child's frame: with x 50, no scroll, child left 30 and
            // no translation, cx is 20.
            float cx = x + view.getScrollX() - child.getLeft() - child.getTranslationX();
            float cy = y + view.getScrollY() - child.getTop() - child.getTranslationY();
            // Only visible children whose bounds hold the point are tried, with the right and
            // bottom edges excluded.
            if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                View inside = handler(child, (int) cx, (int) cy);
                if (inside != null) {
                    return inside;
                }
            }
        }
        // When no child takes the touch this view does if it can be clicked; null lets the caller
        // try the children underneath.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** account:EMAIL=NAME/GENDER/LAT/LNG - another person, signed up (password secret1) with the whole profile wizard done, through the stand-in's REST. */
    private String account(String email, String name, String gender, String lat, String lng) {
        // The returned token is what rest sends for this account's own calls.
        String token = BackendTest.account(backend, email, name, gender, lat, lng);
        System.out.println("  [account " + email + " made]");
        return token;
    }

    /** pair:A=B - accounts A and B (made as account: does, named after their address, if new) like each other, then as:A. */
    private void pair(String[] emails) throws Exception {
        // Accounts are made only when the backend has an OTP for neither address; otherwise no
        // likes are sent and the step just logs in as the first one.
        if (backend.otpFor(emails[0]) == null && backend.otpFor(emails[1]) == null) {
            String[] tokens = new String[2];
            for (int i = 0; i < 2; i++) {
                tokens[i] = account(emails[i], emails[i].split("@")[0], i == 0 ? "Female" : "Male", "52.52", "13.40");
            }
            // Each account reads the other's user_id with the other's token, then likes it with
            // its own: round 0 has the first like the second, round 1 the reverse.
            for (int i = 0; i < 2; i++) {
                String other = rest(tokens[1 - i], "GET", "api/v2/core/user/info", null).getAsJsonObject("data").get("user_id").getAsString();
                rest(tokens[i], "PATCH", "api/project/user/profile/action", "{\"action\":\"Like\",\"otherUser\":\"" + other + "\"}");
            }
        }
        logInAs(emails[0], "");
    }

    /** as:EMAIL[=FIELD:VALUE,...] - the phone's user becomes EMAIL (made as account: does if new; with these profile fields, through the app's update call, if asked) and the app starts afresh. */
    private void logInAs(String email, String settings) throws Exception {
        // The same OTP check pair uses tells whether the address is new, so the message shows only
        // the first time.
        if (backend.otpFor(email) == null) {
            System.out.println("  [account " + email + " made]");
        }
        String token = BackendTest.logIn(backend, email);
        com.google.gson.JsonObject fields = new com.google.gson.JsonObject();
        // Fields split at ',' and each at its first ':', so "bio:Hi:there,age:30" sets bio
        // "Hi:there" and age "30"; values always go as JSON strings.
        for (String field : settings.isEmpty() ? new String[0] : settings.split(",")) {
            String[] pair = field.split(":", 2);
            if (pair.length < 2) {
                throw new IllegalArgumentException("as:EMAIL=FIELD:VALUE,... takes profile fields, not " + field);
            }
            fields.addProperty(pair[0], pair[1]);
        }
        // Sent even with no fields, as an empty JSON object.
        rest(token, "PATCH", "api/core/user/update/profile", fields.toString());
        // Only the top is resumed, so it alone is paused and stopped; then every screen is
        // destroyed from the top down before the launcher starts afresh.
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).destroy();
        }
        open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        settle(3000);
    }

    /** A JSON call (json null: none) to the stand-in; returns the answer. */
    private com.google.gson.JsonObject rest(String token, String method, String path, String json) {
        return BackendTest.serverCall(backend, method, path, token, json);
    }

    /** The view of the type a view is, or the first one inside it (e.g. the OTP box's text field, a dialog's list). */
    private static <T extends View> T first(View view, Class<T> type) {
        // Depth first, the view before its children and children in order, so the first match in
        // layout order wins; null when none is found.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T inside = first(((ViewGroup) view).getChildAt(i), type);
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    /** choose:TEXT - taps the item of that text in the popup menu the app shows, or else in the list dialog over the top screen. */
    private void choose(Activity top, String text) {
        // Only the latest popup menu is checked, and only while showing; its listener is called
        // directly, then it is dismissed. A text not in it falls through to the dialog's list.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            for (int i = 0; i < popup.getMenu().size(); i++) {
                if (text.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                    popup.dismiss();
                    return;
                }
            }
        }
        Dialog dialog = dialog(top);
        // Items compare by their String.valueOf, so an adapter of plain strings matches its shown
        // text.
        ListView list = dialog == null ? null : first(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new IllegalArgumentException("no menu or list item " + text + " on " + top.getClass().getSimpleName());
    }

    /** The dialog showing over the top screen, the latest first (a closed screen's leftover dialog is not it). */
    private static Dialog dialog(Activity top) {
        // Dialogs come in the order shown; scanning from the end finds the latest.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context owner = shown.get(i).getContext();
            // Dialogs wrap their context, so wrappers are peeled off until an Activity or a
            // context that wraps nothing; only a dialog of the top activity still showing counts.
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (owner == top && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View find(Activity top, String idName) {
        // getIdentifier gives 0 for an unknown name, which sends the search to the platform's ids.
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        if (id == 0) {
            id = top.getResources().getIdentifier(idName, "id", "android"); // the platform's dialog buttons (button1: OK)
        }
        // The dialog is searched first, so a dialog's id wins over the same id on the screen
        // beneath it.
        Dialog dialog = dialog(top);
        View view = dialog != null ? dialog.findViewById(id) : null;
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
        // Texts of the screen, then the dialog over it indented one level more.
        texts(top.getWindow().getDecorView(), "  ");
        Dialog dialog = dialog(top);
        if (dialog != null) {
            System.out.println("  dialog:");
            texts(dialog.getWindow().getDecorView(), "    ");
        }
        String screens = System.getProperty("screens"); // a folder: each screen's picture and its views' places go there
        if (screens != null) {
            View screen = top.getWindow().getDecorView();
            View shown = dialog != null ? dialog.getWindow().getDecorView() : screen;
            // The picture is the size of the screen's decor view, drawn at full size.
            android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(picture);
            screen.draw(canvas);
            if (dialog != null) { // a dialog's window sits in the middle of the screen, dimming it
                canvas.drawColor(0x66000000);
                // The dialog is drawn centred: a 900 px wide dialog on a 1080 px screen is shifted
                // 90 px right.
                canvas.translate((screen.getWidth() - shown.getWidth()) / 2f, (screen.getHeight() - shown.getHeight()) / 2f);
                shown.draw(canvas);
            }
            new java.io.File(screens).mkdirs();
            // For example, screens/3-DashboardActivity.png for the third picture.
            String file = screens + "/" + (++pictures) + "-" + top.getClass().getSimpleName() + ".png";
            try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            System.out.println("  picture: " + file);
            // Places are listed for the dialog when one shows, else for the screen.
            places(shown, "  ");
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; popup != null && shadowOf(popup).isShowing() && i < popup.getMenu().size(); i++) {
            System.out.println("  menu: " + popup.getMenu().getItem(i).getTitle());
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // Only a toast whose text differs from the last one printed is shown.
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("  toast: " + toast);
            lastToast = toast;
        }
    }

    /** A view's id as the layout names it, or "-" (no id, or one made at run time). */
    private static String name(View view) {
        // Ids from resources carry a nonzero top byte; generated ids do not, and have no entry
        // name to look up, so they print as "-".
        return view.getId() > 0 && (view.getId() >>> 24) != 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
    }

    private void places(View view, String indent) {
        // A view not VISIBLE is skipped with all it holds; each level adds one space of indent and
        // prints id, class, size, screen place and any text.
        if (view.getVisibility() == View.VISIBLE) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            System.out.println(indent + name(view) + " "
                    + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + " @" + at[0] + "," + at[1]
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                places(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }

    private void texts(View view, String indent) {
        // Skips hidden subtrees and prints only non-empty texts, all at one indent, so buttons and
        // fields show as a flat list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + name(view) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

package com.app.meetsy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.app.meetsy.repository.networkrequests.RestClient;
import com.app.meetsy.backend.MeetsyBackend;
import com.app.meetsy.utils.ApplicationGlobal;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.views.activities.LoginActivity;
import com.app.meetsy.views.utils.CardSwipeCount;
import com.app.meetsy.views.utils.SocketHandler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/** Base of the tests that run the app against the backend stand-in, fresh for each test, where the manifest points. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    /**
     * The media type for the JSON bodies serverCall sends.
     */
    private static final MediaType JSON = MediaType.get("application/json");
    protected MeetsyBackend backend;

    @Before
    public void startBackend() {
        // each test has its own Application: forget the client and view-model factory bound to an earlier one
        ReflectionHelpers.setStaticField(RestClient.class, "mApi", null);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // and the file provider's roots, which name an earlier test's folders
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        // and what the app keeps process-wide: its socket, tokens, the last profile's payment and swipes, local broadcasts
        if (SocketHandler.INSTANCE.getSocket() != null) {
            // Disconnected before it is dropped, so it stops receiving events meant for an earlier
            // test.
            SocketHandler.INSTANCE.getSocket().disconnect();
            // With mSocket null, the next setSocket opens a new socket even for the same token,
            // instead of reusing this one.
            ReflectionHelpers.setField(SocketHandler.INSTANCE, "mSocket", null);
        }
        // Tokens the app keeps in memory beside its preferences.
        ApplicationGlobal.Companion.setAccessToken(null);
        ApplicationGlobal.Companion.setRefreshToken(null);
        CardSwipeCount.INSTANCE.setUserPaid("");
        CardSwipeCount.INSTANCE.setUserSwipeCount(0);
        ReflectionHelpers.setStaticField(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(io.agora.rtc2.RtcEngine.class, "CHANNELS").clear(); // engines left in a call
        // the phone is online (the Matches and Tribe tabs check for a connection first)
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // The active network is given the INTERNET capability, so NetworkUtils.isNetworkAvailable
        // answers true.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // The backend starts last, after everything kept from an earlier test is reset.
        backend = MeetsyBackend.start();
    }

    @After
    public void stopBackend() {
        // Stopped after each test, so the next one starts a new backend.
        backend.stop();
    }

    /** Runs the main looper, letting the app's background calls post back, until the condition holds (10 s at most). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make up the 10 s limit. The sleep lets background threads finish.
        // idleFor moves the paused main looper's clock forward and runs what is due.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        // The condition is checked once more, because the loop may have ended on the last round.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in 10 s");
        }
    }

    /** Builds the screen an intent names, as the system would, and lets it settle. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        // The screen's class comes from the intent's component, which must be set.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what the screen posted while it was being set up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A call to the stand-in as another phone would make it (body: null, JSON text or a multipart body); its answer. */
    protected JsonObject serverCall(String method, String path, String token, Object body) {
        return serverCall(backend, method, path, token, body);
    }

    static JsonObject serverCall(MeetsyBackend backend, String method, String path, String token, Object body) {
        // A RequestBody is sent as it is. A GET with no body sends none, since OkHttp refuses a
        // body on GET. Any other null becomes an empty JSON body, since POST and PATCH require
        // one.
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path).method(method, body instanceof RequestBody
                ? (RequestBody) body : body == null && method.equals("GET") ? null : RequestBody.create(body == null ? "" : (String) body, JSON));
        if (token != null) request.header("Authorization", "Bearer " + token);
        // The response is closed when the block ends. The answer must be a JSON object, or parsing
        // throws.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            // Unchecked, so the tests do not have to declare IOException.
            throw new UncheckedIOException(e);
        }
    }

    /** A small file uploaded as the app sends one, under its field (profile_image, best_pics, verification...). */
    protected static RequestBody upload(String field, String fileName) {
        // The field part names the slot. The file part is always sent as "image".
        return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("field", field).addFormDataPart("image", fileName,
                RequestBody.create(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}, MediaType.get("application/octet-stream"))).build();
    }

    /** An account signed up and verified through the stand-in's REST, password secret1; returns its access token. */
    protected static String verified(MeetsyBackend backend, String email) {
        // Every account made here uses the password secret1, which logIn() relies on.
        serverCall(backend, "POST", "api/core/signup", null, "{\"user_email\":\"" + email + "\",\"user_password\":\"secret1\"}");
        // The code is read straight from the backend, so no screen is needed to verify.
        return serverCall(backend, "PATCH", "api/core/verifyotp", null, "{\"user_email\":\"" + email + "\",\"user_otp\":\""
                + backend.otpFor(email) + "\"}").getAsJsonObject("data").get("access_token").getAsString();
    }

    /** Someone made through the stand-in's REST as the profile wizard leaves them (password secret1); returns their access token. */
    protected static String account(MeetsyBackend backend, String email, String name, String gender, String lat, String lng) {
        String token = verified(backend, email);
        // Four best_pics uploads, between the profile image and the verification photo.
        for (String field : new String[] {"profile_image", "best_pics", "best_pics", "best_pics", "best_pics", "verification"}) {
            serverCall(backend, "POST", "api/core/add/files", token, upload(field, field + ".jpg"));
        }
        // Every answer is fixed except the name, gender and coordinates.
        serverCall(backend, "PATCH", "api/core/user/update/profile", token, "{\"user_name\":\"" + name + "\",\"user_gender\":\"" + gender
                + "\",\"user_age\":\"30\",\"user_lat\":\"" + lat + "\",\"user_lng\":\"" + lng + "\",\"user_country_code\":\"IN\",\"user_looking_for\":\"71\","
                + "\"user_match\":\"71\",\"interest_ids\":[\"31\"],\"user_occupation\":\"Chef\",\"user_alcoholic_preference\":\"1\",\"user_smoking_preference\":\"1\","
                + "\"user_children\":\"1\",\"user_love_life\":\"1\",\"user_school\":\"1\",\"user_story\":\"Hello, I am " + name + ".\",\"user_location\":\"Bengaluru\"}");
        return token;
    }

    protected String account(String email, String name) {
        return account(backend, email, name, "Female", "52.52", "13.40");
    }

    protected String logIn(String email) {
        return logIn(backend, email);
    }

    /** The phone's user becomes EMAIL (made by account() if new), logged in as the app saves a login; returns the access token. */
    static String logIn(MeetsyBackend backend, String email) {
        // A null code means the backend has never seen the address, so the account is made first.
        // Its name is the part before @, for example "ann".
        if (backend.otpFor(email) == null) account(backend, email, email.split("@")[0], "Female", "52.52", "13.40");
        JsonObject login = serverCall(backend, "POST", "api/core/login/v1", null, "{\"user_email\":\"" + email + "\",\"user_password\":\"secret1\"}")
                .getAsJsonObject("data");
        String token = login.get("access_token").getAsString();
        HelperPreferences preferences = HelperPreferences.get(app());
        // Tokens, user id and login flag go into the preferences the app reads, so screens open
        // logged in.
        preferences.save_access_token(token);
        preferences.save_refresh_token(login.get("refresh_token").getAsString());
        preferences.saveUserId(serverCall(backend, "GET", "api/v2/core/user/info", token, null).getAsJsonObject("data").get("user_id").getAsString());
        preferences.saveBoolean("app.is_login", true);
        return token;
    }

    /** The two like each other: a match. */
    protected void match(String one, String other) {
        // Both arguments are access tokens. Each user likes the other one in turn, by user id.
        serverCall("PATCH", "api/project/user/profile/action", one, "{\"action\":\"Like\",\"otherUser\":\"" + userId(other) + "\"}");
        serverCall("PATCH", "api/project/user/profile/action", other, "{\"action\":\"Like\",\"otherUser\":\"" + userId(one) + "\"}");
    }

    /** The token's user's profile as the stand-in stores it and the app reads it. */
    protected JsonObject profile(String token) {
        return serverCall("GET", "api/v2/core/user/info", token, null).getAsJsonObject("data");
    }

    protected String userId(String token) {
        return profile(token).get("user_id").getAsString();
    }

    /** Waits until the app starts the given screen; returns the intent it was started with. */
    protected static Intent awaitStarted(Class<? extends Activity> type) throws Exception {
        // An array, because the lambda can only change a captured array, not assign a local
        // variable.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            // getNextStartedActivity removes what it returns, so started screens of other types
            // are dropped on the way.
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the screen starts another for a result (a picker, the camera, the crop screen). */
    protected static IntentForResult awaitForResult(Activity screen) throws InterruptedException {
        // An array for the same reason as in awaitStarted.
        IntentForResult[] found = new IntentForResult[1];
        await(() -> {
            IntentForResult next;
            while (found[0] == null && (next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                // A plain startActivity is recorded with request code -1, so only real for-result
                // starts count.
                if (next.requestCode >= 0) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A small photo the run made, as the phone's gallery hands one back. */
    protected static File photo() throws IOException {
        File photo = File.createTempFile("photo", ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A 40 x 30 bitmap written as a JPEG at quality 90.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** Hands back what the phone would: a photo from the gallery picker the screen asked for, then the crop screen's result. */
    protected static void pickAndCrop(Activity screen) throws Exception {
        File photo = photo();
        IntentForResult pick = awaitForResult(screen);
        // The gallery answers with the photo's file Uri as the intent's data.
        shadowOf(screen).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = awaitForResult(screen);
        // The crop request names the file it expects. Copying the photo there plays the crop
        // screen's part.
        File output = new File(crop.intent.<Uri>getParcelableExtra(UCrop.EXTRA_OUTPUT_URI).getPath());
        // The folder of that path may not exist yet.
        output.getParentFile().mkdirs();
        Files.copy(photo.toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).callOnActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(output)));
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps a view on the screen (an activity, dialog, fragment or view) and lets the app handle it. */
    protected static void click(Object screen, int id) {
        View view = root(screen).findViewById(id);
        // The message names the missing view by its resource name.
        assertNotNull("no view " + app().getResources().getResourceEntryName(id), view);
        view.performClick();
        // Runs what the click handler posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a view on the screen (an activity, dialog, fragment or view) shows. */
    protected static String text(Object screen, int id) {
        return ((TextView) root(screen).findViewById(id)).getText().toString();
    }

    /** Types into a text field on the screen (into the first one inside, for the OTP box). */
    protected static void type(Object screen, int id, String text) {
        // The OTP box is a group whose first child is the text field.
        View view = root(screen).findViewById(id);
        ((TextView) (view instanceof TextView ? view : ((ViewGroup) view).getChildAt(0))).setText(text);
    }

    private static View root(Object screen) {
        // Activities and dialogs answer with their window's decor view and fragments with their
        // view. Anything else must be a View, or the cast throws.
        return screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : screen instanceof Dialog
                ? ((Dialog) screen).getWindow().getDecorView() : screen instanceof Fragment ? ((Fragment) screen).requireView() : (View) screen;
    }

    /** Waits for the list's row, then taps it. */
    protected static void clickRow(RecyclerView list, int position) throws InterruptedException {
        // Waits until the adapter holds at least position + 1 rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the Login screen as its user would; returns the screen. */
    protected static LoginActivity logInOnScreen(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        // No wait after the tap. The callers wait for the result they expect.
        click(login, R.id.btnLogin);
        return login;
    }

    /** The Dashboard's tab on show. */
    protected static Fragment tab(FragmentActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.flDashBoard);
    }

    /** Lays the list out on a phone-wide screen and returns the row at the position. */
    protected static View row(RecyclerView list, int position) {
        // 1080 px wide and up to 20000 px high, so the list lays out rows down to the one asked
        // for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Null, and so an exception, when the position was not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

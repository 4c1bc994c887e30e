package com.app.meetsy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.app.meetsy.repository.networkrequests.RestClient;
import com.app.meetsy.backend.MeetsyBackend;
import com.app.meetsy.utils.ApplicationGlobal;
import com.app.meetsy.views.utils.CardSwipeCount;
import com.app.meetsy.views.utils.SocketHandler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Base of the tests that run the app against the backend stand-in, fresh for each test, where the manifest points. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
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
            SocketHandler.INSTANCE.getSocket().disconnect();
            ReflectionHelpers.setField(SocketHandler.INSTANCE, "mSocket", null);
        }
        ApplicationGlobal.Companion.setAccessToken(null);
        ApplicationGlobal.Companion.setRefreshToken(null);
        CardSwipeCount.INSTANCE.setUserPaid("");
        CardSwipeCount.INSTANCE.setUserSwipeCount(0);
        ReflectionHelpers.setStaticField(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
        backend = MeetsyBackend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper, letting the app's background calls post back, until the condition holds (10 s at most). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in 10 s");
        }
    }

    /** Builds the screen an intent names, as the system would, and lets it settle. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A JSON call to the stand-in, as another phone would make it. */
    protected JsonObject serverCall(String method, String path, String token, String json) throws Exception {
        return serverSend(method, path, token, "application/json", json);
    }

    protected JsonObject serverSend(String method, String path, String token, String type, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(backend.baseUrl() + path)).header("Content-Type", type)
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        String answer = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    /** Waits until the app starts the given screen; returns the intent it was started with. */
    protected static Intent awaitStarted(Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps a view on the screen (or sheet) under root and lets the app handle it. */
    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a phone-wide screen and returns the row at the position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

package com.app.meetsy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import com.app.meetsy.repository.networkrequests.RestClient;
import com.app.meetsy.backend.MeetsyBackend;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}

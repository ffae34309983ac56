/*
 * Shared base for the app's Robolectric tests. A test may start an HTTPS image server, which is
 * stopped after each test. Every wait alternates a short real sleep with advancing the main
 * looper, so callbacks posted to it can run between checks.
 */
package com.milezo.id7ak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.milezo.id7ak.ActivityClass.AcceuilActivity;
import com.sun.net.httpserver.HttpsServer;

import host.ImageHost;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs the app under Robolectric, with the host stand-in serving a folder when a test asks. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final File IMAGES = new File("stubs/images");
    private HttpsServer host;

    protected void host(File folder) throws Exception {
        host = ImageHost.start(folder);
    }

    @After
    public void stopHost() {
        // Tests that never call host leave this null, so there is nothing to stop.
        if (host != null) {
            host.stop(0);
        }
    }

    /** Runs the main looper, where AQuery and Picasso call back, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 200 rounds of run(1), each sleeping 20 ms and advancing the looper by 100 ms, so
        // a wait gives up after about 4 s of real time and 20 s of looper time.
        for (int i = 0; !condition.call(); i++) {
            assertTrue("timed out", i < 200);
            run(1);
        }
    }

    protected static void run(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        // The one-element array carries the found intent out of the lambda, which may only capture
        // effectively final locals.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    protected static AcceuilActivity home() {
        return Robolectric.buildActivity(AcceuilActivity.class).setup().get();
    }

    protected static <H extends RecyclerView.ViewHolder> H row(RecyclerView list, int position) throws Exception {
        // Scrolling first makes the RecyclerView lay out a holder for that position, which the
        // wait then picks up.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (H) list.findViewHolderForAdapterPosition(position);
    }

    protected static File saved(String name) {
        return new File(Environment.getExternalStorageDirectory() + "/idhak_img", name);
    }
}

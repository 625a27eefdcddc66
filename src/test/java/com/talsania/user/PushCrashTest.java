/*
 * Checks the push and crash paths under Robolectric: FCMService turning a data message into a
 * notification, with or without an image fetched from a MockWebServer, and the application's
 * uncaught-exception handler opening DebugActivity. The push messages carry one entry under H, so
 * one value serves as every field the service reads. Each push test expects posting to end in a
 * NullPointerException that names NotificationManager.notify, caught either directly or through
 * idleUntilThrown. The crash tests hand a main-thread exception to the thread's handler, then
 * check the intent it starts and the buttons of the crash screen.
 */
package com.talsania.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PushCrashTest {
    // every hidden key / channel / service name is the stand-in decoder's placeholder
    private static final String H = "#9E9E9E";
    /**
     * Served with an image/png content type as the push picture; the test expects the download to
     * log a successful decode.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** Runs the main looper until a task on it throws (or 5 s pass); returns what it threw. */
    private static RuntimeException idleUntilThrown() throws InterruptedException {
        // 250 rounds of 20 ms bound the wait to about 5 s; a null result fails the callers'
        // instanceof checks.
        for (int i = 0; i < 250; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                return e;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void pushWithImageFetchesItAndStopsAtHiddenNotificationService() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(Base64.decode(PNG, Base64.DEFAULT))));
        server.start();
        try {
            // setupService runs the service's creation, as a real start would.
            FCMService service = Robolectric.setupService(FCMService.class);
            // title, text, image and link are all read under the hidden key: all are the image address here
            service.onMessageReceived(new RemoteMessage.Builder("app").setData(
                    Collections.singletonMap(H, server.url("/push.png").toString())).build());

            NotificationManager manager = service.getSystemService(NotificationManager.class);
            // Channel H must exist as soon as onMessageReceived returns, before the image task
            // finishes.
            assertNotNull(manager.getNotificationChannel(H));
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("image not fetched", request);
            assertEquals("/push.png", request.getPath());

            // onPostExecute builds the big-picture notification, then looks the service up by the
            // hidden name: null, so posting it stops there
            RuntimeException thrown = idleUntilThrown();
            assertTrue(String.valueOf(thrown), thrown instanceof NullPointerException);
            assertTrue(thrown.getMessage(), thrown.getMessage().contains("NotificationManager.notify"));
            // The top frame is showNotification in NotificationImageTask, so the exception comes
            // from the image task's notify call and not from FCMService.
            assertEquals("showNotification", thrown.getStackTrace()[0].getMethodName());
            assertEquals(NotificationImageTask.class.getName(), thrown.getStackTrace()[0].getClassName());
            // the download logs DEBUG for a decoded bitmap, ERROR for none (then big-text style)
            int decoded = 0;
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(H)) {
                assertTrue("image not decoded", item.type != Log.ERROR);
                decoded += item.type == Log.DEBUG ? 1 : 0;
            }
            // Exactly one DEBUG entry and no ERROR entry; the manager holds no notifications
            // because notify never completed.
            assertEquals(1, decoded);
            assertEquals(0, shadowOf(manager).size());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void pushWithoutImageStopsAtHiddenNotificationService() {
        FCMService service = Robolectric.setupService(FCMService.class);
        try {
            // With an empty value there is no image to fetch, so the exception surfaces from
            // onMessageReceived itself, with FCMService as the top frame.
            service.onMessageReceived(new RemoteMessage.Builder("app")
                    .setData(Collections.singletonMap(H, "")).build());
            fail("notification service found under the hidden name");
        } catch (NullPointerException e) {
            assertEquals(FCMService.class.getName(), e.getStackTrace()[0].getClassName());
            assertTrue(e.getMessage(), e.getMessage().contains("NotificationManager.notify"));
        }
    }

    @Test
    public void eachPushOpensTheAppWithItsOwnLink() throws Exception {
        FCMService service = Robolectric.setupService(FCMService.class);
        // Two messages in turn, each with its own value under H.
        for (String link : new String[] {"first", "second"}) {
            // the link is the image address too: none is fetched, and posting stops at the hidden service name
            service.onMessageReceived(new RemoteMessage.Builder("app").setData(Collections.singletonMap(H, link)).build());
            assertTrue(idleUntilThrown() instanceof NullPointerException);
        }
        List<String> links = new ArrayList<>();
        // ShadowPendingIntent keeps every pending intent it creates in the static list
        // createdIntents, read here by reflection in list order.
        for (PendingIntent pending : ReflectionHelpers.<List<PendingIntent>>getStaticField(ShadowPendingIntent.class, "createdIntents")) {
            links.add(shadowOf(pending).getSavedIntent().getStringExtra(H));
        }
        // Each pending intent keeps its own link, so the second message does not overwrite the
        // first one's extra.
        assertEquals(Arrays.asList("first", "second"), links);
    }

    @Test
    public void mainThreadExceptionOpensCrashScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application must be UserApplication, whose handler on the main thread is invoked
        // below.
        assertTrue(app instanceof UserApplication);
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new IllegalStateException("boom on main");
        });
        RuntimeException thrown = idleUntilThrown();
        assertNotNull(thrown);
        // Robolectric rethrows on the test thread; Android hands it to the thread's uncaught handler
        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), thrown);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from a non-activity context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        String text = started.getStringExtra(H);
        // The extra holds the trace text, so it contains the message and this class's frames.
        assertTrue(text, text.contains("boom on main") && text.contains("PushCrashTest"));
        // The handler also kills the process; ShadowProcess records the kill instead of exiting.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        DebugActivity crash = Robolectric.buildActivity(DebugActivity.class, started).setup().get();
        // Built from the same intent, the crash screen shows the extra verbatim in messageText.
        assertEquals(text, ((TextView) crash.findViewById(R.id.messageText)).getText().toString());
    }

    private static DebugActivity crashScreen() {
        // Any text under H is enough for the button tests.
        return Robolectric.buildActivity(DebugActivity.class, new Intent().putExtra(H, "trace")).setup().get();
    }

    @Test
    public void primaryButtonRestartsFromSplash() {
        DebugActivity crash = crashScreen();
        crash.findViewById(R.id.primaryButton).performClick();
        Intent next = shadowOf(crash).getNextStartedActivity();
        // The primary button restarts at MainActivity and finishes the crash screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(crash.isFinishing());
    }

    @Test
    public void secondaryButtonClosesApp() {
        DebugActivity crash = crashScreen();
        crash.findViewById(R.id.secondaryButton).performClick();
        // The secondary button starts nothing and only finishes the screen.
        assertNull(shadowOf(crash).getNextStartedActivity());
        assertTrue(crash.isFinishing());
    }
}

/*
 * Checks small adapters between the camera and player libraries and the program's callbacks. The
 * first test runs the AE/AWB unlock action against a request builder. The second runs each
 * notifier or default method once and reads what reached one shared list, calls, so its indices
 * depend on the order of the steps: the download helper at 0, the single-window manifest at 1, the
 * null at 2 and the token message at 3. Adding or moving a step that writes to calls shifts every
 * later index.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraMetadataNative;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.firebase.database.core.TokenProvider;
import com.otaliastudios.cameraview.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraPlayerGlueTest {

    @Test
    public void aeAndAwbUnlockOnTheRepeatingRequest() {
        // Empty native metadata means the two lock keys set below are the only values the builder
        // holds, so the asserts see just what onStart changed.
        CaptureRequest.Builder builder = new CaptureRequest.Builder(new CameraMetadataNative(), false, -1, "0", null);
        builder.set(CaptureRequest.CONTROL_AE_LOCK, true);
        builder.set(CaptureRequest.CONTROL_AWB_LOCK, true);
        // The session comes from Robolectric rather than from an opened camera; the asserts read
        // only the builder.
        CameraEngine engine = new CameraEngine(
                (CameraCaptureSession) Shadow.newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl"), builder);
        AeAwbLockedState action = new AeAwbLockedState(engine);
        // onStart must clear both locks on the same builder the engine holds, so the check reads
        // that builder directly rather than a built request.
        action.onStart(engine);
        assertEquals(false, builder.get(CaptureRequest.CONTROL_AE_LOCK));
        assertEquals(false, builder.get(CaptureRequest.CONTROL_AWB_LOCK));
        assertEquals(Integer.MAX_VALUE, action.actionState);
    }

    @Test
    public void playerAndCameraCallbacksPassOn() {
        CameraView cameraView = new CameraView(RuntimeEnvironment.getApplication());
        // An empty anonymous listener relies on CameraListener's default methods, so this first
        // run only has to reach it without throwing.
        cameraView.mListeners.add(new CameraListener() {});
        new CameraListenerNotifier(new CameraView.CameraCallbacks(cameraView), new CameraFrame()).run();
        // A null entry in the listener list must make the notifier throw NullPointerException
        // rather than skip it.
        cameraView.mListeners.add(null);
        try {
            new CameraListenerNotifier(new CameraView.CameraCallbacks(cameraView), new CameraFrame()).run();
            fail("a null listener is refused");
        } catch (NullPointerException expected) {
        }

        DownloadHelper helper = new DownloadHelper();
        List<Object> calls = new ArrayList<>();
        // calls::add takes the prepared callback, and the helper itself must be what it receives.
        new DownloadPreparedNotifier(helper, calls::add).run();
        assertSame(helper, calls.get(0));

        Player.EventListener listener = new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                calls.add(manifest);
            }
        };
        // With one window, the manifest that getWindow fills in is passed on; with two windows,
        // null is passed instead, as the asserts on list indices 1 and 2 show.
        PlayerListenerDefaults.onTimelineChanged(listener, timeline(1), 0);
        PlayerListenerDefaults.onTimelineChanged(listener, timeline(2), 0);
        assertEquals("manifest", calls.get(1));
        assertEquals(null, calls.get(2));

        Extractor[] first = AmrExtractorsFactory.INSTANCE.createExtractors();
        assertTrue(first.length == 1 && first[0] instanceof AmrExtractor);
        // Each createExtractors call must build a fresh AmrExtractor rather than hand back a
        // shared one.
        assertNotSame(first[0], AmrExtractorsFactory.INSTANCE.createExtractors()[0]);

        MediaSourceFactory factory = new MediaSourceFactory() {};
        // setStreamKeys returns the factory it was given, even for an empty key list.
        assertSame(factory, MediaSourceFactoryDefaults.setStreamKeys(factory, Collections.emptyList()));

        TokenProvider.GetTokenCompletionListener tokenListener = calls::add;
        // The exception's message, not the exception, is what reaches the listener and lands at
        // index 3.
        new TokenFailureHandler(tokenListener).onFailure(new IllegalStateException("token expired"));
        assertEquals("token expired", calls.get(3));
        NoOpScheduleCallback.INSTANCE.onSchedule(new IllegalStateException("not sent"));
        // The no-op schedule callback must add nothing, so the list still holds four entries.
        assertEquals(4, calls.size());
    }

    /**
     * The timeline reports the given window count and fills every window with the same manifest
     * string, whatever index is asked for.
     */
    private static Timeline timeline(int windows) {
        return new Timeline() {
            @Override
            public int getWindowCount() {
                return windows;
            }

            @Override
            public Window getWindow(int windowIndex, Window window) {
                window.manifest = "manifest";
                return window;
            }
        };
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceFilesTest {

    @Test
    public void crashLogAndSharedHelpers() {
        Context context = RuntimeEnvironment.getApplication();
        File crashDir = new File(context.getFilesDir(), "greedygame/crash");
        assertEquals(new File(crashDir, "crash_0.log").getAbsolutePath(),
                CoreUtils.getCrashLogPath(new CrashReportConfig(), context));
        assertTrue(crashDir.isDirectory());

        assertEquals(994, CoreUtils.hashList(Arrays.asList(1, 2)));
        assertEquals(Arrays.asList("a", null).hashCode(), CoreUtils.hashList(Arrays.asList("a", null)));
        assertEquals(1, CoreUtils.hashList(Collections.emptyList()));

        CoreUtils.checkArgument(true, "unused");
        try {
            CoreUtils.checkArgument(false, "size %s");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("size %s", e.getMessage());
        }

        SharedState.refCount = 1;
        assertEquals(0f, SharedState.decrementRefCount("pool"), 0f);
        assertEquals(0, SharedState.refCount);
        SharedState.decrementRefCount("pool");
        assertEquals(0, SharedState.refCount);
    }

    @Test
    public void errorsKeepTheirResponseOrCause() {
        HttpResponse<byte[]> response = new HttpResponse<>(500, null, new byte[0], Collections.emptyMap(), null);
        assertSame(response, new NetworkRequest(response).response);
        assertNull(new NetworkRequest().response);
        IllegalStateException cause = new IllegalStateException("boom");
        assertSame(cause, new SdkException(cause).getCause());
        assertNull(new SdkException().getCause());
    }
}

/*
 * A shared transport schedule callback whose onSchedule does nothing, so the result and any
 * exception passed in are dropped.
 */
package unnamed;

import com.google.android.datatransport.TransportScheduleCallback;

public final class NoOpScheduleCallback implements TransportScheduleCallback {
    public static final NoOpScheduleCallback INSTANCE = new NoOpScheduleCallback();

    @Override
    public final void onSchedule(Exception exception) {
    }
}

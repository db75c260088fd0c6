/*
 * Holds the Activity a mediated ad is shown in and returns it unchanged from getActivity.
 */
package unnamed;

import android.app.Activity;

/**
 * The activity a mediated ad is shown in, as the views of the ad reach it.
 */
public class HostActivity {
    private final Activity activity;

    public HostActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}

package unnamed;

import com.mopub.common.SdkInitializationListener;

/**
 * {@link SdkInitializationListener} listener class for MoPub sdk initialization.
 *
 * @see SdkInitializationListener
 */
public final class MopubSdkInitListener implements SdkInitializationListener {
    /**
     * Callback accepted for construction; nothing here reads it.
     */
    public MopubSdkInitListener(MopubInitCallback callback) {
        super();
    }

    /**
     * The MoPub SDK calls this once initialization finishes.
     */
    @Override
    public void onInitializationFinished() {
    }

}

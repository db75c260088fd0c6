package unnamed;

/**
 * Callback for the end of the MoPub SDK's initialisation.
 */
public interface MopubInitCallback {
}

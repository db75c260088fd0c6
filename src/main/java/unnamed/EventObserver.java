/*
 * Callback run with each event that a hub dispatches to its registry.
 */
package unnamed;

/**
 * Told each event an event hub dispatches.
 */
public interface EventObserver {
    void onEvent(Event event);
}

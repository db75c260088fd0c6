package unnamed;

/**
 * An event an event hub dispatches.
 */
public class Event {
}

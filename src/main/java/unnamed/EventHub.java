/*
 * Wraps the given callback in a Source together with a new observer Registry, so a dispatch task
 * reaches both through the source field.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds what an EventDispatchTask hands an event to: the registered observers, then the callback.
 */
public final class EventHub {
    public final Source source;

    public EventHub(Function1<Event, Unit> callback) {
        this.source = new Source(new Registry(), callback);
    }

    public static final class Source {
        public final Registry registry;
        public final Function1<Event, Unit> callback;

        Source(Registry registry, Function1<Event, Unit> callback) {
            this.registry = registry;
            this.callback = callback;
        }
    }

    public static final class Registry {
        /**
         * Copy-on-write, so observers can be added or removed while a dispatch is iterating
         * without a ConcurrentModificationException.
         */
        public final List<EventObserver> listeners = new CopyOnWriteArrayList<>();
    }
}

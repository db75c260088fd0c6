/*
 * Delivers one event through an EventHub when run, to each observer in its source's registry in
 * iteration order and then to the source's callback.
 */
package unnamed;

import java.util.Iterator;

public final class EventDispatchTask implements Runnable {

    public final Object context;
    public final EventHub dispatcher;
    public final Event event;

    @Override
    public final void run() {
        // Notify every registered observer, then the final callback.
        Iterator<EventObserver> iterator = dispatcher.source.registry.listeners.iterator();
        while (iterator.hasNext()) {
            // An observer that throws ends run here, so later observers and the callback don't get
            // the event.
            iterator.next().onEvent(event);
        }
        dispatcher.source.callback.invoke(event);
    }

    public EventDispatchTask(Object context, EventHub dispatcher, Event event) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.event = event;
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dispatches events on the main thread: first to the registered observers, then to the callback.
 */
public final class EventHub {
    public final Source source;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EventHub(Function1<Event, Unit> callback) {
        this.source = new Source(new Registry(), callback);
    }

    public void register(EventObserver observer) {
        source.registry.listeners.add(observer);
    }

    public void post(Event event) {
        handler.post(new EventDispatchTask(this, this, event));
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
        public final List<EventObserver> listeners = new CopyOnWriteArrayList<>();
    }
}

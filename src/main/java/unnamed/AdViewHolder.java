/*
 * The class is generic over the partner's view type. The listener is kept as a plain Object with
 * no type check here.
 */
package unnamed;

/**
 * A partner's ad view and the listener told of its window's events.
 */
public class AdViewHolder<T> {
    public final T view;
    public final Object listener;

    public AdViewHolder(T view, Object listener) {
        this.view = view;
        this.listener = listener;
    }
}

package unnamed;

/**
 * A function without arguments that gives a value, as lazy values and view builders take.
 */
public interface ViewCallback<R> {
    R invoke();
}

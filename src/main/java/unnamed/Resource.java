/*
 * Wraps one value of type T in a final field.
 */
package unnamed;

/**
 * One decoded image.
 */
public class Resource<T> {
    public final T value;

    public Resource(T value) {
        this.value = value;
    }
}

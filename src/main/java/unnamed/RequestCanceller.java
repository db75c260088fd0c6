/*
 * A single cancel method for a request that is still in flight.
 */
package unnamed;

/**
 * A request that can still be cancelled.
 */
public interface RequestCanceller {
    void cancel();
}

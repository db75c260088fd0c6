package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Shared static state.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SharedState {
  /**
   * The decoding pool
   */
  public static volatile DecodingPool decoderPool;

  /**
   * The disk cache.
   */
  public static volatile DiskCache diskCache;

  public static int refCount;

  /**
   * Decrements refCount without going below zero; it always returns 0.
   */
  public static float decrementRefCount(String name) {
    if (refCount > 0) {
      refCount--;
    }
    return 0F;
  }
}

package unnamed;

/**
 * The byte arrays shared by image decoding.
 */
public class DecodingPool {
    public final ArrayPool arrayPool = new ArrayPool();
}

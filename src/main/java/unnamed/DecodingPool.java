package unnamed;

/**
 * The pool shared by image decoding.
 */
public class DecodingPool {
}

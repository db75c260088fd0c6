package unnamed;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

/**
 * Gives mark support to a stream that lacks it, with a buffer taken from the pool.
 */
public class RecyclableStream extends RecyclableBufferedInputStream {
    public RecyclableStream(InputStream in, ArrayPool byteArrayPool) {
        super(in, byteArrayPool);
    }
}

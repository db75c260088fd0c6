package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

/**
 * The byte array pool that header parsing and buffered streams borrow from, kept in glide's LRU
 * pool.
 */
public class ArrayPool implements com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
    public final LruArrayPool pool = new LruArrayPool();

    @Deprecated
    @Override
    public <T> void put(T array, Class<T> arrayClass) {
        pool.put(array);
    }

    @Override
    public <T> void put(T array) {
        pool.put(array);
    }

    @Override
    public <T> T get(int size, Class<T> arrayClass) {
        return pool.get(size, arrayClass);
    }

    @Override
    public <T> T getExact(int size, Class<T> arrayClass) {
        return pool.getExact(size, arrayClass);
    }

    @Override
    public void clearMemory() {
        pool.clearMemory();
    }

    @Override
    public void trimMemory(int level) {
        pool.trimMemory(level);
    }
}

/*
 * Abstract pool that reuses instances held in a queue created with capacity 20; when the queue is
 * empty, create builds a new one.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {
    public final Queue<T> pool = Util.createQueue(20);

    public abstract T create();

    public T acquire() {
        T poolable = this.pool.poll();
        return poolable == null ? this.create() : poolable;
    }

    /**
     * An object released while 20 are already held is simply dropped.
     */
    public void release(T object) {
        if (this.pool.size() < 20) {
            this.pool.offer(object);
        }

    }
}

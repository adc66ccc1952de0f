package unnamed;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {
    public final Queue<T> pool = Pools.newQueue(20);

    public abstract T create();

    public T acquire() {
        Poolable poolable = this.pool.poll();
        return poolable == null ? this.create() : (T) poolable;
    }

    public void release(T object) {
        if (this.pool.size() < 20) {
            this.pool.offer(object);
        }

    }
}

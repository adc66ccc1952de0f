/*
 * Entries that carry a value, a key and a next link, recycled through a shared static list that is
 * guarded by synchronizing on the list itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PooledEntry {
    public static final List<PooledEntry> pool = new ArrayList<>();
    public PooledEntry next;
    public Object value;
    public Key key;

    public PooledEntry(Object value, Key key) {
        this.value = value;
        this.key = key;
    }

    /**
     * All three fields are cleared before pooling, so a pooled entry keeps no references; the
     * clearing happens outside the lock.
     */
    public static void recycle(PooledEntry entry) {
        entry.value = null;
        entry.key = null;
        entry.next = null;
        synchronized(pool) {
            // keeps at most 10000 recycled entries
            if (pool.size() < 10000) {
                pool.add(entry);
            }

        }
    }

    public static PooledEntry obtain(Key key, Object value) {
        synchronized(pool) {
            if (pool.size() > 0) {
                // Takes from the end of the list, so the removal shifts no elements.
                PooledEntry entry = pool.remove(pool.size() - 1);
                entry.value = value;
                entry.key = key;
                entry.next = null;
                return entry;
            }
        }

        // Reached only when the pool is empty; the new entry is built outside the lock.
        return new PooledEntry(value, key);
    }
}

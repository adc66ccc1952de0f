/*
 * Creates an empty ArrayDeque sized for capacity; the deque still grows beyond that size.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public class Pools {
    public static <T> Queue<T> newQueue(int capacity) {
        return new ArrayDeque<>(capacity);
    }
}

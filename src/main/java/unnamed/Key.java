package unnamed;

/**
 * The key of a PooledEntry.
 */
public interface Key {
}

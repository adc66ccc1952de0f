/*
 * Abstract base class that holds a StorageManager and an initialized flag. Subclasses supply their
 * kind, and only setInitialized changes the flag.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public abstract class BuiltIns {
    private final StorageManager storageManager;
    private boolean initialized;

    protected BuiltIns(StorageManager storageManager) {
        this.storageManager = storageManager;
    }

    public abstract BuiltInsKind getBuiltInsKind();

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}

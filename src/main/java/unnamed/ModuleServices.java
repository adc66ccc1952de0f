/*
 * A static map from interface to instance, filled once by the static initializer. getService
 * returns the registered instance, or null for a type that was never registered.
 */
package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.SceneAdService;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the implementation of a module's service interface.
 */
public class ModuleServices {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(IModuleSceneAdService.class, new SceneAdService());
    }

    public static <T> T getService(Class<T> type) {
        // cast checks the instance against the requested type and lets null through.
        return type.cast(services.get(type));
    }
}

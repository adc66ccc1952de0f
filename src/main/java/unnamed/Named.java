package unnamed;

import java.util.Collection;

/**
 * A named descriptor, with the descriptors that it overrides.
 */
public interface Named {
    Collection<? extends Named> getOverriddenDescriptors();
}

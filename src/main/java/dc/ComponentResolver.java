/*
 * Turns a component holder into the requested component type: a GeneratedComponent is cast
 * directly, a Supplier is unwrapped through get2 and resolved again, and any other object gets an
 * IllegalStateException.
 */
package dc;

import dagger.hilt.internal.GeneratedComponent;
import app.util.guard.Supplier;

public final class ComponentResolver {

    public static <T> T resolve(Object object, Class<T> componentClass) {
        if (object instanceof GeneratedComponent) {
            return componentClass.cast(object);
        } else if (object instanceof Supplier) {
            return resolve(((Supplier) object).get2(), componentClass);
        } else {
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s",
                    object.getClass(), GeneratedComponent.class, Supplier.class));
        }
    }
}

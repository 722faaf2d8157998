/*
 * Exposes one static emptySet that returns SetOps.emptySet's result unchanged.
 */
package dd;

import java.util.Set;

public final class SetUtils extends SetUtilsBase {
    public static Set emptySet() {
        return SetOps.emptySet();
    }
}

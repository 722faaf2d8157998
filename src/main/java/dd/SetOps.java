package dd;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * Set helpers behind SetUtils, answered by kotlin's own set functions.
 */
public class SetOps {
    public static Set emptySet() {
        return SetsKt.emptySet();
    }
}

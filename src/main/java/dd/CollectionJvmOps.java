package dd;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * JVM-specific list helpers, answered by kotlin's own collection functions.
 */
public class CollectionJvmOps {
    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }
}

/*
 * Extends the CollectionJvmOps chain with list helpers; emptyList and lastIndex go to kotlin's
 * CollectionsKt, the other three to ListFunctionsKt.
 */
package dd;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * List helpers behind ArrayUtils, answered by kotlin's own collection functions.
 */
public class ListOps extends CollectionJvmOps {
    public static List emptyList() {
        return CollectionsKt.emptyList();
    }

    /**
     * lastIndex is size minus one, so -1 for an empty list.
     */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List listOf(Object... elements) {
        return ListFunctionsKt.listOfElements(elements);
    }

    public static List optimizeReadOnlyList(List list) {
        return ListFunctionsKt.optimizeReadOnlyList(list);
    }

    public static void throwIndexOverflow() {
        ListFunctionsKt.throwIndexOverflow();
    }
}

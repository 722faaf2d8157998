/*
 * Extends the ListOps chain with two iterable helpers: collectionSizeOrDefault forwards to
 * IterableFunctionsKt, and flatten to CollectionsKt, which joins nested iterables into one list.
 */
package dd;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Iterable helpers behind ArrayUtils.
 */
public class IterableOps extends ListOps {
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return IterableFunctionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static List flatten(Iterable iterable) {
        return CollectionsKt.flatten(iterable);
    }
}

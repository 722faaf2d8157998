package dd;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Helpers that change a mutable collection in place, answered by kotlin's own functions.
 */
public class MutableCollectionOps extends IterableOps {
    /**
     * True when the collection changed.
     */
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /**
     * Removes and returns the last element; an empty list throws NoSuchElementException.
     */
    public static Object removeLast(List list) {
        return CollectionsKt.removeLast(list);
    }
}

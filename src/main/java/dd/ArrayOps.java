/*
 * Passes each call straight to kotlin's ArraysKt. Because it extends ArrayJvmOps, that class's
 * static helpers, such as asList and fill, can be reached through this class too.
 */
package dd;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.ArraysKt;

/**
 * Array helpers behind CollectionUtils, answered by kotlin's own array functions.
 */
public class ArrayOps extends ArrayJvmOps {
    public static int indexOf(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }

    public static char single(char[] array) {
        return ArraysKt.single(array);
    }

    /**
     * Null both for an empty array and for more than one element.
     */
    public static Object singleOrNull(Object[] array) {
        return ArraysKt.singleOrNull(array);
    }

    public static List sortedWith(Object[] array, Comparator comparator) {
        return ArraysKt.sortedWith(array, comparator);
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }
}

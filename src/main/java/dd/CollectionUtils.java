/*
 * Offers array helpers as static pass-throughs: asList, copyIntoDefault, fill and fillDefault go
 * to ArrayJvmOps, while indexOf, single, singleOrNull, sortedWith and toList go to ArrayOps, which
 * this class extends. Arguments and results pass through unchanged and raw-typed.
 */
package dd;

import java.util.Comparator;
import java.util.List;

public final class CollectionUtils extends ArrayOps {
    public static List asList(Object[] array) {
        return ArrayJvmOps.asList(array);
    }

    public static Object[] copyIntoDefault(Object[] source, Object[] destination, int destinationOffset,
            int startIndex, int endIndex, int mask, Object marker) {
        // The mask and marker parameters are forwarded untouched along with the offset and the
        // index range.
        return ArrayJvmOps.copyIntoDefault(source, destination, destinationOffset, startIndex, endIndex, mask, marker);
    }

    public static void fill(Object[] array, Object element, int fromIndex, int toIndex) {
        ArrayJvmOps.fill(array, element, fromIndex, toIndex);
    }

    public static void fillDefault(Object[] array, Object element, int fromIndex, int toIndex, int mask,
            Object marker) {
        ArrayJvmOps.fillDefault(array, element, fromIndex, toIndex, mask, marker);
    }

    public static int indexOf(Object[] array, Object element) {
        // Qualified with ArrayOps so the call reaches the superclass helper instead of coming back
        // into this identically named method.
        return ArrayOps.indexOf(array, element);
    }

    public static char single(char[] array) {
        return ArrayOps.single(array);
    }

    public static Object singleOrNull(Object[] array) {
        return ArrayOps.singleOrNull(array);
    }

    public static List sortedWith(Object[] array, Comparator comparator) {
        return ArrayOps.sortedWith(array, comparator);
    }

    public static List toList(Object[] array) {
        return ArrayOps.toList(array);
    }
}

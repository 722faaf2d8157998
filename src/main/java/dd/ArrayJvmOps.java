package dd;

import java.util.List;
import kotlin.collections.ArraysKt;

/**
 * JVM-specific array helpers behind CollectionUtils, answered by kotlin's own array functions.
 */
public class ArrayJvmOps {
    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    /**
     * Each bit of mask set means "use the default" for one argument after the source: 0x2
     * destinationOffset (0), 0x4 startIndex (0), 0x8 endIndex (source length). marker is unused.
     */
    public static Object[] copyIntoDefault(Object[] source, Object[] destination, int destinationOffset,
            int startIndex, int endIndex, int mask, Object marker) {
        if ((mask & 0x2) != 0) destinationOffset = 0;
        if ((mask & 0x4) != 0) startIndex = 0;
        if ((mask & 0x8) != 0) endIndex = source.length;
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static void fill(Object[] array, Object element, int fromIndex, int toIndex) {
        ArraysKt.fill(array, element, fromIndex, toIndex);
    }

    /**
     * Mask bits, counted after the array: 0x2 fromIndex (0), 0x4 toIndex (array length). marker
     * is unused.
     */
    public static void fillDefault(Object[] array, Object element, int fromIndex, int toIndex, int mask,
            Object marker) {
        if ((mask & 0x2) != 0) fromIndex = 0;
        if ((mask & 0x4) != 0) toIndex = array.length;
        ArraysKt.fill(array, element, fromIndex, toIndex);
    }
}

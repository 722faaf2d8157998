package dd;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps an array in a fixed-size list backed by it, so writes through the list reach the array.
 */
public final class ArraysJvm {
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}

/*
 * Gathers collection helpers behind one raw-typed static facade, each method passing its arguments
 * unchanged to a helper in the same package and returning that helper's result. Most calls go to
 * CollectionOps, which this class also extends; the rest go to CollectionJvmOps, ListOps,
 * IterableOps and MutableCollectionOps. Because the signatures use raw types, callers cast the
 * returned elements themselves.
 */
package dd;

import app.functional.Function;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public final class ArrayUtils extends CollectionOps {
    public static List plus(Collection collection, Iterable elements) {
        // The call is qualified with CollectionOps because, written unqualified, the same
        // signature would resolve to this method and recurse without end.
        return CollectionOps.plus(collection, elements);
    }

    public static Object single(Iterable iterable) {
        return CollectionOps.single(iterable);
    }

    public static List reversed(Iterable iterable) {
        return CollectionOps.reversed(iterable);
    }

    public static List sorted(Iterable iterable) {
        return CollectionOps.sorted(iterable);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionOps.sortedWith(iterable, comparator);
    }

    public static List take(Iterable iterable, int count) {
        return CollectionOps.take(iterable, count);
    }

    public static int[] toIntArray(Collection collection) {
        return CollectionOps.toIntArray(collection);
    }

    public static List toList(Iterable iterable) {
        return CollectionOps.toList(iterable);
    }

    public static List toMutableList(Collection collection) {
        return CollectionOps.toMutableList(collection);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionOps.toSet(iterable);
    }

    public static List singletonList(Object element) {
        // Unlike its neighbours, this one forwards to CollectionJvmOps rather than CollectionOps.
        return CollectionJvmOps.singletonList(element);
    }

    /**
     * This method and the three after it all delegate to ListOps.
     */
    public static List emptyList() {
        return ListOps.emptyList();
    }

    public static int lastIndex(List list) {
        return ListOps.lastIndex(list);
    }

    public static List listOf(Object... elements) {
        return ListOps.listOf(elements);
    }

    public static List optimizeReadOnlyList(List list) {
        return ListOps.optimizeReadOnlyList(list);
    }

    public static void throwIndexOverflow() {
        // Returns nothing of its own; whatever ListOps.throwIndexOverflow throws passes straight
        // to the caller.
        ListOps.throwIndexOverflow();
    }

    /**
     * This method and flatten delegate to IterableOps, with defaultSize handed on unchanged.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return IterableOps.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static List flatten(Iterable iterable) {
        return IterableOps.flatten(iterable);
    }

    /**
     * addAll and removeLast delegate to MutableCollectionOps and return its result unchanged.
     */
    public static boolean addAll(Collection collection, Iterable elements) {
        return MutableCollectionOps.addAll(collection, elements);
    }

    public static Object removeLast(List list) {
        return MutableCollectionOps.removeLast(list);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionOps.contains(iterable, element);
    }

    public static List distinct(Iterable iterable) {
        return CollectionOps.distinct(iterable);
    }

    public static Appendable joinTo(Iterable iterable, Appendable buffer, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function transform, int mask, Object marker) {
        // All ten arguments, including the int mask and Object marker, are passed through in
        // order, and the Appendable returned is whatever CollectionOps.joinTo returns.
        return CollectionOps.joinTo(iterable, buffer, separator, prefix, postfix, limit, truncated, transform, mask,
                marker);
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function transform, int mask, Object marker) {
        // Same pass-through as joinTo but without a buffer, returning the String that
        // CollectionOps builds.
        return CollectionOps.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform, mask,
                marker);
    }

    public static Object first(List list) {
        return CollectionOps.first(list);
    }

    public static Comparable maxOrNull(Iterable iterable) {
        return CollectionOps.maxOrNull(iterable);
    }

    public static List minus(Iterable iterable, Iterable elements) {
        return CollectionOps.minus(iterable, elements);
    }
}

package dd;

import app.functional.Function;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Iterable and collection helpers behind ArrayUtils, answered by kotlin's own collection
 * functions.
 */
public class CollectionOps extends MutableCollectionOps {
    public static List plus(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static Object single(Iterable iterable) {
        return CollectionsKt.single(iterable);
    }

    public static List reversed(Iterable iterable) {
        return CollectionsKt.reversed(iterable);
    }

    public static List sorted(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List take(Iterable iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }

    public static int[] toIntArray(Collection collection) {
        return CollectionsKt.toIntArray(collection);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List toMutableList(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static List distinct(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /**
     * Each bit of mask set means "use the default" for one argument after the iterable (0x1 is
     * the buffer, never defaulted): 0x2 separator (", "), 0x4 prefix (""), 0x8 postfix (""), 0x10
     * limit (-1, no limit), 0x20 truncated ("..."), 0x40 transform (none). marker is unused.
     */
    public static Appendable joinTo(Iterable iterable, Appendable buffer, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function transform, int mask, Object marker) {
        if ((mask & 0x2) != 0) separator = ", ";
        if ((mask & 0x4) != 0) prefix = "";
        if ((mask & 0x8) != 0) postfix = "";
        if ((mask & 0x10) != 0) limit = -1;
        if ((mask & 0x20) != 0) truncated = "...";
        if ((mask & 0x40) != 0) transform = null;
        return CollectionsKt.joinTo(iterable, buffer, separator, prefix, postfix, limit, truncated, toFunction1(transform));
    }

    /**
     * Same mask bits as joinTo, counted without the buffer: 0x1 separator, 0x2 prefix, 0x4
     * postfix, 0x8 limit, 0x10 truncated, 0x20 transform.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function transform, int mask, Object marker) {
        if ((mask & 0x1) != 0) separator = ", ";
        if ((mask & 0x2) != 0) prefix = "";
        if ((mask & 0x4) != 0) postfix = "";
        if ((mask & 0x8) != 0) limit = -1;
        if ((mask & 0x10) != 0) truncated = "...";
        if ((mask & 0x20) != 0) transform = null;
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, toFunction1(transform));
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    /**
     * The greatest element, or null for an empty iterable; the first of equal greatest elements
     * wins. Written out because kotlin's maxOrNull overloads cannot be told apart from Java.
     */
    public static Comparable maxOrNull(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Comparable max = (Comparable) iterator.next();
        while (iterator.hasNext()) {
            Comparable element = (Comparable) iterator.next();
            if (max.compareTo(element) < 0) {
                max = element;
            }
        }
        return max;
    }

    public static List minus(Iterable iterable, Iterable elements) {
        return CollectionsKt.minus(iterable, elements);
    }

    private static Function1 toFunction1(final Function transform) {
        if (transform == null) {
            return null;
        }
        return new Function1() {
            @Override
            public Object invoke(Object element) {
                return transform.apply(element);
            }
        };
    }
}

package dd

import java.util.Arrays
import java.util.Collections

// Reuses the array only when allowed and it already is an Object[]; otherwise copies it into one.
@Suppress("UNCHECKED_CAST")
public fun <T> Array<out T>.toObjectArray(canReuse: Boolean): Array<Any?> {
    if (canReuse && this.javaClass == Array<Any?>::class.java) {
        return this as Array<Any?>
    }
    // The copy is a new Object[] of the same length, so any element type can be stored in it.
    return Arrays.copyOf(this, this.size, Array<Any?>::class.java)
}
public fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)

package dd

import java.util.Arrays

/**
 * Returns a [List] that wraps the original array.
 */
public fun <T> Array<out T>.asList(): List<T> {
    return ArraysJvm.asList(this)
}
public fun <T> Array<out T>.copyInto(destination: Array<T>, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = size): Array<T> {
    // Copies endIndex - startIndex elements. System.arraycopy throws if either range falls outside
    // its array.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
    return destination
}
public fun <T : Any?> Array<out T>.fill(element: T, fromIndex: Int = 0, toIndex: Int = size) = Arrays.fill(this, fromIndex, toIndex, element)
/**
 * Sorts array of the specified type in-place.
 */
public fun <T> Array<out T>.sort(): Unit {
    // Arrays with zero or one element skip sorting. Without a comparator, elements must be
    // Comparable.
    if (size > 1) Arrays.sort(this)
}
/**
 * Sorts array of the specified type in-place.
 */
public fun <T> Array<out T>.sort(comparator: Comparator<in T>) {
    if (size > 1) Arrays.sort(this, comparator)
}

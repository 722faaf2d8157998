/*
 * Small list helpers: wrapping an array as a collection, empty and vararg lists, the last index,
 * shrinking lists by size, and an index-overflow error.
 */
package dd

public fun <T> Array<out T>.asCollection(): Collection<T> {
    return ArrayAsCollection(this, false)
}
public fun <T> emptyList(): List<T> = kotlin.collections.emptyList()

public val <T> List<T>.lastIndex: Int
    get() = this.size - 1
/**
 * Creates a new read-only list with the specified [elements].
 */
public fun <T> listOfElements(vararg elements: T): List<T> = if (elements.size > 0) elements.asList() else emptyList<T>()
/**
 * A size of 0 or 1 yields a new empty or singleton list, while larger lists come back as this same
 * instance, not a copy.
 */
public fun <T> List<T>.optimizeReadOnlyList(): List<T> {
    return when (size) {
        0 -> emptyList<T>()
        1 -> singletonList(this[0])
        else -> this
    }
}
public fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

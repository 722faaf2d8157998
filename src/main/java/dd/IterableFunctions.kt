package dd

/**
 * Non-collections return the default, since their size is unknown without iterating.
 */
public fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int = when (this) {
    is Collection<*> -> this.size
    else -> default
}
/**
 * Returns a single list of all elements from all iterables in the given iterable.
 */
public fun <T> Iterable<Iterable<T>>.flatten(): List<T> {
    val result = ArrayList<T>()
    for (element in this) {
        result.addAll(element)
    }
    return result
}

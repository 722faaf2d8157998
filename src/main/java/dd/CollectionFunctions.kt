package dd

// Returns this iterable as a collection, converting it to a hash set when the switch allows it.
public fun <T> Iterable<T>.collectionFor(source: Iterable<T>): Collection<T> = when (this) {
    is Set -> this
    is Collection -> if (source is Collection && source.size < 2) this else if (this.toLargeArrayListIfRequired()) this.toHashSet() else this
    else -> if (ListUtils.setConversionEnabled) this.toHashSet() else this.toList()
}
/**
 * True only when the switch is on and this is an ArrayList of more than two elements; other
 * collections stay as they are.
 */
private fun <T> Collection<T>.toLargeArrayListIfRequired(): Boolean {
    return ListUtils.setConversionEnabled && this.size > 2 && this is ArrayList<T>
}

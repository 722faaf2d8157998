package dd

/**
 * A read-only collection view of an array. toArray copies the array unless it came from varargs
 * and already is an Object[], in which case it is handed out as is.
 */
internal class ArrayAsCollection<T>(val values: Array<out T>, val isVarargs: Boolean) : Collection<T> {
    override val size: Int get() = values.size
    override fun isEmpty(): Boolean = values.isEmpty()
    override fun contains(element: T): Boolean = values.contains(element)
    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }
    override fun iterator(): Iterator<T> = values.iterator()
    // Called by Java's ArrayList(Collection) and similar copies.
    public fun toArray(): Array<out Any?> = values.toObjectArray(isVarargs)
}

/*
 * Supplies the Random held by a RandomStorage that this provider creates and owns.
 */
package app.random

class StorageRandomProvider : RandomProvider() {
    private val storage = RandomStorage()

    override fun getRandom() = storage.get()
}

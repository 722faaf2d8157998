package app.common

/**
 * Supplies Version.DEFAULT: the version of the Kotlin runtime the app runs with.
 */
internal object CurrentVersion {
    @JvmStatic
    fun get(): Version = KotlinVersion.CURRENT.let { Version(it.major, it.minor, it.patch) }
}

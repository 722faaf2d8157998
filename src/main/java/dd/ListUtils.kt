package dd

/**
 * The switch read by collectionFor: when the system property
 * kotlin.collections.convert_arg_to_set_in_removeAll is "true", argument collections are turned
 * into hash sets before set-like operations. Off by default.
 */
internal object ListUtils {
    @JvmField
    val setConversionEnabled: Boolean =
        System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll")?.toBoolean() ?: false
}

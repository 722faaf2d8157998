package app.ui.extensions

/**
 * Timing shared by the view animations in this package.
 */
object AnimationDefaults {
    // The platform's short animation time (config_shortAnimTime).
    private const val FADE_DURATION_MS = 200L

    fun fadeDuration(): Long = FADE_DURATION_MS
}

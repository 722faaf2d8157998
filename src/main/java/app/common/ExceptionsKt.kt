package app.common

/**
 * Skips self-suppression, which Throwable.addSuppressed rejects with IllegalArgumentException.
 */
internal fun Throwable.addSuppressed(exception: Throwable) {
  if (this !== exception) gd.b_2.a.a(this, exception)
}

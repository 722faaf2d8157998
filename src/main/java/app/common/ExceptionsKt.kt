/*
 * Adds a suppressed exception unless it is the receiver itself, because Java rejects
 * self-suppression.
 */
package app.common

internal fun Throwable.addSuppressed(exception: Throwable) {
  if (this !== exception) (this as java.lang.Throwable).addSuppressed(exception)
}

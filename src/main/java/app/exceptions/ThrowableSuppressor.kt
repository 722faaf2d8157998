/*
 * Records exception as suppressed on cause using Throwable.addSuppressed.
 */
package app.exceptions

import app.platform.PlatformSupport

open class ThrowableSuppressor : PlatformSupport() {
  override fun addSuppressed(cause: Throwable, exception: Throwable) {
    cause.addSuppressed(exception)
  }
}

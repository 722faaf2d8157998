/*
 * Result helpers that build a failed Result or rethrow its stored exception.
 */
package app.common

internal inline fun <T> failure(exception: Throwable): Result<T> = Result.failure(exception)

internal inline fun Result<*>.throwOnFailure() {
  val exception = exceptionOrNull()
  if (exception != null) throw exception
}

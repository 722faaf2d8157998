package app.platform

/**
 * Platform-dependent helpers. The base version reaches Throwable.addSuppressed reflectively, so it
 * does nothing where the platform lacks it; subclasses for newer platforms call it directly.
 */
open class PlatformSupport {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        addSuppressedMethod?.invoke(cause, exception)
    }

    private companion object {
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
    }
}

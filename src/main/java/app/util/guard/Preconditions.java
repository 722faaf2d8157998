package app.util.guard;

import java.util.Objects;

/**
 * Simple static methods to verify correct arguments and state.
 */
public final class Preconditions {

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null. First does {@link Objects#requireNonNull(Object)}
     * and then if it succeeds returns the null-checked reference.
     *
     * @param reference reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T requireNonNull(final T reference) {
        return Objects.requireNonNull(reference);
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null. First does {@link Objects#requireNonNull(Object)}
     * and then if it succeeds returns the null-checked reference.
     *
     * @param reference reference an object reference
     * @param error the exception message to use if the check fails
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T requireNonNull(final T reference, final String error) {
        return Objects.requireNonNull(reference, error);
    }

    /**
     * The template uses String.format syntax, e.g. "%s" rather than "{}".
     */
    public static void checkState(
            final boolean expression,
            final String errorMessageTemplate,
            final Object ... errorMessageArgs) {
        if (!expression) {
            // The message is formatted only on failure. A specifier that does not match its
            // argument throws a format exception instead of IllegalStateException.
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
}

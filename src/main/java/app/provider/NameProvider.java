/*
 * Supplies a name asynchronously as a Deferred that callers await for the string.
 */
package app.provider;

import kotlinx.coroutines.Deferred;

public interface NameProvider {
    Deferred<String> getName();
}

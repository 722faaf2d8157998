// Stands for com.google.firebase.inject.Deferred (Firebase components, not served by the
// registries): a dependency that may become available later; the handler runs once it is.
package com.google.firebase.inject;

public interface Deferred<T> {

    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}

// Stands for com.google.firebase.inject.Provider (Firebase components, not served by the
// registries): supplies an instance.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}

// Stands for com.google.firebase.storage.StorageException (Firebase Storage, not served by the
// registries): why a storage task failed.
package com.google.firebase.storage;

public class StorageException extends Exception {

    StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}

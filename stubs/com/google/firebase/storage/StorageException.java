// Stands for com.google.firebase.storage.StorageException (Firebase Storage, not served by the
// registries): why a storage task failed.
package com.google.firebase.storage;

public class StorageException extends Exception {

    public static final int ERROR_RETRY_LIMIT_EXCEEDED = -13030;

    private final int errorCode;

    StorageException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

// Stands for com.google.firebase.storage.StorageTask (Firebase Storage, not served by the
// registries): a transfer whose listeners are called on the main thread once it has ended, also
// when they are added after the end.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public abstract class StorageTask<ResultT> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ResultT result;
    private Exception exception;

    protected StorageTask() {
    }

    void succeed(ResultT result) {
        this.result = result;
    }

    void fail(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        if (exception == null) {
            final ResultT value = result;
            MAIN.post(() -> listener.onSuccess(value));
        }
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            final Exception error = exception;
            MAIN.post(() -> listener.onFailure(error));
        }
        return this;
    }
}

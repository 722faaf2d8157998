// Stands for com.google.firebase.storage.StorageTask (Firebase Storage, not served by the
// registries): a transfer whose listeners are called on the main thread once it has ended, also
// when they are added after the end.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Firebase's StorageTask, this is no Play services Task: it lacks getResult, isSuccessful,
 * continueWith, pause and cancel, and its listeners take no Executor or Activity.
 */
public abstract class StorageTask<ResultT> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<OnSuccessListener<? super ResultT>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private ResultT result;
    private Exception exception;

    protected StorageTask() {
    }

    void succeed(ResultT result) {
        this.result = result;
        this.complete = true;
        for (OnSuccessListener<? super ResultT> listener : successListeners) {
            listener.onSuccess(result);
        }
    }

    void fail(Exception exception) {
        this.exception = exception;
        this.complete = true;
        for (OnFailureListener listener : failureListeners) {
            listener.onFailure(exception);
        }
    }

    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        if (!complete) {
            successListeners.add(listener);
        } else if (exception == null) {
            final ResultT value = result;
            MAIN.post(() -> listener.onSuccess(value));
        }
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        if (!complete) {
            failureListeners.add(listener);
        } else if (exception != null) {
            final Exception error = exception;
            MAIN.post(() -> listener.onFailure(error));
        }
        return this;
    }
}

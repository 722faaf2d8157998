// Small stand-in for DBFlow's Transaction (written for this app, stubs/): runs an ITransaction inside
// a SQLite transaction and reports the outcome to a success or an error callback.
//
// The work runs right away on the calling thread (execute()). The callbacks run on the same thread when
// that is the main thread (or when runCallbacksOnSameThread(true) was set), otherwise they are posted
// to the main Looper.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public final class Transaction {

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success successCallback;
    private final Error errorCallback;
    private final String name;
    private final boolean shouldRunInTransaction;
    private final boolean runCallbacksOnSameThread;

    Transaction(Builder builder) {
        this.transaction = builder.transaction;
        this.databaseDefinition = builder.databaseDefinition;
        this.successCallback = builder.successCallback;
        this.errorCallback = builder.errorCallback;
        this.name = builder.name;
        this.shouldRunInTransaction = builder.shouldRunInTransaction;
        this.runCallbacksOnSameThread = builder.runCallbacksOnSameThread;
    }

    public ITransaction transaction() {
        return transaction;
    }

    public Success success() {
        return successCallback;
    }

    public Error error() {
        return errorCallback;
    }

    public String name() {
        return name;
    }

    /**
     * Runs the work now. On success the success callback is called; if the work throws, the SQLite
     * transaction is rolled back and the error callback gets the throwable (without an error
     * callback the throwable is rethrown wrapped in a RuntimeException).
     */
    public void execute() {
        try {
            executeSync();
        } catch (final Throwable throwable) {
            if (errorCallback == null) {
                throw new RuntimeException("An exception occurred while executing a transaction", throwable);
            }
            deliver(new Runnable() {
                @Override
                public void run() {
                    errorCallback.onError(Transaction.this, throwable);
                }
            });
            return;
        }
        if (successCallback != null) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    successCallback.onSuccess(Transaction.this);
                }
            });
        }
    }

    /** Runs the work now without callbacks; exceptions reach the caller. */
    public void executeSync() {
        if (shouldRunInTransaction) {
            databaseDefinition.executeTransaction(transaction);
        } else {
            transaction.execute(databaseDefinition.getWritableDatabase());
        }
    }

    /** Nothing is queued, so there is nothing to cancel. */
    public void cancel() {
    }

    public Builder newBuilder() {
        return new Builder(transaction, databaseDefinition)
                .success(successCallback)
                .error(errorCallback)
                .name(name)
                .shouldRunInTransaction(shouldRunInTransaction)
                .runCallbacksOnSameThread(runCallbacksOnSameThread);
    }

    private void deliver(Runnable callback) {
        Looper mainLooper = Looper.getMainLooper();
        if (runCallbacksOnSameThread || mainLooper == null || Looper.myLooper() == mainLooper) {
            callback.run();
        } else {
            new Handler(mainLooper).post(callback);
        }
    }

    public static final class Builder {
        final ITransaction transaction;
        final DatabaseDefinition databaseDefinition;
        Success successCallback;
        Error errorCallback;
        String name;
        boolean shouldRunInTransaction = true;
        boolean runCallbacksOnSameThread;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            if (transaction == null) {
                throw new IllegalArgumentException("transaction must not be null");
            }
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        public Builder error(Error errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder shouldRunInTransaction(boolean shouldRunInTransaction) {
            this.shouldRunInTransaction = shouldRunInTransaction;
            return this;
        }

        public Builder runCallbacksOnSameThread(boolean runCallbacksOnSameThread) {
            this.runCallbacksOnSameThread = runCallbacksOnSameThread;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }

        public void execute() {
            build().execute();
        }
    }
}

/*
 * Static helpers that start a coroutine body, or a ready continuation, on its dispatcher and send
 * start-up failures to the completion. Each start method intercepts the continuation so it runs
 * through its context's dispatcher, then resumes it with UnitObject.INSTANCE to begin execution.
 * If anything on that path throws, the completion is resumed with a failure result and the same
 * throwable is then rethrown to the caller, unchecked, through rethrow.
 */
package app.coroutine.start;

import kotlin.ResultKt;
import app.common.UnitObject;

import app.functional.BiFunction;
import app.functional.Function;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class Coroutines {
    /**
     * Resumes cont with a failure result, then throws e itself; the catch passes whichever
     * throwable arrives, including one thrown by resumeWith, through rethrow so a checked
     * exception needs no throws clause.
     */
    private static final void resumeWithExceptionAndThrow(Continuation<?> cont, Throwable e) {
        try {
            Result.Companion companion = Result.Companion;
            cont.resumeWith(ResultKt.createFailure(e));
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void resumeWithException(Continuation<?> cont, Throwable e) {
        resumeWithExceptionAndThrow(cont, e);
    }

    public static final <T> void startCoroutine(Function1<? super Continuation<? super T>, ? extends Object> receiver, Continuation<? super T> completion) {
        try {
            // createCoroutineUnintercepted wraps receiver into a fresh continuation that reports
            // to completion; intercepted lets the dispatcher decide where the first step runs.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(receiver, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, UnitObject.INSTANCE);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    public static final <R, T> void startCoroutineWithReceiver(Function2<? super R, ? super Continuation<? super T>, ? extends Object> receiver, R r, Continuation<? super T> completion, Function1<? super Throwable, Unit> function) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(receiver, r, completion));
            Result.Companion companion = Result.Companion;
            // kotlinx-coroutines 1.9 (the pom's) takes no cancellation handler here, so function is not used.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, UnitObject.INSTANCE);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // Default-argument bridge: bit 2 of the mask means no cancellation handler.
    public static void startCoroutineWithReceiver$default(Function2 function, Object obj, Continuation continuation, Function1 function2, int i, Object obj2) {
        if ((i & 4) != 0) {
            function2 = null;
        }
        startCoroutineWithReceiver(function, obj, continuation, function2);
    }

    public static final void startContinuation(Continuation<? super UnitObject> receiver, Continuation<?> completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(receiver);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, UnitObject.INSTANCE);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because T is erased, so thrown escapes as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

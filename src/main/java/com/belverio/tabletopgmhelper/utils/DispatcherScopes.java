/*
 * Creates one coroutine scope per standard dispatcher (main, default, IO) when constructed and
 * hands them out through getters, so callers share these three scopes per instance instead of
 * building their own.
 */
package com.belverio.tabletopgmhelper.utils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherScopes {

    private final CoroutineScope mainScope;
    private final CoroutineScope defaultScope;
    private final CoroutineScope ioScope;

    /**
     * Each scope is built from its dispatcher alone with no Job passed in, so CoroutineScope()
     * adds a fresh Job to each of them.
     */
    public DispatcherScopes() {
        this.mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        this.defaultScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        this.ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    public final CoroutineScope getMainScope() {
        return this.mainScope;
    }

    public final CoroutineScope getIoScope() {
        return this.ioScope;
    }

    /**
     * Background work that is not IO bound runs here.
     */
    public final CoroutineScope getScope() {
        return this.defaultScope;
    }

    /**
     * Alerts touch the UI, so they run on the main scope.
     */
    public final CoroutineScope getAlertScope() {
        return this.mainScope;
    }


}

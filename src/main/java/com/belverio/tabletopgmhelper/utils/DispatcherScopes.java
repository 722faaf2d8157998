package com.belverio.tabletopgmhelper.utils;

import sd.l0_2;
import sd.m0_2;
import sd.x0_2;

public final class DispatcherScopes {

    private final l0_2 mainScope;
    private final l0_2 defaultScope;
    private final l0_2 ioScope;

    /**
     * Each instance builds its own scopes, so separate instances share none of them.
     */
    public DispatcherScopes() {
        this.mainScope = m0_2.a(x0_2.c());
        this.defaultScope = m0_2.a(x0_2.b());
        this.ioScope = m0_2.a(x0_2.a());
    }

    public final l0_2 getMainScope() {
        return this.mainScope;
    }

    public final l0_2 getIoScope() {
        return this.ioScope;
    }


}

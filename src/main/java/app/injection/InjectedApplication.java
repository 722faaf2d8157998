package app.injection;

import com.belverio.tabletopgmhelper.ThisApplication;

public abstract class InjectedApplication extends c1.a_2 implements lc.b_2 {
    private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
            new dagger.hilt.android.internal.managers.e_2() {
                @Override
                public Object get() {
                    return AppComponent.builder()
                            .applicationContextModule(new kc.a_2(InjectedApplication.this))
                            .build();
                }
            });

    public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
        return componentManager;
    }

    /**
     * Injection runs before super.onCreate, so the component already exists when the base class's
     * startup code runs.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) t()).injectApplication((ThisApplication) lc.d_2.a(this));
        super.onCreate();
    }

    @Override
    public final Object t() {
        return getComponentManager().t();
    }
}

/*
 * Makes the application the owner of the root AppComponent. The component manager gets a supplier
 * that builds an AppComponent around this application's context module, and onCreate injects the
 * application through that component before normal startup runs.
 */
package app.injection;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.belverio.tabletopgmhelper.ThisApplication;

public abstract class InjectedApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponent.builder()
                            .applicationContextModule(new ApplicationContextModule(InjectedApplication.this))
                            .build();
                }
            });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    /**
     * The checked cast to ThisApplication throws ClassCastException unless the running subclass is
     * a ThisApplication. Injecting before super.onCreate lets anything started there see injected
     * state.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).injectApplication((ThisApplication) UnsafeCasts.unsafeCast(this));
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}

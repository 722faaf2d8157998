/*
 * Does for encounter module screens what the encounter base does, but casts the component to
 * PcmModuleInjector and injects this object as a PcmModuleActivity. A listener registered in the
 * constructor triggers injectActivity once the context is available. getComponentManager creates
 * one ActivityComponentManager on first use with double-checked locking. generatedComponent and
 * injectActivity share that manager, and the injected flag limits injection to the first callback.
 * The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.belverio.tabletopgmhelper.encounters.EncounterManager;
import com.belverio.tabletopgmhelper.encounters.EncounterActivity;
import com.belverio.tabletopgmhelper.model.BaseListItem;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseInjectedPcmModuleActivity<E extends BaseListItem, M extends EncounterManager<E>> extends EncounterActivity<E, M> implements GeneratedComponentManager {
    /**
     * Volatile so that a reader skipping the lock still sees the manager only after it is fully
     * constructed.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener is registered before any lifecycle callback, so injection is ready when the
     * context arrives.
     */
    BaseInjectedPcmModuleActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Set first, so repeated context-available callbacks never inject twice.
            injected = true;
            PcmModuleInjector injector = (PcmModuleInjector) (generatedComponent());
            PcmModuleActivity activity = UnsafeCasts.unsafeCast(this);
            injector.injectActivity(activity);
        }
    }
}

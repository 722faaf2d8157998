/*
 * Hosts a 5e character sheet whose fields are filled in by dependency injection. The constructor
 * registers a context-available listener, and that listener calls injectActivity once.
 * injectActivity casts the lazily built ActivityComponentManager's component to
 * CharacterSheet5eInjector and injects this activity through it. View models come from a factory
 * that wraps the superclass default.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.belverio.tabletopgmhelper.encounters.view.AbstractCharacterSheetActivity;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class BaseCharacterSheet5eActivity<PC extends AbstractPlayerCharacter<?,?,?,?,?>>
        extends AbstractCharacterSheetActivity<PC> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so the double-checked read in getComponentManager sees a fully set manager from any
     * thread.
     */
    private volatile ActivityComponentManager component;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so later context callbacks skip a second injection.
     */
    private boolean injected = false;

    BaseCharacterSheet5eActivity() {
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so Hilt's activity factory can supply view models and fall
        // back on the usual one.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (component == null) {
            // The lock makes createComponentManager run at most once, even when threads race past
            // the first null check.
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    /** Creates a new component manager. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((CharacterSheet5eInjector) generatedComponent()).inject((CharacterSheet5eActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}

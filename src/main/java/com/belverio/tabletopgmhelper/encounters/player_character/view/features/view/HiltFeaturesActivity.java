package com.belverio.tabletopgmhelper.encounters.player_character.view.features.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ui.fragment.PlayerCharacterActivity;

/**
 * Only FeaturesActivity may extend this, because inject() casts this to that class.
 */
public abstract class HiltFeaturesActivity extends PlayerCharacterActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /** The ComponentManager for lazily building the component. */
    private volatile ActivityComponentManager componentManager;

    /** A lock to make sure the componentManager is only created once. */
    private final Object componentManagerLock = new Object();

    /** Flag indicating whether the injector is injected or not. */
    private boolean injected = false;

    /** Constructor for subclasses. */
    HiltFeaturesActivity() {
        super();
        // Register the OnContextAvailableListener to inject
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /** Returns the component manager, creating it on first use. */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see only a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /** Injects this activity once. */
    protected void inject() {
        // The flag is set before injecting, so a second context callback never injects again.
        if (!injected) {
            injected = true;
            ((FeaturesActivityInjector) generatedComponent()).inject((FeaturesActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through the Hilt activity factory, with the inherited factory as
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Gets a reference to the host component impl.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}

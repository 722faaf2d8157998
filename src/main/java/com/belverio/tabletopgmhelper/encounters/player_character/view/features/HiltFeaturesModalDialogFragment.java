/*
 * Gives FeatureDialogFragment one-time injection on top of ModalDialogFragment. On attach it wraps
 * the host context with FragmentComponentManager and casts the component from generatedComponent()
 * to FeaturesInjector. The component manager is created lazily under componentManagerLock and
 * reused for every later lookup. getContext() and onGetLayoutInflater() return contexts wrapped
 * around this fragment, and default ViewModel creation goes through Hilt's fragment factory.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.util.guard.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFeaturesModalDialogFragment extends ModalDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /** The lock for ensuring the component is only created once. */
  private final Object componentManagerLock = new Object();

  /**
   * Once true it stays true, so inject() does its work only on the first attach.
   */
  private boolean injected = false;

  private void initializeContext() {
    if (componentContext == null) {
      // The wrap happens only with a non-null base context: onAttach calls this after
      // super.onAttach, and getContext() skips it until contextChecked, which is set here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean contextChecked;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as its fallback delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapped context may only be reused for the same Activity instance.
    ContextWrapper wrapperContext = componentContext;
    // A retained fragment reattached to a new activity fails this check, because its stored
    // wrapper still points at the old activity.
    Preconditions.checkState(
            wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // Usually a no-op, because super.onAttach(context) has already reached onAttach(Activity) when
    // an activity hosts this fragment.
    inject();
  }

  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Double-checked: a thread that waited on the lock finds the manager already set.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment once. */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FeaturesInjector) generatedComponent()).inject((FeatureDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Gets a reference to the host component impl.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}

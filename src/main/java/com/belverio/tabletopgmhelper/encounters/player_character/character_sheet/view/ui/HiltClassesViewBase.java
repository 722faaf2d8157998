/*
 * Base class for views that Hilt injects. Both constructors call inject, which gets the generated
 * component from a lazily created ViewComponentManager. inject then passes this view to the
 * component as a ClassesView through ClassesViewEntryPoint. The instance must therefore be a
 * ClassesView, or the cast throws ClassCastException.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import app.util.guard.Casts;

public abstract class HiltClassesViewBase<V, PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends EditableView<V, PC> implements GeneratedComponentManager {
  private ViewComponentManager viewComponentManager;

  private boolean injected = false;

  HiltClassesViewBase(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  HiltClassesViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public final ViewComponentManager componentManager() {
    // The manager is created on first use and reused afterwards, so every generatedComponent call
    // goes through the same manager.
    if (viewComponentManager == null) {
      viewComponentManager = createComponentManager();
    }
    return viewComponentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Injects the view's dependencies only once
  protected void inject() {
    // The flag is set before injecting, so a repeated call, such as one from a subclass, does
    // nothing.
    if (!injected) {
      injected = true;
      ((ClassesViewEntryPoint) generatedComponent()).injectClassesView((ClassesView) Casts.uncheckedCast(this));
    }
  }
}

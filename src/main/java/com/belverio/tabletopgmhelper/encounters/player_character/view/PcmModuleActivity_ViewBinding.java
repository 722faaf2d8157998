/*
 * Connects PcmModuleActivity to its layout. The constructor looks up each required view in source
 * and stores the ones the activity reads in its fields. It also attaches debouncing click
 * listeners that call the activity's handler methods, and several handlers are shared by two
 * views. Views that only carry a listener are kept in this object's private fields so that unbind
 * can later detach them. unbind must follow the constructor and works only once: it clears the
 * activity's view fields and every listener, then throws on any further call.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.CompactAttacksView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellSavesDCView;
import com.belverio.tabletopgmhelper.encounters.view.ui.skills_view.Pcm5eSkillsView;
import com.belverio.tabletopgmhelper.ui.AmountControllerView;
import com.belverio.tabletopgmhelper.ui.DefaultExpandingLabelView;
import com.belverio.tabletopgmhelper.ui.effects.EffectsView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Implementing Unbinder lets the activity release these bindings through that interface without
 * knowing this class's fields.
 */
public class PcmModuleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private PcmModuleActivity target;

  /**
   * The View fields from here down exist so unbind can remove the click listeners set in the
   * constructor. Each is non-null between construction and unbind, because findRequiredView throws
   * rather than returning null.
   */
  private View blockingView;

  private View healButton;

  private View temporaryHpButton;

  private View damageButton;

  private View closePanelButton;

  private View shortRestListItem;

  private View longRestListItem;

  private View levelUpButton;

  private View characterSheetListItem;

  private View characterSheetButton;

  private View characterNotesListItem;

  private View addCustomCharacterResourceListItem;

  private View manageCharacterView;

  private View yourItemsButton;

  private View inventoryButton;

  private View allItemsButton;

  private View spellsButton;

  private View yourSpellsButton;

  private View spellbookListItem;

  private View allFeatsButton;

  private View yourFeatsButton;

  private View allFeaturesButton;

  private View yourFeaturesButton;

  /**
   * source is the root view searched for every id. A missing id, or a view whose class does not
   * match in findRequiredViewAsType, throws an exception whose message includes the description
   * string, so binding stops at the first bad id.
   */
  public PcmModuleActivity_ViewBinding(final PcmModuleActivity target, View source) {
    this.target = target;

    // A local holder reused for each click-bound view in turn.
    View view;
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.slidingUpPanelLayout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.mainScreenLayout = Utils.findRequiredViewAsType(source, R.id.mainScreenLayout, "field 'mainScreenLayout'", ViewGroup.class);
    // blockingView is both stored on the activity and given a listener, and a tap on it runs the
    // same close-panel handler as closePanelButton.
    view = Utils.findRequiredView(source, R.id.blockingView, "field 'blockingView' and method 'onClosePanelButtonClick'");
    target.blockingView = view;
    blockingView = view;
    // Each anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable; unbind clears the listeners to drop that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePanelButtonClick();
      }
    });
    // For each layout container below, the found view is checked against the declared class before
    // it is assigned.
    target.mainButtonsLayout = Utils.findRequiredViewAsType(source, R.id.mainButtonsLayout, "field 'mainButtonsLayout'", ViewGroup.class);
    target.panelButtonsLayout = Utils.findRequiredViewAsType(source, R.id.panelButtonsLayout, "field 'panelButtonsLayout'", ViewGroup.class);
    target.classResourcesWrapper = Utils.findRequiredViewAsType(source, R.id.classResourcesWrapper, "field 'classResourcesWrapper'", ViewGroup.class);
    target.healingSurgesWrapper = Utils.findRequiredViewAsType(source, R.id.healingSurgesWrapper, "field 'healingSurgesWrapper'", ViewGroup.class);
    target.spellSlotsWrapper = Utils.findRequiredViewAsType(source, R.id.spellSlotsWrapper, "field 'spellSlotsWrapper'", ViewGroup.class);
    // hpAmountControllerView and temporaryHpAmountControllerView are separate views found by
    // separate ids.
    target.hpAmountControllerView = Utils.findRequiredViewAsType(source, R.id.hpAmountControllerView, "field 'hpAmountControllerView'", AmountControllerView.class);
    target.temporaryHpAmountControllerView = Utils.findRequiredViewAsType(source, R.id.temporaryHpAmountControllerView, "field 'temporaryHpAmountControllerView'", AmountControllerView.class);
    target.customCharacterResourcesLayout = Utils.findRequiredViewAsType(source, R.id.customCharacterResourcesLayout, "field 'customCharacterResourcesLayout'", ViewGroup.class);
    target.defensesLayout = Utils.findRequiredViewAsType(source, R.id.defensesLayout, "field 'defensesLayout'", ViewGroup.class);
    target.spellSavesDCView = Utils.findRequiredViewAsType(source, R.id.spellSavesDCView, "field 'spellSavesDCView'", SpellSavesDCView.class);
    // The field name attacksView differs from the layout id compactAttacksView, so renaming either
    // side means changing this line.
    target.attacksView = Utils.findRequiredViewAsType(source, R.id.compactAttacksView, "field 'attacksView'", CompactAttacksView.class);
    target.spellSlotsLayout = Utils.findRequiredViewAsType(source, R.id.spellSlotsLayout, "field 'spellSlotsLayout'", ViewGroup.class);
    target.hitDiceLabelView = Utils.findRequiredViewAsType(source, R.id.hitDiceLabelView, "field 'hitDiceLabelView'", DefaultExpandingLabelView.class);
    target.classResourcesLabelView = Utils.findRequiredViewAsType(source, R.id.classResourcesLabelView, "field 'classResourcesLabelView'", DefaultExpandingLabelView.class);
    target.classResourcesLayout = Utils.findRequiredViewAsType(source, R.id.classResourcesLayout, "field 'classResourcesLayout'", ViewGroup.class);
    target.skillsView = Utils.findRequiredViewAsType(source, R.id.skillsView, "field 'skillsView'", Pcm5eSkillsView.class);
    target.effectsView = Utils.findRequiredViewAsType(source, R.id.effectsView, "field 'effectsView'", EffectsView.class);
    // From here on, views are bound only to a handler method and are not stored on the activity,
    // which reaches them only through their click callbacks.
    view = Utils.findRequiredView(source, R.id.healButton, "method 'onHealButton'");
    healButton = view;
    // doClick receives the clicked view as p0, but every handler here takes no arguments, so a
    // shared handler cannot tell which of its two views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHealButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.temporaryHpButton, "method 'onTemporaryHpButton'");
    temporaryHpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTemporaryHpButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.damageButton, "method 'onDamageButton'");
    damageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDamageButton();
      }
    });
    // A second route to onClosePanelButtonClick, alongside blockingView.
    view = Utils.findRequiredView(source, R.id.closePanelButton, "method 'onClosePanelButtonClick'");
    closePanelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePanelButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shortRestListItem, "method 'onShortRestButtonClick'");
    shortRestListItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShortRestButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.longRestListItem, "method 'onLongRestButtonClick'");
    longRestListItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLongRestButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.levelUpButton, "method 'onLevelUpButtonClick'");
    levelUpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelUpButtonClick();
      }
    });
    // characterSheetListItem and characterSheetButton both run onCharacterSheetButtonClick.
    view = Utils.findRequiredView(source, R.id.characterSheetListItem, "method 'onCharacterSheetButtonClick'");
    characterSheetListItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCharacterSheetButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.characterSheetButton, "method 'onCharacterSheetButtonClick'");
    characterSheetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCharacterSheetButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.characterNotesListItem, "method 'onCharacterNotesListItem'");
    characterNotesListItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCharacterNotesListItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.addCustomCharacterResourceListItem, "method 'onAddCustomCharacterResourceListItem'");
    addCustomCharacterResourceListItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCustomCharacterResourceListItem();
      }
    });
    // Bound as a plain View, so the layout may put this id on any view type.
    view = Utils.findRequiredView(source, R.id.manageCharacterView, "method 'onManageCharacterViewClick'");
    manageCharacterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageCharacterViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yourItemsButton, "method 'onYourItemsButtonClick'");
    yourItemsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYourItemsButtonClick();
      }
    });
    // inventoryButton duplicates yourItemsButton by calling onYourItemsButtonClick, while
    // allItemsButton calls the separate onItemsButtonClick.
    view = Utils.findRequiredView(source, R.id.inventoryButton, "method 'onYourItemsButtonClick'");
    inventoryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYourItemsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.allItemsButton, "method 'onItemsButtonClick'");
    allItemsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemsButtonClick();
      }
    });
    // The spell, feat and feature views follow one pattern: the plain or "all" view calls the
    // general handler (onSpellsButtonClick, onFeatsButtonClick, onFeaturesButtonClick), and the
    // "your" view calls the matching onYour... handler.
    view = Utils.findRequiredView(source, R.id.spellsButton, "method 'onSpellsButtonClick'");
    spellsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpellsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yourSpellsButton, "method 'onYourSpellsButtonClick'");
    yourSpellsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYourSpellsButtonClick();
      }
    });
    // The spellbook row opens the spellbook modal, as yourSpellsButton does.
    view = Utils.findRequiredView(source, R.id.spellbookListItem, "method 'onYourSpellsButtonClick'");
    spellbookListItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYourSpellsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.allFeatsButton, "method 'onFeatsButtonClick'");
    allFeatsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeatsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yourFeatsButton, "method 'onYourFeatsButtonClick'");
    yourFeatsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYourFeatsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.allFeaturesButton, "method 'onFeaturesButtonClick'");
    allFeaturesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeaturesButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yourFeaturesButton, "method 'onYourFeaturesButtonClick'");
    yourFeaturesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYourFeaturesButtonClick();
      }
    });
  }

  /**
   * Reverses the constructor. The local copy of target keeps the method working after the field is
   * nulled. Nulling the field before any other step makes a second call throw instead of touching
   * views that were already released.
   */
  @Override
  public void unbind() {
    PcmModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first so it holds no views after unbinding; this list
    // must match the assignments in the constructor.
    target.slidingUpPanelLayout = null;
    target.mainScreenLayout = null;
    target.blockingView = null;
    target.mainButtonsLayout = null;
    target.panelButtonsLayout = null;
    target.classResourcesWrapper = null;
    target.healingSurgesWrapper = null;
    target.spellSlotsWrapper = null;
    target.hpAmountControllerView = null;
    target.temporaryHpAmountControllerView = null;
    target.customCharacterResourcesLayout = null;
    target.defensesLayout = null;
    target.spellSavesDCView = null;
    target.attacksView = null;
    target.spellSlotsLayout = null;
    target.hitDiceLabelView = null;
    target.classResourcesLabelView = null;
    target.classResourcesLayout = null;
    target.skillsView = null;
    target.effectsView = null;

    // Each listener is detached before its reference is dropped, because the listener captured
    // target; nulling only the field would leave the view still pointing at the activity.
    blockingView.setOnClickListener(null);
    blockingView = null;
    healButton.setOnClickListener(null);
    healButton = null;
    temporaryHpButton.setOnClickListener(null);
    temporaryHpButton = null;
    damageButton.setOnClickListener(null);
    damageButton = null;
    closePanelButton.setOnClickListener(null);
    closePanelButton = null;
    shortRestListItem.setOnClickListener(null);
    shortRestListItem = null;
    longRestListItem.setOnClickListener(null);
    longRestListItem = null;
    levelUpButton.setOnClickListener(null);
    levelUpButton = null;
    characterSheetListItem.setOnClickListener(null);
    characterSheetListItem = null;
    characterSheetButton.setOnClickListener(null);
    characterSheetButton = null;
    characterNotesListItem.setOnClickListener(null);
    characterNotesListItem = null;
    addCustomCharacterResourceListItem.setOnClickListener(null);
    addCustomCharacterResourceListItem = null;
    manageCharacterView.setOnClickListener(null);
    manageCharacterView = null;
    yourItemsButton.setOnClickListener(null);
    yourItemsButton = null;
    inventoryButton.setOnClickListener(null);
    inventoryButton = null;
    allItemsButton.setOnClickListener(null);
    allItemsButton = null;
    spellsButton.setOnClickListener(null);
    spellsButton = null;
    yourSpellsButton.setOnClickListener(null);
    yourSpellsButton = null;
    spellbookListItem.setOnClickListener(null);
    spellbookListItem = null;
    allFeatsButton.setOnClickListener(null);
    allFeatsButton = null;
    yourFeatsButton.setOnClickListener(null);
    yourFeatsButton = null;
    allFeaturesButton.setOnClickListener(null);
    allFeaturesButton = null;
    yourFeaturesButton.setOnClickListener(null);
    yourFeaturesButton = null;
  }
}

/*
 * Binds the 4e character screen to a Pcm4EModuleActivity using ButterKnife's helpers. The
 * constructor looks up each view by resource id under the given root. It stores the typed views in
 * the activity's fields and attaches debounced click listeners that forward to the activity's
 * handler methods. Views that carry only a listener are kept in this object's own fields so that
 * unbind can reach them later. unbind clears the activity's fields, removes each listener and
 * drops the references; a second call throws IllegalStateException.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.encounters.view.ui.skills_view.Pcm4eSkillsView;
import com.belverio.tabletopgmhelper.ui.AmountControllerView;
import com.belverio.tabletopgmhelper.ui.effects.EffectsView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class Pcm4EModuleActivity_ViewBinding implements Unbinder {
	/**
	 * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
	 * detected.
	 */
	private Pcm4EModuleActivity target;

	/**
	 * blockingView is held here as well as in the activity field of the same name, because unbind
	 * nulls the activity field before it removes this view's listener.
	 */
	private View blockingView;
	/**
	 * From here on, the views get only a click listener and no activity field, so these references
	 * are the only way unbind can detach them.
	 */
	private View healButton;
	private View temporaryHpButton;
	private View damageButton;
	private View closePanelButton;
	private View allPowersButton;
	private View yourPowersButton;
	private View powersButton;
	private View allFeatsButton;
	private View yourFeatsButton;
	private View allFeaturesButton;
	private View yourFeaturesButton;
	private View allRitualsButton;
	private View yourRitualsButton;
	private View ritualsListItem;
	private View shortRestListItem;
	private View longRestListItem;
	private View characterSheetListItem;
	private View characterSheetButton;
	private View inventoryButton;
	private View itemsButton;
	private View weaponsBreakdownListItem;
	private View addCustomCharacterResourceListItem;
	private View characterNotesListItem;
	private View manageCharacterView;

	/**
	 * Each findRequiredView call throws if source has no view with that id, and each
	 * findRequiredViewAsType also throws if the view is not of the requested class. The quoted
	 * text names the field or method in that error, so a layout missing any of these views fails
	 * here rather than at first use.
	 */
	public Pcm4EModuleActivity_ViewBinding(Pcm4EModuleActivity target, View source) {
		this.target = target;

		target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.slidingUpPanelLayout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
		target.mainScreenLayout = Utils.findRequiredViewAsType(source, R.id.mainScreenLayout, "field 'mainScreenLayout'", ViewGroup.class);
		// Scratch variable, reused in turn for every view that gets a listener.
		View view;
		// This one view fills the activity field and also closes the panel when tapped, through
		// the same handler that closePanelButton uses below.
		blockingView = target.blockingView = view = Utils.findRequiredView(source, R.id.blockingView, "field 'blockingView' and method 'onClosePanelButtonClick'");
		// Each listener captures the constructor's target parameter rather than the field, so it
		// keeps the activity reachable until unbind removes it. The debouncing base class ignores
		// clicks on any such listener until it re-enables itself on a later main-thread post, so a
		// quick double tap runs the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClosePanelButtonClick();
			}
		});
		// The views from here through skillsView are only stored on the activity and get no
		// listener, so they need no field in this object.
		target.mainButtonsLayout = Utils.findRequiredViewAsType(source, R.id.mainButtonsLayout, "field 'mainButtonsLayout'", ViewGroup.class);
		target.panelButtonsLayout = Utils.findRequiredViewAsType(source, R.id.panelButtonsLayout, "field 'panelButtonsLayout'", ViewGroup.class);
		target.hpAmountControllerView = Utils.findRequiredViewAsType(source, R.id.hpAmountControllerView, "field 'hpAmountControllerView'", AmountControllerView.class);
		target.temporaryHpAmountControllerView = Utils.findRequiredViewAsType(source, R.id.temporaryHpAmountControllerView, "field 'temporaryHpAmountControllerView'", AmountControllerView.class);
		target.bloodiedValueControllerView = Utils.findRequiredViewAsType(source, R.id.bloodiedValueControllerView, "field 'bloodiedValueControllerView'", AmountControllerView.class);
		target.hsValueControllerView = Utils.findRequiredViewAsType(source, R.id.hsValueControllerView, "field 'hsValueControllerView'", AmountControllerView.class);
		target.healingSurgesResourceView = Utils.findRequiredViewAsType(source, R.id.healingSurgesResourceView, "field 'healingSurgesResourceView'", SolbeLiaView.class);
		target.actionPointsResourceView = Utils.findRequiredViewAsType(source, R.id.actionPointsResourceView, "field 'actionPointsResourceView'", SolbeLiaView.class);
		target.failedDeathSavingThrowsResourceView = Utils.findRequiredViewAsType(source, R.id.failedDeathSavingThrowsResourceView, "field 'failedDeathSavingThrowsResourceView'", SolbeLiaView.class);
		target.customCharacterResourcesLayout = Utils.findRequiredViewAsType(source, R.id.customCharacterResourcesLayout, "field 'customCharacterResourcesLayout'", ViewGroup.class);
		target.defensesLayout = Utils.findRequiredViewAsType(source, R.id.defensesLayout, "field 'defensesLayout'", ViewGroup.class);
		target.effectsView = Utils.findRequiredViewAsType(source, R.id.effectsView, "field 'effectsView'", EffectsView.class);
		target.skillsView = Utils.findRequiredViewAsType(source, R.id.skillsView, "field 'skillsView'", Pcm4eSkillsView.class);
		// The heal, temporary HP and damage buttons each map to their own activity handler, and
		// none of them is stored on the activity.
		healButton = view = Utils.findRequiredView(source, R.id.healButton, "method 'onHealButton'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onHealButton();
			}
		});
		temporaryHpButton = view = Utils.findRequiredView(source, R.id.temporaryHpButton, "method 'onTemporaryHpButton'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTemporaryHpButton();
			}
		});
		damageButton = view = Utils.findRequiredView(source, R.id.damageButton, "method 'onDamageButton'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDamageButton();
			}
		});
		// This is the second route to onClosePanelButtonClick, besides tapping blockingView.
		closePanelButton = view = Utils.findRequiredView(source, R.id.closePanelButton, "method 'onClosePanelButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClosePanelButtonClick();
			}
		});
		allPowersButton = view = Utils.findRequiredView(source, R.id.allPowersButton, "method 'onAllPowersButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAllPowersButtonClick();
			}
		});
		yourPowersButton = view = Utils.findRequiredView(source, R.id.yourPowersButton, "method 'onYourPowersButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onYourPowersButtonClick();
			}
		});
		// powersButton shares onYourPowersButtonClick with yourPowersButton, so both run the same
		// handler.
		powersButton = view = Utils.findRequiredView(source, R.id.powersButton, "method 'onYourPowersButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onYourPowersButtonClick();
			}
		});
		allFeatsButton = view = Utils.findRequiredView(source, R.id.allFeatsButton, "method 'onAllFeatsButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAllFeatsButtonClick();
			}
		});
		yourFeatsButton = view = Utils.findRequiredView(source, R.id.yourFeatsButton, "method 'onYourFeatsButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onYourFeatsButtonClick();
			}
		});
		allFeaturesButton = view = Utils.findRequiredView(source, R.id.allFeaturesButton, "method 'onAllFeaturesButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAllFeaturesButtonClick();
			}
		});
		yourFeaturesButton = view = Utils.findRequiredView(source, R.id.yourFeaturesButton, "method 'onYourFeaturesButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onYourFeaturesButtonClick();
			}
		});
		allRitualsButton = view = Utils.findRequiredView(source, R.id.allRitualsButton, "method 'onAllRitualsButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAllRitualsButtonClick();
			}
		});
		yourRitualsButton = view = Utils.findRequiredView(source, R.id.yourRitualsButton, "method 'onYourRitualsButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onYourRitualsButtonClick();
			}
		});
		// The rituals row opens the rituals modal, as yourRitualsButton does.
		ritualsListItem = view = Utils.findRequiredView(source, R.id.ritualsListItem, "method 'onYourRitualsButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onYourRitualsButtonClick();
			}
		});
		// The short rest and long rest rows call separate handlers, onShortRestButtonClick and
		// onLongRestButtonClick.
		shortRestListItem = view = Utils.findRequiredView(source, R.id.shortRestListItem, "method 'onShortRestButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShortRestButtonClick();
			}
		});
		longRestListItem = view = Utils.findRequiredView(source, R.id.longRestListItem, "method 'onLongRestButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLongRestButtonClick();
			}
		});
		// This row and characterSheetButton below both call onCharacterSheetButton.
		characterSheetListItem = view = Utils.findRequiredView(source, R.id.characterSheetListItem, "method 'onCharacterSheetButton'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCharacterSheetButton();
			}
		});
		characterSheetButton = view = Utils.findRequiredView(source, R.id.characterSheetButton, "method 'onCharacterSheetButton'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCharacterSheetButton();
			}
		});
		// inventoryButton and itemsButton look alike but call different handlers:
		// onInventoryButtonClick and onItemsButton.
		inventoryButton = view = Utils.findRequiredView(source, R.id.inventoryButton, "method 'onInventoryButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onInventoryButtonClick();
			}
		});
		itemsButton = view = Utils.findRequiredView(source, R.id.itemsButton, "method 'onItemsButton'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onItemsButton();
			}
		});
		weaponsBreakdownListItem = view = Utils.findRequiredView(source, R.id.weaponsBreakdownListItem, "method 'onWeaponsBreakdownButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onWeaponsBreakdownButtonClick();
			}
		});
		addCustomCharacterResourceListItem = view = Utils.findRequiredView(source, R.id.addCustomCharacterResourceListItem, "method 'onAddCustomCharacterResourceListItem'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddCustomCharacterResourceListItem();
			}
		});
		characterNotesListItem = view = Utils.findRequiredView(source, R.id.characterNotesListItem, "method 'onCharacterNotesListItem'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCharacterNotesListItem();
			}
		});
		manageCharacterView = view = Utils.findRequiredView(source, R.id.manageCharacterView, "method 'onManageCharacterViewClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onManageCharacterViewClick();
			}
		});
	}

	@Override
	public void unbind() {
		Pcm4EModuleActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// this.target is cleared before any other step, so a later call fails on the check above
		// even if a step below throws part way.
		this.target = null;

		// Clears each activity field the constructor set, in the same order, so the activity keeps
		// no references into the released layout.
		target.slidingUpPanelLayout = null;
		target.mainScreenLayout = null;
		target.blockingView = null;
		target.mainButtonsLayout = null;
		target.panelButtonsLayout = null;
		target.hpAmountControllerView = null;
		target.temporaryHpAmountControllerView = null;
		target.bloodiedValueControllerView = null;
		target.hsValueControllerView = null;
		target.healingSurgesResourceView = null;
		target.actionPointsResourceView = null;
		target.failedDeathSavingThrowsResourceView = null;
		target.customCharacterResourcesLayout = null;
		target.defensesLayout = null;
		target.effectsView = null;
		target.skillsView = null;

		// Each listener is removed before its reference is dropped. Every listener holds the
		// activity, so a view that outlived the activity would otherwise keep the activity
		// reachable.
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
		allPowersButton.setOnClickListener(null);
		allPowersButton = null;
		yourPowersButton.setOnClickListener(null);
		yourPowersButton = null;
		powersButton.setOnClickListener(null);
		powersButton = null;
		allFeatsButton.setOnClickListener(null);
		allFeatsButton = null;
		yourFeatsButton.setOnClickListener(null);
		yourFeatsButton = null;
		allFeaturesButton.setOnClickListener(null);
		allFeaturesButton = null;
		yourFeaturesButton.setOnClickListener(null);
		yourFeaturesButton = null;
		allRitualsButton.setOnClickListener(null);
		allRitualsButton = null;
		yourRitualsButton.setOnClickListener(null);
		yourRitualsButton = null;
		ritualsListItem.setOnClickListener(null);
		ritualsListItem = null;
		shortRestListItem.setOnClickListener(null);
		shortRestListItem = null;
		longRestListItem.setOnClickListener(null);
		longRestListItem = null;
		characterSheetListItem.setOnClickListener(null);
		characterSheetListItem = null;
		characterSheetButton.setOnClickListener(null);
		characterSheetButton = null;
		inventoryButton.setOnClickListener(null);
		inventoryButton = null;
		itemsButton.setOnClickListener(null);
		itemsButton = null;
		weaponsBreakdownListItem.setOnClickListener(null);
		weaponsBreakdownListItem = null;
		addCustomCharacterResourceListItem.setOnClickListener(null);
		addCustomCharacterResourceListItem = null;
		characterNotesListItem.setOnClickListener(null);
		characterNotesListItem = null;
		manageCharacterView.setOnClickListener(null);
		manageCharacterView = null;
	}
}

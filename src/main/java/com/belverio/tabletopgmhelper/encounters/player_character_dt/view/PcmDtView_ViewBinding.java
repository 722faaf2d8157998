/*
 * Connects a PcmDtView to its inflated layout. The constructor looks up each view by id under the
 * source view. It assigns typed views directly into the target's fields and attaches debouncing
 * click listeners that forward taps to the target's handler methods. unbind reverses this: it
 * nulls every target field set here and detaches every listener attached here, and it may run only
 * once per binding. The private View fields keep the clickable views so unbind can detach their
 * listeners, even for views the target never stores. Construction must come before unbind; a
 * second unbind throws.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.encounters.view.ui.skills_view.PcmDtSkillsView;
import com.belverio.tabletopgmhelper.ui.AmountControllerView;
import com.belverio.tabletopgmhelper.ui.effects.EffectsView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PcmDtView_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind, which uses null here to mean the bindings are
	 * already cleared.
	 */
	private PcmDtView target;

	/**
	 * The blocking view is stored twice, here and in the target. Here it is needed to remove its
	 * listener, and in the target so the view can use it.
	 */
	private View blockingView;

	private View healButton;

	private View barrierButton;

	private View reduceBarrierButton;

	private View damageButton;

	private View characterSheetListItem;

	private View characterSheetButton;

	private View addCustomCharacterResourceListItem;

	private View longRestListItem;

	private View shortRestListItem;

	private View characterNotesListItem;

	private View manageCharacterView;

	private View inventoryListItem;

	private View allPerksButton;

	private View yourPerksButton;

	private View perksButton;

	private View closePanelButton;

	/**
	 * Butterknife's findRequiredView and findRequiredViewAsType throw if an id is missing from the
	 * source hierarchy, or if the found view is not of the requested class. The quoted strings
	 * only name the field or method in that error message. A layout missing any of these ids
	 * therefore fails here, at bind time, rather than later with a null field.
	 */
	public PcmDtView_ViewBinding(final PcmDtView target, View source) {
		this.target = target;

		View view;
		target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.slidingUpPanelLayout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
		target.mainScreenLayout = Utils.findRequiredViewAsType(source, R.id.mainScreenLayout, "field 'mainScreenLayout'", ViewGroup.class);
		// Tapping the blocking overlay runs the same close handler as the close button bound at
		// the end of the constructor, so either one closes the panel.
		view = Utils.findRequiredView(source, R.id.blockingView, "field 'blockingView' and method 'onClosePanelButtonClick'");
		target.blockingView = view;
		blockingView = view;
		// The debouncing listener stops a rapid double tap from running the handler twice. Each
		// anonymous listener captures the final target, which is why unbind must clear them.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClosePanelButtonClick();
			}
		});
		target.mainButtonsLayout = Utils.findRequiredViewAsType(source, R.id.mainButtonsLayout, "field 'mainButtonsLayout'", ViewGroup.class);
		target.panelButtonsLayout = Utils.findRequiredViewAsType(source, R.id.panelButtonsLayout, "field 'panelButtonsLayout'", ViewGroup.class);
		target.empowermentResourceView = Utils.findRequiredViewAsType(source, R.id.empowermentResourceView, "field 'empowermentResourceView'", SolbeLiaView.class);
		target.teamEmpowermentsResourceView = Utils.findRequiredViewAsType(source, R.id.teamEmpowermentsResourceView, "field 'teamEmpowermentsResourceView'", SolbeLiaView.class);
		target.insanityResourceView = Utils.findRequiredViewAsType(source, R.id.insanityResourceView, "field 'insanityResourceView'", SolbeLiaView.class);
		target.battlePerkPointsView = Utils.findRequiredViewAsType(source, R.id.battlePerkPointsView, "field 'battlePerkPointsView'", SolbeLiaView.class);
		target.skillPerkPointsView = Utils.findRequiredViewAsType(source, R.id.skillPerkPointsView, "field 'skillPerkPointsView'", SolbeLiaView.class);
		target.hpAmountControllerView = Utils.findRequiredViewAsType(source, R.id.hpAmountControllerView, "field 'hpAmountControllerView'", AmountControllerView.class);
		target.barrierAmountControllerView = Utils.findRequiredViewAsType(source, R.id.barrierAmountControllerView, "field 'barrierAmountControllerView'", AmountControllerView.class);
		target.woundedValueControllerView = Utils.findRequiredViewAsType(source, R.id.woundedValueControllerView, "field 'woundedValueControllerView'", AmountControllerView.class);
		target.heavilyWoundedValueControllerView = Utils.findRequiredViewAsType(source, R.id.heavilyWoundedValueControllerView, "field 'heavilyWoundedValueControllerView'", AmountControllerView.class);
		target.customCharacterResourcesLayout = Utils.findRequiredViewAsType(source, R.id.customCharacterResourcesLayout, "field 'customCharacterResourcesLayout'", ViewGroup.class);
		target.defensesLayout = Utils.findRequiredViewAsType(source, R.id.defensesLayout, "field 'defensesLayout'", ViewGroup.class);
		target.defensesLabelLayout = Utils.findRequiredViewAsType(source, R.id.defensesLabelLayout, "field 'defensesLabelLayout'", ViewGroup.class);
		target.effectsView = Utils.findRequiredViewAsType(source, R.id.effectsView, "field 'effectsView'", EffectsView.class);
		target.skillsView = Utils.findRequiredViewAsType(source, R.id.skillsView, "field 'skillsView'", PcmDtSkillsView.class);
		// From here on, the views are bound only for clicks. The target gets no field for them, so
		// these private fields are the only references unbind has for detaching the listeners.
		view = Utils.findRequiredView(source, R.id.healButton, "method 'onHealButton'");
		healButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onHealButton();
			}
		});
		view = Utils.findRequiredView(source, R.id.barrierButton, "method 'onBarrierButton'");
		barrierButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onBarrierButton();
			}
		});
		view = Utils.findRequiredView(source, R.id.reduceBarrierButton, "method 'onReduceBarrierButton'");
		reduceBarrierButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onReduceBarrierButton();
			}
		});
		view = Utils.findRequiredView(source, R.id.damageButton, "method 'onDamageButton'");
		damageButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onDamageButton();
			}
		});
		// The list item here and the button below both call onCharacterSheetButton, so two
		// separate views open the character sheet.
		view = Utils.findRequiredView(source, R.id.characterSheetListItem, "method 'onCharacterSheetButton'");
		characterSheetListItem = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onCharacterSheetButton();
			}
		});
		// Kept in its own field even though it shares a handler with the list item, because each
		// view's listener has to be removed separately.
		view = Utils.findRequiredView(source, R.id.characterSheetButton, "method 'onCharacterSheetButton'");
		characterSheetButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onCharacterSheetButton();
			}
		});
		view = Utils.findRequiredView(source, R.id.addCustomCharacterResourceListItem, "method 'onAddCustomCharacterResourceListItem'");
		addCustomCharacterResourceListItem = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onAddCustomCharacterResourceListItem();
			}
		});
		view = Utils.findRequiredView(source, R.id.longRestListItem, "method 'onLongRestButton'");
		longRestListItem = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onLongRestButton();
			}
		});
		view = Utils.findRequiredView(source, R.id.shortRestListItem, "method 'onShortRestButton'");
		shortRestListItem = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onShortRestButton();
			}
		});
		view = Utils.findRequiredView(source, R.id.characterNotesListItem, "method 'onCharacterNotesListItem'");
		characterNotesListItem = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onCharacterNotesListItem();
			}
		});
		view = Utils.findRequiredView(source, R.id.manageCharacterView, "method 'onManageCharacterViewClick'");
		manageCharacterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onManageCharacterViewClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.inventoryListItem, "method 'onInventoryViewClick'");
		inventoryListItem = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onInventoryViewClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.allPerksButton, "method 'onAllPerksClick'");
		allPerksButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onAllPerksClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.yourPerksButton, "method 'onYourPerksClick'");
		yourPerksButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onYourPerksClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.perksButton, "method 'onPerksButtonClick'");
		perksButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onPerksButtonClick();
			}
		});
		// Same handler as the blocking view. Both paths must stay in step if the close behaviour
		// changes.
		view = Utils.findRequiredView(source, R.id.closePanelButton, "method 'onClosePanelButtonClick'");
		closePanelButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClosePanelButtonClick();
			}
		});
	}

	@Override
	public void unbind() {
		// this.target is copied and nulled before any clearing, so a second unbind call hits the
		// null check and throws instead of clearing things twice.
		PcmDtView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.slidingUpPanelLayout = null;
		target.mainScreenLayout = null;
		target.blockingView = null;
		target.mainButtonsLayout = null;
		target.panelButtonsLayout = null;
		target.empowermentResourceView = null;
		target.teamEmpowermentsResourceView = null;
		target.insanityResourceView = null;
		target.battlePerkPointsView = null;
		target.skillPerkPointsView = null;
		target.hpAmountControllerView = null;
		target.barrierAmountControllerView = null;
		target.woundedValueControllerView = null;
		target.heavilyWoundedValueControllerView = null;
		target.customCharacterResourcesLayout = null;
		target.defensesLayout = null;
		target.defensesLabelLayout = null;
		target.effectsView = null;
		target.skillsView = null;
		// Removing each listener drops the captured reference to the target from the view. The
		// fields are then nulled so the binding itself holds no views.
		blockingView.setOnClickListener(null);
		blockingView = null;
		healButton.setOnClickListener(null);
		healButton = null;
		barrierButton.setOnClickListener(null);
		barrierButton = null;
		reduceBarrierButton.setOnClickListener(null);
		reduceBarrierButton = null;
		damageButton.setOnClickListener(null);
		damageButton = null;
		characterSheetListItem.setOnClickListener(null);
		characterSheetListItem = null;
		characterSheetButton.setOnClickListener(null);
		characterSheetButton = null;
		addCustomCharacterResourceListItem.setOnClickListener(null);
		addCustomCharacterResourceListItem = null;
		longRestListItem.setOnClickListener(null);
		longRestListItem = null;
		shortRestListItem.setOnClickListener(null);
		shortRestListItem = null;
		characterNotesListItem.setOnClickListener(null);
		characterNotesListItem = null;
		manageCharacterView.setOnClickListener(null);
		manageCharacterView = null;
		inventoryListItem.setOnClickListener(null);
		inventoryListItem = null;
		allPerksButton.setOnClickListener(null);
		allPerksButton = null;
		yourPerksButton.setOnClickListener(null);
		yourPerksButton = null;
		perksButton.setOnClickListener(null);
		perksButton = null;
		closePanelButton.setOnClickListener(null);
		closePanelButton = null;
	}
}

/*
 * Each constant builds the view for one kind of 4e rules item, given the item's internal id, and
 * loads the item from the local database through DBFlow. The four plain item kinds share
 * createNormalItemView, which selects from the constant's table and binds the row to a
 * NormalItemView. ITEM_SET loads an ItemSet and shows it in an ItemSetView. ofClass picks a
 * constant from an item's class; SingleViewDialogFragment turns a stored constant name back into a
 * constant with valueOf.
 */
package com.belverio.tabletopgmhelper.dialog.single_view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Armor;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSetAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.item_set.ItemSetView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.NormalItemView;

import com.raizlabs.android.dbflow.sql.language.Select;

public enum ViewType {
	WEAPON {
		@Override
		public View createView(final Context ctx, final String objectId, final FragmentManager fragmentManager) {
			return createNormalItemView(ctx, objectId, Weapon.class);
		}
	},
	SUPERIOR_IMPLEMENT {
		@Override
		public View createView(final Context ctx, final String objectId, final FragmentManager fragmentManager) {
			return createNormalItemView(ctx, objectId, SuperiorImplement.class);
		}
	},
	ARMOR {
		@Override
		public View createView(final Context ctx, final String objectId, final FragmentManager fragmentManager) {
			return createNormalItemView(ctx, objectId, Armor.class);
		}
	},
	GEAR {
		@Override
		public View createView(final Context ctx, final String objectId, final FragmentManager fragmentManager) {
			return createNormalItemView(ctx, objectId, Gear.class);
		}
	},
	ITEM_SET {
		@Override
		public View createView(final Context ctx, final String objectId, final FragmentManager fragmentManager) {
			final ItemSetView itemSetView = new ItemSetView(ctx);
			final ItemSet itemSet = (ItemSet) new Select().from(ItemSet.class).where(ItemSetAdapter.INTERNAL_ID.eq(objectId)).querySingle();
			// The item set is bound with a newly created PlayerCharacter4e rather than an existing
			// character.
			itemSetView.setItemSet(itemSet, new PlayerCharacter4e(), fragmentManager);
			return itemSetView;
		}
	},
	;

	/**
	 * Matches exact classes only. A subclass of Weapon, or any class not listed here, returns
	 * null, so callers must handle null.
	 */
	public static ViewType ofClass(Class<? extends ItemRulesElement> clazz) {
		if (clazz == Weapon.class) {
			return WEAPON;
		}
		if (clazz == Armor.class) {
			return ARMOR;
		}
		if (clazz == Gear.class) {
			return GEAR;
		}
		if (clazz == SuperiorImplement.class) {
			return SUPERIOR_IMPLEMENT;
		}
		return null;
	}

	protected NormalItemView createNormalItemView(Context ctx, String objectId, Class<? extends ItemRulesElement> clazz) {
		NormalItemView weaponView = new NormalItemView(ctx);
		// querySingle runs on the calling thread and yields null when no row has that id.
		final ItemRulesElement weapon = (ItemRulesElement) new Select().from(clazz).where(WeaponTable.internalIdProperty.eq(objectId)).querySingle();
		weaponView.setNormalItem(weapon);
		return weaponView;
	}

	public abstract View createView(final Context ctx, final String objectId, final FragmentManager fragmentManager);
}

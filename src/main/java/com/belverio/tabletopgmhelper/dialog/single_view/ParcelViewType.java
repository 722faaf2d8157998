/*
 * Maps each kind of Parceler-wrapped rules object to the view that displays it.
 * SingleViewDialogFragment stores a constant's name and the wrapped object in its arguments, then
 * calls createView to unwrap the object and bind it to a new view. The parcel must wrap the type
 * the constant casts to, or the cast fails.
 */
package com.belverio.tabletopgmhelper.dialog.single_view;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.Feat5eView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.feats.FeatView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.NormalItemView;

import org.parceler.Parcels;

public enum ParcelViewType {
	FEAT {
		@Override
		public View createView(final Context ctx, final Parcelable object, final FragmentManager fragmentManager) {
			final FeatView view = new FeatView(ctx);
			view.bindFeat((Feat) Parcels.unwrap(object), null);
			return view;
		}
	},
	NORMAL_ITEM {
		@Override
		public View createView(final Context ctx, final Parcelable object, final FragmentManager fragmentManager) {
			NormalItemView normalItemView = new NormalItemView(ctx);
			// Uses the same NormalItemView as ViewType's item constants, but fills it from the
			// parcel instead of a database query.
			normalItemView.setNormalItem((ItemRulesElement) Parcels.unwrap(object));
			return normalItemView;
		}
	},
	FEAT_5E {
		@Override
		public View createView(final Context ctx, final Parcelable object, final FragmentManager fragmentManager) {
			final Feat5eView view = new Feat5eView(ctx);
			view.setFeat(Parcels.<Feat5e>unwrap(object));
			return view;
		}
	},
	;

	public abstract View createView(final Context ctx, final Parcelable object, final FragmentManager fragmentManager);
}

/*
 * Lists ritual scrolls as inventory items for a character, using AbstractItemsAdapter's shared
 * item rows. Each row binds a RitualScrollView with the character and the fragment manager taken
 * from the callback registry at construction. The row's add button maps the scroll to a taken
 * record, saves it against characterId, and shows the returned total count.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualScroll;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.RitualScrollView;

import com.raizlabs.android.dbflow.sql.language.property.Property;
import app.dialog.forms.UserInputCallbackRegistry;

public class RitualScrollsAdapter extends AbstractItemsAdapter<RitualScroll, RitualScrollsAdapter.ViewHolder> {

    /**
     * Taken once in the constructor, so it belongs to whatever host the registry had at that time,
     * and every RitualScrollView bind reuses it.
     */
    private final FragmentManager fragmentManager;

    public RitualScrollsAdapter(PlayerCharacter4e player, UserInputCallbackRegistry callbackRegistry) {
        super(player, callbackRegistry);
        this.fragmentManager = callbackRegistry.getHost();
    }

    @Override
    protected Property<String> getInternalIdFilter() {
        throw new UnsupportedOperationException();
    }

    @Override
    protected RitualScrollsAdapter.ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RitualScrollsAdapter.ViewHolder holder, int position) {
		// Uses bindCommonViews instead of super.onBindViewHolder. The shared item views are filled
		// first, then the scroll view, with its last argument set to true.
		super.bindCommonViews(holder, position);
        final RitualScroll ritualScroll = elements.get(position);
        holder.ritualScrollView.bindScroll(ritualScroll, player, fragmentManager, true);
    }

    @Override
    protected String getTypeName() {
        return "ritual scroll";
    }

    @Override
    protected Class<RitualScroll> getElementClass() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ritual_scroll_list_item;
    }

    public class ViewHolder extends AbstractItemsAdapter<RitualScroll, RitualScrollsAdapter.ViewHolder>.AbstractItemViewHolder {

        @BindView(R.id.ritualScrollView)
        RitualScrollView ritualScrollView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected boolean supportsTaken() {
            return false;
        }

        private RitualScroll getRitualScroll() {
            return elements.get(getPosition());
        }

		@Override
		public void onAddItemButton() {
			synchronized (this) {
				// The result of saveOrIncrementExisting goes straight to showTotalCount, so the
				// row displays the count that call returns for this character.
				showTotalCount(TakenMapper.ritualScrollToTaken(getRitualScroll()).saveOrIncrementExisting(characterId));
			}
		}
	}
}

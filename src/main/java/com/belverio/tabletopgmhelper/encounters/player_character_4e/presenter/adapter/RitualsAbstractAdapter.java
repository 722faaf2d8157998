/*
 * Base class for ritual lists. It holds the callback registry and a taken flag given by each
 * subclass. On every bind it runs the Abstract4eAdapter binding, then hands the ritual at that
 * position, the player, the registry's host and the flag to the row's RitualView. Subclasses
 * supply the layout, the holder, and whether their elements are taken records.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.BindView;
import com.belverio.tabletopgmhelper.R;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.rituals.RitualView;

import app.dialog.forms.UserInputCallbackRegistry;

public abstract class RitualsAbstractAdapter<RI extends Ritual, VH extends RitualsAbstractAdapter<RI, VH>.AbstractViewHolder> extends Abstract4eAdapter<RI, VH> {

    private final UserInputCallbackRegistry fragmentProvider;
    /**
     * Fixed per adapter: RitualListAdapter passes false and RitualTakenListAdapter passes true.
     */
    private final boolean taken;

    public abstract class AbstractViewHolder extends Abstract4eAdapter<RI, VH>.Abstract4eViewHolder {
        @BindView(R.id.ritualView)
        RitualView ritualView;

        public AbstractViewHolder(View itemView) {
            super(itemView);
        }
    }

    public RitualsAbstractAdapter(PlayerCharacter4e player, UserInputCallbackRegistry fragmentProvider, boolean taken) {
        super(player);
        this.fragmentProvider = fragmentProvider;
        this.taken = taken;
    }

    @Override
    protected Class<RI> getElementClass() {
        return (Class<RI>) (Class) RitualTaken.class;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);
        final Ritual ritual = elements.get(position);
        // The host is fetched from the registry on each bind rather than stored, so rows always
        // use the registry's current host.
        holder.ritualView.bindRitual(ritual, player,
                fragmentProvider.getHost(), taken);
    }

    @Override
    protected String getTypeName() {
        return "ritual";
    }
}

/*
 * Shows a ritual in a dismissible dialog and, when it is reached through a scroll, that scroll as
 * well. The arguments hold a scroll id, an optional ritual id and a flag. With no ritual id,
 * onCreateView loads the scroll from the database through DBFlow, takes its ritual id and shows
 * the scroll view. It then loads the ritual and binds it. Both views receive the host's encounter
 * as a PlayerCharacter4e when the host is an EncounterHolder.
 */
package com.belverio.tabletopgmhelper.dialog.ritual_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.DismissibleDialogFragment;
import com.belverio.tabletopgmhelper.encounters.EncounterHolder;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualDbAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualScroll;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualScrollAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.RitualScrollView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.rituals.RitualView;

import com.raizlabs.android.dbflow.sql.language.Select;

public class RitualInfoDialogFragment extends DismissibleDialogFragment {
    @BindView(R.id.ritualView)
    RitualView ritualView;

    @BindView(R.id.ritualScrollView)
    RitualScrollView ritualScrollView;

    /**
     * Returns null when the fragment is detached or the host is not an EncounterHolder; otherwise
     * the encounter is cast to PlayerCharacter4e, which throws ClassCastException for any other
     * type.
     */
    private PlayerCharacter4e getPlayerCharacter() {
        if (getActivity() != null && getActivity() instanceof EncounterHolder) {
            return (PlayerCharacter4e) ((EncounterHolder) getActivity()).getEncounter2();
        }
        return null;
    }

    public static RitualInfoDialogFragment newInstance(String ritualId, String scrollId, boolean canActivate) {
        RitualInfoDialogFragment fragment = new RitualInfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("ritual_scroll_id", scrollId);
        // Leaving the key out for a null id is what sends onCreateView down the scroll path,
        // because it tests containsKey and not whether the value is null.
        if (ritualId != null) {
            args.putString("ritual_id", ritualId);
        }
        // Read back under the same key and passed as the last argument to bindRitual.
        args.putBoolean("ritual_can_add_items", canActivate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        String ritualId;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without a ritual id, the ritual is resolved through its scroll
            if (!bundle.containsKey("ritual_id")) {
                String scrollId = bundle.getString("ritual_scroll_id");
                // querySingle returns null when no row matches the scroll id.
                RitualScroll scroll = new Select()
                        .from(RitualScroll.class)
                        .where(RitualScrollAdapter.internalId.eq(scrollId))
                        .querySingle();
                if (scroll != null) {
                    ritualId = scroll.getRitualId();
                    // The scroll view is made visible only on this path; on every other path it
                    // keeps the visibility set in the layout.
                    ritualScrollView.setVisibility(View.VISIBLE);
                    ritualScrollView.bindScroll(scroll, getPlayerCharacter(), getChildFragmentManager(), false);
                } else {
                    // With no scroll there is no ritual id, so ritualView is left unbound.
                    ritualId = null;
                }
            } else {
                ritualId = bundle.getString("ritual_id");
            }
            if (ritualId != null) {
                Ritual ritual = new Select()
                        .from(Ritual.class)
                        .where(RitualDbAdapter.INTERNAL_ID.eq(ritualId))
                        .querySingle();
                ritualView.bindRitual(ritual, getPlayerCharacter(), getChildFragmentManager(), bundle.getBoolean("ritual_can_add_items"));
            }
        }
        return layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ritual_info;
    }
}

/*
 * Bottom-sheet fragment for PcmDtEffect creation: getEffectRepository builds a new
 * PcmDtEffectFactory on every call, and findCachedView memoises lookups by id in viewCache until
 * onDestroyView clears it.
 */
package com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment;

import android.view.View;

import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcmdt.PcmDtEffect;

import effect.sheet.EffectFactory;
import effect.sheet.PcmDtEffectFactory;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PcmDtEffectFragment extends CreateEffectBottomSheetDialogFragment<PcmDtEffect> {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    @Override
    public View findCachedView(int id) {
        final Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        // Not cached yet: search the root view, returning null if the fragment has none; a failed
        // lookup is not stored, so it is tried again.
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public EffectFactory<PcmDtEffect> getEffectRepository() {
        return new PcmDtEffectFactory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops the cache from returning views of the destroyed layout after the
        // view is recreated.
        clearViews();
    }
}

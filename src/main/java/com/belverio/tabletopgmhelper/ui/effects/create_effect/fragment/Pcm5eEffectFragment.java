/*
 * Bottom-sheet fragment for Pcm5eEffect creation whose effect source is a fresh EffectSheetOptions
 * per call. It keeps found views in viewCache keyed by id and clears that cache when the view is
 * torn down.
 */
package com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment;

import android.view.View;

import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e.Pcm5eEffect;

import effect.sheet.EffectFactory;
import effect.sheet.EffectSheetOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Pcm5eEffectFragment extends CreateEffectBottomSheetDialogFragment<Pcm5eEffect> {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    @Override
    public View findCachedView(int id) {
        final Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        // Cache miss: search the fragment's root view, or return null when no view exists; only
        // non-null results are stored, so an absent id is looked up again next time.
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
    public EffectFactory<Pcm5eEffect> getEffectRepository() {
        return new EffectSheetOptions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, lookups after the view is recreated would return views of the destroyed
        // layout.
        clearViews();
    }
}

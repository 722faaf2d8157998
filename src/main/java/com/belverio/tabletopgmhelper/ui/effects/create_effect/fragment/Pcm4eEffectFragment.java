/*
 * Bottom-sheet fragment that builds Pcm4eEffect values from a new Pcm4eEffectFactory on each
 * request. It memoises view lookups by id in viewCache, which is emptied once the view is
 * destroyed.
 */
package com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment;

import android.view.View;

import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e.Pcm4eEffect;

import effect.sheet.EffectFactory;
import effect.sheet.Pcm4eEffectFactory;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Pcm4eEffectFragment extends CreateEffectBottomSheetDialogFragment<Pcm4eEffect> {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    @Override
    public View findCachedView(int id) {
      final Map<Integer, View> viewCache = this.viewCache;
      View view = viewCache.get(id);
      // On a miss, search the root view and return null if there is none; only found views are
      // cached, so missing ids are retried.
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
    public EffectFactory<Pcm4eEffect> getEffectRepository() {
        return new Pcm4eEffectFactory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed hierarchy so later lookups search the new view.
        clearViews();
    }
}

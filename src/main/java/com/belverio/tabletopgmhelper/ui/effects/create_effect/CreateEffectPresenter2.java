/*
 * Contract for the effect creation flow: set the duration kind, show one effect or an empty state,
 * list the available effect types, pick one with setListener, and hide progress.
 */
package com.belverio.tabletopgmhelper.ui.effects.create_effect;

import com.belverio.tabletopgmhelper.ui.effects.model.Effect;
import com.belverio.tabletopgmhelper.ui.effects.model.EffectDuration;
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType;

import java.util.List;

public interface CreateEffectPresenter2<E extends Effect> {

    void setKind(EffectDuration kind);

    void showEffect(Effect effect);

    void showEmptyState();

    void showItems(List<? extends EffectType> effectTypes);

    void setListener(EffectType effectType);

    void hideProgress();
}

package com.belverio.tabletopgmhelper.ui.effects;

import com.belverio.tabletopgmhelper.ui.effects.model.Effect;
import com.belverio.tabletopgmhelper.ui.effects.model.EffectAction;

import java.util.List;

/**
 * Removal exists both by index (removeAction, removeActionAt) and by effect, alongside add and
 * whole-list replacement.
 */
public interface EffectActionsView {
    void showActions(List<EffectAction> effectActions);

    void showEffects(List<? extends Effect> effects);

    void removeAction(int effectActionIndex);

    void updateActions(List<EffectAction> effectActions);

    void removeEffect(Effect effect);

    void setEffects(List<? extends Effect> effects);

    void addAction(EffectAction effectAction);

    void addEffect(Effect effect);

    void setActions(List<EffectAction> effectActions);

    void removeActionAt(int idx);
}

/*
 * Contract for a view that lists effects and their actions: callers add, replace, remove or
 * execute actions, and ask it to show an effect's detail, an effect's deletion, or a list of
 * effects that are ending.
 */
package com.belverio.tabletopgmhelper.ui.effects;

import com.belverio.tabletopgmhelper.ui.effects.model.Effect;
import com.belverio.tabletopgmhelper.ui.effects.model.EffectAction;

import java.util.List;

/**
 * Removal exists both by index (removeAction, removeActionAt) and by list (removeActions), alongside add and
 * whole-list replacement.
 */
public interface EffectActionsView {
    void removeActions(List<EffectAction> effectActions);

    void showEffectsEnding(List<? extends Effect> effects);

    void removeAction(int effectActionIndex);

    void addActions(List<EffectAction> effectActions);

    void showEffectDetail(Effect effect);

    void setEffects(List<? extends Effect> effects);

    void executeAction(EffectAction effectAction);

    void showEffectDeleted(Effect effect);

    void setActions(List<EffectAction> effectActions);

    void removeActionAt(int idx);
}

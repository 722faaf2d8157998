/*
 * Callbacks fired with the effect that was added or removed.
 */
package com.belverio.tabletopgmhelper.ui.effects;

import com.belverio.tabletopgmhelper.ui.effects.model.Effect;

public interface EffectListener {

    void onEffectAdded(Effect effect);

    void onEffectRemoved(Effect effect);
}

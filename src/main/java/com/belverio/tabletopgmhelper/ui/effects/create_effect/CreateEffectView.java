/*
 * View contract for creating an effect: it supplies existing names and tags, takes a title and the
 * selected effect type, fills or clears its form fields in one call, and shows the created effect.
 */
package com.belverio.tabletopgmhelper.ui.effects.create_effect;

import com.belverio.tabletopgmhelper.ui.effects.model.Effect;
import com.belverio.tabletopgmhelper.ui.effects.model.EffectDuration;
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType;

import java.util.List;

import mvp.BasePresenter;

public interface CreateEffectView extends BasePresenter {

    void showCreatedEffect(Effect effect);

    void clearFields();

    void setListener(EffectType type);

    List<String> getNames();

    List<String> getTags();

    void setTitle(String type);

    void fillFields(String type, String name, EffectDuration duration, String endDescription, String endTag, boolean clearOnEndOfCombat);
}

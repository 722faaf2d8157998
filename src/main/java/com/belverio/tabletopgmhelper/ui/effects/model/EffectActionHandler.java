/*
 * Runs an action on an effect and builds the ActionMessage that describes it.
 */
package com.belverio.tabletopgmhelper.ui.effects.model;

public interface EffectActionHandler {

    void action(Effect effect);

    ActionMessage getMessage(Effect effect);

}

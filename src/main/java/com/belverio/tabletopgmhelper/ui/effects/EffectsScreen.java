/*
 * Screen contract on top of BasePresenter for paging, showing an effect or an error, clearing,
 * resetting and validating its form, toggling save, dismissing, and exposing its EffectFactory.
 */
package com.belverio.tabletopgmhelper.ui.effects;

import com.belverio.tabletopgmhelper.ui.effects.model.Effect;

import effect.sheet.EffectFactory;

import mvp.BasePresenter;

public interface EffectsScreen extends BasePresenter{

    void showPage(int position);

    void showError();

    void clearInput();

    void dismissScreen();

    void resetForm();

    boolean isValid();

    EffectFactory<?> getPresenter();

    void setSaveEnabled(boolean enable);

    void showEffect(Effect effect);
}

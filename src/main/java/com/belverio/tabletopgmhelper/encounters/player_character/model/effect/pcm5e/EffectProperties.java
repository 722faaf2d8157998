package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e;

import com.belverio.tabletopgmhelper.ui.effects.model.Effect;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns shared by every effect table (Pcm5eEffect, Pcm4eEffect, PcmDtEffect), so one query can
 * run on whichever effect class a screen shows.
 */
public final class EffectProperties {

    public static final Property<Integer> pk = new Property<Integer>(Effect.class, "pk");

    public static final Property<Integer> encounterId = new Property<Integer>(Effect.class, "encounterId");

    public static final Property<Integer> turnsLeft = new Property<Integer>(Effect.class, "turnsLeft");

    public static final Property<Boolean> active = new Property<Boolean>(Effect.class, "active");

    /**
     * Set on effects that a long rest ends.
     */
    public static final Property<Boolean> clearInputFlag = new Property<Boolean>(Effect.class, "endsOnLongRest");

    /**
     * Set on effects that a short rest ends.
     */
    public static final Property<Boolean> dismissScreenFlag = new Property<Boolean>(Effect.class, "endsOnShortRest");

    /**
     * The time of the last save (Effect.save refreshes it), stored as epoch milliseconds.
     */
    public static final Property<Long> sortColumn = new Property<Long>(Effect.class, "timestamp");

    private EffectProperties() {
    }
}

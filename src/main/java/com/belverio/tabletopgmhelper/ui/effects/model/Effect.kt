package com.belverio.tabletopgmhelper.ui.effects.model

import android.os.Parcelable
import com.raizlabs.android.dbflow.structure.BaseModel
import java.util.Date

abstract class Effect(
    var pk: Int = 0,
    var encounterId: Int = 0,
    var name: String = "",
    var description: String = "",
    var moreInfo: String = "",
    var iconId: String = "",
    var endDescription: String = "",
    var combatDuration: Boolean = true,
    var combatTimeTurns: Boolean = false,
    var turnsLeft: Int = 0,
    var realTimeDuration: Boolean = false,
    var timeLeft: Int = 0,
    var timeUnit: String = "",
    var singleOnly: Boolean = false,
    var rawType: String = "",
    var timestamp: Date = Date(),
    var active: Boolean = true,
    var endsOnShortRest: Boolean = false,
    var endsOnLongRest: Boolean = false
) : BaseModel(), Parcelable {

    /**
     * Computed once on first access, so later changes to rawType, name, description, iconId or
     * singleOnly do not change this value.
     */
    val type: EffectType by lazy {
        if (rawType.isEmpty()) {
            // Custom Effects don't have any extra data
            CustomEffect(
                effectName = name,
                description = description,
                iconId = iconId,
                singleOnly = singleOnly
            )
        } else {
            resolveEffect(rawType)
        }
    }

    override fun save(): Boolean {
        // Every save refreshes timestamp to the current time, even if nothing else changed.
        timestamp = Date()
        return super.save()
    }

    protected abstract fun resolveEffect(rawType: String): EffectType

    val actions: List<EffectAction> get() {
        // Each handler is paired with this effect, so callers can execute it without passing the
        // effect.
        return type.getActions(this).map {
            EffectAction(
                this,
                it
            )
        }
    }
}

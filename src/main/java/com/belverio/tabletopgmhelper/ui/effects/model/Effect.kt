/*
 * Effect is the base model for an effect stored against an encounter. Its fields are persisted
 * through BaseModel and carried across Parcels in a fixed positional order. The type is resolved
 * lazily from rawType, or built as a custom type from the effect's own fields when rawType is
 * empty. That type then supplies handlers, which are wrapped into EffectAction objects. Subclasses
 * implement resolveEffect, and their parcel code must call readFromParcel before reading their own
 * fields.
 */
package com.belverio.tabletopgmhelper.ui.effects.model

import android.os.Parcel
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
     * This is computed once on first access, so later changes to rawType, name, description,
     * iconId or singleOnly are not reflected in it.
     */
    val type: EffectType by lazy {
        // An empty rawType marks a user-made effect, so its type is rebuilt from this record's
        // name, description, iconId and singleOnly.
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
        // Each save stamps the current time, so timestamp holds the time of the last save, not the
        // time of creation.
        timestamp = Date()
        return super.save()
    }

    protected abstract fun resolveEffect(rawType: String): EffectType

    /**
     * Writes the stored fields; readFromParcel reads them back in the same order, before the
     * subclass's own fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Ints, strings and booleans go into three grouped arrays. readFromParcel reads them by
        // index, for example turnsLeft as ints[2] and rawType as strings[6], so both lists must
        // change together.
        out.writeIntArray(intArrayOf(pk, encounterId, turnsLeft, timeLeft))
        out.writeStringList(listOf(name, description, moreInfo, iconId, endDescription, timeUnit, rawType))
        out.writeBooleanArray(booleanArrayOf(combatDuration, combatTimeTurns, realTimeDuration, singleOnly, active, endsOnShortRest, endsOnLongRest))
        out.writeLong(timestamp.time)
    }

    companion object {
        /**
         * This is exposed as a static method for Java-style callers. It fills and returns the same
         * instance it was given.
         */
        @JvmStatic
        fun <E : Effect> readFromParcel(effect: E, parcel: Parcel): E {
            // The three arrays are read in the order writeToParcel wrote them. A null array at any
            // position throws through !!.
            val ints = parcel.createIntArray()!!
            val strings = parcel.createStringArrayList()!!
            val flags = parcel.createBooleanArray()!!
            effect.pk = ints[0]
            effect.encounterId = ints[1]
            effect.turnsLeft = ints[2]
            effect.timeLeft = ints[3]
            effect.name = strings[0]
            effect.description = strings[1]
            effect.moreInfo = strings[2]
            effect.iconId = strings[3]
            effect.endDescription = strings[4]
            effect.timeUnit = strings[5]
            effect.rawType = strings[6]
            effect.combatDuration = flags[0]
            effect.combatTimeTurns = flags[1]
            effect.realTimeDuration = flags[2]
            effect.singleOnly = flags[3]
            effect.active = flags[4]
            effect.endsOnShortRest = flags[5]
            effect.endsOnLongRest = flags[6]
            // The timestamp is read last, matching the writeLong after the arrays. Any subclass
            // fields come after it in the parcel.
            effect.timestamp = Date(parcel.readLong())
            return effect
        }
    }

    /**
     * The list is rebuilt on every access by asking the type for handlers and pairing each one
     * with this effect. A CustomEffect gives an empty list, because it keeps the default
     * getActions.
     */
    val actions: List<EffectAction> get() {
        return type.getActions(this).map {
            EffectAction(
                this,
                it
            )
        }
    }
}

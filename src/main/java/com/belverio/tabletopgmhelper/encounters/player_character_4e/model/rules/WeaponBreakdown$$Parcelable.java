/*
 * Converts a WeaponBreakdown to and from an Android Parcel for the Parceler library. writeToParcel
 * and CREATOR each start a new IdentityCollection, and the static write and read use it to give
 * every instance an integer id. An instance that was already written is stored only as its id, and
 * on reading it resolves to the object built earlier. After the id, write emits the fields in one
 * fixed order and read consumes them in exactly that order, so any field added, removed or
 * reordered must change both methods together.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

public class WeaponBreakdown$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown>
{

    /**
     * Instance held by this wrapper; writeToParcel serializes it and getParcel returns it.
     */
    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown weaponBreakdown;

    public WeaponBreakdown$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown weaponBreakdown) {
        this.weaponBreakdown = weaponBreakdown;
    }

    /**
     * Android calls this to rebuild wrappers from a parcel; each createFromParcel starts a new
     * IdentityCollection, so ids are only meaningful within one parcel.
     */
    public static final Parcelable.Creator<WeaponBreakdown$$Parcelable> CREATOR = new Parcelable.Creator<WeaponBreakdown$$Parcelable>() {


        @Override
        public WeaponBreakdown$$Parcelable[] newArray(int size) {
            return new WeaponBreakdown$$Parcelable[size] ;
        }

        @Override
        public WeaponBreakdown$$Parcelable createFromParcel(Parcel parcel) {
            return new WeaponBreakdown$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

    }
    ;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new context per top-level write matches the new context that createFromParcel uses on
        // the reading side.
        write(weaponBreakdown, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * getKey returns -1 when this instance has no id yet in the context; otherwise only the
     * existing id is written and no fields follow.
     */
    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown breakdown, Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
        int localId = parcelContext.getKey(breakdown);
        if (localId != -1) {
            // already written: only its id goes into the parcel
            parcel.writeInt(localId);
        } else {
            // put assigns the next id and returns it; the id goes first because read always takes
            // one int before deciding whether fields follow.
            parcel.writeInt(parcelContext.put(breakdown));
            // Parcel has no direct boolean write here, so each flag becomes the int 1 or 0, which
            // read turns back into a boolean by comparing with 1.
            int damageAbilityScoreOverriddenFlag;
            if (breakdown.damageAbilityScoreOverridden) {
                damageAbilityScoreOverriddenFlag = 1;
            } else {
                damageAbilityScoreOverriddenFlag = 0;
            }
            parcel.writeInt(damageAbilityScoreOverriddenFlag);
            parcel.writeInt(breakdown.attackFeatBonus);
            parcel.writeString(breakdown.damageAbilityScore);
            parcel.writeString(breakdown.userDescription);
            parcel.writeInt(breakdown.weaponItemTakenId);
            int damageFeatPerTierFlag;
            if (breakdown.damageFeatPerTier) {
                damageFeatPerTierFlag = 1;
            } else {
                damageFeatPerTierFlag = 0;
            }
            parcel.writeInt(damageFeatPerTierFlag);
            parcel.writeInt(breakdown.weaponProficiencyBonus);
            int proficientFlag;
            if (breakdown.isProficient) {
                proficientFlag = 1;
            } else {
                proficientFlag = 0;
            }
            parcel.writeInt(proficientFlag);
            parcel.writeString(breakdown.abilityScore);
            parcel.writeInt(breakdown.enhancement);
            parcel.writeString(breakdown.type);
            int attackFeatPerTierFlag;
            if (breakdown.attackFeatPerTier) {
                attackFeatPerTierFlag = 1;
            } else {
                attackFeatPerTierFlag = 0;
            }
            parcel.writeInt(attackFeatPerTierFlag);
            int enhOverriddenFlag;
            if (breakdown.enhOverridden) {
                enhOverriddenFlag = 1;
            } else {
                enhOverriddenFlag = 0;
            }
            parcel.writeInt(enhOverriddenFlag);
            parcel.writeInt(breakdown.attackMiscBonus);
            int implementForcedFlag;
            if (breakdown.implementForced) {
                implementForcedFlag = 1;
            } else {
                implementForcedFlag = 0;
            }
            parcel.writeInt(implementForcedFlag);
            parcel.writeInt(breakdown.damageFeatBonus);
            parcel.writeInt(breakdown.damageMiscBonus);
            int offHandFlag;
            if (breakdown.offHand) {
                offHandFlag = 1;
            } else {
                offHandFlag = 0;
            }
            parcel.writeInt(offHandFlag);
            // Superclass fields are reached through InjectionUtil by field name and declaring
            // class, so renaming or moving encounterId, iconId, name, additionalInfo or
            // description there breaks this lookup at run time, not at compile time.
            parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, com.belverio.tabletopgmhelper.model.ListedDefaultListItem.class, breakdown, "encounterId"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, breakdown, "iconId"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, breakdown, "name"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, breakdown, "additionalInfo"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, breakdown, "description"));
            // pk is the last value written; read takes it last as well.
            parcel.writeInt(breakdown.pk);
        }
    }

    /**
     * Reads the leading id first: a known id means the instance was already built in this parcel
     * and no field data follows it.
     */
    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
        int id = parcel.readInt();
        if (parcelContext.containsKey(id)) {
            // A reserved id belongs to an instance that is still being built, so reaching it again
            // means a reference cycle that cannot be resolved.
            if (parcelContext.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown) parcelContext.get(id));
        }
        com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown breakdown;
        // reserve an id first so that instance loops can be detected
        int reservedId = parcelContext.reserve();
        // The empty instance is registered under a reserved id before any fields are read, so a
        // nested read that reaches it again can detect the cycle.
        breakdown = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown();
        parcelContext.put(reservedId, breakdown);
        // Only the int 1 gives true; 0 or any other value gives false.
        breakdown.damageAbilityScoreOverridden = (parcel.readInt() == 1);
        breakdown.attackFeatBonus = parcel.readInt();
        breakdown.damageAbilityScore = parcel.readString();
        breakdown.userDescription = parcel.readString();
        breakdown.weaponItemTakenId = parcel.readInt();
        breakdown.damageFeatPerTier = (parcel.readInt() == 1);
        breakdown.weaponProficiencyBonus = parcel.readInt();
        breakdown.isProficient = (parcel.readInt() == 1);
        breakdown.abilityScore = parcel.readString();
        breakdown.enhancement = parcel.readInt();
        breakdown.type = parcel.readString();
        breakdown.attackFeatPerTier = (parcel.readInt() == 1);
        breakdown.enhOverridden = (parcel.readInt() == 1);
        breakdown.attackMiscBonus = parcel.readInt();
        breakdown.implementForced = (parcel.readInt() == 1);
        breakdown.damageFeatBonus = parcel.readInt();
        breakdown.damageMiscBonus = parcel.readInt();
        breakdown.offHand = (parcel.readInt() == 1);
        // Writes superclass fields back by name, in the same order write read them with getField.
        org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.ListedDefaultListItem.class, breakdown, "encounterId", parcel.readInt());
        org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, breakdown, "iconId", (parcel.readString()));
        org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, breakdown, "name", (parcel.readString()));
        org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, breakdown, "additionalInfo", (parcel.readString()));
        org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, breakdown, "description", (parcel.readString()));
        breakdown.pk = parcel.readInt();
        // Stores the finished instance under the id taken from the parcel, so later
        // back-references with that id return this same object.
        parcelContext.put(id, breakdown);
        return breakdown;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown getParcel() {
        // Returns the wrapped instance: the one passed to the constructor, or the one rebuilt by
        // createFromParcel.
        return weaponBreakdown;
    }

}

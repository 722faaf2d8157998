/*
 * Copies a Weapon into and out of an Android Parcel through a wrapper object, using Parceler's
 * identity tracking so an instance met twice is written only once. Top-level calls come through
 * writeToParcel and the CREATOR, each of which creates its own IdentityCollection before calling
 * the static write or read. Those static methods can instead receive a shared collection from an
 * enclosing wrapper. On the wire comes an identity key, then, for a new instance, ten Weapon
 * strings, two ItemRulesElement strings, internalId, name, the int id and source.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Weapon$$Parcelable implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon> {

    private Weapon weapon$$0;

    public Weapon$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon weapon$$2) {
        weapon$$0 = weapon$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write gets its own IdentityCollection, so keys are numbered only within
        // this Parcel.
        write(weapon$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes either a back-reference or a full record. Because only the key is written for a
     * repeat, two references to one Weapon in the same pass come out as one object on read rather
     * than two copies.
     */
    public static void write(Weapon weapon$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$3) {
        int int$$0 = identityMap$$3.getKey(weapon$$1);
        if (int$$0 != -1) {
            parcel$$1.writeInt(int$$0);
        } else {
            // The key must precede the fields: read takes it first and files the new object under
            // it.
            parcel$$1.writeInt(identityMap$$3.put(weapon$$1));
            // Twelve strings follow through reflective access. Ten are declared on Weapon and the
            // last two on ItemRulesElement, which is why the declaring class differs for
            // description and generatedDescription.
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$1, "gold"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$1, "damage"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$1, "weaponGroup"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$1, "proficiencyBonus"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$1, "weight"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$1, "range"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$1, "handsRequired"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$1, "itemSlot"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$1, "properties"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$1, "weaponCategory"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, weapon$$1, "description"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, weapon$$1, "generatedDescription"));
            parcel$$1.writeString((weapon$$1.internalId == null) ? null : weapon$$1.internalId);
            parcel$$1.writeString((weapon$$1.name == null) ? null : weapon$$1.name);
            // id is written as an int between the name and source strings; read must mirror this
            // with readInt at the same step or every later value shifts.
            parcel$$1.writeInt(weapon$$1.id);
            parcel$$1.writeString(weapon$$1.source);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon getParcel() {
        return weapon$$0;
    }

    public static final android.os.Parcelable.Creator<Weapon$$Parcelable> CREATOR = new Creator<Weapon$$Parcelable>() {


        @Override
        public Weapon$$Parcelable createFromParcel(android.os.Parcel parcel$$7) {
            // Reads into a fresh IdentityCollection, matching the fresh one used by writeToParcel.
            return new Weapon$$Parcelable(read(parcel$$7, new IdentityCollection()));
        }

        @Override
        public Weapon$$Parcelable[] newArray(int size) {
            return new Weapon$$Parcelable[size];
        }
    };

    /**
     * Reads the identity key first. A key already present yields the existing object; otherwise a
     * new Weapon is created and filled from the values that follow.
     */
    public static Weapon read(android.os.Parcel parcel$$6, IdentityCollection identityMap$$2) {
        int int$$1 = parcel$$6.readInt();
        if (identityMap$$2.containsKey(int$$1)) {
            if (identityMap$$2.isReserved(int$$1)) {
                // A key that is present but still reserved belongs to an object whose construction
                // is unfinished, and deserialization cannot return it, so this throws.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Weapon) identityMap$$2.get(int$$1);
            }
        } else {
            // Reserving a key and storing the empty Weapon before reading its fields makes the
            // object findable in the collection while it is still being filled.
            int int$$2 = identityMap$$2.reserve();
            Weapon weapon$$5 = new Weapon();
            identityMap$$2.put(int$$2, weapon$$5);
            // Each readString must match the write at the same step. With ten adjacent String
            // fields a mismatch raises no error: swapping the gold and damage reads, for example,
            // would simply put each value in the other field.
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$5, "gold", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$5, "damage", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$5, "weaponGroup", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$5, "proficiencyBonus", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$5, "weight", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$5, "range", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$5, "handsRequired", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$5, "itemSlot", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$5, "properties", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon.class, weapon$$5, "weaponCategory", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, weapon$$5, "description", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, weapon$$5, "generatedDescription", parcel$$6.readString());
            weapon$$5.internalId = (parcel$$6.readString());
            weapon$$5.name = (parcel$$6.readString());
            weapon$$5.id = (parcel$$6.readInt());
            weapon$$5.source = (parcel$$6.readString());
            // The object is also filed under the key the writer sent, so a later back-reference
            // with that key returns it.
            identityMap$$2.put(int$$1, weapon$$5);
            return weapon$$5;
        }
    }
}

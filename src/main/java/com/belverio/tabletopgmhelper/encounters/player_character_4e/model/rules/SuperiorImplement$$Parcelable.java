/*
 * Wraps a SuperiorImplement so it can travel through an Android Parcel, copying its fields in one
 * fixed order. writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to the
 * static write and read. Those two methods can also take a caller's collection, so a larger object
 * graph can share one. write puts an identity key first and, when an instance first appears, its
 * field values; read consumes that same sequence to rebuild the object. The Parcel holds no field
 * names, so write and read must keep the same order and the same types.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SuperiorImplement$$Parcelable implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement> {

    private SuperiorImplement superiorImplement$$0;

    public SuperiorImplement$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement superiorImplement$$2) {
        superiorImplement$$0 = superiorImplement$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write means identity keys are numbered from
        // scratch for each Parcel and only make sense to a read that also starts fresh.
        write(superiorImplement$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SuperiorImplement superiorImplement$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$3) {
        // A key other than -1 means this exact instance was already written in the current pass.
        // Only its key is written, and the reader resolves it to the object it already built
        // instead of making a duplicate.
        int int$$0 = identityMap$$3.getKey(superiorImplement$$1);
        if (int$$0 != -1) {
            parcel$$1.writeInt(int$$0);
        } else {
            // put records the instance and returns its new key; the key goes out before any field
            // so read can register the object under it.
            parcel$$1.writeInt(identityMap$$3.put(superiorImplement$$1));
            // The private fields are reached by reflection through InjectionUtil, naming the class
            // that declares each one. From description on, that class is ItemRulesElement, so
            // moving a field's declaration means changing the class named here and in read.
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$1, "gold"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$1, "weight"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$1, "implementGroup"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$1, "damageType"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$1, "weaponEquiv"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$1, "properties"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$1, "itemSlot"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, superiorImplement$$1, "description"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, superiorImplement$$1, "generatedDescription"));
            parcel$$1.writeString((superiorImplement$$1.internalId == null) ? null : superiorImplement$$1.internalId);
            parcel$$1.writeString((superiorImplement$$1.name == null) ? null : superiorImplement$$1.name);
            // id is the only int, so it is written with writeInt, and read must use readInt at
            // this same position or every later value shifts.
            parcel$$1.writeInt(superiorImplement$$1.id);
            parcel$$1.writeString(superiorImplement$$1.source);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement getParcel() {
        return superiorImplement$$0;
    }

    public static final android.os.Parcelable.Creator<SuperiorImplement$$Parcelable> CREATOR = new Creator<SuperiorImplement$$Parcelable>() {


        @Override
        public SuperiorImplement$$Parcelable createFromParcel(android.os.Parcel parcel$$7) {
            return new SuperiorImplement$$Parcelable(read(parcel$$7, new IdentityCollection()));
        }

        @Override
        public SuperiorImplement$$Parcelable[] newArray(int size) {
            return new SuperiorImplement$$Parcelable[size];
        }
    };

    /**
     * Reverses write: it reads the identity key, then either returns an object already rebuilt in
     * this pass or builds a new one from the field values that follow.
     */
    public static SuperiorImplement read(android.os.Parcel parcel$$6, IdentityCollection identityMap$$2) {
        int int$$1 = parcel$$6.readInt();
        if (identityMap$$2.containsKey(int$$1)) {
            if (identityMap$$2.isReserved(int$$1)) {
                // A reserved key marks an instance whose construction has not finished. Handing it
                // out would expose a half-built object, so the read stops with this exception
                // instead.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SuperiorImplement) identityMap$$2.get(int$$1);
            }
        } else {
            // The empty instance is stored under a reserved key before any field is read, so the
            // object already exists in the collection while its fields are filled.
            int int$$2 = identityMap$$2.reserve();
            SuperiorImplement superiorImplement$$5 = new SuperiorImplement();
            identityMap$$2.put(int$$2, superiorImplement$$5);
            // Values must be read in write's order; reading weight before gold, for example, would
            // put each string into the other field.
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$5, "gold", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$5, "weight", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$5, "implementGroup", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$5, "damageType", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$5, "weaponEquiv", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$5, "properties", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement.class, superiorImplement$$5, "itemSlot", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, superiorImplement$$5, "description", parcel$$6.readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, superiorImplement$$5, "generatedDescription", parcel$$6.readString());
            superiorImplement$$5.internalId = (parcel$$6.readString());
            superiorImplement$$5.name = (parcel$$6.readString());
            superiorImplement$$5.id = (parcel$$6.readInt());
            superiorImplement$$5.source = (parcel$$6.readString());
            // Registering the finished object under the key taken from the Parcel lets any later
            // occurrence of that key return this same instance.
            identityMap$$2.put(int$$1, superiorImplement$$5);
            return superiorImplement$$5;
        }
    }
}

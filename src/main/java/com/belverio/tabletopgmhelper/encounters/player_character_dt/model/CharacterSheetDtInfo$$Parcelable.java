/*
 * Copies a CharacterSheetDtInfo into an Android Parcel and rebuilds it from one, wrapping the
 * instance as a Parcelable so it can be passed between Android components. write and read share
 * one field order: booleans as ints 1 or 0, scores as ints, and race as a string. Any change to
 * one method needs the same change at the same position in the other. Both use an
 * IdentityCollection, so an instance met twice in one pass is written once and is referenced by
 * its key after that. CREATOR and writeToParcel each start a fresh collection, so keys never carry
 * across separate parcels.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CharacterSheetDtInfo$$Parcelable
        implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo>
{
    /**
     * The wrapped instance; writeToParcel serializes it and getParcel returns it.
     */
    private com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo characterSheetDtInfo$$8;
    /**
     * Android calls createFromParcel to rebuild the wrapper, and each call reads with a new
     * IdentityCollection. newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo$$Parcelable> CREATOR = new Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo$$Parcelable>()
    {
        public com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo$$Parcelable(CharacterSheetDtInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo$$Parcelable[] newArray(int n)
        {
            return new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo$$Parcelable[n];
        }
    };

    public CharacterSheetDtInfo$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo characterSheetDtInfo$$8)
    {
        this.characterSheetDtInfo$$8 = characterSheetDtInfo$$8;
    }

    public int describeContents()
    {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    public static com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo read(Parcel parcel, IdentityCollection parcelContext)
    {
        // The first int is either a key already seen in this pass or the key the writer assigned
        // to a new instance.
        int n = parcel.readInt();
        // If the key is known but only reserved, the read stops with ParcelerRuntimeException.
        // Otherwise the instance already rebuilt in this pass is returned, so shared references
        // stay shared.
        if (parcelContext.containsKey(n)) {
            if (parcelContext.isReserved(n)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo)parcelContext.get(n);
        }
        // Reserves a key and stores the new, still empty instance under it before any field is
        // read.
        int n2 = parcelContext.reserve();
        CharacterSheetDtInfo characterSheetDtInfo = new CharacterSheetDtInfo();
        parcelContext.put(n2, characterSheetDtInfo);
        // Fields are read in exactly the order write emits them; any int other than 1 becomes
        // false.
        characterSheetDtInfo.subtlety = (parcel.readInt() == 1);
        characterSheetDtInfo.divinity = (parcel.readInt() == 1);
        characterSheetDtInfo.biology = (parcel.readInt() == 1);
        characterSheetDtInfo.strength = parcel.readInt();
        characterSheetDtInfo.race = parcel.readString();
        characterSheetDtInfo.physique = (parcel.readInt() == 1);
        characterSheetDtInfo.precision = (parcel.readInt() == 1);
        characterSheetDtInfo.endurance = (parcel.readInt() == 1);
        characterSheetDtInfo.charisma = parcel.readInt();
        characterSheetDtInfo.intelligence = parcel.readInt();
        characterSheetDtInfo.menace = (parcel.readInt() == 1);
        characterSheetDtInfo.persuasion = (parcel.readInt() == 1);
        characterSheetDtInfo.nimbleness = (parcel.readInt() == 1);
        characterSheetDtInfo.sorcery = (parcel.readInt() == 1);
        characterSheetDtInfo.deception = (parcel.readInt() == 1);
        characterSheetDtInfo.pk = parcel.readInt();
        characterSheetDtInfo.agility = parcel.readInt();
        characterSheetDtInfo.knowledge = (parcel.readInt() == 1);
        // Also registers the instance under the key read from the parcel, so later references to
        // that key in the same pass resolve to it.
        parcelContext.put(n, characterSheetDtInfo);
        return characterSheetDtInfo;
    }

    public void writeToParcel(Parcel parcel, int n)
    {
        write(this.characterSheetDtInfo$$8, parcel, n, new IdentityCollection());
    }

    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo characterSheetDtInfo, Parcel parcel, int n, IdentityCollection parcelContext)
    {
        // getKey returns -1 for an instance not yet written in this pass.
        int n2 = parcelContext.getKey(characterSheetDtInfo);
        if (n2 != -1) {
            // Already written: only its key goes out, and read resolves that key from its own
            // collection.
            parcel.writeInt(n2);
        } else {
            // put assigns a new key, which is written before the fields so read can register the
            // instance under it.
            parcel.writeInt(parcelContext.put(characterSheetDtInfo));
            parcel.writeInt(characterSheetDtInfo.subtlety ? 1 : 0);
            parcel.writeInt(characterSheetDtInfo.divinity ? 1 : 0);
            parcel.writeInt(characterSheetDtInfo.biology ? 1 : 0);
            parcel.writeInt(characterSheetDtInfo.strength);
            // writeString also accepts a null race, and readString gives it back as null.
            parcel.writeString(characterSheetDtInfo.race);
            parcel.writeInt(characterSheetDtInfo.physique ? 1 : 0);
            parcel.writeInt(characterSheetDtInfo.precision ? 1 : 0);
            parcel.writeInt(characterSheetDtInfo.endurance ? 1 : 0);
            parcel.writeInt(characterSheetDtInfo.charisma);
            parcel.writeInt(characterSheetDtInfo.intelligence);
            parcel.writeInt(characterSheetDtInfo.menace ? 1 : 0);
            parcel.writeInt(characterSheetDtInfo.persuasion ? 1 : 0);
            parcel.writeInt(characterSheetDtInfo.nimbleness ? 1 : 0);
            parcel.writeInt(characterSheetDtInfo.sorcery ? 1 : 0);
            parcel.writeInt(characterSheetDtInfo.deception ? 1 : 0);
            parcel.writeInt(characterSheetDtInfo.pk);
            parcel.writeInt(characterSheetDtInfo.agility);
            parcel.writeInt(characterSheetDtInfo.knowledge ? 1 : 0);
        }
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo getParcel()
    {
        return this.characterSheetDtInfo$$8;
    }
}

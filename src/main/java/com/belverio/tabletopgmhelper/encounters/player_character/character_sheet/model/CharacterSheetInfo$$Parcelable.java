/*
 * Flattens a CharacterSheetInfo into an Android Parcel and rebuilds it on the other side. It uses
 * Parceler's IdentityCollection so that an instance already written in the same pass is sent again
 * only as its integer key. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand off to the static write and read methods, which other wrappers can
 * also call with a shared context. write and read walk the same fields in the same fixed order, so
 * the two lists must always be changed together. The wrapper holds the model instance it was given
 * and returns that same instance from getParcel.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Implements Android's Parcelable, so the wrapper can be put into Bundles and Intents, and
 * Parceler's ParcelWrapper, so callers can unwrap the model with getParcel after a round trip.
 */
public class CharacterSheetInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo>
{

    /**
     * The wrapped model, set once by the constructor and returned unchanged by getParcel; whatever
     * instance is passed in is the one written out.
     */
    private com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo characterSheetInfo;

    /**
     * Takes either a caller's own instance to be written, or the instance rebuilt by read, which
     * is how createFromParcel uses it.
     */
    public CharacterSheetInfo$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo info) {
        characterSheetInfo = info;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write means identity keys only have meaning
        // within this one parcel; reading must also start from a fresh collection, which
        // createFromParcel does.
        write(characterSheetInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes either the full record or, if this instance was already written with the same
     * parcelContext, just its key. Fields go out in a fixed order that read consumes in exactly
     * the same order; adding, removing or moving a line here without the matching change in read
     * shifts every later value into the wrong field. Booleans are written as 1 for true and 0 for
     * false, and strings may be null, which writeString accepts.
     */
    public static void write(com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo characterSheetInfo, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey returns -1 for an instance not yet recorded in this context, and that selects the
        // full write below.
        int identity = parcelContext .getKey(characterSheetInfo);
        if (identity == -1) {
            // put records the instance and returns its new key; the key is written before any
            // field so read can register the object under the same number before its fields
            // arrive.
            parcel .writeInt(parcelContext .put(characterSheetInfo));
            parcel .writeString(characterSheetInfo .personalityTraits);
            parcel .writeString(characterSheetInfo .conditionImmunity);
            parcel .writeInt(characterSheetInfo .strength);
            parcel .writeString(characterSheetInfo .bonds);
            parcel .writeInt(characterSheetInfo .arcanaProficient ? 1 : 0);
            parcel .writeString(characterSheetInfo .toolProficiencies);
            parcel .writeInt(characterSheetInfo .charisma);
            parcel .writeString(characterSheetInfo .damageTypeVulnerability);
            parcel .writeInt(characterSheetInfo .dexProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .exp);
            parcel .writeString(characterSheetInfo .height);
            parcel .writeInt(characterSheetInfo .AC);
            parcel .writeInt(characterSheetInfo .conProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .medicineProficient ? 1 : 0);
            parcel .writeString(characterSheetInfo .weight);
            parcel .writeInt(characterSheetInfo .intimidationProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .intProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .intelligence);
            parcel .writeInt(characterSheetInfo .stealthProficient ? 1 : 0);
            parcel .writeString(characterSheetInfo .background);
            parcel .writeString(characterSheetInfo .name);
            parcel .writeString(characterSheetInfo .flaws);
            parcel .writeInt(characterSheetInfo .natureProficient ? 1 : 0);
            parcel .writeString(characterSheetInfo .alignment);
            parcel .writeInt(characterSheetInfo .religionProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .constitution);
            parcel .writeInt(characterSheetInfo .investigationProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .perceptionProficient ? 1 : 0);
            parcel .writeString(characterSheetInfo .skin);
            parcel .writeInt(characterSheetInfo .performanceProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .deceptionProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .wisProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .chaProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .insightProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .persuasionProficient ? 1 : 0);
            parcel .writeString(characterSheetInfo .eyes);
            parcel .writeInt(characterSheetInfo .speed);
            parcel .writeInt(characterSheetInfo .wisdom);
            parcel .writeInt(characterSheetInfo .historyProficient ? 1 : 0);
            parcel .writeString(characterSheetInfo .conditionAdvantage);
            parcel .writeString(characterSheetInfo .hair);
            parcel .writeString(characterSheetInfo .damageTypeImmunity);
            parcel .writeInt(characterSheetInfo .sleightOfHandProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .initiative);
            parcel .writeString(characterSheetInfo .ideals);
            parcel .writeString(characterSheetInfo .race);
            parcel .writeString(characterSheetInfo .languages);
            parcel .writeInt(characterSheetInfo .athleticsProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .strProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .animalHandlingProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .acrobaticsProficient ? 1 : 0);
            parcel .writeInt(characterSheetInfo .dexterity);
            parcel .writeString(characterSheetInfo .damageTypeResist);
            parcel .writeInt(characterSheetInfo .survivalProficient ? 1 : 0);
            // pk and the other ints go out as raw values; neither side checks their range.
            parcel .writeInt(characterSheetInfo .pk);
            parcel .writeString(characterSheetInfo .age);
        } else {
            // Repeat reference: only the key is written, so the reader returns the object it
            // already built for that key instead of a second copy; writing the same sheet twice
            // with one context costs a single int the second time.
            parcel .writeInt(identity);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo getParcel() {
        // Returns the very instance held in the field, not a copy.
        return characterSheetInfo;
    }

    /**
     * Mirror of write: the first int is either a key already seen in this context, or the key of a
     * full record whose fields follow.
     */
    public static com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel .readInt();
        // A key seen before means the object was already read, so it is reused and shared
        // references in the parcel stay shared after reading.
        if (parcelContext .containsKey(identity)) {
            // A key that is only reserved belongs to an object still being built, so reading
            // cannot finish it here and stops with an exception instead of returning a half-built
            // object.
            if (parcelContext .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo) parcelContext .get(identity));
            }
        } else {
            // The new object is registered under a reserved key before any field is read, so a
            // reference back to it met while reading resolves to this same instance.
            int reservedId = parcelContext .reserve();
            com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo characterSheetInfo = new com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo();
            parcelContext .put(reservedId, characterSheetInfo);
            characterSheetInfo .personalityTraits = parcel .readString();
            characterSheetInfo .conditionImmunity = parcel .readString();
            characterSheetInfo .strength = parcel .readInt();
            characterSheetInfo .bonds = parcel .readString();
            // Any stored int other than 1 reads back as false; write only ever stores 1 or 0.
            characterSheetInfo .arcanaProficient = (parcel .readInt() == 1);
            characterSheetInfo .toolProficiencies = parcel .readString();
            characterSheetInfo .charisma = parcel .readInt();
            characterSheetInfo .damageTypeVulnerability = parcel .readString();
            characterSheetInfo .dexProficient = (parcel .readInt() == 1);
            characterSheetInfo .exp = parcel .readInt();
            characterSheetInfo .height = parcel .readString();
            characterSheetInfo .AC = parcel .readInt();
            characterSheetInfo .conProficient = (parcel .readInt() == 1);
            characterSheetInfo .medicineProficient = (parcel .readInt() == 1);
            characterSheetInfo .weight = parcel .readString();
            characterSheetInfo .intimidationProficient = (parcel .readInt() == 1);
            characterSheetInfo .intProficient = (parcel .readInt() == 1);
            characterSheetInfo .intelligence = parcel .readInt();
            characterSheetInfo .stealthProficient = (parcel .readInt() == 1);
            characterSheetInfo .background = parcel .readString();
            characterSheetInfo .name = parcel .readString();
            characterSheetInfo .flaws = parcel .readString();
            characterSheetInfo .natureProficient = (parcel .readInt() == 1);
            characterSheetInfo .alignment = parcel .readString();
            characterSheetInfo .religionProficient = (parcel .readInt() == 1);
            characterSheetInfo .constitution = parcel .readInt();
            characterSheetInfo .investigationProficient = (parcel .readInt() == 1);
            characterSheetInfo .perceptionProficient = (parcel .readInt() == 1);
            characterSheetInfo .skin = parcel .readString();
            characterSheetInfo .performanceProficient = (parcel .readInt() == 1);
            characterSheetInfo .deceptionProficient = (parcel .readInt() == 1);
            characterSheetInfo .wisProficient = (parcel .readInt() == 1);
            characterSheetInfo .chaProficient = (parcel .readInt() == 1);
            characterSheetInfo .insightProficient = (parcel .readInt() == 1);
            characterSheetInfo .persuasionProficient = (parcel .readInt() == 1);
            characterSheetInfo .eyes = parcel .readString();
            characterSheetInfo .speed = parcel .readInt();
            characterSheetInfo .wisdom = parcel .readInt();
            characterSheetInfo .historyProficient = (parcel .readInt() == 1);
            characterSheetInfo .conditionAdvantage = parcel .readString();
            characterSheetInfo .hair = parcel .readString();
            characterSheetInfo .damageTypeImmunity = parcel .readString();
            characterSheetInfo .sleightOfHandProficient = (parcel .readInt() == 1);
            characterSheetInfo .initiative = parcel .readInt();
            characterSheetInfo .ideals = parcel .readString();
            characterSheetInfo .race = parcel .readString();
            characterSheetInfo .languages = parcel .readString();
            characterSheetInfo .athleticsProficient = (parcel .readInt() == 1);
            characterSheetInfo .strProficient = (parcel .readInt() == 1);
            characterSheetInfo .animalHandlingProficient = (parcel .readInt() == 1);
            characterSheetInfo .acrobaticsProficient = (parcel .readInt() == 1);
            characterSheetInfo .dexterity = parcel .readInt();
            characterSheetInfo .damageTypeResist = parcel .readString();
            characterSheetInfo .survivalProficient = (parcel .readInt() == 1);
            characterSheetInfo .pk = parcel .readInt();
            characterSheetInfo .age = parcel .readString();
            // After every field is read, the object is also stored under the key taken from the
            // parcel, so later repeat references carrying that key resolve to it.
            parcelContext .put(identity, characterSheetInfo);
            // The object was created through the no-argument constructor of CharacterSheetInfo, so
            // that constructor must stay available for reading to work.
            return characterSheetInfo;
        }
    }

    /**
     * Android looks up this static field by name when unparceling, so it must stay public, static
     * and named CREATOR.
     */
    public static final android.os.Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo$$Parcelable> CREATOR = new Creator<com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo$$Parcelable>() {


        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with a fresh IdentityCollection, matching
            // writeToParcel, and wraps the rebuilt model.
            return new com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CharacterSheetInfo$$Parcelable[size];
        }
    };
}

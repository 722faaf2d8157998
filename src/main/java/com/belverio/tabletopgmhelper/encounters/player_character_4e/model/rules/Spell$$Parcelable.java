/*
 * Lets a Spell travel through an Android Parcel, with an IdentityCollection giving each instance a
 * key. write and read handle the same values in one fixed order: an identity int, then thirteen
 * field values. All fields are reached directly, so no reflection is needed. The two booleans,
 * ritual and custom, travel as ints. Reordering or adding a value on only one side misaligns every
 * value after it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Spell$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell>
{

    /**
     * Android finds this static CREATOR by name. Each createFromParcel reads with its own new
     * IdentityCollection.
     */
    public static final Parcelable.Creator<Spell$$Parcelable> CREATOR = new Parcelable.Creator<Spell$$Parcelable>() {


        @Override
        public Spell$$Parcelable createFromParcel(Parcel parcel) {
            return new Spell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Spell$$Parcelable[] newArray(int size) {
            return new Spell$$Parcelable[size] ;
        }

    } ;
    /**
     * The wrapped Spell, returned unchanged by getParcel. After unparceling it is the instance
     * built by read.
     */
    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell spell$$0;

    public Spell$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell spell$$2) {
        spell$$0 = spell$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection is created for each call, and flags is forwarded but never used
        // by write.
        write(spell$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell spell$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$0) {
        // -1 means this spell is new to the context. Any other key is written on its own as a
        // reference to the copy written earlier.
        int identity$$0 = parcelContext$$0 .getKey(spell$$1);
        if ((identity$$0 != (-1))) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The key from put leads the record, so read can register the rebuilt spell under the
            // same number.
            parcel$$1 .writeInt(parcelContext$$0 .put(spell$$1));
            // Only Spell and BaseRulesElement fields are written here. Any extra fields a subclass
            // adds are not part of this record.
            parcel$$1 .writeString(spell$$1 .duration);
            parcel$$1 .writeString(spell$$1 .castingTime);
            parcel$$1 .writeString(spell$$1 .components);
            parcel$$1 .writeString(spell$$1 .level);
            parcel$$1 .writeString(spell$$1 .school);
            // A boolean becomes 1 for true and 0 for false. read treats only 1 as true, so any
            // other int would come back false.
            parcel$$1 .writeInt(spell$$1 .ritual ? 1 : 0);
            parcel$$1 .writeString(spell$$1 .classes);
            parcel$$1 .writeInt(spell$$1 .custom ? 1 : 0);
            // description is a protected Spell field, so it is accessed directly rather than by
            // reflection.
            parcel$$1 .writeString(spell$$1 .description);
            parcel$$1 .writeString(spell$$1 .range);
            parcel$$1 .writeString(spell$$1 .name);
            parcel$$1 .writeInt(spell$$1 .id);
            parcel$$1 .writeString(spell$$1 .source);
        }
    }

    /**
     * read mirrors write: it reads a key, then returns a known instance or builds a new one from
     * the field values that follow.
     */
    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (parcelContext$$1 .containsKey(identity$$1)) {
            // A reserved key means that spell is still being filled further up the call chain, so
            // returning it would hand out a partial object. ParcelerRuntimeException is thrown
            // instead.
            if (parcelContext$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell) parcelContext$$1 .get(identity$$1));
            }
        } else {
            // The empty Spell is put in a reserved slot before its fields are read, so it is
            // registered while it is still being filled.
            int fillId$$0 = parcelContext$$1 .reserve();
            com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell spell$$3 = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell();
            parcelContext$$1 .put(fillId$$0, spell$$3);
            spell$$3 .duration = parcel$$3 .readString();
            spell$$3 .castingTime = parcel$$3 .readString();
            spell$$3 .components = parcel$$3 .readString();
            spell$$3 .level = parcel$$3 .readString();
            spell$$3 .school = parcel$$3 .readString();
            // Reads 1 back as true and anything else as false, matching the 1/0 encoding used in
            // write.
            spell$$3 .ritual = (parcel$$3 .readInt() == 1);
            spell$$3 .classes = parcel$$3 .readString();
            spell$$3 .custom = (parcel$$3 .readInt() == 1);
            spell$$3 .description = parcel$$3 .readString();
            spell$$3 .range = parcel$$3 .readString();
            spell$$3 .name = parcel$$3 .readString();
            spell$$3 .id = parcel$$3 .readInt();
            spell$$3 .source = parcel$$3 .readString();
            // The finished spell is stored under the key read from the parcel, so later
            // back-references in this context return it.
            parcelContext$$1 .put(identity$$1, spell$$3);
            return spell$$3;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell getParcel() {
        return spell$$0;
    }

}

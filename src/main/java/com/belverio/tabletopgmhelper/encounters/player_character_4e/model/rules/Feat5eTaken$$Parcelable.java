/*
 * Moves a Feat5eTaken into an Android Parcel and back, and wraps it so it can travel as a
 * Parcelable. The static write puts an identity key first and then each field in a fixed order.
 * The static read takes them back in exactly that order. Both sides share an org.parceler
 * IdentityCollection, so an instance that was already written is sent only as its key.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Feat5eTaken$$Parcelable
        implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken> {

    /**
     * Android finds this field by name to rebuild the wrapper, and each createFromParcel call
     * reads one Feat5eTaken with its own new identity collection.
     */
    public static final Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken$$Parcelable> CREATOR
            = new Creator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken$$Parcelable>() {
        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken$$Parcelable createFromParcel(Parcel parcel) {
            return new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken$$Parcelable[] newArray(int size) {
            return new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken$$Parcelable[size];
        }
    };
    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken wrapped;

    public Feat5eTaken$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken feat5eTaken) {
        wrapped = feat5eTaken;
    }

    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken read(Parcel parcel,
            org.parceler.IdentityCollection context) {
        int id = parcel.readInt();
        // A key already in the context means this object was read earlier in the same parcel, so
        // the existing instance is returned and shared references stay shared. A key that is only
        // reserved means the object is still being built, and that is reported as an instance
        // loop.
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken) context.get(id);
        }
        // The new instance is registered under a reserved key before any field is read, and under
        // the key from the stream once all fields are set.
        int realId = context.reserve();
        com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken feat5eTaken = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken();
        context.put(realId, feat5eTaken);
        feat5eTaken.internalId = parcel.readString();
        feat5eTaken.encounterId = parcel.readInt();
        // Booleans travel as ints: write sends 1 or 0, and any value other than 1 reads back as
        // false.
        feat5eTaken.custom = parcel.readInt() == 1;
        feat5eTaken.prerequisite = parcel.readString();
        feat5eTaken.description = parcel.readString();
        feat5eTaken.name = parcel.readString();
        feat5eTaken.id = parcel.readInt();
        feat5eTaken.source = parcel.readString();
        context.put(id, feat5eTaken);
        return feat5eTaken;
    }

    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken feat5eTaken, Parcel parcel, int flags,
            org.parceler.IdentityCollection context) {
        // getKey gives -1 for an object not yet written in this context. Otherwise only its key is
        // written, and the reader resolves it to the earlier instance.
        int id = context.getKey(feat5eTaken);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // The field order here must match the read order exactly, since the parcel carries no
            // field names.
            parcel.writeInt(context.put(feat5eTaken));
            parcel.writeString(feat5eTaken.internalId);
            parcel.writeInt(feat5eTaken.encounterId);
            parcel.writeInt(feat5eTaken.custom ? 1 : 0);
            parcel.writeString(feat5eTaken.prerequisite);
            parcel.writeString(feat5eTaken.description);
            parcel.writeString(feat5eTaken.name);
            parcel.writeInt(feat5eTaken.id);
            parcel.writeString(feat5eTaken.source);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per top-level write means keys are shared only within this one object
        // graph.
        write(wrapped, parcel, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken getParcel() {
        return wrapped;
    }
}

/*
 * Writes a FeatTaken into an Android Parcel and rebuilds it from one, using the same
 * identity-keyed scheme as the other wrappers here. Each object starts with a key from a shared
 * IdentityCollection, and an object met twice is written only as its key. The private encounterId
 * and the Feat fields are reached by name through InjectionUtil, and the rest are accessed
 * directly. Read and write must list the fields in the same order.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FeatTaken$$Parcelable
        implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken> {

    /**
     * Rebuilds the wrapper for Android with a new identity collection per parcel, so references
     * are shared only within one read.
     */
    public static final Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken$$Parcelable> CREATOR
            = new Creator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken$$Parcelable>() {
        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken$$Parcelable createFromParcel(Parcel parcel) {
            return new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken$$Parcelable[] newArray(int size) {
            return new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken$$Parcelable[size];
        }
    };
    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken wrapped;

    public FeatTaken$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken featTaken) {
        wrapped = featTaken;
    }

    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken read(Parcel parcel,
            org.parceler.IdentityCollection context) {
        int id = parcel.readInt();
        // A seen key returns the instance already built; a key that is only reserved is still
        // under construction, so reading stops with an exception.
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken) context.get(id);
        }
        // Holding the new object under a reserved key marks it as in progress while its fields are
        // read.
        int realId = context.reserve();
        com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken featTaken = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken();
        context.put(realId, featTaken);
        // InjectionUtil sets the field by reflection from its name and declaring class. Renaming
        // encounterId in FeatTaken, or special, tier, description or prereqs in Feat, breaks this
        // only at run time.
        org.parceler.InjectionUtil.setField(FeatTaken.class, featTaken, "encounterId", parcel.readInt());
        org.parceler.InjectionUtil.setField(Feat.class, featTaken, "special", parcel.readString());
        org.parceler.InjectionUtil.setField(Feat.class, featTaken, "tier", parcel.readString());
        org.parceler.InjectionUtil.setField(Feat.class, featTaken, "description", parcel.readString());
        org.parceler.InjectionUtil.setField(Feat.class, featTaken, "prereqs", parcel.readString());
        // internalId, name, id and source are assigned directly because they are visible from this
        // package.
        featTaken.internalId = parcel.readString();
        featTaken.name = parcel.readString();
        featTaken.id = parcel.readInt();
        featTaken.source = parcel.readString();
        // Registering under the streamed key lets later references in the same parcel resolve to
        // this instance.
        context.put(id, featTaken);
        return featTaken;
    }

    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken featTaken, Parcel parcel, int flags,
            org.parceler.IdentityCollection context) {
        int id = context.getKey(featTaken);
        // A result of -1 from getKey marks the first sighting; a repeat writes just its key.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put assigns the key that is written first, then the fields follow in the order read
            // expects. Any change here needs the same change in read.
            parcel.writeInt(context.put(featTaken));
            parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, FeatTaken.class, featTaken, "encounterId").intValue());
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Feat.class, featTaken, "special"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Feat.class, featTaken, "tier"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Feat.class, featTaken, "description"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Feat.class, featTaken, "prereqs"));
            parcel.writeString(featTaken.internalId);
            parcel.writeString(featTaken.name);
            parcel.writeInt(featTaken.id);
            parcel.writeString(featTaken.source);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with an empty collection.
        write(wrapped, parcel, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken getParcel() {
        return wrapped;
    }
}

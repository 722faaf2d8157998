/*
 * Lets a Feat travel in an Android Parcel through the Parceler library. write gives each Feat a
 * key in a shared IdentityCollection. On first sight it writes special, tier, description and
 * prereqs by reflection, then internalId, name, id and source; a repeated Feat writes only its
 * key. read follows that exact order and returns the instance already rebuilt when a key repeats.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Feat$$Parcelable implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat> {

    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat feat;

    /**
     * A new IdentityCollection for each createFromParcel keeps keys from carrying over between
     * parcels.
     */
    public static final Parcelable.Creator<Feat$$Parcelable> CREATOR = new Creator<Feat$$Parcelable>() {
        @Override public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat$$Parcelable createFromParcel(Parcel parcel) {
            return new Feat$$Parcelable(Feat$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat$$Parcelable[] newArray(int size) {
            return new Feat$$Parcelable[size];
        }
    };

    public Feat$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat feat) {
        this.feat = feat;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(feat, parcel, flags, new IdentityCollection());
    }

    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat feat, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // A key of -1 means this Feat is not yet written in this context; otherwise only the key
        // is written.
        int id = parcelContext.getKey(feat);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = parcelContext.put(feat);
            parcel.writeInt(id);
            // Private Feat fields are accessed by name, so renaming one means changing the string
            // here and in read.
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat.class, feat, "special"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat.class, feat, "tier"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat.class, feat, "description"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat.class, feat, "prereqs"));
            parcel.writeString(feat.internalId);
            parcel.writeString(feat.name);
            parcel.writeInt(feat.id);
            parcel.writeString(feat.source);
        }
    }

    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat read(Parcel parcel, IdentityCollection parcelContext) {
        int id = parcel.readInt();
        // A key already seen returns the shared instance; a key that is only reserved means a loop
        // during construction and throws ParcelerRuntimeException.
        if (parcelContext.containsKey(id)) {
            if (parcelContext.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Feat) parcelContext.get(id);
        }
        // The Feat is registered before its fields are read, so nested references can resolve to
        // it.
        int assignedId = parcelContext.reserve();
        com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat feat = new Feat();
        parcelContext.put(assignedId, feat);
        InjectionUtil.setField(Feat.class, feat, "special", parcel.readString());
        InjectionUtil.setField(Feat.class, feat, "tier", parcel.readString());
        InjectionUtil.setField(Feat.class, feat, "description", parcel.readString());
        InjectionUtil.setField(Feat.class, feat, "prereqs", parcel.readString());
        feat.internalId = parcel.readString();
        feat.name = parcel.readString();
        feat.id = parcel.readInt();
        feat.source = parcel.readString();
        // Registers the finished Feat under its parcel key so later references to that key return
        // it.
        parcelContext.put(id, feat);
        return feat;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat getParcel() {
        return feat;
    }
}

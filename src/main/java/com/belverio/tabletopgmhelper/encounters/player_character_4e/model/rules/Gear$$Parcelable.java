/*
 * Writes a Gear into an Android Parcel and rebuilds it from one. Each object is prefixed with a
 * key from a shared IdentityCollection, so an instance seen before in the same graph is sent as
 * its key alone. The seven private Gear fields and the two ItemRulesElement description fields go
 * through InjectionUtil by name, and the remaining fields are accessed directly. Read and write
 * must keep the same field order.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Gear$$Parcelable implements Parcelable,
        ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear> {

    /**
     * Android uses this to rebuild the wrapper; each parcel gets its own new identity collection.
     */
    public static final Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear$$Parcelable> CREATOR
            = new Creator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear$$Parcelable>() {
        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear$$Parcelable createFromParcel(Parcel parcel) {
            return new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear$$Parcelable[] newArray(int size) {
            return new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear$$Parcelable[size];
        }
    };
    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear wrapped;

    public Gear$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear gear) {
        wrapped = gear;
    }

    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear read(Parcel parcel, org.parceler.IdentityCollection context) {
        int id = parcel.readInt();
        // A known key returns the earlier instance; a key still only reserved means the object is
        // mid-build, so reading throws.
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear) context.get(id);
        }
        // The fresh Gear is held under a reserved key while its fields are filled.
        int realId = context.reserve();
        com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear gear = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear();
        context.put(realId, gear);
        // Gear's private fields are set by name against their declaring class, so a renamed field
        // fails only when a parcel is read.
        org.parceler.InjectionUtil.setField(Gear.class, gear, "gold", parcel.readString());
        org.parceler.InjectionUtil.setField(Gear.class, gear, "count", parcel.readString());
        org.parceler.InjectionUtil.setField(Gear.class, gear, "weight", parcel.readString());
        org.parceler.InjectionUtil.setField(Gear.class, gear, "copper", parcel.readString());
        org.parceler.InjectionUtil.setField(Gear.class, gear, "silver", parcel.readString());
        org.parceler.InjectionUtil.setField(Gear.class, gear, "category", parcel.readString());
        org.parceler.InjectionUtil.setField(Gear.class, gear, "monster", parcel.readString());
        // description and generatedDescription are declared on ItemRulesElement, so that class and
        // not Gear is passed to find them. The cached generatedDescription travels too, so
        // getDescriptionText need not rebuild it after a read.
        org.parceler.InjectionUtil.setField(ItemRulesElement.class, gear, "description", parcel.readString());
        org.parceler.InjectionUtil.setField(ItemRulesElement.class, gear, "generatedDescription", parcel.readString());
        // These four fields are visible from this package and are assigned directly.
        gear.internalId = parcel.readString();
        gear.name = parcel.readString();
        gear.id = parcel.readInt();
        gear.source = parcel.readString();
        // Registering under the streamed key lets later references in the same parcel resolve to
        // this instance.
        context.put(id, gear);
        return gear;
    }

    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear gear, Parcel parcel, int flags,
            org.parceler.IdentityCollection context) {
        // -1 means this Gear has not been written in this context yet; otherwise its key alone
        // stands for it.
        int id = context.getKey(gear);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // The key comes first, then all thirteen fields in the exact order read consumes them.
            parcel.writeInt(context.put(gear));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Gear.class, gear, "gold"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Gear.class, gear, "count"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Gear.class, gear, "weight"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Gear.class, gear, "copper"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Gear.class, gear, "silver"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Gear.class, gear, "category"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Gear.class, gear, "monster"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, ItemRulesElement.class, gear, "description"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, ItemRulesElement.class, gear, "generatedDescription"));
            parcel.writeString(gear.internalId);
            parcel.writeString(gear.name);
            parcel.writeInt(gear.id);
            parcel.writeString(gear.source);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per top-level write keeps keys local to this one graph.
        write(wrapped, parcel, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear getParcel() {
        return wrapped;
    }
}

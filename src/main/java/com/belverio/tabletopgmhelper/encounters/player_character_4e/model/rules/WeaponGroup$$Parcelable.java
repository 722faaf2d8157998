/*
 * Converts a WeaponGroup to and from an Android Parcel for the Parceler library. Each top-level
 * write or CREATOR read starts a new IdentityCollection, so an instance met twice in one parcel is
 * written once and later referred to by its id. write emits the id and then isImplement,
 * internalId, name, id and source, and read must consume them in that same order. isImplement is
 * private, so it is reached by name through InjectionUtil; the other fields are read and set
 * directly.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

public class WeaponGroup$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponGroup>
{

    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponGroup weaponGroup;

    public WeaponGroup$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponGroup weaponGroup) {
        this.weaponGroup = weaponGroup;
    }

    /**
     * Android calls this to rebuild the wrapper; each createFromParcel uses a new context, so ids
     * do not carry across parcels.
     */
    public final static Creator<WeaponGroup$$Parcelable> CREATOR = new Creator<WeaponGroup$$Parcelable>() {


        @Override
        public WeaponGroup$$Parcelable[] newArray(int size) {
            return new WeaponGroup$$Parcelable[size] ;
        }

        @Override
        public WeaponGroup$$Parcelable createFromParcel(Parcel parcel) {
            return new WeaponGroup$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

    }
    ;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(weaponGroup, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * A known instance (getKey other than -1) is written as its id alone; a new one gets an id
     * from put, followed by its fields.
     */
    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponGroup group, Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
        int localId = parcelContext.getKey(group);
        if (localId != -1) {
            // already written: only its id goes into the parcel
            parcel.writeInt(localId);
        } else {
            parcel.writeInt(parcelContext.put(group));
            int isImplementFlag;
            // isImplement is fetched by name and declaring class, so renaming that private field
            // breaks this at run time.
            if (org.parceler.InjectionUtil.getField(boolean.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponGroup.class, group, "isImplement")) {
                isImplementFlag = 1;
            } else {
                isImplementFlag =  0;
            }
            parcel.writeInt(isImplementFlag);
            // These fields come straight from the instance in a fixed order that read mirrors.
            parcel.writeString(group.internalId);
            parcel.writeString(group.name);
            parcel.writeInt(group.id);
            parcel.writeString(group.source);
        }
    }

    /**
     * An id already in the context returns the existing object; if that id is only reserved, the
     * object is still under construction and the read stops with an exception.
     */
    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponGroup read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
        int id = parcel.readInt();
        if (parcelContext.containsKey(id)) {
            if (parcelContext.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponGroup) parcelContext.get(id));
        }
        com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponGroup group;
        // reserve an id first so that instance loops can be detected
        int reservedId = parcelContext.reserve();
        group = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponGroup();
        // The empty group is registered under a reserved id before its fields are read, so a loop
        // back to it can be detected.
        parcelContext.put(reservedId, group);
        boolean isImplement;
        // Only the int 1 gives true; any other value gives false.
        if ((parcel.readInt() == 1)) {
            isImplement = true;
        } else {
            isImplement = false;
        }
        org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponGroup.class, group, "isImplement", isImplement);
        group.internalId = (parcel.readString());
        group.name = (parcel.readString());
        group.id = (parcel.readInt());
        group.source = (parcel.readString());
        // Registers the finished group under the parcel id so later references with that id return
        // this object.
        parcelContext.put(id, group);
        return group;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponGroup getParcel() {
        return weaponGroup;
    }

}

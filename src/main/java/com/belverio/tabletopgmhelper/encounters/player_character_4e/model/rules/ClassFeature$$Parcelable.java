/*
 * Lets a ClassFeature travel in an Android Parcel through the Parceler library. write and read
 * share an IdentityCollection that gives each object an integer key. The first time an object is
 * seen, its key and fields are written; later references write only the key, so one instance is
 * restored once and shared. read must consume values in exactly the order write produced them: six
 * private string fields set by reflection, then internalId, name, id and source. The cached
 * corresponding class and feature type are not written and are worked out again on demand after
 * reading.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ClassFeature$$Parcelable implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature> {

    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature classFeature;

    /**
     * Each top-level read starts with a fresh IdentityCollection, so keys never carry over between
     * parcels.
     */
    public static final Parcelable.Creator<ClassFeature$$Parcelable> CREATOR = new Creator<ClassFeature$$Parcelable>() {
        @Override public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature$$Parcelable createFromParcel(Parcel parcel) {
            return new ClassFeature$$Parcelable(ClassFeature$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature$$Parcelable[] newArray(int size) {
            return new ClassFeature$$Parcelable[size];
        }
    };

    public ClassFeature$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature classFeature) {
        this.classFeature = classFeature;
    }

    /**
     * Each top-level write likewise starts with a new IdentityCollection, matching the fresh one
     * on the reading side.
     */
    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(classFeature, parcel, flags, new IdentityCollection());
    }

    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature classFeature, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey returns -1 for an object not yet written in this context; any other value means
        // the object was written earlier and only its key is needed.
        int id = parcelContext.getKey(classFeature);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = parcelContext.put(classFeature);
            parcel.writeInt(id);
            // These fields are private on ClassFeature, so they are read by name through
            // reflection; renaming one in ClassFeature means changing the string here and in read.
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature.class, classFeature, "level"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature.class, classFeature, "featureClass"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature.class, classFeature, "description"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature.class, classFeature, "powers"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature.class, classFeature, "type"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature.class, classFeature, "category"));
            parcel.writeString(classFeature.internalId);
            parcel.writeString(classFeature.name);
            parcel.writeInt(classFeature.id);
            parcel.writeString(classFeature.source);
        }
    }

    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature read(Parcel parcel, IdentityCollection parcelContext) {
        int id = parcel.readInt();
        // A known key returns the instance already rebuilt, which keeps shared references shared.
        // A key whose slot is only reserved means that object is still being built, and reading
        // stops with ParcelerRuntimeException.
        if (parcelContext.containsKey(id)) {
            if (parcelContext.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ClassFeature) parcelContext.get(id);
        }
        // Reserving a slot and storing the new instance before its fields are read lets any nested
        // reference to it resolve to this same object.
        int assignedId = parcelContext.reserve();
        com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature classFeature = new ClassFeature();
        parcelContext.put(assignedId, classFeature);
        InjectionUtil.setField(ClassFeature.class, classFeature, "level", parcel.readString());
        InjectionUtil.setField(ClassFeature.class, classFeature, "featureClass", parcel.readString());
        InjectionUtil.setField(ClassFeature.class, classFeature, "description", parcel.readString());
        InjectionUtil.setField(ClassFeature.class, classFeature, "powers", parcel.readString());
        InjectionUtil.setField(ClassFeature.class, classFeature, "type", parcel.readString());
        InjectionUtil.setField(ClassFeature.class, classFeature, "category", parcel.readString());
        classFeature.internalId = parcel.readString();
        classFeature.name = parcel.readString();
        classFeature.id = parcel.readInt();
        classFeature.source = parcel.readString();
        // Stores the finished instance under the key read from the parcel, so later occurrences of
        // that key return it.
        parcelContext.put(id, classFeature);
        return classFeature;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Gives back the wrapped ClassFeature, whether it was passed to the constructor or rebuilt by
     * CREATOR.
     */
    @Override public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature getParcel() {
        return classFeature;
    }
}

/*
 * Wraps a Feat5e so it can travel in a Parcel, writing an identity key and then its six fields,
 * and reading them back in the same order. IdentityCollection maps each instance to a key within
 * one write or read, so an instance met again is written only as its key and read back as the same
 * object. CREATOR starts each read with a fresh collection and writeToParcel starts each write
 * with a fresh one.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable form of Feat5e. Description, prerequisite, custom, name, id and source must be read
 * in the same order they are written.
 */
public class Feat5e$$Parcelable implements Parcelable, ParcelWrapper<Feat5e> {

    private Feat5e wrappedFeat5e;

    public static final Parcelable.Creator<Feat5e$$Parcelable> CREATOR = new Parcelable.Creator<Feat5e$$Parcelable>() {
        @Override
        public Feat5e$$Parcelable createFromParcel(Parcel parcel) {
            return new Feat5e$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Feat5e$$Parcelable[] newArray(int size) {
            return new Feat5e$$Parcelable[size];
        }
    };

    public Feat5e$$Parcelable(Feat5e feat5e) {
        wrappedFeat5e = feat5e;
    }

    @Override
    public Feat5e getParcel() {
        return wrappedFeat5e;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedFeat5e, parcel, flags, new IdentityCollection());
    }

    public static void write(Feat5e input, Parcel parcel, int flags, IdentityCollection context) {
        // getKey gives -1 for an instance not yet written in this pass; any other value means only
        // that key goes into the parcel.
        int identity = context.getKey(input);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the key that read looks up later; the field writes below must keep the
            // order of the reads in read.
            parcel.writeInt(context.put(input));
            parcel.writeString(input.description);
            parcel.writeString(input.prerequisite);
            // The boolean is stored as an int, 1 for true and 0 for false; read treats any value
            // other than 1 as false.
            parcel.writeInt(input.custom ? 1 : 0);
            parcel.writeString(input.name);
            parcel.writeInt(input.id);
            parcel.writeString(input.source);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Feat5e read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            // A reserved key means that instance is still being built when it is met again, so the
            // read stops with an exception.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Feat5e) context.get(identity);
        }
        int reservation = context.reserve();
        Feat5e entity = new Feat5e();
        // The empty entity is registered before its fields are read, so a key met while reading
        // them already resolves.
        context.put(reservation, entity);
        entity.description = parcel.readString();
        entity.prerequisite = parcel.readString();
        entity.custom = (parcel.readInt() == 1);
        entity.name = parcel.readString();
        entity.id = parcel.readInt();
        entity.source = parcel.readString();
        // Storing the entity under the key read from the parcel lets a later occurrence of that
        // key return this same object.
        context.put(identity, entity);
        return entity;
    }
}

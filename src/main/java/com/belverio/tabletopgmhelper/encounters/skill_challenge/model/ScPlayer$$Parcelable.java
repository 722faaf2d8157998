/*
 * Converts a ScPlayer to and from an Android Parcel for Parceler. writeToParcel and CREATOR each
 * create a new IdentityCollection and pass it to the static write and read. Other wrappers call
 * write and read with their own shared collection, so a player object reached twice is stored only
 * once. Fields are read and set by name through InjectionUtil on the parent class that declares
 * them. Write and read must keep the same field order.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ScPlayer$$Parcelable
        implements Parcelable, ParcelWrapper<ScPlayer>
{

    private ScPlayer scPlayer$$0;
    public static final Creator<ScPlayer$$Parcelable> CREATOR = new Creator<ScPlayer$$Parcelable>() {
                public ScPlayer$$Parcelable createFromParcel(Parcel parcel$$0) {
                    // A new IdentityCollection here means identity tracking covers only this one
                    // top-level unparcel.
                    return new ScPlayer$$Parcelable(read(parcel$$0, new IdentityCollection()));
                }

                public ScPlayer$$Parcelable[] newArray(int size) {
                    return new ScPlayer$$Parcelable[size];
                }
            }
    ;

    public ScPlayer$$Parcelable(ScPlayer scPlayer$$2) {
        scPlayer$$0 = scPlayer$$2;
    }

    public void writeToParcel(Parcel parcel$$1,int flags) {
        write(scPlayer$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Reads the key that write put first. A key already present in the context returns the
     * instance rebuilt earlier. Otherwise a new ScPlayer is built from the fields that follow.
     */
    public static ScPlayer read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
        int int$$0 = parcel$$3.readInt();
        if (parcelContext$$2.containsKey(int$$0)) {
            // A reserved key means its object is still being built, so the data refers to itself
            // and cannot be resolved.
            if (parcelContext$$2.isReserved(int$$0)) {
                throw new ParcelerRuntimeException((new StringBuilder("").append("An instance loop was detected whild building Parcelable and deseralization cannot continue.  ").append("This error is most likely due to using @ParcelConstructor or @ParcelFactory.")).toString());
            }
            return (ScPlayer) parcelContext$$2.get(int$$0);
        }
        // A slot is reserved and the empty player is stored in it before any field is read, so
        // nested reads that share this context see it as in progress.
        int int$$1 = parcelContext$$2.reserve();
        ScPlayer scPlayer$$1 = new ScPlayer();
        parcelContext$$2.put(int$$1, scPlayer$$1);
        // These reads must follow the exact order of the writes in write below: encounterId,
        // iconId, name, additionalInfo, description, pk. Any change on one side misaligns every
        // later value.
        InjectionUtil.setField(ListedDefaultListItem.class, scPlayer$$1, "encounterId", parcel$$3.readInt());
        InjectionUtil.setField(DefaultListItem.class, scPlayer$$1, "iconId", parcel$$3.readString());
        InjectionUtil.setField(DefaultListItem.class, scPlayer$$1, "name", parcel$$3.readString());
        InjectionUtil.setField(DefaultListItem.class, scPlayer$$1, "additionalInfo", parcel$$3.readString());
        InjectionUtil.setField(DefaultListItem.class, scPlayer$$1, "description", parcel$$3.readString());
        scPlayer$$1.pk = parcel$$3.readInt();
        // The finished player is also stored under the key read from the parcel, so later
        // references carrying that key resolve to this same instance.
        parcelContext$$2.put(int$$0, scPlayer$$1);
        return scPlayer$$1;
    }

    public int describeContents() {
        return 0;
    }

    public static void write(ScPlayer scPlayer$$3, Parcel parcel$$4 ,int flags, IdentityCollection parcelContext$$3) {
        // getKey returns -1 for an object not yet written in this context.
        int int$$2 = parcelContext$$3.getKey(scPlayer$$3);
        if (int$$2 ==  -1) {
            // The first time an object is met, put assigns it a key. That key is written ahead of
            // the fields so read can register it.
            parcel$$4.writeInt(parcelContext$$3.put(scPlayer$$3));
            parcel$$4.writeInt(InjectionUtil.<Integer> getField(int.class, ListedDefaultListItem.class, scPlayer$$3, "encounterId").intValue());
            parcel$$4.writeString(InjectionUtil.<String> getField(String.class, DefaultListItem.class, scPlayer$$3, "iconId"));
            parcel$$4.writeString(InjectionUtil.<String> getField(String.class, DefaultListItem.class, scPlayer$$3, "name"));
            parcel$$4.writeString(InjectionUtil.<String> getField(String.class, DefaultListItem.class, scPlayer$$3, "additionalInfo"));
            parcel$$4.writeString(InjectionUtil.<String> getField(String.class, DefaultListItem.class, scPlayer$$3, "description"));
            parcel$$4.writeInt(scPlayer$$3.pk);
        } else {
            // An object already written is stored as its key alone, with no field data, and read
            // returns the earlier instance for it.
            parcel$$4.writeInt(int$$2);
        }
    }

    public ScPlayer getParcel() {
        return scPlayer$$0;
    }
}

/*
 * Writes a UserInputDataList into an Android Parcel and reads it back, so the list can travel
 * inside a Bundle. Both directions key objects by an int identity kept in an IdentityCollection.
 * Writing records a list once and, if the same list comes up again, writes only its identity.
 * Reading returns the instance already built for an identity it has seen. CREATOR starts each read
 * with a fresh collection, and writeToParcel starts each write with one, so identities are shared
 * only within one parcel.
 */
package com.belverio.tabletopgmhelper.dialog.user_input;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class UserInputDataList$$Parcelable implements Parcelable, ParcelWrapper<UserInputDataList> {

    public static final Parcelable.Creator<UserInputDataList$$Parcelable> CREATOR = new Parcelable.Creator<UserInputDataList$$Parcelable>() {
        @Override
        public UserInputDataList$$Parcelable createFromParcel(Parcel parcel) {
            return new UserInputDataList$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserInputDataList$$Parcelable[] newArray(int size) {
            return new UserInputDataList$$Parcelable[size];
        }
    };
    private UserInputDataList userInputDataList;

    public UserInputDataList$$Parcelable(UserInputDataList userInputDataList) {
        this.userInputDataList = userInputDataList;
    }

    public static UserInputDataList read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // A known identity either maps to a finished instance, which is returned as is, or is
        // still only reserved. A reserved identity means the object is being rebuilt from inside
        // its own read, which cannot be resolved, so the read throws.
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (UserInputDataList) parcelContext.get(identity);
            }
        } else {
            // A slot is reserved and filled before the field is read. The instance is then also
            // stored under the identity taken from the parcel, so later references to it resolve
            // to this same object.
            int id = parcelContext.reserve();
            UserInputDataList userInputDataList;
            userInputDataList = new UserInputDataList();
            parcelContext.put(id, userInputDataList);
            InjectionUtil.setField(ArrayList.class, userInputDataList, "size", parcel.readInt());
            parcelContext.put(identity, userInputDataList);
            return userInputDataList;
        }
    }

    public static void write(UserInputDataList userInputDataList, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(userInputDataList);
        // getKey gives -1 for a list not yet written in this parcel. In that case put assigns a
        // new identity, which is written ahead of the field, in the same order that read consumes
        // them.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(userInputDataList));
            parcel.writeInt(InjectionUtil.getField(int.class, ArrayList.class, userInputDataList, "size"));
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(userInputDataList, parcel, i, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserInputDataList getParcel() {
        return userInputDataList;
    }
}

/*
 * Writes an InitiativeTrackerEncounter to an Android Parcel, and reads one back, using Parceler's
 * IdentityCollection. write emits an identity int. For an object not seen before it then emits the
 * participant list (its size or -1, then each participant through
 * ItParticipant$$Parcelable.write), order, iconId, name, additionalInfo, description and pk, and
 * read takes the same values in the same order. One IdentityCollection is shared by every nested
 * call of a single write or read, so an instance met twice goes out once and later only as its
 * identity number.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.BaseListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class InitiativeTrackerEncounter$$Parcelable implements Parcelable, ParcelWrapper<InitiativeTrackerEncounter> {

    /**
     * The wrapped encounter that writeToParcel writes and getParcel returns.
     */
    private InitiativeTrackerEncounter initiativeTrackerEncounter$$0;

    public static final Parcelable.Creator<InitiativeTrackerEncounter$$Parcelable> CREATOR
            = new Creator<InitiativeTrackerEncounter$$Parcelable>() {
        public InitiativeTrackerEncounter$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel read starts a fresh identity collection, so identities from one parcel
            // never resolve against another.
            return new InitiativeTrackerEncounter$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public InitiativeTrackerEncounter$$Parcelable[] newArray(int size) {
            return new InitiativeTrackerEncounter$$Parcelable[size];
        }
    };

    public InitiativeTrackerEncounter$$Parcelable(InitiativeTrackerEncounter initiativeTrackerEncounter$$2) {
        initiativeTrackerEncounter$$0 = initiativeTrackerEncounter$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(initiativeTrackerEncounter$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(InitiativeTrackerEncounter initiativeTrackerEncounter$$3, Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(initiativeTrackerEncounter$$3);
        // getKey gives -1 for an object not yet written. Otherwise only the earlier identity
        // number is written, and the reader resolves it to the instance it already built.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the encounter before its fields are written, so any later reference to
            // it within this write becomes a bare identity.
            parcel.writeInt(parcelContext.put(initiativeTrackerEncounter$$3));
            if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List<ItParticipant>>(), InitiativeTrackerEncounter.class, initiativeTrackerEncounter$$3, "participants") == null) {
                // -1 marks a null list. An empty list writes size 0 and no elements, so the two
                // cases stay distinct after a round trip.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List<ItParticipant>>(), InitiativeTrackerEncounter.class, initiativeTrackerEncounter$$3, "participants").size());
                Iterator<ItParticipant> iterator0 = org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List<ItParticipant>>(), InitiativeTrackerEncounter.class, initiativeTrackerEncounter$$3, "participants").iterator();
                while (iterator0.hasNext()) {
                    ItParticipant$$Parcelable.write(iterator0.next(), parcel, flags, parcelContext);
                }
            }
            // The scalar fields must follow the same order as in read: order, iconId, name,
            // additionalInfo, description, then pk. Swapping two writeString calls on one side
            // only would silently exchange those fields.
            parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, BaseListItem.class, initiativeTrackerEncounter$$3, "order").intValue());
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, initiativeTrackerEncounter$$3, "iconId"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, initiativeTrackerEncounter$$3, "name"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, initiativeTrackerEncounter$$3, "additionalInfo"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, initiativeTrackerEncounter$$3, "description"));
            parcel.writeInt(initiativeTrackerEncounter$$3.pk);
        }
    }

    public int describeContents() {
        return 0;
    }

    public InitiativeTrackerEncounter getParcel() {
        return initiativeTrackerEncounter$$0;
    }

    public static InitiativeTrackerEncounter read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // A known identity means this instance was already read earlier in the same parcel, so
        // that instance is returned rather than rebuilt.
        if (parcelContext.containsKey(identity)) {
            // A reserved identity belongs to an object still being built. Reaching it means a
            // cycle that cannot be resolved, so reading stops with an exception.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InitiativeTrackerEncounter) parcelContext.get(identity);
        }
        InitiativeTrackerEncounter initiativeTrackerEncounter$$1 = new InitiativeTrackerEncounter();
        // The empty instance is registered under a freshly reserved key before any nested
        // participant is read. Once all fields are set, it is also stored under the identity read
        // from the parcel, which is what later references use.
        int identity1 = parcelContext.reserve();
        parcelContext.put(identity1, initiativeTrackerEncounter$$1);
        List<ItParticipant> content$$1;
        int size$$1 = parcel.readInt();
        // A negative size comes from the -1 written for a null list and restores null. Size 0
        // gives an empty ArrayList.
        if (size$$1 < 0) {
            content$$1 = null;
        } else {
            content$$1 = new ArrayList<ItParticipant>(size$$1);
            for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                content$$1.add(ItParticipant$$Parcelable.read(parcel, parcelContext));
            }
        }
        // Private fields are set by reflection, each on the class that declares it; pk is assigned
        // directly.
        org.parceler.InjectionUtil.setField(InitiativeTrackerEncounter.class, initiativeTrackerEncounter$$1, "participants", content$$1);
        org.parceler.InjectionUtil.setField(BaseListItem.class, initiativeTrackerEncounter$$1, "order", parcel.readInt());
        org.parceler.InjectionUtil.setField(DefaultListItem.class, initiativeTrackerEncounter$$1, "iconId", parcel.readString());
        org.parceler.InjectionUtil.setField(DefaultListItem.class, initiativeTrackerEncounter$$1, "name", parcel.readString());
        org.parceler.InjectionUtil.setField(DefaultListItem.class, initiativeTrackerEncounter$$1, "additionalInfo", parcel.readString());
        org.parceler.InjectionUtil.setField(DefaultListItem.class, initiativeTrackerEncounter$$1, "description", parcel.readString());
        initiativeTrackerEncounter$$1.pk = parcel.readInt();
        parcelContext.put(identity, initiativeTrackerEncounter$$1);
        return initiativeTrackerEncounter$$1;
    }
}

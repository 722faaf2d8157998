/*
 * Writes an ItParticipant to an Android Parcel, and reads one back, with the same identity scheme
 * as the encounter wrapper. write emits an identity int and, for an object not yet written,
 * playerCharacter as 1 or 0, editTextContent, noteId, encounterId, iconId, name, additionalInfo,
 * description and pk; read takes them in that order. InitiativeTrackerEncounter$$Parcelable calls
 * write and read directly with its own IdentityCollection, so participants share one identity
 * space with their encounter within a parcel. Private fields go through InjectionUtil reflection,
 * while pk and playerCharacter are accessed directly.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;
import com.belverio.tabletopgmhelper.model.NoteListedDefaultListItem;

import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ItParticipant$$Parcelable implements Parcelable, ParcelWrapper<ItParticipant> {

    private ItParticipant itParticipant$$0;

    public static final Parcelable.Creator<ItParticipant$$Parcelable> CREATOR
            = new Creator<ItParticipant$$Parcelable>() {
        public ItParticipant$$Parcelable createFromParcel(Parcel parcel) {
            // A standalone parcel read starts its own identity collection.
            return new ItParticipant$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public ItParticipant$$Parcelable[] newArray(int size) {
            return new ItParticipant$$Parcelable[size];
        }
    };

    public ItParticipant$$Parcelable(ItParticipant itParticipant$$2) {
        itParticipant$$0 = itParticipant$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(itParticipant$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(ItParticipant itParticipant$$3, Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(itParticipant$$3);
        // Already written in this parcel, so only its identity goes out, and read returns the same
        // instance. A participant listed twice comes back as one object.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(itParticipant$$3));
            // The boolean travels as an int.
            parcel.writeInt(itParticipant$$3.playerCharacter ? 1 : 0);
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, ItParticipant.class, itParticipant$$3, "editTextContent"));
            // noteId and encounterId go out as int keys only; the note and encounter objects
            // themselves are not written here.
            parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, NoteListedDefaultListItem.class, itParticipant$$3, "noteId").intValue());
            parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, ListedDefaultListItem.class, itParticipant$$3, "encounterId").intValue());
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, itParticipant$$3, "iconId"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, itParticipant$$3, "name"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, itParticipant$$3, "additionalInfo"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, itParticipant$$3, "description"));
            parcel.writeInt(itParticipant$$3.pk);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ItParticipant getParcel() {
        return itParticipant$$0;
    }

    public static ItParticipant read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved identity is still under construction, which signals a cycle, so reading
            // stops with an exception.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ItParticipant) parcelContext.get(identity);
        }
        // Registered under a reserved key before its fields are read. Once complete, it is stored
        // again under the parcel's identity, so later references return this instance.
        ItParticipant itParticipant$$1 = new ItParticipant();
        int identity1 = parcelContext.reserve();
        parcelContext.put(identity1, itParticipant$$1);
        // Only 1 reads as true; any other value gives false.
        itParticipant$$1.playerCharacter = parcel.readInt() == 1;
        org.parceler.InjectionUtil.setField(ItParticipant.class, itParticipant$$1, "editTextContent", parcel.readString());
        org.parceler.InjectionUtil.setField(NoteListedDefaultListItem.class, itParticipant$$1, "noteId", parcel.readInt());
        org.parceler.InjectionUtil.setField(ListedDefaultListItem.class, itParticipant$$1, "encounterId", parcel.readInt());
        org.parceler.InjectionUtil.setField(DefaultListItem.class, itParticipant$$1, "iconId", parcel.readString());
        org.parceler.InjectionUtil.setField(DefaultListItem.class, itParticipant$$1, "name", parcel.readString());
        org.parceler.InjectionUtil.setField(DefaultListItem.class, itParticipant$$1, "additionalInfo", parcel.readString());
        org.parceler.InjectionUtil.setField(DefaultListItem.class, itParticipant$$1, "description", parcel.readString());
        // pk comes last, matching its position in write.
        itParticipant$$1.pk = parcel.readInt();
        parcelContext.put(identity, itParticipant$$1);
        return itParticipant$$1;
    }
}

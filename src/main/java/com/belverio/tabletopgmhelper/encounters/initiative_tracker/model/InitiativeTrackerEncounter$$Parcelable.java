package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.BaseListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;

import ge.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads an encounter as a fixed sequence of values. write() and read() must keep the
 * same field order, because a Parcel holds no field names.
 */
public class InitiativeTrackerEncounter$$Parcelable implements Parcelable, f_2<InitiativeTrackerEncounter> {

    private InitiativeTrackerEncounter initiativeTrackerEncounter$$0;

    public static final Parcelable.Creator<InitiativeTrackerEncounter$$Parcelable> CREATOR
            = new Creator<InitiativeTrackerEncounter$$Parcelable>() {
        public InitiativeTrackerEncounter$$Parcelable createFromParcel(Parcel parcel) {
            return new InitiativeTrackerEncounter$$Parcelable(read(parcel, new ge.a_2()));
        }

        public InitiativeTrackerEncounter$$Parcelable[] newArray(int size) {
            return new InitiativeTrackerEncounter$$Parcelable[size];
        }
    };

    public InitiativeTrackerEncounter$$Parcelable(InitiativeTrackerEncounter initiativeTrackerEncounter$$2) {
        initiativeTrackerEncounter$$0 = initiativeTrackerEncounter$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(initiativeTrackerEncounter$$0, parcel, flags, new ge.a_2());
    }

    public static void write(InitiativeTrackerEncounter initiativeTrackerEncounter$$3, Parcel parcel, int flags, ge.a_2 parcelContext) {
        int identity = parcelContext.c(initiativeTrackerEncounter$$3);
        // When the context returns an identity other than -1, only that int is written and none of
        // the fields follow.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.e(initiativeTrackerEncounter$$3));
            // A null participant list is written as size -1, and read() turns any negative size
            // back into null. An empty list writes 0 and reads back as an empty list.
            if (ge.b_2.a(new ge.b_2.c_2<List<ItParticipant>>(), InitiativeTrackerEncounter.class, initiativeTrackerEncounter$$3, "participants") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(ge.b_2.a(new ge.b_2.c_2<List<ItParticipant>>(), InitiativeTrackerEncounter.class, initiativeTrackerEncounter$$3, "participants").size());
                Iterator<ItParticipant> iterator0 = ge.b_2.a(new ge.b_2.c_2<List<ItParticipant>>(), InitiativeTrackerEncounter.class, initiativeTrackerEncounter$$3, "participants").iterator();
                while (iterator0.hasNext()) {
                    // Each participant is written inline with the same parcelContext as the
                    // encounter, so read() must read them inline at the same point.
                    ItParticipant$$Parcelable.write(iterator0.next(), parcel, flags, parcelContext);
                }
            }
            // The remaining fields are written in this order: order, iconId, name, additionalInfo,
            // description, and then pk last. read() consumes them in that same order.
            parcel.writeInt(ge.b_2.b(int.class, BaseListItem.class, initiativeTrackerEncounter$$3, "order").intValue());
            parcel.writeString(ge.b_2.b(String.class, DefaultListItem.class, initiativeTrackerEncounter$$3, "iconId"));
            parcel.writeString(ge.b_2.b(String.class, DefaultListItem.class, initiativeTrackerEncounter$$3, "name"));
            parcel.writeString(ge.b_2.b(String.class, DefaultListItem.class, initiativeTrackerEncounter$$3, "additionalInfo"));
            parcel.writeString(ge.b_2.b(String.class, DefaultListItem.class, initiativeTrackerEncounter$$3, "description"));
            parcel.writeInt(initiativeTrackerEncounter$$3.pk);
        }
    }

    public int describeContents() {
        return 0;
    }

    public InitiativeTrackerEncounter getParcel() {
        return initiativeTrackerEncounter$$0;
    }

    public static InitiativeTrackerEncounter read(Parcel parcel, ge.a_2 parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.a(identity)) {
            if (parcelContext.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InitiativeTrackerEncounter) parcelContext.b(identity);
        }
        InitiativeTrackerEncounter initiativeTrackerEncounter$$1 = new InitiativeTrackerEncounter();
        int identity1 = parcelContext.g();
        parcelContext.f(identity1, initiativeTrackerEncounter$$1);
        List<ItParticipant> content$$1;
        int size$$1 = parcel.readInt();
        // A negative size restores null. Any other size is used as the list's capacity, and
        // exactly that many participants are then read.
        if (size$$1 < 0) {
            content$$1 = null;
        } else {
            content$$1 = new ArrayList<ItParticipant>(size$$1);
            for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                content$$1.add(ItParticipant$$Parcelable.read(parcel, parcelContext));
            }
        }
        ge.b_2.c(InitiativeTrackerEncounter.class, initiativeTrackerEncounter$$1, "participants", content$$1);
        ge.b_2.c(BaseListItem.class, initiativeTrackerEncounter$$1, "order", parcel.readInt());
        ge.b_2.c(DefaultListItem.class, initiativeTrackerEncounter$$1, "iconId", parcel.readString());
        ge.b_2.c(DefaultListItem.class, initiativeTrackerEncounter$$1, "name", parcel.readString());
        ge.b_2.c(DefaultListItem.class, initiativeTrackerEncounter$$1, "additionalInfo", parcel.readString());
        ge.b_2.c(DefaultListItem.class, initiativeTrackerEncounter$$1, "description", parcel.readString());
        // pk is the last value read, matching its position as the last value written.
        initiativeTrackerEncounter$$1.pk = parcel.readInt();
        parcelContext.f(identity, initiativeTrackerEncounter$$1);
        return initiativeTrackerEncounter$$1;
    }
}

/*
 * Writes a Race5e into an Android Parcel and rebuilds it, collapsing repeated references to
 * integer identities through one IdentityCollection per parcel. Race5e's own fields and the
 * inherited fields are all accessed directly here, without reflection. The order is size, ability
 * scores, speed, nodes JSON, nodes, name, id, source, and read must follow that order exactly.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.List;

public class Race5e$$Parcelable
    implements Parcelable, ParcelWrapper<Race5e>
{

    private Race5e wrappedRace5e;

    public static final Parcelable.Creator<Race5e$$Parcelable> CREATOR = new Parcelable.Creator<Race5e$$Parcelable>() {


        public Race5e$$Parcelable createFromParcel(Parcel parcel) {
            return new Race5e$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Race5e$$Parcelable[] newArray(int size) {
            return new Race5e$$Parcelable[size] ;
        }

    }
    ;

    public Race5e$$Parcelable(Race5e race5e) {
        wrappedRace5e = race5e;
    }

    public Race5e getParcel() {
        return wrappedRace5e;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedRace5e, parcel, flags, new IdentityCollection());
    }

    /**
     * The identity comes first. A Race5e already written in this context emits only that number; a
     * new one gets a fresh identity followed by all of its fields.
     */
    public static void write(Race5e input, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(input);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            int assignedIdentity = context.put(input);
            parcel.writeInt(assignedIdentity);
            parcel.writeString(input.size);
            parcel.writeString(input.abilityScores);
            parcel.writeString(input.speed);
            parcel.writeString(input.nodesJson);
            // -1 marks a null node list, so read restores null instead of an empty list.
            if (input.nodes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(input.nodes.size());
                for (Node node : input.nodes) {
                    Node$$Parcelable.write((Node) node, parcel, flags, context);
                }
            }
            parcel.writeString(input.name);
            parcel.writeInt(input.id);
            parcel.writeString(input.source);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors write. An identity already present returns the earlier instance, and one still
     * flagged as reserved raises the loop exception.
     */
    public static Race5e read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Race5e) context.get(identity));
        }
        int self = context.reserve();
        Race5e entity = new Race5e();
        // Registered before reading nodes, so any node that refers back to this race gets the same
        // object.
        context.put(self, entity);
        entity.size = parcel.readString();
        entity.abilityScores = parcel.readString();
        entity.speed = parcel.readString();
        entity.nodesJson = parcel.readString();
        java.util.List list = null;
        int int1 = parcel.readInt();
        // A negative count, such as the -1 marker, leaves nodes null.
        if (int1 >= 0) {
            list = new java.util.ArrayList(int1);
            for (int int2 = 0; int2 <int1; int2 ++) {
                list .add(Node$$Parcelable.read((Parcel) parcel, (IdentityCollection) context) );
            }
        }
        entity.nodes = ((List) list);
        entity.name = parcel.readString();
        entity.id = parcel.readInt();
        entity.source = parcel.readString();
        context.put(identity, entity);
        return entity;
    }



}

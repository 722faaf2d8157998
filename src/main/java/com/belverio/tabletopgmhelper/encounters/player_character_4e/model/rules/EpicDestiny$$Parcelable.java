/*
 * Lets an EpicDestiny travel in an Android Parcel through the Parceler library. An
 * IdentityCollection gives each object a key: first occurrences write the key and fields, and
 * repeats write only the key. Inherited fields are read by reflection on ParagonPath and Class4e.
 * They are followed by the node list and the child power, which go through Node$$Parcelable and
 * Power$$Parcelable with the same context, so objects shared among them are restored once. read
 * must take values in the order write puts them.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class EpicDestiny$$Parcelable implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny> {

    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny epicDestiny;

    /**
     * Each createFromParcel begins with an empty IdentityCollection, so keys are local to one
     * parcel.
     */
    public static final Parcelable.Creator<EpicDestiny$$Parcelable> CREATOR = new Creator<EpicDestiny$$Parcelable>() {
        @Override public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny$$Parcelable createFromParcel(Parcel parcel) {
            return new EpicDestiny$$Parcelable(EpicDestiny$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny$$Parcelable[] newArray(int size) {
            return new EpicDestiny$$Parcelable[size];
        }
    };

    public EpicDestiny$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny epicDestiny) {
        this.epicDestiny = epicDestiny;
    }

    /**
     * Starts an empty IdentityCollection for every top-level write, matching the reader.
     */
    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(epicDestiny, parcel, flags, new IdentityCollection());
    }

    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny epicDestiny, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // A key of -1 means this destiny has not been written in this context yet; any other key
        // means the key alone is enough.
        int id = parcelContext.getKey(epicDestiny);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = parcelContext.put(epicDestiny);
            parcel.writeInt(id);
            // These private fields are looked up by name on the class passed in: ParagonPath for
            // four of them and Class4e for flavor. Moving or renaming a field requires changing
            // this argument or string here and in read.
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath.class, epicDestiny, "classFeatures"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath.class, epicDestiny, "powers"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath.class, epicDestiny, "powerName"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath.class, epicDestiny, "prereqs"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Class4e.class, epicDestiny, "flavor"));
            // nodesJson and nodes are sent as separate values, and the reader sets both directly.
            parcel.writeString(epicDestiny.nodesJson);
            // A length of -1 marks a null list, keeping it apart from an empty list, which is
            // written as 0.
            if (epicDestiny.nodes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(epicDestiny.nodes.size());
                for (java.util.Iterator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node> iterator = epicDestiny.nodes.iterator(); iterator.hasNext();) {
                    com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node node = iterator.next();
                    // Passing the same parcelContext lets a node already written in this parcel be
                    // sent as its key alone.
                    com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node$$Parcelable.write(node, parcel, flags, parcelContext);
                }
            }
            // Delegated with the shared context, so a power already written in this parcel takes
            // only its key.
            com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power$$Parcelable.write(epicDestiny.childPower, parcel, flags, parcelContext);
            parcel.writeString(epicDestiny.internalId);
            parcel.writeString(epicDestiny.name);
            parcel.writeInt(epicDestiny.id);
            parcel.writeString(epicDestiny.source);
        }
    }

    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny read(Parcel parcel, IdentityCollection parcelContext) {
        int id = parcel.readInt();
        // A known key returns the instance already built. A key that is still only reserved marks
        // an object under construction, and reading stops with ParcelerRuntimeException.
        if (parcelContext.containsKey(id)) {
            if (parcelContext.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EpicDestiny) parcelContext.get(id);
        }
        // The new destiny is placed in the context before its nodes and child power are read, so
        // any of them that point back to it resolve to this same object.
        int assignedId = parcelContext.reserve();
        com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny epicDestiny = new EpicDestiny();
        parcelContext.put(assignedId, epicDestiny);
        InjectionUtil.setField(ParagonPath.class, epicDestiny, "classFeatures", parcel.readString());
        InjectionUtil.setField(ParagonPath.class, epicDestiny, "powers", parcel.readString());
        InjectionUtil.setField(ParagonPath.class, epicDestiny, "powerName", parcel.readString());
        InjectionUtil.setField(ParagonPath.class, epicDestiny, "prereqs", parcel.readString());
        InjectionUtil.setField(Class4e.class, epicDestiny, "flavor", parcel.readString());
        epicDestiny.nodesJson = parcel.readString();
        int size = parcel.readInt();
        ArrayList<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node> nodes;
        // A negative size restores null; otherwise exactly size nodes are read, in the order write
        // sent them.
        if (size < 0) {
            nodes = null;
        } else {
            nodes = new ArrayList<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node>(size);
            for (int i = 0; i < size; i++) {
                com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node node = com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node$$Parcelable.read(parcel, parcelContext);
                nodes.add(node);
            }
        }
        epicDestiny.nodes = nodes;
        epicDestiny.childPower = com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power$$Parcelable.read(parcel, parcelContext);
        epicDestiny.internalId = parcel.readString();
        epicDestiny.name = parcel.readString();
        epicDestiny.id = parcel.readInt();
        epicDestiny.source = parcel.readString();
        // Registers the finished destiny under its parcel key so later references to that key
        // return it.
        parcelContext.put(id, epicDestiny);
        return epicDestiny;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped destiny, whether it was given to the constructor or rebuilt by CREATOR.
     */
    @Override public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny getParcel() {
        return epicDestiny;
    }
}

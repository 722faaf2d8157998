/*
 * Writes a HybridClass and its nested nodes and child power into an Android Parcel, and rebuilds
 * them from one. Every object in the graph is keyed through one shared IdentityCollection, and the
 * Node and Power wrappers are called with that same collection, so a shared node or power is
 * written once and restored as a single instance. The field order in read and write must match.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HybridClass$$Parcelable
        implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass> {

    /**
     * Each parcel is read with a new identity collection, so sharing is restored only within one
     * read.
     */
    public static final Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass$$Parcelable> CREATOR
            = new Creator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass$$Parcelable>() {
        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass$$Parcelable createFromParcel(Parcel parcel) {
            return new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass$$Parcelable[] newArray(int size) {
            return new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass$$Parcelable[size];
        }
    };
    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass wrapped;

    public HybridClass$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass hybridClass) {
        wrapped = hybridClass;
    }

    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass read(Parcel parcel,
            org.parceler.IdentityCollection context) {
        int id = parcel.readInt();
        // An already-built instance is returned for a known key; a key that is only reserved is
        // still being built, so reading throws.
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass) context.get(id);
        }
        // The instance is held under a reserved key while its nested nodes and childPower are read
        // with the same context.
        int realId = context.reserve();
        com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass hybridClass = new com
                .belverio
                .tabletopgmhelper
                .encounters
                .player_character_4e
                .model
                .rules
                .HybridClass();
        context.put(realId, hybridClass);
        // flavor is set by name through InjectionUtil against its declaring class Class4e, so
        // renaming it fails only at run time.
        org.parceler.InjectionUtil.setField(Class4e.class, hybridClass, "flavor", parcel.readString());
        hybridClass.nodesJson = parcel.readString();
        java.util.ArrayList<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node> nodes;
        // A length of -1 stands for a null list and 0 for an empty one. The list always comes back
        // as an ArrayList, whatever list type was written.
        int length = parcel.readInt();
        if (length < 0) {
            nodes = null;
        } else {
            nodes = new java.util.ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                // Each node is read with the shared context, so a node written twice comes back as
                // one instance.
                nodes.add(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node$$Parcelable.read(parcel, context));
            }
        }
        hybridClass.nodes = nodes;
        // childPower is read right after the nodes, matching its place in write.
        hybridClass.childPower = com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power$$Parcelable.read(parcel, context);
        hybridClass.internalId = parcel.readString();
        hybridClass.name = parcel.readString();
        hybridClass.id = parcel.readInt();
        hybridClass.source = parcel.readString();
        // Registering under the streamed key lets later references to this class resolve to it.
        context.put(id, hybridClass);
        return hybridClass;
    }

    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass hybridClass, Parcel parcel, int flags,
            org.parceler.IdentityCollection context) {
        // -1 from getKey marks a first sighting; a repeat is written as its key alone.
        int id = context.getKey(hybridClass);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(hybridClass));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Class4e.class, hybridClass, "flavor"));
            parcel.writeString(hybridClass.nodesJson);
            // -1 marks a null list so read can tell it apart from an empty one.
            if (hybridClass.nodes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(hybridClass.nodes.size());
                for (com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node nodes : hybridClass.nodes) {
                    // Nodes go through Node$$Parcelable with the same context and flags, so
                    // identity keys stay unique across the whole graph.
                    com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node$$Parcelable.write(nodes, parcel, flags, context);
                }
            }
            com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power$$Parcelable.write(
                    hybridClass.childPower,
                    parcel,
                    flags,
                    context);
            // The remaining fields must stay in read's order.
            parcel.writeString(hybridClass.internalId);
            parcel.writeString(hybridClass.name);
            parcel.writeInt(hybridClass.id);
            parcel.writeString(hybridClass.source);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with an empty collection.
        write(wrapped, parcel, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass getParcel() {
        return wrapped;
    }
}

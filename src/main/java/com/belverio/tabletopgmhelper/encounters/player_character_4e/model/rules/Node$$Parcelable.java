/*
 * Passes a Node through a Parcel using the same key scheme as the other wrappers. On first meeting
 * a node, write sends its new key followed by its name and content; after that it sends only the
 * key. read rebuilds the node, or returns the one already built for a known key.
 * MagicItem$$Parcelable calls write and read with its own context, so nodes shared in one parcel
 * come back as one object.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Node$$Parcelable
    implements Parcelable, ParcelWrapper<Node>
{

    private Node node;
    /**
     * Each createFromParcel starts a fresh IdentityCollection for a standalone node.
     */
    public final static Creator<Node$$Parcelable> CREATOR = new Creator<Node$$Parcelable>() {


        @Override
        public Node$$Parcelable createFromParcel(Parcel parcel) {
            return new Node$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Node$$Parcelable[] newArray(int size) {
            return new Node$$Parcelable[size] ;
        }

    }
    ;

    public Node$$Parcelable(Node wrappedNode) {
        node = wrappedNode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(node, parcel, flags, new IdentityCollection());
    }

    public static void write(Node node, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means this node has not been written in this context yet.
        int identity = context.getKey(node);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Key first, then name and content; read must take them in this same order.
            parcel.writeInt(context.put(node));
            parcel.writeString(InjectionUtil.getField(String.class, Node.class, node, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, Node.class, node, "content"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Node getParcel() {
        return node;
    }

    public static Node read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            // A key that is reserved but not yet filled would mean returning a half-built node, so
            // reading stops with an exception.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Node) context.get(identity));
        } else {
            int reservedIdentity = context.reserve();
            Node node;
            node = new Node();
            // Registered before its fields are read, like the other wrappers.
            context.put(reservedIdentity, node);
            InjectionUtil.setField(Node.class, node, "name", parcel.readString());
            InjectionUtil.setField(Node.class, node, "content", parcel.readString());
            // Stored under the parcel's key so later occurrences of the key return this same node.
            context.put(identity, node);
            return node;
        }
    }

}

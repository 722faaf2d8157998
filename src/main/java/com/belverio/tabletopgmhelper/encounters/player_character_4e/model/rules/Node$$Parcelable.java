package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import ge.a_2;
import ge.b_2;
import ge.f_2;

import org.parceler.ParcelerRuntimeException;

public class Node$$Parcelable
    implements Parcelable, f_2<Node>
{

    private Node node;
    public final static Creator<Node$$Parcelable> CREATOR = new Creator<Node$$Parcelable>() {


        @Override
        public Node$$Parcelable createFromParcel(Parcel parcel) {
            return new Node$$Parcelable(read(parcel, new a_2()));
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
        write(node, parcel, flags, new a_2());
    }

    /**
     * Name is written before content, and read() must keep that order.
     */
    public static void write(Node node, Parcel parcel, int flags, a_2 context) {
        int identity = context.c(node);
        // A node the context already knows is written as that single int only.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.e(node));
            parcel.writeString(b_2.b(String.class, Node.class, node, "name"));
            parcel.writeString(b_2.b(String.class, Node.class, node, "content"));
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

    /**
     * Must mirror write(): the identity first, then name, then content.
     */
    public static Node read(Parcel parcel, a_2 context) {
        int identity = parcel.readInt();
        if (context.a(identity)) {
            if (context.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Node) context.b(identity));
        } else {
            int reservedIdentity = context.g();
            Node node;
            node = new Node();
            // The node is registered under the reserved identity before its fields are read.
            context.f(reservedIdentity, node);
            b_2.c(Node.class, node, "name", parcel.readString());
            b_2.c(Node.class, node, "content", parcel.readString());
            // The final registration uses the identity number read at the start.
            context.f(identity, node);
            return node;
        }
    }

}

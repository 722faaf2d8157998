/*
 * Carries a BaseClass across an Android Parcel by writing its own fields, its node list and its
 * child power in one fixed order, then reading them back in that order. A single
 * IdentityCollection is passed down to Node$$Parcelable and Power$$Parcelable. This means an
 * object reached twice in one pass is written once and referenced by key after that. The read and
 * write methods must stay in step whenever a field changes.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

/**
 * {@link Parcelable} wrapper for {@link BaseClass}.
 */
public class BaseClass$$Parcelable
        implements Parcelable, ParcelWrapper<BaseClass> {

    public static final Parcelable.Creator<BaseClass$$Parcelable> CREATOR = new Parcelable.Creator<BaseClass$$Parcelable>() {
        @Override
        public BaseClass$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseClass$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseClass$$Parcelable[] newArray(int size) {
            return new BaseClass$$Parcelable[size];
        }
    };

    private BaseClass baseClass;

    public BaseClass$$Parcelable(BaseClass baseClass) {
        this.baseClass = baseClass;
    }

    /**
     * Returns the instance already built for a known key. A key that is still only reserved means
     * that object is mid-construction, and reading stops.
     */
    public static BaseClass read(Parcel parcel, IdentityCollection context) {
        final int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseClass) context.get(id);
        }
        final int key = context.reserve();

        // Registered before any nested read, so a node or power that points back to this class
        // resolves to it.
        BaseClass baseClass = new BaseClass();
        context.put(key, baseClass);
        InjectionUtil.setField(Class4e.class, baseClass, "flavor", parcel.readString());
        baseClass.nodesJson = parcel.readString();
        ArrayList<Node> nodes = null;
        // The count separates a null list from an empty one: -1 leaves nodes null, 0 gives an
        // empty list, and 3 reads three nodes in order.
        final int count = parcel.readInt();

        // a negative count marks a null list
        if (count >= 0) {

            nodes = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                nodes.add(Node$$Parcelable.read(parcel, context));
            }
        }
        baseClass.nodes = nodes;
        // Read after the nodes because write puts the power after them.
        baseClass.childPower = Power$$Parcelable.read(parcel, context);
        baseClass.internalId = parcel.readString();
        baseClass.name = parcel.readString();
        baseClass.id = parcel.readInt();
        baseClass.source = parcel.readString();
        // Also registered under the key from the parcel, for later back-references.
        context.put(id, baseClass);
        return baseClass;
    }

    public static void write(BaseClass baseClass, Parcel parcel, int flags, IdentityCollection context) {
        final int id = context.getKey(baseClass);
        if (id != -1) {

            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(baseClass));
            parcel.writeString(InjectionUtil.getField(String.class, Class4e.class, baseClass, "flavor"));
            parcel.writeString(baseClass.nodesJson);
            if (baseClass.nodes == null) {
                parcel.writeInt(-1);
            } else {

                // The size is written first so read knows how many nodes follow.
                parcel.writeInt(baseClass.nodes.size());
                for (Node node : baseClass.nodes) {
                    Node$$Parcelable.write(node, parcel, flags, context);
                }
            }
            Power$$Parcelable.write(baseClass.childPower, parcel, flags, context);
            parcel.writeString(baseClass.internalId);
            parcel.writeString(baseClass.name);
            parcel.writeInt(baseClass.id);
            parcel.writeString(baseClass.source);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection is used for each write, so keys only have meaning within this
        // one parcel.
        write(baseClass, parcel, flags, new IdentityCollection());
    }

    @Override
    public BaseClass getParcel() {
        return baseClass;
    }

}

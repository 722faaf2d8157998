/*
 * Wraps a MagicItem so Android can pass it through a Parcel, writing and reading its fields in one
 * fixed order. Each top-level write or read shares a single IdentityCollection with every nested
 * call. The first time an object is met, its new key and then its fields are written; later
 * meetings write only the key, so a shared Node comes back as one object on read. Nested Node and
 * Power objects go through their own wrappers with that same context. The field order in write
 * must therefore match read exactly. Fields are reached through InjectionUtil by name or set
 * directly.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class MagicItem$$Parcelable
    implements Parcelable, ParcelWrapper<MagicItem>
{

    /**
     * The wrapped item; writeToParcel serializes it and getParcel hands it back unchanged.
     */
    private MagicItem magicItem;
    /**
     * Android uses CREATOR to rebuild the wrapper, and each createFromParcel starts a fresh
     * IdentityCollection, so keys from one parcel never mix with another's.
     */
    public final static Creator<MagicItem$$Parcelable> CREATOR = new Creator<MagicItem$$Parcelable>() {


        @Override
        public MagicItem$$Parcelable createFromParcel(Parcel parcel) {
            return new MagicItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MagicItem$$Parcelable[] newArray(int size) {
            return new MagicItem$$Parcelable[size] ;
        }

    }
    ;

    public MagicItem$$Parcelable(MagicItem item) {
        magicItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new context per top-level write, matching the fresh context that createFromParcel
        // gives read, so the keys line up on both sides.
        write(magicItem, parcel, flags, new IdentityCollection());
    }

    public static void write(MagicItem item, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means this item has not been written yet in this context.
        int identity = context.getKey(item);
        if (identity != -1) {
            // Already written: only its key goes out, and read returns the object it built for
            // that key instead of reading fields again.
            parcel.writeInt(identity);
        } else {
            // put registers the item and returns its new key, which is written ahead of the fields
            // so read can map the key to the rebuilt object.
            parcel.writeInt(context.put(item));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "grantedPowers"));
            // Booleans go out as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(InjectionUtil.getField(boolean.class, MagicItem.class, item, "shield").booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "critical"));
            parcel.writeInt(InjectionUtil.getField(boolean.class, MagicItem.class, item, "itemSetChecked").booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "level"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "magicItemType"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "requirement"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "enhancement"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "flavor"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "gold"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "special"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "weapon"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "armor"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "tier"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "property"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "power"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "itemSlot"));
            parcel.writeString(InjectionUtil.getField(String.class, MagicItem.class, item, "rarity"));
            parcel.writeString(item.nodesJson);
            // A count of -1 marks a null list, so read restores null rather than an empty list; a
            // list of two nodes writes 2 and then each node in order.
            if (item.nodes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(item.nodes.size());
                for (Node node : item.nodes) {
                    Node$$Parcelable.write(node, parcel, flags, context);
                }
            }
            // The same context is passed down so keys stay consistent across nested objects.
            Power$$Parcelable.write(item.childPower, parcel, flags, context);
            parcel.writeString(item.internalId);
            parcel.writeString(item.name);
            // These last five values must stay in the same order as the matching reads at the end
            // of read.
            parcel.writeInt(item.id);
            parcel.writeString(item.source);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public MagicItem getParcel() {
        return magicItem;
    }

    /**
     * Reads the key first; a known key returns the existing object, otherwise a new item is built
     * from the fields that follow.
     */
    public static MagicItem read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            // A key that is reserved but not yet filled points at an object still under
            // construction, so reading stops with an exception instead of returning it.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((MagicItem) context.get(identity));
        } else {
            // The empty item is registered before any field is read, so it is already in the
            // context while the nested Node and Power reads run.
            int reservedIdentity = context.reserve();
            MagicItem item;
            item = new MagicItem();
            context.put(reservedIdentity, item);
            InjectionUtil.setField(MagicItem.class, item, "grantedPowers", parcel.readString());
            // Only 1 counts as true, matching the 1 or 0 that write stores.
            InjectionUtil.setField(MagicItem.class, item, "shield", (parcel.readInt() == 1));
            InjectionUtil.setField(MagicItem.class, item, "critical", parcel.readString());
            // itemSet is not parcelled, so the checked flag is skipped and getItemSet looks again.
            parcel.readInt();
            InjectionUtil.setField(MagicItem.class, item, "level", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "magicItemType", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "requirement", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "enhancement", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "flavor", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "gold", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "special", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "weapon", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "armor", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "tier", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "property", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "power", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "itemSlot", parcel.readString());
            InjectionUtil.setField(MagicItem.class, item, "rarity", parcel.readString());
            item.nodesJson = parcel.readString();
            // A negative count, written for a null list, restores null; 0 gives an empty list.
            int count = parcel.readInt();
            if (count < 0) {
                item.nodes = null;
            } else {
                // Capacity is preset from the count, since exactly count nodes follow.
                List<Node> list = new ArrayList<Node>(count);
                for (int i = 0; (i < count); i++) {
                    list.add(Node$$Parcelable.read(parcel, context));
                }
                item.nodes = list;
            }
            // Reads the child power with the same context, so its keys resolve against the objects
            // built so far.
            item.childPower = Power$$Parcelable.read(parcel, context);
            item.internalId = parcel.readString();
            item.name = parcel.readString();
            item.id = parcel.readInt();
            item.source = parcel.readString();
            // Stores the finished item under the key from the parcel, so any later occurrence of
            // that key in this parcel returns this same instance.
            context.put(identity, item);
            return item;
        }
    }

}

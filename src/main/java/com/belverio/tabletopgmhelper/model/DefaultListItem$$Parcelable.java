/*
 * Writes DefaultListItem to an Android Parcel and reads it back using Parceler's identity
 * tracking, so an instance met twice in one write is stored once and restored as the same object.
 * The wrapper holds one item. CREATOR and writeToParcel each start a fresh IdentityCollection and
 * hand off to the static read and write. Those two must handle the fields in the same order: id,
 * iconId, name, additionalInfo, description, pk.
 */
package com.belverio.tabletopgmhelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class DefaultListItem$$Parcelable implements Parcelable, ParcelWrapper<DefaultListItem> {

    private DefaultListItem defaultListItem;

    public static final Parcelable.Creator<DefaultListItem$$Parcelable> CREATOR
            = new Parcelable.Creator<DefaultListItem$$Parcelable>() {
        @Override
        public DefaultListItem$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection for each top-level read means identity sharing only spans
            // this one parcel payload.
            return new DefaultListItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DefaultListItem$$Parcelable[] newArray(int i) {
            return new DefaultListItem$$Parcelable[i];
        }
    };

    public DefaultListItem$$Parcelable(DefaultListItem defaultListItem) {
        this.defaultListItem = defaultListItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(defaultListItem, parcel, i, new IdentityCollection());
    }

    /**
     * Reads an id first, and an id already in the context returns the earlier instance instead of
     * reading the fields again.
     */
    public static DefaultListItem read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            // A reserved id belongs to an object still being built further up the call chain, so
            // it cannot be handed back.
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DefaultListItem) context.get(id);
        }
        // The new object is registered under a reserved key before its fields are read, so nested
        // reads can find it, and it is registered again under the parcel id once complete.
        int reservedId = context.reserve();
        DefaultListItem defaultListItem;
        defaultListItem = new DefaultListItem();
        context.put(reservedId, defaultListItem);
        // Private fields are set reflectively through InjectionUtil, and the read order must match
        // write exactly or the strings land in the wrong fields.
        InjectionUtil.setField(DefaultListItem.class, defaultListItem, "iconId", parcel.readString());
        InjectionUtil.setField(DefaultListItem.class, defaultListItem, "name", parcel.readString());
        InjectionUtil.setField(DefaultListItem.class, defaultListItem, "additionalInfo", parcel.readString());
        InjectionUtil.setField(DefaultListItem.class, defaultListItem, "description", parcel.readString());
        defaultListItem.pk = parcel.readInt();

        context.put(id, defaultListItem);
        return defaultListItem;
    }

    public static void write(DefaultListItem defaultListItem, Parcel parcel, int i, IdentityCollection context) {
        // getKey returns -1 for an unseen object, while a seen object writes only its id, which
        // read resolves through the same lookup.
        int id = context.getKey(defaultListItem);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put assigns the new id, which is written ahead of the fields so read knows to build
            // a fresh instance.
            parcel.writeInt(context.put(defaultListItem));
            parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, defaultListItem, "iconId"));
            parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, defaultListItem, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, defaultListItem, "additionalInfo"));
            parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, defaultListItem, "description"));
            parcel.writeInt(defaultListItem.pk);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DefaultListItem getParcel() {
        return defaultListItem;
    }

}

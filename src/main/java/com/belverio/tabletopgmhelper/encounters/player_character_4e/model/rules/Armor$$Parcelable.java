/*
 * Carries an Armor across an Android Parcel by writing its fields in one fixed order and reading
 * them back in that same order. An IdentityCollection tracks the objects seen during one pass:
 * write sends only a key for an Armor it has already written, and read turns such a key back into
 * the instance it already built. Private fields of Armor and ItemRulesElement are reached through
 * InjectionUtil and visible ones directly. Because of this, read and write must change together
 * whenever a field is added or reordered.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * {@link Parcelable} wrapper for {@link Armor}.
 */
public class Armor$$Parcelable
        implements Parcelable, ParcelWrapper<Armor> {

    /**
     * Each unparcel begins with a fresh IdentityCollection, so shared instances are resolved only
     * within one parcel.
     */
    public static final Parcelable.Creator<Armor$$Parcelable> CREATOR = new Parcelable.Creator<Armor$$Parcelable>() {
        @Override
        public Armor$$Parcelable createFromParcel(Parcel parcel) {
            return new Armor$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Armor$$Parcelable[] newArray(int size) {
            return new Armor$$Parcelable[size];
        }
    };

    private Armor armor;

    public Armor$$Parcelable(Armor armor) {
        this.armor = armor;
    }

    /**
     * The leading int is the object's key. A key already in the context returns the earlier
     * instance instead of reading fields.
     */
    public static Armor read(Parcel parcel, IdentityCollection context) {
        final int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                // A key that is still only reserved belongs to an object whose construction has
                // not finished, so it cannot be handed out.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Armor) context.get(id);
        }
        // The new Armor is registered under a fresh key before its fields are read, so any nested
        // read that refers back to it finds it.
        final int key = context.reserve();

        Armor armor = new Armor();
        context.put(key, armor);
        // The order must mirror write: ten Armor strings, two ItemRulesElement strings, then
        // internalId, name, id and source.
        InjectionUtil.setField(Armor.class, armor, "gold", parcel.readString());
        InjectionUtil.setField(Armor.class, armor, "special", parcel.readString());
        InjectionUtil.setField(Armor.class, armor, "armorCategory", parcel.readString());
        InjectionUtil.setField(Armor.class, armor, "armorCheck", parcel.readString());
        InjectionUtil.setField(Armor.class, armor, "minimumEnhancementBonus", parcel.readString());
        InjectionUtil.setField(Armor.class, armor, "weight", parcel.readString());
        InjectionUtil.setField(Armor.class, armor, "armorType", parcel.readString());
        InjectionUtil.setField(Armor.class, armor, "speed", parcel.readString());
        InjectionUtil.setField(Armor.class, armor, "itemSlot", parcel.readString());
        InjectionUtil.setField(Armor.class, armor, "armorBonus", parcel.readString());
        InjectionUtil.setField(ItemRulesElement.class, armor, "description", parcel.readString());
        InjectionUtil.setField(ItemRulesElement.class, armor, "generatedDescription", parcel.readString());
        armor.internalId = parcel.readString();
        armor.name = parcel.readString();
        armor.id = parcel.readInt();
        armor.source = parcel.readString();
        // Also registered under the key read from the parcel, which is the key that later
        // back-references in this parcel carry.
        context.put(id, armor);
        return armor;
    }

    public static void write(Armor armor, Parcel parcel, int flags, IdentityCollection context) {
        // getKey gives -1 for an object not yet seen; put then assigns a key, which is written
        // ahead of the fields. Writing the same Armor twice in one pass emits the full record the
        // first time and only its key the second time.
        final int id = context.getKey(armor);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(armor));
            parcel.writeString(InjectionUtil.getField(String.class, Armor.class, armor, "gold"));
            parcel.writeString(InjectionUtil.getField(String.class, Armor.class, armor, "special"));
            parcel.writeString(InjectionUtil.getField(String.class, Armor.class, armor, "armorCategory"));
            parcel.writeString(InjectionUtil.getField(String.class, Armor.class, armor, "armorCheck"));
            parcel.writeString(InjectionUtil.getField(String.class, Armor.class, armor, "minimumEnhancementBonus"));
            parcel.writeString(InjectionUtil.getField(String.class, Armor.class, armor, "weight"));
            parcel.writeString(InjectionUtil.getField(String.class, Armor.class, armor, "armorType"));
            parcel.writeString(InjectionUtil.getField(String.class, Armor.class, armor, "speed"));
            parcel.writeString(InjectionUtil.getField(String.class, Armor.class, armor, "itemSlot"));
            parcel.writeString(InjectionUtil.getField(String.class, Armor.class, armor, "armorBonus"));
            parcel.writeString(InjectionUtil.getField(String.class, ItemRulesElement.class, armor, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, ItemRulesElement.class, armor, "generatedDescription"));
            parcel.writeString(armor.internalId);
            parcel.writeString(armor.name);
            parcel.writeInt(armor.id);
            parcel.writeString(armor.source);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(armor, parcel, flags, new IdentityCollection());
    }

    @Override
    public Armor getParcel() {
        return armor;
    }

}

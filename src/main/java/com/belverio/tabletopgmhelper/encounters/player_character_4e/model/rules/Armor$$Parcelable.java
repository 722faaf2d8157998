package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelContext;
import parceling.ParcelFieldAccessor;
import parceling.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * {@link Parcelable} wrapper for {@link Armor}.
 */
public class Armor$$Parcelable
        implements Parcelable, ParcelWrapper<Armor> {

    /**
     * Each top-level read starts a fresh ParcelContext, so shared instances are resolved only
     * within one parcel.
     */
    public static final Parcelable.Creator<Armor$$Parcelable> CREATOR = new Parcelable.Creator<Armor$$Parcelable>() {
        @Override
        public Armor$$Parcelable createFromParcel(Parcel parcel) {
            return new Armor$$Parcelable(read(parcel, new ParcelContext()));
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
     * The first int is an instance id. An id already in the context means write sent only a
     * back-reference, so the stored instance is returned and no fields are read.
     */
    public static Armor read(Parcel parcel, ParcelContext context) {
        final int id = parcel.readInt();
        if (context.containsId(id)) {
            if (context.isLoop(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Armor) context.getInstance(id);
        }
        // The new object is registered under the next key before any fields are read. Nested
        // references to it that appear during this read can then find it.
        final int key = context.nextId();

        Armor armor = new Armor();
        context.putInstance(key, armor);
        // Fields are read in exactly the order write puts them. Adding or reordering a field means
        // changing both methods.
        ParcelFieldAccessor.setField(Armor.class, armor, "gold", parcel.readString());
        ParcelFieldAccessor.setField(Armor.class, armor, "special", parcel.readString());
        ParcelFieldAccessor.setField(Armor.class, armor, "armorCategory", parcel.readString());
        ParcelFieldAccessor.setField(Armor.class, armor, "armorCheck", parcel.readString());
        ParcelFieldAccessor.setField(Armor.class, armor, "minimumEnhancementBonus", parcel.readString());
        ParcelFieldAccessor.setField(Armor.class, armor, "weight", parcel.readString());
        ParcelFieldAccessor.setField(Armor.class, armor, "armorType", parcel.readString());
        ParcelFieldAccessor.setField(Armor.class, armor, "speed", parcel.readString());
        ParcelFieldAccessor.setField(Armor.class, armor, "itemSlot", parcel.readString());
        ParcelFieldAccessor.setField(Armor.class, armor, "armorBonus", parcel.readString());
        // description and generatedDescription are declared on ItemRulesElement, so they are
        // accessed through that class.
        ParcelFieldAccessor.setField(ItemRulesElement.class, armor, "description", parcel.readString());
        ParcelFieldAccessor.setField(ItemRulesElement.class, armor, "generatedDescription", parcel.readString());
        armor.internalId = parcel.readString();
        armor.name = parcel.readString();
        armor.id = parcel.readInt();
        armor.source = parcel.readString();
        // Registers the finished object under the id that was written, so later back-references
        // resolve to it.
        context.putInstance(id, armor);
        return armor;
    }

    public static void write(Armor armor, Parcel parcel, int flags, ParcelContext context) {
        // A result of -1 means this instance has not been written in this context yet. Otherwise
        // only its id is written, and read returns the shared object.
        final int id = context.getIdForInstance(armor);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.assignId(armor));
            parcel.writeString(ParcelFieldAccessor.getField(String.class, Armor.class, armor, "gold"));
            parcel.writeString(ParcelFieldAccessor.getField(String.class, Armor.class, armor, "special"));
            parcel.writeString(ParcelFieldAccessor.getField(String.class, Armor.class, armor, "armorCategory"));
            parcel.writeString(ParcelFieldAccessor.getField(String.class, Armor.class, armor, "armorCheck"));
            parcel.writeString(ParcelFieldAccessor.getField(String.class, Armor.class, armor, "minimumEnhancementBonus"));
            parcel.writeString(ParcelFieldAccessor.getField(String.class, Armor.class, armor, "weight"));
            parcel.writeString(ParcelFieldAccessor.getField(String.class, Armor.class, armor, "armorType"));
            parcel.writeString(ParcelFieldAccessor.getField(String.class, Armor.class, armor, "speed"));
            parcel.writeString(ParcelFieldAccessor.getField(String.class, Armor.class, armor, "itemSlot"));
            parcel.writeString(ParcelFieldAccessor.getField(String.class, Armor.class, armor, "armorBonus"));
            parcel.writeString(ParcelFieldAccessor.getField(String.class, ItemRulesElement.class, armor, "description"));
            parcel.writeString(ParcelFieldAccessor.getField(String.class, ItemRulesElement.class, armor, "generatedDescription"));
            parcel.writeString(armor.internalId);
            parcel.writeString(armor.name);
            parcel.writeInt(armor.id);
            parcel.writeString(armor.source);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses a new context on every call, so identity sharing spans only one writeToParcel.
        write(armor, parcel, flags, new ParcelContext());
    }

    @Override
    public Armor getParcel() {
        return armor;
    }

}

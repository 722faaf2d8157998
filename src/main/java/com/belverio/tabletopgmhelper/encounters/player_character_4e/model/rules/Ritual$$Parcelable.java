/*
 * Lets a Ritual travel through an Android Parcel, using Parceler's IdentityCollection to track
 * which instances have already been written or read. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and pass it to the static write and read methods. Those
 * two walk the same values in the same fixed order: an identity int, then sixteen field values.
 * The sixteen are the ten Ritual strings, the description pair from ItemRulesElement, internalId,
 * name, id and source. Changing the order or the set of values on only one side shifts every later
 * read onto the wrong value.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Ritual$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual>
{

    /**
     * Android finds this static CREATOR field by name when it rebuilds the wrapper. Each
     * createFromParcel call reads with a new IdentityCollection, so no instances are shared with
     * other parcels.
     */
    public static final Parcelable.Creator<Ritual$$Parcelable> CREATOR = new Parcelable.Creator<Ritual$$Parcelable>() {


        @Override
        public Ritual$$Parcelable createFromParcel(Parcel parcel) {
            return new Ritual$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Ritual$$Parcelable[] newArray(int size) {
            return new Ritual$$Parcelable[size] ;
        }

    } ;
    /**
     * The wrapped Ritual, set by the constructor. After createFromParcel it is the instance built
     * by read, and getParcel returns it unchanged.
     */
    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual ritual$$0;

    public Ritual$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual ritual$$2) {
        ritual$$0 = ritual$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // The flags value is forwarded to write, but that method never uses it.
        write(ritual$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual ritual$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$0) {
        // getKey returns -1 when this context has not seen the instance yet. Any other value is
        // the key it was first written under, so a Ritual reached twice in one write pass is
        // stored once and afterwards referenced by that key alone.
        int identity$$0 = parcelContext$$0 .getKey(ritual$$1);
        if ((identity$$0 != (-1))) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers the ritual and returns its new key. The key is written first so that
            // read can register the rebuilt object under the same number.
            parcel$$1 .writeInt(parcelContext$$0 .put(ritual$$1));
            // From here on the order must match read exactly: Parcel strings carry no names, so
            // read takes values purely by position.
            parcel$$1 .writeString(ritual$$1 .duration);
            parcel$$1 .writeString(ritual$$1 .marketPrice);
            parcel$$1 .writeString(ritual$$1 .keySkill);
            parcel$$1 .writeString(ritual$$1 .componentCost);
            parcel$$1 .writeString(ritual$$1 .level);
            parcel$$1 .writeString(ritual$$1 .relatedItems);
            parcel$$1 .writeString(ritual$$1 .prerequisite);
            parcel$$1 .writeString(ritual$$1 .time);
            parcel$$1 .writeString(ritual$$1 .category);
            parcel$$1 .writeString(ritual$$1 .type);
            // description and generatedDescription are fetched from ItemRulesElement by field name
            // through InjectionUtil rather than by direct access. Renaming either field there
            // breaks this at runtime, not at compile time.
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, ritual$$1, "description"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, ritual$$1, "generatedDescription"));
            parcel$$1 .writeString(ritual$$1 .internalId);
            parcel$$1 .writeString(ritual$$1 .name);
            // id is the only int among the field values, so it is written with writeInt and must
            // be read back with readInt at the same position.
            parcel$$1 .writeInt(ritual$$1 .id);
            parcel$$1 .writeString(ritual$$1 .source);
        }
    }

    /**
     * read mirrors write. The leading int is either a key already known to this context, which
     * returns that same instance, or a new key followed by the full field list.
     */
    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (parcelContext$$1 .containsKey(identity$$1)) {
            // A key that is reserved but not yet filled belongs to an object still being built
            // further up the call chain. Instead of returning that half-built placeholder, the
            // read fails with ParcelerRuntimeException.
            if (parcelContext$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual) parcelContext$$1 .get(identity$$1));
            }
        } else {
            // A slot is reserved and the empty Ritual is stored there before any field is read, so
            // the object is registered while it is still being filled.
            int fillId$$0 = parcelContext$$1 .reserve();
            // Ritual must keep a no-argument constructor for this line to compile.
            com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual ritual$$3 = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual();
            parcelContext$$1 .put(fillId$$0, ritual$$3);
            ritual$$3 .duration = parcel$$3 .readString();
            ritual$$3 .marketPrice = parcel$$3 .readString();
            ritual$$3 .keySkill = parcel$$3 .readString();
            ritual$$3 .componentCost = parcel$$3 .readString();
            ritual$$3 .level = parcel$$3 .readString();
            ritual$$3 .relatedItems = parcel$$3 .readString();
            ritual$$3 .prerequisite = parcel$$3 .readString();
            ritual$$3 .time = parcel$$3 .readString();
            ritual$$3 .category = parcel$$3 .readString();
            ritual$$3 .type = parcel$$3 .readString();
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, ritual$$3, "description", parcel$$3 .readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, ritual$$3, "generatedDescription", parcel$$3 .readString());
            ritual$$3 .internalId = parcel$$3 .readString();
            ritual$$3 .name = parcel$$3 .readString();
            ritual$$3 .id = parcel$$3 .readInt();
            ritual$$3 .source = parcel$$3 .readString();
            // Once filled, the ritual is stored under the key read from the parcel, so later
            // references to that key in the same context resolve to this instance.
            parcelContext$$1 .put(identity$$1, ritual$$3);
            return ritual$$3;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and strings, with no file descriptors.
        return  0;
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual getParcel() {
        return ritual$$0;
    }

}

/*
 * Does for RitualTaken what Ritual$$Parcelable does for Ritual, with one extra value. encounterId
 * is written right after the identity int and ahead of all the inherited Ritual fields. write and
 * read share an IdentityCollection and must handle the same seventeen field values in the same
 * order. Because Ritual$$Parcelable reads back a plain Ritual without encounterId, a RitualTaken
 * has to go through this wrapper to keep that id.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RitualTaken$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken>
{

    /**
     * Android locates this CREATOR by name. Each createFromParcel gives read a fresh
     * IdentityCollection, so identity keys never carry over between separate parcels.
     */
    public static final Parcelable.Creator<RitualTaken$$Parcelable> CREATOR = new Parcelable.Creator<RitualTaken$$Parcelable>() {


        @Override
        public RitualTaken$$Parcelable createFromParcel(Parcel parcel) {
            return new RitualTaken$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RitualTaken$$Parcelable[] newArray(int size) {
            return new RitualTaken$$Parcelable[size] ;
        }

    } ;
    /**
     * The wrapped RitualTaken, returned unchanged by getParcel. After unparceling it is the object
     * that read created.
     */
    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken ritualTaken$$0;

    public RitualTaken$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken ritualTaken$$2) {
        ritualTaken$$0 = ritualTaken$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call means repeated instances are only detected within this
        // single write. flags is passed along but ignored by write.
        write(ritualTaken$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken ritualTaken$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$0) {
        // -1 means this context has not written the object yet. Any other key is written alone as
        // a back-reference, with no field data after it.
        int identity$$0 = parcelContext$$0 .getKey(ritualTaken$$1);
        if ((identity$$0 != (-1))) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The key returned by put goes first, so read can register the rebuilt object under
            // that same number.
            parcel$$1 .writeInt(parcelContext$$0 .put(ritualTaken$$1));
            // encounterId is private in RitualTaken, so it is read reflectively by name through
            // InjectionUtil. Renaming the field fails only at runtime.
            parcel$$1 .writeInt(InjectionUtil.getField(int.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken.class, ritualTaken$$1, "encounterId"));
            // The inherited Ritual fields follow in the same order Ritual$$Parcelable uses, but
            // one position later than there because encounterId comes first.
            parcel$$1 .writeString(ritualTaken$$1 .duration);
            parcel$$1 .writeString(ritualTaken$$1 .marketPrice);
            parcel$$1 .writeString(ritualTaken$$1 .keySkill);
            parcel$$1 .writeString(ritualTaken$$1 .componentCost);
            parcel$$1 .writeString(ritualTaken$$1 .level);
            parcel$$1 .writeString(ritualTaken$$1 .relatedItems);
            parcel$$1 .writeString(ritualTaken$$1 .prerequisite);
            parcel$$1 .writeString(ritualTaken$$1 .time);
            parcel$$1 .writeString(ritualTaken$$1 .category);
            parcel$$1 .writeString(ritualTaken$$1 .type);
            // The two ItemRulesElement description fields are also fetched reflectively by name,
            // against the ItemRulesElement class where they are declared.
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, ritualTaken$$1, "description"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, ritualTaken$$1, "generatedDescription"));
            parcel$$1 .writeString(ritualTaken$$1 .internalId);
            parcel$$1 .writeString(ritualTaken$$1 .name);
            // id is written as an int. read must use readInt at exactly this position, or every
            // later value is misread.
            parcel$$1 .writeInt(ritualTaken$$1 .id);
            parcel$$1 .writeString(ritualTaken$$1 .source);
        }
    }

    /**
     * The leading int is either a key already in this context, which returns that instance, or a
     * new key followed by the full field list.
     */
    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (parcelContext$$1 .containsKey(identity$$1)) {
            // A reserved key marks an object still under construction higher in the call chain.
            // Returning it would expose a half-built instance, so deserialization stops with
            // ParcelerRuntimeException instead.
            if (parcelContext$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken) parcelContext$$1 .get(identity$$1));
            }
        } else {
            // The new instance takes a reserved slot before its fields are read, which registers
            // it while it is still being filled.
            int fillId$$0 = parcelContext$$1 .reserve();
            com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken ritualTaken$$3 = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken();
            parcelContext$$1 .put(fillId$$0, ritualTaken$$3);
            // encounterId is set reflectively, because the field is private. It is read first,
            // mirroring write.
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken.class, ritualTaken$$3, "encounterId", parcel$$3 .readInt());
            ritualTaken$$3 .duration = parcel$$3 .readString();
            ritualTaken$$3 .marketPrice = parcel$$3 .readString();
            ritualTaken$$3 .keySkill = parcel$$3 .readString();
            ritualTaken$$3 .componentCost = parcel$$3 .readString();
            ritualTaken$$3 .level = parcel$$3 .readString();
            ritualTaken$$3 .relatedItems = parcel$$3 .readString();
            ritualTaken$$3 .prerequisite = parcel$$3 .readString();
            ritualTaken$$3 .time = parcel$$3 .readString();
            ritualTaken$$3 .category = parcel$$3 .readString();
            ritualTaken$$3 .type = parcel$$3 .readString();
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, ritualTaken$$3, "description", parcel$$3 .readString());
            InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement.class, ritualTaken$$3, "generatedDescription", parcel$$3 .readString());
            ritualTaken$$3 .internalId = parcel$$3 .readString();
            ritualTaken$$3 .name = parcel$$3 .readString();
            ritualTaken$$3 .id = parcel$$3 .readInt();
            ritualTaken$$3 .source = parcel$$3 .readString();
            // Registering the finished object under the key read from the parcel lets later
            // back-references in the same context return it.
            parcelContext$$1 .put(identity$$1, ritualTaken$$3);
            return ritualTaken$$3;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and strings are written and no file descriptors are
        // involved.
        return  0;
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken getParcel() {
        return ritualTaken$$0;
    }

}

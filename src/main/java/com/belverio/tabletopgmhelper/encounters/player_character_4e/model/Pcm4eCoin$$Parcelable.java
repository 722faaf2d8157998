/*
 * Wraps a Pcm4eCoin so it can travel through an Android Parcel, copying the Coin fields amount,
 * visible, encounterId and type by reflection through InjectionUtil. The static write and read
 * methods share an IdentityCollection that maps each instance to an integer id, so a coin met
 * twice in one pass is stored once and read back as the same object. writeToParcel and
 * createFromParcel each start a fresh collection. read must consume values in exactly the order
 * write emits them, or every later field is misread.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.money.model.Coin;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Pcm4eCoin$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin>
{

  /**
   * The coin that getParcel returns and writeToParcel writes.
   */
  private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin pcm4eCoin$$0;

  public final static Parcelable.Creator<Pcm4eCoin$$Parcelable> CREATOR = new Creator<Pcm4eCoin$$Parcelable>() {
    @Override
    public Pcm4eCoin$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each top-level read gets its own collection, so ids from one parcel never resolve against
      // another.
      return new Pcm4eCoin$$Parcelable(Pcm4eCoin$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Pcm4eCoin$$Parcelable[] newArray(int size) {
      return new Pcm4eCoin$$Parcelable[size];
    }
  };

  public Pcm4eCoin$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin pcm4eCoin$$2) {
    pcm4eCoin$$0 = pcm4eCoin$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    Pcm4eCoin$$Parcelable.write(pcm4eCoin$$0, parcel, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin getParcel() {
    return pcm4eCoin$$0;
  }

  public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin read(android.os.Parcel parcel, IdentityCollection context) {
    // The first int is either a new id that write assigned or a back-reference to a coin already
    // written.
    int uuid = parcel.readInt();
    // an id already known to the context refers to an instance read earlier
    if (context.containsKey(uuid)) {
      // A reserved id has no finished instance yet, so a reference to it cannot be resolved and
      // reading stops.
      if (context.isReserved(uuid)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin) context.get(uuid);
    }
    // The empty coin is registered under a newly reserved key before its fields are filled.
    int uuid__0 = context.reserve();
    com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin pcm4eCoin$$1 = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin();
    context.put(uuid__0, pcm4eCoin$$1);
    InjectionUtil.setField(Coin.class, pcm4eCoin$$1, "amount", parcel.readInt());
    // Booleans travel as ints: 1 reads as true, any other value as false.
    boolean boolean0 = parcel.readInt() == 1;
    InjectionUtil.setField(Coin.class, pcm4eCoin$$1, "visible", boolean0);
    InjectionUtil.setField(Coin.class, pcm4eCoin$$1, "encounterId", parcel.readInt());
    // type holds a Pcm4eCoinType constant name, which Pcm4eCoin.getCoinType turns back into the
    // enum.
    InjectionUtil.setField(Coin.class, pcm4eCoin$$1, "type", parcel.readString());
    // Stored under the parcel's id so later back-references in the same pass return this object.
    context.put(uuid, pcm4eCoin$$1);
    return pcm4eCoin$$1;
  }

  public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin pcm4eCoin, android.os.Parcel parcel, int flags, IdentityCollection context) {
    int uuid = context.getKey(pcm4eCoin);
    // an instance written before is stored only by its id
    if (uuid != -1) {
      parcel.writeInt(uuid);
    } else {
      // context.put assigns the id, and it is written first so read can tell a new coin from a
      // repeat.
      parcel.writeInt(context.put(pcm4eCoin));
      // Field order must match read: amount, visible, encounterId, type.
      parcel.writeInt(InjectionUtil.getField(int.class, Coin.class, pcm4eCoin, "amount").intValue());
      // true is written as 1 and false as 0, matching the check in read.
      parcel.writeInt(InjectionUtil.getField(boolean.class, Coin.class, pcm4eCoin, "visible").booleanValue()?1:0);
      parcel.writeInt(InjectionUtil.getField(int.class, Coin.class, pcm4eCoin, "encounterId").intValue());
      parcel.writeString(InjectionUtil.getField(String.class, Coin.class, pcm4eCoin, "type"));
    }
  }

}

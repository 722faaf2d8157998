/*
 * Lets a plain UserInputData pass through an Android Parcel by writing and reading, in matching
 * order, an identity key and then type, initial content and hint. Both directions share an
 * IdentityCollection, new for each top-level writeToParcel or createFromParcel call, so an
 * instance met twice is written once and then referenced by key. Only these three base fields are
 * written, and read always builds a plain UserInputData, even when a subclass instance was
 * written.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserInputData$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData>
{

  private com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData data;

  public static final Parcelable.Creator<UserInputData$$Parcelable> CREATOR
      = new Parcelable.Creator<UserInputData$$Parcelable>() {
    @Override
    public UserInputData$$Parcelable createFromParcel(Parcel parcel) {
      return new UserInputData$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public UserInputData$$Parcelable[] newArray(int size) {
      return new UserInputData$$Parcelable[size];
    }
  };

  public UserInputData$$Parcelable(com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(data, parcel, flags, new IdentityCollection());
  }

  public static void write(com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData data, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written; otherwise only its key is written, as a
    // back-reference.
    int identity = identityMap.getKey(data);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(data));
      parcel.writeString(data.type);
      // initialContent is private to UserInputData, so it is read by reflection; type and hint are
      // reached directly.
      parcel.writeString((String) InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData.class, data, "initialContent"));
      parcel.writeString(data.hint);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData getParcel() {
    return data;
  }

  public static com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A reserved key names an instance still being built, so meeting it again is a loop, and
    // reading stops with an exception.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData) identityMap.get(identity);
      }
    } else {
      int reservation = identityMap.reserve();
      java.lang.String type = parcel.readString();
      java.lang.String initialContent = parcel.readString();
      java.lang.String hint = parcel.readString();
      // The String constructor is chosen because the content was read as a String, so it is stored
      // without conversion and null stays null.
      com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData entity = new com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData(type, initialContent, hint);
      identityMap.put(reservation, entity);
      // Stored under the key that write put in the parcel, so later back-references in the same
      // parcel return this instance.
      identityMap.put(identity, entity);
      return entity;
    }
  }
}

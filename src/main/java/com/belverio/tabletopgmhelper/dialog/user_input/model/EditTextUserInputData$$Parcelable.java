/*
 * Lets an EditTextUserInputData travel through an Android Parcel. writeToParcel and CREATOR hand
 * off to the static write and read, which must keep the same field order: an identity int, then
 * type, initial content and hint, then the non-empty flag, the max chars and the confirm flag as
 * ints. An IdentityCollection, new for each top-level call, maps instances to integer keys. An
 * object seen again is written as its key alone and read back as the same instance. Private fields
 * are read and set by reflection through InjectionUtil.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EditTextUserInputData$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData>
{

  private com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData data;

  /**
   * Android uses this to rebuild the wrapper from a parcel; each call starts a fresh identity map,
   * so back-references stay within one parcel.
   */
  public static final Parcelable.Creator<EditTextUserInputData$$Parcelable> CREATOR
      = new Parcelable.Creator<EditTextUserInputData$$Parcelable>() {
    @Override
    public EditTextUserInputData$$Parcelable createFromParcel(Parcel parcel) {
      return new EditTextUserInputData$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public EditTextUserInputData$$Parcelable[] newArray(int size) {
      return new EditTextUserInputData$$Parcelable[size];
    }
  };

  public EditTextUserInputData$$Parcelable(com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(data, parcel, flags, new IdentityCollection());
  }

  public static void write(com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData data, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written in this pass; any other value is written
    // alone as a back-reference.
    int identity = identityMap.getKey(data);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The newly assigned key comes before the fields, so read can tell a first occurrence from a
      // back-reference.
      parcel.writeInt(identityMap.put(data));
      parcel.writeString(data.type);
      // initialContent is private to the base class, so it is read by reflection; type and hint
      // are reached directly from this package.
      parcel.writeString((String) InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData.class, data, "initialContent"));
      parcel.writeString(data.hint);
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData.class, data, "requireNonEmpty")) ? 1 : 0);
      parcel.writeInt(((Integer) InjectionUtil.getField(int.class, com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData.class, data, "maxChars")).intValue());
      parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData.class, data, "confirmDialogOnActionDone")) ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData getParcel() {
    return data;
  }

  public static com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key names either a finished instance, which is returned as is, or one still
    // reserved, which means a loop back to an object still being built.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData) identityMap.get(identity);
      }
    } else {
      int reservation = identityMap.reserve();
      java.lang.String type = parcel.readString();
      java.lang.String initialContent = parcel.readString();
      java.lang.String hint = parcel.readString();
      // Built with the three-argument String constructor, so the flags hold their field defaults
      // (false, -1, false) until they are set below.
      com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData entity = new com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData(type, initialContent, hint);
      // The reservation is filled once the instance exists, before the remaining fields are read.
      identityMap.put(reservation, entity);
      boolean requireNonEmpty = parcel.readInt() == 1;
      InjectionUtil.setField(com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData.class, entity, "requireNonEmpty", java.lang.Boolean.valueOf(requireNonEmpty));
      int maxChars = parcel.readInt();
      InjectionUtil.setField(com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData.class, entity, "maxChars", java.lang.Integer.valueOf(maxChars));
      boolean confirmDialogOnActionDone = parcel.readInt() == 1;
      InjectionUtil.setField(com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData.class, entity, "confirmDialogOnActionDone", java.lang.Boolean.valueOf(confirmDialogOnActionDone));
      // Storing the instance under the key from the parcel lets later back-references in the same
      // parcel resolve to it.
      identityMap.put(identity, entity);
      return entity;
    }
  }
}

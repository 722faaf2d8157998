/*
 * Checks that EditTextUserInputData keeps its values after Parceler wraps it, an Android Parcel
 * carries it and it is unwrapped again. Robolectric supplies a working Parcel.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditTextUserInputDataParcelTest {

    private static EditTextUserInputData roundTrip(EditTextUserInputData data) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(data), 0);
        // Rewinds to the start so the read sees what was just written. Without it, the read would
        // begin past the end of the data.
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(EditTextUserInputData.class.getClassLoader());
        parcel.recycle();
        return Parcels.unwrap(read);
    }

    @Test
    public void allFieldsSurviveAParcel() {
        // The content goes in as the Object 5 and is expected back as the string "5".
        EditTextUserInputData data = new EditTextUserInputData("name", (Object) 5, "Name", true, 20);
        data.setConfirmDialogOnActionDone(true);

        EditTextUserInputData copy = roundTrip(data);

        assertEquals("name", copy.getType());
        assertEquals("5", copy.getInitialContent());
        assertEquals("Name", copy.getHint());
        assertTrue(copy.isRequireNonEmpty());
        assertEquals(20, copy.getMaxChars());
        assertTrue(copy.isConfirmDialogOnActionDone());
    }

    @Test
    public void nullContentStaysNull() {
        EditTextUserInputData copy = roundTrip(new EditTextUserInputData("note", (Object) null, null));

        assertNull(copy.getInitialContent());
        assertNull(copy.getHint());
        // The three-argument constructor is expected to leave maxChars at -1.
        assertEquals(-1, copy.getMaxChars());
    }
}

/*
 * Edit screen that returns its saved item to the calling screen instead of storing it. The item
 * from saveItem is wrapped with Parceler under "result", and subclasses may add extras. When
 * editing, the original list position is echoed back, along with the caller's callback_info
 * string. The result is set as RESULT_OK and the activity finishes.
 */
package ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity;
import com.belverio.tabletopgmhelper.model.DefaultListItem;

import org.parceler.Parcels;

import java.security.InvalidParameterException;

public abstract class ParcelableEditActivity<I extends DefaultListItem> extends CreateEditDataActivity<I> {

    @Override
    public void onSaveDataClick() {
        I item = saveItem();

        // A null item leaves the screen open and sets no result.
        if (item != null) {
            Intent intent = new Intent();

            Bundle bundle = new Bundle();
            bundle.putParcelable("result", Parcels.wrap(item));

            putExtraResults(bundle);

            if (isEditing()) {
                // -1 is the default for a missing extra, so editing without a position throws
                // instead of returning a bad index.
                int position = getIntent().getIntExtra("list_position", -1);
                if (position == -1)
                    throw new InvalidParameterException("Intent's LIST_POSITION is -1. Did you forget to putInt() before editing data?");

                bundle.putInt("list_position", position);
            }

            // Copied even when the caller sent none, in which case null is stored under that key.
            bundle.putString("callback_info", getIntent().getStringExtra("callback_info"));
            intent.putExtras(bundle);

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Hook for subclasses that does nothing here; it runs before the list position and
     * callback_info are written, so those keys overwrite any same-named extras.
     */
    protected void putExtraResults(Bundle bundle) {
    }
}

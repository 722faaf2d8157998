/*
 * Edit screen that stores a non-null item from saveItem itself, general data then specific data,
 * and closes; onSaveDataClick is final.
 */
package ui.fragment;

import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity;
import com.belverio.tabletopgmhelper.model.DefaultListItem;

public abstract class SaveOnlyEditActivity<I extends DefaultListItem> extends CreateEditDataActivity<I> {

    @Override
    public final void onSaveDataClick() {
        I item = saveItem();

        if (item != null) {
            item.save();
            item.saveSpecificData();
            finish();
        }
    }
}

/*
 * Declares what the save-shared screen must display for its presenter: progress, an empty state,
 * listed items, a saved-note confirmation and the share targets for a content kind. It extends
 * BaseSaveSharedView, so implementers must also show loaded URIs, status text and the
 * nothing-loaded state, and must supply a context.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.mvp;

import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareContentType;
import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareTargetType;
import com.belverio.tabletopgmhelper.activity.save_shared.view.BaseSaveSharedView;
import com.belverio.tabletopgmhelper.activity.save_shared.view.SaveSharedDialogView;
import com.belverio.tabletopgmhelper.model.BaseListItem;
import com.belverio.tabletopgmhelper.note.model.Note;
import com.belverio.tabletopgmhelper.note.presenter.NoteType;

import java.util.List;

public interface SaveSharedView extends BaseSaveSharedView {
    void hideProgress();

    /**
     * Receives the saved note together with its note type, so the view can word the confirmation
     * by type.
     */
    void showNoteSaved(Note note, NoteType noteType);

    void showEmpty();

    void showItems(List<? extends BaseListItem> items);

    void showProgress();

    /**
     * Receives the targets together with the content kind they were offered for.
     */
    void showShareTargets(List<? extends ShareTargetType> targets, ShareContentType contentType);

    /**
     * Shows the progress of saving totalCount items; update() advances it by one.
     */
    SaveSharedDialogView createItemView(int totalCount);
}

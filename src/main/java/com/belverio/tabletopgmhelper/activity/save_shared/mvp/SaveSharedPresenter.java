/*
 * Declares the presenter side of the save-shared screen. It covers saving or cancelling a note,
 * tag and icon handling, and sending content of a chosen kind to a share target.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.mvp;

import android.content.Context;

import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareContentType;
import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareTargetType;
import com.belverio.tabletopgmhelper.note.model.Note;

import java.util.List;

import mvp.BasePresenter;

public interface SaveSharedPresenter extends BasePresenter {

    void saveNote(Note note);

    void cancel();

    boolean isSaving();

    void openTarget(int position, Context context);

    void showTags(String tags, List<String> extraLine);

    void saveIcons(String iconType);

    /**
     * Takes the content kind as a ShareContentType, whose getNoteType links it to the note type
     * used when it is saved.
     */
    void shareContent(Context context, ShareTargetType shareTargetType, ShareContentType shareContentType);

}

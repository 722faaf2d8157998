/*
 * Adds an optional portrait to the save-only edit flow for a new character. During persistItem, a
 * loaded image is written to the character's portrait file and registered as a user icon; without
 * an image, a default icon id is set, and if the save fails the portrait file is deleted again.
 * The image view and the icon manager are set up in onPostCreate, so persistItem and onSaveError
 * rely on it having run.
 */
package com.belverio.tabletopgmhelper.encounters.view;

import com.belverio.tabletopgmhelper.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.encounters.CreateEditDataException;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.ui.LoadImageView;
import com.belverio.tabletopgmhelper.utils.UserIconManager;

import java.io.File;

import ui.fragment.SaveOnlyEditActivity;

public abstract class AbstractCreatePcmEncounterActivity<P extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends SaveOnlyEditActivity<P> {

    @BindView(R.id.loadImageView)
    LoadImageView loadImageView;

    @BindView(R.id.iconWrapperLayout)
    ViewGroup iconWrapperLayout;

    private UserIconManager portraitHelper;

    @Override
    protected void onSaveError(P p) {
        File portraitFile = p.getPortraitFile();

        if (portraitFile != null) {
            // Deletes the icon file by its path, so a failed save leaves no portrait file behind.
            portraitHelper.deleteIconFile(portraitFile.toString());
        }
    }

    @Override
    public void persistItem(P p) throws CreateEditDataException {
        if (this.loadImageView.hasImage()) {
            File portraitFile = p.createPortraitFile(this);
            // The path and icon id are set only after the image is written; if writing fails, the
            // save aborts with a CreateEditDataException carrying a message for the user.
            if (this.loadImageView.saveImageToFile(portraitFile)) {
                p.setPortraitFilePath(portraitFile.getPath());
                p.setIconId(this.portraitHelper.addUserIconFromFile(p.getPortraitFile(), true, null));
                return;
            }
            throw new CreateEditDataException("Unable to save the provided image as a portrait. Try another image.");
        }

        // With no image loaded, the general icon id is used.
        p.setIconId("pcm_icon_general");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the image view after the superclass has handled it.
        this.loadImageView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Loading is cancelled before super.onDestroy runs.
        this.loadImageView.cancelLoading();
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Hides the icon wrapper, leaving loadImageView as the image input.
        this.iconWrapperLayout.setVisibility(View.GONE);
        this.loadImageView.attachToActivity(this, false);
        this.loadImageView.setPermissionGranted();
        this.portraitHelper = new UserIconManager(this);
    }
}

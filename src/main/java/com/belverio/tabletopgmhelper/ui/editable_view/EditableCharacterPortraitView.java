/*
 * Shows a character's portrait in an editable view and lets the user replace it. While editing,
 * the overlay fades in, and a click on it triggers the image picker of the wrapped LoadImageView.
 * Outside editing, the same click opens the current portrait in a full-screen dialog. The host
 * must call one of the setup methods and forward activity results through handleActivityResult, or
 * a picked image never reaches the view. onValueChanged saves the loaded image into a file made by
 * the character and then points the character at that file.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.ui.FullScreenImageFragment;
import com.belverio.tabletopgmhelper.ui.LoadImageView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.UserIconManager;

import java.io.File;

/**
 * Editable view showing a character portrait. While editing, a click on the overlay
 * lets the user pick a new image; otherwise it opens the portrait in full screen.
 */
public class EditableCharacterPortraitView<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends EditableView<String, PC> {

    @BindView(R.id.loadImageView)
    LoadImageView loadImageView;
    @BindView(R.id.editOverlay)
    ViewGroup editOverlay;

    /**
     * Replaced with a fresh instance in onValueChanged before the character's portrait path is
     * switched.
     */
    private UserIconManager imageStore;
    /**
     * Last path read from loadImageView. Once updatePortraitPath has run, it is an empty string
     * rather than null.
     */
    private String portraitPath;

    public EditableCharacterPortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.editable_char_portrait;
    }

    /**
     * Does nothing for a blank path. The context is cast to AppCompatActivity, so this view must
     * live in one. The tag lookup keeps a second fragment from opening while one with that tag is
     * still attached.
     */
    private void showFullScreenImage() {
        if (TextFormatUtils.isBlank(portraitPath)) {
            return;
        }
        final AppCompatActivity activity = (AppCompatActivity) getContext();
        final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        if (supportFragmentManager.findFragmentByTag("full screen image tag") == null) {
            FullScreenImageFragment
                    .newInstance(portraitPath)
                    .show(supportFragmentManager, "full screen image tag");
        }
    }

    @Override
    protected void init(AttributeSet attrs, int defStyle) {

        super.init(attrs, defStyle);

        imageStore = new UserIconManager(getContext());
    }

    @Override
    protected void onEditingStarted() {
        // Editing state is shown only through the overlay alpha: 1 over 200 ms while editing, 0
        // otherwise.
        editOverlay.animate().setDuration(200).alpha(1f).start();
    }

    @Override
    protected void onEditingFinished() {
        editOverlay.animate().setDuration(200).alpha(0f).start();
        // Stops any image load still in progress when editing ends.
        loadImageView.cancelLoading();
    }


    /**
     * Attaches the image picker of this view to the given {@link Activity}.
     */
    public void setup(Activity a) {
        loadImageView.attachToActivity(a, true);
        loadImageView.setPermissionGranted();
        // The image view itself takes no clicks; the overlay starts the picker through
        // triggerClick instead.
        loadImageView.setClickable(false);
    }

    public void clearImage() {
        loadImageView.cancelLoading();
    }

    /**
     * Attaches the image picker of this view to the given {@link Fragment}.
     */
    public void setup(Fragment f) {
        loadImageView.attachToFragment(f, true);
        loadImageView.setPermissionGranted();
        loadImageView.setClickable(false);
    }

    /**
     * Must be called from the host's result callback, or the picked image is never delivered to
     * loadImageView.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        loadImageView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onValueChanged(PC character, String path) {
        // Writes the loaded image into a new file for this character, then switches the character
        // to that file's path. The path argument is not used.
        final File portraitFile = character.createPortraitFile(getContext());
        loadImageView.saveImageToFile(portraitFile);

        imageStore = new UserIconManager(getContext());
        character.switchPortraitFilePath(portraitFile.getPath(), imageStore);
    }

    /**
     * Maps a null image path to an empty string, so getEditableValue never returns null.
     */
    public void updatePortraitPath() {
        String imagePath = loadImageView.getImagePath();
        if (imagePath != null) {
            portraitPath = imagePath;
        } else {
            portraitPath = "";
        }
    }

    @OnClick
    public void onEditOverlayClick() {
        if (isEditing()) {
            loadImageView.triggerClick();
        } else {
            showFullScreenImage();
        }
    }

    @Override
    public String getEditableValue() {
        updatePortraitPath();
        return portraitPath;
    }

    @Override
    public void setEditableValue(String value) {
        // Null or empty values load nothing, and portraitPath then reflects whatever loadImageView
        // already reports.
        if (value != null && !value.equals("")) {
            loadImageView.loadImage(value);
        }
        updatePortraitPath();
    }

}

/*
 * Image-choice input that shows the current image and returns its path as the value. initViews
 * registers this view with the dialog fragment as its image-picked callback and keeps the
 * fragment's child FragmentManager. Tapping the image opens an IconsDialogFragment through that
 * manager. When a pick comes back, onPicked swaps the shown drawable and stores the new path for
 * getInput.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.PickCallback;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.icons.fragment.IconsDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.ImagePickerUserInputData;
import com.belverio.tabletopgmhelper.ui.ScaleOnTouchImageView;
import com.belverio.tabletopgmhelper.utils.DrawableHelper;

public class UserInputImagePicker extends UserInputView<ImagePickerUserInputData> implements PickCallback {

    @BindView(R.id.imageView)
    ScaleOnTouchImageView imageView;
    @BindView(R.id.textView)
    TextView textView;

    /**
     * Path of the image on screen. It starts as the data's initial content and is replaced on each
     * pick.
     */
    private String imagePath;

    /**
     * Set in initViews, so the image click handler depends on initViews having run.
     */
    private FragmentManager fragmentManager;

    public UserInputImagePicker(UserInputDialogFragment fragment, ImagePickerUserInputData data) {
        super(fragment, data);
    }

    @Override
    public void onPicked(String newImagePath) {
        // The drawable is loaded before the path is stored, so the view and the value change
        // together on each pick.
        imageView.setImageDrawable(DrawableHelper.loadDrawable(getContext(), newImagePath));
        imagePath = newImagePath;
    }

    @Override
    public void onDialogResult(String text) {
        // Ignore
    }

    @Override
    protected void initViews(UserInputDialogFragment fragment) {
        super.initViews(fragment);
        // This registration is how picks made in the icons dialog reach onPicked.
        fragment.setImagePickedListener(this);
        imagePath = data.getInitialContent();
        imageView.setImageDrawable(DrawableHelper.loadDrawable(getContext(), imagePath));
        textView.setText(data.getHint());
        fragmentManager = fragment.getChildFragmentManager();
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return false;
    }

    @Override
    public String getInput() {
        return imagePath;
    }

    @Override
    public View[] getUniqueViews() {
        return new View[] {imageView};
    }

    @OnClick(R.id.imageView)
    public void onIconImageViewClick() {
        // The current path is passed so the icons dialog can mark it as selected.
        IconsDialogFragment.builder(fragmentManager)
                .setTitle(data.getHint())
                .setSelectedIcon(imagePath)
                .setSelectedIndex(data.getSelectedIndex())
                .show();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabled state shows only as a border swap between accent and grey. The click binding on
        // the image is not changed here.
        imageView.setBackground(getResources().getDrawable(
                enabled ? R.drawable.border_radius_accent : R.drawable.border_radius_grey));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_input_image_picker;
    }
}

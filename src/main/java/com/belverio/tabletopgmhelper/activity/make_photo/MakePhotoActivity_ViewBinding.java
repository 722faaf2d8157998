/*
 * Connects MakePhotoActivity's views and click handlers to an inflated layout and undoes the
 * connection on unbind. The constructor finds each required view by id and fills the activity's
 * two bound fields. It also attaches click listeners that forward to onFlashButtonClick,
 * onBackImageButtonClick, onChangeCameraOrientation and takePhoto. Each clickable view is kept in
 * a field so unbind can remove its listener later. unbind clears every reference, and a repeated
 * call returns at once because target is already null.
 */
package com.belverio.tabletopgmhelper.activity.make_photo;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.make_photo.view.MakePhotoCameraTexture;

public class MakePhotoActivity_ViewBinding implements Unbinder {
    private MakePhotoActivity target;

    private View flashView;
    private View backView;
    private View changeOrientationView;
    private View takePhotoView;

    public MakePhotoActivity_ViewBinding(MakePhotoActivity target, View source) {
        this.target = target;

        // If an id is missing or a view has the wrong type, an exception is thrown whose message
        // includes the quoted description.
        target.cameraTextureView = Utils.findRequiredViewAsType(source, R.id.cameraTextureView, "field 'cameraTextureView'", MakePhotoCameraTexture.class);
        View view = Utils.findRequiredView(source, R.id.flashButton, "field 'flashButton' and method 'onFlashButtonClick'");
        target.flashButton = Utils.castView(view, R.id.flashButton, "field 'flashButton'", ImageButton.class);
        flashView = view;
        // The debouncing listener ignores further clicks until the main thread handles the
        // re-enable it posts after a click. This keeps a quick double tap from calling the handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlashButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.backImageButton, "method 'onBackImageButtonClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackImageButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.changeCameraOrientationButton, "method 'onChangeCameraOrientation'");
        changeOrientationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeCameraOrientation();
            }
        });
        view = Utils.findRequiredView(source, R.id.takePhotoButton, "method 'takePhoto'");
        takePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takePhoto();
            }
        });
    }

    @Override
    public void unbind() {
        MakePhotoActivity target = this.target;
        // After the first unbind, target is null, so later calls do nothing.
        if (target == null) {
            return;
        }
        this.target = null;

        target.cameraTextureView = null;
        target.flashButton = null;

        // Removing the listeners stops the views from holding the anonymous classes, which keep a
        // reference to target.
        flashView.setOnClickListener(null);
        flashView = null;
        backView.setOnClickListener(null);
        backView = null;
        changeOrientationView.setOnClickListener(null);
        changeOrientationView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
    }
}

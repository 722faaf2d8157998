/*
 * Shows a full-screen camera preview and returns a captured JPEG's file path to the calling
 * fragment. Callers launch it for a result through start or startWithAdditionalInfo. takePhoto
 * saves the current preview frame under the app's files directory, and finishWithPhoto returns
 * that path in the "photo" extra along with one extra echoed from the launching intent. The camera
 * view is reopened in onResume and stopped in onPause, so the camera is held only while the screen
 * is in the foreground. The flash and switch buttons call into the view and then refresh the flash
 * icon.
 */
package com.belverio.tabletopgmhelper.activity.make_photo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.dialog.DialogCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ThisApplication;
import com.belverio.tabletopgmhelper.activity.make_photo.view.MakePhotoCameraTexture;
import com.belverio.tabletopgmhelper.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class MakePhotoActivity extends AppCompatActivity implements DialogCallback {

    @BindView(R.id.cameraTextureView)
    public MakePhotoCameraTexture cameraTextureView;
    @BindView(R.id.flashButton)
    ImageButton flashButton;

    private void addAdditionalInfo(Intent result) {
        // The "make_photo_additional_info" extra holds the name of another extra key. That key and
        // its string value are copied from the launching intent into the result. When the name is
        // absent or null, nothing is added.
        String additionalInfo = getIntent().getStringExtra("make_photo_additional_info");

        if (additionalInfo != null) {
            result.putExtra(additionalInfo, getIntent().getStringExtra(additionalInfo));
        }
    }

    private void finishWithPhoto(String filePath) {
        Intent result = new Intent();
        result.putExtra("photo", filePath);
        addAdditionalInfo(result);

        // The caller receives RESULT_OK together with the path and reads it from the "photo"
        // extra.
        this.setResult(RESULT_OK, result);
        finish();
    }

    public static void start(Fragment fragment, int requestCode) {
        startWithAdditionalInfo(fragment, requestCode, null);
    }

    public static void startWithAdditionalInfo(Fragment fragment, int requestCode, String additionalInfo) {
        // A null additionalInfo, which is what start passes, stores a null extra that
        // addAdditionalInfo treats as absent. Launching through the fragment sends the result to
        // that fragment with requestCode.
        Intent intent = new Intent(fragment.getContext(), MakePhotoActivity.class);
        intent.putExtra("make_photo_additional_info", additionalInfo);

        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDialogResult(String tag) {
        // Only the "camera_error" dialog closes the activity; every other tag is ignored.
        if (tag.equals("camera_error")) {
            finish();
        }
    }

    public void updateFlashIcon() {
        // Camera id 1 is treated as having no flash, so it gets the disabled icon. Otherwise the
        // icon shows what the next tap does: while the torch is on it shows the off icon, and
        // while the flash is off it shows the on icon.
        if (cameraTextureView.getCurrentOrientation() == 1) {
            flashButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_disabled));
        } else {
            switch (cameraTextureView.getCurrentFlashState()) {
                case "torch":
                    flashButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off));
                    break;
                case "off":
                    flashButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on));
                    break;
            }
        }
    }

    @OnClick
    public void onBackImageButtonClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result is marked canceled before finishing, so the caller gets no photo path.
        this.setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @OnClick
    public void onChangeCameraOrientation() {
        // Tapping does nothing until a preview is running, because switching needs an open camera.
        if (cameraTextureView.previewing) {
            cameraTextureView.switchCamera();
            updateFlashIcon();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_photo);
        ButterKnife.bind(this);
    }

    @OnClick
    public void onFlashButtonClick() {
        if (cameraTextureView.previewing) {
            cameraTextureView.toggleFlash();
            updateFlashIcon();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera here frees it while the activity is paused; onResume opens it
        // again.
        cameraTextureView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // 100 is the request code used by the view's requestCameraPermission. The pending flag
        // must be cleared first, because openCamera returns early while it is set. A denial, or an
        // empty grantResults array, closes the activity.
        if (requestCode == 100) {
            cameraTextureView.setPermissionPending(false);
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraTextureView.reopenCamera();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reopens on every return to the foreground; openCamera does nothing while a
        // permission request is pending.
        cameraTextureView.reopenCamera();
    }

    @OnClick
    public void takePhoto() {
        if (cameraTextureView.previewing) {
            // captureBitmap returns the preview frame at view resolution, not a full-resolution
            // still.
            Bitmap capturedPicture = cameraTextureView.captureBitmap();

            if (capturedPicture != null) {
                try {
                    // A random UUID gives each capture its own file in the app's private files
                    // directory. The frame is stored as a JPEG at quality 95.
                    File photoFile = new File(getFilesDir(), "temp_photo_" + UUID.randomUUID().toString());
                    BitmapUtils.saveToFile(capturedPicture, photoFile, Bitmap.CompressFormat.JPEG, 95);
                    capturedPicture.recycle();
                    finishWithPhoto(photoFile.getPath());
                } catch (IOException e) {
                    // If saving fails, the activity stays open and only logs the error, so the
                    // user can tap again.
                    Log.d(ThisApplication.appName, "", e);
                }
            }
        }
    }
}

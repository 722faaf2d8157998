/*
 * A TextureView that runs a legacy Camera preview on its own surface, choosing a preview size and
 * focus mode, and exposes flash toggling, camera switching and frame capture. The camera opens
 * when the surface becomes available or when reopenCamera is called. Each open first checks the
 * CAMERA permission, requesting it with code 100 and blocking further opens until
 * setPermissionPending(false). Open failures go to handleCameraError, which first tries the other
 * camera and then retries after a 700 ms delay. If only on-demand autofocus is available,
 * accelerometer movement triggers focusing; the listener is removed together with the surface.
 */
package com.belverio.tabletopgmhelper.activity.make_photo.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import app.geometry.FloatVector3;

import com.belverio.tabletopgmhelper.ThisApplication;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public class MakePhotoCameraTexture extends TextureView implements TextureView.SurfaceTextureListener, SensorEventListener {

    /**
     * Optional; notified at the start of each open attempt that passes the permission checks.
     */
    PreviewCallback callback;

    public interface PreviewCallback {
        void onOpening();
    }

    /**
     * Set while a permission request is pending; openCamera returns immediately while it is true.
     */
    private boolean permissionPending;
    /**
     * Set by the first handleCameraError call and never cleared in this class.
     */
    private boolean retryScheduled;

    SensorManager sensorManager;
    Sensor sensor;

    /**
     * The previous accelerometer vector; it stays null until the first sensor event.
     */
    FloatVector3 lastSensorReading;

    Camera camera;
    /**
     * 0 and 1 are the only ids this class switches between.
     */
    int cameraId = 0;
    /**
     * Holds "off" or "torch", which match the Camera.Parameters flash constants; switchCamera
     * resets it to "off".
     */
    String flashMode = "off";

    /**
     * Set true after startPreview succeeds and false in stopCamera and switchCamera. The activity
     * checks it before every button action.
     */
    public boolean previewing = false;

    public MakePhotoCameraTexture(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Listening to its own surface events makes surface availability the first trigger for
        // openCamera.
        this.setSurfaceTextureListener(this);
    }

    /**
     * The target ratio is h/w, while each size is measured as width/height, because camera sizes
     * are landscape and the preview is rotated for display. For a 1080x1920 view the target is
     * about 1.78, so 1920x1080 qualifies; its height differs from 1920 by 840, which beats
     * 1280x720 at 1200.
     */
    private Size getOptimalPreviewSize(List<Size> sizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) h / w;

        if (sizes == null) return null;

        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;

        for (Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            // Among sizes within 0.1 of the ratio, this keeps the one whose height is closest to
            // h. On a tie, the first size seen is kept.
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // No size matches the aspect ratio: fall back to the closest height
        if (optimalSize == null) for (Size size : sizes) {
            // minDiff is still Double.MAX_VALUE here, so the first size is always accepted before
            // the search narrows; an empty list returns null.
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }
        return optimalSize;
    }

    @TargetApi(23)
    private void requestCameraPermission() {
        // The cast needs an Activity context. In any other context the request is skipped, only a
        // log entry is written and permissionPending stays false.
        try {
            ((Activity) this.getContext()).requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    100);
            // Setting this stops later resume or surface callbacks from asking again before the
            // activity handles the answer.
            this.setPermissionPending(true);
        } catch (ClassCastException e) {
            Log.d(ThisApplication.appName, "Request camera permission exception", e);
        }
    }

    // Some device models need the preview rotated the other way
    private void setCameraDisplayOrientation() {
        // Camera id 0 is rotated 90 degrees except on one listed model, and id 1 except on two
        // listed models; those models get 270 instead. Any other id leaves the orientation
        // unchanged.
        switch (cameraId) {
            case 0: {
                Log.i(ThisApplication.appName, android.os.Build.MODEL);
                if (!android.os.Build.MODEL.equals("Nexus 5X")) {
                    camera.setDisplayOrientation(90);
                } else {
                    camera.setDisplayOrientation(270);
                }
                break;
            }
            case 1: {
                Log.i(ThisApplication.appName, android.os.Build.MODEL);
                if (!android.os.Build.MODEL.equals("Nexus 5X") && !android.os.Build.MODEL.equals("Nexus 6")) {
                    camera.setDisplayOrientation(90);
                } else {
                    camera.setDisplayOrientation(270);
                }
                break;
            }
        }
    }

    private void registerSensorListener() {
        sensorManager = (SensorManager) this.getContext().getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The listener is registered each time on-demand autofocus is chosen;
        // onSurfaceTextureDestroyed unregisters it.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void openCamera(int width, int height) {
        // onRequestPermissionsResult clears this flag and then reopens the camera.
        if (permissionPending) return;

        if (androidx.core.content.ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
            return;
        }

        if (callback != null) {
            callback.onOpening();
        }

        SurfaceTexture surface = getSurfaceTexture();
        try {
            // A camera that is busy or missing throws a RuntimeException, which the last catch
            // passes to handleCameraError.
            camera = Camera.open(cameraId);

            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();

                Size bestPreviewSize = getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), width, height);

                // Preview size, focus mode and display orientation are all applied before
                // startPreview.
                parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);

                setupAutofocusMode(parameters);

                camera.setParameters(parameters);

                setCameraDisplayOrientation();

                camera.setPreviewTexture(surface);
                camera.startPreview();
                previewing = true;

            } else {
                handleCameraError();
                Log.e("CoverPhotoCameraTexture", "Could not open camera");
            }
        } catch (IOException e) {
            handleCameraError();
            Log.e("CoverPhotoCameraTexture", "Cant start camera preview");
        } catch (Exception e) {
            Log.e("CoverPhotoCameraTexture", "Start camera exception: " + e.getMessage());
            handleCameraError();
        }
    }

    /**
     * Continuous video focus is preferred because it needs no further calls. With only auto mode
     * supported, focusing is triggered by accelerometer movement in onSensorChanged. With neither
     * mode supported, no focus mode is set.
     */
    private void setupAutofocusMode(Camera.Parameters parameters) {
        List<String> focusModes = parameters.getSupportedFocusModes();

        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            Log.i("CoverPhotoCameraTexture", "Applying FOCUS_MODE_CONTINUOUS_PICTURE");
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            Log.i("CoverPhotoCameraTexture", "Applying sensor based FOCUS_MODE_AUTO");
            registerSensorListener();
        }
    }

    public void reopenCamera() {
        // Uses the view's current width and height as the size to match.
        openCamera(this.getWidth(), this.getHeight());
    }

    public synchronized void stopCamera() {
        // Cancelling first stops a delayed retry from reopening the camera after the activity has
        // paused.
        cancelRetry();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            previewing = false;
            camera = null;
        }
    }

    public PreviewCallback getCallback() {
        return callback;
    }

    public String getCurrentFlashState() {
        return flashMode;
    }

    public int getCurrentOrientation() {
        return cameraId;
    }


    /**
     * The Handler is created on the thread that builds the view, so retries run on that thread.
     */
    Handler handler = new Handler();

    Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            reopenCamera();
        }
    };

    public void cancelRetry() {
        handler.removeCallbacks(retryRunnable);
    }

    /**
     * Acts only when a camera is open. It releases the camera without calling stopPreview, flips
     * the id between 0 and 1, reopens, and then marks flash as off for the newly opened camera.
     */
    public void switchCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;

            switch (cameraId) {
                case 1:
                    cameraId = 0;
                    break;
                case 0:
                    cameraId = 1;
                    break;
            }
            reopenCamera();
            flashMode = "off";
        }
    }

    /**
     * flashMode changes only after setParameters succeeds. An unsupported mode or a null camera
     * throws, the error is logged and the state is left as it was.
     */
    public void toggleFlash() {
        try {
            Camera.Parameters parameters = camera.getParameters();

            switch (flashMode) {
                case "off":
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                    flashMode = Camera.Parameters.FLASH_MODE_TORCH;
                    break;
                case "torch":
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    flashMode = Camera.Parameters.FLASH_MODE_OFF;
                    break;
            }
        } catch (Exception e) {
            Log.d(ThisApplication.appName, "Exception when switching flash", e);
        }
    }

    public Bitmap captureBitmap() {
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        // The texture's current frame is compressed to JPEG at quality 80 and then decoded into a
        // new bitmap; takePhoto later saves it again at quality 95.
        this.getBitmap().compress(Bitmap.CompressFormat.JPEG, 80, outstr);

        byte[] byteArray = outstr.toByteArray();
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }


    // The first failure tries the other camera, later ones retry after a delay
    public void handleCameraError() {
        // Because retryScheduled is never cleared, the other camera is tried only on the first
        // error. Every later error releases any open camera and schedules a reopen.
        if (!retryScheduled) {
            retryScheduled = true;
            // camera is null when Camera.open failed, so the id is flipped here directly, because
            // switchCamera only acts on an open camera.
            if (camera == null) {
                cameraId = cameraId == 0 ? 1 : 0;
                reopenCamera();
            } else {
                switchCamera();
            }
        } else {
            if (camera != null) {
                camera.release();
                camera = null;
            }
            // Each failed reopen comes back here and posts another retry 700 ms later; this
            // continues until an open succeeds or stopCamera cancels the retry.
            handler.postDelayed(retryRunnable, 700);
        }
    }

    public void setPermissionPending(boolean permissionPending) {
        this.permissionPending = permissionPending;
    }

    // Callbacks

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        FloatVector3 sensorReading = new FloatVector3(event.values[0], event.values[1], event.values[2]);

        // Refocus when the device has moved noticeably since the last reading
        if (lastSensorReading != null && camera != null) {
            FloatVector3 diff = sensorReading.diff(lastSensorReading);
            // Any single component above 1.5 m/s² triggers focusing. For example, a difference of
            // (2.0, 0, 0) requests autofocus, while (1.0, 1.0, 1.0) does not.
            if (diff.getX() > 1.5 || diff.getY() > 1.5 || diff.getZ() > 1.5) {
                Log.i("CoverPhotoCameraTexture", "Requesting autofocus based on sensor data");
                try {
                    camera.autoFocus(null);
                } catch (Exception e) {
                    // Focus failures are wrapped with context and shown through
                    // UiUtils.showErrorDialog; the preview keeps running.
                    UiUtils.showErrorDialog(new Exception("Exception occurred when auto focusing", e), null);
                }
            }
        }

        // Stored on every event, so movement is measured between consecutive readings rather than
        // from a fixed starting point.
        lastSensorReading = sensorReading;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.i("CoverPhotoCameraTexture", "Destroying surface texture");
        stopCamera();

        // sensorManager is set only when on-demand autofocus was chosen.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public void setCallback(PreviewCallback callback) {
        this.callback = callback;
    }
}

/*
 * Drives camera scanning over the activity's lifecycle. onResume opens camera 0 and attaches it to
 * the preview, and onPause detaches and releases it. onPreviewFrame feeds each frame to zbar
 * unless a decode is done or busy. The first hit sets decoded and passes the results to a
 * ScanDecodeTask. restartScan clears both flags and re-triggers autofocus so scanning resumes. A
 * device or open attempt without a camera finishes the screen.
 */
package com.pelnodor.android.ui;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.router.OrientationUtils;
import com.pelnodor.android.widget.view.CameraPreview;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

/**
 * Base for camera scanners. zbar decodes preview frames, and subclasses choose the symbol types
 * and handle the decoded text in queryScanResult.
 */
public abstract class ScanBarCodeActivity extends BackableTitleBarActivity implements Camera.PreviewCallback {

    public static final String TAG = ScanBarCodeActivity.class.getSimpleName();
    boolean previewing = true;
    Camera.AutoFocusCallback autoFocusCallback = new ScanAutoFocusCallback(this);
    private CameraPreview cameraPreview;
    private ImageScanner scanner;
    private Image image;
    Camera camera;
    /**
     * decoded and busy both gate onPreviewFrame, and only restartScan clears them here.
     */
    boolean decoded = false;
    boolean busy = false;
    private ScanDecodeTask scanTask;

    void startCamera() {
        if (!hasCamera()) {
            finishWithoutCamera();
        } else {
            initScanner();
            cameraPreview.setCallbacks(this, this, autoFocusCallback);
        }
    }

    private boolean hasCamera() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    private void finishWithoutCamera() {
        finish();
    }

    abstract void queryScanResult(String code);

    public void initScanner() {
        // Frames are handed to zbar as Y800 greyscale data.
        image = new Image("Y800");
        scanner = new ImageScanner();
        // A density of 3 makes zbar scan every third line in each direction.
        scanner.setConfig(Symbol.NONE, Config.X_DENSITY, 3);
        scanner.setConfig(Symbol.NONE, Config.Y_DENSITY, 3);

        int[] types = getSymbolTypes();
        // A null type list keeps zbar's default types; otherwise all types are disabled and only
        // the listed ones are enabled.
        if (types != null) {
            scanner.setConfig(Symbol.NONE, Config.ENABLE, 0);
            for (int type : types)
                scanner.setConfig(type, Config.ENABLE, 1);
        }
    }

    public void restartScan() {
        decoded = false;
        busy = false;
        if (camera != null) {
            // Autofocus is restarted only while a camera is held; after onPause it is null.
            camera.autoFocus(autoFocusCallback);
        }
    }

    abstract int[] getSymbolTypes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s1s);
        cameraPreview = (CameraPreview) findViewById(R.id.cameraPreview);
        startCamera();
    }

    @Override
    protected void onDestroy() {
        if (null != scanTask) {
            // Cancels a decode still running so it does not call back into a destroyed activity.
            scanTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            try {
                // The preview is detached before the camera is released. Any exception from the
                // release steps is ignored, and camera becomes null so later calls skip it.
                cameraPreview.setCamera(null);
                camera.cancelAutoFocus();
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
                cameraPreview.hidePreview();
                previewing = false;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are dropped while a decode is pending or being handled.
        if (decoded || busy) return;

        Camera.Size size = camera.getParameters().getPreviewSize();
        image.setSize(size.width, size.height);
        image.setData(data);

        // scanImage returns the number of symbols found, so any nonzero count starts a decode
        // task.
        if (scanner.scanImage(image) != 0) {
            decoded = true;
            scanTask = new ScanDecodeTask(this, this);
            scanTask.execute(scanner.getResults());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Opening the camera can throw when it is unavailable, and the catch below shows a
            // toast and finishes.
            camera = Camera.open(0);
            if (camera == null) {
                finishWithoutCamera();
                return;
            }

            cameraPreview.setCamera(camera);
            if (null != camera) {
                OrientationUtils.setCameraDisplayOrientation(this, 0, camera);
            }
            cameraPreview.showPreview();
            previewing = true;
        } catch (Exception e) {
            App.showToast(R.string.scan_no_camera);
            finishWithoutCamera();
        }
    }
}

package com.pelnodor.android.router;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;

public class OrientationUtils {

    /**
     * 根据相机显示角度和朝向设置旋转角度
     *
     * @param activity 对应的Activity
     * @param cameraId 相机的id
     * @param camera   camera
     */
    public static int setCameraDisplayOrientation(Activity activity,
                                                  int cameraId, Camera camera) {
        int result = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (Exception e) {
            return result;
        }
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera, e.g. sensor 270 with display at 0: 270, then mirrored to 90.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            // Back camera, e.g. sensor 90 with display at 90 gives 0; adding 360 keeps the value
            // non-negative.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);

        return result;
    }


    /**
     * http URIs are not read for EXIF. Any failure, including an unresolved path, gives 0.
     */
    public static int getImageDegree(Context context, Uri uri) {
        int degree = 0;
        if (!"http".equalsIgnoreCase(uri.getScheme())) {
            try {
                String filePath = FileUtils.getFilePath(context, uri);
                degree = getExifDegree(filePath);
            } catch (Exception e) {
            }
        }

        return degree;
    }


    /**
     * Only EXIF orientations 3, 6 and 8 give 180, 90 and 270. A missing tag (default 1), the
     * mirrored values and an empty path give 0.
     */
    public static int getExifDegree(String imagePath) {
        int degree = 0;
        if (!TextUtils.isEmpty(imagePath)) {
            ExifInterface exif = null;
            try {
                exif = new ExifInterface(imagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (exif == null)
                return degree;

            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            switch (ori) {
                case 8:
                    //旋转270度
                    degree = 270;
                    break;
                case 3:
                    //旋转180度
                    degree = 180;
                    break;
                case 6:
                    //旋转90度
                    degree = 90;
                    break;
            }
        }

        return degree;
    }
}

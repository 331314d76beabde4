// Stand-in for the mabeijianxi small-video-record library's VCamera (mabeijianxi.camera.VCamera):
// keeps the video cache folder. Written from the app's callers; not the library's code.
package mabeijianxi.camera;

import android.content.Context;

import java.io.File;

public class VCamera {
    private static String videoCachePath;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static String getVideoCachePath() {
        return videoCachePath;
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Creates the cache folder; without a path set it uses the app's external cache folder. */
    public static void initialize(Context context) {
        if (videoCachePath == null) {
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            videoCachePath = dir + "/";
        }
        new File(videoCachePath).mkdirs();
    }
}

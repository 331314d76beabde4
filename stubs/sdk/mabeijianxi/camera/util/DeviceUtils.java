// Stand-in for the mabeijianxi recorder's device helpers (mabeijianxi.camera.util.DeviceUtils).
// Written from the app's callers; not the library's code.
package mabeijianxi.camera.util;

import android.os.Build;

public class DeviceUtils {
    public static boolean isZte() {
        return "zte".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}

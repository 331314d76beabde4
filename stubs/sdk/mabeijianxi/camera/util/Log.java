// Stand-in for the mabeijianxi recorder's log helper (mabeijianxi.camera.util.Log): hands on to android.util.Log.
// Written from the app's callers; not the library's code.
package mabeijianxi.camera.util;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}

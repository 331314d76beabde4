// Stand-in for the mabeijianxi recorder's MediaRecorderBase (mabeijianxi.camera.MediaRecorderBase):
// only the small-video size that the app reads. Written from the app's callers; not the library's code.
package mabeijianxi.camera;

public abstract class MediaRecorderBase {
    public static int SMALL_VIDEO_WIDTH = 480;
    public static int SMALL_VIDEO_HEIGHT = 360;
}

// Stand-in for the mabeijianxi recorder screen (mabeijianxi.camera.MediaRecorderActivity). It records through
// the system camera app (ACTION_VIDEO_CAPTURE, limited to recordTimeMax), copies the video it returns into the
// VCamera cache folder and then starts the caller's class with that file in extra "video_uri", as the library
// hands its result on. (A file: EXTRA_OUTPUT is refused by Android 7 and later, so the returned uri is read.)
// Written from the app's callers; not the library's code.
package mabeijianxi.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mabeijianxi.camera.model.MediaRecorderConfig;

public class MediaRecorderActivity extends Activity {
    private static final String EXTRA_CLASS = "over_activity_name";
    private static final String EXTRA_CONFIG = "media_recorder_config_key";
    private static final String EXTRA_FILE = "video_file";
    private static final int REQUEST_CAPTURE = 1;

    private File videoFile;

    public static void goSmallVideoRecorder(Context context, String overActivityName, MediaRecorderConfig config) {
        Intent intent = new Intent(context, MediaRecorderActivity.class)
                .putExtra(EXTRA_CLASS, overActivityName)
                .putExtra(EXTRA_CONFIG, config);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaRecorderConfig config = (MediaRecorderConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        MediaRecorderBase.SMALL_VIDEO_WIDTH = config.smallVideoWidth;
        MediaRecorderBase.SMALL_VIDEO_HEIGHT = config.smallVideoHeight;
        if (savedInstanceState != null) {
            videoFile = (File) savedInstanceState.getSerializable(EXTRA_FILE);
            return;
        }
        if (VCamera.getVideoCachePath() == null) {
            VCamera.initialize(this);
        }
        File dir = new File(VCamera.getVideoCachePath());
        dir.mkdirs();
        videoFile = new File(dir, System.currentTimeMillis() + ".mp4");
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.recordTimeMax / 1000);
        if (capture.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_FILE, videoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getData() != null
                && copy(data.getData(), videoFile)) {
            Intent next = new Intent();
            next.setClassName(this, getIntent().getStringExtra(EXTRA_CLASS));
            next.putExtra("video_uri", videoFile.getAbsolutePath());
            startActivity(next);
        }
        finish();
    }

    private boolean copy(Uri from, File to) {
        try (InputStream in = getContentResolver().openInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

/*
 * Starts video capture in two ways. startRecorder hands the small-video recorder library a fixed
 * config together with the class name of VideoDisplayActivity. startRecord launches the system
 * camera's capture intent, writing to a timestamped file under the public Movies directory.
 * outputUri is created on first use and reused by later startRecord calls, and results come back
 * under request code VIDEO_RESULT to the superclass.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.pelnodor.android.App;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import mabeijianxi.camera.MediaRecorderActivity;
import mabeijianxi.camera.model.MediaRecorderConfig;

public class VideoRecorderActivity extends BaseActivity {
    private static final int VIDEO_RESULT = 240;
    
    public static void startRecorder(Context context) {
        // Times are in milliseconds: recordings run 5 to 60 seconds at 8 to 20 frames per second,
        // sized 480 by 360.
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .doH264Compress(true)
                .smallVideoWidth(480)
                .smallVideoHeight(360)
                .recordTimeMax(60 * 1000)
                .maxFrameRate(20)
                .minFrameRate(8)
                .captureThumbnailsTime(1)
                .recordTimeMin(5 * 1000).build();
        MediaRecorderActivity.goSmallVideoRecorder(context,
                VideoDisplayActivity.class.getName(),
                config);
    }

    /**
     * 存放视频的Uri地址
     */
    private Uri outputUri;


    /**
     * 创建用来存储视频的文件，以时间来命名就不会产生命名冲突
     *
     * @return 创建的视频文件
     */
    public Uri createOutputUri() {
        // Returns null when the VIDEO folder neither exists nor can be created. Names use a
        // timestamp to the second, so two calls within one second produce the same path.
        Uri miedaUri = null;
        if (Environment.getExternalStorageState() != null) {
            File mediaStorageDir = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                    "VIDEO");
            if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
                String fileFullName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + fileFullName + ".mp4");
                if (!mediaFile.getParentFile().exists()) {
                    mediaFile.mkdirs();
                }
                miedaUri = Uri.fromFile(mediaFile);
            }
        }
        return miedaUri;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // ================== video record ===============================

    /**
     * 启动系统相机录像
     */
    public void startRecord() {
        if (outputUri == null)
            outputUri = createOutputUri();
        if (outputUri == null) {
            App.showMessage("存储卡不可用，录制视频失败！");
            // Without a usable output location the screen closes after the message.
            finish();
        } else {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            // Per MediaStore, quality 1 means high, the duration limit is in seconds and the size
            // limit is in bytes: 20971520 is 20 × 1024 × 1024, or 20 MB.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 120);
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 20971520L);
            startActivityForResult(intent, VIDEO_RESULT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

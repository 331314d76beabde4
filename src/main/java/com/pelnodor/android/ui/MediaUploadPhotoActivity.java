/*
 * Upload picker for the spot module that accepts any file and routes it by MIME type. Images go to
 * the inherited photo upload. Audio goes through a duration, auth and upload chain behind a
 * loading indicator. Video is measured with MediaPlayer and posted as a sticky VideoUploadEvent.
 * extractPhotoPath pulls the src value out of the upload result's string form.
 */
package com.pelnodor.android.ui;

import android.media.MediaPlayer;
import android.net.Uri;

import butterknife.OnClick;

import rx.Observable;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.UploadImageModule;
import com.pelnodor.android.event.VideoUploadEvent;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.FileUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MediaUploadPhotoActivity extends UploadPhotoActivity {

    File mediaFile;
    long mediaDuration;
    String mediaPath;

    private void handleMedia(Uri uri, boolean audio) {
        // When FileUtils can't resolve the uri, or the file no longer exists, only a message is
        // shown.
        mediaFile = FileUtils.getFile(this, uri);
        if (mediaFile != null && mediaFile.exists()) {
            if (audio) {
                showLoading();
                Observable.just(uri)
                        .flatMap(new MediaAudioDurationFunc(this))
                        .flatMap(new MediaUploadAuthFunc(this))
                        .flatMap(new MediaUploadFileFunc(this))
                        .compose(new SchedulerTransformer())
                        .subscribe(new MediaUploadSubscriber(this, this));
            } else {
                try {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(this, uri);
                    mediaPlayer.prepare();
                    // MediaPlayer reports the duration in milliseconds. The player is released
                    // right after, before the event is posted.
                    long duration = mediaPlayer.getDuration();
                    mediaPlayer.release();
                    VideoUploadEvent event = new VideoUploadEvent(mediaFile.getAbsolutePath(), null, duration);
                    EventBus.getDefault().postSticky(event);
                } catch (IOException e) {
                    App.showMessage("视频获取失败");
                    e.printStackTrace();
                }
            }
        } else {
            App.showMessage("文件不存在");
        }
    }

    final void finishWithToast() {
        App.showMessage(Integer.valueOf(R.string.media_upload_done));
        finish();
    }

    @Override
    protected String extractPhotoPath(Object object) throws JSONException {
        // The result's string form is parsed by hand. For "{path=img/b.jpg, src=img/c.jpg}", the
        // braces and whitespace are stripped, the rest splits on "," into two entries, and both
        // keys go into the map, so "img/c.jpg" is returned.
        String response = String.valueOf(object);
        // the response looks like {path=..., src=...}; only src is returned
        if (response.startsWith("{") && response.endsWith("}")) {
            String values = response.replaceAll("\\{|\\}|\\s", "");
            String[] value = values.split(",");
            // Exactly two entries are required, in any order. A value containing a comma yields
            // more parts and falls through to the exception.
            if (value != null && value.length == 2) {
                String[] valued = value[0].split("=");
                String[] valuez = value[1].split("=");
                Map<String, String> map = new HashMap<>(value.length);
                map.put(valued[0], valued[1]);
                map.put(valuez[0],valuez[1]);
                if (map.containsKey("path") && map.containsKey("src")) {
                    return map.get("src");
                }
            }
        }
        // Any other shape ends here, including a result without both keys.
        throw new JSONException("response is not json string");
    }

    @Override
    protected String getMimeType() {
        // Any type can be picked; onPhotoReceived sorts out video, audio and image.
        return "*/*";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_media_upload;
    }

    @OnClick(R.id.audio)
    void recordAudio() {
        // finish runs right after the recorder starts, so this picker is not left underneath it.
        ActivityNavigator.start(this, AudioRecorderActivity.class);
        finish();
    }

    @OnClick(R.id.video)
    void recordVideo() {
        VideoRecorderActivity.startRecorder(this);
        finish();
    }

    @Override
    public UploadImageModule getUploadModule() {
        return UploadImageModule.spot;
    }

    @Override
    protected void onPhotoReceived(Uri uri) {
        // String.valueOf turns a null MIME type into "null". That matches no branch and gets the
        // not-supported message.
        String mimeType = String.valueOf(FileUtils.getMimeType(this, uri));
        if (mimeType.startsWith("video")) {
            handleMedia(uri, false);
        } else if (mimeType.startsWith("audio")) {
            handleMedia(uri, true);
        } else if (mimeType.startsWith("image")) {
            super.onPhotoReceived(uri);
        } else {
            App.showMessage(getString(R.string.media_pick_not_supported));
        }
    }
}

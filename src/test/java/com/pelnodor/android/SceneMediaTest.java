package com.pelnodor.android;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelnodor.android.bean.MediaItem;
import com.pelnodor.android.router.UrlRouter;
import com.pelnodor.android.ui.AudioRecorderActivity;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.PhotoDisplayDeleteActivity;
import com.pelnodor.android.ui.ReportActivity;
import com.pelnodor.android.ui.SceneMineActivity;
import com.pelnodor.android.ui.SceneMineEditActivity;
import com.pelnodor.android.ui.SceneMineReportActivity;
import com.pelnodor.android.ui.SeeInfoActivity;
import com.pelnodor.android.ui.TitleBarActivity;
import com.pelnodor.android.ui.VideoDisplayActivity;
import com.pelnodor.android.ui.fragment.dialog.ConfirmDialog;
import com.qiniu.pili.droid.report.stats.ReportBuffer;
import com.qiniu.pili.droid.report.stats.StreamReporter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.pelnodor.android.Backend.click;
import static com.pelnodor.android.Backend.file;
import static com.pelnodor.android.Backend.jpeg;
import static com.pelnodor.android.Backend.next;
import static com.pelnodor.android.Backend.nextController;
import static com.pelnodor.android.Backend.press;
import static com.pelnodor.android.Backend.str;
import static com.pelnodor.android.Backend.tap;
import static com.pelnodor.android.SceneTest.SPOT;
import static com.pelnodor.android.SceneTest.openForm;
import static com.pelnodor.android.SceneTest.openMine;
import static com.pelnodor.android.SceneTest.pick;
import static com.pelnodor.android.SceneTest.players;
import static com.pelnodor.android.SceneTest.result;
import static com.pelnodor.android.SceneTest.spot;
import static com.pelnodor.android.SceneTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attachments of scene reports and the See bulletin: recordings, photos, videos, stream reports. */
@RunWith(RobolectricTestRunner.class)
public class SceneMediaTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void recordVoiceNoteAndAttach() throws Exception {
        Backend.login("13800000001", "123456");
        microphone(32000);
        players();
        SceneMineReportActivity form = openForm();
        GridView grid = (GridView) form.findViewById(R.id.media);
        shadowOf(grid).performItemClick(0);
        Activity sheet = next();
        press(sheet.findViewById(R.id.audio));
        AudioRecorderActivity recorder = (AudioRecorderActivity) next();
        click(recorder, R.id.audio_status_button);
        File wav = recording(recorder, 32044);
        click(recorder, R.id.audio_status_button);
        assertEquals("00:02", text(recorder));
        click(recorder, R.id.audio_status_button);
        click(recorder, R.id.send_button);
        Backend.waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(str(R.string.recordFinish2), ShadowToast.getTextOfLatestToast());
        assertTrue(recorder.isFinishing());
        // a real WAV file: 8000 Hz, mono, 16 bit
        ByteBuffer head = ByteBuffer.wrap(Files.readAllBytes(wav.toPath()), 0, 44).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF|8000|1|16|32000", new String(head.array(), 0, 4) + "|" + head.getInt(24) + "|" + head.getShort(22)
                + "|" + head.getShort(34) + "|" + head.getInt(40));
        JsonObject uploaded = backend.server.data().getAsJsonObject("videoPlatform").getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals(32044, uploaded.get("size").getAsInt());
        MediaItem item = (MediaItem) grid.getAdapter().getItem(0);
        assertEquals(MediaItem.TYPE_AUDIO + "|2000|" + uploaded.get("url").getAsString(), item.type + "|" + item.duration + "|" + item.remoteUrl);
    }

    /** Recording stops by itself after 61 s; a clip under a second is refused and the next tap records again. */
    @Test
    public void recordingLimitAndTooShortClip() throws Exception {
        players();
        microphone(0);
        AudioRecorderActivity recorder = Robolectric.buildActivity(AudioRecorderActivity.class).setup().get();
        click(recorder, R.id.audio_status_button);
        recording(recorder, 44);
        click(recorder, R.id.audio_status_button);
        assertEquals(str(R.string.audio_load_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(str(R.string.format_audio_timer2), text(recorder));
        microphone(32000);
        click(recorder, R.id.audio_status_button);
        recording(recorder, 32044);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        ProgressBar bar = (ProgressBar) recorder.findViewById(R.id.audio_play_duration);
        assertEquals(str(R.string.format_audio_timer) + "|60|60", text(recorder) + "|" + bar.getProgress() + "|" + bar.getMax());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:02", text(recorder));
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.audio_play_button_container).getVisibility());
    }

    @Test
    public void captureOrPickMedia() throws Exception {
        Backend.login("13800000001", "123456");
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        SceneMineReportActivity form = openForm();
        GridView grid = (GridView) form.findViewById(R.id.media);
        shadowOf(grid).performItemClick(0);
        ActivityController<? extends Activity> sheet = nextController();
        press(sheet.get().findViewById(R.id.capture_btn));
        // the camera app writes the photo where the app asked it to
        Intent camera = shadowOf(sheet.get()).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Files.write(media.file(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).toPath(), jpeg(40));
        result(sheet, null);
        Backend.waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(str(R.string.upload_pic_posted), ShadowToast.getTextOfLatestToast());
        String uploaded = backend.server.data().getAsJsonObject("imageUploads").getAsJsonArray("spot").get(0).getAsString();
        assertEquals(uploaded, ((MediaItem) grid.getAdapter().getItem(0)).remoteUrl);
        pick(form, file("notes.txt", "记录".getBytes("UTF-8")));
        Backend.waitFor(() -> str(R.string.media_pick_not_supported).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, grid.getAdapter().getCount());
        // a long press on the add tile offers no delete; on the photo it deletes after a confirmation
        Fragment attachments = form.getSupportFragmentManager().findFragmentById(R.id.container);
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        Backend.idle();
        assertNull(attachments.getChildFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()));
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        Backend.idle();
        ((ConfirmDialog) attachments.getChildFragmentManager().findFragmentByTag(ConfirmDialog.class.getName())).getDialog().findViewById(R.id.confirm_positive).performClick();
        assertEquals(MediaItem.TYPE_NONE + "|1", ((MediaItem) grid.getAdapter().getItem(0)).type + "|" + grid.getAdapter().getCount());
    }

    @Test
    public void recordShortVideoAndPlayIt() throws Exception {
        Backend.login("13800000001", "123456");
        players();
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera.app";
        cameraApp.activityInfo.name = "camera.app.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), cameraApp);
        SceneMineReportActivity form = openForm();
        GridView grid = (GridView) form.findViewById(R.id.media);
        shadowOf(grid).performItemClick(0);
        Activity sheet = next();
        press(sheet.findViewById(R.id.video));
        ActivityController<? extends Activity> videoRecorder = nextController();
        assertEquals(60, shadowOf(videoRecorder.get()).peekNextStartedActivityForResult().intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        result(videoRecorder, new Intent().setData(Uri.fromFile(file("VID_1.mp4", new byte[4000]))));
        TitleBarActivity display = (TitleBarActivity) next();
        shadowOf(Looper.getMainLooper()).idle();
        press(display.getTitleBar().findViewById(R.id.bRightButton));
        MediaItem item = (MediaItem) grid.getAdapter().getItem(0);
        assertEquals(MediaItem.TYPE_VIDEO + "|5000|4000", item.type + "|" + item.duration + "|" + new File(item.localPath).length());
        // a tap on the tile plays it, without the confirm button, until it ends
        shadowOf(grid).performItemClick(0);
        VideoDisplayActivity player = (VideoDisplayActivity) next();
        assertEquals(View.GONE, player.getTitleBar().findViewById(R.id.bRightButton).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("播放完成", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }

    /** The editor's delete leaves the report form below as it is. */
    @Test
    public void viewAndDeletePhotos() throws Exception {
        Backend.login("13800000002", "abc123");
        SceneMineReportActivity form = openForm();
        GridView below = (GridView) form.findViewById(R.id.media);
        pick(form, file("bench.jpg", jpeg(40)));
        Backend.waitFor(() -> below.getAdapter().getCount() == 2);
        press(form.getTitleBar().findViewById(R.id.bRightButton));
        SceneMineActivity mine = (SceneMineActivity) next();
        tap(web(mine.getWindow().getDecorView()), SPOT + "spotModify/spot_id/202");
        SceneMineEditActivity editor = (SceneMineEditActivity) next();
        GridView grid = (GridView) editor.findViewById(R.id.media);
        Backend.waitFor(() -> grid.getAdapter().getCount() == 3);
        shadowOf(grid).performItemClick(0);
        PhotoDisplayDeleteActivity viewer = (PhotoDisplayDeleteActivity) next();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.view_pager);
        press(viewer.getTitleBar().findViewById(R.id.bRightButton));
        Backend.waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(str(R.string.operation_success), ShadowToast.getTextOfLatestToast());
        assertEquals("202_2.jpg|1", ((MediaItem) grid.getAdapter().getItem(0)).remoteUrl + "|" + pager.getAdapter().getCount());
        assertEquals(2, below.getAdapter().getCount());
        assertEquals("bench.jpg", new File(((MediaItem) below.getAdapter().getItem(0)).localPath).getName());
        viewer.onBackPressed();
        press(editor.findViewById(R.id.submit));
        Backend.waitFor(editor::isFinishing);
        assertEquals("[\"202_2.jpg\"]", spot(backend, "202").get("images").toString());
        // the form's own delete removes the photo tapped there; the viewer closes with the last one
        pick(form, file("lake.jpg", jpeg(40)));
        Backend.waitFor(() -> below.getAdapter().getCount() == 3);
        shadowOf(below).performItemClick(1);
        PhotoDisplayDeleteActivity own = (PhotoDisplayDeleteActivity) next();
        assertEquals(1, ((ViewPager) own.findViewById(R.id.view_pager)).getCurrentItem());
        press(own.getTitleBar().findViewById(R.id.bRightButton));
        Backend.waitFor(() -> below.getAdapter().getCount() == 2);
        assertEquals("bench.jpg", new File(((MediaItem) below.getAdapter().getItem(0)).localPath).getName());
        press(own.getTitleBar().findViewById(R.id.bRightButton));
        Backend.waitFor(() -> below.getAdapter().getCount() == 1);
        assertTrue(own.isFinishing());
    }

    @Test
    public void postSeeBulletinWithPhoto() throws Exception {
        Backend.login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new UrlRouter().dispatch(main, "http://www.cityportal.example/zj201701/see");
        SeeInfoActivity see = (SeeInfoActivity) next();
        press(see.getTitleBar().findViewById(R.id.bRightButton));
        ReportActivity report = (ReportActivity) next();
        press(report.getTitleBar().findViewById(R.id.bRightButton));
        assertEquals(str(R.string.report_target_info_invalid), ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.comment_edit)).setText("城北公园的樱花开了");
        // the photo grid fragment's view takes the id of its <fragment> tag
        GridView grid = (GridView) report.findViewById(R.id.comment_fragment);
        shadowOf(grid).performItemClick(0);
        ActivityController<? extends Activity> upload = nextController();
        press(upload.get().findViewById(R.id.pick_btn));
        result(upload, new Intent().setData(Uri.fromFile(file("sakura.jpg", jpeg(40)))));
        Backend.waitFor(() -> grid.getAdapter().getCount() == 2);
        press(report.getTitleBar().findViewById(R.id.bRightButton));
        Backend.waitFor(report::isFinishing);
        assertEquals(str(R.string.report_info_send_success), ShadowToast.getTextOfLatestToast());
        JsonObject bulletin = backend.server.data().getAsJsonArray("seeBulletins").get(0).getAsJsonObject();
        assertEquals("1|城北公园的樱花开了|" + backend.server.data().getAsJsonObject("imageUploads").get("see"),
                bulletin.get("user").getAsString() + "|" + bulletin.get("content").getAsString() + "|" + bulletin.get("photos"));
    }

    /** The README's StreamReporter example: report lines are tab-separated and collected in ReportBuffer, up to 64 KiB. */
    @Test
    public void streamReporterExample() {
        StreamReporter reporter = new StreamReporter();
        reporter.init(RuntimeEnvironment.getApplication());
        reporter.clearBuffer();
        reporter.setUserId("u1");
        reporter.reportAppLaunch();
        reporter.getPlayInfo().setDetails("rtmp://push.example/live/1", null, "WIFI", "push.example", "");
        reporter.reportStreamError(-2, 7, "timeout");
        String[] lines = ReportBuffer.getInstance().getBuffer().split("\n");
        assertEquals(3, lines.length);
        assertTrue(lines[0], lines[0].matches("app_launch\\.v2\t\\d+\tpublish\t.+\tu1"));
        assertTrue(lines[1], lines[1].startsWith("system.v2\t"));
        assertTrue(lines[2], lines[2].matches("stream_error\\.v2\trtmp://push\\.example/live/1\t-\tpush\\.example\t-\tWIFI\t.+\t\\d+\t-2\t7\ttimeout"));
        for (int i = 0; i < 2000; i++) {
            reporter.reportAppPause();
        }
        int full = ReportBuffer.getInstance().getBuffer().length();
        reporter.reportAppResume();
        assertEquals(full, ReportBuffer.getInstance().getBuffer().length());
        assertTrue(full > 64 * 1024 && full < 64 * 1024 + 200);
        reporter.clearBuffer();
    }

    /** A microphone that gives this many bytes of a tone, then nothing more. */
    static void microphone(int total) {
        int[] given = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                int n = Math.min(size, total - given[0]);
                for (int i = 0; i < n; i++) {
                    buffer[offset + i] = (byte) (given[0]++ % 16 * 8);
                }
                if (n == 0) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        return 0;
                    }
                }
                return n;
            }
        });
    }

    /** The recording in the recorder's cache folder, once it holds this many bytes. */
    static File recording(Activity recorder, long length) throws Exception {
        File[] found = new File[1];
        Backend.waitFor(() -> {
            for (File file : recorder.getExternalCacheDir().listFiles()) {
                found[0] = file.length() >= length ? file : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String text(Activity recorder) {
        return ((TextView) recorder.findViewById(R.id.audio_playback_status)).getText().toString();
    }

    /** The device's media store as far as the app uses it: new image rows, their files and types. */
    public static class MediaStoreProvider extends ContentProvider {
        final List<File> files = new ArrayList<>();

        File file(Uri uri) {
            return files.get((int) ContentUris.parseId(uri) - 1);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            files.add(new File(getContext().getCacheDir(), values.getAsString(MediaStore.Images.Media.TITLE)));
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }
}

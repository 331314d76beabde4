package com.pelnodor.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.ui.InformationCommentActivity;
import com.pelnodor.android.ui.LoginActivity;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.SceneActivity;
import com.pelnodor.android.ui.SceneDetailActivity;
import com.pelnodor.android.ui.SceneMineActivity;
import com.pelnodor.android.ui.SceneMineEditActivity;
import com.pelnodor.android.ui.SceneMineReportActivity;
import com.pelnodor.android.ui.TitleBarActivity;
import com.pelnodor.android.ui.fragment.SceneMineFragment;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;
import com.pelnodor.stub.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import static com.pelnodor.android.Backend.click;
import static com.pelnodor.android.Backend.file;
import static com.pelnodor.android.Backend.find;
import static com.pelnodor.android.Backend.jpeg;
import static com.pelnodor.android.Backend.next;
import static com.pelnodor.android.Backend.nextController;
import static com.pelnodor.android.Backend.page;
import static com.pelnodor.android.Backend.press;
import static com.pelnodor.android.Backend.str;
import static com.pelnodor.android.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Citizen scene reports: list, detail, my reports, publish, edit. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {

    static final String SPOT = "http://www.cityportal.example/zj201701/spot/index.php/Api/";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void browseScenesByCategory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(main.findViewById(R.id.scene_btn));
        SceneActivity scenes = (SceneActivity) next();
        WebView web = web(scenes.getWindow().getDecorView());
        Backend.waitFor(() -> page(web).contains("江边步道垃圾堆积") && page(web).contains("中山路口红绿灯故障"));
        tap(web, SPOT + "getCategory/category_id/1");
        Backend.waitFor(() -> page(web).contains("<b>道路交通</b>"));
        assertFalse(page(web).contains("江边步道垃圾堆积"));
        tap(web, SPOT + "spotDetail/spot_id/201");
        Activity detail = next();
        assertTrue(page(web(detail.getWindow().getDecorView())).contains("中山路与解放路路口的红绿灯一直闪黄灯"));
        // a report opened from the list is not the user's to edit
        assertEquals(View.GONE, ((TitleBarActivity) detail).getTitleBar().findViewById(R.id.bRightButton).getVisibility());
    }

    @Test
    public void viewSceneFavShareCommentEdit() throws Exception {
        Backend.login("13800000001", "123456");
        SceneMineActivity mine = openMine();
        WebView list = web(mine.getWindow().getDecorView());
        Backend.waitFor(() -> page(list).contains("中山路口红绿灯故障"));
        tap(list, SPOT + "spotDetail/spot_id/201");
        // recreated after a configuration change (a new theme, say), the screen still knows its report
        SceneDetailActivity detail = (SceneDetailActivity) nextController().recreate().get();
        press(detail.findViewById(R.id.btn_fav));
        Backend.waitFor(() -> str(R.string.fav_add_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.server.data().getAsJsonArray("likes").toString().contains("{\"user\":\"1\",\"module\":\"spot\",\"id\":\"201\"}"));
        press(detail.findViewById(R.id.btn_share));
        Backend.waitFor(() -> backend.server.data().getAsJsonObject("shares").has("spot/201"));
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareDialogFragment));
        press(detail.findViewById(R.id.btn_comment));
        Intent comments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InformationCommentActivity.class.getName(), comments.getComponent().getClassName());
        // opened from my reports, the report can be edited
        press(detail.getTitleBar().findViewById(R.id.bRightButton));
        SceneMineEditActivity editor = (SceneMineEditActivity) next();
        Backend.waitFor(() -> "中山路口红绿灯故障".equals(text(editor, R.id.report_title)));
    }

    @Test
    public void reviewMyReports() throws Exception {
        Backend.login("13800000001", "123456");
        SceneMineActivity mine = openMine();
        WebView list = web(mine.getWindow().getDecorView());
        Backend.waitFor(() -> page(list).contains("中山路口红绿灯故障"));
        assertFalse(page(list).contains("江边步道垃圾堆积"));
        tap(list, SPOT + "spotModify/spot_id/201");
        SceneMineEditActivity editor = (SceneMineEditActivity) next();
        Backend.waitFor(() -> "中山路口红绿灯故障".equals(text(editor, R.id.report_title)));
        // once the user has no report left, the empty tip leads to publishing one
        spot(backend, "201").addProperty("user", "2");
        ((SceneMineFragment) mine.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
        Backend.waitFor(() -> mine.findViewById(R.id.tip_message) != null);
        press(mine.findViewById(R.id.tip_message));
        assertTrue(next() instanceof SceneMineReportActivity);
    }

    @Test
    public void publishWithPhotoAudioVideo() throws Exception {
        Backend.login("13800000001", "123456");
        players();
        SceneMineReportActivity form = openForm();
        Spinner spinner = (Spinner) form.findViewById(R.id.category_spinner);
        Backend.waitFor(() -> spinner.getCount() == 3);
        ((EditText) form.findViewById(R.id.report_title)).setText("路灯不亮");
        spinner.setSelection(2);
        ((EditText) form.findViewById(R.id.report_content)).setText("东门路灯一周没亮了");
        GridView grid = (GridView) form.findViewById(R.id.media);
        pick(form, file("photo.jpg", jpeg(40)));
        Backend.waitFor(() -> grid.getAdapter().getCount() == 2);
        pick(form, file("voice.wav", new byte[3000]));
        Backend.waitFor(() -> grid.getAdapter().getCount() == 3);
        // the audio is on the video platform already, the video goes there on submit
        assertEquals(1, platformFiles().size());
        pick(form, file("clip.mp4", new byte[2000]));
        Backend.waitFor(() -> grid.getAdapter().getCount() == 4);
        press(form.findViewById(R.id.submit));
        Backend.waitFor(form::isFinishing);
        assertEquals(str(R.string.message_report_success), ShadowToast.getTextOfLatestToast());
        JsonObject spot = spot(backend, "203");
        assertEquals("路灯不亮|3|东门路灯一周没亮了|1", spot.get("title").getAsString() + "|" + spot.get("category").getAsString()
                + "|" + spot.get("content").getAsString() + "|" + spot.get("user").getAsString());
        assertEquals(backend.server.data().getAsJsonObject("imageUploads").get("spot"), spot.get("images"));
        String audio = platformFiles().get(0).getAsJsonObject().get("url").getAsString();
        String video = platformFiles().get(1).getAsJsonObject().get("url").getAsString();
        assertTrue(audio.endsWith(".wav") && video.endsWith(".mp4"));
        assertEquals(new JsonParser().parse("[{\"src\":\"" + audio + "\",\"duration\":5000}]"), spot.get("audios"));
        assertEquals(new JsonParser().parse("[{\"src\":\"" + video + "\",\"duration\":5000}]"), spot.get("videos"));
    }

    /** The checks run in order: title, category (reloaded when missing), content, login; then the server's reply. */
    @Test
    public void reportFieldChecksInOrder() throws Exception {
        Backend.login("13800000001", "123456");
        int[] loads = {0};
        JsonArray categories = backend.server.data().getAsJsonArray("spotCategories");
        backend.server.route("spot", "getCategoryList", request -> loads[0]++ == 0
                ? BackendServer.failure("分类加载失败") : BackendServer.html(null, categories));
        SceneMineReportActivity form = openForm();
        Spinner spinner = (Spinner) form.findViewById(R.id.category_spinner);
        Backend.waitFor(() -> "分类加载失败".equals(ShadowToast.getTextOfLatestToast()));
        click(form, R.id.submit);
        assertEquals(str(R.string.scene_submit_error_title), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.report_title)).setText("路灯不亮");
        ShadowToast.reset();
        click(form, R.id.submit);
        Backend.waitFor(() -> spinner.getCount() == 3);
        assertNull(ShadowToast.getTextOfLatestToast());
        click(form, R.id.submit);
        assertEquals(str(R.string.scene_submit_error_content), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.report_content)).setText("东门路灯一周没亮了");
        AccountPrefs.getInstance().clearAccount();
        click(form, R.id.submit);
        assertEquals(str(R.string.re_sign_in), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        Backend.login("13800000001", "123456");
        backend.server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "renewed");
        click(form, R.id.submit);
        Backend.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertNull(spot(backend, "203"));
    }

    /** Editing keeps the stored attachments: lists joined with "#", media as "url,duration"; six cells at most. */
    @Test
    public void editMyReportKeepsItsAttachments() throws Exception {
        JsonObject spot = spot(backend, "202");
        spot.add("videos", new JsonParser().parse("[{\"src\":\"http://v/1.mp4\",\"duration\":7000},{\"src\":\"http://v/2.mp4\",\"duration\":8000}]"));
        spot.add("audios", new JsonParser().parse("[{\"src\":\"http://a/1.wav\",\"duration\":3000},{\"src\":\"http://a/2.wav\",\"duration\":4000}]"));
        String stored = spot.toString();
        Backend.login("13800000002", "abc123");
        SceneMineActivity mine = openMine();
        tap(web(mine.getWindow().getDecorView()), SPOT + "spotModify/spot_id/202");
        SceneMineEditActivity editor = (SceneMineEditActivity) next();
        Backend.waitFor(() -> "江边步道垃圾堆积".equals(text(editor, R.id.report_title)));
        GridView grid = (GridView) editor.findViewById(R.id.media);
        // six attachments fill the six cells: the add tile is no longer shown
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals(2, grid.getAdapter().getItemViewType(5));
        assertEquals(1, ((Spinner) editor.findViewById(R.id.category_spinner)).getSelectedItemPosition());
        ((EditText) editor.findViewById(R.id.report_title)).setText("江边步道垃圾已清理");
        press(editor.findViewById(R.id.submit));
        Backend.waitFor(editor::isFinishing);
        assertEquals(str(R.string.message_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(stored.replace("江边步道垃圾堆积", "江边步道垃圾已清理"), spot.toString());
    }

    // ---- helpers shared with SceneMediaTest ----

    static SceneMineReportActivity openForm() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(main.findViewById(R.id.scene_btn));
        SceneActivity scenes = (SceneActivity) next();
        press(scenes.getTitleBar().findViewById(R.id.bRightButton));
        return (SceneMineReportActivity) next();
    }

    /** My reports: the report form's title-bar button. */
    static SceneMineActivity openMine() throws Exception {
        SceneMineReportActivity form = openForm();
        press(form.getTitleBar().findViewById(R.id.bRightButton));
        return (SceneMineActivity) next();
    }

    /** The grid's add tile, then the sheet's pick button; the system picker hands back the file. */
    static void pick(Activity form, File file) throws Exception {
        GridView grid = (GridView) form.findViewById(R.id.media);
        shadowOf(grid).performItemClick(grid.getAdapter().getCount() - 1);
        ActivityController<? extends Activity> sheet = nextController();
        press(sheet.get().findViewById(R.id.pick_btn));
        result(sheet, new Intent().setData(Uri.fromFile(file)));
    }

    /** The activity the screen started for a result answers OK, while the screen is stopped as under another app. */
    static Intent result(ActivityController<? extends Activity> screen, Intent data) {
        Intent started = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        screen.pause().stop();
        shadowOf(screen.get()).receiveResult(started, Activity.RESULT_OK, data);
        screen.restart().resume();
        return started;
    }

    /** Media players: a WAV file plays as long as its data lasts, anything else 5 s. */
    static void players() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String path = ReflectionHelpers.getField(source, "dataSource");
            byte[] head = new byte[44];
            try (InputStream in = new FileInputStream(path.replaceFirst("^file://", ""))) {
                if (in.read(head) == 44 && new String(head, 0, 4).equals("RIFF")) {
                    ByteBuffer wav = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                    return new ShadowMediaPlayer.MediaInfo((int) (wav.getInt(40) * 1000L / wav.getInt(28)), 0);
                }
            } catch (IOException ignored) {
            }
            return new ShadowMediaPlayer.MediaInfo(5000, 0);
        });
    }

    static WebView web(View view) {
        return find(view, WebView.class);
    }

    static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    static JsonObject spot(Backend backend, String id) {
        for (JsonElement item : backend.server.data().getAsJsonArray("catalog")) {
            if ("spot".equals(item.getAsJsonObject().get("module").getAsString()) && id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    JsonArray platformFiles() {
        return backend.server.data().getAsJsonObject("videoPlatform").getAsJsonArray("files");
    }
}

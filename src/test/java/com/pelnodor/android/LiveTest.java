package com.pelnodor.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pelnodor.android.js.module.impl.AppModule;
import com.pelnodor.android.js.module.impl.HttpModule;
import com.pelnodor.android.js.module.impl.WebActionModule;
import com.pelnodor.android.ui.FakeFullScreenWebVideoActivity;
import com.pelnodor.android.ui.IMUploadPhotoActivity;
import com.pelnodor.android.ui.InformationCommentActivity;
import com.pelnodor.android.ui.LiveActivity;
import com.pelnodor.android.ui.LiveDetailActivity;
import com.pelnodor.android.ui.LoginActivity;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.MessageSenderToolbarDialogActivity;
import com.pelnodor.android.ui.SimpleWebContentActivity;
import com.pelnodor.android.ui.TitleBarActivity;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;
import com.pelnodor.module.butelplayer.VideoPlayerFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static com.pelnodor.android.Backend.page;
import static com.pelnodor.android.Backend.tapAndIdle;
import static com.pelnodor.android.Backend.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live channels, live broadcasts with their chat, and the embedded video player. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    static final String HOME_LIVE = "http://www.cityportal.example/zj201701/live";
    static final String LIVE = HOME_LIVE + "/index.php/Api/";
    static final String STREAM = "http://www.cityportal.example/live/hls/16.m3u8";
    static final String REPLAY = "http://www.cityportal.example/live/vod/18.mp4";

    @Rule
    public Backend backend = new Backend();

    final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void mediaPlayers() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (String url : new String[]{STREAM, REPLAY}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 100));
        }
    }

    @Test
    public void browseChannelsAndUseTheChannelToolbar() throws Exception {
        Backend.login("13800000001", "123456");
        LiveActivity live = (LiveActivity) next(Robolectric.buildActivity(MainActivity.class).setup().get(), HOME_LIVE);
        WebView web = web(live);
        Backend.waitFor(() -> page(web).contains("城市新闻频道") && page(web).contains("江边音乐节直播"));
        assertEquals(View.GONE, live.findViewById(R.id.toolbar_container).getVisibility());

        tapAndIdle(web, LIVE + "getChannel/channel_id/15");
        Backend.waitFor(() -> page(web).contains("节目单") && page(web).contains("上周议事厅回放"));
        assertEquals(View.VISIBLE, live.findViewById(R.id.toolbar_container).getVisibility());
        live.findViewById(R.id.btn_fav).performClick();
        Backend.waitFor(() -> backend.server.data().get("likes").toString().contains("{\"user\":\"1\",\"module\":\"live\",\"id\":\"15\"}"));

        live.findViewById(R.id.btn_comment).performClick();
        Activity comment = next(live);
        assertTrue(comment instanceof InformationCommentActivity);
        ((EditText) comment.findViewById(R.id.comment_edit)).setText("好频道");
        comment.findViewById(R.id.comment_button).performClick();
        Backend.waitFor(comment::isFinishing);
        assertTrue(backend.server.data().get("comments").toString().contains("\"type\":\"channel\",\"refer_id\":\"15\",\"user\":\"1\",\"detail\":\"好频道\""));

        live.findViewById(R.id.btn_share).performClick();
        Backend.waitFor(() -> backend.server.data().getAsJsonObject("shares").has("live/15"));
        assertEquals(1, backend.server.data().getAsJsonObject("shares").get("live/15").getAsInt());
        assertNotNull(live.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getSimpleName()));
    }

    @Test
    public void aChannelLinkOpensThatChannelOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveActivity channel = (LiveActivity) next(main, LIVE + "getChannel/channel_id/15");
        Backend.waitFor(() -> page(web(channel)).contains("节目单"));
        assertEquals(View.VISIBLE, channel.findViewById(R.id.toolbar_container).getVisibility());
        // the next visit from the home page shows the channel list again, not the last channel
        LiveActivity live = (LiveActivity) next(main, HOME_LIVE);
        Backend.waitFor(() -> page(web(live)).contains("<h3>频道</h3>"));
        assertEquals(View.GONE, live.findViewById(R.id.toolbar_container).getVisibility());
    }

    @Test
    public void watchABroadcastAndChatInIt() throws Exception {
        Backend.login("13800000001", "123456");
        LiveActivity live = (LiveActivity) next(Robolectric.buildActivity(MainActivity.class).setup().get(), HOME_LIVE);
        Backend.waitFor(() -> page(web(live)).contains("市民议事厅直播"));
        LiveDetailActivity detail = (LiveDetailActivity) opened(live, LIVE + "getLive/channel_id/16").get();
        WebView web = web(detail);
        Backend.waitFor(() -> page(web).contains("市民与部门负责人面对面"));
        // the page's script hands its chat callback to the bridge; its chat tab link turns the chat bar on
        WebActionModule bridge = (WebActionModule) shadowOf(web).getJavascriptInterface("WebAction");
        bridge.showIMBoard("onIM");
        // a title setting without buttons changes nothing
        bridge.titleConfig("{}");
        tapAndIdle(web, LIVE + "tab#changetab_2");

        detail.findViewById(R.id.btn_comment).performClick();
        ActivityController<? extends Activity> sheet = opened(detail, null);
        assertTrue(sheet.get() instanceof MessageSenderToolbarDialogActivity);
        EditText input = (EditText) sheet.get().findViewById(R.id.toolbar_sender_input);
        input.setText("   ");
        sheet.get().findViewById(R.id.toolbar_sender_send).performClick();
        assertFalse(sheet.get().isFinishing());
        input.setText("你好");
        sheet.get().findViewById(R.id.toolbar_sender_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onIM({\"type\":\"text\",\"content\":\"你好\"})", shadowOf(web).getLastLoadedUrl());
        assertTrue(sheet.get().isFinishing());
        sheet.destroy();
        // what the page's onIM does with it: post it to the chat through the Http bridge
        String token = ((AppModule) shadowOf(web).getJavascriptInterface("App")).token();
        ((HttpModule) shadowOf(web).getJavascriptInterface("Http")).post(LIVE + "sendChat",
                "{\"channel_id\":\"16\",\"type\":\"text\",\"content\":\"你好\",\"userToken\":\"" + token + "\"}", "onSent");
        Backend.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:onSent(") && shadowOf(web).getLastLoadedUrl().contains("张明：你好"));

        // a photo: the chat status is known now, so the bar opens at once
        detail.findViewById(R.id.btn_comment).performClick();
        Activity bar = next(detail);
        bar.findViewById(R.id.toolbar_sender_photo).performClick();
        ActivityController<? extends Activity> picker = opened(bar, null);
        assertTrue(picker.get() instanceof IMUploadPhotoActivity);
        picker.get().findViewById(R.id.pick_btn).performClick();
        Intent pick = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(picker.get().getCacheDir(), "chat.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // the gallery's answer comes while the picker is stopped, before it starts again (as on the Android of its time)
        picker.pause().stop();
        shadowOf(picker.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        picker.restart().resume();
        Backend.waitFor(() -> picker.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastLoadedUrl().matches(
                "javascript:onIM\\(\\{\"type\":\"image\",\"content\":\"http:.*/Public.*/Uploads.*/chat.*/[0-9a-f]+\\.jpg\"}\\)"));
        // text with a percent sign reaches the page as typed
        detail.findViewById(R.id.btn_comment).performClick();
        Activity again = next(detail);
        ((EditText) again.findViewById(R.id.toolbar_sender_input)).setText("涨了5%");
        again.findViewById(R.id.toolbar_sender_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onIM({\"type\":\"text\",\"content\":\"涨了5%\"})", shadowOf(web).getLastLoadedUrl());

        detail.findViewById(R.id.btn_share).performClick();
        Backend.waitFor(() -> backend.server.data().getAsJsonObject("shares").has("butel/16"));
    }

    @Test
    public void theChatBarNeedsTheChatTabALoginAndAnOpenChat() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveDetailActivity detail = (LiveDetailActivity) opened(main, LIVE + "getLive/channel_id/17").get();
        WebView web = web(detail);
        Backend.waitFor(() -> page(web).contains("本场直播未开放互动"));
        detail.findViewById(R.id.btn_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(detail).getNextStartedActivity());

        tapAndIdle(web, LIVE + "tab#changetab_2");
        detail.findViewById(R.id.btn_comment).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        Backend.login("13800000001", "123456");
        detail.findViewById(R.id.btn_comment).performClick();
        Backend.waitFor(() -> "本场直播未开放互动".equals(ShadowToast.getTextOfLatestToast()));
        // the refusal is kept: opening the chat on the server does not open the bar on this page
        for (JsonElement item : backend.server.data().getAsJsonArray("catalog")) {
            if (item.getAsJsonObject().get("id").getAsString().equals("17")) {
                item.getAsJsonObject().addProperty("chat", true);
            }
        }
        ShadowToast.reset();
        detail.findViewById(R.id.btn_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本场直播未开放互动", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        tapAndIdle(web, LIVE + "tab#changetab_1");
        ShadowToast.reset();
        detail.findViewById(R.id.btn_comment).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void playEmbeddedVideos() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveDetailActivity detail = (LiveDetailActivity) opened(main, LIVE + "getLive/channel_id/16").get();
        WebView web = web(detail);
        Backend.waitFor(() -> page(web).contains(STREAM + "#nplayer-h200-t0-live1"));
        // not on Wi-Fi: the page asks first
        tapAndIdle(web, STREAM + "#nplayer-h200-t0-live1");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确定要在非Wifi 环境下观看吗？", ((TextView) ask.findViewById(R.id.confirm_message)).getText().toString());
        ask.findViewById(R.id.confirm_negative).performClick();
        assertTrue(players.isEmpty());
        tapAndIdle(web, STREAM + "#nplayer-h200-t0-live1");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        VideoPlayerFragment player = player(detail);
        assertNotNull(player);
        float density = detail.getResources().getDisplayMetrics().density;
        assertEquals((int) (200 * density + 0.5), detail.findViewById(R.id.titlebar_overlay_frame).getLayoutParams().height);
        assertEquals(DataSource.toDataSource(STREAM), players.get(0).getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertTrue((detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        player.getView().findViewById(R.id.close_btn).performClick();
        assertNull(player(detail));
        assertEquals(0, detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // a replay from the channel page, on Wi-Fi: no question
        wifi(true);
        LiveActivity live = (LiveActivity) next(main, LIVE + "getChannel/channel_id/15");
        Backend.waitFor(() -> page(web(live)).contains("上周议事厅回放"));
        SimpleWebContentActivity replay = (SimpleWebContentActivity) opened(live, LIVE + "getMedia/id/18").get();
        WebView replayWeb = web(replay);
        Backend.waitFor(() -> page(replayWeb).contains(REPLAY + "#fnplayer"));
        tapAndIdle(replayWeb, REPLAY + "#fnplayer");
        assertNotNull(player(replay));
        assertEquals(DataSource.toDataSource(REPLAY), players.get(1).getDataSource());
        tapAndIdle(replayWeb, REPLAY + "#video");
        Activity full = next(replay);
        assertTrue(full instanceof FakeFullScreenWebVideoActivity);
        assertEquals(REPLAY, shadowOf(web(full)).getLastLoadedUrl());
        assertEquals(View.GONE, ((TitleBarActivity) full).getTitleBar().getVisibility());
    }

    @Test
    public void thePlayerRetriesFiveTimesAndFallsBackToSoftwareDecoding() throws Exception {
        wifi(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveDetailActivity detail = (LiveDetailActivity) opened(main, LIVE + "getLive/channel_id/16").get();
        WebView web = web(detail);
        Backend.waitFor(() -> page(web).contains("市民与部门负责人面对面"));
        tapAndIdle(web, STREAM + "#nplayer-h200-t0-live1");
        for (int retry = 1; retry <= 5; retry++) {
            last().invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_TIMED_OUT);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(retry + 1, players.size());
            assertEquals(DataSource.toDataSource(STREAM), last().getDataSource());
        }
        last().invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_TIMED_OUT);
        assertEquals("视频播放异常!", ShadowToast.getTextOfLatestToast());
        assertNull(player(detail));

        // hardware decoding fails: one more try in software, whose failure closes the player
        tapAndIdle(web, STREAM + "#nplayer-h200-t0-live1");
        last().invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(8, players.size());
        last().invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED);
        assertEquals("unknown error !", ShadowToast.getTextOfLatestToast());
        assertNull(player(detail));

        // off Wi-Fi a failed stream is not reopened; the retries run out
        wifi(false);
        tapAndIdle(web, STREAM + "#nplayer-h200-t0-live1");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        last().invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(9, players.size());
        assertNull(player(detail));
    }

    /** Needs android:configChanges="orientation|screenSize" on LiveDetailActivity: the activity turns itself. */
    @Test
    public void zoomTurnsThePlayerFullScreenAndBackLeavesIt() throws Exception {
        wifi(true);
        ActivityController<? extends Activity> screen = opened(Robolectric.buildActivity(MainActivity.class).setup().get(), LIVE + "getLive/channel_id/16");
        LiveDetailActivity detail = (LiveDetailActivity) screen.get();
        WebView web = web(detail);
        Backend.waitFor(() -> page(web).contains("市民与部门负责人面对面"));
        tapAndIdle(web, STREAM + "#nplayer-h200-t0-live1");
        player(detail).getView().findViewById(R.id.toggle_zoom).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        screen.configurationChange(turned(detail, Configuration.ORIENTATION_LANDSCAPE));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, detail.findViewById(R.id.titlebar_overlay_frame).getLayoutParams().height);
        assertEquals(View.GONE, detail.getTitleBar().getVisibility());

        assertTrue(detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        screen.configurationChange(turned(detail, Configuration.ORIENTATION_PORTRAIT));
        assertEquals((int) (200 * detail.getResources().getDisplayMetrics().density + 0.5),
                detail.findViewById(R.id.titlebar_overlay_frame).getLayoutParams().height);
        assertEquals(View.VISIBLE, detail.getTitleBar().getVisibility());
        assertNotNull(player(detail));
    }

    private static Configuration turned(Activity activity, int orientation) {
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = orientation;
        return config;
    }

    private ShadowMediaPlayer last() {
        return players.get(players.size() - 1);
    }

    private static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static VideoPlayerFragment player(Activity activity) {
        return (VideoPlayerFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(VideoPlayerFragment.TAG);
    }

    /** Follows a link on this screen's page and builds the screen it opens. */
    private static Activity next(Activity from, String url) throws Exception {
        return opened(from, url).get();
    }

    private static Activity next(Activity from) throws Exception {
        return opened(from, null).get();
    }

    /** Follows a link on this screen's page (when given) and builds the screen it opens, once the reply has come. */
    private static ActivityController<? extends Activity> opened(Activity from, String url) throws Exception {
        if (url != null) {
            tapAndIdle(web(from), url);
        }
        Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
    }
}

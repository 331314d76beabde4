package com.pelnodor.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnodor.android.bean.Account;
import com.pelnodor.android.event.TagEvent;
import com.pelnodor.android.js.module.Http;
import com.pelnodor.android.router.UrlRouter;
import com.pelnodor.android.ui.InformationCommentActivity;
import com.pelnodor.android.ui.ListenInfoActivity;
import com.pelnodor.android.ui.LoginActivity;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.SeeInfoActivity;
import com.pelnodor.android.ui.SeeInfoDetailActivity;
import com.pelnodor.android.ui.SightInfoActivity;
import com.pelnodor.android.ui.SightInfoDetailActivity;
import com.pelnodor.android.ui.SightSpecialActivity;
import com.pelnodor.android.ui.TitleBarActivity;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;
import com.pelnodor.share.WeiboShareTempActivity;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.pelnodor.android.Backend.link;
import static com.pelnodor.android.Backend.page;
import static com.pelnodor.android.Backend.tap;
import static com.pelnodor.android.Backend.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The See / Listen / Sight channels, articles, comments, favourites, sharing and Sight specials. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    static final String API = "http://www.cityportal.example/zj201701/";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void browseChannelAndReadArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView home = web(main);
        Backend.waitFor(() -> shadowOf(home).getLastLoadDataWithBaseURL() != null);
        Activity list = follow(main, home, link(home, "看见"));
        assertTrue(list instanceof SeeInfoActivity);
        WebView listWeb = web(list);
        Backend.waitFor(() -> page(listWeb).contains("城市道路改造工程开工"));
        // a type link reloads the list with that type
        tap(listWeb, link(listWeb, "民生"));
        Backend.waitFor(() -> !page(listWeb).contains("城市道路改造工程开工"));
        assertTrue(page(listWeb).contains("新建公园下月开放"));

        tap(listWeb, link(listWeb, "新建公园下月开放"));
        ActivityController<? extends Activity> controller = controller(list);
        Activity detail = controller.get();
        assertTrue(detail instanceof SeeInfoDetailActivity);
        WebView detailWeb = web(detail);
        Backend.waitFor(() -> page(detailWeb).contains("城北公园下月一日起免费开放"));
        shadowOf(detailWeb).getWebChromeClient().onReceivedTitle(detailWeb, "新建公园下月开放");
        assertEquals("新建公园下月开放", ((TitleBarActivity) detail).getTitleBar().getTitleView().getText().toString());
        // the end of loading opens nothing (the toolbar's callbacks are not the loading hooks)
        controller.pause().saveInstanceState(new Bundle()).stop();
        assertNull(shadowOf(detail).getNextStartedActivity());

        // the other two channels, from their home links too
        Activity listen = follow(main, home, link(home, "听见"));
        assertTrue(listen instanceof ListenInfoActivity);
        Backend.waitFor(() -> page(web(listen)).contains("交通广播 晚高峰路况"));
        Activity sight = follow(main, home, link(home, "景观"));
        assertTrue(sight instanceof SightInfoActivity);
        Backend.waitFor(() -> page(web(sight)).contains("江边夜景"));
    }

    @Test
    public void commentOnArticleAndReplyToComment() throws Exception {
        Activity detail = openDetail("see/index.php/api/getDetail/id/7");
        WebView detailWeb = web(detail);
        Backend.waitFor(() -> page(detailWeb).contains("暂无评论"));

        // not signed in: the comment goes nowhere and the login screen follows
        int stored = comments().size();
        Activity comment = open(detail, R.id.btn_comment);
        assertTrue(comment instanceof InformationCommentActivity);
        write(comment, "好消息");
        assertEquals(comment.getString(R.string.re_sign_in), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), nextStarted(comment));

        Account account = Backend.login("13800000001", "123456");
        assertEquals(stored, comments().size());
        write(comment, "   ");
        assertEquals(comment.getString(R.string.comment_info_comment_empty), ShadowToast.getTextOfLatestToast());
        write(comment, "好消息");
        Backend.waitFor(comment::isFinishing);
        JsonElement added = comments().get(stored);
        assertEquals("see/7/好消息/" + account.getId(), text(added, "type") + "/" + text(added, "refer_id") + "/"
                + text(added, "detail") + "/" + text(added, "user"));
        // the article reloads with the new comment
        Backend.waitFor(() -> page(detailWeb).contains("好消息"));

        // a reply link on the page opens the comment screen for a reply to that comment
        Activity reply = follow(detail, detailWeb, link(detailWeb, "回复"));
        write(reply, "同感");
        Backend.waitFor(reply::isFinishing);
        assertEquals(text(added, "id"), text(comments().get(stored + 1), "reply_id"));

        // the server refuses a reply to a comment of another article: its message shows, the screen stays
        InformationCommentActivity.startWithReply(detail, "see", "7", "1");
        Activity refused = open(detail);
        write(refused, "错位回复");
        Backend.waitFor(() -> "回复的评论不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
        assertEquals(stored + 2, comments().size());
    }

    @Test
    public void sightCommentIsHandedToThePage() throws Exception {
        Account account = Backend.login("13800000001", "123456");
        Activity detail = openDetail("sight/index.php/api/getDetail/id/3");
        assertTrue(detail instanceof SightInfoDetailActivity);
        WebView detailWeb = web(detail);
        Backend.waitFor(() -> page(detailWeb).contains("江边步道灯光璀璨"));
        int stored = comments().size();
        Activity comment = open(detail, R.id.btn_comment);
        write(comment, "真美");
        assertTrue(comment.isFinishing());
        assertEquals("javascript:addComment('" + account.getToken() + "', '真美', 'sight', '3', '')",
                shadowOf(detailWeb).getLastLoadedUrl());
        assertEquals(stored, comments().size());
        // the page's addComment posts it through the app's Http bridge and hands the reply to its callback
        ((Http) shadowOf(detailWeb).getJavascriptInterface("Http")).post(API + "comment/index.php/api/addComment",
                "{\"type\":\"sight\",\"refer_id\":\"3\",\"detail\":\"真美\",\"userToken\":\"" + account.getToken() + "\"}", "onComment");
        Backend.waitFor(() -> shadowOf(detailWeb).getLastLoadedUrl().startsWith("javascript:onComment({"));
        assertEquals("真美", text(comments().get(stored), "detail"));
    }

    @Test
    public void favouriteAndUnfavourite() throws Exception {
        Account account = Backend.login("13800000001", "123456");
        Activity detail = openDetail("see/index.php/api/getDetail/id/1");
        // the seed user likes see/1 already
        Backend.waitFor(() -> favSelected(detail));
        detail.findViewById(R.id.btn_fav).performClick();
        Backend.waitFor(() -> !favSelected(detail));
        assertEquals(detail.getString(R.string.fav_remove_success), ShadowToast.getTextOfLatestToast());
        assertFalse(liked(account, "see", "1"));
        detail.findViewById(R.id.btn_fav).performClick();
        Backend.waitFor(() -> favSelected(detail));
        assertEquals(detail.getString(R.string.fav_add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(liked(account, "see", "1"));

        // the server refuses (the article is gone): its message shows and the button keeps its state
        for (JsonElement item : backend.server.data().getAsJsonArray("catalog")) {
            if (text(item, "module").equals("see") && text(item, "id").equals("1")) {
                backend.server.data().getAsJsonArray("catalog").remove(item);
                break;
            }
        }
        detail.findViewById(R.id.btn_fav).performClick();
        Backend.waitFor(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favSelected(detail));
    }

    @Test
    public void favouriteWithTheLikeServiceToolbar() throws Exception {
        Account account = Backend.login("13800000002", "abc123");
        JsonObject like = new JsonObject();
        like.addProperty("user", account.getId());
        like.addProperty("module", "spot");
        like.addProperty("id", "201");
        backend.server.data().getAsJsonArray("likes").add(like);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new UrlRouter().dispatch(main, API + "spot/index.php/Api/spotDetail/spot_id/201");
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity scene = open(main);
        // getLike answers 1: the button shows the favourite, so a tap removes it (SceneTest adds one)
        Backend.waitFor(() -> favSelected(scene));
        scene.findViewById(R.id.btn_fav).performClick();
        Backend.waitFor(() -> !favSelected(scene));
        assertEquals(scene.getString(R.string.fav_remove_success), ShadowToast.getTextOfLatestToast());
        assertFalse(liked(account, "spot", "201"));
    }

    @Test
    public void shareCountsAndReachesEachTarget() throws Exception {
        Account account = Backend.login("13800000001", "123456");
        WXAPIFactory.SENT_REQUESTS.clear();
        Tencent.SHARED.clear();
        WeiboShareSDK.SENT_REQUESTS.clear();
        // the link to the article carries the user's token (the page's links get it on the API host)
        Activity list = openList("see", SeeInfoActivity.class);
        WebView listWeb = web(list);
        Backend.waitFor(() -> page(listWeb).contains("新建公园下月开放"));
        Activity detail = follow(list, listWeb, link(listWeb, "新建公园下月开放"));
        Backend.waitFor(() -> page(web(detail)).contains("城北公园"));
        assertTrue(EventBus.getDefault().getStickyEvent(TagEvent.class).tag.endsWith("?userToken=" + account.getToken()));
        shadowOf(web(detail)).getWebChromeClient().onReceivedTitle(web(detail), "新建公园下月开放");

        detail.findViewById(R.id.btn_share).performClick();
        Backend.waitFor(() -> backend.server.data().getAsJsonObject("shares").has("see/7"));
        assertEquals(1, backend.server.data().getAsJsonObject("shares").get("see/7").getAsInt());
        String shared = API + "see/index.php/Share/getDetail/id/7";

        // WeChat is not installed: nothing is sent, the user is told
        shareTo(detail, 0);
        assertEquals(detail.getString(R.string.info_need_lastest_wx), ShadowToast.getTextOfLatestToast());
        install("com.tencent.mm");
        shareTo(detail, 0);
        shareTo(detail, 1);
        SendMessageToWX.Req chat = (SendMessageToWX.Req) WXAPIFactory.SENT_REQUESTS.get(0);
        SendMessageToWX.Req moments = (SendMessageToWX.Req) WXAPIFactory.SENT_REQUESTS.get(1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals(shared, ((WXWebpageObject) chat.message.mediaObject).webpageUrl);
        assertEquals("新建公园下月开放", chat.message.title);

        shareTo(detail, 2);
        shareTo(detail, 3);
        assertEquals(2, Tencent.SHARED.size());
        assertEquals(shared, Tencent.SHARED.get(1).getString("targetUrl"));
        assertEquals(detail.getString(R.string.app_name), Tencent.SHARED.get(1).getString("summary"));

        // Weibo goes through its own screen, which sends once a stored sign-in is valid
        shareTo(detail, 4);
        Intent weibo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeiboShareTempActivity.class.getName(), weibo.getComponent().getClassName());
        install("com.sina.weibo");
        RuntimeEnvironment.getApplication().getSharedPreferences("com_weibo_sdk_android", 0).edit()
                .putString("uid", "1").putString("access_token", "t").putLong("expires_in", System.currentTimeMillis() + 60000).commit();
        Robolectric.buildActivity(WeiboShareTempActivity.class, weibo).setup();
        assertEquals(1, WeiboShareSDK.SENT_REQUESTS.size());
        assertTrue(WeiboShareSDK.SENT_REQUESTS.get(0).c.a.g.contains(shared));

        // a relative link (as the page's script hands one) gets the API host and loses the token
        ShareDialogFragment.share((FragmentActivity) detail, "t", "m", "listen/index.php/api/getDetail/id/2?userToken=x");
        shareTo(detail, 2);
        assertEquals(API + "listen/index.php/Share/getDetail/id/2", Tencent.SHARED.get(2).getString("targetUrl"));
        assertEquals("m", Tencent.SHARED.get(2).getString("summary"));
    }

    @Test
    public void sightSpecialFromChannelAndArticle() throws Exception {
        Activity list = openList("sight", SightInfoActivity.class);
        WebView listWeb = web(list);
        Backend.waitFor(() -> page(listWeb).contains("城市夜色专题"));
        Activity special = follow(list, listWeb, link(listWeb, "城市夜色专题"));
        assertTrue(special instanceof SightSpecialActivity);
        WebView specialWeb = web(special);
        Backend.waitFor(() -> page(specialWeb).contains("古城墙日落"));
        shadowOf(specialWeb).getWebChromeClient().onReceivedTitle(specialWeb, "城市夜色专题");
        assertEquals("城市夜色专题", ((TitleBarActivity) special).getTitleBar().getTitleView().getText().toString());

        // the title bar's share button shares the special's page
        Tencent.SHARED.clear();
        rightButton(((TitleBarActivity) special).getTitleBar()).performClick();
        shareTo(special, 2);
        assertEquals(API + "sight/index.php/Share/special/id/10", Tencent.SHARED.get(0).getString("targetUrl"));
        assertEquals("城市夜色专题", Tencent.SHARED.get(0).getString("title"));

        // an article of the special opens, and its special link leads back
        Activity article = follow(special, specialWeb, link(specialWeb, "古城墙日落"));
        assertTrue(article instanceof SightInfoDetailActivity);
        WebView articleWeb = web(article);
        Backend.waitFor(() -> page(articleWeb).contains("夕阳下的古城墙"));
        assertTrue(follow(article, articleWeb, link(articleWeb, "城市夜色专题")) instanceof SightSpecialActivity);
    }

    // ---- helpers ----

    private static Activity openList(String module, Class<?> expected) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new UrlRouter().dispatch(main, API + module);
        Activity list = open(main);
        assertEquals(expected, list.getClass());
        return list;
    }

    private static Activity openDetail(String path) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new UrlRouter().dispatch(main, API + path);
        return open(main);
    }

    /** Builds the activity the given one started last. */
    private static Activity open(Activity from) throws Exception {
        return controller(from).get();
    }

    private static ActivityController<? extends Activity> controller(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup();
    }

    private static Activity open(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        return open(from);
    }

    /** A tap on a page link, as the WebView hands it to the app, then the screen it opened. */
    private static Activity follow(Activity from, WebView web, String url) throws Exception {
        tap(web, url);
        Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(from);
    }

    private static String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void write(Activity comment, String text) {
        ((EditText) comment.findViewById(R.id.comment_edit)).setText(text);
        comment.findViewById(R.id.comment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void shareTo(Activity host, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialogFragment dialog = (ShareDialogFragment) ((FragmentActivity) host).getSupportFragmentManager()
                .findFragmentByTag("ShareDialogFragment");
        GridView grid = (GridView) dialog.getDialog().findViewById(R.id.share_grid);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static boolean favSelected(Activity host) {
        return ((ViewGroup) host.findViewById(R.id.btn_fav)).getChildAt(0).isSelected();
    }

    /** The title bar's right-hand image button (the one without an id of its own). */
    private static View rightButton(ViewGroup bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            View found = child instanceof ViewGroup ? rightButton((ViewGroup) child) : null;
            if (found != null || (child instanceof ImageButton && child.getId() == View.NO_ID)) {
                return found != null ? found : child;
            }
        }
        return null;
    }

    private boolean liked(Account account, String module, String id) {
        for (JsonElement like : backend.server.data().getAsJsonArray("likes")) {
            if (text(like, "user").equals(account.getId()) && text(like, "module").equals(module) && text(like, "id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    private com.google.gson.JsonArray comments() {
        return backend.server.data().getAsJsonArray("comments");
    }

    private static String text(JsonElement element, String key) {
        return element.getAsJsonObject().get(key).getAsString();
    }
}

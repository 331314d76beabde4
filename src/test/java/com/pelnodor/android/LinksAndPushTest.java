package com.pelnodor.android;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.AsyncQueryHandler;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnodor.android.bean.SplashAction;
import com.pelnodor.android.event.TagEvent;
import com.pelnodor.android.event.TipEvent;
import com.pelnodor.android.js.module.App;
import com.pelnodor.android.js.module.DataStorage;
import com.pelnodor.android.js.module.Http;
import com.pelnodor.android.js.module.WebAction;
import com.pelnodor.android.router.UrlRouter;
import com.pelnodor.android.service.ActionRouter;
import com.pelnodor.android.ui.FavoriteActivity;
import com.pelnodor.android.ui.FriendsActivity;
import com.pelnodor.android.ui.HouseDetailActivity;
import com.pelnodor.android.ui.LoginActivity;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.SearchActivity;
import com.pelnodor.android.ui.SearchResultActivity;
import com.pelnodor.android.ui.SeeInfoActivity;
import com.pelnodor.android.ui.SeeInfoDetailActivity;
import com.pelnodor.android.ui.SimpleWebContentActivity;
import com.pelnodor.android.ui.SimpleWebUrlActivity;
import com.pelnodor.android.ui.SplashActivity;
import com.pelnodor.android.ui.TestActivity;
import com.pelnodor.android.ui.TravelLineDetailActivity;
import com.pelnodor.android.ui.UserCenterActivity;
import com.pelnodor.android.ui.YaoActivity;

import cn.jpush.android.api.JPushInterface;
import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelnodor.android.AccountTest.follow;
import static com.pelnodor.android.AccountTest.link;
import static com.pelnodor.android.AccountTest.memberCentre;
import static com.pelnodor.android.AccountTest.next;
import static com.pelnodor.android.AccountTest.nextIntent;
import static com.pelnodor.android.Backend.idle;
import static com.pelnodor.android.Backend.page;
import static com.pelnodor.android.Backend.press;
import static com.pelnodor.android.Backend.tapAndIdle;
import static com.pelnodor.android.Backend.web;
import static org.robolectric.Shadows.shadowOf;

/** Splash action, search and its history, favourites, friends, push, reminders, links, JS bridge, test menu. */
@RunWith(RobolectricTestRunner.class)
public class LinksAndPushTest {

    static final String API = "http://www.cityportal.example/zj201701/";
    static final String SEE_1 = API + "see/index.php/api/getDetail/id/1";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void tapTheSplashToOpenItsTarget() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        started();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.splash_img).performClick();
        Backend.waitFor(splash::isFinishing);
        // the main screen below, the see article the server names on top
        assertEquals(Arrays.asList(SeeInfoDetailActivity.class.getName(), MainActivity.class.getName()), started());
    }

    @Test
    public void searchAndOpenAResult() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(main.findViewById(R.id.search));
        SearchActivity search = (SearchActivity) next(SearchActivity.class);
        submit(search, "公园");
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity result = next(SearchResultActivity.class);
        WebView web = web(result);
        Backend.waitFor(() -> page(web).contains("新建公园下月开放"));
        tapAndIdle(web, link(web, "新建公园下月开放"));
        Intent detail = nextIntent(SeeInfoDetailActivity.class);
        assertEquals("7", detail.getExtras().getString("id"));
    }

    @Test
    public void searchHistoryOrderReuseDeleteAndUsers() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView list = (ListView) search.findViewById(android.R.id.list);
        submit(search, "公园");
        submit(search, "夜景");
        submit(search, "公园");
        Backend.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("公园", "夜景"), rows(list));
        started();
        // a past search runs again from its row, and comes first
        shadowOf(list).performItemClick(1);
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SearchResultActivity.class.getName(), started().get(0));
        Backend.waitFor(() -> "夜景".equals(list.getAdapter().getItem(0)));
        View row = list.getAdapter().getView(1, null, list);
        press(row.findViewById(R.id.btn_delete_history));
        Backend.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("夜景"), rows(list));
        // a logged-in user keeps a history of his own
        Backend.login("13800000001", "123456");
        SearchActivity mine = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView myList = (ListView) mine.findViewById(android.R.id.list);
        idle();
        Backend.waitFor(() -> myList.getAdapter().getCount() == 0);
        submit(mine, "江边");
        Backend.waitFor(() -> myList.getAdapter().getCount() == 1);
        assertEquals("[\"夜景\"]", RuntimeEnvironment.getApplication().getSharedPreferences("search_history", 0).getString("history_guest", ""));
    }

    @Test
    public void openAFavourite() throws Exception {
        UserCenterActivity centre = memberCentre();
        Activity favourites = follow(centre, "我的收藏", FavoriteActivity.class);
        WebView web = web(favourites);
        Backend.waitFor(() -> page(web).contains("城市一日游线路"));
        tapAndIdle(web, link(web, "城市道路改造工程开工"));
        nextIntent(SeeInfoDetailActivity.class);
        tapAndIdle(web, link(web, "城市一日游线路"));
        nextIntent(TravelLineDetailActivity.class);
    }

    @Test
    @Config(shadows = QueuedQueries.class)
    public void findAndImportFriendsFromContacts() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        UserCenterActivity centre = memberCentre();
        FriendsActivity friends = (FriendsActivity) follow(centre, "我的好友", FriendsActivity.class);
        WebView web = web(friends);
        Backend.waitFor(() -> page(web).contains("王五"));
        // numbers keep their last 11 digits; shorter ones are left out
        assertTrue(page(web).contains("李华 13800000002 已注册"));
        assertTrue(page(web).contains("王五 13900001111 未注册"));
        assertFalse(page(web).contains("短号"));
        press(friends.getTitleBar().findViewById(R.id.bRightButton));
        Backend.waitFor(() -> page(web).contains("已导入 2 位联系人"));
        JsonArray stored = user1().getAsJsonArray("contacts");
        assertEquals("13900001111", stored.get(1).getAsJsonObject().get("phone").getAsString());
    }

    @Test
    public void pushShowsABannerOrANotificationAndOpensIt() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started();
        Context app = RuntimeEnvironment.getApplication();
        JPushInterface.deliverMessage(app, "道路施工", "中山路", "{\"category\":\"see\",\"url\":\"" + SEE_1 + "\",\"categoryId\":\"1\"}");
        idle();
        PopupWindow banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(banner.isShowing());
        assertEquals("道路施工", ((TextView) banner.getContentView().findViewById(R.id.text)).getText().toString());
        banner.getContentView().performClick();
        idle();
        assertEquals(Arrays.asList(SeeInfoDetailActivity.class.getName(), MainActivity.class.getName()), started());
        assertFalse(banner.isShowing());

        // with no screen in front, each message becomes a notification that opens its own target
        main.pause();
        JPushInterface.deliverMessage(app, "第一条", "a", "{\"category\":\"see\",\"url\":\"" + SEE_1 + "\"}");
        JPushInterface.deliverMessage(app, "第二条", "b", "{\"category\":\"outerlink\",\"url\":\"http://example.org/b\"}");
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        boolean secondFirst = shown.get(0).extras.getString(Notification.EXTRA_TITLE).equals("第二条");
        shown.get(secondFirst ? 0 : 1).contentIntent.send();
        idle();
        List<Intent> opened = startedIntents();
        assertEquals(Uri.parse("http://example.org/b"), opened.get(0).getData());
        assertEquals(MainActivity.class.getName(), opened.get(1).getComponent().getClassName());
        shown.get(secondFirst ? 1 : 0).contentIntent.send();
        idle();
        assertEquals(SeeInfoDetailActivity.class.getName(), started().get(0));
        // an outer link without its scheme opens over http
        ActionRouter.routeSplashAction(app, new SplashAction("example.org/c", "outerlink", null), null);
        assertEquals(Uri.parse("http://example.org/c"), startedIntents().get(0).getData());
    }

    @Test
    public void timedReminderFromAWebPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        App bridge = (App) shadowOf(web(main)).getJavascriptInterface(App.NAMESPACE);
        Context app = RuntimeEnvironment.getApplication();
        String mall = API + "mall/index.php/Api/goods/id/3";
        // a time in the future waits for the alarm
        bridge.showNotify("{\"title\":\"秒杀开始\",\"desc\":\"10点\",\"url\":\"" + mall + "\",\"timing\":" + (System.currentTimeMillis() + 3600000) + "}");
        ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertNotNull(alarms.peekNextScheduledAlarm());
        // a second reminder keeps the first
        bridge.showNotify("{\"title\":\"抢券开始\",\"desc\":\"12点\",\"url\":\"" + mall + "\",\"timing\":" + (System.currentTimeMillis() + 7200000) + "}");
        assertEquals(2, alarms.getScheduledAlarms().size());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
        // a time already past shows at once
        bridge.showNotify("{\"title\":\"秒杀开始\",\"desc\":\"10点\",\"url\":\"" + mall + "\",\"timing\":1000}");
        idle();
        assertEquals(1, shadowOf(manager).size());
        started();
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        idle();
        List<Intent> opened = startedIntents();
        assertEquals(SimpleWebUrlActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals(mall, EventBus.getDefault().getStickyEvent(TagEvent.class).tag);
    }

    @Test
    public void linkFormsInWebPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = web(main);
        Backend.waitFor(() -> page(web).length() > 0);
        started();
        tapAndIdle(web, link(web, "看见"));
        assertEquals(SeeInfoActivity.class.getName(), started().get(0));
        tapAndIdle(web, SEE_1);
        nextIntent(SeeInfoDetailActivity.class);
        tapAndIdle(web, "http://example.org/news#webView");
        assertEquals(SimpleWebUrlActivity.class.getName(), started().get(0));
        tapAndIdle(web, API + "houseCard/index.php/api/getdetail/id/6#house#running");
        assertEquals(HouseDetailActivity.class.getName(), started().get(0));
        tapAndIdle(web, API + "y1y/index.php/Api/index?activity_id=12");
        assertEquals(YaoActivity.class.getName(), started().get(0));
        assertEquals("12", EventBus.getDefault().getStickyEvent(TipEvent.class).tip);
        assertFalse(new UrlRouter().dispatch(main, "http://example.org/other/page"));
        // an inner link that needs the user asks a logged-out user to log in first
        tapAndIdle(web, API + "act/index.php?userToken=x#innerLink");
        idle();
        assertEquals(main.getString(R.string.login_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(started().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), started().get(0));
        // logged in, the link gets the user's token on the app's own server, and no other host gets it
        String token = Backend.login("13800000001", "123456").getToken();
        tapAndIdle(web, API + "act/index.php?userToken=x#innerLink");
        assertEquals(API + "act/index.php?userToken=" + token + "#innerLink", EventBus.getDefault().getStickyEvent(TagEvent.class).tag);
        tapAndIdle(web, "http://www.example.org/act?userToken=x#innerLink");
        assertEquals("http://www.example.org/act?userToken=x#innerLink", EventBus.getDefault().getStickyEvent(TagEvent.class).tag);
    }

    @Test
    public void webPagesCallNativeFeatures() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = web(main);
        App app = (App) shadowOf(web).getJavascriptInterface(App.NAMESPACE);
        DataStorage storage = (DataStorage) shadowOf(web).getJavascriptInterface(DataStorage.NAMESPACE);
        Http http = (Http) shadowOf(web).getJavascriptInterface(Http.NAMESPACE);
        WebAction action = (WebAction) shadowOf(web).getJavascriptInterface(WebAction.NAMESPACE);
        assertEquals("{}", storage.get("account"));
        assertNull(app.token());
        // login() without an account sends the user to the login screen
        assertNull(app.login());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), started().get(0));
        Backend.login("13800000001", "123456");
        assertEquals("5f1c2a7e9b3d4c60a8e2f47b1d9c0e31", app.token());
        assertTrue(storage.get("account").contains("\"realName\":\"张明\""));
        storage.save("city", "镇江");
        assertEquals("镇江", storage.get("city"));
        // Http answers the page through its callback
        http.post(API + "index.php/Sys/Ilogin", "{\"account\":\"13800000002\",\"password\":\"abc123\"}", "onLogin");
        Backend.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:onLogin("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("a93e0d5c7f2b4e18b6c1d0f8e7a25c44"));
        http.get(API + "index.php/api/getIndex", "onIndex");
        Backend.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:onIndex({"));
        // uploadFile posts the file as a part named after it
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        http.uploadFile(API + "member/index.php/Api/updateAvator?userToken="
                + app.token(), "{\"X-From\":\"page\"}", pic.getPath(), "onUpload");
        Backend.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:onUpload({"));
        assertTrue(user1().get("avatar").getAsString().startsWith("/Public/Uploads/avatar/1_"));
        started();
        action.open(API + "welfare/list", "new");
        assertEquals(SimpleWebUrlActivity.class.getName(), started().get(0));
        action.showDetail("<p>详情</p>", "self");
        idle();
        assertEquals("<p>详情</p>", page(web));
        action.showDetail("<p>新页</p>");
        assertEquals(SimpleWebContentActivity.class.getName(), started().get(0));
        action.showToast("你好");
        idle();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        action.close();
        assertTrue(main.isFinishing());
    }

    @Test
    public void testMenuOpensEachScreen() throws Exception {
        // started from outside the app by its name (am start -n), as the README says
        ComponentName name = new ComponentName("com.pelnodor.android", "com.pelnodor.android.ui.TestActivity");
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, 0).exported);
        TestActivity menu = Robolectric.buildActivity(TestActivity.class, new Intent().setComponent(name)).setup().get();
        assertEquals("LoginActivity", ((TextView) menu.getListView().getAdapter().getView(1, null, menu.getListView())
                .findViewById(android.R.id.text2)).getText().toString());
        shadowOf(menu.getListView()).performItemClick(1);
        assertEquals(LoginActivity.class.getName(), started().get(0));
        shadowOf(menu.getListView()).performItemClick(11);
        assertEquals(UserCenterActivity.class.getName(), started().get(0));
    }

    /** The phone's address book: two numbers in full form, one too short. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, "李华", "+86 138 0000 0002", "l", 1, 0, "a"});
            cursor.addRow(new Object[]{2, "短号", "12345", "d", 2, 0, "b"});
            cursor.addRow(new Object[]{3, "王五", "139 0000 1111", "w", 3, 0, "c"});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * AsyncQueryHandler as on a device: the answer comes back later through the main thread's queue (Robolectric's
     * own shadow answers inside startQuery, before the screen that asked has its fragments).
     */
    @Implements(AsyncQueryHandler.class)
    public static class QueuedQueries {
        @RealObject
        AsyncQueryHandler handler;

        @Implementation
        protected void startQuery(int token, Object cookie, Uri uri, String[] projection, String selection, String[] args, String orderBy) {
            Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, projection, selection, args, orderBy);
            new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(handler, "onQueryComplete",
                    ClassParameter.from(int.class, token), ClassParameter.from(Object.class, cookie), ClassParameter.from(Cursor.class, cursor)));
        }
    }

    // ---- helpers (more in AccountTest) ----

    private JsonObject user1() {
        return backend.server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static void submit(SearchActivity search, String keyword) {
        EditText input = (EditText) ((ViewGroup) search.findViewById(R.id.title_bar)).getChildAt(0);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return rows;
    }

    /** The activities started since the last call, newest first (takes them). */
    private static List<Intent> startedIntents() {
        idle();
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        return started;
    }

    private static List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent intent : startedIntents()) {
            names.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return names;
    }
}

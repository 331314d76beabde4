package com.pelnodor.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelnodor.android.bean.Account;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.router.UrlRouter;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.stub.BackendServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the stand-in backend (stubs/server) on a free loopback port and sends the app's hosts to it. */
public class Backend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Exception {
        server = new BackendServer(0, "stubs/server/seed.json").start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @Override
    protected void after() {
        server.stop();
        // replies still on their way end now: let them land within this test, not in the next one's start
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Logs a stored user in through the app's own API calls (login, then the account), as LoginActivity does. */
    public static Account login(String phone, String password) {
        PelnodorApi api = ServiceFactory.createService(PelnodorApi.class);
        String token = api.login(ApiUrls.getCommonParams(), phone, password).toBlocking().first().token;
        Account account = api.getAccountInfo(ApiUrls.getCommonParams(), token).toBlocking().first().data;
        AccountPrefs.getInstance().saveAccount(account);
        return account;
    }

    /** Lets the main looper run until the condition holds, while the app's requests go to the server. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
        }
        fail("timed out waiting for the app");
    }

    // ---- helpers the test classes share ----

    /** Runs what was posted to the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs, as between two taps of a user (ButterKnife drops a second tap in the same pass). */
    public static void press(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Builds the next activity the app starts (some start only when a reply has come). */
    public static Activity next() throws Exception {
        return nextController().get();
    }

    public static ActivityController<? extends Activity> nextController() throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                .setup();
    }

    /** Builds the main screen, takes the home page's link with that title and hands it to the app's router. */
    public static void routeFromHome(String title) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView home = (WebView) main.findViewById(R.id.webView);
        waitFor(() -> !page(home).isEmpty());
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + title + "</a>").matcher(page(home));
        assertTrue(link.find());
        new UrlRouter().dispatch(main, link.group(1));
    }

    /** The screen's web view (R.id.webView). */
    public static WebView web(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView);
    }

    /** The first view of that type under the view (itself included), depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page last handed to the web view (loadDataWithBaseURL), or "" before one. */
    public static String page(WebView web) {
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** A link tapped in the page, as the web view hands it to the app (its WebViewClient decides). */
    public static void tap(WebView web, String url) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /** A link tapped in the page, then the main looper runs what the app posted. */
    public static void tapAndIdle(WebView web, String url) {
        tap(web, url);
        idle();
    }

    /** The href of the page's link with that text. */
    public static String link(WebView web, String text) {
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text)).matcher(page(web));
        assertTrue("no link " + text, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    public static File file(String name, byte[] content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    public static byte[] jpeg(int width) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}

package com.pelnodor.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.ui.TravelActivity;
import com.pelnodor.android.ui.TravelLineDetailActivity;
import com.pelnodor.android.ui.TravelNoteCommentActivity;
import com.pelnodor.android.ui.TravelNoteDetailActivity;
import com.pelnodor.android.ui.TravelSiteDetailActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.pelnodor.android.Backend.next;
import static com.pelnodor.android.Backend.page;
import static com.pelnodor.android.Backend.routeFromHome;
import static com.pelnodor.android.Backend.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Travel lines, notes and sites: browse, view, call, book, comment. */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void browseLinesAndNotes() throws Exception {
        TravelActivity travel = (TravelActivity) fromHome("旅游");
        Backend.waitFor(() -> pages(travel).contains("城市一日游线路"));
        // a category link reloads the line tab with that category
        tapAndIdle(webWith(travel, "城市一日游线路"), link(webWith(travel, "城市一日游线路"), "两日游"));
        Backend.waitFor(() -> pages(travel).contains("江岛古城两日游"));
        ((ViewPager) travel.findViewById(R.id.view_pager)).setCurrentItem(1);
        Backend.waitFor(() -> pages(travel).contains("江心岛一日游记"));
    }

    @Test
    public void lineDetailCallsTheAgency() throws Exception {
        TravelLineDetailActivity line = openLine();
        click(line.findViewById(R.id.btn_call));
        Intent dial = shadowOf(line).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0511-88886666", dial.getDataString());
    }

    @Test
    public void bookLineWithTheAccountsDetails() throws Exception {
        Backend.login("13800000002", "abc123");
        TravelLineDetailActivity line = openLine();
        click(line.findViewById(R.id.btn_book));
        Dialog form = ((DialogFragment) line.getSupportFragmentManager().findFragmentByTag("TravelBookDialog")).getDialog();
        EditText name = (EditText) form.findViewById(R.id.travel_name), mail = (EditText) form.findViewById(R.id.mail);
        assertEquals("李华", name.getText().toString());
        assertEquals("13800000002", ((EditText) form.findViewById(R.id.phone)).getText().toString());
        // this account has no email: the form asks for it and sends nothing
        click(form.findViewById(R.id.save));
        assertEquals(mail.getHint(), ShadowToast.getTextOfLatestToast());
        mail.setText("lihua@cityportal.example");
        click(form.findViewById(R.id.save));
        Backend.waitFor(() -> !form.isShowing());
        assertEquals(line.getString(R.string.travel_dialog_book_submit_success), ShadowToast.getTextOfLatestToast());
        JsonObject booking = backend.server.data().getAsJsonArray("travelBookings").get(0).getAsJsonObject();
        assertEquals("2", booking.get("user").getAsString());
        assertEquals("5", booking.get("lineid").getAsString());
        assertEquals("lihua@cityportal.example", booking.get("email").getAsString());
        assertEquals("lihua@cityportal.example", AccountPrefs.getInstance().getAccount().getEmail());
        // a second booking of the same line: the server's refusal shows and the form stays open
        click(line.findViewById(R.id.btn_book));
        Dialog again = ((DialogFragment) line.getSupportFragmentManager().findFragmentByTag("TravelBookDialog")).getDialog();
        assertEquals("lihua@cityportal.example", ((EditText) again.findViewById(R.id.mail)).getText().toString());
        click(again.findViewById(R.id.save));
        Backend.waitFor(() -> "您已预订过该线路".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isShowing());
        assertEquals(1, backend.server.data().getAsJsonArray("travelBookings").size());
    }

    @Test
    public void commentOnANote() throws Exception {
        Backend.login("13800000001", "123456");
        Activity note = openNote();
        click(note.findViewById(R.id.btn_comment));
        Activity comment = next();
        assertTrue(comment instanceof TravelNoteCommentActivity);
        // an empty comment is refused before any request
        click(comment.findViewById(R.id.comment_button));
        assertEquals(comment.getString(R.string.comment_info_comment_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.comment_edit)).setText("渡船很方便");
        click(comment.findViewById(R.id.comment_button));
        Backend.waitFor(comment::isFinishing);
        JsonObject stored = backend.server.data().getAsJsonArray("comments").get(backend.server.data().getAsJsonArray("comments").size() - 1).getAsJsonObject();
        assertEquals("note/14/1/渡船很方便", stored.get("type").getAsString() + "/" + stored.get("refer_id").getAsString() + "/"
                + stored.get("user").getAsString() + "/" + stored.get("detail").getAsString());
    }

    @Test
    public void noteLinksOpenTheLineAndTheSite() throws Exception {
        Activity note = openNote();
        tapAndIdle(web(note), link(web(note), "城市一日游线路"));
        assertTrue(next() instanceof TravelLineDetailActivity);
        tapAndIdle(web(note), link(web(note), "江心岛</a>"));
        Activity site = next();
        assertTrue(site instanceof TravelSiteDetailActivity);
        Backend.waitFor(() -> page(web(site)).contains("江中小岛，四面环水") && page(web(site)).contains("城市一日游线路"));
        assertEquals(View.GONE, site.findViewById(R.id.bottom_bar).getVisibility());
    }

    static Activity openNote() throws Exception {
        Activity travel = fromHome("旅游");
        ((ViewPager) travel.findViewById(R.id.view_pager)).setCurrentItem(1);
        Backend.waitFor(() -> pages(travel).contains("江心岛一日游记"));
        tapAndIdle(webWith(travel, "江心岛一日游记"), link(webWith(travel, "江心岛一日游记"), "江心岛一日游记"));
        Activity note = next();
        assertTrue(note instanceof TravelNoteDetailActivity);
        Backend.waitFor(() -> page(web(note)).contains("坐渡船上岛"));
        return note;
    }

    static TravelLineDetailActivity openLine() throws Exception {
        Activity travel = fromHome("旅游");
        Backend.waitFor(() -> pages(travel).contains("城市一日游线路"));
        tapAndIdle(webWith(travel, "城市一日游线路"), link(webWith(travel, "城市一日游线路"), "城市一日游线路"));
        TravelLineDetailActivity line = (TravelLineDetailActivity) next();
        Backend.waitFor(() -> page(web(line)).contains("上午游江心岛"));
        return line;
    }

    // ---- helpers shared by this area's tests ----

    /** Builds the main screen, takes the home page's link with that title and opens it through the app's router. */
    static Activity fromHome(String title) throws Exception {
        routeFromHome(title);
        return next();
    }

    /**
     * Taps a view. ButterKnife's debounce is a static flag that a posted runnable opens again; a test that ends right
     * after a tap leaves it shut for the next test (the looper is reset), so it is opened first and idled after.
     */
    static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first link of the page whose text holds the words. */
    static String link(WebView web, String words) {
        Matcher link = Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>[^<]*" + words).matcher(page(web));
        assertTrue(words, link.find());
        return link.group(1).replace("&amp;", "&");
    }

    /** The pages all web views of the screen show. */
    static String pages(Activity activity) {
        String all = "";
        for (WebView web : webViews(activity)) {
            all += page(web);
        }
        return all;
    }

    /** The web view of the screen whose page holds the words. */
    static WebView webWith(Activity activity, String words) {
        for (WebView web : webViews(activity)) {
            if (page(web).contains(words)) {
                return web;
            }
        }
        throw new AssertionError(words);
    }

    static WebView web(Activity activity) {
        List<WebView> all = webViews(activity);
        assertEquals(1, all.size());
        return all.get(0);
    }

    static List<WebView> webViews(Activity activity) {
        return collect(activity.getWindow().getDecorView(), new ArrayList<WebView>());
    }

    private static List<WebView> collect(View view, List<WebView> into) {
        if (view instanceof WebView) {
            into.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}

package com.pelnodor.android;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.pelnodor.android.data.KeywordSuggester;
import com.pelnodor.stub.BackendServer;
import com.pelnodor.android.data.SearchHistory;
import com.pelnodor.android.ui.BusLineDetailActivity;
import com.pelnodor.android.ui.BusLineResultActivity;
import com.pelnodor.android.ui.BusTransferDetailActivity;
import com.pelnodor.android.ui.BusTransferRequestActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.subjects.PublishSubject;

import static com.pelnodor.android.Backend.next;
import static com.pelnodor.android.Backend.page;
import static com.pelnodor.android.Backend.tapAndIdle;
import static com.pelnodor.android.TravelTest.click;
import static com.pelnodor.android.TravelTest.fromHome;
import static com.pelnodor.android.TravelTest.link;
import static com.pelnodor.android.TravelTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bus line search with suggestions and history, live line positions, transfer plans. */
@RunWith(RobolectricTestRunner.class)
public class BusTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void searchALineWithSuggestionsAndWatchIt() throws Exception {
        Activity bus = fromHome("公交");
        AutoCompleteTextView box = lineBox(bus);
        box.setText("人民");
        Backend.waitFor(() -> items(box.getAdapter()).equals(Arrays.asList("人民广场", "人民公园")));
        click(bus.findViewById(R.id.query_line_btn));
        assertEquals("[人民]", SearchHistory.INSTANCE.getHistory(bus).toString());
        Activity result = next();
        assertTrue(result instanceof BusLineResultActivity);
        Backend.waitFor(() -> page(web(result)).contains("2路（江边码头 → 体育中心）"));

        tapAndIdle(web(result), link(web(result), "1路（火车站"));
        Activity line = next();
        assertTrue(line instanceof BusLineDetailActivity);
        Backend.waitFor(() -> page(web(line)).contains("<li>市政府"));
        // the positions are asked for again every 20 s, as long as the screen lives
        JsonArray stops = backend.server.data().getAsJsonArray("busLines").get(0).getAsJsonObject().getAsJsonArray("stops");
        stops.set(2, new JsonPrimitive("市政府东门"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Backend.waitFor(() -> page(web(line)).contains("<li>市政府东门"));
        stops.set(2, new JsonPrimitive("市政府西门"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Backend.waitFor(() -> page(web(line)).contains("<li>市政府西门"));
    }

    @Test
    public void planATransfer() throws Exception {
        Activity bus = fromHome("公交");
        ((ViewPager) bus.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) bus.findViewById(R.id.start_edit)).setText("体育中心");
        ((EditText) bus.findViewById(R.id.end_edit)).setText("火车站");
        click(bus.findViewById(R.id.switch_btn));
        click(bus.findViewById(R.id.query_transfer_btn));
        Activity plans = next();
        assertTrue(plans instanceof BusTransferRequestActivity);
        Backend.waitFor(() -> page(web(plans)).contains("1路 换乘 K3路"));
        tapAndIdle(web(plans), link(web(plans), "1路 换乘 K3路"));
        Activity detail = next();
        assertTrue(detail instanceof BusTransferDetailActivity);
        Backend.waitFor(() -> page(web(detail)).contains("1路：火车站 上车，大学城 下车，共 3 站"));
    }

    @Test
    public void suggestionsShowWhatIsStoredThenWhatTheServerSays() throws Exception {
        List<List<String>> first = KeywordSuggester.instance.suggest("公园").toList().toBlocking().single();
        assertEquals("[[人民公园]]", first.toString());
        backend.server.data().getAsJsonArray("busLines").get(1).getAsJsonObject().getAsJsonArray("stops").set(2, new JsonPrimitive("人民公园南门"));
        // memory, then the stored list, then the server's new answer, which is stored in turn
        List<List<String>> again = KeywordSuggester.instance.suggest("公园").toList().toBlocking().single();
        assertEquals("[[人民公园], [人民公园], [人民公园南门]]", again.toString());
        assertEquals("[[人民公园南门], [人民公园南门], [人民公园南门]]", KeywordSuggester.instance.suggest("公园").toList().toBlocking().single().toString());
    }

    @Test
    public void aFailedSuggestionLeavesTheBoxWorking() throws Exception {
        AtomicBoolean failed = new AtomicBoolean();
        backend.server.route("bus", "getAutoComplete", request -> {
            if (request.param("term").equals("码头")) {
                failed.set(true);
                throw new IllegalStateException("server fault");
            }
            return BackendServer.html(null, Arrays.asList(request.param("term") + "站"));
        });
        Activity bus = fromHome("公交");
        AutoCompleteTextView box = lineBox(bus);
        box.setText("码头");
        Backend.waitFor(failed::get);
        box.setText("体育");
        Backend.waitFor(() -> items(box.getAdapter()).equals(Arrays.asList("体育站")));
    }

    @Test
    public void historyKeepsTheLastSixQueriesPerAccount() throws Exception {
        Activity bus = fromHome("公交");
        AutoCompleteTextView box = (AutoCompleteTextView) bus.findViewById(R.id.line_edit);
        click(bus.findViewById(R.id.query_line_btn));
        assertEquals(bus.getString(R.string.bus_info_line_line_empty), ShadowToast.getTextOfLatestToast());
        for (String keyword : new String[]{"1路", "2路", "3路", "4路", "5路", "6路", "2路", "7路"}) {
            box.setText(keyword);
            click(bus.findViewById(R.id.query_line_btn));
        }
        assertEquals("[7路, 2路, 6路, 5路, 4路, 3路]", SearchHistory.INSTANCE.getHistory(bus).toString());
        // an empty box shows the history when it gains focus
        box.setText("");
        box.clearFocus();
        box.requestFocus();
        Backend.waitFor(() -> items(box.getAdapter()).equals(Arrays.asList("7路", "2路", "6路", "5路", "4路", "3路")));
        Backend.login("13800000001", "123456");
        assertTrue(SearchHistory.INSTANCE.getHistory(bus).isEmpty());
    }

    /** The line box, once it listens for keywords: its chain subscribes on an io thread, and what is typed before is lost. */
    static AutoCompleteTextView lineBox(Activity bus) throws Exception {
        AutoCompleteTextView box = (AutoCompleteTextView) bus.findViewById(R.id.line_edit);
        Backend.waitFor(() -> ReflectionHelpers.<PublishSubject<String>>getField(box, "keywordSubject").hasObservers());
        return box;
    }

    static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        return items;
    }
}

package com.pelnodor.android;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnodor.android.ui.LawBreakActivity;
import com.pelnodor.android.ui.LawBreakAddNewActivity;
import com.pelnodor.android.ui.LawBreakAddNewLicenseActivity;
import com.pelnodor.android.ui.LawBreakDetailActivity;
import com.pelnodor.android.ui.LawBreakLicenseDetailActivity;
import com.pelnodor.android.ui.LawBreakQueryTempActivity;
import com.pelnodor.android.ui.LawBreakQueryTempByLicenseActivity;
import com.pelnodor.android.ui.SimpleWebContentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.pelnodor.android.Backend.tap;
import static com.pelnodor.android.Backend.web;
import static com.pelnodor.android.FeePayTest.link;
import static com.pelnodor.android.FeePayTest.next;
import static com.pelnodor.android.FeePayTest.open;
import static com.pelnodor.android.FeePayTest.pageWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Traffic violations: saved vehicles and licences, adding them, one-off checks, record detail and delete. */
@RunWith(RobolectricTestRunner.class)
public class LawBreakTest {

    static final String LAW_LINK = "http://www.cityportal.example/zj201701/lawbreak";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void savedVehiclesShowOnTheList() throws Exception {
        saved().add(record("2", "license", "jszh", "33010219850505432X"));
        Backend.login("13800000001", "123456");
        WebView list = web(open(LawBreakActivity.class, LAW_LINK));
        String page = pageWith(list, "我的车辆");
        assertTrue(link(page, "浙A12345 未处理违章 1 条").endsWith("/getList/id/1"));
        assertTrue(link(page, "330102********432X 未处理违章 1 条").endsWith("/getJiazhaoList/id/2"));
    }

    @Test
    public void addVehicleAndLicence() throws Exception {
        Backend.login("13800000001", "123456");
        LawBreakActivity law = (LawBreakActivity) open(LawBreakActivity.class, LAW_LINK);
        WebView list = web(law);
        tap(list, link(pageWith(list, "我的车辆"), "添加车辆"));
        LawBreakAddNewActivity car = next(LawBreakAddNewActivity.class).get();
        assertRows(car, true);
        assertEquals(View.GONE, car.findViewById(R.id.check_box).getVisibility());
        // exact lengths: a 4-character plate is refused before anything is sent
        submit(car, R.id.vehicle_no, "8b88", R.id.engine_no, "a66666");
        assertEquals("请输入车牌号后5位", ShadowToast.getTextOfLatestToast());
        // what is typed is upper-cased and the plate gets the city prefix
        submit(car, R.id.vehicle_no, "8b888", R.id.engine_no, "a66666");
        Backend.waitFor(car::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(car).getResultCode());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("浙A8B888", saved().get(1).getAsJsonObject().get("hphm").getAsString());
        shadowOf(law).receiveResult(car.getIntent(), Activity.RESULT_OK, null);
        pageWith(list, "浙A8B888 未处理违章 1 条");

        tap(list, link(pageWith(list, "我的驾照"), "添加驾照"));
        LawBreakAddNewActivity licence = next(LawBreakAddNewLicenseActivity.class).get();
        assertRows(licence, false);
        submit(licence, R.id.driver_license, "33010219850505432x", R.id.record_no, "33010");
        assertEquals("请输入6位档案编号", ShadowToast.getTextOfLatestToast());
        submit(licence, R.id.driver_license, "33010219850505432x", R.id.record_no, "330102");
        Backend.waitFor(licence::isFinishing);
        assertEquals("33010219850505432X", saved().get(2).getAsJsonObject().get("jszh").getAsString());
    }

    @Test
    public void oneOffChecksSaveOnlyWhenTicked() throws Exception {
        WebView list = web(open(LawBreakActivity.class, LAW_LINK));
        tap(list, link(pageWith(list, "违章查询"), "按车辆查询违章"));
        ActivityController<LawBreakQueryTempActivity> query = next(LawBreakQueryTempActivity.class);
        LawBreakQueryTempActivity car = query.get();
        assertEquals("查询", ((TextView) car.findViewById(R.id.submit)).getText().toString());
        CheckBox save = (CheckBox) car.findViewById(R.id.check_box);
        // logged out there is no saving; the check runs without a login
        assertEquals(View.GONE, save.getVisibility());
        submit(car, R.id.vehicle_no, "12345", R.id.engine_no, "123456");
        assertTrue(pageWith(web(next(SimpleWebContentActivity.class).get()), "浙A12345").contains("未处理罚款 200 元，记 6 分"));

        // the box shows after a login, at the next start of the form
        Backend.login("13800000002", "abc123");
        query.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, save.getVisibility());
        submit(car, R.id.vehicle_no, "8B888", R.id.engine_no, "A66666");
        pageWith(web(next(SimpleWebContentActivity.class).get()), "浙A8B888");
        assertEquals(1, saved().size());

        tap(list, link(pageWith(list, "违章查询"), "按驾照查询违章"));
        LawBreakQueryTempByLicenseActivity byLicence = next(LawBreakQueryTempByLicenseActivity.class).get();
        assertRows(byLicence, false);
        ((CheckBox) byLicence.findViewById(R.id.check_box)).setChecked(true);
        submit(byLicence, R.id.driver_license, "33010219850505432X", R.id.record_no, "330102");
        assertTrue(pageWith(web(next(SimpleWebContentActivity.class).get()), "330102********432X").contains("剩余 9 分"));
        JsonObject kept = saved().get(1).getAsJsonObject();
        assertEquals("2", kept.get("user").getAsString());
        assertEquals("33010219850505432X", kept.get("jszh").getAsString());
    }

    @Test
    public void recordDetailAndDelete() throws Exception {
        // a start without a record id closes at once
        assertTrue(Robolectric.buildActivity(LawBreakDetailActivity.class).setup().get().isFinishing());

        saved().add(record("2", "license", "jszh", "330102198001011234"));
        Backend.login("13800000001", "123456");
        ActivityController<LawBreakActivity> law = launch(LawBreakActivity.class, LAW_LINK);
        WebView list = web(law.get());
        tap(list, link(pageWith(list, "我的车辆"), "浙A12345"));
        LawBreakDetailActivity car = next(LawBreakDetailActivity.class).get();
        assertTrue(detailPage(car, "中山路与解放路交叉口 闯红灯").contains("违法停车 罚款150元 记0分 已处理"));
        Button delete = (Button) car.findViewById(R.id.bRightButton);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        Backend.waitFor(car::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved().size());

        // back on the list it reloads
        law.pause().stop().restart().start().resume();
        Backend.waitFor(() -> !shadowOf(list).getLastLoadDataWithBaseURL().data.contains("浙A12345"));

        tap(list, link(pageWith(list, "我的驾照"), "330102********1234"));
        LawBreakDetailActivity licence = next(LawBreakLicenseDetailActivity.class).get();
        assertTrue(detailPage(licence, "剩余 6 分").contains("中山路与解放路交叉口 闯红灯"));
        ((Button) licence.findViewById(R.id.bRightButton)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        Backend.waitFor(licence::isFinishing);
        assertEquals(0, saved().size());
    }

    // ---- helpers ----

    private static <T extends Activity> ActivityController<T> launch(Class<T> expected, String link) throws Exception {
        com.pelnodor.android.ui.MainActivity main = Robolectric.buildActivity(com.pelnodor.android.ui.MainActivity.class).setup().get();
        assertTrue(new com.pelnodor.android.router.UrlRouter().dispatch(main, link));
        return next(expected);
    }

    /** The detail screen puts its page in a new fragment when it arrives: waits for that one. */
    private static String detailPage(Activity detail, String text) throws Exception {
        Backend.waitFor(() -> web(detail) != null && shadowOf(web(detail)).getLastLoadDataWithBaseURL() != null
                && shadowOf(web(detail)).getLastLoadDataWithBaseURL().data.contains(text));
        return shadowOf(web(detail)).getLastLoadDataWithBaseURL().data;
    }

    /** The vehicle rows (type, plate, engine) or the licence rows (licence, record) show, never both. */
    private static void assertRows(Activity form, boolean vehicle) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.vehicle_type, R.id.vehicle_no, R.id.engine_no, R.id.driver_license, R.id.record_no}) {
            boolean vehicleRow = id != R.id.driver_license && id != R.id.record_no;
            View field = form.findViewById(id);
            int expected = vehicleRow == vehicle ? View.VISIBLE : View.GONE;
            assertEquals(expected, field.getVisibility());
            assertEquals(expected, ((View) field.getParent()).getVisibility());
        }
    }

    private static void submit(Activity form, int field1, String text1, int field2, String text2) {
        ((EditText) form.findViewById(field1)).setText(text1);
        ((EditText) form.findViewById(field2)).setText(text2);
        form.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonArray saved() {
        return backend.server.data().getAsJsonObject("lawbreak").getAsJsonArray("saved");
    }

    private static JsonElement record(String id, String kind, String key, String value) {
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("user", "1");
        record.addProperty("kind", kind);
        record.addProperty(key, value);
        return record;
    }
}

package com.pelnodor.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnodor.android.bean.ServiceCategory;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.router.UrlRouter;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.ServiceActivity;
import com.pelnodor.android.ui.ServiceDetailActivity;
import com.pelnodor.android.ui.ServiceMinePublishActivity;
import com.pelnodor.android.ui.ServiceMinePublishEditActivity;
import com.pelnodor.android.ui.ServicePublishActivity;
import com.pelnodor.android.ui.fragment.dialog.ConfirmDialog;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.pelnodor.android.Backend.click;
import static com.pelnodor.android.Backend.file;
import static com.pelnodor.android.Backend.jpeg;
import static com.pelnodor.android.Backend.link;
import static com.pelnodor.android.Backend.next;
import static com.pelnodor.android.Backend.nextController;
import static com.pelnodor.android.Backend.str;
import static com.pelnodor.android.Backend.tapAndIdle;
import static com.pelnodor.android.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local services: browse and contact, publish a listing with photos, manage my listings. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void browseByCategoryAndContact() throws Exception {
        Backend.login("13800000001", "123456");
        ServiceActivity services = (ServiceActivity) fromHome("服务");
        ViewPager pager = (ViewPager) services.findViewById(R.id.view_pager);
        Backend.waitFor(() -> pager.getAdapter().getCount() == 4);
        assertEquals("家政维修", pager.getAdapter().getPageTitle(1).toString());
        pager.setCurrentItem(1);
        WebView list = shown(pager, "<h2>家政维修</h2>");
        tapAndIdle(list, link(list, "家电维修服务"));
        ServiceDetailActivity detail = (ServiceDetailActivity) next();
        shown(detail.getWindow().getDecorView(), "持证技师上门");
        assertEquals("家电维修服务", detail.getTitleBar().getTitleView().getText().toString());
        click(detail, R.id.call_btn);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:0511-86668888", dial.getDataString());
        click(detail, R.id.fav_btn_container);
        Backend.waitFor(() -> backend.server.data().getAsJsonArray("likes").toString().contains("{\"user\":\"1\",\"module\":\"service\",\"id\":\"4\"}"));
        Backend.waitFor(() -> ((ViewGroup) detail.findViewById(R.id.fav_btn_container)).getChildAt(0).isSelected());
        click(detail, R.id.share_btn);
        Backend.waitFor(() -> backend.server.data().getAsJsonObject("shares").has("service/4"));
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareDialogFragment));
    }

    @Test
    public void publishListingWithPhoto() throws Exception {
        Backend.login("13800000001", "123456");
        ServiceActivity services = (ServiceActivity) fromHome("服务");
        ViewPager pager = (ViewPager) services.findViewById(R.id.view_pager);
        Backend.waitFor(() -> pager.getAdapter().getCount() == 4);
        pager.setCurrentItem(2);
        services.getTitleBar().findViewById(R.id.bRightButton).performClick();
        ServiceMinePublishActivity mine = (ServiceMinePublishActivity) next();
        shown(mine.getWindow().getDecorView(), "同城搬家 (展示中)");
        mine.getTitleBar().findViewById(R.id.bRightButton).performClick();
        ServicePublishActivity form = (ServicePublishActivity) next();
        assertTrue(mine.isFinishing());
        // the "all" category is no choice; the tab's category is chosen
        Spinner spinner = (Spinner) form.findViewById(R.id.servicePublishCategorySpinner);
        assertEquals(3, spinner.getCount());
        assertEquals("2", ((ServiceCategory) spinner.getSelectedItem()).id);
        assertEquals("13800000001", text(form, R.id.servicePublishPhoneEdit));
        ((EditText) form.findViewById(R.id.servicePublishTitleEdit)).setText("钢琴搬运");
        ((EditText) form.findViewById(R.id.servicePublishDescriptionEdit)).setText("专业钢琴搬运");
        ((EditText) form.findViewById(R.id.servicePublishContentEdit)).setText("全程保险");
        GridView grid = (GridView) form.findViewById(R.id.servicePublishFragment);
        pick(grid, file("piano.jpg", jpeg(40)));
        Backend.waitFor(() -> grid.getAdapter().getCount() == 2);
        pick(grid, file("truck.jpg", jpeg(60)));
        Backend.waitFor(() -> grid.getAdapter().getCount() == 3);
        // a tap on the first photo, confirmed, takes it out again
        shadowOf(grid).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((ConfirmDialog) form.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()))
                .getDialog().findViewById(R.id.confirm_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getCount());
        click(form, R.id.fragment_service_submit_btn);
        Backend.waitFor(form::isFinishing);
        assertEquals(str(R.string.service_publish_successfully), ShadowToast.getTextOfLatestToast());
        JsonObject stored = service("钢琴搬运");
        assertEquals(1, stored.getAsJsonArray("photos").size());
        String name = stored.getAsJsonArray("photos").get(0).getAsString();
        assertEquals("钢琴搬运|2|专业钢琴搬运|全程保险|13800000001|1|0", String.join("|", field(stored, "title"), field(stored, "category"),
                field(stored, "description"), field(stored, "content"), field(stored, "phone"), field(stored, "user"), field(stored, "status")));
        // the listing's page shows the photo that was sent (a JPEG, not the host's stand-in picture)
        new UrlRouter().dispatch(form, ApiUrls.apiUrl + "service/index.php/Api/getServiceById/serviceid/" + field(stored, "id") + "/type/0");
        shown(next().getWindow().getDecorView(), name);
        assertEquals(0xFFD8, new java.io.DataInputStream(new java.net.URL(ApiUrls.getFigureTextImageUrl(name).replace("//MG", "/MG"))
                .openStream()).readUnsignedShort());
    }

    /** Title, category, description, content and phone are required, in that order; a stale login goes nowhere. */
    @Test
    public void publishNeedsEveryField() throws Exception {
        Backend.login("13800000001", "123456");
        ServicePublishActivity.launch(RuntimeEnvironment.getApplication(), "9");
        ServicePublishActivity form = (ServicePublishActivity) next();
        Spinner spinner = (Spinner) form.findViewById(R.id.servicePublishCategorySpinner);
        Backend.waitFor(() -> spinner.getCount() == 3);
        // an unknown category leaves the first one chosen
        assertEquals(0, spinner.getSelectedItemPosition());
        int[] hints = {R.string.service_publish_hint_title, R.string.service_publish_hint_description,
                R.string.service_publish_hint_content, R.string.service_publish_hint_phone};
        int[] fields = {R.id.servicePublishTitleEdit, R.id.servicePublishDescriptionEdit, R.id.servicePublishContentEdit,
                R.id.servicePublishPhoneEdit};
        ((EditText) form.findViewById(R.id.servicePublishPhoneEdit)).setText(" ");
        for (int i = 0; i < fields.length; i++) {
            click(form, R.id.fragment_service_submit_btn);
            assertEquals(str(hints[i]), ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(fields[i])).setText("0511-8888");
        }
        backend.server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "renewed");
        click(form, R.id.fragment_service_submit_btn);
        Backend.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertNull(service("0511-8888"));
    }

    @Test
    public void editAndCloseMyListing() throws Exception {
        Backend.login("13800000001", "123456");
        service("40").getAsJsonArray("photos").add("svc_demo_4.jpg");
        ServiceMinePublishActivity.start(RuntimeEnvironment.getApplication(), "0");
        ActivityController<? extends Activity> screen = nextController();
        Activity mine = screen.get();
        WebView list = shown(mine.getWindow().getDecorView(), "同城搬家 (展示中)");
        tapAndIdle(list, link(list, "同城搬家"));
        ServiceMinePublishEditActivity editor = (ServiceMinePublishEditActivity) next();
        Backend.waitFor(() -> "同城搬家".equals(text(editor, R.id.servicePublishTitleEdit)));
        assertEquals("2", ((ServiceCategory) ((Spinner) editor.findViewById(R.id.servicePublishCategorySpinner)).getSelectedItem()).id);
        assertEquals("提供纸箱，按车计价。", text(editor, R.id.servicePublishContentEdit));
        // the stored photo is in the grid, and stays with the listing
        assertEquals(2, ((GridView) editor.findViewById(R.id.servicePublishFragment)).getAdapter().getCount());
        ((EditText) editor.findViewById(R.id.servicePublishTitleEdit)).setText("同城搬家 包月");
        click(editor, R.id.fragment_service_submit_btn);
        Backend.waitFor(editor::isFinishing);
        assertEquals("同城搬家 包月|[\"svc_demo_4.jpg\"]", field(service("40"), "title") + "|" + service("40").get("photos"));
        // the list reloads when shown again; the open listing can be closed
        screen.pause().stop().restart().resume();
        tapAndIdle(list, link(shown(mine.getWindow().getDecorView(), "同城搬家 包月"), "同城搬家 包月"));
        ServiceMinePublishEditActivity closer = (ServiceMinePublishEditActivity) next();
        Button close = (Button) closer.getTitleBar().findViewById(R.id.bRightButton);
        Backend.waitFor(() -> close.getVisibility() == View.VISIBLE);
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ConfirmDialog) closer.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()))
                .getDialog().findViewById(R.id.confirm_positive).performClick();
        Backend.waitFor(closer::isFinishing);
        assertEquals("1", field(service("40"), "status"));
        assertEquals(str(R.string.service_mine_publish_info_close_success), ShadowToast.getTextOfLatestToast());
        // a closed listing offers no close button
        ServiceMinePublishEditActivity.start(RuntimeEnvironment.getApplication(), "40");
        ServiceMinePublishEditActivity closed = (ServiceMinePublishEditActivity) next();
        Backend.waitFor(() -> "同城搬家 包月".equals(text(closed, R.id.servicePublishTitleEdit)));
        assertEquals(View.GONE, closed.getTitleBar().findViewById(R.id.bRightButton).getVisibility());
    }

    // ---- helpers, shared with ScanShakeWalletTest ----

    /** The stored listing of that id or title. */
    JsonObject service(String key) {
        for (JsonElement item : backend.server.data().getAsJsonArray("catalog")) {
            JsonObject entry = item.getAsJsonObject();
            if ("service".equals(field(entry, "module")) && (key.equals(field(entry, "id")) || key.equals(field(entry, "title")))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    static String field(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : null;
    }

    /** The grid's add tile, then the sheet's pick button; the system picker hands back the file. */
    static void pick(GridView grid, File file) throws Exception {
        shadowOf(grid).performItemClick(grid.getAdapter().getCount() - 1);
        ActivityController<? extends Activity> sheet = nextController();
        sheet.get().findViewById(R.id.pick_btn).performClick();
        Intent started = shadowOf(sheet.get()).getNextStartedActivityForResult().intent;
        sheet.pause().stop();
        shadowOf(sheet.get()).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        sheet.restart().resume();
    }

    static Activity fromHome(String area) throws Exception {
        WebView home = shown(Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView(), area);
        tapAndIdle(home, link(home, area));
        return next();
    }

    static String page(WebView web) {
        return web == null ? "" : Backend.page(web);
    }

    /** The web view under root that shows a page holding the text, once one does. */
    static WebView shown(View root, String text) throws Exception {
        WebView[] found = new WebView[1];
        Backend.waitFor(() -> (found[0] = showing(root, text)) != null);
        return found[0];
    }

    private static WebView showing(View view, String text) {
        if (view instanceof WebView) {
            return page((WebView) view).contains(text) ? (WebView) view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

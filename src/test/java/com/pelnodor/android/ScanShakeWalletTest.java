package com.pelnodor.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.AsyncQueryHandler;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelnodor.android.bean.ReserveType;
import com.pelnodor.android.bean.S1sActivities;
import com.pelnodor.android.router.SoundPlayer;
import com.pelnodor.android.router.UrlRouter;
import com.pelnodor.android.ui.CouponActivity;
import com.pelnodor.android.ui.CouponGiveActivity;
import com.pelnodor.android.ui.MyReservActivity;
import com.pelnodor.android.ui.MyReservDetailActivity;
import com.pelnodor.android.ui.MyWalletActivity;
import com.pelnodor.android.ui.MyWalletDetailActivity;
import com.pelnodor.android.ui.MyWalletListActivity;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.S1sActivity;
import com.pelnodor.android.ui.S1sDetail2Activity;
import com.pelnodor.android.ui.S1sDetailActivity;
import com.pelnodor.android.ui.S1sFormActivity;
import com.pelnodor.android.ui.PrizeDetailActivity;
import com.pelnodor.android.ui.TravelActivity;
import com.pelnodor.android.ui.UserCenterActivity;
import com.pelnodor.android.ui.Y1yShakeActivity;
import com.pelnodor.android.ui.YaoActivity;
import com.pelnodor.android.ui.YaoWinActivity;
import com.pelnodor.android.ui.fragment.dialog.ConfirmDialog;
import com.pelnodor.android.ui.fragment.dialog.ReserveCashBackCardsDialog;
import com.pelnodor.android.ui.fragment.dialog.Y1yWinFormDialog;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.pelnodor.android.Backend.click;
import static com.pelnodor.android.Backend.link;
import static com.pelnodor.android.Backend.next;
import static com.pelnodor.android.Backend.nextController;
import static com.pelnodor.android.Backend.str;
import static com.pelnodor.android.Backend.tapAndIdle;
import static com.pelnodor.android.Backend.text;
import static com.pelnodor.android.ServiceTest.field;
import static com.pelnodor.android.ServiceTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan campaigns and coupons, the shake lottery, the wallet and reservations. */
@RunWith(RobolectricTestRunner.class)
public class ScanShakeWalletTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void camera() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    /** Campaign and coupon codes lead the jobs below; an in-app link opens its screen, other sites' links and unknown codes do not. */
    @Test
    public void scanLinkOrUnknownCode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(scan(main, "LINK-TRAVEL") instanceof TravelActivity);
        // an unknown code: the server's word, and the camera scans again a little later
        main.findViewById(R.id.iv_scan).performClick();
        S1sActivity scanner = (S1sActivity) next();
        feed(scanner, "NO-SUCH-CODE");
        Backend.waitFor(() -> "无法识别的二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scanner.isFinishing());
        // a link to another site is not opened
        JsonObject external = new JsonObject();
        external.addProperty("code", "LINK-OUT");
        external.addProperty("type", "link");
        external.addProperty("url", "http://elsewhere.example/page");
        backend.server.data().getAsJsonArray("scanCodes").add(external);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        feed(scanner, "LINK-OUT");
        Backend.waitFor(() -> "本App扫一扫不支持外部链接".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void campaignSignUp() throws Exception {
        Backend.login("13800000001", "123456");
        // the detail screen that is handed the campaign loads the form from its sign-up button
        S1sActivities campaign = new Gson().fromJson(backend.server.data().getAsJsonArray("saoActivities").get(0), S1sActivities.class);
        campaign.currentTime = campaign.startTime;
        Intent given = new Intent().putExtra("ACTIVITY_ID", campaign.id).putExtra("ACTIVITY_DATA", campaign);
        click(Robolectric.buildActivity(S1sDetail2Activity.class, given).setup().get(), R.id.button);
        assertTrue(next() instanceof S1sFormActivity);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        S1sDetailActivity detail = (S1sDetailActivity) scan(main, "SAO-1");
        shown(detail.getWindow().getDecorView(), "春季车展报名");
        click(detail, R.id.tab_mine_activities);
        assertEquals("tel:0511-88880001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        click(detail, R.id.tab_mine_upload);
        S1sFormActivity form = (S1sFormActivity) next();
        ViewGroup fields = (ViewGroup) form.findViewById(R.id.form_view);
        List<EditText> edits = views(fields, EditText.class);
        // name and phone are required and filled from the account; remark is optional
        assertEquals("张明|13800000001|", value(edits.get(0)) + "|" + value(edits.get(1)) + "|" + value(edits.get(2)));
        List<RadioGroup> radios = views(fields, RadioGroup.class);
        // the name is required: nothing is sent without it
        edits.get(0).setText("");
        click(form, R.id.bRightButton);
        assertEquals(str(R.string.article_detail_hint), ShadowToast.getTextOfLatestToast());
        edits.get(0).setText("张明");
        // the shop is required too
        click(form, R.id.bRightButton);
        assertEquals(str(R.string.article_detail_hint), ShadowToast.getTextOfLatestToast());
        ((Spinner) views(fields, Spinner.class).get(0)).setSelection(1);
        ((RadioButton) radios.get(1).getChildAt(0)).setChecked(true);
        click(form, R.id.bRightButton);
        Backend.waitFor(form::isFinishing);
        assertEquals(str(R.string.form_submit_success), ShadowToast.getTextOfLatestToast());
        JsonObject signup = backend.server.data().getAsJsonArray("saoSignups").get(0).getAsJsonObject();
        assertEquals("张明|13800000001||SUV|41|1", String.join("|", field(signup, "name"), field(signup, "phone"),
                field(signup, "sex"), field(signup, "AI_car"), field(signup, "shop_id"), field(signup, "user")));
        // signed up once: the form is refused the second time
        click(detail, R.id.tab_mine_upload);
        Backend.waitFor(() -> "您已报名该活动".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void redeemScannedCoupon() throws Exception {
        Backend.login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CouponActivity coupon = (CouponActivity) scan(main, "C8F3A1D5E2");
        assertEquals("奖品：免费洗车券|类别：已领奖|商家：江城汽车|有效期：immediately", text(coupon, R.id.coupon_family) + "|"
                + text(coupon, R.id.prize_type) + "|" + text(coupon, R.id.shop_name) + "|" + text(coupon, R.id.valid_date));
        click(coupon, R.id.button_wrapper2);
        Backend.waitFor(coupon::isFinishing);
        assertEquals("发放成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", field(backend.server.data().getAsJsonArray("walletItems").get(0).getAsJsonObject(), "state"));
        // the same code again: it is shown as redeemed, and the shop cannot hand it out twice
        CouponActivity again = (CouponActivity) scan(main, "C8F3A1D5E2");
        assertEquals("类别：已兑奖", text(again, R.id.prize_type));
        click(again, R.id.button_wrapper2);
        Backend.waitFor(() -> "该券已兑换".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void shakeCampaignAndPrize() throws Exception {
        Backend.login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        YaoActivity yao = (YaoActivity) scan(main, "YAO-100");
        WebView page = shown(yao.getWindow().getDecorView(), "新春摇一摇");
        assertTrue(yao.findViewById(R.id.btn_submit).isClickable());
        tapAndIdle(page, link(page, "电影票两张"));
        ActivityController<? extends Activity> prizeScreen = nextController();
        PrizeDetailActivity prize = (PrizeDetailActivity) prizeScreen.get();
        shown(prize.getWindow().getDecorView(), "城市影院任意场次");
        Backend.waitFor(() -> "电影票两张".equals(prize.getTitleBar().getTitleView().getText().toString()));
        // recreated after a rotation, the screen looks its title up again
        PrizeDetailActivity rotated = (PrizeDetailActivity) prizeScreen.recreate().get();
        Backend.waitFor(() -> "电影票两张".equals(rotated.getTitleBar().getTitleView().getText().toString()));
        // a campaign that has ended, opened from its link, cannot be started
        new UrlRouter().dispatch(main, "http://www.cityportal.example/zj201701/yao/index.php/Api/getActivity?activity_id=101");
        YaoActivity ended = (YaoActivity) next();
        shown(ended.getWindow().getDecorView(), "元宵摇一摇");
        assertFalse(ended.findViewById(R.id.btn_submit).isClickable());
    }

    @Test
    public void shakeToWinAndClaim() throws Exception {
        Backend.login("13800000001", "123456");
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Y1yShakeActivity shake = (Y1yShakeActivity) startShake(openYao(accelerometer));
        Backend.waitFor(() -> "第1次".equals(text(shake, R.id.y1y_round)));
        assertEquals("共3次机会", text(shake, R.id.y1y_count));
        SoundPool sounds = ReflectionHelpers.getField(SoundPlayer.getInstance(), "soundPool");
        for (int sound : new int[]{R.raw.yao, R.raw.win, R.raw.lose}) {
            shadowOf(sounds).notifyResourceLoaded(sound, true);
        }
        shake(shake, accelerometer, 10);
        assertFalse(shadowOf(sounds).getResourcePlaybacks(R.raw.yao).isEmpty());
        assertEquals("[100, 400]", java.util.Arrays.toString(shadowOf((Vibrator) shake.getSystemService(Context.VIBRATOR_SERVICE)).getPattern()));
        // the shake plays out, then the win page draws: the first draw of this user wins the phone credit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ActivityController<? extends Activity> winScreen = nextController();
        WebView wins = shown(winScreen.get().getWindow().getDecorView(), "恭喜您摇中 50元话费");
        assertFalse(shadowOf(sounds).getResourcePlaybacks(R.raw.win).isEmpty());
        tapAndIdle(wins, link(wins, "50元话费 (未领奖) 点击领奖"));
        Y1yWinFormDialog form = dialog((FragmentActivity) winScreen.get(), Y1yWinFormDialog.class);
        Dialog dialog = form.getDialog();
        assertEquals("张明|13800000001", entry(dialog, R.id.name) + "|" + entry(dialog, R.id.phone));
        // this prize needs the ID card number
        dialog.findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(str(R.string.input_id_card), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.cert_input)).setText("11010119900307123X");
        dialog.findViewById(R.id.positive_button).performClick();
        MyWalletActivity wallet = (MyWalletActivity) next();
        JsonObject item = backend.server.data().getAsJsonArray("walletItems").get(2).getAsJsonObject();
        assertEquals("50元话费|1|张明|11010119900307123X", String.join("|", field(item, "title"), field(item, "state"),
                field(item, "claimName"), field(item, "claimCert")));
        // the wallet's back button closes it, and the win page after it
        click(wallet, R.id.ibLeftButton);
        assertTrue(wallet.isFinishing());
        shadowOf(winScreen.get()).receiveResult(shadowOf(winScreen.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(winScreen.get().isFinishing());
    }

    /** A shake is a jump above 6 on X or Y against the smoothed readings; an emulator's sensor is refused. */
    @Test
    public void shakeThresholdAndDeviceChecks() throws Exception {
        Backend.login("13800000002", "abc123");
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Y1yShakeActivity shake = (Y1yShakeActivity) startShake(openYao(accelerometer));
        Backend.waitFor(() -> "第1次".equals(text(shake, R.id.y1y_round)));
        // 7.4 against the resting 0 is a jump of 5.92 after smoothing: no shake
        shake(shake, accelerometer, 7.4f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the next reading (readings count at most every 100 ms of the device's clock) jumps 6.8: a shake
        Thread.sleep(110);
        sense(shake, accelerometer, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(YaoWinActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // an emulator's sensor does not count
        Sensor emulated = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(emulated).setName("Genymotion Accelerometer");
        shadowOf((SensorManager) shake.getSystemService(Context.SENSOR_SERVICE)).removeSensor(accelerometer);
        Y1yShakeActivity refused = (Y1yShakeActivity) startShake(openYao(emulated));
        assertTrue(refused.isFinishing());
        assertEquals(str(R.string.shark_err), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = DeviceQueryHandler.class)
    public void walletAndGiveCouponToContact() throws Exception {
        Backend.login("13800000001", "123456");
        JsonObject me = backend.server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        me.add("contacts", new com.google.gson.JsonArray());
        contacts(new String[]{"李华", "+86 138 0000 0002"}, new String[]{"客服", "10086"});
        MyWalletActivity wallet = (MyWalletActivity) fromCentre("我的钱包").get();
        WebView walletPage = shown(wallet.getWindow().getDecorView(), "优惠券 (2)");
        tapAndIdle(walletPage, link(walletPage, "优惠券 (2)"));
        MyWalletListActivity list = (MyWalletListActivity) next();
        assertEquals("优惠券", list.getTitleBar().getTitleView().getText().toString());
        WebView listPage = shown(list.getWindow().getDecorView(), "咖啡买一送一 · 江边咖啡 · 已过期");
        tapAndIdle(listPage, link(listPage, "免费洗车券"));
        MyWalletDetailActivity detail = (MyWalletDetailActivity) next();
        shown(detail.getWindow().getDecorView(), "兑换码: <b>C8F3A1D5E2</b>");
        assertEquals("免费洗车券", detail.getTitleBar().getTitleView().getText().toString());
        click(detail, R.id.bRightButton);
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        CouponGiveActivity give = Robolectric.buildActivity(CouponGiveActivity.class, started).setup().get();
        // the phone's contacts with 11 digits or more (the last 11 kept) are matched with registered users
        WebView friends = shown(give.getWindow().getDecorView(), "李华 13800000002 已注册");
        click(give, R.id.btn_give_submit);
        assertEquals(str(R.string.no_contact_selected), ShadowToast.getTextOfLatestToast());
        // "send" imports the contacts: only the full numbers are kept
        click(give, R.id.bRightButton);
        Backend.waitFor(() -> page(friends).contains("已导入 1 位联系人"));
        assertEquals("[{\"phone\":\"13800000002\",\"name\":\"李华\"}]", me.getAsJsonArray("contacts").toString());
        tapAndIdle(friends, link(friends, "李华 13800000002 已注册"));
        click(give, R.id.btn_give_submit);
        Backend.waitFor(give::isFinishing);
        assertEquals("已转赠给 李华", ShadowToast.getTextOfLatestToast());
        JsonObject item = backend.server.data().getAsJsonArray("walletItems").get(0).getAsJsonObject();
        assertEquals("2|1", field(item, "user") + "|" + field(item, "from"));
        // back on the coupon's page, which closes too
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void reservationsCashBackAndCancel() throws Exception {
        Backend.login("13800000001", "123456");
        JsonObject booking = new com.google.gson.JsonParser().parse("{\"id\":\"1\",\"user\":\"1\",\"name\":\"张明\","
                + "\"mobile\":\"13800000001\",\"time\":\"2017-03-02 10:00:00\",\"status\":\"1\",\"house_id\":\"6\",\"title\":\"城东新区楼盘\"}")
                .getAsJsonObject();
        backend.server.data().getAsJsonObject("houses").getAsJsonArray("bookings").add(booking);
        ActivityController<? extends Activity> listScreen = fromCentre("我的预约");
        MyReservActivity reservations = (MyReservActivity) listScreen.get();
        ViewPager pager = (ViewPager) reservations.findViewById(R.id.view_pager);
        assertEquals("房产|汽车|旅游", pager.getAdapter().getPageTitle(0) + "|" + pager.getAdapter().getPageTitle(1) + "|" + pager.getAdapter().getPageTitle(2));
        WebView houses = shown(pager, "城东新区楼盘 · 2017-03-02 10:00:00");
        tapAndIdle(houses, link(houses, "城东新区楼盘"));
        MyReservDetailActivity detail = (MyReservDetailActivity) next();
        WebView page = shown(detail.getWindow().getDecorView(), "预约人: 张明 13800000001");
        assertEquals("城东新区楼盘", detail.getTitleBar().getTitleView().getText().toString());
        // a cash-back card: name and phone from the account, the ID card number required
        tapAndIdle(page, link(page, "申请返现卡"));
        Dialog cashBack = dialog(detail, ReserveCashBackCardsDialog.class).getDialog();
        assertEquals("房产|张明|13800000001", entry(cashBack, R.id.type) + "|" + entry(cashBack, R.id.name) + "|" + entry(cashBack, R.id.phone));
        cashBack.findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(booking.has("cashBack"));
        ((EditText) cashBack.findViewById(R.id.cert)).setText("110101199003071234");
        cashBack.findViewById(R.id.positive_button).performClick();
        Backend.waitFor(detail::isFinishing);
        assertEquals(str(R.string.confirm_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals("110101199003071234", field(booking.getAsJsonObject("cashBack"), "cert"));
        // cancel it, after a confirmation; the house tab reloads when shown again
        tapAndIdle(houses, link(houses, "城东新区楼盘"));
        MyReservDetailActivity again = (MyReservDetailActivity) next();
        WebView againPage = shown(again.getWindow().getDecorView(), "已申请返现卡");
        tapAndIdle(againPage, link(againPage, "取消预约"));
        ConfirmDialog confirm = dialog(again, ConfirmDialog.class);
        confirm.getDialog().findViewById(R.id.confirm_positive).performClick();
        Backend.waitFor(again::isFinishing);
        assertEquals("cancelled", field(booking, "status"));
        listScreen.pause().stop().restart().resume();
        shown(pager, "(已取消)");
        // the car card's reservations button opens the car tab
        MyReservActivity.launch(detail, ReserveType.car);
        MyReservActivity cars = (MyReservActivity) next();
        assertEquals(1, ((ViewPager) cars.findViewById(R.id.view_pager)).getCurrentItem());
    }

    // ---- helpers ----

    /** A link of the member centre's page, and the screen it opens. */
    static ActivityController<? extends Activity> fromCentre(String title) throws Exception {
        WebView centre = shown(Robolectric.buildActivity(UserCenterActivity.class).setup().get().getWindow().getDecorView(), "会员中心");
        tapAndIdle(centre, link(centre, title));
        return nextController();
    }

    /** The phone's contacts (name, number), as the Contacts provider hands them out. */
    static void contacts(String[]... rows) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name", "data1", "sort_key", "contact_id", "photo_id", "lookup"});
        for (int i = 0; i < rows.length; i++) {
            cursor.addRow(new Object[]{i + 1, rows[i][0], rows[i][1], rows[i][0], i + 1, 0, "k" + i});
        }
        ContentProvider provider = new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return cursor; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        };
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, provider);
    }

    /** AsyncQueryHandler as on a phone (Robolectric's own runs the query at once): a worker thread, the answer posted back. */
    @Implements(AsyncQueryHandler.class)
    public static class DeviceQueryHandler {
    }

    static String page(WebView web) {
        return ServiceTest.page(web);
    }

    static YaoActivity openYao(Sensor accelerometer) throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
        new UrlRouter().dispatch(RuntimeEnvironment.getApplication(), "http://www.cityportal.example/zj201701/yao/index.php/Api/getActivity?activity_id=100");
        YaoActivity yao = (YaoActivity) next();
        shown(yao.getWindow().getDecorView(), "新春摇一摇");
        return yao;
    }

    static Activity startShake(YaoActivity yao) throws Exception {
        click(yao, R.id.btn_submit);
        return next();
    }

    /** The readings settle once the sensor is unlocked (500 ms), then one reading of that Y value. */
    static void shake(Activity shake, Sensor accelerometer, float y) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        sense(shake, accelerometer, y);
    }

    static void sense(Activity shake, Sensor accelerometer, float y) {
        SensorManager sensors = (SensorManager) shake.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, y, 9.8f}).build());
    }

    /** The dialog fragment of that type, once the screen shows it. */
    static <T> T dialog(FragmentActivity activity, Class<T> type) throws Exception {
        List<T> found = new ArrayList<>();
        Backend.waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) {
                    found.add(type.cast(fragment));
                }
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    static String entry(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The main screen's scan button, a camera frame holding the code, then the screen the scan opens. */
    static Activity scan(MainActivity main, String code) throws Exception {
        main.findViewById(R.id.iv_scan).performClick();
        S1sActivity scanner = (S1sActivity) next();
        feed(scanner, code);
        Activity opened = next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(scanner.isFinishing());
        return opened;
    }

    /** A camera preview frame (NV21) showing the QR code, as the camera hands it to the scanner. */
    static void feed(S1sActivity scanner, String code) throws Exception {
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height);
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xFF);
        java.util.Arrays.fill(frame, size.width * size.height, frame.length, (byte) 0x80);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                frame[y * size.width + x] = matrix.get(x, y) ? 0 : (byte) 0xFF;
            }
        }
        scanner.onPreviewFrame(frame, camera);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    static String value(EditText edit) {
        return edit.getText().toString();
    }
}

package com.pelnodor.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.js.module.impl.WebActionModule;
import com.pelnodor.android.router.UrlRouter;
import com.pelnodor.android.ui.FeeActivity;
import com.pelnodor.android.ui.FeeGJJQueryActivity;
import com.pelnodor.android.ui.FeePayInfoActivity;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.SimpleWebContentActivity;
import com.pelnodor.android.wxapi.WXPayEntryActivity;
import com.solrevex.moudle.pay.alipay.AlipayRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.pelnodor.android.Backend.tap;
import static com.pelnodor.android.Backend.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fee accounts and bills, paying a bill per channel, the housing-fund (GJJ) lookup, paying from a page. */
@RunWith(RobolectricTestRunner.class)
public class FeePayTest {

    static final String FEE_LINK = "http://www.cityportal.example/zj201701/fee";

    @Rule
    public Backend backend = new Backend();

    @After
    public void resetPaymentStandIns() {
        PayTask.RESULT_STATUS = "6001";
        PayTask.LAST_ORDER_INFO = null;
        WXAPIFactory.SENT_REQUESTS.clear();
    }

    @Test
    public void feeAccountsBillsAndDeleteOne() throws Exception {
        Backend.login("13800000001", "123456");
        WebView index = web(open(FeeActivity.class, FEE_LINK));
        tap(index, link(pageWith(index, "燃气费"), "户号 W10001"));
        FeePayInfoActivity info = next(FeePayInfoActivity.class).get();
        WebView bills = web(info);
        assertTrue(pageWith(bills, "2017-02 36.50 元 未缴").contains("2017-01 41.20 元 已缴"));

        // the account's delete button asks first: 取消 starts nothing, 确定 unbinds it
        Button delete = (Button) info.findViewById(R.id.bRightButton);
        assertEquals("删除账户", delete.getText().toString());
        delete.performClick();
        Dialog confirm = confirmDialog("取消");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(confirm, ShadowDialog.getLatestDialog());
        assertFalse(confirm.isShowing());
        delete.performClick();
        confirmDialog("确定");
        String mine = pageWith(bills, "我的缴费账户");
        assertFalse(mine.contains("W10001"));
        assertTrue(mine.contains("E20001"));
        assertEquals("", feeRecord("accounts", "1").get("user").getAsString());
        assertEquals("账户已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, delete.getVisibility());
    }

    @Test
    public void payByAlipayAndConfirm() throws Exception {
        WebView pay = payPage("2");
        // the stand-in answers "6001": the order reached it, the app reports a cancel
        tap(pay, link(pageWith(pay, "支付宝支付"), "支付宝支付"));
        Backend.waitFor(() -> "您取消了支付".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> order = alipayOrder(PayTask.LAST_ORDER_INFO);
        assertEquals("128.00", order.get("total_fee"));
        assertEquals("电费 2017-02", order.get("subject"));
        assertEquals(orders("103").get(0).getAsJsonObject().get("out_trade_no").getAsString(), order.get("out_trade_no"));

        // any other status is a failure
        PayTask.RESULT_STATUS = "4000";
        tap(pay, link(pageWith(pay, "支付宝支付"), "支付宝支付"));
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // this test sets the paid answer itself: the app then asks the server, whose record still says unpaid
        PayTask.RESULT_STATUS = "9000";
        tap(pay, link(pageWith(pay, "支付宝支付"), "支付宝支付"));
        Backend.waitFor(() -> "支付成功, 正在查询支付结果".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pageWith(pay, "支付结果").contains("未收到付款"));
        assertEquals(3, orders("103").size());
    }

    @Test
    public void payByWechatAndConfirm() throws Exception {
        WebView pay = payPage("2");
        // without WeChat on the device nothing is sent
        tap(pay, link(pageWith(pay, "微信支付"), "微信支付"));
        Backend.waitFor(() -> "微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(WXAPIFactory.SENT_REQUESTS.isEmpty());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        tap(pay, link(pageWith(pay, "微信支付"), "微信支付"));
        Backend.waitFor(() -> !WXAPIFactory.SENT_REQUESTS.isEmpty());
        PayReq req = (PayReq) WXAPIFactory.SENT_REQUESTS.get(0);
        assertEquals("WECHAT_MCH_ID", req.partnerId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals(2, orders("103").size());

        // WeChat answers through WXPayEntryActivity: a cancel
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra("_wxapi_baseresp_errcode", -2)).setup();
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payByUnionpayAndConfirmOnReturn() throws Exception {
        Backend.login("13800000001", "123456");
        WebView index = web(open(FeeActivity.class, FEE_LINK));
        tap(index, link(pageWith(index, "燃气费"), "户号 W10001"));
        // a pay link before a bill was chosen: nothing is ordered and the screen closes
        FeePayInfoActivity first = next(FeePayInfoActivity.class).get();
        tap(web(first), "http://www.cityportal.example/zj201701/fee/index.php/Api/payBill/bill_id/101/pay_type/alipay");
        Backend.waitFor(() -> "订单信息获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(first.isFinishing());

        tap(index, link(pageWith(index, "燃气费"), "户号 W10001"));
        ActivityController<FeePayInfoActivity> info = next(FeePayInfoActivity.class);
        WebView pay = web(info.get());
        tap(pay, link(pageWith(pay, "去缴费"), "去缴费"));
        tap(pay, link(pageWith(pay, "银联支付"), "银联支付"));
        WebView bank = web(next(SimpleWebContentActivity.class).get());
        assertTrue(pageWith(bank, "银联在线支付").contains(orders("101").get(0).getAsJsonObject().get("out_trade_no").getAsString()));

        // back from the bank page the bill is queried
        info.pause().stop().restart().start().resume();
        Backend.waitFor(() -> "正在查询支付结果".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pageWith(pay, "支付结果").contains("未收到付款"));
    }

    @Test
    public void gjjLookupAndUnsubscribe() throws Exception {
        Backend.login("13800000001", "123456");
        WebView index = web(open(FeeActivity.class, FEE_LINK));
        tap(index, link(pageWith(index, "燃气费"), "公积金查询"));
        FeeGJJQueryActivity login = next(FeeGJJQueryActivity.class).get();
        WebView form = web(login);
        pageWith(form, "查询密码");
        // the login page (it asks a password) offers no unsubscribe
        assertEquals(View.GONE, login.findViewById(R.id.bRightButton).getVisibility());
        String list = "http://www.cityportal.example/zj201701/fee/index.php/Api/getGjjList";
        tap(form, list + "?account=3301001234&password=123456");
        Backend.waitFor(() -> "公积金账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        tap(form, list + "?account=3301001234&password=888888");
        FeeGJJQueryActivity records = next(FeeGJJQueryActivity.class).get();
        assertTrue(login.isFinishing());
        WebView page = web(records);
        tap(page, link(pageWith(page, "账户余额 23650.40"), "2016-12 提取"));
        assertTrue(pageWith(web(next(FeeGJJQueryActivity.class).get()), "公积金明细").contains("-5000.00 元"));

        Button unsubscribe = (Button) records.findViewById(R.id.bRightButton);
        assertEquals("取消订阅", unsubscribe.getText().toString());
        unsubscribe.performClick();
        pageWith(web(next(FeeGJJQueryActivity.class).get()), "查询密码");
        assertTrue(records.isFinishing());
        assertEquals(0, backend.server.data().getAsJsonObject("gjj").getAsJsonObject("subscribed").size());
    }

    @Test
    public void payFromPageThroughBridge() throws Exception {
        WebView pay = payPage("1");
        pageWith(pay, "在页面内用支付宝支付");
        WebActionModule bridge = (WebActionModule) shadowOf(pay).getJavascriptInterface("WebAction");
        // the page's script: fetch the Alipay order and hand it to the bridge, flat, with its sign
        AlipayRequest request = ServiceFactory.createService(ApiService.class).getAlipayEntity("101", "alipay").toBlocking().first().data;
        Map<String, String> flat = new LinkedHashMap<>(request.params);
        flat.put("sign", request.sign);
        bridge.pay("alipay", new Gson().toJson(flat), "onPaid");
        Backend.waitFor(() -> String.valueOf(shadowOf(pay).getLastLoadedUrl()).startsWith("javascript:onPaid("));
        assertEquals("javascript:onPaid({\"msg\":\"您取消了支付\",\"type\":\"alipay\",\"code\":1})", shadowOf(pay).getLastLoadedUrl());
        Map<String, String> order = alipayOrder(PayTask.LAST_ORDER_INFO);
        assertEquals(request.sign, order.remove("sign"));
        assertEquals(request.params, order);
        assertTrue(PayTask.LAST_ORDER_INFO.contains("&subject=%E6%B0%B4%E8%B4%B9+2017-02&"));

        // WeChat missing, a channel the bridge doesn't take, and params it can't read: each answered to the page
        bridge.pay("wechat", "{\"partnerid\":\"M\"}", "onWx");
        assertEquals("javascript:onWx({\"msg\":\"微信支付失败\",\"type\":\"wechat\",\"code\":1})", lastScript(pay));
        bridge.pay("unionpay", "{}", "onUnion");
        assertEquals("javascript:onUnion({\"msg\":\"不支持 [unionpay] 支付方式\",\"type\":\"unionpay\",\"code\":1})", lastScript(pay));
        bridge.pay("alipay", "not json", "onBad");
        assertEquals("javascript:onBad({\"msg\":\"参数异常\",\"type\":\"alipay\",\"code\":1})", lastScript(pay));
    }

    // ---- helpers: reach screens the way the app does ----

    /** Logs in, opens the fee index from its home link, an account's bills, and the pay page of its unpaid bill. */
    private WebView payPage(String feeId) throws Exception {
        Backend.login("13800000001", "123456");
        WebView index = web(open(FeeActivity.class, FEE_LINK));
        tap(index, link(pageWith(index, "燃气费"), "户号 " + ("1".equals(feeId) ? "W10001" : "E20001")));
        WebView pay = web(next(FeePayInfoActivity.class).get());
        tap(pay, link(pageWith(pay, "去缴费"), "去缴费"));
        pageWith(pay, "选择支付方式");
        return pay;
    }

    /** Taps the shown confirm dialog's button with that text; returns the dialog. */
    private static Dialog confirmDialog(String button) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.confirm_positive, R.id.confirm_negative}) {
            android.widget.TextView view = (android.widget.TextView) dialog.findViewById(id);
            if (button.contentEquals(view.getText())) {
                view.performClick();
                return dialog;
            }
        }
        throw new AssertionError("no button " + button);
    }

    /** Splits an Alipay order string: the sign goes last, the other keys are sorted; values url-decoded. */
    static Map<String, String> alipayOrder(String orderInfo) throws Exception {
        Map<String, String> pairs = new LinkedHashMap<>();
        for (String pair : orderInfo.split("&")) {
            String[] kv = pair.split("=", 2);
            pairs.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        List<String> keys = new ArrayList<>(pairs.keySet());
        assertEquals("sign", keys.remove(keys.size() - 1));
        assertEquals(new ArrayList<>(new TreeSet<>(keys)), keys);
        return pairs;
    }

    private com.google.gson.JsonArray orders(String billId) {
        return feeRecord("bills", billId).getAsJsonArray("orders");
    }

    private JsonObject feeRecord(String kind, String id) {
        for (com.google.gson.JsonElement element : backend.server.data().getAsJsonObject("fee").getAsJsonArray(kind)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + kind + " " + id);
    }

    private static String lastScript(WebView web) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Builds MainActivity, routes the link through the app's router, and opens the screen it starts. */
    static Activity open(Class<? extends Activity> expected, String link) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(new UrlRouter().dispatch(main, link));
        return next(expected).get();
    }

    /** Waits for the app to start its next screen (after a reply, say), checks which, and builds it. */
    static <T extends Activity> ActivityController<T> next(Class<T> expected) throws Exception {
        Intent[] started = new Intent[1];
        Backend.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

    /** Waits until the web view shows a page with that text, and returns the page. */
    static String pageWith(WebView web, String text) throws Exception {
        Backend.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text));
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The href of the link whose text contains the given words. */
    static String link(String html, String text) {
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>").matcher(html);
        while (m.find()) {
            if (m.group(2).contains(text)) {
                return m.group(1).replace("&amp;", "&");
            }
        }
        throw new AssertionError("no link " + text + " in " + html);
    }
}

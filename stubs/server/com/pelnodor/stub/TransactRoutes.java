/*
 * Stand-in backend paths of the transaction area: fee accounts, bills and their payment orders (Alipay, WeChat Pay,
 * UnionPay), the housing-fund (GJJ) lookup, the car card (brands, dealers, models, bookings, points shop), the house
 * card (search, details, bookings, membership), comments and favourites on both cards, and traffic violations.
 * Part of the stand-in server (see BackendServer); every reply is computed from the request and from seed.json's
 * "fee", "gjj", "cars", "houses" and "lawbreak" (plus "users" and "likes").
 * No money moves here: a payment order is stored and signed with this server's own key, but nothing ever marks a bill
 * paid, so payQuery reports every bill as it is stored (the seed holds one bill paid in advance).
 */
package com.pelnodor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.pelnodor.stub.BackendServer.escape;
import static com.pelnodor.stub.BackendServer.failure;
import static com.pelnodor.stub.BackendServer.html;
import static com.pelnodor.stub.BackendServer.page;
import static com.pelnodor.stub.BackendServer.item;
import static com.pelnodor.stub.BackendServer.text;
import static com.pelnodor.stub.BackendServer.byId;
import static com.pelnodor.stub.BackendServer.encode;
import static com.pelnodor.stub.BackendServer.status;

class TransactRoutes {

    static final String API = AccountRoutes.API;
    static final String FEE = API + "fee/index.php/Api/";
    static final String CAR = API + "carCard/index.php/api/";
    static final String HOUSE = API + "houseCard/index.php/api/";
    static final String LAW = API + "lawbreak/index.php/api/";
    static final String CAR_IMAGES = "http://m.portal.example/MG/Public/Uploads/imgs/dealers/car/";
    /** The merchant ids the orders name: placeholders, as the app's own WECHAT_APP_ID is. */
    static final String ALIPAY_PARTNER = "ALIPAY_PARTNER_ID", WECHAT_MCH = "WECHAT_MCH_ID", WECHAT_APP = "WECHAT_APP_ID";

    private final JsonObject data;
    /** This server's own merchant keys: orders are signed with them; no payment channel knows them. */
    private final KeyPair alipayKey;
    private final String wechatKey = UUID.randomUUID().toString().replace("-", "");

    private TransactRoutes(JsonObject data) {
        this.data = data;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            alipayKey = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static void install(BackendServer server) {
        final TransactRoutes t = new TransactRoutes(server.data());
        // favourites and search: a house opens by its "index" path value; a car favourite keeps its own link (it names a dealer)
        AccountRoutes.LINKS.put("houseCard", HOUSE + "getdetail/index/%s");
        AccountRoutes.LINKS.remove("carCard");
        server.route("fee", "getIndex", t::feeIndex);
        server.route("fee", "getPayInfo", t::payInfo);
        server.route("fee", "selectPayType", t::selectPayType);
        server.route("fee", "payBill", t::payBill);
        server.route("fee", "payQuery", t::payQuery);
        server.route("fee", "removeUser", t::removeUser);
        server.route("fee", "getGjjInfo", t::gjjInfo);
        server.route("fee", "getGjjList", t::gjjList);
        server.route("fee", "getGjjDetail", t::gjjDetail);
        server.route("fee", "unsubscribeGjj", t::unsubscribeGjj);
        server.route("carCard", "getHotBrand", t::hotBrands);
        server.route("carCard", "getBrandList", t::brandList);
        server.route("carCard", "getSerialByBrandID", t::dealersAndSerials);
        server.route("carCard", "getCarDetail", t::carDetail);
        server.route("carCard", "IbookingCar.html", t::bookCar);
        server.route("carCard", "getshopcenter", t::shopCenter);
        server.route("carCard", "getshopdetail", t::shopDetail);
        server.route("carCard", "getDealer", t::dealer);
        server.route("carCard", "IgetGood.html", t::exchange);
        server.route("houseCard", "getselector", request -> html(null, t.houses().getAsJsonObject("selector")));
        server.route("houseCard", "getindex", t::houseSearch);
        server.route("houseCard", "getdetail", t::houseDetail);
        server.route("houseCard", "IbookingHouse.html", t::bookHouse);
        server.route("houseCard", "IgetHouseRegSchedule", t::registerStatus);
        server.route("houseCard", "IapplyCustomer.html", t::register);
        for (String module : new String[]{"carCard", "houseCard"}) {
            server.route(module, "gethelp", t::help);
            server.route(module, "IcheckComment", t::checkComment);
            server.route(module, "IpublishComment", t::publishComment);
            server.route(module, "getlike", request -> t.like(request, false));
            server.route(module, "togglelike", request -> t.like(request, true));
        }
        server.route("lawbreak", "getindex", t::lawIndex);
        server.route("lawbreak", "queryCarInfoApi", request -> t.lawSubmit(request, false, false));
        server.route("lawbreak", "addCarInfoApi", request -> t.lawSubmit(request, false, true));
        server.route("lawbreak", "queryUserInfoApi", request -> t.lawSubmit(request, true, false));
        server.route("lawbreak", "addUserInfoApi", request -> t.lawSubmit(request, true, true));
        server.route("lawbreak", "getlist", request -> t.lawDetail(request, "car"));
        server.route("lawbreak", "getJiazhaoList", request -> t.lawDetail(request, "license"));
        server.route("lawbreak", "deleteuserinfo", request -> t.lawDelete(request, "car"));
        server.route("lawbreak", "deleteJiaZhaoUserInfo", request -> t.lawDelete(request, "license"));
    }

    // ---- fee: accounts and bills (links in the forms FeeFragment / FeePayInfoFragment route) ----

    /** getIndex (userToken, may be absent): the user's fee accounts by kind, add links, and the GJJ lookup. */
    Object feeIndex(BackendServer.Request request) {
        JsonObject user = user(request);
        StringBuilder body = new StringBuilder(user == null ? "<p>登录后可查看和缴纳您的账单</p>" : "");
        for (JsonElement type : fee().getAsJsonArray("types")) {
            body.append("<h3>").append(escape(text(type, "name"))).append("</h3><ul>");
            for (JsonObject account : accounts(user, text(type, "id"))) {
                item(body, payInfoLink(text(account, "id"), text(type, "id")), "户号 " + text(account, "number") + " "
                        + text(account, "holder") + " 待缴 " + unpaid(account) + " 元");
            }
            item(body, payInfoLink("0", text(type, "id")), "添加" + text(type, "name") + "账户");
            body.append("</ul>");
        }
        body.append("<h3>住房公积金</h3><ul>");
        item(body, FEE + "getGjjInfo", "公积金查询");
        return html(page("生活缴费", body.append("</ul>").toString()), null);
    }

    /**
     * getPayInfo/fee_id/{id}/type/{t}.html: fee_id 0 lists the user's accounts of that kind (0: all), with a form that
     * binds one more by its number (?number=); any other fee_id shows that account's bills with pay links.
     */
    Object payInfo(BackendServer.Request request) {
        JsonObject user = user(request);
        String feeId = clean(request.param("fee_id")), type = clean(request.param("type"));
        if (user == null) {
            return loginFailure(request);
        } else if (!"0".equals(feeId)) {
            JsonObject account = ownAccount(user, feeId);
            if (account == null) {
                return failure("缴费账户不存在");
            }
            StringBuilder body = new StringBuilder("<p>户号 ").append(escape(text(account, "number"))).append("<br>户名 ")
                    .append(escape(text(account, "holder"))).append("<br>地址 ").append(escape(text(account, "address"))).append("</p><ul>");
            for (JsonElement bill : fee().getAsJsonArray("bills")) {
                if (text(bill, "fee_id").equals(feeId)) {
                    String title = text(bill, "month") + " " + text(bill, "amount") + " 元 ";
                    if (paid(bill)) {
                        body.append("<li>").append(escape(title + "已缴 " + text(bill, "paidTime"))).append("</li>");
                    } else {
                        item(body, FEE + "selectPayType/bill_id/" + text(bill, "id") + ".html", title + "未缴，去缴费");
                    }
                }
            }
            return html(page(typeName(text(account, "type")), body.append("</ul>").toString()), null);
        }
        String number = request.param("number").trim();
        if (!number.isEmpty()) {
            JsonObject account = null;
            for (JsonElement element : fee().getAsJsonArray("accounts")) {
                account = text(element, "type").equals(type) && text(element, "number").equalsIgnoreCase(number) ? element.getAsJsonObject() : account;
            }
            if (account == null) {
                return failure("没有找到该户号");
            } else if (!text(account, "user").isEmpty() && !text(account, "user").equals(text(user, "id"))) {
                return failure("该户号已被其他用户绑定");
            }
            account.addProperty("user", text(user, "id"));
        }
        StringBuilder body = new StringBuilder("<ul>");
        List<JsonObject> mine = accounts(user, "0".equals(type) ? null : type);
        for (JsonObject account : mine) {
            item(body, payInfoLink(text(account, "id"), text(account, "type")), typeName(text(account, "type")) + " 户号 "
                    + text(account, "number") + " 待缴 " + unpaid(account) + " 元");
        }
        body.append(mine.isEmpty() ? "<li>暂无缴费账户</li></ul>" : "</ul>");
        if (!"0".equals(type) && !typeName(type).isEmpty()) {
            body.append("<form method=\"get\" action=\"").append(escape(payInfoLink("0", type))).append("\"><p>添加")
                    .append(escape(typeName(type))).append("账户：<input name=\"number\" placeholder=\"户号\"> <input type=\"submit\" value=\"绑定\"></p></form>");
        }
        return html(page("0".equals(type) ? "我的缴费账户" : typeName(type), body.toString()), null);
    }

    /** selectPayType/bill_id/{id}.html: the bill, one payBill link per channel (FeePayInfoFragment picks by substring), and an in-page payment. */
    Object selectPayType(BackendServer.Request request) {
        JsonObject user = user(request), bill = ownBill(user, clean(request.param("bill_id")));
        if (user == null) {
            return loginFailure(request);
        } else if (bill == null) {
            return failure("账单不存在");
        }
        StringBuilder body = new StringBuilder(billSummary(bill));
        if (paid(bill)) {
            body.append("<p>该账单已缴清</p>");
        } else {
            String pay = FEE + "payBill/bill_id/" + text(bill, "id") + "/pay_type/";
            body.append("<ul>");
            item(body, pay + "alipay", "支付宝支付");
            item(body, pay + "wechat", "微信支付");
            item(body, pay + "unionpay", "银联支付");
            body.append("</ul>");
            // paying from the page itself: its script fetches the Alipay order and hands it to the app's bridge (WebAction.pay)
            body.append("<p><a href=\"javascript:payInPage()\">在页面内用支付宝支付</a> <span id=\"paid\"></span></p><script>function payInPage(){")
                    .append("var x=new XMLHttpRequest();x.open('GET','").append(pay).append("alipay?userToken=").append(escape(text(user, "token")))
                    .append("');x.onload=function(){var r=JSON.parse(x.responseText);if(r.state!='0'){WebAction.showToast(r.message);return;}")
                    .append("var o=r.data.params;o.sign=r.data.sign;WebAction.pay('alipay',JSON.stringify(o),'onPaid');};x.send();}")
                    .append("function onPaid(r){document.getElementById('paid').innerHTML=r.msg;}</script>");
        }
        return html(page("选择支付方式", body.toString()), null);
    }

    /**
     * payBill?bill_id&pay_type: stores a payment order for an unpaid bill of the user and answers what that channel's
     * app side takes: alipay data {params, sign}, wechat data {partnerid, prepayid, package, noncestr, timestamp, sign},
     * unionpay an HTML page. None of them pays anything.
     */
    Object payBill(BackendServer.Request request) {
        JsonObject user = user(request), bill = ownBill(user, clean(request.param("bill_id")));
        String channel = request.param("pay_type");
        if (user == null) {
            return loginFailure(request);
        } else if (bill == null) {
            return failure("账单不存在");
        } else if (paid(bill)) {
            return failure("该账单已缴清");
        } else if (!channel.matches("alipay|wechat|unionpay")) {
            return failure("不支持的支付方式");
        }
        JsonArray orders = bill.getAsJsonArray("orders");
        String orderNo = "F" + text(bill, "id") + "N" + (orders.size() + 1) + "T" + System.currentTimeMillis() / 1000;
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", orderNo);
        order.addProperty("channel", channel);
        order.addProperty("amount", text(bill, "amount"));
        order.addProperty("time", now());
        orders.add(order);
        String subject = typeName(text(ownAccount(user, text(bill, "fee_id")), "type")) + " " + text(bill, "month");
        if ("alipay".equals(channel)) {
            Map<String, String> params = new TreeMap<>();
            params.put("service", "mobile.securitypay.pay");
            params.put("partner", ALIPAY_PARTNER);
            params.put("seller_id", ALIPAY_PARTNER);
            params.put("out_trade_no", orderNo);
            params.put("subject", subject);
            params.put("body", subject + " 账单 " + text(bill, "id"));
            params.put("total_fee", text(bill, "amount"));
            params.put("notify_url", FEE + "payNotify");
            params.put("payment_type", "1");
            params.put("_input_charset", "utf-8");
            params.put("it_b_pay", "30m");
            String signed = join(params);
            params.put("sign_type", "RSA");
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("params", params);
            entity.put("sign", rsaSign(signed));
            return html(null, entity);
        } else if ("wechat".equals(channel)) {
            Map<String, Object> entity = new TreeMap<>();
            entity.put("appid", WECHAT_APP);
            entity.put("partnerid", WECHAT_MCH);
            entity.put("prepayid", "wx" + UUID.nameUUIDFromBytes(orderNo.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
            entity.put("package", "Sign=WXPay");
            entity.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            entity.put("timestamp", System.currentTimeMillis() / 1000);
            entity.put("sign", md5(join(entity) + "&key=" + wechatKey).toUpperCase());
            entity.remove("appid");
            return html(null, entity);
        }
        return html(page("银联在线支付", billSummary(bill) + "<p>订单号 " + escape(orderNo) + "</p>"
                + "<p>本站未接入银联支付网关，此订单未扣款。返回后将查询账单状态。</p>"), null);
    }

    /** payQuery?bill_id&userToken: the bill as stored: paid only if the seed says so; orders are listed as unpaid. */
    Object payQuery(BackendServer.Request request) {
        JsonObject user = user(request), bill = ownBill(user, clean(request.param("bill_id")));
        if (user == null) {
            return loginFailure(request);
        } else if (bill == null) {
            return failure("账单不存在");
        }
        StringBuilder body = new StringBuilder(billSummary(bill));
        if (paid(bill)) {
            body.append("<p>已缴费，缴费时间 ").append(escape(text(bill, "paidTime"))).append("</p>");
        } else {
            body.append("<p>未收到付款，账单仍为未缴状态。</p><ul>");
            for (JsonElement order : bill.getAsJsonArray("orders")) {
                body.append("<li>订单 ").append(escape(text(order, "out_trade_no") + " (" + text(order, "channel") + ", "
                        + text(order, "time") + ") 未支付")).append("</li>");
            }
            item(body, FEE + "selectPayType/bill_id/" + text(bill, "id") + ".html", "重新支付");
            body.append("</ul>");
        }
        return html(page("支付结果", body.toString()), null);
    }

    /** removeUser?fee_id (+ userToken): unbinds the user's account; the account and its bills stay with the utility. */
    Object removeUser(BackendServer.Request request) {
        JsonObject user = user(request), account = ownAccount(user, clean(request.param("fee_id")));
        if (user == null) {
            return loginFailure(request);
        } else if (account == null) {
            return failure("缴费账户不存在");
        }
        account.addProperty("user", "");
        return message("账户已删除", null);
    }

    // ---- fee: housing fund (links FeeGJJQueryFragment routes; the login form page holds "密码", the others don't) ----

    /** getGjjInfo (userToken): the subscribed account's records, or the form that subscribes one. */
    Object gjjInfo(BackendServer.Request request) {
        JsonObject user = user(request);
        if (user == null) {
            return loginFailure(request);
        }
        JsonObject account = gjjAccount(user);
        if (account != null) {
            return html(gjjPage(account), null);
        }
        return html(page("公积金查询", "<form method=\"get\" action=\"" + FEE + "getGjjList\"><p>公积金账号 <input name=\"account\"></p>"
                + "<p>查询密码 <input type=\"password\" name=\"password\"></p><p><input type=\"submit\" value=\"查询并订阅\"></p></form>"), null);
    }

    /** getGjjList (account, password, userToken): checks and subscribes the account, or shows the one subscribed. */
    Object gjjList(BackendServer.Request request) {
        JsonObject user = user(request);
        if (user == null) {
            return loginFailure(request);
        }
        JsonObject account = gjjAccount(user);
        if (!request.param("account").isEmpty()) {
            account = null;
            for (JsonElement element : gjj().getAsJsonArray("accounts")) {
                if (text(element, "account").equals(request.param("account").trim()) && text(element, "password").equals(request.param("password"))) {
                    account = element.getAsJsonObject();
                }
            }
            if (account == null) {
                return failure("公积金账号或密码错误");
            }
            gjj().getAsJsonObject("subscribed").addProperty(text(user, "id"), text(account, "account"));
        }
        return account == null ? failure("请输入公积金账号和密码") : html(gjjPage(account), null);
    }

    /** getGjjDetail/id/{record}: one record of the subscribed account. */
    Object gjjDetail(BackendServer.Request request) {
        JsonObject user = user(request), account = user == null ? null : gjjAccount(user);
        JsonObject record = account == null ? null : byId(account.getAsJsonArray("records"), clean(request.param("id")));
        if (user == null) {
            return loginFailure(request);
        } else if (record == null) {
            return failure("记录不存在");
        }
        return html(page("公积金明细", "<p>" + escape(text(account, "name") + " " + text(account, "company")) + "</p><p>"
                + escape(text(record, "month") + " " + text(record, "type") + " " + text(record, "amount") + " 元") + "</p>"), null);
    }

    /** unsubscribeGjj (userToken): ends the subscription; data is the URL of the page to show next. */
    Object unsubscribeGjj(BackendServer.Request request) {
        JsonObject user = user(request);
        if (user == null) {
            return loginFailure(request);
        } else if (gjjAccount(user) == null) {
            return failure("您尚未订阅公积金信息");
        }
        gjj().getAsJsonObject("subscribed").remove(text(user, "id"));
        return message("已取消订阅", FEE + "getGjjInfo");
    }

    // ---- car card ----

    /** getHotBrand: data = the hot brands (CarBrand). */
    Object hotBrands(BackendServer.Request request) {
        List<Map<String, String>> brands = new ArrayList<>();
        for (JsonElement brand : cars().getAsJsonArray("brands")) {
            if (brand.getAsJsonObject().get("hot").getAsBoolean()) {
                brands.add(brand(brand));
            }
        }
        return html(null, brands);
    }

    /** getBrandList: data = {initial: [CarBrand]}, initials in order. */
    Object brandList(BackendServer.Request request) {
        Map<String, List<Map<String, String>>> groups = new TreeMap<>();
        for (JsonElement brand : cars().getAsJsonArray("brands")) {
            groups.computeIfAbsent(text(brand, "initial"), key -> new ArrayList<>()).add(brand(brand));
        }
        return html(null, groups);
    }

    /** getSerialByBrandID/id/{brand}: data = {dealer: [CarBrandDealer], serial: [CarBrandSerial]} of that brand. */
    Object dealersAndSerials(BackendServer.Request request) {
        JsonObject brand = byId(cars().getAsJsonArray("brands"), clean(request.param("id")));
        if (brand == null) {
            return failure("品牌不存在");
        }
        List<JsonObject> dealers = new ArrayList<>();
        List<Map<String, Object>> serials = new ArrayList<>();
        for (JsonObject dealer : dealersOf(text(brand, "id"))) {
            dealers.add(dealer);
        }
        for (JsonElement serial : cars().getAsJsonArray("serials")) {
            if (text(serial, "brand_id").equals(text(brand, "id"))) {
                Map<String, Object> entry = new LinkedHashMap<>();
                for (String key : new String[]{"id", "name", "type", "priceRange"}) {
                    entry.put(key, text(serial, key));
                }
                entry.put("brandName", text(brand, "brandName"));
                List<Map<String, String>> images = new ArrayList<>();
                for (JsonElement image : serial.getAsJsonObject().getAsJsonArray("images")) {
                    Map<String, String> picture = new LinkedHashMap<>();
                    picture.put("id", String.valueOf(images.size() + 1));
                    picture.put("serial_id", text(serial, "id"));
                    picture.put("src", image.getAsString());
                    picture.put("description", text(serial, "name"));
                    images.add(picture);
                }
                entry.put("image", images);
                serials.add(entry);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("dealer", dealers);
        result.put("serial", serials);
        return html(null, result);
    }

    /** getCarDetail/id/{serial}: the model, its pictures, the brand's dealers and the model's comments. */
    Object carDetail(BackendServer.Request request) {
        JsonObject serial = serial(clean(request.params.containsKey("id") ? request.param("id") : request.param("serialId")));
        if (serial == null) {
            return failure("车型不存在");
        }
        JsonObject brand = byId(cars().getAsJsonArray("brands"), text(serial, "brand_id"));
        StringBuilder body = new StringBuilder();
        for (JsonElement image : serial.getAsJsonArray("images")) {
            body.append("<img style=\"width:100%\" src=\"").append(escape(CAR_IMAGES + image.getAsString())).append("\">");
        }
        body.append("<p>").append(escape(text(brand, "brandName") + " · " + text(serial, "type") + " · 指导价 " + text(serial, "priceRange")))
                .append("</p><p>").append(escape(text(serial, "intro"))).append("</p><h3>经销商</h3><ul>");
        for (JsonObject dealer : dealersOf(text(serial, "brand_id"))) {
            body.append("<li>").append(escape(text(dealer, "name") + " " + text(dealer, "address") + " " + text(dealer, "tel")
                    + " " + text(dealer, "businessHours"))).append("</li>");
        }
        return html(page(text(serial, "name"), body.append("</ul>").append(cardComments("carCard", text(serial, "id"))).toString()), null);
    }

    /** Index/IbookingCar.html (serial_id, dealer_id, name, mobile, token): stored in cars.bookings. */
    Object bookCar(BackendServer.Request request) {
        JsonObject user = user(request), serial = serial(request.param("serial_id"));
        JsonObject dealer = byId(cars().getAsJsonArray("dealers"), request.param("dealer_id"));
        if (user == null) {
            return status(0, "请先登录");
        } else if (serial == null || dealer == null || !text(dealer, "brand_id").equals(text(serial, "brand_id"))) {
            return status(0, "该经销商不销售此车型");
        }
        String invalid = contactError(request);
        if (invalid != null) {
            return status(0, invalid);
        }
        for (JsonElement booking : cars().getAsJsonArray("bookings")) {
            if (text(booking, "user").equals(text(user, "id")) && text(booking, "serial_id").equals(text(serial, "id"))
                    && text(booking, "dealer_id").equals(text(dealer, "id")) && !"cancelled".equals(text(booking, "status"))) {
                return status(0, "您已预约过该车型");
            }
        }
        JsonObject booking = booking(cars().getAsJsonArray("bookings"), user, request);
        booking.addProperty("serial_id", text(serial, "id"));
        booking.addProperty("dealer_id", text(dealer, "id"));
        booking.addProperty("title", text(serial, "name") + " @ " + text(dealer, "name"));
        return status(1, "预约成功，" + text(dealer, "name") + "将尽快与您联系");
    }

    /** getshopcenter (userToken, may be absent): the points shop goods with links to their details, and the user's points. */
    Object shopCenter(BackendServer.Request request) {
        JsonObject user = user(request);
        StringBuilder body = new StringBuilder(user == null ? "<p>登录后可兑换礼品</p>" : "<p>我的积分 " + points(user) + "</p>");
        body.append("<ul>");
        for (JsonElement goods : cars().getAsJsonArray("goods")) {
            item(body, CAR + "getshopdetail/id/" + text(goods, "id"), text(goods, "name") + " " + text(goods, "points") + " 积分");
        }
        return html(page("积分商城", body.append("</ul>").toString()), null);
    }

    /** getshopdetail/id/{goods}: the goods, its stock, and its dealer's page (the link the toolbar's call button opens). */
    Object shopDetail(BackendServer.Request request) {
        JsonObject goods = byId(cars().getAsJsonArray("goods"), clean(request.param("id")));
        if (goods == null) {
            return failure("商品不存在");
        }
        JsonObject dealer = byId(cars().getAsJsonArray("dealers"), text(goods, "dealer_id"));
        return html(page(text(goods, "name"), "<p>" + escape(text(goods, "intro")) + "</p><p>所需积分 " + text(goods, "points") + "，库存 "
                + text(goods, "stock") + "</p><p>兑换商家：<a href=\"" + escape(API + "carCard/index.php/Share/getDealer/id/" + text(dealer, "id"))
                + "\">" + escape(text(dealer, "name")) + "</a></p>"), null);
    }

    /** Share/getDealer/id/{dealer}: the dealer as a plain web page (opened outside the app). */
    Object dealer(BackendServer.Request request) {
        JsonObject dealer = byId(cars().getAsJsonArray("dealers"), clean(request.param("id")));
        if (dealer == null) {
            return failure("经销商不存在");
        }
        return html(page(text(dealer, "name"), "<p>" + escape(text(dealer, "address")) + "</p><p>营业时间 " + escape(text(dealer, "businessHours"))
                + "</p><p>" + escape(text(dealer, "contacter")) + " <a href=\"tel:" + escape(text(dealer, "tel")) + "\">" + escape(text(dealer, "tel"))
                + "</a></p>"), null);
    }

    /** Shop/IgetGood.html (token, id): takes the goods' points from the user and one from the stock; stored in cars.exchanges. */
    Object exchange(BackendServer.Request request) {
        JsonObject user = user(request), goods = byId(cars().getAsJsonArray("goods"), request.param("id"));
        if (user == null) {
            return status(0, "请先登录");
        } else if (goods == null) {
            return status(0, "商品不存在");
        }
        int cost = goods.get("points").getAsInt(), have = points(user);
        if (goods.get("stock").getAsInt() <= 0) {
            return status(0, "该商品已兑完");
        } else if (have < cost) {
            return status(0, "积分不足，还差 " + (cost - have) + " 积分");
        }
        goods.addProperty("stock", goods.get("stock").getAsInt() - 1);
        cars().getAsJsonObject("points").addProperty(text(user, "id"), have - cost);
        JsonObject exchange = new JsonObject();
        exchange.addProperty("id", String.valueOf(nextId(cars().getAsJsonArray("exchanges"))));
        exchange.addProperty("user", text(user, "id"));
        exchange.addProperty("goods", text(goods, "id"));
        exchange.addProperty("points", cost);
        exchange.addProperty("time", now());
        cars().getAsJsonArray("exchanges").add(exchange);
        return status(1, "兑换成功，剩余 " + (have - cost) + " 积分，请到" + text(byId(cars().getAsJsonArray("dealers"), text(goods, "dealer_id")), "name") + "领取");
    }

    // ---- house card ----

    /** getindex (region, propertyType, area, priceRange: the picked labels; "不限" or none: any). */
    Object houseSearch(BackendServer.Request request) {
        StringBuilder body = new StringBuilder("<ul>");
        int found = 0;
        for (JsonElement element : houses().getAsJsonArray("list")) {
            JsonObject house = element.getAsJsonObject();
            if (matches(request.param("region"), text(house, "region")) && matches(request.param("propertyType"), text(house, "propertyType"))
                    && inRange(request.param("area"), house.get("size").getAsInt()) && inRange(request.param("priceRange"), house.get("price").getAsInt())) {
                item(body, HOUSE + "getdetail/index/" + text(house, "id"), text(house, "title") + " " + text(house, "region") + " "
                        + text(house, "propertyType") + " " + text(house, "size") + "㎡ " + text(house, "price") + "元/㎡");
                found++;
            }
        }
        return html(page("楼盘", found == 0 ? "<p>没有符合条件的楼盘</p>" : body.append("</ul>").toString()), null);
    }

    /** getdetail/index/{id}: the house and its comments. */
    Object houseDetail(BackendServer.Request request) {
        JsonObject house = byId(houses().getAsJsonArray("list"), clean(request.params.containsKey("index") ? request.param("index") : request.param("id")));
        if (house == null) {
            return failure("楼盘不存在");
        }
        return html(page(text(house, "title"), "<p>" + escape(text(house, "address")) + "</p><p>" + escape(text(house, "region") + " · "
                + text(house, "propertyType") + " · 主力面积 " + text(house, "size") + "㎡ · 均价 " + text(house, "price") + "元/㎡") + "</p><p>开发商 "
                + escape(text(house, "developer")) + "，售楼电话 " + escape(text(house, "phone")) + "</p><p>" + escape(text(house, "intro")) + "</p>"
                + cardComments("houseCard", text(house, "id"))), null);
    }

    /** index/IbookingHouse.html (index, name, mobile, token): stored in houses.bookings. */
    Object bookHouse(BackendServer.Request request) {
        JsonObject user = user(request), house = byId(houses().getAsJsonArray("list"), request.param("index"));
        String invalid = contactError(request);
        if (user == null) {
            return status(0, "请先登录");
        } else if (house == null) {
            return status(0, "楼盘不存在");
        } else if (invalid != null) {
            return status(0, invalid);
        } else if (booked(houses(), "house_id", user, text(house, "id"))) {
            return status(0, "您已预约过该楼盘");
        }
        JsonObject booking = booking(houses().getAsJsonArray("bookings"), user, request);
        booking.addProperty("house_id", text(house, "id"));
        booking.addProperty("title", text(house, "title"));
        return status(1, "预约成功，售楼处将尽快与您联系");
    }

    /** User/IgetHouseRegSchedule (token): userStatus = the application's step (1-5), or 0 without one. */
    Object registerStatus(BackendServer.Request request) {
        JsonObject user = user(request);
        if (user == null) {
            return status(0, "请先登录");
        }
        JsonObject member = member(user);
        return status(1, "", "userStatus", member == null ? "0" : text(member, "status"));
    }

    /** user/IapplyCustomer.html (token, name, sex 0|1, idcard, mobile, company, address): a new application at step 1. */
    Object register(BackendServer.Request request) {
        JsonObject user = user(request);
        if (user == null) {
            return status(0, "请先登录");
        } else if (member(user) != null) {
            return status(0, "您已提交过申请，请查看办理进度");
        } else if (request.param("name").trim().isEmpty()) {
            return status(0, "请填写姓名");
        } else if (!request.param("sex").matches("[01]")) {
            return status(0, "请选择性别");
        } else if (!request.param("idcard").trim().matches("\\d{17}[\\dXx]")) {
            return status(0, "请填写正确的身份证号");
        } else if (!request.param("mobile").isEmpty() && !request.param("mobile").matches("1\\d{10}")) {
            return status(0, "请填写正确的手机号");
        }
        JsonObject member = new JsonObject();
        member.addProperty("user", text(user, "id"));
        for (String key : new String[]{"name", "sex", "idcard", "mobile", "company", "address"}) {
            member.addProperty(key, request.param(key).trim());
        }
        member.addProperty("status", "1");
        member.addProperty("time", now());
        houses().getAsJsonArray("members").add(member);
        return status(1, "我们将在5个工作日内完成审核", "title", "申请已提交");
    }

    // ---- both cards: help, comments, favourites ----

    /** {carCard|houseCard}/api/gethelp: the card's help text and what it offers now. */
    Object help(BackendServer.Request request) {
        boolean car = "carCard".equals(request.module);
        JsonObject card = car ? cars() : houses();
        String counts = car ? "现有 " + cars().getAsJsonArray("brands").size() + " 个品牌、" + cars().getAsJsonArray("dealers").size()
                + " 家经销商、" + cars().getAsJsonArray("goods").size() + " 种积分礼品。" : "现有 " + houses().getAsJsonArray("list").size() + " 个楼盘。";
        return html(page(car ? "汽车卡帮助" : "房产卡帮助", "<p>" + escape(text(card, "help")) + "</p><p>" + escape(counts) + "</p>"), null);
    }

    /** Index/IcheckComment (token, serial_id|building_id): status 1 when the user booked it (rate the visit), else 0 (write a comment). */
    Object checkComment(BackendServer.Request request) {
        JsonObject user = user(request);
        String id = cardId(request);
        if (user == null) {
            return status(0, "请先登录");
        } else if (cardTitle(request.module, id) == null) {
            return status(0, "评论对象不存在");
        }
        return bookedCard(request.module, user, id) ? status(1, "请评价您的看车/看房体验") : status(0, "发表评论");
    }

    /** Index/IpublishComment (token, serial_id|building_id, comment, choose, score): one comment per user and card. */
    Object publishComment(BackendServer.Request request) {
        JsonObject user = user(request);
        String id = cardId(request), comment = request.param("comment").trim();
        JsonArray comments = card(request.module).getAsJsonArray("comments");
        if (user == null) {
            return status(0, "请先登录");
        } else if (cardTitle(request.module, id) == null) {
            return status(0, "评论对象不存在");
        } else if (!request.param("score").matches("[1-5]")) {
            return status(0, "请打分");
        } else if (comment.isEmpty() && !bookedCard(request.module, user, id)) {
            return status(0, "请输入评论内容");
        }
        for (JsonElement element : comments) {
            if (text(element, "user").equals(text(user, "id")) && text(element, "ref").equals(id)) {
                return status(0, "您已经评价过了");
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", String.valueOf(nextId(comments)));
        entry.addProperty("ref", id);
        entry.addProperty("user", text(user, "id"));
        entry.addProperty("comment", comment);
        entry.addProperty("choose", bookedCard(request.module, user, id) ? request.param("choose") : "");
        entry.addProperty("score", request.param("score"));
        entry.addProperty("time", now());
        comments.add(entry);
        return status(1, "评价成功");
    }

    /** {carCard|houseCard}/api/getlike|togglelike (id, userToken): data = whether the user keeps it in "likes". */
    Object like(BackendServer.Request request, boolean toggle) {
        JsonObject user = user(request);
        String id = clean(request.param("id")), title = cardTitle(request.module, id);
        if (user == null) {
            return loginFailure(request);
        } else if (title == null) {
            return failure("内容不存在");
        }
        JsonArray likes = data.getAsJsonArray("likes");
        JsonElement found = null;
        for (JsonElement like : likes) {
            found = text(like, "user").equals(text(user, "id")) && text(like, "module").equals(request.module) && text(like, "id").equals(id) ? like : found;
        }
        if (!toggle) {
            return html(null, found != null);
        } else if (found != null) {
            likes.remove(found);
            return message("已取消收藏", false);
        }
        JsonObject like = new JsonObject();
        like.addProperty("user", text(user, "id"));
        like.addProperty("module", request.module);
        like.addProperty("id", id);
        like.addProperty("title", title);
        if ("carCard".equals(request.module)) {
            JsonObject dealer = dealersOf(text(serial(id), "brand_id")).get(0);
            like.addProperty("link", CAR + "getCarDetail?serialId=" + encode(id) + "&dealerId=" + encode(text(dealer, "id"))
                    + "&dealerName=" + encode(text(dealer, "name")));
        }
        likes.add(like);
        return message("收藏成功", true);
    }

    // ---- traffic violations (links in the forms LawBreakFragment routes) ----

    /** getindex (userToken, may be absent): one-off queries, the user's saved vehicles and licences, and add links. */
    Object lawIndex(BackendServer.Request request) {
        JsonObject user = user(request);
        StringBuilder body = new StringBuilder("<ul>");
        item(body, LAW + "queryCarInfo", "按车辆查询违章");
        item(body, LAW + "queryUserInfo", "按驾照查询违章");
        body.append("</ul>");
        if (user == null) {
            return html(page("违章查询", body.append("<p>登录后可保存常用车辆和驾照</p>").toString()), null);
        }
        body.append("<h3>我的车辆</h3><ul>");
        for (JsonObject saved : saved(user, "car")) {
            item(body, LAW + "getList/id/" + text(saved, "id"), text(saved, "hphm") + " 未处理违章 " + violations("hphm", text(saved, "hphm"), true).size() + " 条");
        }
        item(body, LAW + "addCarInfo", "添加车辆");
        body.append("</ul><h3>我的驾照</h3><ul>");
        for (JsonObject saved : saved(user, "license")) {
            item(body, LAW + "getJiazhaoList/id/" + text(saved, "id"), mask(text(saved, "jszh")) + " 未处理违章 "
                    + violations("jszh", text(saved, "jszh"), true).size() + " 条");
        }
        item(body, LAW + "addUserInfo", "添加驾照");
        return html(page("违章查询", body.append("</ul>").toString()), null);
    }

    /**
     * query/add CarInfoApi (hpzl, hphm, fdjh) and UserInfoApi (jszh, dabh), with userToken and unique=1 to save it:
     * the record must match a registered vehicle or licence as stored (in capitals: the app upper-cases what is typed); a
     * query answers the violations page.
     */
    Object lawSubmit(BackendServer.Request request, boolean license, boolean add) {
        JsonObject law = data.getAsJsonObject("lawbreak");
        String[] keys = license ? new String[]{"jszh", "dabh"} : new String[]{"hpzl", "hphm", "fdjh"};
        if (license ? request.param("jszh").length() != 18 || request.param("dabh").length() != 6
                : request.param("hpzl").isEmpty() || request.param("hphm").length() != 7 || request.param("fdjh").length() != 6) {
            return failure(license ? "请填写18位驾驶证号和6位档案编号" : "请填写号牌种类、5位号牌号码和发动机号后6位");
        }
        JsonObject record = null;
        for (JsonElement element : law.getAsJsonArray(license ? "licenses" : "vehicles")) {
            boolean same = true;
            for (String key : keys) {
                same &= text(element, key).equals(request.param(key));
            }
            record = same ? element.getAsJsonObject() : record;
        }
        if (record == null) {
            return failure(license ? "驾驶证号与档案编号不符" : "号牌号码、号牌种类与发动机号不符");
        }
        String kind = license ? "license" : "car", key = license ? "jszh" : "hphm";
        JsonObject user = user(request), saved = null;
        if (add || "1".equals(request.param("unique"))) {
            if (user == null) {
                return loginFailure(request);
            }
            for (JsonObject entry : saved(user, kind)) {
                saved = text(entry, key).equals(text(record, key)) ? entry : saved;
            }
            if (saved != null && add) {
                return failure(license ? "该驾照已添加" : "该车辆已添加");
            } else if (saved == null) {
                saved = new JsonObject();
                saved.addProperty("id", String.valueOf(nextId(law.getAsJsonArray("saved"))));
                saved.addProperty("user", text(user, "id"));
                saved.addProperty("kind", kind);
                for (String name : keys) {
                    saved.addProperty(name, text(record, name));
                }
                law.getAsJsonArray("saved").add(saved);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", saved == null ? null : text(saved, "id"));
        if (add) {
            return message("添加成功", result);
        }
        List<JsonObject> open = violations(key, text(record, key), true);
        result.put("count", open.size());
        return message(saved == null ? "" : "已保存", violationPage(license ? mask(text(record, "jszh")) : text(record, "hphm"), key, text(record, key)), result);
    }

    /** getlist/id/{id} (vehicle) and getJiazhaoList/id/{id} (licence): the saved record's violations. */
    Object lawDetail(BackendServer.Request request, String kind) {
        JsonObject user = user(request), saved = savedRecord(user, kind, clean(request.param("id")));
        if (user == null) {
            return loginFailure(request);
        } else if (saved == null) {
            return failure("记录不存在");
        }
        return "car".equals(kind) ? html(violationPage(text(saved, "hphm"), "hphm", text(saved, "hphm")), null)
                : html(violationPage(mask(text(saved, "jszh")), "jszh", text(saved, "jszh")), null);
    }

    /** deleteuserinfo/id/{id} (vehicle) and deleteJiaZhaoUserInfo/id/{id} (licence): removes the user's saved record. */
    Object lawDelete(BackendServer.Request request, String kind) {
        JsonObject user = user(request), saved = savedRecord(user, kind, clean(request.param("id")));
        if (user == null) {
            return loginFailure(request);
        } else if (saved == null) {
            return failure("记录不存在");
        }
        data.getAsJsonObject("lawbreak").getAsJsonArray("saved").remove(saved);
        return message("删除成功", null);
    }

    // ---- helpers ----

    private JsonObject fee() {
        return data.getAsJsonObject("fee");
    }

    private JsonObject gjj() {
        return data.getAsJsonObject("gjj");
    }

    private JsonObject cars() {
        return data.getAsJsonObject("cars");
    }

    private JsonObject houses() {
        return data.getAsJsonObject("houses");
    }

    private JsonObject card(String module) {
        return "carCard".equals(module) ? cars() : houses();
    }

    /** The user of the request's userToken, or of its token (the card forms send that name). */
    private JsonObject user(BackendServer.Request request) {
        String token = request.params.containsKey("userToken") && !request.param("userToken").isEmpty() ? request.param("userToken") : request.param("token");
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (!token.isEmpty() && text(user, "token").equals(token)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> loginFailure(BackendServer.Request request) {
        return failure(request.param("userToken").isEmpty() && request.param("token").isEmpty() ? "请先登录" : "登录已过期，请重新登录");
    }

    /** The user's fee accounts of a kind (null: all kinds). */
    private List<JsonObject> accounts(JsonObject user, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement account : fee().getAsJsonArray("accounts")) {
            if (user != null && text(account, "user").equals(text(user, "id")) && (type == null || text(account, "type").equals(type))) {
                found.add(account.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject ownAccount(JsonObject user, String feeId) {
        JsonObject account = byId(fee().getAsJsonArray("accounts"), feeId);
        return user != null && account != null && text(account, "user").equals(text(user, "id")) ? account : null;
    }

    private JsonObject ownBill(JsonObject user, String billId) {
        JsonObject bill = byId(fee().getAsJsonArray("bills"), billId);
        return bill != null && ownAccount(user, text(bill, "fee_id")) != null ? bill : null;
    }

    private static boolean paid(JsonElement bill) {
        return "paid".equals(text(bill, "state"));
    }

    private String unpaid(JsonObject account) {
        long cents = 0;
        for (JsonElement bill : fee().getAsJsonArray("bills")) {
            if (text(bill, "fee_id").equals(text(account, "id")) && !paid(bill)) {
                cents += Math.round(Double.parseDouble(text(bill, "amount")) * 100);
            }
        }
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private String typeName(String type) {
        JsonObject found = byId(fee().getAsJsonArray("types"), type);
        return found == null ? "" : text(found, "name");
    }

    private static String payInfoLink(String feeId, String type) {
        return FEE + "getPayInfo/fee_id/" + feeId + "/type/" + type + ".html";
    }

    private String billSummary(JsonObject bill) {
        JsonObject account = byId(fee().getAsJsonArray("accounts"), text(bill, "fee_id"));
        return "<p>" + escape(typeName(text(account, "type")) + " 户号 " + text(account, "number") + " " + text(account, "holder")) + "<br>"
                + escape(text(bill, "month") + " 账单 " + text(bill, "id") + "，金额 " + text(bill, "amount") + " 元") + "</p>";
    }

    private String rsaSign(String text) {
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(alipayKey.getPrivate());
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** k=v pairs in the map's (sorted) order, joined by &, the string both channels sign. */
    private static String join(Map<String, ?> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }

    private JsonObject gjjAccount(JsonObject user) {
        JsonElement account = gjj().getAsJsonObject("subscribed").get(text(user, "id"));
        for (JsonElement element : gjj().getAsJsonArray("accounts")) {
            if (account != null && text(element, "account").equals(account.getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String gjjPage(JsonObject account) {
        StringBuilder body = new StringBuilder("<p>").append(escape(text(account, "name") + " " + text(account, "company"))).append("<br>账户余额 ")
                .append(escape(text(account, "balance"))).append(" 元</p><ul>");
        for (JsonElement record : account.getAsJsonArray("records")) {
            item(body, FEE + "getGjjDetail/id/" + text(record, "id"), text(record, "month") + " " + text(record, "type") + " " + text(record, "amount"));
        }
        return page("公积金账户 " + text(account, "account"), body.append("</ul>").toString());
    }

    private static Map<String, String> brand(JsonElement brand) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("id", text(brand, "id"));
        entry.put("name", text(brand, "brandName"));
        entry.put("brandName", text(brand, "brandName"));
        entry.put("brandImage", text(brand, "brandImage"));
        return entry;
    }

    private List<JsonObject> dealersOf(String brandId) {
        List<JsonObject> dealers = new ArrayList<>();
        for (JsonElement dealer : cars().getAsJsonArray("dealers")) {
            if (text(dealer, "brand_id").equals(brandId)) {
                dealers.add(dealer.getAsJsonObject());
            }
        }
        return dealers;
    }

    private JsonObject serial(String id) {
        return byId(cars().getAsJsonArray("serials"), id);
    }

    private int points(JsonObject user) {
        JsonElement points = cars().getAsJsonObject("points").get(text(user, "id"));
        return points == null ? 0 : points.getAsInt();
    }

    /** The name and mobile a booking form sends: both required, an 11-digit mobile. */
    private static String contactError(BackendServer.Request request) {
        return request.param("name").trim().isEmpty() ? "请填写姓名" : !request.param("mobile").trim().matches("1\\d{10}") ? "请填写正确的手机号" : null;
    }

    private JsonObject booking(JsonArray bookings, JsonObject user, BackendServer.Request request) {
        JsonObject booking = new JsonObject();
        booking.addProperty("id", String.valueOf(nextId(bookings)));
        booking.addProperty("user", text(user, "id"));
        booking.addProperty("name", request.param("name").trim());
        booking.addProperty("mobile", request.param("mobile").trim());
        booking.addProperty("time", now());
        booking.addProperty("status", "1");
        bookings.add(booking);
        return booking;
    }

    /** Whether the user holds an open (not cancelled) booking of that house or car serial. */
    private static boolean booked(JsonObject card, String key, JsonObject user, String id) {
        for (JsonElement booking : card.getAsJsonArray("bookings")) {
            if (text(booking, "user").equals(text(user, "id")) && text(booking, key).equals(id) && !"cancelled".equals(text(booking, "status"))) {
                return true;
            }
        }
        return false;
    }

    private boolean bookedCard(String module, JsonObject user, String id) {
        return "carCard".equals(module) ? booked(cars(), "serial_id", user, id) : booked(houses(), "house_id", user, id);
    }

    private static String cardId(BackendServer.Request request) {
        return request.param("carCard".equals(request.module) ? "serial_id" : "building_id");
    }

    private String cardTitle(String module, String id) {
        JsonObject item = "carCard".equals(module) ? serial(id) : byId(houses().getAsJsonArray("list"), id);
        return item == null ? null : "carCard".equals(module) ? text(item, "name") : text(item, "title");
    }

    private String cardComments(String module, String id) {
        StringBuilder html = new StringBuilder("<h3>评价</h3><ul>");
        int found = 0;
        for (JsonElement comment : card(module).getAsJsonArray("comments")) {
            if (text(comment, "ref").equals(id)) {
                JsonObject user = byId(data.getAsJsonArray("users"), text(comment, "user"));
                String choose = text(comment, "choose");
                html.append("<li>").append(escape((user == null ? "用户" : text(user, "realName")) + " " + text(comment, "score") + "星 "
                        + ("1".equals(choose) ? "满意 " : "2".equals(choose) ? "一般 " : "3".equals(choose) ? "不满意 " : "")
                        + text(comment, "comment"))).append("</li>");
                found++;
            }
        }
        return found == 0 ? "<h3>评价</h3><p>暂无评价</p>" : html.append("</ul>").toString();
    }

    private JsonObject member(JsonObject user) {
        for (JsonElement member : houses().getAsJsonArray("members")) {
            if (text(member, "user").equals(text(user, "id"))) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /** A picked label matches when it is empty, "不限" or the value itself. */
    private static boolean matches(String label, String value) {
        return label.isEmpty() || label.contains("不限") || label.equals(value);
    }

    /** A range label: "a-b…" from a to b, "n…以下" below n, "n…以上" from n; empty or "不限": any. */
    private static boolean inRange(String label, int value) {
        if (label.isEmpty() || label.contains("不限")) {
            return true;
        }
        Matcher numbers = Pattern.compile("\\d+").matcher(label);
        List<Integer> bounds = new ArrayList<>();
        while (numbers.find()) {
            bounds.add(Integer.parseInt(numbers.group()));
        }
        if (bounds.size() >= 2) {
            return value >= bounds.get(0) && value <= bounds.get(1);
        } else if (bounds.size() == 1) {
            return label.contains("以下") ? value < bounds.get(0) : value >= bounds.get(0);
        }
        return false;
    }

    private List<JsonObject> saved(JsonObject user, String kind) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement saved : data.getAsJsonObject("lawbreak").getAsJsonArray("saved")) {
            if (text(saved, "user").equals(text(user, "id")) && text(saved, "kind").equals(kind)) {
                found.add(saved.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject savedRecord(JsonObject user, String kind, String id) {
        for (JsonObject saved : user == null ? new ArrayList<JsonObject>() : saved(user, kind)) {
            if (text(saved, "id").equals(id)) {
                return saved;
            }
        }
        return null;
    }

    private List<JsonObject> violations(String key, String value, boolean openOnly) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement violation : data.getAsJsonObject("lawbreak").getAsJsonArray("violations")) {
            if (text(violation, key).equalsIgnoreCase(value) && (!openOnly || "0".equals(text(violation, "handled")))) {
                found.add(violation.getAsJsonObject());
            }
        }
        return found;
    }

    /** All violations of a plate (hphm) or licence (jszh): open ones with their sums, then handled ones. */
    private String violationPage(String title, String key, String value) {
        int fine = 0, points = 0;
        StringBuilder list = new StringBuilder("<ul>");
        for (JsonObject violation : violations(key, value, false)) {
            boolean open = "0".equals(text(violation, "handled"));
            fine += open ? Integer.parseInt(text(violation, "fine")) : 0;
            points += open ? Integer.parseInt(text(violation, "points")) : 0;
            list.append("<li>").append(escape(text(violation, "time") + " " + text(violation, "place") + " " + text(violation, "act") + " 罚款"
                    + text(violation, "fine") + "元 记" + text(violation, "points") + "分 " + (open ? "未处理" : "已处理"))).append("</li>");
        }
        String sums = "<p>未处理罚款 " + fine + " 元，记 " + points + " 分" + ("jszh".equals(key) ? "，剩余 " + Math.max(0, 12 - points) + " 分" : "") + "</p>";
        return page(title, sums + (list.length() == 4 ? "<p>暂无违章记录</p>" : list.append("</ul>").toString()));
    }

    private static String mask(String licence) {
        return licence.length() < 10 ? licence : licence.substring(0, 6) + "********" + licence.substring(licence.length() - 4);
    }

    private static int nextId(JsonArray array) {
        int id = 0;
        for (JsonElement element : array) {
            id = Math.max(id, Integer.parseInt(text(element, "id")));
        }
        return id + 1;
    }


    private static String clean(String id) {
        return id.replace(".html", "");
    }


    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }




    private static Map<String, Object> message(String message, Object data) {
        return message(message, null, data);
    }

    private static Map<String, Object> message(String message, String html, Object data) {
        Map<String, Object> reply = html(html, data);
        reply.put("message", message);
        return reply;
    }
}

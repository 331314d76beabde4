/*
 * Stand-in backend paths of local services, scan campaigns and coupons, the shake lottery, the wallet and the
 * reservations. Part of the stand-in server (see BackendServer); every reply is computed from the request and from
 * seed.json's "serviceCategories", "catalog" (module "service": the listings), "serviceUploads", "likes", "shares",
 * "scanCodes", "saoActivities", "saoSignups", "yaoActivities", "yaoDraws", "yaoPending", "walletItems",
 * "houses" / "cars" (their "bookings" and the names of the houses and car serials) and "travelBookings".
 */
package com.pelnodor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;

import static com.pelnodor.stub.BackendServer.escape;
import static com.pelnodor.stub.BackendServer.failure;
import static com.pelnodor.stub.BackendServer.html;
import static com.pelnodor.stub.BackendServer.page;
import static com.pelnodor.stub.BackendServer.item;
import static com.pelnodor.stub.BackendServer.text;
import static com.pelnodor.stub.BackendServer.byId;
import static com.pelnodor.stub.BackendServer.encode;

class ServiceWalletRoutes {

    static final String API = AccountRoutes.API;
    static final String SERVICE = API + "service/index.php/Api/";
    static final String SAO = API + "sao/index.php/Api/";
    static final String YAO = API + "yao/index.php/Api/";
    static final String MEMBER = AccountRoutes.MEMBER;
    /** Where the app shows service photos (ApiUrls.getFigureTextImageUrl). */
    static final String PHOTOS = API + "MG/Public/Uploads/imgs/figuretext";
    /** Wallet item states, as the app's coupon_category array names them. */
    static final String[] STATES = {"未领奖", "已领奖", "已兑奖", "已过期"};
    static final String[] WALLET_TYPES = {"", "优惠券", "奖品"};
    /** Reservation types by the app's tab number (ReserveType order). */
    static final String[] RESERV_TYPES = {"", "house", "car", "travel"};
    static final String[] RESERV_NAMES = {"", "看房预约", "试驾预约", "旅游预订"};
    /** The built-in sign-up fields, one signUpInfo digit each from the units up (S1sFormActivity). */
    static final List<String> SIGN_UP_FIELDS = Arrays.asList("name", "phone", "sex", "address", "post", "email", "remark");

    private final BackendServer server;
    private final JsonObject data;

    private ServiceWalletRoutes(BackendServer server) {
        this.server = server;
        this.data = server.data();
    }

    static void install(BackendServer server) {
        final ServiceWalletRoutes t = new ServiceWalletRoutes(server);
        AccountRoutes.LINKS.put("service", SERVICE + "getServiceById/serviceid/%s/type/0");
        server.route("service", "getCategoryList", request -> html(null, t.data.getAsJsonArray("serviceCategories")));
        server.route("service", "getServiceList", t::serviceList);
        server.route("service", "getServiceById", t::serviceDetail);
        server.route("service", "getlike", request -> t.like(request, false));
        server.route("service", "togglelike", request -> t.like(request, true));
        server.route("service", "setShareIncrement", t::share);
        server.route("service", "uploadImage", t::upload);
        server.route("service", "addService", request -> t.saveService(request, false));
        server.route("service", "updateService", request -> t.saveService(request, true));
        server.route("service", "getMyPost", t::myServices);
        server.route("service", "getMyPostById", t::myService);
        server.route("service", "closeService", t::closeService);
        server.route("sao", "getScanResult", t::scanResult);
        server.route("sao", "useScanCode", t::useCoupon);
        server.route("sao", "getActivity", t::saoActivity);
        server.route("sao", "getForm", t::saoForm);
        server.route("sao", "confirmForm", t::saoSubmit);
        server.route("yao", "getActivity", t::yaoActivity);
        server.route("yao", "getPrizeDetail", t::yaoPrize);
        server.route("yao", "IcheckY1yTimes", t::yaoTimes);
        server.route("yao", "IgetWinList", t::yaoWinList);
        server.route("yao", "IgetPrize", t::yaoClaim);
        server.route("member", "wallet", t::wallet);
        server.route("member", "walletDetail", t::walletList);
        server.route("member", "getPrizeDetail", t::walletItem);
        server.route("member", "IdonateCoupon", t::donate);
        server.route("member", "getReservList", t::reservList);
        server.route("member", "getReservDetail", t::reservDetail);
        server.route("member", "cancelRev", t::cancelReserv);
        server.route("member", "IapplayAward", t::cashBack);
    }

    // ---- local services (service/index.php/Api, BaseResponse) ----

    /** getServiceList/category/{c}: the open listings of that category ("0": all), linking to their detail. */
    Object serviceList(BackendServer.Request request) {
        String category = request.param("category");
        JsonObject type = byId(data.getAsJsonArray("serviceCategories"), category);
        if (type == null) {
            return failure("没有该分类");
        }
        StringBuilder body = new StringBuilder("<ul>");
        int found = 0;
        for (JsonObject service : services()) {
            if ("0".equals(text(service, "status")) && ("0".equals(category) || text(service, "category").equals(category))) {
                item(body, serviceLink(service, category), text(service, "title") + " — " + text(service, "description"));
                found++;
            }
        }
        body.append("</ul>").append(found == 0 ? "<p>该分类暂无服务</p>" : "");
        return html(page(text(type, "name"), body.toString()), null);
    }

    /** getServiceById/serviceid/{id}/type/{category or 0}: the listing's page; data = bean.PhoneNumber. */
    Object serviceDetail(BackendServer.Request request) {
        JsonObject service = find("service", request.param("serviceid"));
        String type = request.param("type");
        if (service == null) {
            return failure("服务不存在");
        } else if (!"0".equals(type) && !text(service, "category").equals(type)) {
            return failure("服务不在该分类中");
        } else if (!"0".equals(text(service, "status"))) {
            return failure("该服务已关闭");
        }
        JsonObject category = byId(data.getAsJsonArray("serviceCategories"), text(service, "category"));
        StringBuilder body = new StringBuilder("<p>分类: ").append(escape(category == null ? "" : text(category, "name")))
                .append("</p><p>").append(escape(text(service, "description"))).append("</p><div>")
                .append(multiline(text(service, "content"))).append("</div>");
        for (JsonElement photo : array(service, "photos")) {
            body.append("<p><img width=\"100%\" src=\"").append(escape(PHOTOS + "/" + photo.getAsString())).append("\"></p>");
        }
        body.append("<p>联系电话: ").append(escape(text(service, "phone"))).append("</p><p>发布者: ")
                .append(escape(userName(text(service, "user")))).append(" · 发布于 ").append(date(service.get("time")))
                .append(" · 分享 ").append(shareCount("service", text(service, "id"))).append(" 次</p>");
        Map<String, String> phone = new LinkedHashMap<>();
        phone.put("phone", text(service, "phone"));
        return html(page(text(service, "title"), body.toString()), phone);
    }

    /** getlike / togglelike (id, type, userToken): data = whether the listing is among the user's favourites. */
    Object like(BackendServer.Request request, boolean toggle) {
        JsonObject user = user(request, "userToken");
        String id = request.param("id");
        if (user == null) {
            return loginFailure(request);
        } else if (find("service", id) == null) {
            return failure("服务不存在");
        }
        JsonObject like = null;
        for (JsonElement entry : data.getAsJsonArray("likes")) {
            if (text(entry, "user").equals(text(user, "id")) && text(entry, "module").equals("service") && text(entry, "id").equals(id)) {
                like = entry.getAsJsonObject();
            }
        }
        if (!toggle) {
            return html(null, like != null);
        } else if (like != null) {
            data.getAsJsonArray("likes").remove(like);
        } else {
            JsonObject entry = new JsonObject();
            entry.addProperty("user", text(user, "id"));
            entry.addProperty("module", "service");
            entry.addProperty("id", id);
            data.getAsJsonArray("likes").add(entry);
        }
        return message(like == null ? "收藏成功" : "已取消收藏", like == null);
    }

    /** setShareIncrement (id, type, userToken; a guest's share counts too). */
    Object share(BackendServer.Request request) {
        String id = request.param("id");
        if (!request.param("userToken").isEmpty() && user(request, "userToken") == null) {
            return failure("登录已过期，请重新登录");
        } else if (find("service", id) == null) {
            return failure("服务不存在");
        }
        int count = shareCount("service", id) + 1;
        data.getAsJsonObject("shares").addProperty("service/" + id, count);
        return message("已分享 " + count + " 次", null);
    }

    /** uploadImage, multipart "AidImg": keeps the photo where the pages show it; data = its file name, which the publish form sends back. */
    Object upload(BackendServer.Request request) {
        byte[] picture = request.files.get("AidImg");
        if (picture == null || picture.length == 0) {
            return failure("请选择图片");
        }
        CRC32 crc = new CRC32();
        crc.update(picture);
        String name = "svc_" + Long.toHexString(crc.getValue()) + "_" + picture.length + ".jpg";
        server.store(MediaRoutes.HOST, java.net.URI.create(PHOTOS).getPath() + "/" + name, picture);
        JsonObject upload = new JsonObject();
        upload.addProperty("name", name);
        upload.addProperty("size", picture.length);
        upload.addProperty("time", System.currentTimeMillis());
        data.getAsJsonArray("serviceUploads").add(upload);
        return html(null, name);
    }

    /** addService / updateService (+serviceid): title, category, description, content, phone, photos "a#b", userToken. */
    Object saveService(BackendServer.Request request, boolean update) {
        JsonObject user = user(request, "userToken");
        JsonObject service = update ? find("service", request.param("serviceid")) : new JsonObject();
        String category = request.param("category"), phone = request.param("phone").trim();
        if (user == null) {
            return loginFailure(request);
        } else if (service == null || update && !text(service, "user").equals(text(user, "id"))) {
            return failure("服务不存在");
        } else if (request.param("title").trim().isEmpty()) {
            return failure("请填写标题");
        } else if ("0".equals(category) || byId(data.getAsJsonArray("serviceCategories"), category) == null) {
            return failure("请选择分类");
        } else if (request.param("description").trim().isEmpty()) {
            return failure("请填写简介");
        } else if (request.param("content").trim().isEmpty()) {
            return failure("请填写详细内容");
        } else if (!phone.matches("[0-9-]{7,13}")) {
            return failure("请填写正确的联系电话");
        }
        JsonArray photos = new JsonArray();
        for (String name : request.param("photos").split("#")) {
            if (name.isEmpty()) {
                continue;
            } else if (byKey(data.getAsJsonArray("serviceUploads"), "name", name) == null) {
                return failure("图片不存在，请重新上传");
            }
            photos.add(name);
        }
        if (!update) {
            service.addProperty("module", "service");
            service.addProperty("id", String.valueOf(nextId(data.getAsJsonArray("catalog"))));
            service.addProperty("user", text(user, "id"));
            service.addProperty("status", "0");
            service.addProperty("time", System.currentTimeMillis());
            data.getAsJsonArray("catalog").add(service);
        }
        service.addProperty("title", request.param("title").trim());
        service.addProperty("category", category);
        service.addProperty("description", request.param("description").trim());
        service.addProperty("content", request.param("content").trim());
        service.addProperty("phone", phone);
        service.add("photos", photos);
        return message(update ? "修改成功" : "发布成功", null);
    }

    /** getMyPost/category/{c}/userToken/{t}: the user's listings of that category ("0": all); fails when there are none. */
    Object myServices(BackendServer.Request request) {
        JsonObject user = user(request, "userToken");
        String category = request.param("category");
        if (user == null) {
            return loginFailure(request);
        } else if (byId(data.getAsJsonArray("serviceCategories"), category) == null) {
            return failure("没有该分类");
        }
        StringBuilder body = new StringBuilder("<ul>");
        int found = 0;
        for (JsonObject service : services()) {
            if (text(service, "user").equals(text(user, "id")) && ("0".equals(category) || text(service, "category").equals(category))) {
                item(body, SERVICE + "getMyPostById/serviceid/" + text(service, "id"), text(service, "title")
                        + ("0".equals(text(service, "status")) ? " (展示中)" : " (已关闭)"));
                found++;
            }
        }
        return found == 0 ? failure("您还没有发布服务") : html(page("我的发布", body.append("</ul>").toString()), null);
    }

    /** getMyPostById/serviceid/{id}/userToken/{t}: data = bean.PublishService, for the edit form. */
    Object myService(BackendServer.Request request) {
        JsonObject user = user(request, "userToken");
        JsonObject service = find("service", request.param("serviceid"));
        if (user == null) {
            return loginFailure(request);
        } else if (service == null || !text(service, "user").equals(text(user, "id"))) {
            return failure("服务不存在");
        }
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"id", "title", "description", "phone"}) {
            bean.addProperty(key, text(service, key));
        }
        bean.addProperty("ft_des_detail", multiline(text(service, "content")));
        bean.addProperty("path", PHOTOS);
        JsonArray images = new JsonArray();
        for (JsonElement photo : array(service, "photos")) {
            JsonObject image = new JsonObject();
            image.addProperty("id", photo.getAsString());
            image.addProperty("url", photo.getAsString());
            images.add(image);
        }
        bean.add("imagelist", images);
        bean.addProperty("active_status", text(service, "status"));
        bean.addProperty("typeId", text(service, "category"));
        bean.add("typeList", data.getAsJsonArray("serviceCategories").deepCopy());
        return html(null, bean);
    }

    /** closeService/userToken/{t}/serviceid/{id}: only the owner, only an open listing. */
    Object closeService(BackendServer.Request request) {
        JsonObject user = user(request, "userToken");
        JsonObject service = find("service", request.param("serviceid"));
        if (user == null) {
            return loginFailure(request);
        } else if (service == null || !text(service, "user").equals(text(user, "id"))) {
            return failure("服务不存在");
        } else if (!"0".equals(text(service, "status"))) {
            return failure("该服务已关闭");
        }
        service.addProperty("status", "1");
        return message("服务已关闭", null);
    }

    // ---- scan campaigns and coupons (sao/index.php/Api) ----

    /**
     * getScanResult (data, userToken): a wallet item's code gives its coupon (for the shop to redeem); a stored
     * scan code gives its campaign or in-app link, with the activity id as the ?activity_id= query the app reads.
     */
    Object scanResult(BackendServer.Request request) {
        String code = request.param("data").trim();
        JsonObject item = byKey(data.getAsJsonArray("walletItems"), "code", code);
        Map<String, Object> reply = html(null, null);
        if (item != null) {
            reply.put("type", "coupon");
            reply.put("id", text(item, "id"));
            reply.put("activityId", text(item, "activity"));
            reply.put("shopName", text(item, "shop"));
            reply.put("prizeName", text(item, "title"));
            reply.put("prizeType", text(item, "state"));
            reply.put("timeSlot", text(item, "timeSlot"));
            reply.put("scanType", text(item, "scanType"));
            return reply;
        }
        JsonObject scan = byKey(data.getAsJsonArray("scanCodes"), "code", code);
        if (scan == null) {
            return failure("无法识别的二维码");
        }
        String type = text(scan, "type");
        reply.put("type", type);
        reply.put("activityId", text(scan, "activity"));
        reply.put("url", "sao".equals(type) ? SAO + "getActivity?activity_id=" + text(scan, "activity")
                : "yao".equals(type) ? YAO + "getActivity?activity_id=" + text(scan, "activity") : text(scan, "url"));
        return reply;
    }

    /** useScanCode (userToken, scanType, id, activityId): the shop hands out a claimed, unexpired coupon or prize once. */
    Object useCoupon(BackendServer.Request request) {
        JsonObject user = user(request, "userToken");
        JsonObject item = byId(data.getAsJsonArray("walletItems"), request.param("id"));
        if (user == null) {
            return loginFailure(request);
        } else if (item == null || !text(item, "activity").equals(request.param("activityId"))) {
            return failure("优惠券不存在");
        } else if ("0".equals(text(item, "state"))) {
            return failure("该奖品尚未领奖");
        } else if ("2".equals(text(item, "state"))) {
            return failure("该券已兑换");
        } else if (state(item) == 3) {
            return failure("该券已过期");
        }
        item.addProperty("state", "2");
        item.addProperty("usedBy", text(user, "id"));
        item.addProperty("usedTime", now());
        return message("发放成功", null);
    }

    /** getActivity/activityId/{id}: the campaign page; message = the contact phone the app's phone tab dials. */
    Object saoActivity(BackendServer.Request request) {
        JsonObject activity = byId(data.getAsJsonArray("saoActivities"), request.param("activityId"));
        if (activity == null) {
            return failure("活动不存在");
        }
        StringBuilder body = new StringBuilder();
        for (JsonElement image : array(activity, "activityImages")) {
            body.append("<p><img width=\"100%\" src=\"").append(escape(API + text(image, "name"))).append("\"></p>");
        }
        body.append("<p>").append(escape(text(activity, "description"))).append("</p><p>地点: ")
                .append(escape(text(activity, "address"))).append("</p><p>报名时间: ").append(escape(text(activity, "startTime")))
                .append(" 至 ").append(escape(text(activity, "endTime"))).append("</p><p>").append(escape(runState(activity)))
                .append("</p>");
        if (array(activity, "shopList").size() > 0) {
            body.append("<h3>参与门店</h3><ul>");
            for (JsonElement shop : array(activity, "shopList")) {
                body.append("<li>").append(escape(text(shop, "name"))).append(" 剩余名额 ")
                        .append(text(shop, "currentQuantity")).append("/").append(text(shop, "quantity")).append("</li>");
            }
            body.append("</ul>");
        }
        JsonObject user = user(request, "userToken");
        if (user != null && signup(activity, user) != null) {
            body.append("<p><b>您已报名</b></p>");
        }
        Map<String, Object> reply = html(page(text(activity, "title"), body.toString()), null);
        reply.put("message", text(activity, "tel"));
        return reply;
    }

    /** getForm/activityId/{id}/token/{t}: data = bean.S1sForm, while sign-up is open and the user has not signed up. */
    Object saoForm(BackendServer.Request request) {
        JsonObject activity = byId(data.getAsJsonArray("saoActivities"), request.param("activityId"));
        JsonObject user = user(request, "token");
        String refusal = signUpRefusal(activity, user);
        if (user == null) {
            return loginFailure(request);
        } else if (refusal != null) {
            return failure(refusal);
        }
        JsonObject form = activity.deepCopy();
        form.addProperty("currentTime", now());
        form.addProperty("status", "1");
        return html(null, form);
    }

    /** confirmForm (activity_id, token, name, phone, sex, address, post, email, remark, shop_id, AI_...): one sign-up a user. */
    Object saoSubmit(BackendServer.Request request) {
        JsonObject activity = byId(data.getAsJsonArray("saoActivities"), request.param("activity_id"));
        JsonObject user = user(request, "token");
        String refusal = signUpRefusal(activity, user);
        if (user == null) {
            return loginFailure(request);
        } else if (refusal != null) {
            return failure(refusal);
        }
        int levels = number(text(activity, "signUpInfo"));
        JsonObject entry = new JsonObject();
        for (int i = 0; i < SIGN_UP_FIELDS.size(); i++, levels /= 10) {
            String key = SIGN_UP_FIELDS.get(i), value = request.param(key).trim();
            if (levels % 10 == 2 && value.isEmpty()) {
                return failure("请填写必填项");
            } else if (levels % 10 != 0) {
                entry.addProperty(key, value);
            }
        }
        if (entry.has("phone") && !text(entry, "phone").isEmpty() && !text(entry, "phone").matches("\\d{11}")) {
            return failure("请输入11位手机号");
        } else if (entry.has("email") && !text(entry, "email").isEmpty() && !text(entry, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return failure("邮箱格式不正确");
        }
        String custom = text(activity, "customizedField");
        for (JsonElement field : custom.isEmpty() ? new JsonArray() : new JsonParser().parse(custom).getAsJsonArray()) {
            String value = request.param("AI_" + text(field, "name")).trim();
            List<String> values = new java.util.ArrayList<>();
            if (!"checkbox".equals(text(field, "type"))) {
                values.add(value);
            } else if (value.startsWith("[")) {
                for (JsonElement box : new JsonParser().parse(value).getAsJsonArray()) {
                    values.add(box.getAsString());
                }
            }
            if ("1".equals(text(field, "required")) && (value.isEmpty() || values.isEmpty())) {
                return failure("请填写" + text(field, "value"));
            } else if (!value.isEmpty() && !text(field, "option").isEmpty()
                    && !Arrays.asList(text(field, "option").split("#")).containsAll(values)) {
                return failure(text(field, "value") + "的选项无效");
            }
            entry.addProperty("AI_" + text(field, "name"), value);
        }
        if (array(activity, "shopList").size() > 0) {
            JsonObject shop = byKey(array(activity, "shopList"), "shop_id", request.param("shop_id"));
            if (shop == null) {
                return failure("请选择门店");
            } else if (shop.get("currentQuantity").getAsInt() <= 0) {
                return failure("该门店名额已满");
            }
            shop.addProperty("currentQuantity", shop.get("currentQuantity").getAsInt() - 1);
            entry.addProperty("shop_id", text(shop, "shop_id"));
        }
        entry.addProperty("activity", text(activity, "id"));
        entry.addProperty("user", text(user, "id"));
        entry.addProperty("time", now());
        data.getAsJsonArray("saoSignups").add(entry);
        return message("报名成功", null);
    }

    // ---- the shake lottery (yao/index.php/Api) ----

    /**
     * getActivity/activityId/{id}/isTemp/{t}: the campaign with its prizes (links to their detail, title in the path);
     * message = "start compare now compare end", which enables the app's start button only while it runs.
     */
    Object yaoActivity(BackendServer.Request request) {
        JsonObject activity = byId(data.getAsJsonArray("yaoActivities"), request.param("activityId"));
        if (activity == null) {
            return failure("活动不存在");
        }
        StringBuilder body = new StringBuilder("<p>").append(escape(text(activity, "description"))).append("</p><p>活动时间: ")
                .append(escape(text(activity, "startTime"))).append(" 至 ").append(escape(text(activity, "endTime")))
                .append("</p><p>每人 ").append(text(activity, "times")).append(" 次机会</p><p>").append(escape(runState(activity)));
        if (now().compareTo(text(activity, "startTime")) < 0) {
            body.append(" <a href=\"").append(YAO).append("downcountend\">刷新</a>");
        }
        body.append("</p><h3>奖品</h3><ul>");
        for (JsonElement prize : array(activity, "prizes")) {
            item(body, YAO + "getPrizeDetail/activityid/" + text(activity, "id") + "/prizeid/" + text(prize, "id") + "/title/"
                    + encode(text(prize, "name")), text(prize, "name") + " (剩余 " + text(prize, "left") + " 份)");
        }
        Map<String, Object> reply = html(page(text(activity, "title"), body.append("</ul>").toString()), null);
        reply.put("message", text(activity, "startTime") + "compare" + now() + "compare" + text(activity, "endTime"));
        return reply;
    }

    /** getPrizeDetail/activityid/{a}/prizeid/{p}: one prize of the campaign's pool. */
    Object yaoPrize(BackendServer.Request request) {
        JsonObject activity = byId(data.getAsJsonArray("yaoActivities"), request.param("activityid"));
        JsonObject prize = activity == null ? null : byId(array(activity, "prizes"), request.param("prizeid"));
        if (prize == null) {
            return failure("奖品不存在");
        }
        return html(page(text(prize, "name"), "<p>" + escape(text(prize, "description")) + "</p><p>提供商家: "
                + escape(text(prize, "shop")) + "</p><p>共 " + text(prize, "quantity") + " 份，剩余 " + text(prize, "left")
                + " 份</p><p>中奖概率 " + text(prize, "rate") + "%</p><p>有效期至 " + escape(text(prize, "valid")) + "</p>"
                + ("1".equals(text(prize, "isNeedCer")) ? "<p>领奖需提供身份证号</p>" : "")), null);
    }

    /**
     * IcheckY1yTimes/id/{id}/token/{t}: data = bean.Y1yTimes {data: the draws used so far (the round shown is data + 1),
     * or -1 when none are left; count: the tries each user has}. With tries left, the next win-list call draws once.
     */
    Object yaoTimes(BackendServer.Request request) {
        JsonObject activity = byId(data.getAsJsonArray("yaoActivities"), request.param("id"));
        JsonObject user = user(request, "token");
        String refusal = drawRefusal(activity, user);
        if (user == null) {
            return loginFailure(request);
        } else if (refusal != null) {
            return failure(refusal);
        }
        int used = draws(activity, user).size(), total = number(text(activity, "times"));
        data.getAsJsonObject("yaoPending").addProperty(text(user, "id") + "/" + text(activity, "id"), used < total);
        JsonObject times = new JsonObject();
        times.addProperty("data", String.valueOf(used < total ? used : -1));
        times.addProperty("count", total);
        Map<String, Object> reply = html(null, times);
        reply.put("message", used < total ? "还有 " + (total - used) + " 次机会" : "您的摇奖次数已用完");
        return reply;
    }

    /**
     * IgetWinList/id/{id}/token/{t}: after a shake (a times check with tries left), draws once from the stored prize
     * pool: each prize with units left wins at its rate; a win goes to the wallet unclaimed. Then lists the user's
     * wins, unclaimed ones linking to the claim form (?prizeid&activityid&detailid&name&isNeedCer). message = the
     * draw's outcome under the names of the app's shake sounds ("WIN" / "LOSE"), empty when nothing was drawn.
     */
    Object yaoWinList(BackendServer.Request request) {
        JsonObject activity = byId(data.getAsJsonArray("yaoActivities"), request.param("id"));
        JsonObject user = user(request, "token");
        if (user == null) {
            return loginFailure(request);
        } else if (activity == null) {
            return failure("活动不存在");
        }
        StringBuilder body = new StringBuilder();
        String pending = text(user, "id") + "/" + text(activity, "id"), outcome = "";
        JsonElement armed = data.getAsJsonObject("yaoPending").remove(pending);
        if (armed != null && armed.getAsBoolean() && drawRefusal(activity, user) == null
                && draws(activity, user).size() < number(text(activity, "times"))) {
            JsonObject prize = draw(activity, user);
            body.append(prize == null ? "<h3>很遗憾，没有摇中</h3>" : "<h3>恭喜您摇中 " + escape(text(prize, "name")) + "</h3>");
            outcome = prize == null ? "LOSE" : "WIN";
        }
        int left = number(text(activity, "times")) - draws(activity, user).size();
        body.append("<p>剩余 ").append(Math.max(left, 0)).append(" 次机会</p><h3>我的中奖记录</h3><ul>");
        int found = 0;
        for (JsonObject draw : draws(activity, user)) {
            JsonObject prize = byId(array(activity, "prizes"), text(draw, "prize"));
            JsonObject item = byKey(data.getAsJsonArray("walletItems"), "code", text(draw, "code"));
            if (prize == null) {
                continue;
            }
            found++;
            boolean mine = item != null && text(item, "user").equals(text(user, "id"));
            String label = text(prize, "name") + " (" + (mine ? STATES[state(item)] : "已转赠") + ")";
            if (mine && state(item) == 0) {
                item(body, YAO + "prizeForm?prizeid=" + text(prize, "id") + "&activityid=" + text(activity, "id") + "&detailid="
                        + text(draw, "id") + "&name=" + encode(text(prize, "name")) + "&isNeedCer=" + number(text(prize, "isNeedCer")),
                        label + " 点击领奖");
            } else {
                body.append("<li>").append(escape(label)).append("</li>");
            }
        }
        body.append(found == 0 ? "<li>暂无中奖记录</li>" : "").append("</ul><p>");
        if (left > 0 && drawRefusal(activity, user) == null) {
            body.append("<a href=\"").append(YAO).append("yaoAgain\">再摇一次</a> ");
        }
        body.append("<a href=\"").append(YAO).append("yaoBack\">返回活动</a></p>");
        Map<String, Object> reply = html(page(text(activity, "title"), body.toString()), null);
        reply.put("message", outcome);
        return reply;
    }

    /** IgetPrize/activity_id/detail_id/prize_id/name/phone/token/cer: claims an unclaimed win of the user's. */
    Object yaoClaim(BackendServer.Request request) {
        JsonObject user = user(request, "token");
        JsonObject draw = byId(data.getAsJsonArray("yaoDraws"), request.param("detail_id"));
        JsonObject activity = byId(data.getAsJsonArray("yaoActivities"), request.param("activity_id"));
        JsonObject prize = activity == null ? null : byId(array(activity, "prizes"), request.param("prize_id"));
        JsonObject item = draw == null ? null : byKey(data.getAsJsonArray("walletItems"), "code", text(draw, "code"));
        String cert = request.param("cer").trim();
        if (user == null) {
            return loginFailure(request);
        } else if (prize == null || item == null || !text(draw, "activity").equals(text(activity, "id"))
                || !text(draw, "prize").equals(text(prize, "id")) || !text(item, "user").equals(text(user, "id"))) {
            return failure("中奖记录不存在");
        } else if (!"0".equals(text(item, "state"))) {
            return failure("该奖品已领取");
        } else if (request.param("name").trim().isEmpty()) {
            return failure("请填写姓名");
        } else if (!request.param("phone").trim().matches("\\d{11}")) {
            return failure("请输入11位手机号");
        } else if ("1".equals(text(prize, "isNeedCer")) && !cert.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return failure("请填写正确的身份证号");
        }
        item.addProperty("state", "1");
        item.addProperty("claimName", request.param("name").trim());
        item.addProperty("claimPhone", request.param("phone").trim());
        item.addProperty("claimCert", cert);
        return message("领奖成功，奖品已放入您的钱包", null);
    }

    // ---- the wallet (member/index.php/Api) ----

    /** wallet/userToken/{t}: the user's coupons and prizes by type, linking to the lists (walletDetail, title in the path). */
    Object wallet(BackendServer.Request request) {
        JsonObject user = user(request, "userToken");
        if (user == null) {
            return loginFailure(request);
        }
        StringBuilder body = new StringBuilder("<ul>");
        for (int type = 1; type < WALLET_TYPES.length; type++) {
            item(body, MEMBER + "walletDetail/type/" + type + "/title/" + encode(WALLET_TYPES[type]),
                    WALLET_TYPES[type] + " (" + walletItems(user, String.valueOf(type)).size() + ")");
        }
        return html(page("我的钱包", body.append("</ul>").toString()), null);
    }

    /** walletDetail/userToken/{t}/type/{1 coupons|2 prizes}: the items, linking to getPrizeDetail/prizeid/code/title. */
    Object walletList(BackendServer.Request request) {
        JsonObject user = user(request, "userToken");
        String type = request.param("type");
        if (user == null) {
            return loginFailure(request);
        } else if (!type.matches("[12]")) {
            return failure("没有该类型");
        }
        StringBuilder body = new StringBuilder("<ul>");
        for (JsonObject item : walletItems(user, type)) {
            item(body, MEMBER + "getPrizeDetail/prizeid/" + text(item, "id") + "/code/" + text(item, "code") + "/title/"
                    + encode(text(item, "title")), text(item, "title") + " · " + text(item, "shop") + " · " + STATES[state(item)]);
        }
        String list = body.append("</ul>").toString();
        return html(page(WALLET_TYPES[number(type)], walletItems(user, type).isEmpty() ? "<p>暂无" + WALLET_TYPES[number(type)] + "</p>" : list), null);
    }

    /** getPrizeDetail/userToken/{t}/prizeid/{id}/code/{code}: one item of the user's, with the code the shop scans. */
    Object walletItem(BackendServer.Request request) {
        JsonObject user = user(request, "userToken");
        JsonObject item = byId(data.getAsJsonArray("walletItems"), request.param("prizeid"));
        if (user == null) {
            return loginFailure(request);
        } else if (item == null || !text(item, "code").equals(request.param("code")) || !text(item, "user").equals(text(user, "id"))) {
            return failure("券不存在");
        }
        StringBuilder body = new StringBuilder("<p>商家: ").append(escape(text(item, "shop"))).append("</p><p>状态: ")
                .append(STATES[state(item)]).append("</p><p>有效期至 ").append(escape(text(item, "valid"))).append("</p><p>使用时段: ")
                .append("immediately".equals(text(item, "timeSlot")) ? "即时可用" : escape(text(item, "timeSlot")) + "点前")
                .append("</p><p>兑换码: <b>").append(escape(text(item, "code"))).append("</b></p>");
        if ("1".equals(text(item, "state"))) {
            body.append("<p>领奖人: ").append(escape(text(item, "claimName") + " " + text(item, "claimPhone"))).append("</p>");
        } else if ("0".equals(text(item, "state"))) {
            body.append("<p>请在摇奖中奖页面填写领奖信息</p>");
        }
        if (!text(item, "from").isEmpty()) {
            body.append("<p>来自 ").append(escape(userName(text(item, "from")))).append(" 的转赠</p>");
        }
        return html(page(text(item, "title"), body.toString()), null);
    }

    /** IdonateCoupon/token/{t}/toid/{uid}/code/{code}: gives a claimed, unused item to another registered user. */
    Object donate(BackendServer.Request request) {
        JsonObject user = user(request, "token");
        JsonObject friend = byId(data.getAsJsonArray("users"), request.param("toid"));
        JsonObject item = byKey(data.getAsJsonArray("walletItems"), "code", request.param("code"));
        if (user == null) {
            return loginFailure(request);
        } else if (item == null || !text(item, "user").equals(text(user, "id"))) {
            return failure("券不存在");
        } else if (friend == null || friend == user) {
            return failure("请选择要转赠的好友");
        } else if (state(item) != 1) {
            return failure(state(item) == 0 ? "请先领奖再转赠" : "该券已" + STATES[state(item)].substring(1) + "，不能转赠");
        }
        item.addProperty("from", text(user, "id"));
        item.addProperty("user", text(friend, "id"));
        return message("已转赠给 " + userName(text(friend, "id")), null);
    }

    // ---- reservations (member/index.php/Api) ----

    /** getReservList/userToken/{t}/type/{1 house|2 car|3 travel}: links to getReservDetail/reservid/type/title. */
    Object reservList(BackendServer.Request request) {
        JsonObject user = user(request, "userToken");
        String type = request.param("type");
        if (user == null) {
            return loginFailure(request);
        } else if (!type.matches("[123]")) {
            return failure("没有该预约类型");
        }
        JsonArray bookings = bookings(type);
        StringBuilder body = new StringBuilder("<ul>");
        int found = 0;
        for (int i = 0; i < bookings.size(); i++) {
            JsonObject booking = bookings.get(i).getAsJsonObject();
            if (text(booking, "user").equals(text(user, "id"))) {
                item(body, MEMBER + "getReservDetail/reservid/" + reservId(booking, i) + "/type/" + type + "/title/" + encode(reservTitle(type, booking)),
                        reservTitle(type, booking) + " · " + date(booking.get("time")) + ("cancelled".equals(text(booking, "status")) ? " (已取消)" : ""));
                found++;
            }
        }
        String name = RESERV_NAMES[number(type)];
        return html(page(name, found == 0 ? "<p>暂无" + name + "</p>" : body.append("</ul>").toString()), null);
    }

    /** getReservDetail/userToken/{t}/reservid/{r}/type/{type}: house and car ones link to cancelRev / IapplayAward (?type&reservid). */
    Object reservDetail(BackendServer.Request request) {
        JsonObject user = user(request, "userToken");
        String type = request.param("type");
        JsonObject booking = booking(user, type, request.param("reservid"));
        if (user == null) {
            return loginFailure(request);
        } else if (booking == null) {
            return failure("预约不存在");
        }
        StringBuilder body = new StringBuilder("<p>预约人: ").append(escape(text(booking, "name"))).append(" ")
                .append(escape(text(booking, "mobile"))).append("</p><p>提交时间: ").append(date(booking.get("time"))).append("</p>");
        String link = "?type=" + RESERV_TYPES[number(type)] + "&reservid=" + request.param("reservid");
        if ("cancelled".equals(text(booking, "status"))) {
            body.append("<p>已取消</p>");
        } else if (!"3".equals(type)) {
            body.append("<p><a href=\"").append(escape(MEMBER + "cancelRev" + link)).append("\">取消预约</a></p>");
            body.append(booking.has("cashBack") ? "<p>已申请返现卡</p>"
                    : "<p><a href=\"" + escape(MEMBER + "IapplayAward" + link) + "\">申请返现卡</a></p>");
        }
        return html(page(reservTitle(type, booking), body.toString()), null);
    }

    /** cancelRev?type=house|car&reservid={r} (+userToken): cancels an open house or car reservation of the user's. */
    Object cancelReserv(BackendServer.Request request) {
        JsonObject user = user(request, "userToken");
        JsonObject booking = booking(user, String.valueOf(reservType(request.param("type"))), request.param("reservid"));
        if (user == null) {
            return loginFailure(request);
        } else if (booking == null || reservType(request.param("type")) > 2) {
            return failure("预约不存在");
        } else if ("cancelled".equals(text(booking, "status"))) {
            return failure("该预约已取消");
        }
        booking.addProperty("status", "cancelled");
        return message("预约已取消", null);
    }

    /** IapplayAward?type=house|car&reservid={r}&name&mobile&money (the ID-card number, +userToken): one cash-back card application a reservation. */
    Object cashBack(BackendServer.Request request) {
        JsonObject user = user(request, "userToken");
        JsonObject booking = booking(user, String.valueOf(reservType(request.param("type"))), request.param("reservid"));
        if (user == null) {
            return loginFailure(request);
        } else if (booking == null || reservType(request.param("type")) > 2 || "cancelled".equals(text(booking, "status"))) {
            return failure("预约不存在");
        } else if (booking.has("cashBack")) {
            return failure("您已申请过返现卡");
        } else if (request.param("name").trim().isEmpty()) {
            return failure("请填写姓名");
        } else if (!request.param("mobile").trim().matches("\\d{11}")) {
            return failure("请输入11位手机号");
        } else if (!request.param("money").trim().matches("\\d{15}|\\d{17}[\\dXx]")) {
            return failure("请填写正确的身份证号");
        }
        JsonObject application = new JsonObject();
        application.addProperty("name", request.param("name").trim());
        application.addProperty("mobile", request.param("mobile").trim());
        application.addProperty("cert", request.param("money").trim());
        application.addProperty("time", System.currentTimeMillis());
        booking.add("cashBack", application);
        return message("返现卡申请已提交", null);
    }

    // ---- helpers ----

    private List<JsonObject> services() {
        List<JsonObject> services = new java.util.ArrayList<>();
        for (JsonElement entry : data.getAsJsonArray("catalog")) {
            if ("service".equals(text(entry, "module"))) {
                services.add(entry.getAsJsonObject());
            }
        }
        return services;
    }

    private JsonObject find(String module, String id) {
        for (JsonElement entry : data.getAsJsonArray("catalog")) {
            if (module.equals(text(entry, "module")) && !id.isEmpty() && text(entry, "id").equals(id)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    private static String serviceLink(JsonObject service, String type) {
        return SERVICE + "getServiceById/serviceid/" + text(service, "id") + "/type/" + type + "/title/" + encode(text(service, "title"));
    }

    private int shareCount(String module, String id) {
        JsonElement count = data.getAsJsonObject("shares").get(module + "/" + id);
        return count == null ? 0 : count.getAsInt();
    }

    private JsonObject signup(JsonObject activity, JsonObject user) {
        for (JsonElement entry : data.getAsJsonArray("saoSignups")) {
            if (text(entry, "activity").equals(text(activity, "id")) && text(entry, "user").equals(text(user, "id"))) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    private String signUpRefusal(JsonObject activity, JsonObject user) {
        if (user == null) {
            return "请先登录";
        } else if (activity == null) {
            return "活动不存在";
        } else if (!"1".equals(text(activity, "isNeedSignUp"))) {
            return "该活动无需报名";
        } else if (signup(activity, user) != null) {
            return "您已报名该活动";
        } else if (now().compareTo(text(activity, "startTime")) < 0) {
            return "报名尚未开始";
        } else if (now().compareTo(text(activity, "endTime")) > 0) {
            return "报名已结束";
        }
        return null;
    }

    private String drawRefusal(JsonObject activity, JsonObject user) {
        if (user == null) {
            return "请先登录";
        } else if (activity == null) {
            return "活动不存在";
        } else if (now().compareTo(text(activity, "startTime")) < 0) {
            return "活动尚未开始";
        } else if (now().compareTo(text(activity, "endTime")) > 0) {
            return "活动已结束";
        }
        return null;
    }

    private List<JsonObject> draws(JsonObject activity, JsonObject user) {
        List<JsonObject> draws = new java.util.ArrayList<>();
        for (JsonElement draw : data.getAsJsonArray("yaoDraws")) {
            if (text(draw, "activity").equals(text(activity, "id")) && text(draw, "user").equals(text(user, "id"))) {
                draws.add(draw.getAsJsonObject());
            }
        }
        return draws;
    }

    /** One draw: a number from 0 to 99 (fixed by user, activity and draw count, so a run can be repeated) against the running sum of the rates of the prizes with units left. */
    private JsonObject draw(JsonObject activity, JsonObject user) {
        int used = draws(activity, user).size();
        int roll = new Random(Objects.hash(text(user, "id"), text(activity, "id"), used)).nextInt(100), sum = 0;
        JsonObject won = null;
        for (JsonElement prize : array(activity, "prizes")) {
            if (won == null && prize.getAsJsonObject().get("left").getAsInt() > 0) {
                sum += number(text(prize, "rate"));
                won = roll < sum ? prize.getAsJsonObject() : null;
            }
        }
        JsonObject draw = new JsonObject();
        draw.addProperty("id", String.valueOf(nextId(data.getAsJsonArray("yaoDraws"))));
        draw.addProperty("activity", text(activity, "id"));
        draw.addProperty("user", text(user, "id"));
        draw.addProperty("prize", won == null ? "" : text(won, "id"));
        draw.addProperty("time", now());
        if (won != null) {
            won.addProperty("left", won.get("left").getAsInt() - 1);
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(nextId(data.getAsJsonArray("walletItems"))));
            item.addProperty("code", UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase());
            item.addProperty("user", text(user, "id"));
            item.addProperty("type", "2");
            item.addProperty("title", text(won, "name"));
            item.addProperty("shop", text(won, "shop"));
            item.addProperty("activity", text(activity, "id"));
            item.addProperty("state", "0");
            item.addProperty("timeSlot", "immediately");
            item.addProperty("scanType", "0");
            item.addProperty("valid", text(won, "valid"));
            data.getAsJsonArray("walletItems").add(item);
            draw.addProperty("code", text(item, "code"));
        }
        data.getAsJsonArray("yaoDraws").add(draw);
        return won;
    }

    private List<JsonObject> walletItems(JsonObject user, String type) {
        List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonElement item : data.getAsJsonArray("walletItems")) {
            if (text(item, "user").equals(text(user, "id")) && text(item, "type").equals(type)) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    /** The item's state, counting one past its valid date as expired. */
    private static int state(JsonObject item) {
        int state = number(text(item, "state"));
        String valid = text(item, "valid");
        return state < 2 && !valid.isEmpty() && now().compareTo(valid.length() == 10 ? valid + " 23:59:59" : valid) > 0 ? 3 : state;
    }

    /** The reservations of a type: houses.bookings, cars.bookings (the card areas') or travelBookings. */
    private JsonArray bookings(String type) {
        JsonObject area = data.getAsJsonObject("1".equals(type) ? "houses" : "cars");
        JsonArray bookings = "3".equals(type) ? data.getAsJsonArray("travelBookings") : area == null ? null : area.getAsJsonArray("bookings");
        return bookings == null ? new JsonArray() : bookings;
    }

    /** The named record of a card area ("houses" "list", "cars" "serials" ...) whose id one of the booking's keys holds. */
    private String name(String area, String list, JsonObject booking, String... keys) {
        JsonObject records = data.getAsJsonObject(area);
        for (String key : keys) {
            JsonObject record = records == null ? null : byId(records.getAsJsonArray(list), text(booking, key));
            if (record != null) {
                return text(record, "title") + text(record, "name");
            }
        }
        return "";
    }

    /** A reservation's id: its "id" (house and car bookings), else its place in the list from 1 (travel bookings). */
    private static String reservId(JsonObject booking, int index) {
        return text(booking, "id").isEmpty() ? String.valueOf(index + 1) : text(booking, "id");
    }

    private JsonObject booking(JsonObject user, String type, String id) {
        JsonArray bookings = type.matches("[123]") ? bookings(type) : new JsonArray();
        for (int i = 0; i < bookings.size(); i++) {
            JsonObject booking = bookings.get(i).getAsJsonObject();
            if (user != null && reservId(booking, i).equals(id) && text(booking, "user").equals(text(user, "id"))) {
                return booking;
            }
        }
        return null;
    }

    private String reservTitle(String type, JsonObject booking) {
        if (!text(booking, "title").isEmpty()) {
            return text(booking, "title");
        }
        JsonObject line = "3".equals(type) ? find("line", text(booking, "lineid")) : null;
        String name = "1".equals(type) ? name("houses", "list", booking, "index", "house_id", "id")
                : "2".equals(type) ? (name("cars", "dealers", booking, "dealer_id") + " " + name("cars", "serials", booking, "serial_id")).trim() : "";
        return line != null ? text(line, "title") : !name.isEmpty() ? name : RESERV_NAMES[number(type)];
    }

    private static int reservType(String name) {
        int type = Arrays.asList(RESERV_TYPES).indexOf(name.toLowerCase());
        return type < 1 ? 9 : type;
    }

    private static String runState(JsonObject activity) {
        String now = now();
        return now.compareTo(text(activity, "startTime")) < 0 ? "活动尚未开始" : now.compareTo(text(activity, "endTime")) > 0 ? "活动已结束" : "活动进行中";
    }

    private JsonObject user(BackendServer.Request request, String key) {
        String token = request.params.containsKey(key) ? request.param(key) : request.param("userToken");
        return token.isEmpty() ? null : byKey(data.getAsJsonArray("users"), "token", token);
    }

    private String userName(String id) {
        JsonObject user = byId(data.getAsJsonArray("users"), id);
        return user == null ? "用户" : text(user, "realName").isEmpty() ? "用户" + id : text(user, "realName");
    }

    private static Map<String, Object> loginFailure(BackendServer.Request request) {
        return failure(request.param("userToken").isEmpty() && request.param("token").isEmpty() ? "请先登录" : "登录已过期，请重新登录");
    }

    private static Map<String, Object> message(String message, Object data) {
        Map<String, Object> reply = html(null, data);
        reply.put("message", message);
        return reply;
    }


    private static JsonObject byKey(JsonArray array, String key, String value) {
        for (JsonElement element : array == null ? new JsonArray() : array) {
            if (!value.isEmpty() && text(element, key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static int nextId(JsonArray array) {
        int id = 0;
        for (JsonElement element : array) {
            id = Math.max(id, number(text(element, "id")));
        }
        return id + 1;
    }

    private static int number(String text) {
        return text.matches("\\d{1,9}") ? Integer.parseInt(text) : 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String date(JsonElement time) {
        if (time == null || time.isJsonNull()) {
            return "";
        }
        String value = time.getAsString();
        return value.matches("\\d{10,}") ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(value))) : value;
    }

    private static String multiline(String text) {
        return escape(text).replace("\n", "<br>");
    }




}

/*
 * Stand-in backend paths of the account area: login, register, SMS codes, passwords, personal and base info, avatar,
 * the member centre, feedback, search, favourites and friends. Part of the stand-in server (see BackendServer); every
 * reply is computed from the request and from seed.json's "users", "smsCodes", "feedback", "catalog" and "likes".
 */
package com.pelnodor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;

import static com.pelnodor.stub.BackendServer.escape;
import static com.pelnodor.stub.BackendServer.failure;
import static com.pelnodor.stub.BackendServer.html;
import static com.pelnodor.stub.BackendServer.page;
import static com.pelnodor.stub.BackendServer.item;
import static com.pelnodor.stub.BackendServer.text;
import static com.pelnodor.stub.BackendServer.status;

class AccountRoutes {

    static final String API = "http://www.cityportal.example/zj201701/";
    static final String MEMBER = API + "member/index.php/Api/";

    /** Detail links by content module, in the forms that UrlRouter and FavoriteFragment route (%s = the item id). */
    static final Map<String, String> LINKS = new HashMap<>();

    static {
        LINKS.put("see", API + "see/index.php/api/getDetail/id/%s");
        LINKS.put("listen", API + "listen/index.php/api/getDetail/id/%s");
        LINKS.put("sight", API + "sight/index.php/api/getDetail/id/%s");
        LINKS.put("service", API + "service/index.php/Api/getServiceById/serviceid/%s");
        LINKS.put("line", API + "travel/index.php/Api/getLineById/lineid/%s");
        LINKS.put("note", API + "travel/index.php/Api/getNotesById/noteid/%s");
        LINKS.put("carCard", API + "carCard/index.php/api/getCarDetail/serialId/%s");
        LINKS.put("houseCard", API + "houseCard/index.php/api/getdetail/id/%s");
        LINKS.put("spot", API + "spot/index.php/Api/spotDetail/spot_id/%s");
        LINKS.put("live", API + "live/index.php/Api/getChannel/channel_id/%s");
    }

    private final JsonObject data;
    private final Random random = new Random();

    private AccountRoutes(JsonObject data) {
        this.data = data;
    }

    static void install(BackendServer server) {
        final AccountRoutes a = new AccountRoutes(server.data());
        server.route("", "Ilogin", a::login);
        server.route("", "IgetPersonalInfo", a::personalInfo);
        server.route("", "IgetMobileVerifyCode", a::smsCode);
        server.route("", "Iregister", a::register);
        server.route("", "IforgetPassword", a::forgotPassword);
        server.route("", "resetPwd", a::resetPassword);
        server.route("member", "getBaseInfo", a::baseInfo);
        server.route("member", "modifyBaseInfo", a::modifyBaseInfo);
        server.route("member", "updateAvator", a::updateAvatar);
        server.route("member", "index", a::memberIndex);
        server.route("member", "setFeedback", a::feedback);
        server.route("", "getSearchResult", a::search);
        server.route("member", "likeList", a::likeList);
        server.route("member", "getFriendList", request -> a.friends(request, false));
        server.route("member", "importContactList", request -> a.friends(request, true));
    }

    // ---- index.php/Sys: BaseStatusResponse ----

    /** Ilogin (account, password): the user's token when the phone and password match a stored user. */
    Object login(BackendServer.Request request) {
        JsonObject user = userBy("phone", request.param("account"));
        if (user == null || !text(user, "password").equals(request.param("password"))) {
            return status(0, "手机号或密码错误");
        }
        return status(1, "登录成功", "token", text(user, "token"));
    }

    /** IgetPersonalInfo (token): data = bean.Account {id, token, phone, realName, email}. */
    Object personalInfo(BackendServer.Request request) {
        JsonObject user = userBy("token", request.param("token"));
        if (user == null) {
            return status(0, "登录已过期，请重新登录");
        }
        Map<String, String> account = new LinkedHashMap<>();
        for (String key : new String[]{"id", "token", "phone", "realName", "email"}) {
            account.put(key, text(user, key));
        }
        return status(1, "", "data", account);
    }

    /**
     * IgetMobileVerifyCode (mobile, type register|resetpwd|modifyAccountInfo, token): stores a new 6-digit code for
     * that phone and type in "smsCodes". There is no SMS here: the code is printed on the console and sent back in
     * info (the app shows info only on failure), so a test can read it.
     */
    Object smsCode(BackendServer.Request request) {
        String mobile = request.param("mobile"), type = request.param("type");
        if (!mobile.matches("\\d{11}")) {
            return status(0, "请输入正确的手机号");
        }
        JsonObject owner = userBy("phone", mobile);
        if ("register".equals(type) && owner != null) {
            return status(0, "该手机号已注册");
        } else if ("resetpwd".equals(type) && owner == null) {
            return status(0, "该手机号未注册");
        } else if ("modifyAccountInfo".equals(type)) {
            JsonObject user = userBy("token", request.param("token"));
            if (user == null) {
                return status(0, "登录已过期，请重新登录");
            } else if (owner != null && owner != user) {
                return status(0, "该手机号已被其他账号使用");
            }
        } else if (!"register".equals(type) && !"resetpwd".equals(type)) {
            return status(0, "未知的验证码类型");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject entry = new JsonObject();
        entry.addProperty("code", code);
        entry.addProperty("type", type);
        data.getAsJsonObject("smsCodes").add(mobile, entry);
        System.out.println("SMS to " + mobile + " (" + type + "): " + code);
        return status(1, "验证码已发送:" + code);
    }

    /** Iregister (password, mobile, code): a new user, after the register code sent to that phone. */
    Object register(BackendServer.Request request) {
        String mobile = request.param("mobile"), password = request.param("password");
        if (userBy("phone", mobile) != null) {
            return status(0, "该手机号已注册");
        } else if (password.isEmpty()) {
            return status(0, "请输入密码");
        } else if (!takeCode(mobile, "register", request.param("code"))) {
            return status(0, "验证码错误");
        }
        JsonArray users = data.getAsJsonArray("users");
        int id = 0;
        for (JsonElement user : users) {
            id = Math.max(id, Integer.parseInt(text(user.getAsJsonObject(), "id")));
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id + 1));
        user.addProperty("phone", mobile);
        user.addProperty("password", password);
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("realName", "");
        user.addProperty("email", "");
        user.addProperty("avatar", "");
        user.add("contacts", new JsonArray());
        users.add(user);
        return status(1, "注册成功", "token", text(user, "token"));
    }

    /** IforgetPassword (mobile, code): the user's token, after the resetpwd code sent to that phone. */
    Object forgotPassword(BackendServer.Request request) {
        JsonObject user = userBy("phone", request.param("mobile"));
        if (user == null) {
            return status(0, "该手机号未注册");
        } else if (!takeCode(request.param("mobile"), "resetpwd", request.param("code"))) {
            return status(0, "验证码错误");
        }
        return status(1, "", "token", text(user, "token"));
    }

    /** resetPwd (pwd, token): stores the new password of the token's user. */
    Object resetPassword(BackendServer.Request request) {
        JsonObject user = userBy("token", request.param("token"));
        if (user == null) {
            return status(0, "登录已过期，请重新登录");
        } else if (request.param("pwd").isEmpty()) {
            return status(0, "请输入新密码");
        }
        user.addProperty("password", request.param("pwd"));
        return status(1, "密码已重置");
    }

    // ---- member/index.php/Api and index.php/api: BaseResponse ----

    /** getBaseInfo/userToken/{t}: data = bean.BaseAccountInfo {userToken, name, mobile}. */
    Object baseInfo(BackendServer.Request request) {
        JsonObject user = userBy("token", request.param("userToken"));
        if (user == null) {
            return expired();
        }
        Map<String, String> info = new LinkedHashMap<>();
        info.put("userToken", text(user, "token"));
        info.put("name", text(user, "realName"));
        info.put("mobile", text(user, "phone"));
        return html(null, info);
    }

    /** modifyBaseInfo/userToken/{t}/mobile/{m}/name/{n}/code/{c}: new name and phone, after the modifyAccountInfo code. */
    Object modifyBaseInfo(BackendServer.Request request) {
        JsonObject user = userBy("token", request.param("userToken"));
        String mobile = request.param("mobile");
        if (user == null) {
            return expired();
        }
        JsonObject owner = userBy("phone", mobile);
        if (owner != null && owner != user) {
            return failure("该手机号已被其他账号使用");
        } else if (!takeCode(mobile, "modifyAccountInfo", request.param("code"))) {
            return failure("验证码错误");
        }
        user.addProperty("phone", mobile);
        user.addProperty("realName", request.param("name"));
        return message("资料已更新");
    }

    /** updateAvator, multipart (token, pic): the avatar path follows from the picture's bytes. */
    Object updateAvatar(BackendServer.Request request) {
        JsonObject user = userBy("token", request.params.containsKey("token") ? request.param("token") : request.param("userToken"));
        byte[] picture = request.files.get("pic");
        if (user == null) {
            return expired();
        } else if (picture == null || picture.length == 0) {
            return failure("请选择图片");
        }
        CRC32 crc = new CRC32();
        crc.update(picture);
        user.addProperty("avatar", "/Public/Uploads/avatar/" + text(user, "id") + "_" + Long.toHexString(crc.getValue()) + ".jpg");
        return message("头像已更新");
    }

    /** index/userToken/{t}: the member centre, with the links UserCenterFragment.onOpenUrl routes by substring. */
    Object memberIndex(BackendServer.Request request) {
        JsonObject user = userBy("token", request.param("userToken"));
        if (user == null) {
            return expired();
        }
        String avatar = text(user, "avatar");
        StringBuilder body = new StringBuilder();
        if (!avatar.isEmpty()) {
            body.append("<p><a href=\"").append(MEMBER).append("modifyAvator\"><img width=\"64\" height=\"64\" src=\"")
                    .append("http://www.cityportal.example").append(escape(avatar)).append("\"></a></p>");
        } else {
            body.append("<p><a href=\"").append(MEMBER).append("modifyAvator\">设置头像</a></p>");
        }
        String name = text(user, "realName");
        body.append("<p>").append(escape(name.isEmpty() ? "未填写姓名" : name)).append(" ")
                .append(escape(text(user, "phone"))).append("</p><ul>");
        int likes = 0, advices = 0;
        for (JsonElement like : data.getAsJsonArray("likes")) {
            likes += text(like.getAsJsonObject(), "user").equals(text(user, "id")) ? 1 : 0;
        }
        for (JsonElement advice : data.getAsJsonArray("feedback")) {
            advices += text(advice.getAsJsonObject(), "user").equals(text(user, "id")) ? 1 : 0;
        }
        item(body, MEMBER + "modifyInfo", "个人资料");
        item(body, MEMBER + "reserv", "我的预约");
        item(body, MEMBER + "favorite", "我的收藏 (" + likes + ")");
        item(body, MEMBER + "wallet", "我的钱包");
        item(body, MEMBER + "friend", "我的好友 (" + user.getAsJsonArray("contacts").size() + ")");
        item(body, MEMBER + "feedback", "意见反馈 (" + advices + ")");
        return html(page("会员中心", body.append("</ul>").toString()), null);
    }

    /** setFeedback/userToken/{t}/adviceType/{n}/advice/{text}: stored in "feedback". */
    Object feedback(BackendServer.Request request) {
        JsonObject user = userBy("token", request.param("userToken"));
        if (user == null) {
            return expired();
        } else if (request.param("advice").trim().isEmpty()) {
            return failure("请填写反馈内容");
        }
        JsonObject advice = new JsonObject();
        advice.addProperty("user", text(user, "id"));
        advice.addProperty("adviceType", request.param("adviceType"));
        advice.addProperty("advice", request.param("advice"));
        advice.addProperty("time", System.currentTimeMillis());
        data.getAsJsonArray("feedback").add(advice);
        return message("感谢您的反馈");
    }

    /** index.php/api/getSearchResult (keyword): the catalog items and home areas whose title holds the keyword. */
    Object search(BackendServer.Request request) {
        String keyword = request.param("keyword").trim().toLowerCase();
        if (keyword.isEmpty()) {
            return failure("请输入关键字");
        }
        StringBuilder body = new StringBuilder("<ul>");
        int found = 0;
        for (JsonElement element : data.getAsJsonArray("catalog")) {
            JsonObject entry = element.getAsJsonObject();
            if (text(entry, "title").toLowerCase().contains(keyword)) {
                item(body, link(entry), text(entry, "title"));
                found++;
            }
        }
        for (JsonElement element : data.getAsJsonObject("home").getAsJsonArray("areas")) {
            JsonObject area = element.getAsJsonObject();
            if (text(area, "title").toLowerCase().contains(keyword)) {
                item(body, text(area, "link"), text(area, "title"));
                found++;
            }
        }
        body.append("</ul>");
        return html(page("搜索: " + request.param("keyword"), found == 0 ? "<p>没有找到相关内容</p>" : body.toString()), null);
    }

    /** likeList/userToken/{t}: the user's entries of "likes", each linking to its detail. */
    Object likeList(BackendServer.Request request) {
        JsonObject user = userBy("token", request.param("userToken"));
        if (user == null) {
            return expired();
        }
        StringBuilder body = new StringBuilder("<ul>");
        int found = 0;
        for (JsonElement element : data.getAsJsonArray("likes")) {
            JsonObject like = element.getAsJsonObject();
            if (text(like, "user").equals(text(user, "id"))) {
                String title = text(like, "title");
                for (JsonElement entry : data.getAsJsonArray("catalog")) {
                    if (title.isEmpty() && text(entry.getAsJsonObject(), "module").equals(text(like, "module"))
                            && text(entry.getAsJsonObject(), "id").equals(text(like, "id"))) {
                        title = text(entry.getAsJsonObject(), "title");
                    }
                }
                item(body, link(like), title.isEmpty() ? text(like, "module") + " " + text(like, "id") : title);
                found++;
            }
        }
        body.append("</ul>");
        return html(page("我的收藏", found == 0 ? "<p>还没有收藏</p>" : body.toString()), null);
    }

    /**
     * getFriendList / importContactList (userToken, contacts "t<phone>-t<name>,...", give): import stores the contacts
     * with the user; both list the sent and stored contacts, registered users linking by uid (give=1: only those).
     */
    Object friends(BackendServer.Request request, boolean importing) {
        JsonObject user = userBy("token", request.param("userToken"));
        if (user == null) {
            return expired();
        }
        JsonArray stored = user.getAsJsonArray("contacts");
        Map<String, String> contacts = new LinkedHashMap<>();
        for (JsonElement contact : stored) {
            contacts.put(text(contact.getAsJsonObject(), "phone"), text(contact.getAsJsonObject(), "name"));
        }
        List<String> sent = new ArrayList<>();
        for (String entry : request.param("contacts").split(",")) {
            int dash = entry.indexOf("-t");
            if (entry.startsWith("t") && dash > 1) {
                String phone = entry.substring(1, dash);
                sent.add(phone);
                if (!contacts.containsKey(phone) || contacts.get(phone).isEmpty()) {
                    contacts.put(phone, entry.substring(dash + 2));
                }
            }
        }
        contacts.remove(text(user, "phone"));
        if (importing) {
            for (String phone : sent) {
                if (contacts.containsKey(phone) && !hasContact(stored, phone)) {
                    JsonObject contact = new JsonObject();
                    contact.addProperty("phone", phone);
                    contact.addProperty("name", contacts.get(phone));
                    stored.add(contact);
                }
            }
        }
        boolean give = "1".equals(request.param("give"));
        StringBuilder body = new StringBuilder(importing ? "<p>已导入 " + stored.size() + " 位联系人</p><ul>" : "<ul>");
        for (Map.Entry<String, String> contact : contacts.entrySet()) {
            JsonObject friend = userBy("phone", contact.getKey());
            if (friend != null) {
                item(body, MEMBER + "friendInfo/uid/" + text(friend, "id"), contact.getValue() + " " + contact.getKey() + " 已注册");
            } else if (!give) {
                body.append("<li>").append(escape(contact.getValue() + " " + contact.getKey())).append(" 未注册</li>");
            }
        }
        return html(page(give ? "选择转赠好友" : "我的好友", body.append("</ul>").toString()), null);
    }

    // ---- helpers ----

    private JsonObject userBy(String key, String value) {
        if (value.isEmpty()) {
            return null;
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (value.equals(text(user.getAsJsonObject(), key))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** True when the code stored for that phone has that type and value; a matching code is used up. */
    private boolean takeCode(String mobile, String type, String code) {
        JsonObject codes = data.getAsJsonObject("smsCodes");
        JsonObject entry = codes.has(mobile) ? codes.getAsJsonObject(mobile) : null;
        if (entry == null || code.isEmpty() || !text(entry, "type").equals(type) || !text(entry, "code").equals(code)) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    private static boolean hasContact(JsonArray contacts, String phone) {
        for (JsonElement contact : contacts) {
            if (text(contact.getAsJsonObject(), "phone").equals(phone)) {
                return true;
            }
        }
        return false;
    }

    private static String link(JsonObject entry) {
        String form = LINKS.get(text(entry, "module"));
        return form != null ? String.format(form, text(entry, "id")) : text(entry, "link");
    }




    private static Map<String, Object> message(String message) {
        Map<String, Object> reply = html(null, null);
        reply.put("message", message);
        return reply;
    }

    private static Map<String, Object> expired() {
        return failure("登录已过期，请重新登录");
    }
}

/*
 * Stand-in backend paths of the content area: the See / Listen / Sight channels and articles, Sight specials, comments,
 * favourites (toolbar getlike/togglelike and the V2 like service), share counters, travel lines, notes, sites and
 * bookings, bus lines and transfers, the city map, live channels and broadcasts with their chat, and the house / car
 * hot-news banners. Part of the stand-in server (see BackendServer); every reply is computed from the request and from
 * seed.json's "catalog" (the content items, by module and id), "infoTypes", "travelLineCategories", "comments", "likes",
 * "shares", "travelBookings", "liveChats", "busLines" and "hotMessages".
 */
package com.pelnodor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

import static com.pelnodor.stub.BackendServer.escape;
import static com.pelnodor.stub.BackendServer.failure;
import static com.pelnodor.stub.BackendServer.html;
import static com.pelnodor.stub.BackendServer.page;
import static com.pelnodor.stub.BackendServer.item;
import static com.pelnodor.stub.BackendServer.text;
import static com.pelnodor.stub.BackendServer.byId;
import static com.pelnodor.stub.BackendServer.encode;

class ContentRoutes {

    static final String HOST = "http://www.cityportal.example";
    static final String API = AccountRoutes.API;
    static final Map<String, String> TITLES = new LinkedHashMap<>();
    static final List<String> COMMENT_TYPES = Arrays.asList("see", "listen", "sight", "channel", "butel", "spot", "note");

    static {
        TITLES.put("see", "看见");
        TITLES.put("listen", "听见");
        TITLES.put("sight", "景观");
    }

    private final JsonObject data;

    private ContentRoutes(JsonObject data) {
        this.data = data;
    }

    static void install(BackendServer server) {
        final ContentRoutes c = new ContentRoutes(server.data());
        // detail links of the content kinds the member's favourites and the search may list (routed by UrlRouter)
        AccountRoutes.LINKS.put("butel", API + "live/index.php/Api/getLive/channel_id/%s");
        AccountRoutes.LINKS.put("special", API + "sight/index.php/index/special/id/%s#special#running");
        AccountRoutes.LINKS.put("site", API + "travel/index.php/Share/getSitesById/siteid/%s#webView");
        AccountRoutes.LINKS.put("media", API + "live/index.php/Share/getMedia/id/%s#webView");
        AccountRoutes.LINKS.put("mapArea", API + "map/index.php/Share/getMap/id/%s#webView");
        AccountRoutes.LINKS.put("place", API + "map/index.php/Share/getDetail/id/%s#webView");
        for (String module : TITLES.keySet()) {
            server.route(module, "getIndex", c::infoList);
            server.route(module, "getDetail", c::infoDetail);
        }
        for (String module : new String[]{"see", "listen", "sight", "travel"}) {
            server.route(module, "getlike", request -> c.like(request, false));
            server.route(module, "togglelike", request -> c.like(request, true));
        }
        for (String module : new String[]{"see", "listen", "sight", "travel", "channel", "butel", "spot"}) {
            server.route(module, "setShareIncrement", c::share);
        }
        server.route("like", "getLike", request -> c.likeV2(request, 0));
        server.route("like", "addLike", request -> c.likeV2(request, 1));
        server.route("like", "removeLike", request -> c.likeV2(request, 2));
        server.route("comment", "addComment", c::addComment);
        server.route("sight", "getSpecial", c::special);
        server.route("sight", "special", c::special);
        server.route("travel", "getLineList", c::lineList);
        server.route("travel", "getNotesList", c::notesList);
        server.route("travel", "getLineById", c::lineDetail);
        server.route("travel", "getNotesById", c::noteDetail);
        server.route("travel", "getSitesById", c::siteDetail);
        server.route("travel", "commentNotes", c::commentNote);
        server.route("travel", "bookLine", c::bookLine);
        server.route("bus", "getAutoComplete", c::autoComplete);
        server.route("bus", "getLineByKeyword", c::busSearch);
        server.route("bus", "getLineByID", c::busLine);
        server.route("bus", "getLineSpan", c::transferPlans);
        server.route("bus", "getLineSpanDetail", c::transferDetail);
        server.route("map", "getIndex", c::mapIndex);
        server.route("map", "getMap", c::bigMap);
        server.route("map", "getDetail", c::place);
        server.route("live", "getIndex", c::liveIndex);
        server.route("live", "getChannel", c::channel);
        server.route("live", "getLive", c::broadcast);
        server.route("live", "getMedia", c::media);
        server.route("live", "getDetail", c::schedule);
        server.route("live", "getChatStatus", c::chatStatus);
        server.route("live", "uploadChatImage", c::chatImage);
        server.route("live", "sendChat", c::sendChat);
        for (String module : new String[]{"houseCard", "carCard"}) {
            server.route(module, "IgetOneInfo.html", request -> c.hotMessages(request.module));
            server.route(module, "getInfoDetail", c::hotMessage);
        }
    }

    // ---- information channels, articles, specials ----

    /** {see|listen|sight}/index.php/api/getIndex/type/{t}: the module's articles of that type (-1: all), type links. */
    Object infoList(BackendServer.Request request) {
        String module = request.module, type = request.param("type");
        JsonArray types = data.getAsJsonObject("infoTypes").getAsJsonArray(module);
        if (!"-1".equals(type) && byId(types, type) == null) {
            return failure("没有该分类");
        }
        StringBuilder body = new StringBuilder("<p>").append(typeLink(module, "-1", "全部", type));
        for (JsonElement t : types) {
            body.append(" | ").append(typeLink(module, text(t, "id"), text(t, "name"), type));
        }
        body.append("</p><ul>");
        int found = 0;
        for (JsonObject item : items(module)) {
            if ("-1".equals(type) || text(item, "type").equals(type)) {
                item(body, API + module + "/index.php/api/getDetail/id/" + text(item, "id"), text(item, "title") + " " + text(item, "date"));
                found++;
            }
        }
        body.append("</ul>").append(found == 0 ? "<p>暂无内容</p>" : "");
        if ("sight".equals(module)) {
            body.append("<h3>专题</h3><ul>");
            for (JsonObject special : items("special")) {
                item(body, specialLink(text(special, "id")), text(special, "title"));
            }
            body.append("</ul>");
        }
        return html(page(TITLES.get(module), body.toString()), null);
    }

    /** {module}/index.php/api/getDetail/id/{id}: one article with its pictures or audio, share count and comments. */
    Object infoDetail(BackendServer.Request request) {
        String module = request.module, id = clean(request.param("id"));
        JsonObject item = find(module, id);
        if (item == null) {
            return failure("内容不存在");
        }
        StringBuilder body = new StringBuilder("<p>").append(escape(text(item, "date"))).append(" · 分享 ")
                .append(shareCount(module, id)).append(" 次</p><p>").append(escape(text(item, "body"))).append("</p>");
        if (item.has("audio")) {
            String audio = HOST + text(item, "audio");
            body.append("<p><audio controls src=\"").append(escape(audio)).append("\"></audio></p><p><a href=\"")
                    .append(escape(audio)).append("#fnplayer\">播放音频</a></p>");
        }
        images(body, item);
        if (item.has("special") && find("special", text(item, "special")) != null) {
            body.append("<p>所属专题：<a href=\"").append(escape(specialLink(text(item, "special")))).append("\">")
                    .append(escape(text(find("special", text(item, "special")), "title"))).append("</a></p>");
        }
        StringBuilder related = new StringBuilder();
        for (JsonObject other : items(module)) {
            if (!text(other, "id").equals(id) && text(other, "type").equals(text(item, "type"))) {
                item(related, API + module + "/index.php/api/getDetail/id/" + text(other, "id"), text(other, "title"));
            }
        }
        body.append(related.length() > 0 ? "<h3>相关阅读</h3><ul>" + related + "</ul>" : "").append("<h3>评论</h3><div id=\"comments\">").append(comments(module, id, true)).append("</div>");
        if ("sight".equals(module)) {
            // InformationCommentActivity hands a sight comment to the page as javascript:addComment(...): the page posts it
            body.append("<script>var ID='").append(id).append("';function addComment(a,b,c,d,e){var t=(d==ID)?b:d;")
                    .append("Http.post('").append(API).append("comment/index.php/api/addComment',JSON.stringify({type:c,")
                    .append("refer_id:ID,detail:t,userToken:a,reply_id:e}),'onComment');}function onComment(r){")
                    .append("if(r.state=='0'){document.getElementById('comments').innerHTML=r.html;}")
                    .append("if(window.WebAction){WebAction.showToast(r.message);}}</script>");
        }
        return html(page(text(item, "title"), body.toString()), null);
    }

    /** sight/index.php/api/getSpecial/id/{id} (and the shared index/special page): the special's articles. */
    Object special(BackendServer.Request request) {
        JsonObject special = find("special", clean(request.param("id")));
        if (special == null) {
            return failure("专题不存在");
        }
        StringBuilder body = new StringBuilder("<p>").append(escape(text(special, "intro"))).append("</p><ul>");
        for (JsonElement id : special.getAsJsonArray("articles")) {
            JsonObject article = find("sight", id.getAsString());
            if (article != null) {
                item(body, API + "sight/index.php/api/getDetail/id/" + id.getAsString(), text(article, "title"));
            }
        }
        return html(page(text(special, "title"), body.append("</ul>").toString()), null);
    }

    // ---- comments, favourites, share counters ----

    /** comment/index.php/api/addComment (type, refer_id, detail, userToken[, reply_id]); html = the item's new comment list. */
    Object addComment(BackendServer.Request request) {
        JsonObject user = user(request);
        String type = request.param("type"), referId = clean(request.param("refer_id")), reply = request.param("reply_id");
        if (user == null) {
            return loginFailure(request);
        } else if (!COMMENT_TYPES.contains(type)) {
            return failure("该内容不能评论");
        } else if (find(catalogModule(type, ""), referId) == null) {
            return failure("内容不存在");
        } else if (request.param("detail").trim().isEmpty()) {
            return failure("请输入评论内容");
        }
        if (!reply.isEmpty()) {
            JsonObject replied = byId(data.getAsJsonArray("comments"), reply);
            if (replied == null || !text(replied, "type").equals(type) || !text(replied, "refer_id").equals(referId)) {
                return failure("回复的评论不存在");
            }
        }
        storeComment(user, type, referId, request.param("detail").trim(), reply);
        return message("评论成功", comments(type, referId, true));
    }

    /** {module}/index.php/api/getlike|togglelike (id, userToken): data is whether the item is (now) in the user's likes. */
    Object like(BackendServer.Request request, boolean toggle) {
        JsonObject user = user(request);
        String module = catalogModule(request.module, ""), id = clean(request.param("id"));
        if (user == null) {
            return loginFailure(request);
        } else if (find(module, id) == null) {
            return failure("内容不存在");
        }
        JsonObject like = findLike(user, module, id);
        if (!toggle) {
            return html(null, like != null);
        }
        if (like != null) {
            data.getAsJsonArray("likes").remove(like);
        } else {
            addLike(user, module, id);
        }
        Map<String, Object> reply = html(null, like == null);
        reply.put("message", like == null ? "收藏成功" : "已取消收藏");
        return reply;
    }

    /** like/index.php/Api/getLike|addLike|removeLike (type, refer_id, userToken): getLike's data is 1 or 0. */
    Object likeV2(BackendServer.Request request, int action) {
        JsonObject user = user(request);
        String module = catalogModule(request.param("type"), ""), id = clean(request.param("refer_id"));
        if (user == null) {
            return loginFailure(request);
        } else if (find(module, id) == null) {
            return failure("内容不存在");
        }
        JsonObject like = findLike(user, module, id);
        if (action == 0) {
            return html(null, like != null ? 1 : 0);
        } else if (action == 1) {
            if (like != null) {
                return failure("已经收藏过了");
            }
            addLike(user, module, id);
            return message("收藏成功", null);
        } else if (like == null) {
            return failure("还没有收藏");
        }
        data.getAsJsonArray("likes").remove(like);
        return message("已取消收藏", null);
    }

    /** {module}/index.php/Api/setShareIncrement: GET .../id/{id}, or POST id, type (travel: line|note), userToken. */
    Object share(BackendServer.Request request) {
        String module = catalogModule(request.module, request.param("type")), id = clean(request.param("id"));
        if (!request.param("userToken").isEmpty() && user(request) == null) {
            return failure("登录已过期，请重新登录");
        } else if (find(module, id) == null) {
            return failure("内容不存在");
        }
        int count = shareCount(module, id) + 1;
        data.getAsJsonObject("shares").addProperty(module + "/" + id, count);
        return message("已分享 " + count + " 次", null);
    }

    // ---- travel ----

    /** travel/index.php/Api/getLineList/category/{c}: the category links and the lines of that category. */
    Object lineList(BackendServer.Request request) {
        String category = request.param("category");
        JsonArray categories = data.getAsJsonArray("travelLineCategories");
        if (byId(categories, category) == null) {
            return failure("没有该分类");
        }
        StringBuilder body = new StringBuilder("<p>");
        for (JsonElement c : categories) {
            String name = escape(text(c, "name"));
            body.append(text(c, "id").equals(category) ? "<b>" + name + "</b>" : "<a href=\"" + escape(API
                    + "travel/index.php/api/getLineList/category/" + text(c, "id")) + "\">" + name + "</a>").append(" ");
        }
        body.append("</p><ul>");
        for (JsonObject line : items("line")) {
            if (text(line, "category").equals(category)) {
                item(body, travelLink("line", text(line, "id")), text(line, "title") + " " + text(line, "days") + "天 ￥" + text(line, "price"));
            }
        }
        return html(page("旅游线路", body.append("</ul>").toString()), null);
    }

    /** travel/index.php/Api/getNotesList: every travel note. */
    Object notesList(BackendServer.Request request) {
        StringBuilder body = new StringBuilder("<ul>");
        for (JsonObject note : items("note")) {
            item(body, travelLink("note", text(note, "id")), text(note, "title") + " — " + text(note, "author"));
        }
        return html(page("游记", body.append("</ul>").toString()), null);
    }

    /** travel/index.php/Api/getLineById/lineid/{id}: the line, its sites (#webView) and bookings, an #innerLink to its shared page; data = {phone} of the agency. */
    Object lineDetail(BackendServer.Request request) {
        String id = clean(request.param("lineid"));
        JsonObject line = find("line", id);
        if (line == null) {
            return failure("线路不存在");
        }
        int booked = 0;
        for (JsonElement booking : data.getAsJsonArray("travelBookings")) {
            booked += text(booking, "lineid").equals(id) ? 1 : 0;
        }
        StringBuilder body = new StringBuilder("<p>").append(escape(text(line, "intro"))).append("</p><p>行程 ")
                .append(escape(text(line, "days"))).append(" 天，￥").append(escape(text(line, "price"))).append("/人</p><p>")
                .append(escape(text(line, "agency"))).append(" 电话 ").append(escape(text(line, "phone")))
                .append("</p><p>已有 ").append(booked).append(" 人预订 · 分享 ").append(shareCount("line", id)).append(" 次 · <a href=\"")
                .append(API).append("travel/index.php/Share/getLineById/lineid/").append(id).append("#innerLink\">线路分享页</a></p><h3>景点</h3><ul>");
        for (JsonElement site : line.getAsJsonArray("sites")) {
            JsonObject s = find("site", site.getAsString());
            if (s != null) {
                item(body, String.format(AccountRoutes.LINKS.get("site"), text(s, "id")), text(s, "title"));
            }
        }
        return html(page(text(line, "title"), body.append("</ul>").toString()), phone(text(line, "phone")));
    }

    /** travel/index.php/Api/getNotesById/noteid/{id}: the note, its lines and sites, and its comments. */
    Object noteDetail(BackendServer.Request request) {
        String id = clean(request.param("noteid"));
        JsonObject note = find("note", id);
        if (note == null) {
            return failure("游记不存在");
        }
        StringBuilder body = new StringBuilder("<p>").append(escape(text(note, "author") + " " + text(note, "date")))
                .append(" · 分享 ").append(shareCount("note", id)).append(" 次</p><p>").append(escape(text(note, "body"))).append("</p>");
        images(body, note);
        body.append("<h3>相关线路与景点</h3><ul>");
        for (String kind : new String[]{"line", "site"}) {
            for (JsonElement ref : note.getAsJsonArray(kind + "s")) {
                JsonObject target = find(kind, ref.getAsString());
                if (target != null) {
                    item(body, travelLink(kind, ref.getAsString()), text(target, "title"));
                }
            }
        }
        body.append("</ul><h3>评论</h3><div id=\"comments\">").append(comments("note", id, false)).append("</div>");
        return html(page(text(note, "title"), body.toString()), null);
    }

    /** travel/index.php/Api/getSitesById/siteid/{id}: the site, the lines through it and the notes about it; data = {phone}. */
    Object siteDetail(BackendServer.Request request) {
        String id = clean(request.param("siteid"));
        JsonObject site = find("site", id);
        if (site == null) {
            return failure("景点不存在");
        }
        StringBuilder body = new StringBuilder("<p>").append(escape(text(site, "intro"))).append("</p><p>地址 ")
                .append(escape(text(site, "address"))).append(" 电话 ").append(escape(text(site, "phone"))).append("</p><ul>");
        for (String kind : new String[]{"line", "note"}) {
            for (JsonObject item : items(kind)) {
                if (item.getAsJsonArray("sites").contains(new JsonPrimitive(id))) {
                    item(body, travelLink(kind, text(item, "id")), ("line".equals(kind) ? "线路：" : "游记：") + text(item, "title"));
                }
            }
        }
        return html(page(text(site, "title"), body.append("</ul>").toString()), phone(text(site, "phone")));
    }

    /** travel/index.php/Api/commentNotes/ (noteid, content, userToken): a comment of type "note". */
    Object commentNote(BackendServer.Request request) {
        JsonObject user = user(request);
        String id = clean(request.param("noteid"));
        if (user == null) {
            return loginFailure(request);
        } else if (find("note", id) == null) {
            return failure("游记不存在");
        } else if (request.param("content").trim().isEmpty()) {
            return failure("请输入评论内容");
        }
        storeComment(user, "note", id, request.param("content").trim(), "");
        return message("评论成功", null);
    }

    /** travel/index.php/Api/bookLine (lineid, name, mobile, email, userToken): stored in "travelBookings", once per user and line. */
    Object bookLine(BackendServer.Request request) {
        JsonObject user = user(request);
        String id = clean(request.param("lineid")), email = request.param("email").trim();
        if (user == null) {
            return loginFailure(request);
        } else if (find("line", id) == null) {
            return failure("线路不存在");
        } else if (request.param("name").trim().isEmpty()) {
            return failure("请填写姓名");
        } else if (!request.param("mobile").matches("\\d{11}")) {
            return failure("请输入正确的手机号");
        } else if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return failure("邮箱格式不正确");
        }
        JsonArray bookings = data.getAsJsonArray("travelBookings");
        for (JsonElement booking : bookings) {
            if (text(booking, "user").equals(text(user, "id")) && text(booking, "lineid").equals(id)) {
                return failure("您已预订过该线路");
            }
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("user", text(user, "id"));
        booking.addProperty("lineid", id);
        booking.addProperty("name", request.param("name").trim());
        booking.addProperty("mobile", request.param("mobile"));
        booking.addProperty("email", email);
        booking.addProperty("time", System.currentTimeMillis());
        bookings.add(booking);
        return message("预订成功，旅行社将尽快与您联系", null);
    }

    // ---- bus ----

    /** bus/index.php/Api/getAutoComplete/term/{t}: data = up to 10 line and stop names holding the term. */
    Object autoComplete(BackendServer.Request request) {
        String term = request.param("term").trim();
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject line : busLines()) {
            if (!term.isEmpty() && text(line, "name").contains(term)) {
                names.add(text(line, "name"));
            }
        }
        for (JsonObject line : busLines()) {
            for (String stop : stops(line)) {
                if (!term.isEmpty() && stop.contains(term)) {
                    names.add(stop);
                }
            }
        }
        return html(null, new ArrayList<>(names).subList(0, Math.min(10, names.size())));
    }

    /** bus/index.php/Api/getLineByKeyword/keyword/{k}: the lines named so or passing a stop holding the keyword, both ways. */
    Object busSearch(BackendServer.Request request) {
        String keyword = request.param("keyword").trim();
        StringBuilder body = new StringBuilder("<ul>");
        int found = 0;
        for (JsonObject line : busLines()) {
            boolean match = !keyword.isEmpty() && text(line, "name").contains(keyword);
            for (String stop : stops(line)) {
                match |= !keyword.isEmpty() && stop.contains(keyword);
            }
            if (match) {
                List<String> stops = stops(line);
                for (int direction = 0; direction < 2; direction++) {
                    String begin = stops.get(direction == 0 ? 0 : stops.size() - 1), end = stops.get(direction == 0 ? stops.size() - 1 : 0);
                    item(body, API + "bus/index.php/api/getLineByID/id/" + text(line, "id") + "/direction/" + direction + "/begin/"
                            + encode(begin) + "/end/" + encode(end) + "/name/" + encode(text(line, "name")),
                            text(line, "name") + "（" + begin + " → " + end + "）");
                }
                found++;
            }
        }
        if (found == 0) {
            return failure("没有找到相关线路");
        }
        return html(page("线路查询: " + keyword, body.append("</ul>").toString()), null);
    }

    /**
     * bus/index.php/Api/getLineByID/id/{}/direction/{0|1}/begin/{}/end/{}/name/{}: the stops in that direction and where
     * the buses are now. Buses leave the first stop every "interval" minutes between "first" and "last", 4 minutes a stop.
     */
    Object busLine(BackendServer.Request request) {
        JsonObject line = byId(data.getAsJsonArray("busLines"), request.param("id"));
        String direction = request.param("direction");
        if (line == null) {
            return failure("线路不存在");
        } else if (!direction.equals("0") && !direction.equals("1")) {
            return failure("线路方向有误");
        }
        List<String> stops = stops(line);
        if (direction.equals("1")) {
            Collections.reverse(stops);
        }
        int now = LocalTime.now().toSecondOfDay(), first = minutes(text(line, "first")) * 60, last = minutes(text(line, "last")) * 60;
        int interval = Integer.parseInt(text(line, "interval")) * 60, trip = (stops.size() - 1) * 240;
        int[] arrived = new int[stops.size()], coming = new int[stops.size()];
        for (int leave = first; leave <= Math.min(now, last); leave += interval) {
            int elapsed = now - leave;
            if (elapsed <= trip) {
                int at = elapsed / 240;
                if (elapsed % 240 < 60 || at == stops.size() - 1) {
                    arrived[at]++;
                } else {
                    coming[at + 1]++;
                }
            }
        }
        StringBuilder body = new StringBuilder("<p>").append(escape(stops.get(0) + " → " + stops.get(stops.size() - 1)))
                .append("，首班 ").append(text(line, "first")).append(" 末班 ").append(text(line, "last")).append("，约 ")
                .append(text(line, "interval")).append(" 分钟一班</p><p>更新于 ").append(LocalTime.now().withNano(0)).append("</p><ol>");
        for (int i = 0; i < stops.size(); i++) {
            body.append("<li>").append(escape(stops.get(i))).append(arrived[i] > 0 ? " 🚌 " + arrived[i] + " 辆已到站" : "")
                    .append(coming[i] > 0 ? " 🚌 " + coming[i] + " 辆即将到站" : "").append("</li>");
        }
        body.append("</ol>").append(now < first || now > last + trip ? "<p>当前不在运营时间</p>" : "");
        return html(page(text(line, "name"), body.toString()), null);
    }

    /** bus/index.php/Api/getLineSpan/key1/{start}/key2/{end}: direct lines, then one-change plans, each linking its detail. */
    Object transferPlans(BackendServer.Request request) {
        String start = stopFor(request.param("key1")), end = stopFor(request.param("key2"));
        if (start == null || end == null) {
            return failure("没有找到站点：" + (start == null ? request.param("key1") : request.param("key2")));
        } else if (start.equals(end)) {
            return failure("起点和终点相同");
        }
        StringBuilder body = new StringBuilder("<ul>");
        for (List<JsonObject> plan : plans(start, end)) {
            StringBuilder name = new StringBuilder(), id = new StringBuilder();
            for (JsonObject leg : plan) {
                name.append(name.length() > 0 ? " 换乘 " : "").append(text(leg, "name"));
                id.append(id.length() > 0 ? "-" : "").append(text(leg, "id"));
            }
            item(body, API + "bus/index.php/api/getLineSpanDetail/key1/" + encode(start) + "/key2/" + encode(end) + "/line/" + id, name.toString());
        }
        if (body.length() == 4) {
            return failure("没有找到换乘方案");
        }
        return html(page(start + " → " + end, body.append("</ul>").toString()), null);
    }

    /** bus/index.php/Api/getLineSpanDetail/key1/{start}/key2/{end}/line/{plan}: each leg with its stops. */
    Object transferDetail(BackendServer.Request request) {
        String start = stopFor(request.param("key1")), end = stopFor(request.param("key2")), planId = request.param("line");
        List<JsonObject> plan = null;
        for (List<JsonObject> candidate : start == null || end == null ? new ArrayList<List<JsonObject>>() : plans(start, end)) {
            StringBuilder id = new StringBuilder();
            for (JsonObject leg : candidate) {
                id.append(id.length() > 0 ? "-" : "").append(text(leg, "id"));
            }
            plan = id.toString().equals(planId) ? candidate : plan;
        }
        if (plan == null) {
            return failure("换乘方案无效");
        }
        StringBuilder body = new StringBuilder();
        String from = start;
        for (int i = 0; i < plan.size(); i++) {
            JsonObject leg = plan.get(i);
            String to = i == plan.size() - 1 ? end : common(leg, plan.get(i + 1));
            List<String> stops = stops(leg);
            int a = stops.indexOf(from), b = stops.indexOf(to);
            List<String> ride = new ArrayList<>(stops.subList(Math.min(a, b), Math.max(a, b) + 1));
            if (a > b) {
                Collections.reverse(ride);
            }
            body.append("<h3>").append(escape(text(leg, "name"))).append("：").append(escape(from)).append(" 上车，")
                    .append(escape(to)).append(" 下车，共 ").append(ride.size() - 1).append(" 站</h3><p>")
                    .append(escape(String.join(" → ", ride))).append("</p>");
            from = to;
        }
        return html(page(start + " → " + end, body.toString()), null);
    }

    // ---- map ----

    /** map/index.php/Api/getIndex: each map area with its places and a getMap link to the zoomable map. */
    Object mapIndex(BackendServer.Request request) {
        StringBuilder body = new StringBuilder();
        for (JsonObject area : items("mapArea")) {
            body.append("<h3>").append(escape(text(area, "title"))).append("</h3><p>").append(escape(text(area, "intro")))
                    .append(" <a href=\"").append(escape(API + "map/index.php/api/getMap/id/" + text(area, "id"))).append("\">查看地图</a></p><ul>");
            for (JsonObject place : items("place")) {
                if (text(place, "area").equals(text(area, "id"))) {
                    body.append("<li>").append(escape(text(place, "title") + " " + text(place, "address"))).append("</li>");
                }
            }
            body.append("</ul>");
        }
        return html(page("城市地图", body.toString()), null);
    }

    /** map/index.php/Api/getMap/id/{id}: the area's map picture with a getDetail marker per place. */
    Object bigMap(BackendServer.Request request) {
        JsonObject area = find("mapArea", clean(request.param("id")));
        if (area == null) {
            return failure("地图不存在");
        }
        StringBuilder body = new StringBuilder("<div style=\"position:relative\"><img style=\"width:100%\" src=\"")
                .append(HOST).append("/Public/Uploads/map/").append(text(area, "id")).append(".png\">");
        for (JsonObject place : items("place")) {
            if (text(place, "area").equals(text(area, "id"))) {
                body.append("<a style=\"position:absolute;left:").append(text(place, "x")).append("%;top:").append(text(place, "y"))
                        .append("%;background:#fff\" href=\"").append(escape(API + "map/index.php/api/getDetail/id/" + text(place, "id")))
                        .append("\">📍").append(escape(text(place, "title"))).append("</a>");
            }
        }
        return html(page(text(area, "title"), body.append("</div>").toString()), null);
    }

    /** map/index.php/Api/getDetail/id/{id}: one place. */
    Object place(BackendServer.Request request) {
        JsonObject place = find("place", clean(request.param("id")));
        if (place == null) {
            return failure("地点不存在");
        }
        JsonObject area = find("mapArea", text(place, "area"));
        return html(page(text(place, "title"), "<p>" + escape(text(place, "intro")) + "</p><p>地址 " + escape(text(place, "address"))
                + (text(place, "phone").isEmpty() ? "" : " 电话 " + escape(text(place, "phone"))) + "</p><p>位于 "
                + escape(area == null ? "" : text(area, "title")) + "</p>"), null);
    }

    // ---- live ----

    /** live/index.php/Api/getIndex: the channels (getChannel links) and the broadcasts (getLive links). */
    Object liveIndex(BackendServer.Request request) {
        StringBuilder body = new StringBuilder("<h3>频道</h3><ul>");
        for (JsonObject channel : items("live")) {
            item(body, API + "live/index.php/Api/getChannel/channel_id/" + text(channel, "id"), text(channel, "title"));
        }
        body.append("</ul><h3>直播</h3><ul>");
        for (JsonObject live : items("butel")) {
            item(body, API + "live/index.php/Api/getLive/channel_id/" + text(live, "id"), text(live, "time") + " " + text(live, "title"));
        }
        return html(page("直播", body.append("</ul>").toString()), null);
    }

    /** live/index.php/Api/getChannel/channel_id/{id}: the channel's broadcasts, replays, schedule link and comments. */
    Object channel(BackendServer.Request request) {
        String id = clean(request.param("channel_id"));
        JsonObject channel = find("live", id);
        if (channel == null) {
            return failure("频道不存在");
        }
        StringBuilder body = new StringBuilder("<p>").append(escape(text(channel, "intro"))).append(" · 分享 ")
                .append(shareCount("live", id)).append(" 次</p><p><a href=\"").append(escape(API + "live/index.php/Api/getDetail/channel_id/" + id))
                .append("\">节目单</a></p><h3>直播</h3><ul>");
        for (JsonObject live : items("butel")) {
            if (text(live, "channel").equals(id)) {
                item(body, API + "live/index.php/Api/getLive/channel_id/" + text(live, "id"), text(live, "time") + " " + text(live, "title"));
            }
        }
        body.append("</ul><h3>回放</h3><ul>");
        for (JsonObject media : items("media")) {
            if (text(media, "channel").equals(id)) {
                item(body, API + "live/index.php/Api/getMedia/id/" + text(media, "id"), text(media, "title"));
            }
        }
        body.append("</ul><h3>评论</h3><div id=\"comments\">").append(comments("channel", id, true)).append("</div>");
        return html(page(text(channel, "title"), body.toString()), null);
    }

    /**
     * live/index.php/Api/getLive/channel_id/{id}: the broadcast with its player link, an intro tab and a chat tab
     * (#changetab_1/2). The page registers WebAction.showIMBoard; a message from the chat bar is posted to sendChat.
     */
    Object broadcast(BackendServer.Request request) {
        String id = clean(request.param("channel_id"));
        JsonObject live = find("butel", id);
        if (live == null) {
            return failure("直播不存在");
        }
        String tab = API + "live/index.php/Api/tab#changetab_";
        StringBuilder body = new StringBuilder("<p><a href=\"").append(escape(HOST + text(live, "stream")))
                .append("#nplayer-h200-t0-live1\">▶ 观看直播</a> ").append(escape(text(live, "time"))).append(" · 分享 ")
                .append(shareCount("butel", id)).append(" 次</p><p><a href=\"").append(tab).append("1\" onclick=\"tab(1)\">节目介绍</a> | <a href=\"")
                .append(tab).append("2\" onclick=\"tab(2)\">互动聊天</a></p><div id=\"t1\">").append(escape(text(live, "intro")))
                .append("</div><div id=\"t2\" style=\"display:none\">")
                .append(live.get("chat").getAsBoolean() ? "<p>点击下方评论按钮发言</p>" : "<p>本场直播未开放互动</p>")
                .append("<div id=\"chat\">").append(chatList(id)).append("</div></div><script>")
                .append("function tab(n){document.getElementById('t1').style.display=n==1?'':'none';")
                .append("document.getElementById('t2').style.display=n==2?'':'none';}")
                .append("function onIM(m){Http.post('").append(API).append("live/index.php/Api/sendChat',JSON.stringify({channel_id:'")
                .append(id).append("',type:m.type,content:m.content,userToken:App.token()}),'onSent');}")
                .append("function onSent(r){if(r.state=='0'){document.getElementById('chat').innerHTML=r.html;}else{WebAction.showToast(r.message);}}")
                .append("if(window.WebAction){WebAction.showIMBoard('onIM');}</script>");
        return html(page(text(live, "title"), body.toString()), null);
    }

    /** live/index.php/Api/getMedia/id/{id}: a replay with its player link and its full-screen web player link. */
    Object media(BackendServer.Request request) {
        JsonObject media = find("media", clean(request.param("id")));
        if (media == null) {
            return failure("节目不存在");
        }
        String video = escape(HOST + text(media, "video"));
        return html(page(text(media, "title"), "<p>" + escape(text(media, "intro")) + "</p><p><a href=\"" + video
                + "#fnplayer\">▶ 播放回放</a> | <a href=\"" + video + "#video\">全屏播放</a></p>"), null);
    }

    /** live/index.php/Api/getDetail/channel_id/{id}: the channel's programme schedule, by time. */
    Object schedule(BackendServer.Request request) {
        String id = clean(request.params.containsKey("channel_id") ? request.param("channel_id") : request.param("id"));
        JsonObject channel = find("live", id);
        if (channel == null) {
            return failure("频道不存在");
        }
        List<String> rows = new ArrayList<>();
        for (JsonObject live : items("butel")) {
            if (text(live, "channel").equals(id)) {
                rows.add("<li>" + escape(text(live, "time") + " " + text(live, "title")) + "</li>");
            }
        }
        Collections.sort(rows);
        return html(page(text(channel, "title") + " 节目单", "<ul>" + String.join("", rows) + "</ul>"), null);
    }

    /** live/index.php/Api/getChatStatus (channel_id): success when the broadcast exists and its chat is open. */
    Object chatStatus(BackendServer.Request request) {
        JsonObject live = find("butel", clean(request.param("channel_id")));
        if (live == null) {
            return failure("直播不存在");
        } else if (!live.get("chat").getAsBoolean()) {
            return failure("本场直播未开放互动");
        }
        return message("", null);
    }

    /** live/index.php/Api/uploadChatImage, multipart AidImg: data = {path, src}; the name follows from the picture's bytes. */
    Object chatImage(BackendServer.Request request) {
        byte[] picture = request.files.get("AidImg");
        if (picture == null || picture.length == 0) {
            return failure("请选择图片");
        }
        CRC32 crc = new CRC32();
        crc.update(picture);
        Map<String, String> uploaded = new LinkedHashMap<>();
        uploaded.put("path", HOST + "/Public/Uploads/chat/");
        uploaded.put("src", Long.toHexString(crc.getValue()) + ".jpg");
        return html(null, uploaded);
    }

    /** live/index.php/Api/sendChat (channel_id, type text|image, content, userToken), posted by the broadcast page. */
    Object sendChat(BackendServer.Request request) {
        JsonObject user = user(request);
        String id = clean(request.param("channel_id")), type = request.param("type"), content = request.param("content").trim();
        JsonObject live = find("butel", id);
        if (user == null) {
            return loginFailure(request);
        } else if (live == null) {
            return failure("直播不存在");
        } else if (!live.get("chat").getAsBoolean()) {
            return failure("本场直播未开放互动");
        } else if (!type.equals("text") && !type.equals("image")) {
            return failure("消息类型有误");
        } else if (content.isEmpty()) {
            return failure("请输入内容");
        }
        JsonObject chat = new JsonObject();
        chat.addProperty("channel_id", id);
        chat.addProperty("user", text(user, "id"));
        chat.addProperty("type", type);
        chat.addProperty("content", content);
        chat.addProperty("time", System.currentTimeMillis());
        data.getAsJsonArray("liveChats").add(chat);
        return message("发送成功", chatList(id));
    }

    // ---- house / car hot news ----

    /** {houseCard|carCard}/index.php/info/IgetOneInfo.html: a bare list [{id, title, building_id|serial_id}]. */
    Object hotMessages(String module) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonObject("hotMessages").getAsJsonArray(module)) {
            JsonObject message = element.getAsJsonObject().deepCopy();
            message.remove("body");
            message.remove("dealer_id");
            message.remove("dealer_name");
            list.add(message);
        }
        return list;
    }

    /** {houseCard|carCard}/index.php/api/getInfoDetail/id/{id}: the news item with a link to its house or car. */
    Object hotMessage(BackendServer.Request request) {
        JsonObject message = byId(data.getAsJsonObject("hotMessages").getAsJsonArray(request.module), clean(request.param("id")));
        if (message == null) {
            return failure("资讯不存在");
        }
        String link = "houseCard".equals(request.module)
                ? API + "houseCard/index.php/api/getdetail/index/" + text(message, "building_id")
                : API + "carCard/index.php/api/getCarDetail?serialId=" + encode(text(message, "serial_id")) + "&dealerId="
                + encode(text(message, "dealer_id")) + "&dealerName=" + encode(text(message, "dealer_name"));
        return html(page(text(message, "title"), "<p>" + escape(text(message, "body")) + "</p><p><a href=\"" + escape(link)
                + "\">查看详情</a></p>"), null);
    }

    // ---- helpers ----

    /** The catalog module of what the app names a module or type: travel notes/lines, live channels. */
    private static String catalogModule(String module, String type) {
        if ("travel".equals(module)) {
            return type.isEmpty() ? "note" : type;
        }
        return "channel".equals(module) ? "live" : module;
    }

    private JsonObject find(String module, String id) {
        for (JsonObject item : items(module)) {
            if (text(item, "id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private List<JsonObject> items(String module) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("catalog")) {
            if (text(element, "module").equals(module)) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }


    private JsonObject user(BackendServer.Request request) {
        String token = request.param("userToken");
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (!token.isEmpty() && text(user, "token").equals(token)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> loginFailure(BackendServer.Request request) {
        return failure(request.param("userToken").isEmpty() ? "请先登录" : "登录已过期，请重新登录");
    }

    private String userName(String id) {
        JsonObject user = byId(data.getAsJsonArray("users"), id);
        return user == null ? "游客" : text(user, "realName").isEmpty() ? "用户" + id : text(user, "realName");
    }

    private JsonObject findLike(JsonObject user, String module, String id) {
        for (JsonElement like : data.getAsJsonArray("likes")) {
            if (text(like, "user").equals(text(user, "id")) && text(like, "module").equals(module) && text(like, "id").equals(id)) {
                return like.getAsJsonObject();
            }
        }
        return null;
    }

    private void addLike(JsonObject user, String module, String id) {
        JsonObject like = new JsonObject();
        like.addProperty("user", text(user, "id"));
        like.addProperty("module", module);
        like.addProperty("id", id);
        data.getAsJsonArray("likes").add(like);
    }

    private int shareCount(String module, String id) {
        JsonElement count = data.getAsJsonObject("shares").get(module + "/" + id);
        return count == null ? 0 : count.getAsInt();
    }

    private void storeComment(JsonObject user, String type, String referId, String detail, String reply) {
        JsonArray comments = data.getAsJsonArray("comments");
        int id = 0;
        for (JsonElement comment : comments) {
            id = Math.max(id, Integer.parseInt(text(comment, "id")));
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(id + 1));
        comment.addProperty("type", type);
        comment.addProperty("refer_id", referId);
        comment.addProperty("user", text(user, "id"));
        comment.addProperty("detail", detail);
        comment.addProperty("reply_id", reply);
        comment.addProperty("time", System.currentTimeMillis());
        comments.add(comment);
    }

    /** The item's comments, oldest first; with reply links in the commentReply form UrlRouter opens. */
    private String comments(String type, String referId, boolean replyLinks) {
        StringBuilder html = new StringBuilder("<ul>");
        int found = 0;
        for (JsonElement comment : data.getAsJsonArray("comments")) {
            if (text(comment, "type").equals(type) && text(comment, "refer_id").equals(referId)) {
                JsonObject replied = text(comment, "reply_id").isEmpty() ? null : byId(data.getAsJsonArray("comments"), text(comment, "reply_id"));
                html.append("<li>").append(escape(userName(text(comment, "user"))))
                        .append(escape(replied == null ? "" : " 回复 " + userName(text(replied, "user")))).append("：")
                        .append(escape(text(comment, "detail"))).append(" <small>").append(time(comment)).append("</small>");
                if (replyLinks) {
                    html.append(" <a href=\"").append(API).append("comment/index.php/api/commentReply/type/").append(type)
                            .append("/refer_id/").append(escape(encode(referId))).append("/comment_id/").append(text(comment, "id")).append("\">回复</a>");
                }
                html.append("</li>");
                found++;
            }
        }
        return found == 0 ? "<p>暂无评论</p>" : html.append("</ul>").toString();
    }

    private String chatList(String id) {
        StringBuilder html = new StringBuilder("<ul>");
        for (JsonElement chat : data.getAsJsonArray("liveChats")) {
            if (text(chat, "channel_id").equals(id)) {
                html.append("<li>").append(escape(userName(text(chat, "user")))).append("：")
                        .append("image".equals(text(chat, "type")) ? "<img width=\"120\" src=\"" + escape(text(chat, "content")) + "\">"
                                : escape(text(chat, "content"))).append(" <small>").append(time(chat)).append("</small></li>");
            }
        }
        return html.append("</ul>").toString();
    }

    /** The item's pictures, and a gallery link in the http://img/#<base64 of [host, path...]> form UrlRouter opens. */
    private static void images(StringBuilder body, JsonObject item) {
        if (!item.has("images")) {
            return;
        }
        JsonArray gallery = new JsonArray();
        gallery.add(HOST);
        for (JsonElement image : item.getAsJsonArray("images")) {
            body.append("<img style=\"width:100%\" src=\"").append(escape(HOST + image.getAsString())).append("\">");
            gallery.add(image.getAsString());
        }
        body.append("<p><a href=\"http://img/#").append(Base64.getEncoder().encodeToString(gallery.toString().getBytes(StandardCharsets.UTF_8)))
                .append("\">查看图集</a></p>");
    }

    private List<JsonObject> busLines() {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement line : data.getAsJsonArray("busLines")) {
            lines.add(line.getAsJsonObject());
        }
        return lines;
    }

    private static List<String> stops(JsonObject line) {
        List<String> stops = new ArrayList<>();
        for (JsonElement stop : line.getAsJsonArray("stops")) {
            stops.add(stop.getAsString());
        }
        return stops;
    }

    /** The stop of that name, or else the first stop whose name holds it. */
    private String stopFor(String name) {
        String found = null;
        for (JsonObject line : busLines()) {
            for (String stop : stops(line)) {
                found = stop.equals(name.trim()) ? stop : found == null && !name.trim().isEmpty() && stop.contains(name.trim()) ? stop : found;
            }
        }
        return found;
    }

    /** Direct lines through both stops, then pairs of lines meeting at a common stop. */
    private List<List<JsonObject>> plans(String start, String end) {
        List<List<JsonObject>> plans = new ArrayList<>();
        for (JsonObject a : busLines()) {
            if (stops(a).contains(start) && stops(a).contains(end)) {
                plans.add(Collections.singletonList(a));
            }
        }
        for (JsonObject a : busLines()) {
            for (JsonObject b : busLines()) {
                if (a != b && stops(a).contains(start) && !stops(a).contains(end) && stops(b).contains(end)
                        && !stops(b).contains(start) && common(a, b) != null) {
                    plans.add(Arrays.asList(a, b));
                }
            }
        }
        return plans;
    }

    private static String common(JsonObject a, JsonObject b) {
        for (String stop : stops(a)) {
            if (stops(b).contains(stop)) {
                return stop;
            }
        }
        return null;
    }

    private static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private static Map<String, String> phone(String phone) {
        Map<String, String> number = new LinkedHashMap<>();
        number.put("phone", phone);
        return number;
    }

    private static String typeLink(String module, String id, String name, String current) {
        return id.equals(current) ? "<b>" + escape(name) + "</b>"
                : "<a href=\"" + escape(API + module + "/index.php/api/getIndex/type/" + id) + "\">" + escape(name) + "</a>";
    }

    private static String specialLink(String id) {
        return String.format(AccountRoutes.LINKS.get("special"), id);
    }

    /** Travel links with a lower-case "api", the key the travel list and detail fragments read from the path pairs. */
    private static String travelLink(String kind, String id) {
        String action = "line".equals(kind) ? "getLineById/lineid/" : "note".equals(kind) ? "getNotesById/noteid/" : "getSitesById/siteid/";
        return API + "travel/index.php/api/" + action + id;
    }

    private static String clean(String id) {
        return id.replace(".html", "");
    }


    private static String time(JsonElement entry) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(entry.getAsJsonObject().get("time").getAsLong()));
    }




    private static Map<String, Object> message(String message, String html) {
        Map<String, Object> reply = html(html, null);
        reply.put("message", message);
        return reply;
    }
}

/*
 * Stand-in backend paths of the citizen scene reports (spot), the See bulletin, the photo upload of both, and the video
 * platform that takes the reports' audio and video (http.ButelApi, data.FileUploader). Part of the stand-in server (see
 * BackendServer); every reply is computed from the request and from seed.json's "spotCategories", "spots" (moved into
 * "catalog" as module "spot" at start, so the shared like, comment, share and search paths find the reports),
 * "imageUploads", "seeBulletins" and "videoPlatform". Uploaded files are kept with BackendServer.store, so the returned
 * path serves them.
 */
package com.pelnodor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

import static com.pelnodor.stub.BackendServer.escape;
import static com.pelnodor.stub.BackendServer.failure;
import static com.pelnodor.stub.BackendServer.html;
import static com.pelnodor.stub.BackendServer.page;
import static com.pelnodor.stub.BackendServer.item;
import static com.pelnodor.stub.BackendServer.text;
import static com.pelnodor.stub.BackendServer.byId;

class MediaRoutes {

    static final String HOST = "www.cityportal.example";
    static final String SPOT = AccountRoutes.API + "spot/index.php/Api/";
    /** Where uploaded photos are served: a spot report's imagepath, and ApiUrls.getSeeBulletinImageUrl. */
    static final String SPOT_IMAGES = "/Public/Uploads/spot/";
    static final String SEE_IMAGES = "/zj201701/Public/Uploads/imgs/see-bulletins/";
    /** The video platform's API host, as http.ButelApi names it. */
    static final String PLATFORM = "video-platform.example";

    private final BackendServer server;
    private final JsonObject data;

    private MediaRoutes(BackendServer server) {
        this.server = server;
        this.data = server.data();
    }

    static void install(BackendServer server) {
        final MediaRoutes m = new MediaRoutes(server);
        if (m.data.has("spots")) {
            m.data.getAsJsonArray("catalog").addAll(m.data.remove("spots").getAsJsonArray());
        }
        server.route("spot", "getIndex", request -> m.list(""));
        // the category links of the lists (SceneFragment loads any link holding "category" through getSceneCategory)
        server.route("spot", "getCategory", request -> m.list(request.param("category_id")));
        server.route("spot", "getCategoryList", request -> html(null, m.data.getAsJsonArray("spotCategories")));
        server.route("spot", "spotDetail", m::detail);
        server.route("spot", "mySpot", m::mine);
        server.route("spot", "getMySpotById", m::mineById);
        server.route("spot", "addSpot", request -> m.save(request, false));
        server.route("spot", "updateSpot", request -> m.save(request, true));
        server.route("spot", "uploadImage", m::uploadImage);
        server.route("see", "uploadImage", m::uploadImage);
        server.route("see", "addBulletin", m::bulletin);
        server.route(PLATFORM, "/webapi/account/authorize", m::authorize);
        server.route(PLATFORM, "/webapi/config/getfileconfig", m::fileConfig);
        server.route(text(m.platform(), "uploadHost"), "/fileupload", m::fileUpload);
    }

    // ---- spot/index.php/Api: BaseResponse ----

    /** getIndex ("") and getCategory/category_id/{c} ("0": all): category links and the reports, newest first. */
    Object list(String category) {
        if (!category.isEmpty() && !"0".equals(category) && byId(data.getAsJsonArray("spotCategories"), category) == null) {
            return failure("没有该分类");
        }
        StringBuilder body = new StringBuilder("<p>").append(categoryLink("0", "全部", category));
        for (JsonElement c : data.getAsJsonArray("spotCategories")) {
            body.append(" | ").append(categoryLink(text(c, "id"), text(c, "name"), category));
        }
        body.append("</p><ul>");
        int found = 0;
        for (JsonObject spot : spots()) {
            if (category.isEmpty() || "0".equals(category) || text(spot, "category").equals(category)) {
                item(body, SPOT + "spotDetail/spot_id/" + text(spot, "id"), text(spot, "title") + " · "
                        + categoryName(spot) + " · " + time(spot));
                found++;
            }
        }
        body.append("</ul>").append(found == 0 ? "<p>暂无报料</p>" : "");
        return html(page("随手拍", body.toString()), null);
    }

    /** spotDetail?spot_id= (or .../spot_id/{id} when shared): the report, its photos, video, audio and comments. */
    Object detail(BackendServer.Request request) {
        JsonObject spot = spot(request.param("spot_id"));
        if (spot == null) {
            return failure("报料不存在");
        }
        String id = text(spot, "id");
        JsonElement shares = data.getAsJsonObject("shares").get("spot/" + id);
        StringBuilder body = new StringBuilder("<p>").append(escape(categoryName(spot) + " · " + userName(text(spot, "user"))
                + " · " + time(spot) + " · 分享 " + (shares == null ? 0 : shares.getAsInt()) + " 次")).append("</p><p>")
                .append(escape(text(spot, "content"))).append("</p>");
        JsonArray gallery = new JsonArray();
        gallery.add("http://" + HOST);
        for (JsonElement image : spot.getAsJsonArray("images")) {
            body.append("<img style=\"width:100%\" src=\"").append(escape("http://" + HOST + SPOT_IMAGES + image.getAsString())).append("\">");
            gallery.add(SPOT_IMAGES + image.getAsString());
        }
        if (gallery.size() > 1) {
            body.append("<p><a href=\"http://img/#").append(Base64.getEncoder().encodeToString(gallery.toString()
                    .getBytes(StandardCharsets.UTF_8))).append("\">查看图集</a></p>");
        }
        for (JsonElement video : spot.getAsJsonArray("videos")) {
            body.append("<p><a href=\"").append(escape(text(video, "src"))).append("#video\">播放视频 ")
                    .append(duration(video)).append("</a></p>");
        }
        for (JsonElement audio : spot.getAsJsonArray("audios")) {
            body.append("<p><audio controls src=\"").append(escape(text(audio, "src"))).append("\"></audio> <a href=\"")
                    .append(escape(text(audio, "src"))).append("#fnplayer\">播放录音 ").append(duration(audio)).append("</a></p>");
        }
        body.append("<h3>评论</h3><ul>");
        int comments = 0;
        for (JsonElement comment : data.getAsJsonArray("comments")) {
            if ("spot".equals(text(comment, "type")) && id.equals(text(comment, "refer_id"))) {
                body.append("<li>").append(escape(userName(text(comment, "user")) + "：" + text(comment, "detail"))).append("</li>");
                comments++;
            }
        }
        body.append("</ul>").append(comments == 0 ? "<p>暂无评论</p>" : "");
        return html(page(text(spot, "title"), body.toString()), null);
    }

    /** mySpot (userToken): the user's reports, each with a detail and a spotModify link; message "empty" when none. */
    Object mine(BackendServer.Request request) {
        JsonObject user = user(request.param("userToken"));
        if (user == null) {
            return loginFailure(request.param("userToken"));
        }
        StringBuilder body = new StringBuilder("<ul>");
        int found = 0;
        for (JsonObject spot : spots()) {
            if (text(spot, "user").equals(text(user, "id"))) {
                body.append("<li><a href=\"").append(escape(SPOT + "spotDetail/spot_id/" + text(spot, "id"))).append("\">")
                        .append(escape(text(spot, "title"))).append("</a> ").append(escape(categoryName(spot) + " · " + time(spot)))
                        .append(" <a href=\"").append(escape(SPOT + "spotModify/spot_id/" + text(spot, "id"))).append("\">修改</a></li>");
                found++;
            }
        }
        return found == 0 ? failure("empty") : html(page("我的报料", body.append("</ul>").toString()), null);
    }

    /** getMySpotById (spot_id, userToken): data = bean.SceneEntity of the user's own report. */
    Object mineById(BackendServer.Request request) {
        JsonObject user = user(request.param("userToken"));
        JsonObject spot = spot(request.param("spot_id"));
        if (user == null) {
            return loginFailure(request.param("userToken"));
        } else if (spot == null || !text(spot, "user").equals(text(user, "id"))) {
            return failure("报料不存在");
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("title", text(spot, "title"));
        entity.put("content", text(spot, "content"));
        entity.put("category_id", text(spot, "category"));
        entity.put("imagepath", SPOT_IMAGES);
        JsonArray images = new JsonArray();
        for (JsonElement image : spot.getAsJsonArray("images")) {
            JsonObject src = new JsonObject();
            src.add("src", image);
            images.add(src);
        }
        entity.put("imagelist", images);
        entity.put("videolist", spot.getAsJsonArray("videos"));
        entity.put("audiolist", spot.getAsJsonArray("audios"));
        return html(null, entity);
    }

    /**
     * addSpot / updateSpot (+spot_id): userToken, category_id, title, content, imagelist "name#name" (photos uploaded
     * to spot), videolist and audiolist "url,duration#..." (files on the video platform). Checked in the app's order.
     */
    Object save(BackendServer.Request request, boolean update) {
        JsonObject user = user(request.param("userToken"));
        JsonObject spot = update ? spot(request.param("spot_id")) : new JsonObject();
        String title = request.param("title").trim(), content = request.param("content").trim();
        if (user == null) {
            return loginFailure(request.param("userToken"));
        } else if (spot == null || update && !text(spot, "user").equals(text(user, "id"))) {
            return failure("报料不存在");
        } else if (title.isEmpty()) {
            return failure("请填写标题");
        } else if (byId(data.getAsJsonArray("spotCategories"), request.param("category_id")) == null) {
            return failure("请选择分类");
        } else if (content.isEmpty()) {
            return failure("请填写内容");
        }
        JsonArray images = new JsonArray();
        for (String name : split(request.param("imagelist"))) {
            if (!contains(data.getAsJsonObject("imageUploads").getAsJsonArray("spot"), name) && !contains(spot.getAsJsonArray("images"), name)) {
                return failure("图片不存在：" + name);
            }
            images.add(name);
        }
        JsonArray videos = media(request.param("videolist"), spot.getAsJsonArray("videos"));
        JsonArray audios = media(request.param("audiolist"), spot.getAsJsonArray("audios"));
        if (videos == null || audios == null) {
            return failure("附件不存在或格式有误");
        }
        if (!update) {
            int id = 0;
            for (JsonElement item : data.getAsJsonArray("catalog")) {
                id = Math.max(id, text(item, "id").matches("\\d+") ? Integer.parseInt(text(item, "id")) : 0);
            }
            spot.addProperty("module", "spot");
            spot.addProperty("id", String.valueOf(id + 1));
            spot.addProperty("user", text(user, "id"));
            spot.addProperty("time", System.currentTimeMillis());
            data.getAsJsonArray("catalog").add(spot);
        }
        spot.addProperty("category", request.param("category_id"));
        spot.addProperty("title", title);
        spot.addProperty("content", content);
        spot.add("images", images);
        spot.add("videos", videos);
        spot.add("audios", audios);
        return message(update ? "修改成功" : "报料成功");
    }

    /**
     * {spot|see}/index.php/api/uploadImage, multipart "AidImg" (a JPEG or PNG): the photo is stored and served under
     * the module's image path. data: spot {path, src} (MediaUploadPhotoActivity keeps src), see the name itself.
     */
    Object uploadImage(BackendServer.Request request) {
        byte[] picture = request.files.get("AidImg");
        if (picture == null || picture.length < 4) {
            return failure("请选择图片");
        } else if (!(picture[0] == (byte) 0xFF && picture[1] == (byte) 0xD8) && !(picture[0] == (byte) 0x89 && picture[1] == 'P')) {
            return failure("图片格式有误");
        }
        String name = checksum(picture) + "_" + picture.length + ".jpg";
        boolean spot = "spot".equals(request.module);
        server.store(HOST, (spot ? SPOT_IMAGES : SEE_IMAGES) + name, picture);
        JsonArray uploads = data.getAsJsonObject("imageUploads").getAsJsonArray(request.module);
        if (!contains(uploads, name)) {
            uploads.add(name);
        }
        if (!spot) {
            return html(null, name);
        }
        Map<String, String> uploaded = new LinkedHashMap<>();
        uploaded.put("path", "http://" + HOST + SPOT_IMAGES);
        uploaded.put("src", name);
        return html(null, uploaded);
    }

    /** see/index.php/api/addBulletin (content, photos "name#name" uploaded to see, token): stored in "seeBulletins". */
    Object bulletin(BackendServer.Request request) {
        JsonObject user = user(request.param("token"));
        if (user == null) {
            return loginFailure(request.param("token"));
        } else if (request.param("content").trim().isEmpty()) {
            return failure("请填写内容");
        }
        JsonArray photos = new JsonArray();
        for (String name : split(request.param("photos"))) {
            if (!contains(data.getAsJsonObject("imageUploads").getAsJsonArray("see"), name)) {
                return failure("图片不存在：" + name);
            }
            photos.add(name);
        }
        JsonArray bulletins = data.getAsJsonArray("seeBulletins");
        JsonObject bulletin = new JsonObject();
        bulletin.addProperty("id", String.valueOf(bulletins.size() + 1));
        bulletin.addProperty("user", text(user, "id"));
        bulletin.addProperty("content", request.param("content").trim());
        bulletin.add("photos", photos);
        bulletin.addProperty("time", System.currentTimeMillis());
        bulletins.add(bulletin);
        return message("发布成功");
    }

    // ---- the video platform: butel envelope {state{rc,msg}, result}, rc >= 0 is success ----

    /** webapi/account/authorize, JSON {appid}: a new token for a registered app. */
    Object authorize(BackendServer.Request request) {
        String appId = request.param("appid");
        for (JsonElement app : platform().getAsJsonArray("apps")) {
            if (text(app, "appid").equals(appId)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                platform().getAsJsonObject("tokens").addProperty(token, appId);
                Map<String, String> auth = new LinkedHashMap<>();
                auth.put("token", token);
                return butel(0, "ok", auth);
            }
        }
        return butel(-1, "appid无效", null);
    }

    /** webapi/config/getfileconfig?token=: the upload and processing hosts. */
    Object fileConfig(BackendServer.Request request) {
        if (!platform().getAsJsonObject("tokens").has(request.param("token"))) {
            return butel(-1, "token无效", null);
        }
        Map<String, String> config = new LinkedHashMap<>();
        config.put("fileuploadurl", text(platform(), "uploadHost"));
        config.put("fileprocessurl", text(platform(), "processHost"));
        return butel(0, "ok", config);
    }

    /** http://{uploadHost}/fileupload?token=, multipart (the part named after the file): {code, desc, filepath}. */
    Object fileUpload(BackendServer.Request request) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", -1);
        String token = request.param("token");
        if (!platform().getAsJsonObject("tokens").has(token)) {
            reply.put("desc", "token无效");
            return reply;
        } else if (request.files.isEmpty() || request.files.values().iterator().next().length == 0) {
            reply.put("desc", "没有文件");
            return reply;
        }
        Map.Entry<String, byte[]> file = request.files.entrySet().iterator().next();
        String original = file.getKey(), extension = original.contains(".") ? original.substring(original.lastIndexOf('.')) : "";
        String url = server.store(text(platform(), "uploadHost"), "/vod/" + checksum(file.getValue()) + "_"
                + file.getValue().length + extension.toLowerCase(), file.getValue());
        JsonObject stored = new JsonObject();
        stored.addProperty("url", url);
        stored.addProperty("name", original);
        stored.addProperty("size", file.getValue().length);
        stored.addProperty("appid", text(platform().getAsJsonObject("tokens"), token));
        stored.addProperty("time", System.currentTimeMillis());
        platform().getAsJsonArray("files").add(stored);
        reply.put("code", 0);
        reply.put("desc", "上传成功");
        reply.put("filepath", url);
        return reply;
    }

    // ---- helpers ----

    private JsonObject platform() {
        return data.getAsJsonObject("videoPlatform");
    }

    private static Map<String, Object> butel(int rc, String msg, Object result) {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("rc", rc);
        state.put("msg", msg);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("state", state);
        reply.put("result", result);
        return reply;
    }

    /** "url,duration#url,duration": each url a file on the video platform or already in the report; null if not. */
    private JsonArray media(String list, JsonArray current) {
        JsonArray media = new JsonArray();
        for (String entry : split(list)) {
            int comma = entry.lastIndexOf(',');
            String url = comma > 0 ? entry.substring(0, comma) : "";
            if (!entry.substring(comma + 1).matches("\\d+") || !hasFile(url) && !hasSrc(current, url)) {
                return null;
            }
            JsonObject item = new JsonObject();
            item.addProperty("src", url);
            item.addProperty("duration", Long.parseLong(entry.substring(comma + 1)));
            media.add(item);
        }
        return media;
    }

    private boolean hasFile(String url) {
        for (JsonElement file : platform().getAsJsonArray("files")) {
            if (text(file, "url").equals(url)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasSrc(JsonArray media, String url) {
        for (JsonElement item : media == null ? new JsonArray() : media) {
            if (text(item, "src").equals(url)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array == null ? new JsonArray() : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> split(String list) {
        List<String> parts = new ArrayList<>();
        for (String part : list.split("#")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    /** The reports, newest first. */
    private List<JsonObject> spots() {
        List<JsonObject> spots = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray("catalog")) {
            if ("spot".equals(text(item, "module"))) {
                spots.add(0, item.getAsJsonObject());
            }
        }
        return spots;
    }

    private JsonObject spot(String id) {
        for (JsonObject spot : spots()) {
            if (text(spot, "id").equals(id.replace(".html", ""))) {
                return spot;
            }
        }
        return null;
    }

    private String categoryName(JsonObject spot) {
        JsonObject category = byId(data.getAsJsonArray("spotCategories"), text(spot, "category"));
        return category == null ? "" : text(category, "name");
    }

    private JsonObject user(String token) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (!token.isEmpty() && text(user, "token").equals(token)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private String userName(String id) {
        JsonObject user = byId(data.getAsJsonArray("users"), id);
        return user == null ? "游客" : text(user, "realName").isEmpty() ? "用户" + id : text(user, "realName");
    }

    private static Map<String, Object> loginFailure(String token) {
        return failure(token.isEmpty() ? "请先登录" : "登录已过期，请重新登录");
    }


    private static String categoryLink(String id, String name, String current) {
        return id.equals(current) ? "<b>" + escape(name) + "</b>"
                : "<a href=\"" + escape(SPOT + "getCategory/category_id/" + id) + "\">" + escape(name) + "</a>";
    }

    private static String checksum(byte[] content) {
        CRC32 crc = new CRC32();
        crc.update(content);
        return Long.toHexString(crc.getValue());
    }

    private static String duration(JsonElement media) {
        long seconds = media.getAsJsonObject().get("duration").getAsLong() / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    private static String time(JsonObject item) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.get("time").getAsLong()));
    }




    private static Map<String, Object> message(String message) {
        Map<String, Object> reply = html(null, null);
        reply.put("message", message);
        return reply;
    }
}

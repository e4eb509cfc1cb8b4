/* Backend stand-in: the home screen (index: banners, inform: notices, news: articles, materials and courses by category,
   a page at a time; news-detail: one of them with its body, and a course's teachers; liked; collection and my-collect). */
package satserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class HomeApi {

    static final int PAGE_SIZE = 10;

    private final JsonArray banners;
    private final JsonArray informs;
    private final JsonObject newsDetails;
    private final JsonArray teachers;
    /** Every article, material and course, each with its catId (a test may empty it). */
    public JsonArray news;
    /** Per user id: the ids of the items liked. */
    public final Map<String, Set<String>> likes = new HashMap<>();
    /** Per user id: the ids of the items collected, newest first (type 2 the materials of catId 8, type 1 the others). */
    public final Map<String, List<String>> collects = new HashMap<>();

    HomeApi(SatServer s) {
        banners = s.seedArray("banners");
        informs = s.seedArray("informs");
        news = s.seedArray("news");
        newsDetails = s.seed.getAsJsonObject("newsDetails");
        teachers = s.seedArray("teachers");
        s.route("index", this::index);
        s.route("inform", req -> SatServer.okData(informs));
        s.route("news", this::news);
        s.route("news-detail", this::newsDetail);
        s.route("liked", this::liked);
        s.route("collection", this::collection);
        s.route("my-collect", this::myCollect);
    }

    private Object index(SatServer.Request req) {
        JsonObject data = new JsonObject();
        data.add("banner", banners);
        return SatServer.okData(data);
    }

    /** The page-th PAGE_SIZE items of the category catId. */
    private Object news(SatServer.Request req) {
        int catId = req.intParam("catId", 0);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : news) {
            items.add(e.getAsJsonObject());
        }
        JsonObject data = new JsonObject();
        data.add("data", page(items, item -> item.get("catId").getAsInt() == catId, req));
        return SatServer.okData(data);
    }

    /** One item with its body (newsDetails) in data, and its teachers (a course's) in teacher. */
    private Object newsDetail(SatServer.Request req) {
        String id = req.param("id");
        JsonObject item = find(id);
        if (item == null) {
            return SatServer.fail(1, "内容不存在");
        }
        JsonObject data = mark(item, req.userIdOrNull());
        if (newsDetails.has(id)) {
            for (Map.Entry<String, JsonElement> e : newsDetails.getAsJsonObject(id).entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        }
        JsonArray teacher = new JsonArray();
        for (JsonElement t : teachers) {
            if (id.equals(SatServer.str(t.getAsJsonObject(), "courseId"))) {
                teacher.add(t);
            }
        }
        JsonObject o = SatServer.okData(data);
        o.add("teacher", teacher);
        return o;
    }

    private Object liked(SatServer.Request req) {
        String user = req.userId();
        String id = req.param("id");
        if (find(id) == null) {
            return SatServer.fail(1, "内容不存在");
        }
        if (!likes.computeIfAbsent(user, k -> new HashSet<>()).add(id)) {
            return SatServer.fail(1, "您已经点过赞了");
        }
        return SatServer.ok("点赞成功");
    }

    /** subId collected (val 1) or no longer (val 0). */
    private Object collection(SatServer.Request req) {
        String user = req.userId();
        String id = req.param("subId");
        if (find(id) == null) {
            return SatServer.fail(1, "内容不存在");
        }
        List<String> ids = collects.computeIfAbsent(user, k -> new ArrayList<>());
        ids.remove(id);
        if (req.intParam("val", 0) == 1) {
            ids.add(0, id);
            return SatServer.ok("收藏成功");
        }
        return SatServer.ok("已取消收藏");
    }

    /** The page-th PAGE_SIZE items of the user's collection of that type. */
    private Object myCollect(SatServer.Request req) {
        String user = req.userId();
        int type = req.intParam("type", 1);
        List<JsonObject> items = new ArrayList<>();
        for (String id : collects.getOrDefault(user, new ArrayList<>())) {
            items.add(find(id));
        }
        return SatServer.okData(page(items, item -> (item.get("catId").getAsInt() == 8 ? 2 : 1) == type, req));
    }

    /** The page-th PAGE_SIZE items that match, each marked for the session's user. */
    private JsonArray page(List<JsonObject> items, Predicate<JsonObject> match, SatServer.Request req) {
        int from = (req.intParam("page", 1) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonObject item : items) {
            if (match.test(item) && index++ >= from && page.size() < PAGE_SIZE) {
                page.add(mark(item, req.userIdOrNull()));
            }
        }
        return page;
    }

    private JsonObject find(String id) {
        for (JsonElement e : news) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the item with isLike and isCollect for the user (none without a session). */
    private JsonObject mark(JsonObject item, String user) {
        JsonObject o = item.deepCopy();
        String id = SatServer.str(item, "id");
        o.addProperty("isLike", user != null && likes.getOrDefault(user, new HashSet<>()).contains(id));
        o.addProperty("isCollect", user != null && collects.getOrDefault(user, new ArrayList<>()).contains(id));
        return o;
    }
}

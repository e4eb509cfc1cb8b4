/* Backend stand-in: the home screen (index: banners, inform: notices, news: articles, materials and courses by category, a page at a time). */
package satserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HomeApi {

    static final int PAGE_SIZE = 10;

    private final JsonArray banners;
    private final JsonArray informs;
    /** Every article, material and course, each with its catId (a test may empty it). */
    public JsonArray news;

    HomeApi(SatServer s) {
        banners = s.seedArray("banners");
        informs = s.seedArray("informs");
        news = s.seedArray("news");
        s.route("index", this::index);
        s.route("inform", req -> SatServer.okData(informs));
        s.route("news", this::news);
    }

    private Object index(SatServer.Request req) {
        JsonObject data = new JsonObject();
        data.add("banner", banners);
        return SatServer.okData(data);
    }

    /** The page-th PAGE_SIZE items of the category catId. */
    private Object news(SatServer.Request req) {
        int catId = req.intParam("catId", 0);
        int from = (req.intParam("page", 1) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonElement e : news) {
            if (e.getAsJsonObject().get("catId").getAsInt() == catId && index++ >= from && page.size() < PAGE_SIZE) {
                page.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("data", page);
        return SatServer.okData(data);
    }
}

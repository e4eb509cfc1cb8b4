/* Backend stand-in: what the app asks at start (start-ad, the start advert; version, the newest app version). */
package satserver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class StartApi {

    /** The start advert, null when there is none. */
    public JsonObject advert;
    /** The newest app version, as the server names it ("1.5" is versionCode 15). */
    public String version;
    private final String content;

    StartApi(SatServer s) {
        JsonObject seed = s.seed.getAsJsonObject("start");
        advert = seed.has("advert") ? seed.getAsJsonObject("advert").deepCopy() : null;
        version = SatServer.str(seed, "version");
        content = SatServer.str(seed, "content");
        s.route("start-ad", req -> SatServer.okData(advert == null ? JsonNull.INSTANCE : advert));
        s.route("version", req -> {
            JsonObject v = new JsonObject();
            v.addProperty("version", version);
            v.addProperty("content", content);
            JsonObject o = SatServer.ok("成功");
            o.add("version", v);
            return o;
        });
    }
}

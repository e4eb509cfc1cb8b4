/* Backend stand-in: the personal center (app-image: a new avatar for the session's user) and the picture the app shares (share-image). */
package satserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

class CenterApi {

    private final SatServer s;

    CenterApi(SatServer server) {
        s = server;
        s.route("app-image", this::appImage);
        s.route("share-image", req -> {
            JsonObject data = new JsonObject();
            data.add("image", s.seed.get("shareImage"));
            return SatServer.okData(data);
        });
    }

    /** A multipart upload with the picture in the part "upload": it becomes the user's image, under a new path. */
    private Object appImage(SatServer.Request req) {
        JsonObject account = s.account(req.userId());
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        if (req.contentType == null || !req.contentType.startsWith("multipart/form-data")
                || !body.contains("name=\"upload\"; filename=")) {
            return SatServer.fail(1, "请选择图片");
        }
        String image = "files/head/" + SatServer.str(account, "id") + "-" + s.newId() + ".jpg";
        account.addProperty("image", image);
        JsonObject o = SatServer.ok("上传成功");
        o.addProperty("image", image);
        return o;
    }
}

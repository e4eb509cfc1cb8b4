/* Backend stand-in: the measurement tab (evaulation-index: has the session's user a report, evaulation-report: a report's
   figures, computed from the answers it stores). */
package satserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MeasureApi {

    /** The paper is scored out of 120, in proportion to the answers right. */
    static final int FULL_SCORE = 120;

    private final SatServer s;
    /** Finished measurements: id, userId, tpId, part and answers (qid, major, correct "1" right / "0" wrong). */
    final List<JsonObject> reports = new ArrayList<>();

    MeasureApi(SatServer server) {
        s = server;
        for (JsonElement e : s.seedArray("reports")) {
            reports.add(e.getAsJsonObject());
        }
        s.route("evaulation-index", this::index);
        s.route("evaulation-report", this::report);
    }

    private JsonObject lastReport(String userId) {
        JsonObject last = null;
        for (JsonObject r : reports) {
            if (r.get("userId").getAsString().equals(userId)) {
                last = r;
            }
        }
        return last;
    }

    private Object index(SatServer.Request req) {
        String userId = req.userIdOrNull();
        JsonObject last = userId == null ? null : lastReport(userId);
        JsonObject data = new JsonObject();
        data.addProperty("isTest", last != null);
        data.addProperty("reportId", last == null ? null : SatServer.str(last, "id"));
        return SatServer.okData(data);
    }

    /** The answers right (and wrong) in one major, or in all when major is null. */
    private static int count(JsonObject report, String major, String correct) {
        int n = 0;
        for (JsonElement e : report.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            if ((major == null || major.equals(SatServer.str(a, "major"))) && correct.equals(SatServer.str(a, "correct"))) {
                n++;
            }
        }
        return n;
    }

    private static int score(JsonObject report, String major) {
        return Math.round((float) FULL_SCORE * count(report, major, "1") / report.getAsJsonArray("answers").size());
    }

    /** The report id (the user's last one without id): scores, right/wrong counts, and win: the % of others' reports scored lower. */
    private Object report(SatServer.Request req) {
        String userId = req.userId();
        JsonObject stored = req.param("id") == null ? lastReport(userId) : null;
        for (JsonObject r : reports) {
            if (r.get("id").getAsString().equals(req.param("id")) && r.get("userId").getAsString().equals(userId)) {
                stored = r;
            }
        }
        if (stored == null) {
            return SatServer.fail(1, "没有找到该测评报告");
        }
        JsonObject score = new JsonObject();
        for (String major : new String[]{"Math", "Reading", "Translation", "Writing"}) {
            score.addProperty(major, score(stored, major));
        }
        score.addProperty("Vocabulary", String.valueOf(score(stored, "Vocabulary")));
        int total = score(stored, null);
        score.addProperty("score", String.valueOf(total));
        JsonObject report = new JsonObject();
        for (String key : new String[]{"id", "tpId", "part"}) {
            report.add(key, stored.get(key));
        }
        report.addProperty("mathnum", String.valueOf(count(stored, "Math", "1")));
        report.addProperty("matherror", String.valueOf(count(stored, "Math", "0")));
        report.addProperty("readnum", String.valueOf(count(stored, "Reading", "1")));
        report.addProperty("readerror", String.valueOf(count(stored, "Reading", "0")));
        report.addProperty("writenum", String.valueOf(count(stored, "Writing", "1")));
        report.addProperty("writeerror", String.valueOf(count(stored, "Writing", "0")));
        report.addProperty("jumpnum", String.valueOf(count(stored, "Vocabulary", "1")));
        int others = 0;
        int lower = 0;
        for (JsonObject r : reports) {
            if (!r.get("userId").getAsString().equals(userId)) {
                others++;
                lower += score(r, null) < total ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.add("score", score);
        data.add("report", report);
        data.addProperty("win", others == 0 ? 0 : lower * 100 / others);
        return SatServer.okData(data);
    }
}

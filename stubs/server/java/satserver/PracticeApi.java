/* Backend stand-in: the practice sets (exercise: single sets by section, real-problem: real sets by book), each with the
   session user's progress, and the questions the user answered on each of the last seven days; all from the answers saved. */
package satserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class PracticeApi {

    /** Writing / Reading / Math: the single sets. */
    final JsonObject exercises;
    /** OG / kaplan / BARRON: the real sets. */
    final JsonObject realProblems;
    /** The answers saved: userId, tpId, qid and day (the epoch day). */
    final List<JsonObject> answers = new ArrayList<>();

    PracticeApi(SatServer s) {
        exercises = s.seed.getAsJsonObject("exercises").deepCopy();
        realProblems = s.seed.getAsJsonObject("realProblems").deepCopy();
        long today = LocalDate.now().toEpochDay();
        for (JsonElement e : s.seedArray("practiceAnswers")) {
            JsonObject answer = e.getAsJsonObject();
            answer.addProperty("day", today - answer.remove("daysAgo").getAsLong());
            answers.add(answer);
        }
        s.route("exercise", req -> sets(req.userIdOrNull(), exercises, "complete"));
        s.route("real-problem", req -> sets(req.userIdOrNull(), realProblems, "isComplete"));
    }

    /** Each group's sets with the questions the user has done in each under doneKey; count: the questions done today, yesterday, ... */
    private Object sets(String userId, JsonObject groups, String doneKey) {
        JsonObject data = new JsonObject();
        for (String group : groups.keySet()) {
            JsonArray sets = new JsonArray();
            for (JsonElement e : groups.getAsJsonArray(group)) {
                JsonObject set = e.getAsJsonObject().deepCopy();
                Set<String> done = new HashSet<>();
                for (JsonObject a : answers) {
                    if (a.get("userId").getAsString().equals(userId) && a.get("tpId").equals(set.get("tpId"))) {
                        done.add(a.get("qid").getAsString());
                    }
                }
                set.addProperty(doneKey, done.size());
                sets.add(set);
            }
            data.add(group, sets);
        }
        JsonArray count = new JsonArray();
        long today = LocalDate.now().toEpochDay();
        for (int i = 0; i < 7; i++) {
            int n = 0;
            for (JsonObject a : answers) {
                if (a.get("userId").getAsString().equals(userId) && a.get("day").getAsLong() == today - i) {
                    n++;
                }
            }
            count.add(n);
        }
        data.add("count", count);
        return SatServer.okData(data);
    }
}

/* Backend stand-in: the measurement tab. The papers (tpId 15 / 16 / 17, questions in sections 1 Vocabulary, 2 Writing,
   3 Translation, 4 Reading, 5 Math), a measurement taken a question at a time (evaulation-test, evaulation-next), the
   reports computed from the answers given (evaulation-index, evaulation-report), one answered question (analysis) and the
   course advised for a score (class-suggest). */
package satserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MeasureApi {

    /** The paper is scored out of 120, in proportion to the answers right. */
    static final int FULL_SCORE = 120;
    /** From this score on, the user moves up a level (as TestSecondLayout and ReportGradeLayout have it). */
    static final int UPGRADE_SCORE = 85;
    /** The paper a first measurement takes. */
    static final String FIRST_PAPER = "15";
    /** The majors in section order, and the key of each one's grid in a report's que. */
    static final String[] MAJORS = {"Vocabulary", "Writing", "Translation", "Reading", "Math"};
    static final String[] QUE_KEYS = {"Vocabulary", "Writing", "Translation", "Reading", "Math1"};

    private final SatServer s;
    /** tpId -> paper: tpId, part and questions (each given its number in its section here). */
    private final Map<String, JsonObject> papers = new HashMap<>();
    private final JsonArray classSuggests;
    /** Finished measurements: id, userId, tpId, part, date (epoch seconds), time (seconds used) and answers
        (qid, major, answer, correct "1" right / "0" wrong). */
    final List<JsonObject> reports = new ArrayList<>();
    /** userId -> the measurement under way: tpId and answers. */
    private final Map<String, JsonObject> running = new HashMap<>();

    MeasureApi(SatServer server) {
        s = server;
        for (JsonElement e : s.seedArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            Map<String, Integer> numbers = new HashMap<>();
            for (JsonElement q : paper.getAsJsonArray("questions")) {
                String section = SatServer.str(q.getAsJsonObject(), "section");
                numbers.merge(section, 1, Integer::sum);
                q.getAsJsonObject().addProperty("number", String.valueOf(numbers.get(section)));
            }
            papers.put(SatServer.str(paper, "tpId"), paper);
        }
        classSuggests = s.seedArray("classSuggests");
        for (JsonElement e : s.seedArray("reports")) {
            JsonObject report = e.getAsJsonObject();
            for (JsonElement a : report.getAsJsonArray("answers")) {
                mark(papers.get(SatServer.str(report, "tpId")), a.getAsJsonObject());
            }
            reports.add(report);
        }
        s.route("evaulation-index", this::index);
        s.route("evaulation-report", this::report);
        s.route("evaulation-test", this::test);
        s.route("evaulation-next", this::next);
        s.route("analysis", this::analysis);
        s.route("class-suggest", this::classSuggest);
    }

    private static int indexOf(JsonObject paper, String qid) {
        JsonArray questions = paper.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getAsJsonObject().get("qid").getAsString().equals(qid)) {
                return i;
            }
        }
        return -1;
    }

    /** Gives an answer {qid, answer} its major and whether it is right (a translation: the same words, case and
        punctuation aside). */
    private static void mark(JsonObject paper, JsonObject answer) {
        int i = indexOf(paper, SatServer.str(answer, "qid"));
        JsonObject q = i < 0 ? new JsonObject() : paper.getAsJsonArray("questions").get(i).getAsJsonObject();
        String key = String.valueOf(SatServer.str(q, "answer")).replaceAll("[^A-Za-z0-9]", "");
        String given = String.valueOf(SatServer.str(answer, "answer")).replaceAll("[^A-Za-z0-9]", "");
        answer.addProperty("major", SatServer.str(q, "major"));
        answer.addProperty("correct", key.equalsIgnoreCase(given) ? "1" : "0");
    }

    /** The question at index i of the paper as the runner gets it (without its answer and analysis), with the
        number of questions in its section and the section and id of the question after it. */
    private static JsonObject content(JsonObject paper, int i) {
        JsonArray questions = paper.getAsJsonArray("questions");
        JsonObject q = questions.get(i).getAsJsonObject().deepCopy();
        q.remove("answer");
        q.remove("analysis");
        q.add("tpId", paper.get("tpId"));
        q.add("name", paper.get("part"));
        int count = 0;
        for (JsonElement e : questions) {
            count += q.get("section").equals(e.getAsJsonObject().get("section")) ? 1 : 0;
        }
        JsonObject next = i + 1 < questions.size() ? questions.get(i + 1).getAsJsonObject() : null;
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        data.add("data", q);
        data.addProperty("nextSection", next == null ? 0 : next.get("section").getAsInt());
        data.addProperty("nextId", next == null ? "" : SatServer.str(next, "qid"));
        return SatServer.okData(data);
    }

    /** Starts a measurement on paper tpId (the first paper without one): its first question. */
    private Object test(SatServer.Request req) {
        String userId = req.userId();
        String tpId = req.param("tpId") == null || req.param("tpId").isEmpty() ? FIRST_PAPER : req.param("tpId");
        JsonObject paper = papers.get(tpId);
        if (paper == null) {
            return SatServer.fail(1, "没有找到该测评卷");
        }
        JsonObject measure = new JsonObject();
        measure.addProperty("tpId", tpId);
        measure.add("answers", new JsonArray());
        running.put(userId, measure);
        return content(paper, 0);
    }

    /** Records the answer to qid, then hands the question after number in section (number 0: the section's first);
        when there is none the measurement ends: its report is kept and the answer is code 1. */
    private Object next(SatServer.Request req) {
        String userId = req.userId();
        JsonObject measure = running.get(userId);
        if (measure == null) {
            return SatServer.fail(2, "请先开始测评");
        }
        JsonObject paper = papers.get(SatServer.str(measure, "tpId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("qid", req.param("qid"));
        answer.addProperty("answer", req.param("answer") == null ? "" : req.param("answer"));
        mark(paper, answer);
        measure.getAsJsonArray("answers").add(answer);
        String number = String.valueOf(req.intParam("number", 0) + 1);
        JsonArray questions = paper.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            if (SatServer.str(q, "section").equals(req.param("section")) && SatServer.str(q, "number").equals(number)) {
                return content(paper, i);
            }
        }
        running.remove(userId);
        measure.addProperty("id", s.newId());
        measure.addProperty("userId", userId);
        measure.add("part", paper.get("part"));
        measure.addProperty("date", String.valueOf(System.currentTimeMillis() / 1000));
        measure.addProperty("time", req.param("userTime"));
        reports.add(measure);
        return SatServer.fail(1, "测评已完成");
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

    /** The session user's report id (the last one without id), or null. */
    private JsonObject findReport(String userId, String id) {
        if (id == null) {
            return lastReport(userId);
        }
        for (JsonObject r : reports) {
            if (r.get("id").getAsString().equals(id) && r.get("userId").getAsString().equals(userId)) {
                return r;
            }
        }
        return null;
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
        int given = major == null ? report.getAsJsonArray("answers").size() : count(report, major, "1") + count(report, major, "0");
        return given == 0 ? 0 : Math.round((float) FULL_SCORE * count(report, major, "1") / given);
    }

    /** The report id (the user's last one without id): scores, right/wrong counts, the answer grid per section (que),
        the majors to work on (suggest: under the upgrade score), and win: the % of others' reports scored lower. */
    private Object report(SatServer.Request req) {
        String userId = req.userId();
        JsonObject stored = findReport(userId, req.param("id"));
        if (stored == null) {
            return SatServer.fail(1, "没有找到该测评报告");
        }
        int total = score(stored, null);
        JsonObject score = new JsonObject();
        JsonObject suggest = new JsonObject();
        for (String major : MAJORS) {
            score.addProperty(major, score(stored, major));
            suggest.addProperty(major, score(stored, major) < UPGRADE_SCORE);
        }
        score.addProperty("Vocabulary", String.valueOf(score(stored, "Vocabulary")));
        score.addProperty("score", String.valueOf(total));
        suggest.addProperty("All", total < UPGRADE_SCORE);
        JsonObject report = new JsonObject();
        for (String key : new String[]{"id", "tpId", "part", "time"}) {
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
        data.add("suggest", suggest);
        data.add("report", report);
        data.add("que", que(stored));
        data.addProperty("win", others == 0 ? 0 : lower * 100 / others);
        return SatServer.okData(data);
    }

    /** Per major, each question of the paper: qid, number, isDone and correct ("1" / "0"). */
    private JsonObject que(JsonObject report) {
        JsonObject que = new JsonObject();
        for (int m = 0; m < MAJORS.length; m++) {
            JsonArray cells = new JsonArray();
            for (JsonElement e : papers.get(SatServer.str(report, "tpId")).getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (MAJORS[m].equals(SatServer.str(q, "major"))) {
                    JsonObject answer = answerOf(report, SatServer.str(q, "qid"));
                    JsonObject cell = new JsonObject();
                    cell.add("qid", q.get("qid"));
                    cell.add("number", q.get("number"));
                    cell.addProperty("isDone", answer == null ? "0" : "1");
                    cell.addProperty("correct", answer == null ? "0" : SatServer.str(answer, "correct"));
                    cells.add(cell);
                }
            }
            JsonObject section = new JsonObject();
            section.add("data", cells);
            que.add(QUE_KEYS[m], section);
        }
        return que;
    }

    private static JsonObject answerOf(JsonObject report, String qid) {
        for (JsonElement e : report.getAsJsonArray("answers")) {
            if (e.getAsJsonObject().get("qid").getAsString().equals(qid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One question of the session user's report reportId, with its answer, analysis and the user's answer ("" if none). */
    private Object analysis(SatServer.Request req) {
        JsonObject report = findReport(req.userId(), req.param("reportId"));
        JsonObject paper = report == null ? null : papers.get(SatServer.str(report, "tpId"));
        int i = paper == null ? -1 : indexOf(paper, req.param("qid"));
        if (i < 0) {
            return SatServer.fail(1, "没有查询到该题目");
        }
        JsonObject q = paper.getAsJsonArray("questions").get(i).getAsJsonObject().deepCopy();
        JsonObject answer = answerOf(report, req.param("qid"));
        q.addProperty("userAnswer", answer == null ? "" : SatServer.str(answer, "answer"));
        return SatServer.okData(q);
    }

    /** The course advised for a score: the last of classSuggests whose score it reaches. */
    private Object classSuggest(SatServer.Request req) {
        int score = req.intParam("score", 0);
        JsonObject course = null;
        for (JsonElement e : classSuggests) {
            if (e.getAsJsonObject().get("score").getAsInt() <= score) {
                course = e.getAsJsonObject();
            }
        }
        return SatServer.okData(course);
    }
}

/* Backend stand-in: practice. The sets (exercise: single sets by section, real-problem: real sets by book) with the session
   user's progress and the questions answered on each of the last seven days; a set's questions (questions-list,
   exercise-detail) with their passages; answers scored against the seed answer (save-answer), each in a practice record
   (its remark) that start and continue-exercise begin or resume; the result (exercise-result) and one question's analysis
   (analysis-detail) from those answers; translate (the seed word list), add-vocab, signin and signin-history, share and
   exercise-unlock. Everything saved lives in the lists below, for the centre to read. */
package satserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PracticeApi {

    static final int PAGE_SIZE = 10;

    private final SatServer s;
    /** Writing / Reading / Math: the single sets. */
    final JsonObject exercises;
    /** OG / kaplan / BARRON: the real sets. */
    public final JsonObject realProblems;
    /** Every question, in its set's order: qid, tpId, major, passage, content, keyA..keyD (none when isFilling "1"), answer. */
    final List<JsonObject> questions = new ArrayList<>();
    /** The passages by id: topic, details, essay and the words to mark in it. */
    final Map<String, JsonObject> passages = new HashMap<>();
    /** The translations by word: query, explains. */
    final Map<String, JsonObject> words = new HashMap<>();
    /** The practice records: remark, userId, tpId, major (the part practised), date (epoch seconds); a set's last is its current one. */
    final List<JsonObject> records = new ArrayList<>();
    /** The answers saved: userId, tpId, qid, part, remark, answer, correct, time (seconds on it), date (epoch seconds), day (epoch day). */
    public final List<JsonObject> answers = new ArrayList<>();
    /** The vocabulary book: id, userId, word, qid, translate {query, explains}, createTime (epoch seconds). */
    final List<JsonObject> vocabs = new ArrayList<>();
    /** The sign-ins: userId, date (yyyy-MM-dd), integral (points). */
    final List<JsonObject> signins = new ArrayList<>();
    /** The shares: userId, type, contentId, part, date (epoch seconds), integral (points). */
    final List<JsonObject> shares = new ArrayList<>();
    /** The sets unlocked: userId, tpId, type, status, integral. */
    final List<JsonObject> unlocks = new ArrayList<>();

    PracticeApi(SatServer server) {
        s = server;
        exercises = s.seed.getAsJsonObject("exercises").deepCopy();
        realProblems = s.seed.getAsJsonObject("realProblems").deepCopy();
        for (JsonElement e : s.seedArray("practiceQuestions")) {
            questions.add(e.getAsJsonObject());
        }
        for (JsonElement e : s.seedArray("passages")) {
            passages.put(SatServer.str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : s.seedArray("words")) {
            words.put(SatServer.str(e.getAsJsonObject(), "query"), e.getAsJsonObject());
        }
        long today = LocalDate.now().toEpochDay();
        for (JsonElement e : s.seedArray("practiceRecords")) {
            JsonObject record = e.getAsJsonObject();
            record.addProperty("date", seconds(today - record.remove("daysAgo").getAsLong()));
            records.add(record);
        }
        for (JsonElement e : s.seedArray("practiceAnswers")) {
            JsonObject answer = e.getAsJsonObject();
            answer.addProperty("day", today - answer.remove("daysAgo").getAsLong());
            answer.addProperty("date", seconds(answer.get("day").getAsLong()));
            answer.addProperty("part", SatServer.str(record(SatServer.str(answer, "userId"), SatServer.str(answer, "remark")), "major"));
            answer.addProperty("correct", correct(question(SatServer.str(answer, "qid")), SatServer.str(answer, "answer")));
            answers.add(answer);
        }
        for (JsonElement e : s.seedArray("signins")) {
            JsonObject signin = e.getAsJsonObject();
            signin.addProperty("date", LocalDate.ofEpochDay(today - signin.remove("daysAgo").getAsLong()).toString());
            signin.addProperty("integral", 2);
            signins.add(signin);
        }
        s.route("exercise", req -> sets(req.userIdOrNull(), exercises, "complete"));
        s.route("real-problem", req -> sets(req.userIdOrNull(), realProblems, "isComplete"));
        s.route("questions-list", this::questionsList);
        s.route("exercise-detail", this::detail);
        s.route("save-answer", this::saveAnswer);
        s.route("start", this::start);
        s.route("continue-exercise", this::continueExercise);
        s.route("exercise-result", this::result);
        s.route("analysis-detail", this::analysis);
        s.route("translate", req -> {
            JsonObject word = words.get(String.valueOf(req.param("word")).toLowerCase());
            return word == null ? SatServer.fail(1, "暂无该单词的翻译") : SatServer.okData(word);
        });
        s.route("add-vocab", this::addVocab);
        s.route("signin", this::signin);
        s.route("signin-history", this::signinHistory);
        s.route("share", this::share);
        s.route("exercise-unlock", this::unlock);
    }

    private static long seconds(long epochDay) {
        return LocalDate.ofEpochDay(epochDay).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static boolean correct(JsonObject question, String answer) {
        return answer != null && answer.trim().equalsIgnoreCase(SatServer.str(question, "answer"));
    }

    JsonObject set(String tpId) {
        for (JsonObject groups : new JsonObject[]{exercises, realProblems}) {
            for (String group : groups.keySet()) {
                for (JsonElement e : groups.getAsJsonArray(group)) {
                    if (e.getAsJsonObject().get("tpId").getAsString().equals(tpId)) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    JsonObject question(String qid) {
        for (JsonObject q : questions) {
            if (q.get("qid").getAsString().equals(qid)) {
                return q;
            }
        }
        return null;
    }

    /** The set's questions in the part (a major, or "all"). */
    List<JsonObject> questionsOf(String tpId, String part) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : questions) {
            if (q.get("tpId").getAsString().equals(tpId) && ("all".equals(part) || q.get("major").getAsString().equals(part))) {
                list.add(q);
            }
        }
        return list;
    }

    /** The user's current practice of the set (the last record), or null. */
    JsonObject current(String userId, String tpId) {
        JsonObject last = null;
        for (JsonObject r : records) {
            if (r.get("userId").getAsString().equals(userId) && r.get("tpId").getAsString().equals(tpId)) {
                last = r;
            }
        }
        return last;
    }

    JsonObject record(String userId, String remark) {
        for (JsonObject r : records) {
            if (r.get("userId").getAsString().equals(userId) && r.get("remark").getAsString().equals(remark)) {
                return r;
            }
        }
        return null;
    }

    private JsonObject newRecord(String userId, String tpId, String part) {
        JsonObject r = new JsonObject();
        r.addProperty("remark", s.newId());
        r.addProperty("userId", userId);
        r.addProperty("tpId", tpId);
        r.addProperty("major", part);
        r.addProperty("date", Instant.now().getEpochSecond());
        records.add(r);
        return r;
    }

    /** The answer to the question in the practice record, or null. */
    JsonObject answerOf(JsonObject record, String qid) {
        for (JsonObject a : answers) {
            if (record != null && a.get("remark").equals(record.get("remark")) && a.get("qid").getAsString().equals(qid)) {
                return a;
            }
        }
        return null;
    }

    private boolean unlocked(String userId, String tpId) {
        for (JsonObject u : unlocks) {
            if (u.get("userId").getAsString().equals(userId) && u.get("tpId").getAsString().equals(tpId)) {
                return true;
            }
        }
        return false;
    }

    /** Each group's sets with the questions done in the user's current practice of each under doneKey; count: the questions done today, yesterday, ... */
    private Object sets(String userId, JsonObject groups, String doneKey) {
        JsonObject data = new JsonObject();
        for (String group : groups.keySet()) {
            JsonArray sets = new JsonArray();
            for (JsonElement e : groups.getAsJsonArray(group)) {
                JsonObject set = e.getAsJsonObject().deepCopy();
                JsonObject record = current(userId, set.get("tpId").getAsString());
                Set<String> done = new HashSet<>();
                for (JsonObject a : answers) {
                    if (record != null && a.get("remark").equals(record.get("remark"))) {
                        done.add(a.get("qid").getAsString());
                    }
                }
                set.addProperty(doneKey, done.size());
                if (unlocked(userId, set.get("tpId").getAsString())) {
                    set.addProperty("isUnlock", 1);
                }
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

    /** A page of the set's questions in the part, done or not in the current practice; type 2 (restart) begins a new practice; an unknown set is refused. */
    private Object questionsList(SatServer.Request req) {
        String userId = req.userIdOrNull();
        String tpId = req.param("tpId");
        if (set(tpId) == null) {
            return SatServer.fail(1, "没有这套题");
        }
        int page = req.intParam("page", 1);
        JsonObject record = current(userId, tpId);
        if (userId != null && req.intParam("type", 1) == 2 && page == 1) {
            record = newRecord(userId, tpId, req.param("major"));
        }
        List<JsonObject> list = questionsOf(tpId, req.param("major"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < list.size() && rows.size() < PAGE_SIZE; i++) {
            JsonObject row = new JsonObject();
            row.add("id", list.get(i).get("qid"));
            row.add("major", list.get(i).get("major"));
            row.addProperty("number", String.valueOf(i + 1));
            row.addProperty("isComplete", answerOf(record, list.get(i).get("qid").getAsString()) == null ? 0 : 1);
            rows.add(row);
        }
        return SatServer.okData(rows);
    }

    /** The question as the screens show it: its set's name, its number in its section, its passage, stem and options (not the answer). */
    private JsonObject view(JsonObject q) {
        JsonObject data = new JsonObject();
        List<String> keys = List.of("qid", "tpId", "major", "content", "keyA", "keyB", "keyC", "keyD");
        for (String key : keys) {
            if (q.has(key)) {
                data.add(key, q.get(key));
            }
        }
        data.add("name", set(q.get("tpId").getAsString()).get("name"));
        data.addProperty("time", "");
        String number = String.valueOf(questionsOf(q.get("tpId").getAsString(), q.get("major").getAsString()).indexOf(q) + 1);
        data.addProperty("number", number);
        data.addProperty("n", number);
        data.addProperty("isFilling", q.has("isFilling") ? "1" : "0");
        JsonObject passage = passages.get(SatServer.str(q, "passage"));
        if (passage != null) {
            data.add("topic", passage.get("topic"));
            data.add("details", passage.get("details"));
            data.add("essay", passage.get("essay"));
        }
        return data;
    }

    /** One question of the part, with n its place in the part, nextId the one after it, word the words to mark (the passage's and the user's vocabulary). */
    private Object detail(SatServer.Request req) {
        JsonObject q = question(req.param("id"));
        if (q == null) {
            return SatServer.fail(1, "没有这道题");
        }
        List<JsonObject> list = questionsOf(q.get("tpId").getAsString(), req.param("part"));
        int i = list.indexOf(q);
        JsonObject data = view(q);
        data.addProperty("n", String.valueOf(i + 1));
        data.addProperty("nextId", i >= 0 && i + 1 < list.size() ? list.get(i + 1).get("qid").getAsString() : "");
        JsonArray word = new JsonArray();
        JsonObject passage = passages.get(SatServer.str(q, "passage"));
        if (passage != null) {
            for (JsonElement w : passage.getAsJsonArray("words")) {
                JsonObject o = new JsonObject();
                o.add("word", w);
                word.add(o);
            }
        }
        for (JsonObject v : vocabs) {
            if (v.get("userId").getAsString().equals(req.userIdOrNull())) {
                JsonObject o = new JsonObject();
                o.add("word", v.get("word"));
                word.add(o);
            }
        }
        data.add("word", word);
        return SatServer.okData(data);
    }

    /** Saves the user's answer in the current practice of the question's set (begun here if there is none), scored, with its time. */
    private Object saveAnswer(SatServer.Request req) {
        String userId = req.userId();
        JsonObject q = question(req.param("qid"));
        if (q == null) {
            return SatServer.fail(1, "没有这道题");
        }
        String tpId = q.get("tpId").getAsString();
        JsonObject record = current(userId, tpId);
        if (record == null) {
            record = newRecord(userId, tpId, req.param("part"));
        }
        answers.remove(answerOf(record, q.get("qid").getAsString()));
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.addProperty("tpId", tpId);
        a.add("qid", q.get("qid"));
        a.addProperty("part", req.param("part"));
        a.add("remark", record.get("remark"));
        a.addProperty("answer", req.param("answer"));
        a.addProperty("correct", correct(q, req.param("answer")));
        a.addProperty("time", req.intParam("time", 0));
        a.addProperty("date", Instant.now().getEpochSecond());
        a.addProperty("day", LocalDate.now().toEpochDay());
        answers.add(a);
        return SatServer.ok("保存成功");
    }

    /** Where the practice goes on: its first question not answered ("" when all are) and the seconds spent so far. */
    private JsonObject startData(JsonObject record) {
        JsonObject data = new JsonObject();
        data.addProperty("startId", "");
        int times = 0;
        for (JsonObject q : questionsOf(record.get("tpId").getAsString(), record.get("major").getAsString())) {
            JsonObject a = answerOf(record, q.get("qid").getAsString());
            if (a != null) {
                times += a.get("time").getAsInt();
            } else if (data.get("startId").getAsString().isEmpty()) {
                data.add("startId", q.get("qid"));
            }
        }
        data.addProperty("times", times);
        return data;
    }

    /** A full real set: type 1 goes on with the current practice (begun if none), type 2 begins a new one. */
    private Object start(SatServer.Request req) {
        String userId = req.userId();
        String tpId = req.param("tpId");
        if (set(tpId) == null) {
            return SatServer.fail(1, "没有这套题");
        }
        JsonObject record = current(userId, tpId);
        if (record == null || req.intParam("type", 1) == 2) {
            record = newRecord(userId, tpId, "all");
        }
        return SatServer.okData(startData(record));
    }

    /** Goes on with the practice record remark, which becomes its set's current practice. */
    private Object continueExercise(SatServer.Request req) {
        JsonObject record = record(req.userId(), req.param("remark"));
        if (record == null) {
            return SatServer.fail(1, "没有这条练习记录");
        }
        records.remove(record);
        records.add(record);
        return SatServer.okData(startData(record));
    }

    /** Not wrapped: per section of the part, each question right ("1"), wrong ("2") or not done ("0") in the practice (remark, else the current one); the sections' titles; recommended articles. */
    private Object result(SatServer.Request req) {
        String userId = req.userIdOrNull();
        String tpId = req.param("tpId");
        String remark = req.param("remark");
        JsonObject record = remark == null || remark.isEmpty() ? current(userId, tpId) : record(userId, remark);
        List<String> majors = new ArrayList<>();
        for (JsonObject q : questionsOf(tpId, req.param("major"))) {
            if (!majors.contains(q.get("major").getAsString())) {
                majors.add(q.get("major").getAsString());
            }
        }
        JsonArray answer = new JsonArray();
        JsonArray title = new JsonArray();
        for (String major : majors) {
            JsonArray section = new JsonArray();
            for (JsonObject q : questionsOf(tpId, major)) {
                JsonObject a = answerOf(record, q.get("qid").getAsString());
                JsonObject cell = new JsonObject();
                cell.add("qid", q.get("qid"));
                cell.addProperty("answerType", a == null ? "0" : a.get("correct").getAsBoolean() ? "1" : "2");
                cell.addProperty("remark", record == null ? "" : record.get("remark").getAsString());
                section.add(cell);
            }
            answer.add(section);
            JsonObject t = new JsonObject();
            t.add("name", set(tpId).get("name"));
            t.addProperty("time", record == null ? ""
                    : Instant.ofEpochSecond(record.get("date").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString());
            t.addProperty("major", major);
            title.add(t);
        }
        JsonArray news = new JsonArray();
        for (JsonElement e : s.home.news) {
            if (e.getAsJsonObject().get("catId").getAsInt() == 2 && news.size() < 3) {
                news.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("answer", answer);
        data.add("title", title);
        data.add("news", news);
        return data;
    }

    /** Not wrapped: the question with its answer, and the user's answer in the practice remark (the last one when remark is empty). */
    private Object analysis(SatServer.Request req) {
        JsonObject q = question(req.param("id"));
        if (q == null) {
            return SatServer.fail(1, "没有这道题");
        }
        String remark = req.param("remark");
        JsonObject mine = null;
        for (JsonObject a : answers) {
            if (a.get("userId").getAsString().equals(req.userIdOrNull()) && a.get("qid").equals(q.get("qid"))
                    && (remark == null || remark.isEmpty() || a.get("remark").getAsString().equals(remark))) {
                mine = a;
            }
        }
        JsonObject data = view(q);
        data.add("answer", q.get("answer"));
        JsonObject answer = new JsonObject();
        answer.addProperty("answer", mine == null ? "" : mine.get("answer").getAsString());
        answer.addProperty("answerType", mine == null ? "0" : mine.get("correct").getAsBoolean() ? "1" : "2");
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("answer", answer);
        return o;
    }

    private Object addVocab(SatServer.Request req) {
        String userId = req.userId();
        String word = String.valueOf(req.param("word"));
        for (JsonObject v : vocabs) {
            if (v.get("userId").getAsString().equals(userId) && v.get("word").getAsString().equalsIgnoreCase(word)) {
                return SatServer.fail(1, "该单词已在生词本中");
            }
        }
        JsonObject translate = words.get(word.toLowerCase());
        if (translate == null) {
            translate = new JsonObject();
            translate.addProperty("query", word);
            translate.add("explains", new JsonArray());
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", s.newId());
        v.addProperty("userId", userId);
        v.addProperty("word", word);
        v.addProperty("qid", req.param("qid"));
        v.add("translate", translate);
        v.addProperty("createTime", Instant.now().getEpochSecond());
        vocabs.add(v);
        return SatServer.ok("添加成功");
    }

    /** Today's sign-in, worth 2 points; success is code 1 (SignPresenter checks 1). */
    private Object signin(SatServer.Request req) {
        String userId = req.userId();
        String today = LocalDate.now().toString();
        for (JsonObject signin : signins) {
            if (signin.get("userId").getAsString().equals(userId) && signin.get("date").getAsString().equals(today)) {
                return SatServer.fail(2, "今天已经打过卡了");
            }
        }
        JsonObject signin = new JsonObject();
        signin.addProperty("userId", userId);
        signin.addProperty("date", today);
        signin.addProperty("integral", 2);
        signins.add(signin);
        JsonObject o = SatServer.ok("打卡成功");
        o.addProperty("code", 1);
        return o;
    }

    private Object signinHistory(SatServer.Request req) {
        String userId = req.userId();
        JsonArray dates = new JsonArray();
        for (JsonObject signin : signins) {
            if (signin.get("userId").getAsString().equals(userId)) {
                JsonObject o = new JsonObject();
                o.add("date", signin.get("date"));
                dates.add(o);
            }
        }
        return SatServer.okData(dates);
    }

    /** A share (type, contentId, part), worth 5 points. */
    private Object share(SatServer.Request req) {
        JsonObject share = new JsonObject();
        share.addProperty("userId", req.userId());
        share.addProperty("type", req.param("type"));
        share.addProperty("contentId", req.param("contentId"));
        share.addProperty("part", req.param("part"));
        share.addProperty("date", Instant.now().getEpochSecond());
        share.addProperty("integral", 5);
        shares.add(share);
        return SatServer.ok("分享成功");
    }

    /** Unlocks the set tpId for the user (type 1 Reading, 2 Writing, 3 Math, 4 a whole set; status 1 by sharing). */
    private Object unlock(SatServer.Request req) {
        String userId = req.userId();
        if (set(req.param("tpId")) == null) {
            return SatServer.fail(1, "没有这套题");
        }
        JsonObject unlock = new JsonObject();
        unlock.addProperty("userId", userId);
        unlock.addProperty("tpId", req.param("tpId"));
        unlock.addProperty("type", req.intParam("type", 0));
        unlock.addProperty("status", req.intParam("status", 0));
        unlock.addProperty("integral", req.intParam("integral", 0));
        unlocks.add(unlock);
        return SatServer.ok("解锁成功");
    }
}

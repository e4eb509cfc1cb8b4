/* Backend stand-in: the personal center. A new avatar (app-image) and the picture the app shares (share-image); the
   books, read from what the other screens saved (my-wrong-question: the practice answers that were wrong; my-vocab: the
   words added; a page with none has data null), marked (mark-wrong-question, mark-vocab) and deleted (delete-batch,
   delete-vocab); the points earned by sign-ins and shares (my-integral); the practice records with their progress
   (my-exercise-record); the measurement reports (evaulation-record); the system messages (my-news, seed "messages");
   the user's courses (my-class, seed "myClasses"); the account's nickname, phone and password (change-user-nickname,
   change-user-phone, change-password); feedback (message-feedback). */
package satserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CenterApi {

    static final int PAGE_SIZE = 10;

    private final SatServer s;
    private final JsonArray messages;
    private final JsonObject myClasses;
    /** Per user id: the questions (qid) of the wrong-question book marked. */
    final Map<String, Set<String>> markedWrongs = new HashMap<>();
    /** Per user id: the words (vocab id) of the vocabulary book marked. */
    final Map<String, Set<String>> markedVocabs = new HashMap<>();
    /** The wrong answers taken out of the book (a later wrong answer to the question puts it back). */
    final List<JsonObject> deletedWrongs = new ArrayList<>();
    /** The feedback sent: userId (null without a session), message, contact. */
    final List<JsonObject> feedbacks = new ArrayList<>();

    CenterApi(SatServer server) {
        s = server;
        messages = s.seedArray("messages");
        myClasses = s.seed.getAsJsonObject("myClasses");
        s.route("app-image", this::appImage);
        s.route("share-image", req -> {
            JsonObject data = new JsonObject();
            data.add("image", s.seed.get("shareImage"));
            return SatServer.okData(data);
        });
        s.route("my-wrong-question", this::myWrong);
        s.route("mark-wrong-question", req -> mark(req, markedWrongs));
        s.route("delete-batch", this::deleteWrong);
        s.route("my-vocab", this::myVocab);
        s.route("mark-vocab", req -> mark(req, markedVocabs));
        s.route("delete-vocab", this::deleteVocab);
        s.route("my-integral", this::myIntegral);
        s.route("my-exercise-record", this::myExerciseRecord);
        s.route("evaulation-record", this::evaluationRecord);
        s.route("my-news", req -> {
            req.userId();
            return SatServer.okData(page(list(messages), req));
        });
        s.route("my-class", this::myClass);
        s.route("change-user-nickname", this::changeNickname);
        s.route("change-user-phone", this::changePhone);
        s.route("change-password", this::changePassword);
        s.route("message-feedback", this::feedback);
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

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The page-th PAGE_SIZE items. */
    private static JsonArray page(List<JsonObject> items, SatServer.Request req) {
        JsonArray page = new JsonArray();
        for (int i = (req.intParam("page", 1) - 1) * PAGE_SIZE; i < items.size() && page.size() < PAGE_SIZE; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static boolean mine(JsonObject o, String userId) {
        return o.get("userId").getAsString().equals(userId);
    }

    /** Per question, the user's last wrong answer still in the book, the newest first. */
    private List<JsonObject> wrongAnswers(String userId) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject a : s.practice.answers) {
            String qid = a.get("qid").getAsString();
            if (mine(a, userId) && !a.get("correct").getAsBoolean() && !deletedWrongs.contains(a)
                    && (!last.containsKey(qid) || a.get("date").getAsLong() >= last.get(qid).get("date").getAsLong())) {
                last.put(qid, a);
            }
        }
        List<JsonObject> list = new ArrayList<>(last.values());
        list.sort(Comparator.comparingLong((JsonObject a) -> a.get("date").getAsLong()).reversed());
        return list;
    }

    /** The wrong-question book: id (the qid), the set's name, the time spent, the question, the practice (remark), flag, createTime. */
    private Object myWrong(SatServer.Request req) {
        String userId = req.userId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : wrongAnswers(userId)) {
            JsonObject q = s.practice.question(a.get("qid").getAsString());
            JsonObject row = new JsonObject();
            row.add("id", a.get("qid"));
            row.add("qid", a.get("qid"));
            row.add("name", s.practice.set(a.get("tpId").getAsString()).get("name"));
            row.addProperty("time", " 用时" + a.get("time").getAsInt() + "秒");
            row.add("content", q.get("content"));
            row.add("remark", a.get("remark"));
            row.addProperty("flag", markedWrongs.getOrDefault(userId, new HashSet<>()).contains(a.get("qid").getAsString()) ? "1" : "0");
            row.addProperty("createTime", a.get("date").getAsString());
            rows.add(row);
        }
        return bookPage(rows, req);
    }

    /** A page of a book; one with no entries has data null (WrongTopicPresenter's getWrong guards it). */
    private static JsonObject bookPage(List<JsonObject> rows, SatServer.Request req) {
        JsonArray page = page(rows, req);
        return SatServer.okData(page.size() > 0 ? page : null);
    }

    /** Marks (type 1) or unmarks (type 2) the entry id of a book. */
    private Object mark(SatServer.Request req, Map<String, Set<String>> marked) {
        Set<String> ids = marked.computeIfAbsent(req.userId(), k -> new HashSet<>());
        if (req.intParam("type", 1) == 1) {
            ids.add(req.param("id"));
            return SatServer.ok("标记成功");
        }
        ids.remove(req.param("id"));
        return SatServer.ok("已取消标记");
    }

    /** ids: the questions (comma-joined) to take out of the wrong-question book. */
    private Object deleteWrong(SatServer.Request req) {
        String userId = req.userId();
        List<String> ids = Arrays.asList(String.valueOf(req.param("ids")).split(","));
        for (JsonObject a : s.practice.answers) {
            if (mine(a, userId) && ids.contains(a.get("qid").getAsString()) && !a.get("correct").getAsBoolean()) {
                deletedWrongs.add(a);
            }
        }
        return SatServer.ok("删除成功");
    }

    /** The vocabulary book, the newest first, each word with its flag (a translation without explains has none). */
    private Object myVocab(SatServer.Request req) {
        String userId = req.userId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : s.practice.vocabs) {
            if (mine(v, userId)) {
                JsonObject row = v.deepCopy();
                row.addProperty("flag", markedVocabs.getOrDefault(userId, new HashSet<>()).contains(SatServer.str(v, "id")) ? "1" : "0");
                if (row.getAsJsonObject("translate").getAsJsonArray("explains").size() == 0) {
                    row.getAsJsonObject("translate").remove("explains");
                }
                rows.add(0, row);
            }
        }
        return bookPage(rows, req);
    }

    private Object deleteVocab(SatServer.Request req) {
        String userId = req.userId();
        List<String> ids = Arrays.asList(String.valueOf(req.param("ids")).split(","));
        s.practice.vocabs.removeIf(v -> mine(v, userId) && ids.contains(SatServer.str(v, "id")));
        return SatServer.ok("删除成功");
    }

    private static JsonObject detail(String behavior, long createTime, JsonElement integral) {
        JsonObject d = new JsonObject();
        d.addProperty("behavior", behavior);
        d.addProperty("createTime", String.valueOf(createTime));
        d.addProperty("integral", integral.getAsString());
        return d;
    }

    /** Not wrapped: the points earned by sign-ins and shares (integral) and a page of them, the newest first (details). */
    private Object myIntegral(SatServer.Request req) {
        String userId = req.userId();
        List<JsonObject> details = new ArrayList<>();
        for (JsonObject signin : s.practice.signins) {
            if (mine(signin, userId)) {
                long day = LocalDate.parse(signin.get("date").getAsString()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                details.add(detail("签到", day, signin.get("integral")));
            }
        }
        for (JsonObject share : s.practice.shares) {
            if (mine(share, userId)) {
                details.add(detail("分享", share.get("date").getAsLong(), share.get("integral")));
            }
        }
        details.sort(Comparator.comparingLong((JsonObject d) -> Long.parseLong(d.get("createTime").getAsString())).reversed());
        int total = 0;
        for (JsonObject d : details) {
            total += d.get("integral").getAsInt();
        }
        JsonObject o = new JsonObject();
        o.addProperty("integral", String.valueOf(total));
        o.add("details", page(details, req));
        return o;
    }

    /** Not wrapped: the user's practices of the single sets of major (all: of the real sets), the newest first,
        each with its set's questions in the part practised (count) and the ones answered (isComplete). */
    private Object myExerciseRecord(SatServer.Request req) {
        String userId = req.userId();
        String major = req.param("major");
        JsonArray sets = "all".equals(major) ? new JsonArray() : s.practice.exercises.getAsJsonArray(major);
        if ("all".equals(major)) {
            for (String book : s.practice.realProblems.keySet()) {
                sets.addAll(s.practice.realProblems.getAsJsonArray(book));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : s.practice.records) {
            JsonObject set = s.practice.set(r.get("tpId").getAsString());
            if (mine(r, userId) && sets != null && sets.contains(set)) {
                Set<String> done = new HashSet<>();
                for (JsonObject a : s.practice.answers) {
                    if (a.get("remark").equals(r.get("remark"))) {
                        done.add(a.get("qid").getAsString());
                    }
                }
                JsonObject row = new JsonObject();
                row.add("tpId", r.get("tpId"));
                row.add("name", set.get("name"));
                row.addProperty("time", r.get("date").getAsString());
                row.addProperty("count", s.practice.questionsOf(r.get("tpId").getAsString(), r.get("major").getAsString()).size());
                row.addProperty("isComplete", done.size());
                row.add("remark", r.get("remark"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> Long.parseLong(row.get("time").getAsString())).reversed());
        return page(rows, req);
    }

    /** The user's measurement reports (id, date), the newest first. */
    private Object evaluationRecord(SatServer.Request req) {
        String userId = req.userId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : s.measure.reports) {
            if (mine(r, userId)) {
                JsonObject row = new JsonObject();
                row.add("id", r.get("id"));
                row.addProperty("date", r.get("date").getAsString());
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> Long.parseLong(row.get("date").getAsString())).reversed());
        return SatServer.okData(page(rows, req));
    }

    /** Not wrapped: the courses of the user (seed "myClasses": user id -> course ids) in list. */
    private Object myClass(SatServer.Request req) {
        String userId = req.userId();
        List<JsonObject> rows = new ArrayList<>();
        if (myClasses.has(userId)) {
            for (JsonElement id : myClasses.getAsJsonArray(userId)) {
                for (JsonElement item : s.home.news) {
                    if (item.getAsJsonObject().get("id").equals(id)) {
                        rows.add(item.getAsJsonObject());
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", page(rows, req));
        return o;
    }

    /** Success is code 1 (SettingPresenter checks 1); a nickname another account has is refused. */
    private Object changeNickname(SatServer.Request req) {
        JsonObject account = s.account(req.userId());
        String nickname = req.param("nickname");
        for (JsonObject a : s.accounts) {
            if (a != account && nickname.equals(SatServer.str(a, "nickname"))) {
                return SatServer.fail(2, "该昵称已被使用");
            }
        }
        account.addProperty("nickname", nickname);
        JsonObject o = SatServer.ok("修改成功");
        o.addProperty("code", 1);
        return o;
    }

    /** The new phone, with the last code sent to it; a phone of another account is refused. */
    private Object changePhone(SatServer.Request req) {
        JsonObject account = s.account(req.userId());
        String phone = req.param("phone");
        if (s.findAccount(phone) != null) {
            return SatServer.fail(1, "该手机号已被绑定");
        }
        if (req.param("code") == null || !req.param("code").equals(s.codes.get(phone))) {
            return SatServer.fail(2, "验证码错误");
        }
        s.codes.remove(phone);
        account.addProperty("phone", phone);
        return SatServer.ok("更换成功");
    }

    private Object changePassword(SatServer.Request req) {
        JsonObject account = s.account(req.userId());
        if (!SatServer.str(account, "password").equals(req.param("oldPassword"))) {
            return SatServer.fail(1, "原密码错误");
        }
        account.addProperty("password", req.param("newPassword"));
        return SatServer.ok("修改成功");
    }

    private Object feedback(SatServer.Request req) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", req.userIdOrNull());
        f.addProperty("message", req.param("message"));
        f.addProperty("contact", req.param("contact"));
        feedbacks.add(f);
        return SatServer.ok("感谢您的反馈");
    }
}

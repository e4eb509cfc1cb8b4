/* Backend stand-in: accounts, codes and sessions (check-login, phone-login, register, phone-code, send-mail, find-pass,
   login-out) and the study profile (test-time, user-replenish). */
package satserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AccountApi {

    private final SatServer s;

    AccountApi(SatServer server) {
        s = server;
        s.route("check-login", this::checkLogin);
        s.route("register", this::register);
        s.route("phone-code", this::phoneCode);
        s.route("send-mail", this::sendMail);
        s.route("login-out", this::loginOut);
        s.route("phone-login", this::phoneLogin);
        s.route("find-pass", this::findPass);
        s.route("test-time", this::testTime);
        s.route("user-replenish", this::userReplenish);
    }

    /** The login answer: the user without its password, and a session cookie. */
    JsonObject login(SatServer.Request req, JsonObject account, String message) {
        s.newSession(req, SatServer.str(account, "id"));
        JsonObject user = account.deepCopy();
        user.remove("password");
        user.remove("profile");
        JsonObject o = SatServer.ok(message);
        o.add("userData", user);
        o.add("isUserExtend", account.get("isUserExtend"));
        return o;
    }

    private Object checkLogin(SatServer.Request req) {
        JsonObject account = s.findAccount(req.param("userName"));
        if (account == null || !SatServer.str(account, "password").equals(req.param("pass"))) {
            return SatServer.fail(1, "账号或密码错误");
        }
        return login(req, account, "登录成功");
    }

    private Object register(SatServer.Request req) {
        String phone = req.param("registerStr");
        if (s.findAccount(phone) != null) {
            return SatServer.fail(1, "该手机号已注册");
        }
        if (req.param("verificationCode") == null || !req.param("verificationCode").equals(s.codes.get(phone))) {
            return SatServer.fail(2, "验证码错误");
        }
        s.codes.remove(phone);
        JsonObject account = new JsonObject();
        account.addProperty("id", s.newId());
        account.addProperty("phone", phone);
        account.addProperty("nickname", "SAT" + phone.substring(phone.length() - 4));
        account.addProperty("image", "files/head/default.png");
        account.addProperty("password", req.param("pass"));
        account.addProperty("isUserExtend", 0);
        s.accounts.add(account);
        return SatServer.ok("注册成功");
    }

    private Object phoneCode(SatServer.Request req) {
        String phone = req.param("phone");
        if (phone == null || !phone.matches("^1[3-9]\\d{9}$")) {
            return SatServer.fail(1, "手机号格式不正确");
        }
        s.sendCode(phone);
        return SatServer.ok("验证码已发送");
    }

    private Object sendMail(SatServer.Request req) {
        String email = req.param("email");
        if (email == null || !email.contains("@")) {
            return SatServer.fail(1, "邮箱格式不正确");
        }
        s.sendCode(email);
        return SatServer.ok("验证码已发送至邮箱");
    }

    private Object loginOut(SatServer.Request req) {
        req.endSession();
        return SatServer.ok("已退出登录");
    }

    /** Login by phone and the last code sent to it (type 12); the code is used up. */
    private Object phoneLogin(SatServer.Request req) {
        String phone = req.param("phone");
        JsonObject account = s.findAccount(phone);
        if (account == null) {
            return SatServer.fail(1, "该手机号未注册");
        }
        if (req.param("code") == null || !req.param("code").equals(s.codes.get(phone))) {
            return SatServer.fail(2, "验证码错误");
        }
        s.codes.remove(phone);
        return login(req, account, "登录成功");
    }

    /** A new password for the phone or e-mail (registerStr) with the code sent to it. */
    private Object findPass(SatServer.Request req) {
        String account = req.param("registerStr");
        JsonObject a = s.findAccount(account);
        if (a == null) {
            return SatServer.fail(1, "该账号不存在");
        }
        if (req.param("verificationCode") == null || !req.param("verificationCode").equals(s.codes.get(account))) {
            return SatServer.fail(2, "验证码错误");
        }
        s.codes.remove(account);
        a.addProperty("password", req.param("pass"));
        return SatServer.ok("密码已重置");
    }

    /** The months of the coming SAT tests (seed "testTimes"): {code, time: [{name}]}. */
    private Object testTime(SatServer.Request req) {
        JsonArray time = new JsonArray();
        for (JsonElement e : s.seedArray("testTimes")) {
            JsonObject t = new JsonObject();
            t.add("name", e);
            time.add(t);
        }
        JsonObject o = SatServer.ok("成功");
        o.add("time", time);
        return o;
    }

    /** Records the logged-in user's study profile (the form's fields) and marks it filled in. */
    private Object userReplenish(SatServer.Request req) {
        JsonObject account = s.account(req.userId());
        account.add("profile", s.gson.toJsonTree(req.params));
        account.addProperty("isUserExtend", 1);
        return SatServer.ok("保存成功");
    }
}

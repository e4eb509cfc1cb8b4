/* Backend stand-in: accounts, codes and sessions (check-login, register, phone-code, send-mail, login-out). */
package satserver;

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
}

// Backend stand-in for local runs and tests (not the real backend): login, SMS codes, password, feedback.
package server;

import server.StandInServer.Call;
import server.StandInServer.Failure;
import server.StandInServer.Raw;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Account endpoints. State (codes, feedback) is in memory; public methods are synchronized. */
public class AccountHandlers {

    static final long CODE_TTL_MILLIS = 5 * 60 * 1000;

    /** One stored feedback record. */
    public static class Feedback {
        public final String content;
        public final String userTerminalType;
        public final String versions;
        /** loginName of the token's user, or null when sent logged out. */
        public final String loginName;
        public final String time;

        Feedback(String content, String userTerminalType, String versions, String loginName, String time) {
            this.content = content;
            this.userTerminalType = userTerminalType;
            this.versions = versions;
            this.loginName = loginName;
            this.time = time;
        }
    }

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    /** Issued, not yet verified SMS codes -> expiry time (the phone is RSA-encrypted, so unknown). */
    private final Map<String, Long> pendingCodes = new HashMap<>();
    /** phone -> code verified for it by app/verifyCode, consumed by app/updatePwd. */
    private final Map<String, String> verifiedCodes = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private String lastIssuedCode;

    AccountHandlers(StandInServer server) {
        this.server = server;
        server.route("POST", "app/loginRefactor", this::login);
        server.route("POST", "app/sendMsgRefactor", this::sendMsg);
        server.route("POST", "app/verifyCode", this::verifyCode);
        server.route("POST", "app/updatePwd", this::updatePwd);
        server.route("POST", "app/bindingPhoneRefactor", this::bindPhone);
        server.route("GET", "app/getMyPhoneRefactor", this::myPhone);
        server.route("POST", "app/userFeedback", this::userFeedback);
        server.route("GET", "app/registrationAgreement", this::registrationAgreement);
        server.route("GET", "aboutLdyBusiness", this::about);
    }

    synchronized String lastIssuedCode() {
        return lastIssuedCode;
    }

    synchronized List<Feedback> feedback() {
        return List.copyOf(feedback);
    }

    /** Every account whose loginName or phone is loginKey and whose password md5 is loginValue. */
    synchronized Object login(Call call) throws Failure {
        String key = call.str("loginKey");
        String pwd = call.str("loginValue");
        List<Map<String, Object>> result = new ArrayList<>();
        for (Data.User u : server.data.users) {
            boolean keyMatches = key != null && (key.equals(u.loginName) || key.equals(u.phone));
            if (keyMatches && pwd != null && pwd.equals(u.password)) {
                result.add(entity(u, server.newToken(u)));
            }
        }
        if (result.isEmpty()) {
            throw new Failure(401, "账号或密码错误");
        }
        return result;
    }

    private static Map<String, Object> entity(Data.User u, String token) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("loginName", u.loginName);
        item.put("phone", u.phone);
        item.put("token", token);
        item.put("userType", u.userType);
        item.put("userName", u.userName);
        return item;
    }

    synchronized Object sendMsg(Call call) throws Failure {
        String phone = call.str("phone");
        if (phone == null || phone.isBlank()) {
            throw new Failure(400, "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(code, System.currentTimeMillis() + CODE_TTL_MILLIS);
        lastIssuedCode = code;
        // Nothing reaches the phone: the code only goes to standard output and lastIssuedCode. Any
        // pending code passes for any phone.
        System.out.println("SMS code " + code + " (messageType " + call.str("messageType") + ")");
        return null;
    }

    synchronized Object verifyCode(Call call) throws Failure {
        String phone = call.str("phone");
        String code = call.str("code");
        if (!hasUserWithPhone(phone)) {
            throw new Failure(404, "该手机号未注册");
        }
        takeCode(code);
        verifiedCodes.put(phone, code);
        return null;
    }

    /** Consumes an issued, unexpired code, or fails with 410. */
    private void takeCode(String code) throws Failure {
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = pendingCodes.values().iterator(); it.hasNext(); ) {
            if (it.next() < now) {
                it.remove();
            }
        }
        if (code == null || pendingCodes.remove(code) == null) {
            throw new Failure(410, "验证码错误或已过期");
        }
    }

    /**
     * Checks the SMS code and binds the phone to the accounts of the tokens (type 1, after login);
     * type 2, for a password change by SMS, also requires that an account's own phone, if it has
     * one, is that phone.
     */
    synchronized Object bindPhone(Call call) throws Failure {
        String phone = call.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Failure(400, "手机号格式错误");
        }
        List<Data.User> users = new ArrayList<>();
        if (call.json.has("tokens") && call.json.get("tokens").isJsonArray()) {
            call.json.getAsJsonArray("tokens").forEach(t -> {
                Data.User u = t.isJsonNull() ? null : server.sessions.get(t.getAsString());
                if (u != null) {
                    users.add(u);
                }
            });
        }
        if (users.isEmpty()) {
            throw new Failure(401, "请重新登录");
        }
        boolean check = "2".equals(call.str("type"));
        if (check && users.stream().anyMatch(u -> u.phone != null && !u.phone.isEmpty() && !phone.equals(u.phone))) {
            throw new Failure(400, "手机号与账号不符");
        }
        takeCode(call.str("code"));
        verifiedCodes.put(phone, call.str("code"));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, Data.User> e : server.sessions.entrySet()) {
            if (users.contains(e.getValue())) {
                e.getValue().phone = phone;
                result.add(entity(e.getValue(), e.getKey()));
            }
        }
        return result;
    }

    synchronized Object myPhone(Call call) throws Failure {
        return Sales.user(call).phone;
    }

    /**
     * Reset by SMS (loginType "2"): oldPwd carries the code verified for the phone. Change
     * (loginType "1"): the logged-in account's old and new password md5.
     */
    synchronized Object updatePwd(Call call) throws Failure {
        String newPwd = call.str("newPwd");
        String phone = call.str("phone");
        if (newPwd == null || newPwd.isBlank()) {
            throw new Failure(400, "新密码不能为空");
        }
        if ("1".equals(call.str("loginType"))) {
            Data.User u = Sales.user(call);
            if (!u.password.equals(call.str("oldPwd"))) {
                throw new Failure(400, "原密码错误");
            }
            u.password = newPwd;
            return "修改成功";
        }
        String verified = phone == null ? null : verifiedCodes.get(phone);
        if (verified == null || !verified.equals(call.str("oldPwd"))) {
            throw new Failure(410, "验证码错误或已过期");
        }
        verifiedCodes.remove(phone);
        for (Data.User u : server.data.users) {
            if (phone.equals(u.phone)) {
                u.password = newPwd;
            }
        }
        return "修改成功";
    }

    synchronized Object userFeedback(Call call) throws Failure {
        String content = call.str("content");
        if (content == null || content.isBlank()) {
            throw new Failure(400, "反馈内容不能为空");
        }
        Data.User user = call.user();
        feedback.add(new Feedback(content, call.str("userTerminalType"), call.str("versions"),
                user == null ? null : user.loginName, Instant.now().toString()));
        return "提交成功";
    }

    Object registrationAgreement(Call call) {
        return new Raw("text/html; charset=utf-8", "<!DOCTYPE html>\n"
                + "<html><head><meta charset=\"utf-8\"><title>注册协议</title></head><body>\n"
                + "<h3>注册协议</h3>\n"
                + "<p>欢迎注册数智门店。注册即表示您同意遵守本协议及相关规则，并保证所填写的信息真实有效。"
                + "您应妥善保管账号和密码，因账号使用产生的行为由您本人负责。"
                + "本页为本地测试用的协议占位文本，不代表正式协议内容。</p>\n"
                + "</body></html>\n");
    }

    /** The about page that AboutActivity shows, for the app version it asks with. */
    Object about(Call call) {
        return new Raw("text/html; charset=utf-8", "<!DOCTYPE html>\n"
                + "<html><head><meta charset=\"utf-8\"><title>关于</title></head><body>\n"
                + "<h3>数智门店</h3><p>版本 " + call.str("version") + "</p>\n"
                + "</body></html>\n");
    }

    private boolean hasUserWithPhone(String phone) {
        if (phone == null) {
            return false;
        }
        for (Data.User u : server.data.users) {
            if (phone.equals(u.phone)) {
                return true;
            }
        }
        return false;
    }
}

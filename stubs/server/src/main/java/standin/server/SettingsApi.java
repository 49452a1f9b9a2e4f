package standin.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Settings and account: binding or changing the phone, feedback with screenshots, and deleting
 * the account.
 * <ul>
 * <li>api/phone/bind {number, checkCode, bindType}: bindType 0 binds a phone to an account that has
 * none, with a password (SMS code of checkCodeType 2); bindType 1 moves the account to a new phone
 * (checkCodeType 3). A phone of another account is refused. The reply carries the session's
 * loginKey beside "data", as the app reads it.</li>
 * <li>api/accusation/feedback {suggestion, contact, picture}: picture is the uploaded screenshots'
 * URLs, comma-separated; each must be a file this user uploaded.</li>
 * <li>api/user/delUser: the account and its session are gone; its phone is free again.</li>
 * </ul>
 */
class SettingsApi implements ApiArea {

    @Override
    public void register(StandInServer server) {
        server.register("api/phone/bind", this::bindPhone);
        server.register("api/accusation/feedback", this::feedback);
        server.register("api/user/delUser", this::deleteUser);
    }

    private Object bindPhone(Request request) throws Exception {
        User user = request.requireUser();
        String phone = AccountApi.phoneOf(request);
        int bindType = request.num("bindType", 0);
        Store store = request.store();
        User owner = store.userByPhone(phone);
        if (owner != null && owner != user) {
            throw new Failure("该手机号已被其他账号绑定", Failure.BAD_REQUEST);
        }
        if (bindType == 0) {
            if (!user.number.isEmpty()) {
                throw new Failure("已绑定手机号，请使用更换手机号", Failure.BAD_REQUEST);
            }
            String pwd = request.need("pwd", "请输入密码");
            store.useCode(phone, AccountApi.CODE_BIND, request.str("checkCode"));
            user.pwd = pwd;
        } else {
            if (phone.equals(user.number)) {
                throw new Failure("新手机号与当前手机号相同", Failure.BAD_REQUEST);
            }
            store.useCode(phone, AccountApi.CODE_CHANGE_BIND, request.str("checkCode"));
        }
        store.changePhone(user, phone);
        return AccountApi.ok().put("data", new JSONObject()).put("loginKey", user.loginKey);
    }

    private Object feedback(Request request) throws Exception {
        User user = request.requireUser();
        String suggestion = request.need("suggestion", "请输入反馈内容");
        List<String> pictures = new ArrayList<>();
        String prefix = request.server().getBaseUrl() + "files/";
        for (String url : request.str("picture").split(",")) {
            if (url.trim().isEmpty()) {
                continue;
            }
            Store.StoredFile file = url.startsWith(prefix) ? request.store().file(url.substring(prefix.length())) : null;
            if (file == null || file.uid != user.uid) {
                throw new Failure("截图上传失败，请重新上传", Failure.BAD_REQUEST);
            }
            pictures.add(url.trim());
        }
        Feedbacks.of(request.store()).entries.add(new Feedbacks.Entry(user.uid, suggestion, request.str("contact"), pictures));
        StandInServer.log("feedback from " + user.uid + " with " + pictures.size() + " screenshot(s)");
        return AccountApi.ok();
    }

    private Object deleteUser(Request request) throws Exception {
        User user = request.requireUser();
        Store store = request.store();
        store.endSession(user);
        store.removeUser(user);
        StandInServer.log("account " + user.uid + " deleted");
        return AccountApi.ok();
    }
}

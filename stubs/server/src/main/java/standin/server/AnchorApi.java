package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Host ("anchor") tools ({@link Anchors} holds the state).
 * <ul>
 * <li>api/user/userCertify {certName, certNo}: starts a face verification ("certifyId" and the
 * verify page "url"); certify/face?certifyId= (that url) {resultStatus}: the verify SDK's outcome
 * of the capture ("9000" passed); api/user/certifyQuery {certifyId}: its result. The query passes
 * a verification this user started whose capture passed, marks her certified and tells her app
 * (SYS 3013, or 3014 with the reason).</li>
 * <li>api/user/anchor/index: the work station (WorkStationInfo): review status, the stages of the
 * application with the deep link that opens each, whether it can be submitted, the user and the
 * video prices of her level; api/user/anchor/submit: hands the application in for review.</li>
 * <li>api/user/anchor/info, api/user/anchor/update: nickname, head, about and selfie.</li>
 * <li>api/user/anchor/certificate {name, idCard, phone?, code?}: real name (with the SMS code of
 * checkCodeType 5 when a phone is given).</li>
 * <li>api/user/getAnchorPrice, api/user/updateAnchorPrice: the chat, voice and video prices open
 * to the host's level, and her choice of them.</li>
 * </ul>
 */
class AnchorApi implements ApiArea {

    @Override
    public void register(StandInServer server) {
        server.register("api/user/userCertify", this::userCertify);
        server.register("api/user/certifyQuery", this::certifyQuery);
        server.register("certify/face", this::faceResult);
        server.register("api/user/anchor/index", this::index);
        server.register("api/user/anchor/submit", this::submit);
        server.register("api/user/anchor/info", this::info);
        server.register("api/user/anchor/update", this::update);
        server.register("api/user/anchor/certificate", this::certificate);
        server.register("api/user/getAnchorPrice", this::priceLists);
        server.register("api/user/updateAnchorPrice", this::updatePrice);
        server.register("h5/anchor/rule", this::rulePage);
    }

    static void checkIdNumber(String idNumber) throws Failure {
        if (!idNumber.matches("\\d{17}[\\dXx]")) {
            throw new Failure("身份证号码格式不正确", Failure.BAD_REQUEST);
        }
    }

    private Object userCertify(Request request) throws Exception {
        User user = request.requireUser();
        String name = request.need("certName", "请输入姓名");
        String number = request.need("certNo", "请输入身份证号码");
        checkIdNumber(number);
        Anchors anchors = Anchors.of(request.store());
        for (java.util.Map.Entry<Long, Anchors.Anchor> entry : anchors.anchors.entrySet()) {
            if (entry.getKey() != user.uid && number.equalsIgnoreCase(entry.getValue().certNo)) {
                throw new Failure("该身份证已认证过其他账号", Failure.BAD_REQUEST);
            }
        }
        String certifyId = request.store().randomHex(12);
        anchors.certifies.put(certifyId, new Anchors.Certify(user.uid, name, number));
        return AccountApi.ok().put("certifyId", certifyId)
                .put("url", request.server().getBaseUrl() + "certify/face?certifyId=" + certifyId);
    }

    private Object certifyQuery(Request request) throws Exception {
        User user = request.requireUser();
        Anchors anchors = Anchors.of(request.store());
        Anchors.Certify certify = anchors.certifies.get(request.str("certifyId"));
        if (certify == null || certify.uid != user.uid) {
            tell(request, user, 3014, "没有找到这次认证，请重新认证");
            throw new Failure("认证失败", Failure.BAD_REQUEST);
        }
        anchors.certifies.remove(request.str("certifyId"));
        if (!certify.passed) {
            tell(request, user, 3014, "人脸验证未通过，请重新认证");
            throw new Failure("认证失败", Failure.BAD_REQUEST);
        }
        Anchors.Anchor anchor = anchors.of(user);
        anchor.certName = certify.certName;
        anchor.certNo = certify.certNo;
        user.certifyState = 1;
        tell(request, user, 3013, user.name);
        return AccountApi.ok();
    }

    private Object faceResult(Request request) throws Exception {
        Anchors.Certify certify = Anchors.of(request.store()).certifies.get(request.str("certifyId"));
        if (certify == null) {
            throw new Failure("没有找到这次认证", Failure.BAD_REQUEST);
        }
        certify.passed = "9000".equals(request.str("resultStatus"));
        return AccountApi.ok();
    }

    /**
     * The verification result as a system message (3013 passed, 3014 failed with the reason).
     */
    private static void tell(Request request, User user, int type, String content) throws Exception {
        request.server().broker().publishSys(user.uid, new JSONObject().put("type", type)
                .put("msgId", "a" + request.store().nextId()).put("content", content)
                .put("toUser", user.toBrief()).put("time", System.currentTimeMillis()));
    }

    static String deepLink(int target) {
        String json = "{\"target\":" + target + "}";
        return "hualove://" + Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean baseInfoDone(User user, Anchors.Anchor anchor) {
        return !user.head.isEmpty() && !user.name.isEmpty() && !user.about.isEmpty() && !anchor.selfie.isEmpty();
    }

    private Object index(Request request) throws Exception {
        User user = request.requireUser();
        Anchors.Anchor anchor = Anchors.of(request.store()).of(user);
        boolean face = user.certifyState == 1;
        boolean realName = !anchor.realName.isEmpty();
        boolean baseInfo = baseInfoDone(user, anchor);
        JSONArray stages = new JSONArray()
                .put(new JSONObject().put("text", "真人认证").put("state", face ? 2 : 1).put("location", ""))
                .put(new JSONObject().put("text", "实名认证").put("state", realName ? 2 : 1).put("location", deepLink(8)))
                .put(new JSONObject().put("text", "基本资料").put("state", baseInfo ? 2 : 1).put("location", deepLink(10)));
        boolean complete = face && realName && baseInfo;
        String title1;
        String title2;
        switch (anchor.status) {
            case Anchors.REVIEWING:
                title1 = "资料审核中";
                title2 = "审核通过后即可接听视频";
                break;
            case Anchors.REFUSED:
                title1 = "审核未通过";
                title2 = anchor.refusal;
                break;
            case Anchors.APPROVED:
                title1 = "";
                title2 = "";
                break;
            default:
                title1 = complete ? "资料已完善，可以提交认证" : "完成以下认证即可成为主播";
                title2 = "";
        }
        JSONArray prices = new JSONArray();
        JSONArray open = Anchors.prices(Anchors.CALL_PRICES, user);
        for (int i = 0; i < open.length(); i++) {
            int price = Integer.parseInt(open.getString(i));
            prices.put(new JSONObject().put("level", i).put("price", price)
                    .put("levelStr", price == 0 ? "免费" : price + "钻石/分钟"));
        }
        return AccountApi.ok().put("status", anchor.status)
                .put("canSubmit", complete && (anchor.status == Anchors.NOT_SUBMITTED || anchor.status == Anchors.REFUSED) ? 1 : 0)
                .put("user", new JSONObject().put("uid", user.uid).put("name", user.name).put("head", user.head)
                        .put("headHD", user.headHD).put("anchorLevel", user.anchorLevel).put("score", user.score)
                        .put("videoPrice", user.videoPrice))
                .put("prices", prices)
                .put("ruleUrl", request.server().getBaseUrl() + "h5/anchor/rule")
                .put("levelUrl", "")
                .put("title1", title1).put("title2", title2)
                .put("stages", stages);
    }

    private Object submit(Request request) throws Exception {
        User user = request.requireUser();
        Anchors.Anchor anchor = Anchors.of(request.store()).of(user);
        if (anchor.status == Anchors.REVIEWING || anchor.status == Anchors.APPROVED) {
            throw new Failure(anchor.status == Anchors.REVIEWING ? "资料审核中，请耐心等待" : "你已经是主播了", Failure.BAD_REQUEST);
        }
        if (user.certifyState != 1 || anchor.realName.isEmpty() || !baseInfoDone(user, anchor)) {
            throw new Failure("请先完成全部认证", Failure.BAD_REQUEST);
        }
        anchor.status = Anchors.REVIEWING;
        anchor.refusal = "";
        return AccountApi.ok();
    }

    private Object info(Request request) throws Exception {
        User user = request.requireUser();
        Anchors.Anchor anchor = Anchors.of(request.store()).of(user);
        boolean reviewing = anchor.status == Anchors.REVIEWING;
        return AccountApi.ok().put("name", user.name).put("head", user.head).put("about", user.about)
                .put("selfie", anchor.selfie).put("exampleSelfie", "")
                .put("mask", reviewing ? 1 : 0)
                .put("maskTitle", reviewing ? "资料审核中" : "").put("maskTitle2", reviewing ? "审核期间修改的资料需重新审核" : "");
    }

    private Object update(Request request) throws Exception {
        User user = request.requireUser();
        Anchors.Anchor anchor = Anchors.of(request.store()).of(user);
        String name = request.need("name", "昵称不能为空");
        String head = request.need("head", "请上传头像");
        user.name = name;
        user.head = head;
        user.headHD = head;
        user.about = request.str("about");
        anchor.selfie = request.str("selfie");
        if (anchor.status == Anchors.REVIEWING || anchor.status == Anchors.REFUSED) {
            anchor.status = Anchors.NOT_SUBMITTED;
        }
        return AccountApi.ok();
    }

    private Object certificate(Request request) throws Exception {
        User user = request.requireUser();
        String name = request.need("name", "请输入姓名");
        String idCard = request.need("idCard", "请输入身份证号码");
        checkIdNumber(idCard);
        String phone = request.str("phone");
        if (!phone.isEmpty()) {
            request.store().useCode(phone, AccountApi.CODE_REAL_NAME, request.str("code"));
        }
        Anchors.Anchor anchor = Anchors.of(request.store()).of(user);
        anchor.realName = name;
        anchor.idCard = idCard;
        anchor.phone = phone;
        user.authenticate = 1;
        return AccountApi.ok();
    }

    private Object priceLists(Request request) throws Exception {
        User user = request.requireUser();
        return AccountApi.ok().put("chatPrices", Anchors.prices(Anchors.CHAT_PRICES, user))
                .put("voicePrices", Anchors.prices(Anchors.CALL_PRICES, user))
                .put("videoPrices", Anchors.prices(Anchors.CALL_PRICES, user));
    }

    private Object updatePrice(Request request) throws Exception {
        User user = request.requireUser();
        int video = request.num("videoPrice", user.videoPrice);
        int voice = request.num("voicePrice", user.voicePrice);
        int chat = request.num("chatPrice", user.chatPrice);
        if (!Anchors.allowed(Anchors.CALL_PRICES, user, video) || !Anchors.allowed(Anchors.CALL_PRICES, user, voice)
                || !Anchors.allowed(Anchors.CHAT_PRICES, user, chat)) {
            throw new Failure("当前等级不能设置这个价格", Failure.BAD_REQUEST);
        }
        user.videoPrice = video;
        user.voicePrice = voice;
        user.chatPrice = chat;
        return AccountApi.ok();
    }

    /**
     * The rules page of the work station: the prices each host level may set.
     */
    private Object rulePage(Request request) {
        StringBuilder html = new StringBuilder("<h3>主播规则</h3>");
        for (int level = 1; level < Anchors.CALL_PRICES.length; level++) {
            html.append("等级").append(level).append("：视频、语音最高")
                    .append(Anchors.CALL_PRICES[Math.min(level, Anchors.CALL_PRICES.length - 1)]).append("钻石/分钟<br>");
        }
        return RawReply.page(200, "主播规则", html.toString());
    }
}

/*
 * Holds the server endpoint addresses as public static strings, each built once, when the class is
 * first initialized, by appending a fixed path to baseUrl. Callers read these fields directly to
 * pick a request target, and nothing here sends a request. The fields are not final, so any of
 * them can be reassigned at runtime. A derived field still keeps the baseUrl value it was built
 * from: assigning a new baseUrl afterwards leaves every endpoint, including baseUrlPrefix, on the
 * old host unless each one is rebuilt.
 */
package com.live.android.erliaorio.net.callback;

/**
 * Every member is static, so the fields are read by class name and no instance is needed.
 */
public class ApiUrls {
    /**
     * Ends with a slash because the paths below are joined by plain concatenation, so a path
     * without a leading slash gets exactly one separator; for example baseUrl + "api/user/login"
     * ends in /api/user/login. It is declared first because Java rejects a simple-name reference
     * to a static field from an initializer placed above its declaration.
     */
    public static String baseUrl = "https://api.example/";
    /**
     * Each following field is baseUrl plus a path of the form api/<module>/<action>, where the
     * module is the segment after api/, such as appHomePage, relation, gift, user or call. A new
     * endpoint added in the same form picks up the host in the same way.
     */
    public static String hotListUrl= baseUrl + "api/appHomePage/getHotList";  //热门
    public static String discoverUrl= baseUrl + "api/index-discover/all";  //发现
    public static String followListUrl= baseUrl + "api/appHomePage/getFollowList";  //关注
    public static String recFollowListUrl= baseUrl + "api/appHomePage/getRecFollowList";  //关注推荐
    public static String followUrl= baseUrl + "api/relation/follow";
    public static String fansListUrl= baseUrl + "api/relation/fansList";  //我的粉丝列表
    public static String relationFollowListUrl= baseUrl + "api/relation/followList";  //我的关注列表
    public static String checkFollowUrl= baseUrl + "api/relation/checkFollow";  //检查是否关注指定用户
    public static String recommendListUrl= baseUrl + "api/relation/recommendList";  //找人
    public static String oauthUrl= baseUrl + "api/user/oauth";
    /**
     * Builds exactly the same string as giftListCompatUrl further down, but the two are separate
     * fields, so reassigning one does not change the other.
     */
    public static String giftListUrl= baseUrl + "api/gift/list";  //礼物列表
    public static String giftSendUrl= baseUrl + "api/gift/user/send";  //赠送礼物
    public static String callSendGiftUrl= baseUrl + "api/gift/call/send";  //通话赠送礼物
    public static String callRecordsUrl= baseUrl + "api/gift/call/records";
    public static String keyListUrl= baseUrl + "api/user/keyList";
    public static String userLabelListUrl= baseUrl + "api/userLabel/list";  //标签列表
    public static String userLabelByStarUrl= baseUrl + "api/userLabel/getListByStar";  //标签列表通过星标查询
    public static String updateAskUrl= baseUrl + "api/user/updateAsk";
    public static String userInfoUrl= baseUrl + "api/user/info";  //用户详情
    public static String addUserVisitUrl= baseUrl + "api/user/addUserVisit";
    public static String selfUserUrl= baseUrl + "api/user/self";  //用户详情
    public static String userGiftListUrl= baseUrl + "api/user/gift/list";  //用户获得的礼物列表
    public static String updateUserUrl= baseUrl + "api/user/update";  //用户修改
    public static String updateNewMsgInformUrl= baseUrl + "api/user/updateNewMsgInform";  //修改新消息通知设置
    public static String deletePhotoUrl= baseUrl + "api/user/photo/del";  //删除用户图片
    public static String greetUrl= baseUrl + "api/user/greet";  //用户打招呼
    public static String pullBlackUrl= baseUrl + "api/relation/pullblack";  //拉黑用户
    public static String pullBlackListUrl= baseUrl + "api/relation/pullblackList";  //拉黑列表
    public static String qiniuTokenUrl= baseUrl + "api/qiniu/getToken";  //七牛云token
    public static String updatePositionUrl= baseUrl + "api/user/updatePosition";  //修改地理位置
    public static String loginUrl= baseUrl + "api/user/login";  //登录
    public static String checkCodeUrl= baseUrl + "api/phone/checkcode";  //登录或注册短信验证码校验
    public static String registerUrl= baseUrl + "api/user/register";  //注册
    public static String anchorIndexUrl= baseUrl + "api/user/anchor/index";  //主播申请初信息
    public static String anchorInfoUrl= baseUrl + "api/user/anchor/info";  //主播个人状态
    public static String anchorUpdateUrl= baseUrl + "api/user/anchor/update";  //主播信息修改
    public static String anchorSubmitUrl= baseUrl + "api/user/anchor/submit";  //提交主播信息
    public static String anchorPriceUrl= baseUrl + "api/user/anchor/price";  //主播信息编辑之获得价格表
    public static String anchorCertificateUrl= baseUrl + "api/user/anchor/certificate";  //提交主播信息之证件识别
    /**
     * Each step of a video call has its own endpoint under api/call/: invitation, acceptance,
     * rejection, cancellation and hang-up. Status reporting, evaluation, blur control and call
     * history are separate endpoints again.
     */
    public static String callAcceptUrl= baseUrl + "api/call/accept";  //接听视频通话
    public static String callAskUrl= baseUrl + "api/call/ask";  // 邀请视频通话
    public static String callDisconnectUrl= baseUrl + "api/call/disconnect";  // 挂断视频通话
    public static String callCancelUrl= baseUrl + "api/call/cancel";  // 取消视频通话
    public static String callEvaluateUrl= baseUrl + "api/call/evaluate";  // 通话差评
    public static String callingPageInfoUrl= baseUrl + "api/call/getCallingPageInfo";  //获取通话页面信息
    public static String callRejectUrl= baseUrl + "api/call/reject";  //接单躲一躲
    public static String callRejectGroupUrl= baseUrl + "api/call/rejectGroupCall";  //直推躲一躲
    public static String callReportStatusUrl= baseUrl + "api/call/reportStatus";  //通话状态上报
    public static String callStartingUrl= baseUrl + "api/call/startingCall";  //通话开始前获得状态
    public static String callHistoryUrl= baseUrl + "api/call/records";  //通话历史
    public static String callDelRecordUrl= baseUrl + "api/call/delRecord";  //通话历史删除
    public static String callControlBlurringUrl= baseUrl + "api/call/controlBlurring";  //直播界面开启关闭高斯
    public static String callMessageTipsUrl= baseUrl + "api/call/getMessageTips";  //获取消息界面提示语
    public static String callCheckUrl= baseUrl + "api/call/check";
    public static String textConfigUrl= baseUrl + "api/version/textConfig";  //文本配置
    public static String versionInfoUrl= baseUrl + "api/version/info";  //获取版本号
    public static String userCheckUrl= baseUrl + "api/user/check";  //验证用户是否登录
    public static String bindPhoneUrl= baseUrl + "api/phone/bind";  //绑定手机号
    public static String pingUrl= baseUrl + "api/utils/ping";  //网络检测
    public static String versionIgnoreUrl= baseUrl + "api/version/ignore";  //忽略该版本
    public static String cacheUrl= baseUrl + "api/version/getCacheUrl";  //缓存地址
    public static String logoutUrl= baseUrl + "api/user/loginOut";  //退出
    public static String pushTokenUrl= baseUrl + "api/version/push/updateToken";
    public static String bannerListUrl= baseUrl + "api/banner/list";  //获取banner
    /**
     * Charging uses several pre-order paths under api/charge/ (H5 here, a plain one next, and a
     * mini-app one further down), and each is its own field.
     */
    public static String chargeCatalogUrl= baseUrl + "api/charge/getCatalogList";  //获取充值目录
    public static String preOrderH5Url= baseUrl + "api/charge/getPreOrderH5";  //获取充值预订单信息H5
    public static String preOrderUrl= baseUrl + "/api/charge/getPreOrder";  //获取充值预订单信息
    public static String reportUrl= baseUrl + "api/accusation/report";  //举报
    public static String shareInfoUrl= baseUrl + "api/share/getInfo";  //分享和邀请信息
    public static String shareSuccessUrl= baseUrl + "api/share/success";  //分享成功
    public static String tradeBaseInfoUrl= baseUrl + "api/trade/getBaseInfo";  //交易基本信息
    public static String withdrawCheckCodeUrl= baseUrl + "api/withdraw/checkcode";  //提现短信
    public static String totalBillsUrl= baseUrl + "/api/trade/getTotalBills";  //所有账单列表
    public static String monthlyBillsUrl= baseUrl + "api/trade/getMonthlyBills";  //某月账单列表
    public static String tradeRecordsUrl= baseUrl + "api/trade/getRecords";  //交易记录列表详情
    public static String withdrawBindPhoneUrl= baseUrl + "api/withdraw/bindPhone";  //提现之绑定手机号
    public static String resetPwdUrl= baseUrl + "api/phone/resetPwd";  //重置密码
    public static String feedbackUrl= baseUrl + "api/accusation/feedback";  //反馈
    /**
     * Greeting endpoints sit in the api/find/ module together with the batch-greet ones. The
     * voice-greeting and text-greeting entries further down use the same module.
     */
    public static String saveGreetingsUrl= baseUrl + "api/find/saveGreetings";  //保存打招呼内容
    public static String findGreetUrl= baseUrl + "api/find/greet";  //一键百招
    public static String noReplyChatListUrl= baseUrl + "api/chat/getNoReplyChatList";  //获得当前未回复的会话ID
    public static String findUserListUrl= baseUrl + "api/find/getUserList";  //获得当前可百招的用户
    public static String findInfoUrl= baseUrl + "api/find/getInfo";  //获得百招相关信息
    public static String getGreetingsUrl= baseUrl + "api/find/getGreetings";  //获取打招呼内容列表
    public static String deleteGreetingsUrl= baseUrl + "api/find/deleteGreetings";  //删除打招呼内容接口
    public static String settingGreetingsUrl= baseUrl + "api/find/settingGreetings";  //设置打招呼为首位
    /**
     * Unlike the other paths, this one ends with a slash, so anything a caller appends becomes a
     * further path segment instead of being joined onto "config".
     */
    public static String appConfigUrl= baseUrl + "api/app/config/";  //应用配置
    public static String fastLoginUrl= baseUrl + "api/user/fastLogin";  //快速登录
    public static String userCertifyUrl= baseUrl + "api/user/userCertify";  //用户人脸识别认证
    public static String certifyQueryUrl= baseUrl + "api/user/certifyQuery";  //用户人脸识别认证查询
    public static String idfaBootUrl= baseUrl + "api/idfa/boot";
    public static String visitListUrl= baseUrl + "api/visit/getList";  //来访列表
    public static String mqttConfigUrl= baseUrl + "api/user/config/mqtt";  //mqtt配置信息
    public static String chatAddUrl= baseUrl + "api/chat/add";  //添加会话
    public static String discountsListUrl= baseUrl + "api/charge/getDiscountsList";  //获取优惠列表
    public static String preOrderMiniAppUrl= baseUrl + "api/charge/getPreOrderMiniApp";
    public static String loveAddUrl= baseUrl + "api/userLove/add";
    public static String loveListUrl= baseUrl + "api/userLove/getLoveList";
    public static String loveTopUrl= baseUrl + "api/gift/getLoveTop"; 
    public static String giftLoveListUrl= baseUrl + "api/gift/getLoveList";
    public static String greetListUrl= baseUrl + "api/appHomePage/getGreetList";
    public static String taskListUrl= baseUrl + "api/task/getTaskList";
    public static String updateTaskUrl= baseUrl + "api/task/updateTask";
    public static String incomeTopUrl= baseUrl + "api/gift/getIncomeTop";
    /**
     * All zone endpoints share api/zone/ and differ only in the action segment: add, get, like,
     * delete and several list variants such as by user, by topic and by followed users.
     */
    public static String addZoneUrl= baseUrl + "api/zone/addZone";
    public static String getZoneUrl= baseUrl + "api/zone/getZone";
    public static String zoneTopicListUrl= baseUrl + "api/zone/getZoneTopicList";
    public static String likeZoneUrl= baseUrl + "api/zone/likeZone";
    public static String zoneListUrl= baseUrl + "api/zone/getZoneList";
    public static String userZoneListUrl= baseUrl + "api/zone/getUserZoneList";
    public static String topicZoneListUrl= baseUrl + "api/zone/getTopicZoneList";
    public static String delZoneUrl= baseUrl + "api/zone/delZone";
    public static String followZoneListUrl= baseUrl + "api/zone/getFollowZoneList";
    public static String comeBackAwardUrl= baseUrl + "api/user/comeBackAward";
    public static String matchesCallUrl= baseUrl + "api/call/matchesCall";
    public static String withdrawCertificationUrl= baseUrl + "api/withdraw/certification";
    public static String delUserUrl= baseUrl + "api/user/delUser";
    public static String treasureBoxListUrl= baseUrl + "api/treasurebox/getTreasureBoxList";
    public static String getWithdrawCertificationUrl= baseUrl + "api/withdraw/getCertification";
    public static String updateAnchorPriceUrl= baseUrl + "api/user/updateAnchorPrice";
    public static String getVoiceGreetingsUrl= baseUrl + "api/find/getVoiceGreetings";
    public static String deleteVoiceGreetingsUrl= baseUrl + "api/find/deleteVoiceGreetings";
    public static String updateNameUrl= baseUrl + "api/find/updateName";
    public static String addVoiceGreetingsUrl= baseUrl + "api/find/addVoiceGreetings";
    public static String onlineStatusUrl= baseUrl + "api/user/getOnlineStatus";
    public static String sendVoiceGreetingsUrl= baseUrl + "api/find/sendVoiceGreetings";
    public static String isNewChatUrl= baseUrl + "api/chat/isNewChat";
    public static String systemConfigUrl= baseUrl + "api/version/getSystemConfig";
    public static String anchorPriceGetUrl= baseUrl + "api/user/getAnchorPrice";

    /**
     * Most entries from here down carry no label. Their paths reuse the appHomePage, task, user,
     * relation, gift and call modules used above.
     */
    public static String chargeUserListUrl = baseUrl + "api/index-discover/chargeUserList";  // 充值龙虎榜
    public static String userOnlineListUrl= baseUrl + "api/appHomePage/getUserOnlineList";
    public static String newOnlineNumUrl= baseUrl + "api/appHomePage/getNewOnlineNum";
    public static String newSignInTaskListUrl= baseUrl + "api/task/getNewSignInTaskList";
    public static String signInNewUrl= baseUrl + "api/task/signInNew";
    public static String searchUserUrl= baseUrl + "api/user/searchUser";
    public static String addFriendUrl= baseUrl + "api/relation/addFriend";
    public static String updateFriendUrl= baseUrl + "api/relation/updateFriend";
    public static String friendApplyListUrl= baseUrl + "api/relation/friendApplyList";
    public static String friendListUrl= baseUrl + "api/relation/friendList";
    /**
     * Resolves to the same string as giftListUrl, yet it is an independent field, so a caller
     * using this name is unaffected if giftListUrl is reassigned.
     */
    public static String giftListCompatUrl= baseUrl + "api/gift/list";
    public static String intimacyInfoUrl= baseUrl + "api/user/getIntimacyInfo";
    public static String backpackSendUrl= baseUrl + "api/gift/backpack/send";
    public static String removeBlockUrl= baseUrl + "api/call/removeBlock";  //通话中解除屏蔽


    /**
     * Takes baseUrl's value at class initialization. A later assignment to baseUrl does not change
     * it, and no other field in this class reads it.
     */
    public static String baseUrlPrefix = "" + baseUrl;

    /**
     * A second set of greeting endpoints under api/find/. They are separate fields from
     * saveGreetings, getGreetings and the others above even where the actions look alike, so
     * changing one leaves the rest as they are.
     */
    public static String greetingListUrl= baseUrl + "api/find/getGreetingList";
    public static String addTextGreetingUrl= baseUrl + "api/find/addTextGreeting";
    public static String greetUserListUrl= baseUrl + "api/find/getGreetUserList";
    public static String batchGreetUrl= baseUrl + "api/find/batchGreet";
    public static String setDefaultGreetingUrl= baseUrl + "api/find/setDefaultGreeting";
    public static String giveEverydayGiftUrl= baseUrl + "api/gift/giveEverydayGift";
    public static String sendGiftRemindUrl= baseUrl + "api/gift/getSendGiftRemind";

}

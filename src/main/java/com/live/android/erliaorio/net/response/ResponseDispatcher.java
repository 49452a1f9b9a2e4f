/*
 * Turns a raw JSON response string into typed results for a ResultListener, picking the parsing
 * branch by the request type fixed at construction. onSuccess parses the envelope and checks its
 * boolean "state" field. On success it switches on requestType, either extracting values inline or
 * delegating to one of the private parse helpers, each of which ends in a handleResult call. Some
 * helpers also write user detail into shared preferences. A false state, a thrown exception, or a
 * transport failure through onError is reported via handleErrorInfo instead.
 */
package com.live.android.erliaorio.net.response;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.CallGiftRecordInfo;
import com.live.android.erliaorio.bean.DailyTask;
import com.live.android.erliaorio.bean.PackageInfo;
import com.live.android.erliaorio.bean.TextConfigInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.bean.UserGiftInfo;
import com.live.android.erliaorio.bean.UserLabelInfo;
import com.live.android.erliaorio.bean.WithdrawBaseInfo;
import com.live.android.erliaorio.bean.WorkStationInfo;
import com.live.android.erliaorio.bean.WorkStationUserBaseInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Relies on requestType, callback, tag, requester, code and userData, which are not declared here
 * and so come from BaseRequest; most branches pass the inherited code through the listener's int
 * slots unchanged.
 */
public class ResponseDispatcher extends BaseRequest {

    /**
     * Gson instance used for list parses whose target type comes from the getType() of helper
     * objects built with this dispatcher.
     */
    private Gson jsonParser;
    /**
     * Non-null only when the listener is itself a Context; preference writes that need it are
     * skipped otherwise.
     */
    private Context context;
    /**
     * The request type chosen here decides which switch branch in onSuccess handles the response,
     * so one dispatcher serves exactly one kind of request.
     */
    public ResponseDispatcher(ResultListener callback, String tag, int requestType) {
        this.requestType = requestType;
        this.callback = callback;
        if (callback instanceof Context) {
            context = (Context) callback;
        }
        this.tag = tag;
        // Passes itself to the helper together with the tag, after tag has been assigned, so the
        // helper sees the final tag value.
        requester = new RequestHelper(this.tag, this);
        jsonParser = new Gson();
    }

    /**
     * 解析用户详情
     */
    private void parseUserDetail(String jsonStr) {
        // Stays null on failure; the catch returns early, so handleResult never receives a null
        // detail from this method.
        UserDetailInfo detailInfo = null;
        try {
            detailInfo = GsonTools.fromJson(jsonStr, UserDetailInfo.class);
            JSONObject jsonObject = new JSONObject(jsonStr);
            // imSetting is read from a second org.json parse of the same text and applied through
            // parseImSetting; if Gson returned null this call throws and ends in the error
            // callback.
            detailInfo.parseImSetting(jsonObject.optJSONObject("imSetting"));
            if (context != null) {
                UserInfoSharedPreference.saveUserDetailString(context, GsonTools.toJson(detailInfo));
            }
            // 礼物
            if (detailInfo.getEverydayGift() > 0) {
                // Stored only for positive values, so a zero or negative count leaves any earlier
                // saved value untouched.
                SharedPreferencesUtil.saveData(ErliaoApplication.getInstance(), "FEMALE_TAKE_GIFT", detailInfo.getEverydayGift());
            }
        } catch (Exception e) {
            // Generic failure message is sent as both texts with error code 0.
            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
            return;
        }
        callback.handleResult(detailInfo, null, null, null, requestType, 0, 0, 0);
    }

    /**
     * 解析黑名单用户列表
     */
    private void parsePullBlackList(JSONObject jsonObject) {
        List<UserBaseInfo> result = new ArrayList<>();
        try {
            // A missing key yields "", for which Gson returns null; the null check below then
            // turns that into an empty list.
            String jsVal = jsonObject.optString("pullblackUserList", "");
            result = jsonParser.fromJson(jsVal, new UserListCallback(this).getType());
        } catch (Exception e) {
            // On an exception the list keeps its initial empty value, so the listener still
            // receives a list rather than an error.
            System.out.println(CommTool.getErrorStack(e, -1));
        }
        if (result == null) {
            result = new ArrayList<>();
        }
        callback.handleResult(result, null, null, null, requestType, code, code, code);
    }

    /**
     * 解析用户列表
     */
    private void parseListResult(JSONObject jsonObject) {
        List<UserBaseInfo> result = new ArrayList<>();
        try {
            String jsVal = jsonObject.optString("list", "");
            // Target type comes from FanFollowCallback here, while the blacklist parse above uses
            // UserListCallback.
            result = jsonParser.fromJson(jsVal, new FanFollowCallback(this).getType());
            if (result == null) {
                result = new ArrayList<>();
            }
        } catch (Exception e) {
            // Reached only when parsing throws; result then still holds the empty list it started
            // with, so it is never null at the callback.
            System.out.println(CommTool.getErrorStack(e, -1));
        }
        callback.handleResult(result, null, null, null, requestType, code, code, code);
    }

    /**
     * 解析用户标签列表
     */
    private void parseUserLabels(String listVal) {
        List<UserLabelInfo> infos;
        try {
            // Any parse exception is folded into null and then into an empty list, so the listener
            // never sees an error for this request.
            infos = GsonTools.toList(listVal, UserLabelInfo.class);
        } catch (Exception e) {
            infos = null;
        }
        if (infos == null)
            infos = new ArrayList<>();
        callback.handleResult(infos, null, null, null, requestType, code, code, code);
    }

    /**
     * 解析用户详情（邀请）
     */
    private void parseUserDetailWithInvite(String detail) {
        UserDetailInfo detailInfo;
        try {
            // Same flow as parseUserDetail, but also stores the return award and the invite URL
            // before reporting the detail.
            detailInfo = GsonTools.fromJson(detail, UserDetailInfo.class);
            JSONObject jsonObject = new JSONObject(detail);
            detailInfo.parseImSetting(jsonObject.optJSONObject("imSetting"));
            // Written to application-wide preferences whether or not a Context is available;
            // optInt makes a missing key store 0.
            SharedPreferencesUtil.saveData(ErliaoApplication.getInstance(), "comeBackAward", jsonObject.optInt("comeBackAward"));
            if (context != null) {
                // Invite URL is saved before the serialized detail; both are skipped when context
                // is null.
                UserInfoSharedPreference.saveUserInfoString(context, "inviteUrl", detailInfo.getInviteUrl());
                UserInfoSharedPreference.saveUserDetailString(context, GsonTools.toJson(detailInfo));
            }
        } catch (Exception e) {
            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
            return;
        }
        callback.handleResult(detailInfo, null, null, null, requestType, 0, 0, 0);
    }

    /**
     * 解析充值列表
     */
    private void parseCatalogs(JSONObject jsonObject) {
        int count = 0;
        // Both lists start empty so the callback has values even when the body lacks the catalog
        // keys.
        List rechargeOptions = new ArrayList<>();
        List records = new ArrayList<>();
        try {
            // The jewel count is parsed first, so it survives a later parse failure and is passed
            // in the first int slot.
            count = jsonObject.optInt("jewel", 0);
            String specials = jsonObject.optString("specialCatalogs", "");
            rechargeOptions = jsonParser.fromJson(specials, new RechargeListCallback(this).getType());
            String listVal = jsonObject.optString("catalogs", "");
            // If this second parse throws, rechargeOptions keeps the value already parsed and
            // records keeps its empty start.
            records = jsonParser.fromJson(listVal, new RechargeHistoryCallback(this).getType());
        } catch (Exception e) {
        }
        callback.handleResult(rechargeOptions, records, null, null, requestType, count, code, code);
    }

    /**
     * 解析兑换信息
     */
    private void parseExchangeInfo(JSONObject jsonObject) {
        List infos = new ArrayList<>();
        int catalogs = 0, totalJewels = 0;
        try {
            // Without an exchangeInfo object the listener receives an empty list and zeros for
            // both counts.
            JSONObject object = jsonObject.optJSONObject("exchangeInfo");
            if (object != null) {
                // remainScore is carried in catalogs and sent in the first int slot,
                // remainTotalJewel in the second.
                catalogs = object.optInt("remainScore", 0);
                totalJewels = object.optInt("remainTotalJewel", 0);
                String listVal = object.optString("catalogs", "");
                infos = jsonParser.fromJson(listVal, new ExchangeInfoCallback(this).getType());
            }
        } catch (Exception e) {
        }
        callback.handleResult(infos, null, null, null, requestType, catalogs, totalJewels, code);
    }

    /**
     * 职业或种类列表
     */
    private void parseJobsOrKinds(JSONObject jsonObject) {
        List<String> list = new ArrayList<>();
        try {
            // The inherited code selects the array key: 4 reads "jobs", any other value reads
            // "kinds".
            JSONArray array = jsonObject.optJSONArray(code == 4 ? "jobs" : "kinds");
            if (array != null) {
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    // getString throws for a null element, which stops the loop; entries added
                    // before that point are still delivered.
                    list.add(array.getString(i));
                }
            }
        } catch (Exception e) {
        }
        callback.handleResult(list, null, null, null, requestType, code, code, code);
    }

    /**
     * 解析主播公告数据
     */
    private void parseAnchorNotices(String userInfoStr, String addedValue) {
        List<UserBaseInfo> list = null;
        List<String> additionalValues = new ArrayList<>();

        try {
            // The user list is parsed first; an exception here skips the notice pictures, leaving
            // them empty.
            list = GsonTools.toList(userInfoStr, UserBaseInfo.class);
            if (!StringUtils.isBlank(addedValue)) {
                JSONArray array = new JSONArray(addedValue);
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    // Only the "pic" field of each notice object is kept; a failure partway keeps
                    // the pictures collected so far.
                    additionalValues.add(array.getJSONObject(i).optString("pic"));
                }
            }
        } catch (Exception e) {
        }

        if (list == null)
            list = new ArrayList<>();
        // Pictures travel in the second object slot, parallel to the user list in the first.
        callback.handleResult(list, additionalValues, null, null, requestType, code, code, code);
    }

    /**
     * 解析通话礼物记录列表
     */
    private void parseCallGiftRecords(String records) {
        List<CallGiftRecordInfo> infos;
        try {
            // Same null-to-empty pattern as the label and gift parsers.
            infos = GsonTools.toList(records, CallGiftRecordInfo.class);
        } catch (Exception e) {
            infos = null;
        }
        if (infos == null)
            infos = new ArrayList<>();
        callback.handleResult(infos, null, null, null, requestType, code, code, code);
    }


    /**
     * 解析账单记录列表
     */
    private void parseBillRecords(JSONObject jsonObject) {
        List infos = new ArrayList<>();
        double redpacket = 0;
        int amount = 0;
        try {
            JSONObject object = jsonObject.optJSONObject("billInfo");
            if (object != null) {
                // optInt truncates a fractional total, e.g. 12.9 becomes 12, and the result fills
                // the first two int slots.
                amount = object.optInt("totalValue", 0);
                // Red-packet total keeps its fraction and is passed as the second object argument.
                redpacket = object.optDouble("totalRedpacketAmt", 0);
                String listVal = object.optString("records", "");
                infos = jsonParser.fromJson(listVal, new BillInfoCallback(this).getType());
            }
        } catch (Exception e) {
        }
        callback.handleResult(infos, redpacket, null, null, requestType, amount, amount, code);
    }

    /**
     * Parses the five keys list1 to list5 into label lists and delivers them in that fixed order
     * inside one outer list.
     */
    private void parseLabelLists(JSONObject jsonObject) {
        List<UserLabelInfo> baseList = null;
        List<UserLabelInfo> maleList = null;
        List<UserLabelInfo> femaleList = null;
        List<UserLabelInfo> likeList = null;
        List<UserLabelInfo> appList = null;
        List<List<UserLabelInfo>> fullInfo = new ArrayList<>();
        try {
            // optString without a default returns "" for a missing key, which GsonTools is
            // expected to turn into null or throw on, both covered below.
            String baseVal = jsonObject.optString("list1");
            baseList = GsonTools.toList(baseVal, UserLabelInfo.class);
            String maleVal = jsonObject.optString("list2");
            maleList = GsonTools.toList(maleVal, UserLabelInfo.class);
            String fmaleVal = jsonObject.optString("list3");
            femaleList = GsonTools.toList(fmaleVal, UserLabelInfo.class);
            String likeVal = jsonObject.optString("list4");
            likeList = GsonTools.toList(likeVal, UserLabelInfo.class);
            String appVal = jsonObject.optString("list5");
            // An exception at any key stops the remaining parses, and every list not yet assigned
            // stays null until the checks below.
            appList = GsonTools.toList(appVal, UserLabelInfo.class);
        } catch (Exception e) {
        }
        if (baseList == null) {
            baseList = new ArrayList<>();
        }
        if (maleList == null) {
            maleList = new ArrayList<>();
        }
        if (femaleList == null) {
            femaleList = new ArrayList<>();
        }
        if (likeList == null) {
            likeList = new ArrayList<>();
        }
        if (appList == null) {
            appList = new ArrayList<>();
        }
        // The outer list always has five entries, so listeners can index 0 to 4 directly even if
        // every inner list is empty.
        fullInfo.add(baseList);
        fullInfo.add(maleList);
        fullInfo.add(femaleList);
        fullInfo.add(likeList);
        fullInfo.add(appList);

        callback.handleResult(fullInfo, null, null, null, requestType, code, code, code);
    }

    /**
     * 解析赠送礼物列表
     */
    private void parseGiftList(String gifts) {
        List<UserGiftInfo> infos;
        try {
            // A parse failure yields an empty list, not an error callback.
            infos = GsonTools.toList(gifts, UserGiftInfo.class);
        } catch (Exception e) {
            infos = null;
        }
        if (infos == null)
            infos = new ArrayList<>();
        callback.handleResult(infos, null, null, null, requestType, code, code, code);
    }

    @Override
    public void onError(String msg) {
        // The base handling runs before the listener is told, and the message is sent as both
        // texts with error code 0.
        super.onError(msg);
        callback.handleErrorInfo(msg, msg, 0, requestType, 0, 0);
    }

    @Override
    public void onSuccess(String result) {
        // requestType is prefixed to the body by string concatenation, e.g. 1010 and "{...}" give
        // "1010{...}".
        LogDataUtils.logData("返回数据", requestType + (result == null ? "" : result));
        JSONObject jsonObject;
        boolean state = false;
        try {
            jsonObject = new JSONObject(result);
            // getBoolean throws when "state" is absent or not a boolean, which ends in the generic
            // failure callback at the bottom.
            state = jsonObject.getBoolean("state");
            if (state) {
                switch (requestType) {
                    case 10223:
                        // getString throws if joinPay is missing, so this type also falls through
                        // to the generic failure.
                        PackageInfo info = GsonTools.fromJson(jsonObject.getString("joinPay"), PackageInfo.class);
                        callback.handleResult(info, null, null, null, requestType, 0, 0, 0);
                        break;
                    case 1001:
                    case 1002:
                    case 1003:
                    case 1004:
                    case 1017:
                    case 1601:
                    case 2008:
                        // These types pass the whole response text, so detail fields are read from
                        // the top level of the body.
                        parseUserDetailWithInvite(result);
                        break;
                    case 1010:
                        parseUserDetail(result);
                        break;
                    case 1011:
                    case 1015:
                    case 1016:
                    case 1018:
                    case 1019:
                    case 1040:
                    case 2078:
                        // Only userData is forwarded; the response body is not read for these
                        // types.
                        callback.handleResult(userData, null, null, null, requestType, code, code, code);
                        break;
                    case 1005:
                        callback.handleResult(jsonObject.optString("result"), null, null, null, requestType, 0, 0, 0);
                        break;
                    case 1006: {
                        // Falls back to 0 when the body has no data object.
                        int checkCode = jsonObject.optJSONObject("data") != null
                                ? jsonObject.optJSONObject("data").optInt("checkCode") : 0;
                        callback.handleResult(checkCode, null, null, null, requestType, 0, 0, 0);
                    }
                    break;
                    case 1007:
                    case 1008:
                    case 1009: {
                        // Yields "" when no data object is present; otherwise the top-level
                        // loginKey, or "" if that key is absent.
                        String loginKey = jsonObject.optJSONObject("data") != null
                                ? jsonObject.optString("loginKey", "") : "";
                        callback.handleResult(loginKey, null, null, null, requestType, 0, 0, 0);
                    }
                    break;
                    case 1013:
                    case 1014:
                        parseListResult(jsonObject);
                        break;
                    case 2024:// 每日任务
                        // A parse exception here goes to the outer catch and becomes the generic
                        // failure, unlike the helper parsers.
                        List<DailyTask> infos = GsonTools.toList(jsonObject.optString("taskInfos"), DailyTask.class);
                        callback.handleResult(infos, null, null, null, requestType, code, code, code);
                        break;
                    case 2025:// 每日任务领奖
                        callback.handleResult("领取奖励成功", null, null, null, requestType, code, code, code);
                        break;
                    case 2074:
                    case 2075:
                        callback.handleResult(jsonObject.optJSONObject("data"), null, null, null, requestType, code, code, code);
                        break;
                    case 1022:
                    case 1023:
                        callback.handleResult(jsonObject.optString("payUrl"), jsonObject.optString("payReferer"), null, null, requestType, 0, 0, 0);
                        break;
                    case 10222:
                        callback.handleResult(jsonObject.optString("wxRes"), null, null, null, requestType, code, code, code);
                        break;
                    // These types produce no listener call at all on success.
                    case 1025:
                    case 1037:
                    case 1136:
                    case 1137:
                        break;
                    case 1012:
                    case 1030:
                    case 1032:
                    case 1033:
                    case 1035:
                    case 1132:
                    case 1502:
                    case 1503:
                    case 1504:
                        // Result string goes in the first object slot, userData in the second, and
                        // code in the first int slot only.
                        callback.handleResult(jsonObject.optString("result"), userData, null, null, requestType, code, 0, 0);
                        break;
                    case 1031:
                        int off = 0;
                        if (jsonObject.optJSONObject("userRelation") != null) {
                            // Relation is encoded as an int: true gives 1, false or a missing
                            // userRelation object gives 0.
                            off = jsonObject.optJSONObject("userRelation").optBoolean("relation", false) ? 1 : 0;
                        }
                        callback.handleResult(userData, null, null, null, requestType, off, code, code);
                        break;
                    case 1034:
                        parsePullBlackList(jsonObject);
                        break;
                    case 1038:
                        callback.handleResult(jsonObject.optString("msg"), userData, null, null, requestType, code, 0, 0);
                        break;
                    case 1039:
                        parseGiftList(jsonObject.optString("giftList", ""));
                        break;
                    case 1021:
                        parseCatalogs(jsonObject);
                        break;
                    case 1036: {
                        String info2 = jsonObject.optString("baseWithdrawInfo");
                        WithdrawBaseInfo baseInfo = jsonParser.fromJson(info2, WithdrawBaseInfo.class);
                        // A missing baseWithdrawInfo gives "", which Gson parses to null; that
                        // path reports failure and returns without a result.
                        if (baseInfo == null) {
                            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
                            return;
                        }
                        // URLs and skip type come from the top level of the body and are added
                        // after parsing; skipType defaults to 0.
                        baseInfo.setRuleUrl(jsonObject.optString("ruleUrl", ""));
                        baseInfo.setWithdrawUrl(jsonObject.optString("withdrawUrl", ""));
                        baseInfo.setSkipType(jsonObject.optInt("skipType"));
                        callback.handleResult(baseInfo, null, null, null, requestType, code, code, code);
                    }
                    break;
                    case 1133: {
                        new ArrayList<>();
                        String val = jsonObject.optString("records", "");
                        // Third int slot is 0 here instead of code.
                        List infos3 = jsonParser.fromJson(val, new BillListTypeAlt(this).getType());
                        callback.handleResult(infos3, null, null, null, requestType, code, code, 0);
                    }
                    break;
                    case 1134:
                        parseBillRecords(jsonObject);
                        break;
                    case 1135: {
                        // optDouble without a default gives NaN when totalValue is absent; the
                        // value goes in the third object slot.
                        double amount = jsonObject.optDouble("totalValue");
                        new ArrayList<>();
                        String val = jsonObject.optString("records", "");
                        // Uses BillListType, whereas the 1133 branch above uses BillListTypeAlt.
                        List infos4 = jsonParser.fromJson(val, new BillListType(this).getType());
                        callback.handleResult(infos4, null, amount, null, requestType, code, code, 0);
                    }
                    break;
                    // 兑换
                    case 1131:
                        parseExchangeInfo(jsonObject);
                        break;
                    case 1501:
                        WorkStationUserBaseInfo workStationUserBaseInfo = GsonTools.fromJson(result, WorkStationUserBaseInfo.class);
                        callback.handleResult(workStationUserBaseInfo, null, null, null, requestType, code, code, code);
                        break;
                    case 1500:
                        WorkStationInfo workStationInfo = GsonTools.fromJson(result, WorkStationInfo.class);
                        callback.handleResult(workStationInfo, null, null, null, requestType, code, code, code);
                        break;
                    case 1605:
                        parseLabelLists(jsonObject);
                        break;
                    case 1604:
                        parseJobsOrKinds(jsonObject);
                        break;
                    case 1600:
                        parseUserLabels(jsonObject.optString("list", ""));
                        break;
                    case 1602:
                        parseAnchorNotices(jsonObject.optString("list", ""), jsonObject.optString("anchorNotices", ""));
                        break;
                    case 1909:
                        parseCallGiftRecords(jsonObject.optString("list", ""));
                        break;
                    case 1700: {
                        String listVal = jsonObject.optString("list");
                        String backpackVal = jsonObject.optString("backpackList");
                        List gifts = jsonParser.fromJson(listVal, new GiftListType(this).getType());
                        List backpack = jsonParser.fromJson(backpackVal, new GiftInfoCallback(this).getType());
                        // A missing intimacyRate becomes NaN after the cast; the balance,
                        // defaulting to 0, fills the first int slot.
                        float intimacyRate = (float) jsonObject.optDouble("intimacyRate");
                        callback.handleResult(gifts, backpack, intimacyRate, null, requestType, jsonObject.optInt("balance", 0), 0, 0);
                    }
                    break;
                    case 1800: {
                        int exp = jsonObject.optJSONObject("detail") != null
                                ? jsonObject.optJSONObject("detail").optInt("exp") : 0;
                        callback.handleResult(userData, null, null, null, requestType, jsonObject.optInt("balance", 0), exp, code);
                    }
                    break;
                    case 2039:
                        // The whole parsed object is handed over for the listener to read.
                        callback.handleResult(jsonObject, null, null, null, requestType, code, code, code);
                        break;
                    // 文字配置信息
                    case 1606:
                        // The config object is built from the whole body; notice is then parsed
                        // separately as a list of strings.
                        TextConfigInfo configInfo = GsonTools.fromJson(result, TextConfigInfo.class);
                        List<String> resultList = new ArrayList<>();
                        String notice = jsonObject.optString("notice");
                        try {
                            if (!StringUtils.isBlank(notice)) {
                                resultList = GsonTools.toList(notice, String.class);
                            }
                        } catch (Exception e) {
                        }
                        // A blank or unparsable notice leaves an empty list; a null config is
                        // still passed to the listener as is.
                        if (configInfo != null) {
                            configInfo.setNotice(resultList);
                        }

                        callback.handleResult(configInfo, null, null, null, requestType, code, code, code);
                        break;
                    default:
                        break;
                }
            } else {
                // Failure code is read from the "result" key, defaulting to 0.
                int errCode = jsonObject.optInt("result", 0);
                // Only for code 120 on these five types is the forbid text sent first with msg
                // second; 1017 and 1601 share their parser but take the general path.
                if (errCode == 120 && (requestType == 1001 || requestType == 1003 || requestType == 1002
                        || requestType == 1004 || requestType == 2008)) {
                    callback.handleErrorInfo(jsonObject.optString("forbid", ""), jsonObject.optString("msg", ""), errCode, requestType, 0, 0);
                } else {
                    // optString returns the text form of data when it is an object, or "" when it
                    // is missing.
                    callback.handleErrorInfo(jsonObject.optString("msg", ""), jsonObject.optString("data"), errCode, requestType, 0, 0);
                }
            }
        } catch (Exception e) {
            // Exceptions thrown inside a listener's handleResult are also caught here, so such a
            // listener can get a result followed by a failure call.
            Log.v("返回错误", CommTool.getErrorStack(e, -1));
            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
        }
    }

}

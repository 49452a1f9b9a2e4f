/*
 * Parses banner, hot-list, follow-list, URL-list and MQTT configuration replies for a set of
 * numeric request types and passes each result to the listener. onSuccess reads the JSON body.
 * When state is true, it switches on requestType to a parser that builds lists or objects with
 * Gson or BannerInfo.parseInfo. When state is false, it forwards the server's message and result
 * code to handleErrorInfo. Most parsers catch their own exceptions and still deliver what they
 * built, often an empty list. An exception that reaches onSuccess reports the fixed failure
 * message. The inherited code field is passed on in several result slots.
 */
package com.live.android.erliaorio.net.response;

import android.util.Log;

import com.live.android.erliaorio.bean.BannerInfo;
import com.live.android.erliaorio.bean.HomeHotInfo;
import com.live.android.erliaorio.bean.VersionInfo;
import com.live.android.erliaorio.mqtt.bean.MqttConfigInfo;
import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeDataCallback extends BaseRequest {

    /**
     * One Gson instance is shared by every parser in this class.
     */
    private Gson parser;

    public HomeDataCallback(ResultListener callback, String tag, int requestType) {
        this.requestType = requestType;
        this.callback = callback;
        this.tag = tag;
        requester = new RequestHelper(this.tag, this);
        parser = new Gson();
    }

    @Override
    public void onSuccess(String httpMsg) {
        LogDataUtils.logData("返回数据", requestType + (httpMsg == null ? "" : httpMsg));
        try {
            JSONObject json = new JSONObject(httpMsg);
            // A missing state field throws and ends in the generic failure report.
            boolean isSuccess = json.getBoolean("state");
            if (isSuccess) {
                // A successful reply whose requestType has no case here produces no callback at
                // all.
                switch (requestType) {
                    case 1138:
                        parseBanner(json);
                        break;
                    case 1205:
                        parseBanners(json);
                        break;
                    // Types 2041 and 2011 share parseList.
                    case 2041:
                        parseList(json);
                        break;
                    case 1300:
                        parseBannerList(json);
                        break;
                    case 1301:
                        parseHomeHot(json);
                        break;
                    case 1302:
                        parseFollowList(json);
                        break;
                    case 1303:
                        parseRecFollowList(json);
                        break;
                    case 2011:
                        parseList(json);
                        break;
                    case 2040:
                        parseOtherHotList(json);
                        break;
                    case 2015:
                        parseMqttConfig(json);
                        break;
                    case 1208:
                        // Nothing is parsed; only the request type and code reach the listener.
                        callback.handleResult(null, null, null, null, requestType, code, code, code);
                        break;
                    case 1207:
                        List<String> urls = new ArrayList<>();
                        JSONArray names = null;
                        // A missing urls array leaves the list empty instead of failing.
                        if ((names = json.optJSONArray("urls")) != null) {
                            int size = names.length();
                            for (int i = 0; i < size; i++) {
                                String name = names.getString(i);
                                urls.add(name);
                            }
                        }
                        // Only the sixth argument carries code here; the last two are zero.
                        callback.handleResult(urls, null, null, null, requestType, code, 0, 0);
                        break;
                }
            } else {
                int result = json.optInt("result", 0);
                // For result 120 on request types 1001, 1002, 1003 or 1004, the forbid text goes
                // first and msg second; any other failure sends msg and data.
                if (result == 120
                        && (requestType == 1001
                        || requestType == 1003
                        || requestType == 1002
                        || requestType == 1004)) {
                    callback.handleErrorInfo(json.optString("forbid", ""), json.optString("msg", ""), result, requestType, 0, 0);
                } else {
                    callback.handleErrorInfo(json.optString("msg", ""), json.optString("data"), result, requestType, 0, 0);
                }
            }
        } catch (Exception e) {
            Log.v("返回错误", CommTool.getErrorStack(e, -1));
            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
        }
    }

    @Override
    public void onError(String httpMsg) {
        super.onError(httpMsg);
        callback.handleErrorInfo(httpMsg, httpMsg, 0, requestType, 0, 0);
    }


    /**
     * Gson returns null for the empty banners string, so the null check keeps the delivered list
     * non-null. A parse exception also leaves the starting empty list.
     */
    private void parseBannerList(JSONObject json) {
        List baseHotList = new ArrayList<>();
        try {
            String list = json.optString("banners");
            baseHotList = (List) parser.fromJson(list, new BannerListCallback(this).getType());
            if (baseHotList == null) {
                baseHotList = new ArrayList<>();
            }
        } catch (Exception e) {
        }
        // 将数据对象返回
        callback.handleResult(baseHotList, null, null, null, requestType, code, code, code);
    }

    /**
     * Only the first banner is parsed. A missing or empty banners array delivers null.
     */
    private void parseBanner(JSONObject json) {
        BannerInfo info = null;
        try {
            JSONArray arr = json.optJSONArray("banners");
            if (arr != null && arr.length() > 0) {
                json = arr.getJSONObject(0);
                info = new BannerInfo();
                info.parseInfo(json);
            }
        } catch (Exception e) {

        }
        callback.handleResult(info, null, null, null, requestType, code, code, code);
    }

    /**
     * versionInfo is parsed only when it is not blank, otherwise it stays null. If bootimgs is
     * absent, length() throws and the catch delivers the version with an empty list. A bad entry
     * stops the loop but keeps the entries already added.
     */
    private void parseBanners(JSONObject json) {
        List<BannerInfo> list = new ArrayList<>();
        VersionInfo version = null;
        try {
            if (!StringUtils.isBlank(json.optString("versionInfo"))) {
                version = parser.fromJson(json.optString("versionInfo"), VersionInfo.class);
            }

            JSONArray bannerArr = json.optJSONArray("bootimgs");
            int size = bannerArr.length();
            for (int i = 0; i < size; i++) {
                JSONObject obj = bannerArr.getJSONObject(i);
                BannerInfo info = new BannerInfo();
                info.parseInfo(obj);
                list.add(info);
            }
        } catch (Exception e) {

        }
        // Version comes first and banners second, with zeros in place of code.
        callback.handleResult(version, list, null, null, requestType, 0, 0, 0);
    }


    /**
     * recommendList always stays empty here. If list is absent, Gson returns null and size()
     * throws, so an empty list and a count of 0 are delivered.
     */
    private void parseList(JSONObject json) {
        List<HomeHotInfo> baseHotList = new ArrayList<>();
        List<HomeHotInfo> recommendList = new ArrayList<>();
        int baseListCnt = 0;
        try {
            String baseHotListStr = json.optString("list", "");
            List<HomeHotInfo> baseList = (List<HomeHotInfo>) parser.fromJson(baseHotListStr, new HomeHotInfoCallback(this).getType());
            baseListCnt = baseList.size();
            baseHotList.addAll(baseList);
        } catch (Exception e) {
            LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
        }
        // The seventh slot carries the number of parsed items.
        callback.handleResult(baseHotList, recommendList, null, null, requestType, code, baseListCnt, code);
    }

    private void parseOtherHotList(JSONObject json) {
        // There is no local catch, so an exception thrown here goes up to onSuccess, which reports
        // the generic error.
        List<HomeHotInfo> otherHotList = GsonTools.toList(json.optString("otherHotList").toString(), HomeHotInfo.class);

        callback.handleResult(otherHotList, null, null, null, requestType, code, code, code);
    }

    private void parseFollowList(JSONObject json) {
        List<HomeHotInfo> baseHotList = new ArrayList<>();
        try {
            String list = json.optString("followList", "");
            baseHotList = (List<HomeHotInfo>) parser.fromJson(list, new FollowListCallback(this).getType());
            if (baseHotList == null) {
                baseHotList = new ArrayList<>();
            }
        } catch (Exception e) {
        }
        // 将数据对象返回
        callback.handleResult(baseHotList, null, null, null, requestType, code, code, code);
    }

    private void parseRecFollowList(JSONObject json) {
        List<HomeHotInfo> baseHotList = new ArrayList<>();
        try {
            String list = json.optString("recFollowList", "");
            baseHotList = (List<HomeHotInfo>) parser.fromJson(list, new HomeHotListType(this).getType());
            if (baseHotList == null) {
                baseHotList = new ArrayList<>();
            }
        } catch (Exception e) {
        }
        // 将数据对象返回
        callback.handleResult(baseHotList, null, null, null, requestType, code, code, code);
    }


    /**
     * Unlike the list parsers, a missing data field or a parse failure reports an error instead of
     * delivering an empty result.
     */
    private void parseMqttConfig(JSONObject json) {
        try {
            String mqttStr = json.getString("data");
            MqttConfigInfo listEntity = (MqttConfigInfo) parser.fromJson(mqttStr, new MqttConfigCallback(this).getType());
            callback.handleResult(listEntity, null, null, null, requestType, code, code, code);
        } catch (Exception e) {
            LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
        }
    }

    /**
     * With code 1 the reply is a full page. The base, other and recommend lists are parsed, and a
     * separator item of view type 2 is placed between the base and other entries. baseListCnt
     * records the base size, so the separator sits at that index. For example, 3 base and 5 other
     * entries give 9 items, with the separator at index 3 and a count of 3. Any other code parses
     * only otherHotList, with an empty recommend list and a count of 0.
     */
    private void parseHomeHot(JSONObject json) {
        List<HomeHotInfo> baseHotList = new ArrayList<>();
        List<HomeHotInfo> recommendList = new ArrayList<>();
        int baseListCnt = 0;
        try {
            List<HomeHotInfo> baseList = new ArrayList<>();
            List<HomeHotInfo> otherList = new ArrayList<>();
            if (code == 1) {
                String baseHotListStr = json.optString("baseHotList", "");
                baseList = (List<HomeHotInfo>) parser.fromJson(baseHotListStr, new HomeHotPageCallback(this).getType());
                String otherHotListStr = json.optString("otherHotList", "");
                otherList = (List<HomeHotInfo>) parser.fromJson(otherHotListStr, new HomeHotRefreshCallback(this).getType());
                String recommendListStr = json.optString("recommendList", "");
                recommendList = (List<HomeHotInfo>) parser.fromJson(recommendListStr, new HomeHotListCallback(this).getType());
                // Gson yields null for the empty-string defaults, so each list is replaced with an
                // empty one before use.
                if (recommendList == null) {
                    recommendList = new ArrayList<>();
                }
                if (baseList == null) {
                    baseList = new ArrayList<>();
                }
                if (otherList == null) {
                    otherList = new ArrayList<>();
                }
                baseListCnt = baseList.size();
                baseHotList.addAll(baseList);
                // separator item placed between the base list and the other hot list
                HomeHotInfo viewTypeEntity = new HomeHotInfo();
                viewTypeEntity.setViewType(2);
                baseHotList.add(viewTypeEntity);
                baseHotList.addAll(otherList);
            } else {
                String otherHotListStr = json.optString("otherHotList", "");
                baseHotList = (List<HomeHotInfo>) parser.fromJson(otherHotListStr, new HomeHotSwitchCallback(this).getType());
                if (baseHotList == null) {
                    baseHotList = new ArrayList<>();
                }
            }
        } catch (Exception e) {
            // An exception leaves the lists as they were last assigned, so at worst empty lists
            // and a count of 0 are delivered.
            LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
        }
        // 将数据对象返回
        callback.handleResult(baseHotList, recommendList, null, null, requestType, code, baseListCnt, code);
    }

}

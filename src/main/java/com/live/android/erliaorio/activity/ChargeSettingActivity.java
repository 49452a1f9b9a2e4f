/*
 * Lets an anchor set the prices charged for text chat, voice calls and video calls. onCreate fills
 * the three price fields and labels from the anchor record cached as JSON under ANCHOR_DATA, then
 * requests the allowed price options, and the reply fills the three option lists. Tapping a row
 * stores its item code in selectedType (4 text, 5 voice, 6 video) and opens a selection dialog
 * over the matching list. applySelectedPrice writes the choice into the field, the label and
 * anchorInfo, then sends all three prices; after the update reply, anchorInfo is written back to
 * the cache.
 */
package com.live.android.erliaorio.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.bean.UserAnchorInfo;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.FinalResponse;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.widget.dialog.CommSelectDialog;
import com.live.android.yy.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeSettingActivity extends BaseActivity
{
  TextView tvVideoMsg;
  TextView tvVoiceMsg;
  TextView tvMsgPrice;
  TextView titleTv;
  CommSelectDialog selectDialog;
  private int chatPrice;
  private int videoPrice;
  private int voicePrice;
  UserAnchorInfo anchorInfo;
  private List<String> chatPriceOptions;
  private List<String> videoPriceOptions;
  private List<String> voicePriceOptions;
  /**
   * Stays -1 until a price row is tapped; applySelectedPrice uses it to decide which price the
   * dialog result belongs to.
   */
  private int selectedType = -1;
  
  private View.OnClickListener priceClickListener = new PriceSelectClickListener(this);
  private int pendingType = 1;
  private int pendingFlag = 1;
  
  // applies the price picked in selectDialog to the item chosen by selectedType, then saves
  final void applySelectedPrice()
  {
    int j;
    // The free label stands for a price of 0, and any other result is parsed as a whole number,
    // e.g. "30" gives 30 and the label "30钻".
    if (selectDialog.getResult().equals("免费")) {
      j = 0;
    } else {
      j = Integer.parseInt(selectDialog.getResult());
    }
    String str2;
    if (selectDialog.getResult().equals("免费")) {
      str2 = selectDialog.getResult();
    } else {
      str2 = selectDialog.getResult() + "钻";
    }
    int i1 = selectedType;
    if (i1 == 4)
    {
      chatPrice = j;
      tvMsgPrice.setText(str2);
      anchorInfo.setChatPrice(j);
    }
    else if (i1 == 5)
    {
      voicePrice = j;
      tvVoiceMsg.setText(str2);
      anchorInfo.setVoicePrice(j);
    }
    else if (i1 == 6)
    {
      videoPrice = j;
      tvVideoMsg.setText(str2);
      anchorInfo.setVideoPrice(j);
    }
    // All three prices are sent each time, so the ones that did not change go out with their
    // current values.
    savePrices();
  }
  
  private void requestPriceList()
  {
    // 2051 is also the message code handled in onHandleMessage, where the option lists are filled.
    FinalResponse localFinalResponse = new FinalResponse(this, ApiUrls.anchorPriceGetUrl, 2051);
    localFinalResponse.send();
  }
  
  private void savePrices()
  {
    BaseRequest localBaseRequest = new FinalResponse(this, ApiUrls.updateAnchorPriceUrl, 2043);
    
    HashMap<String, Object> localMap = new HashMap<>();
    localMap.put("uid", getUserId2());
    localMap.put("videoPrice", Integer.valueOf(videoPrice));
    localMap.put("voicePrice", Integer.valueOf(voicePrice));
    localMap.put("chatPrice", Integer.valueOf(chatPrice));
    localBaseRequest.send(localMap, 0, null);
  }
  
  @Override
  public void onBaseReady()
  {
    super.onBaseReady();
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_charge_setting);
    ButterKnife.bind(this);
    initHandler();
    onBaseReady();
    
    String str = (String)SharedPreferencesUtil.getData(this, "ANCHOR_DATA", "");
    // Without the cached record there is no anchorInfo to read prices from, so the screen closes
    // and returns before using it.
    if (TextUtils.isEmpty(str))
    {
      showMessage("数据错误，请重新登录");
      finish();
      return;
    }
    anchorInfo = GsonTools.fromJson(str, UserAnchorInfo.class);
    chatPrice = anchorInfo.getChatPrice();
    videoPrice = anchorInfo.getVideoPrice();
    voicePrice = anchorInfo.getVoicePrice();
    tvMsgPrice.setText(anchorInfo.getChatPriceText());
    tvVideoMsg.setText(anchorInfo.getVideoPriceText());
    tvVoiceMsg.setText(anchorInfo.getVoicePriceText());
    titleTv.setText("收费设置");
    
    // The loading indicator stays up until the 2051 reply calls closeLoadingDelayed.
    showDefaultLoading();
    
    requestPriceList();
  }
  
  public void onViewClick(View paramView)
  {
    switch (paramView.getId())
    {
    default: 
      break;
    case R.id.ll_voice_price: 
      selectedType = 5;
      showPriceDialog(selectedType);
      break;
    case R.id.ll_video_price: 
      selectedType = 6;
      showPriceDialog(selectedType);
      break;
    case R.id.ll_msg_price: 
      selectedType = 4;
      showPriceDialog(selectedType);
      break;
    case R.id.left_img: 
      finish();
    }
  }
  
  private void showPriceDialog(int paramInt)
  {
    String str;
    if (paramInt == 4)
    {
      selectDialog = new CommSelectDialog(this, paramInt, chatPriceOptions);
      str = "文字价格";
    }
    else if (paramInt == 5)
    {
      selectDialog = new CommSelectDialog(this, paramInt, voicePriceOptions);
      str = "语音接听价格";
    }
    else
    {
      selectDialog = new CommSelectDialog(this, paramInt, videoPriceOptions);
      str = "视频接听价格";
    }
    // The free label is passed as the dialog's extra option, and applySelectedPrice maps it to a
    // price of 0.
    selectDialog.showChargeFeeDialog(priceClickListener, str, "免费");
  }
  
  @Override
  public void onHandleMessage(Message paramMessage)
  {
    super.onHandleMessage(paramMessage);
    switch (paramMessage.what)
    {
    case 100000: 
      showMessage((String)paramMessage.obj);
      break;
    case 2051: 
      closeLoadingDelayed();
      try
      {
        JSONObject localJSONObject = (JSONObject)paramMessage.obj;
        
        chatPriceOptions = parsePriceList(localJSONObject.get("chatPrices").toString());
        voicePriceOptions = parsePriceList(localJSONObject.get("voicePrices").toString());
        videoPriceOptions = parsePriceList(localJSONObject.get("videoPrices").toString());
      }
      catch (JSONException localJSONException)
      {
        showMessage("获取数据异常，请重新尝试");
        finish();
      }
      break;
    case 2043: 
      showMessage("修改成功");
      // anchorInfo is cached only after the server confirms, so the stored record matches the
      // saved prices when the next onCreate reads it.
      SharedPreferencesUtil.saveData(this, "ANCHOR_DATA", GsonTools.toJson(anchorInfo));
    }
  }
  
  // drops the first option and puts the free option in its place
  private List<String> parsePriceList(String paramString)
  {
    // For example, ["0","10","20"] becomes ["免费","10","20"], so the list keeps its length and the
    // free option is always first.
    List localList = GsonTools.toList(paramString, String.class);
    localList.remove(0);
    localList.add(0, "免费");
    return localList;
  }
}

/*
 * Provides a screen where the user edits two greeting forms, a text message and a recorded voice
 * clip, and picks one of them as the default. onBaseReady sizes the two side-by-side boxes from
 * the screen width, and onCreate then requests the current greeting. Its reply (what 2004) fills
 * greetInfo and redraws both boxes and the selection marks. Clicks reach onViewClicked, which
 * opens the text editor activity (request 1312) or the voice dialog, or sends a default-way change
 * (what 2006) whose reply updates greetInfo and the marks. greetInfo stays null until the first
 * reply, so every action checks it first.
 */
package com.live.android.erliaorio.activity.discover;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.FindGreetInfo;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.FindResponseHandler;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.DisRuleDialog;
import com.live.android.erliaorio.widget.dialog.RecordVoiceDialog;
import com.live.android.yy.R;

import java.util.HashMap;

public class SayHiEditMainActivity extends BaseActivity {

    /**
     * Null until the 2004 reply arrives. The click paths and refreshTextMsg check it themselves,
     * but refreshVoiceMsg and refreshWaySelection rely on their callers having checked it.
     */
    FindGreetInfo greetInfo;
    private int editWay;
    /**
     * Created on first use in showVoicePlayer and reused afterwards, so its record listener is
     * built only once.
     */
    private RecordVoiceDialog voiceDialog;
    TextView titleTv;
    ImageView editTextMsgEmptyImg;
    TextView textMsgTv;
    LinearLayout textMsgFl;
    FrameLayout contentLeftFl;
    ImageView leftSelectImg;
    ImageView editVoiceMsgEmptyImg;
    TextView voiceMsgTv;
    LinearLayout voiceMsgFl;
    FrameLayout contentRightFl;
    ImageView rightSelectImg;
    ImageButton rightImg;
    TextView tvMsgAuthStatus;
    TextView tvVoiceAuthStatus;
    /**
     * Shared by both selection prompts and created lazily; each show call passes the listener and
     * texts for the prompt at hand.
     */
    CommDialog commDialog;


    @Override
    public void onBaseReady() {
        super.onBaseReady();
        titleTv.setText("搭讪编辑");
        // The two boxes share the width left after the margin; for example, a 1080 px screen and a
        // 60 px margin give boxWidth (1080-60)/2 = 510.
        int margin=DisplayUtils.dip2px(this,20);
        int boxWidth=(screenWidth-margin)/2;
        LinearLayout.LayoutParams leftParam= (LinearLayout.LayoutParams) contentLeftFl.getLayoutParams();
        leftParam.width=boxWidth;
        // The multiply comes before the divide because 222/178 alone is 1 in int arithmetic, which
        // would make the boxes square; with boxWidth 510 the height is 510*222/178 = 636.
        int boxHeight=boxWidth*222/178;
        leftParam.height=boxHeight;
        contentLeftFl.setLayoutParams(leftParam);
        LinearLayout.LayoutParams rightParam= (LinearLayout.LayoutParams) contentRightFl.getLayoutParams();
        rightParam.width=boxWidth;
        rightParam.height=boxHeight;
        contentRightFl.setLayoutParams(rightParam);

        // The labels are placed at fixed fractions of a 178-wide box so their positions scale with
        // the box; for boxWidth 510 the text gets width 315 and top margin 352, and the voice
        // label gets top 349 and left 223.
        LinearLayout.LayoutParams textFlParam= (LinearLayout.LayoutParams) textMsgTv.getLayoutParams();
        textFlParam.width=boxWidth* 110/178;
        textFlParam.topMargin=boxWidth* 123/178;
        textMsgTv.setLayoutParams(textFlParam);
        LinearLayout.LayoutParams voiceFlParam= (LinearLayout.LayoutParams) voiceMsgTv.getLayoutParams();
        voiceFlParam.topMargin=boxWidth* 122/178;
        voiceFlParam.leftMargin=boxWidth* 78/178;
        voiceMsgTv.setLayoutParams(voiceFlParam);
        Typeface typeface = Typeface.createFromAsset(ErliaoApplication.getInstance().getAssets(), "fonts/D-DINCondensed.otf");
        voiceMsgTv.setTypeface(typeface);

        // Turns the title bar's right button into the rule button, sized by dip2px(77) with a
        // dip2px(10) right margin; its click opens DisRuleDialog.
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.btn_rule);
        RelativeLayout.LayoutParams rightImgParam= (RelativeLayout.LayoutParams) rightImg.getLayoutParams();
        rightImgParam.width= DisplayUtils.dip2px(this,77);
        rightImgParam.rightMargin=DisplayUtils.dip2px(this,10);
        rightImg.setLayoutParams(rightImgParam);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches on resultCode, not requestCode; the text editor is also started with 1312 as its
        // request code. Saving edited text also calls requestSaveWay(0), which makes text the
        // default way, and the result is dropped while greetInfo is null.
        if(resultCode==1312){
            if(data.getExtras()!=null&&data.getExtras().get("textMsg")!=null) {
                String msgTextEdit = data.getExtras().getString("textMsg");
                if(greetInfo!=null){
                    //设置文字
                    greetInfo.setMsgContent(msgTextEdit);
                    // The text box is redrawn before the save-way request starts its blocking
                    // loader, so the new content is already visible.
                    refreshTextMsg();
                    requestSaveWay(0);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // bind must run before onBaseReady, which dereferences the bound views; the greeting
        // request is sent last, after initHandler.
        setContentView(R.layout.activity_say_hi_eidt_main);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        onBaseReady();
        initHandler();
        requestGreetInfo();
    }

    /**
     * Every action that needs the greeting returns with a toast while greetInfo is null, because
     * greetInfo only exists after the 2004 reply.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_msg_fl://编辑文本
            case R.id.edit_text_msg_empty_img://编辑文本
                if(greetInfo==null){
                    ErliaoApplication.getInstance().showToast("请获取数据后重试");
                    return;
                }
                openTextMsgEditor();
                break;
            case R.id.voice_msg_fl://编辑语音
            case R.id.edit_voice_msg_empty_img://编辑语音
                if(greetInfo==null){
                    ErliaoApplication.getInstance().showToast("请获取数据后重试");
                    return;
                }
                showVoicePlayer();
                break;
            case R.id.left_img://返回
                finish();
                break;
            case R.id.left_select_img://更改为文字方式
                if(greetInfo==null){
                    ErliaoApplication.getInstance().showToast("请获取数据后重试");
                    return;
                }
                // Text cannot become the default while its content is blank; instead a prompt
                // appears whose buttons use editListener, and nothing is saved.
                if(StringUtils.isBlank(greetInfo.getMsgContent())){
                    if (commDialog == null)
                        commDialog = new CommDialog(this);
                    commDialog.showDialogComm(editListener, "请先编辑消息内容后再选择", null,
                            "取消", "去编辑", "温馨提示", false);
                    return;
                }
                // 0 is the way code for text and 1 below is voice; these match the branches in
                // refreshWaySelection.
                int currentSelectWay=0;
                requestSaveWay(currentSelectWay);
                break;
            case R.id.right_select_img://更改为语音
                if(greetInfo==null){
                    ErliaoApplication.getInstance().showToast("请获取数据后重试");
                    return;
                }
                // Voice likewise needs a recording, detected here by a blank voice URL; the
                // prompt's buttons use recordListener.
                if(StringUtils.isBlank(greetInfo.getVoiceUrl())){
                    if (commDialog == null)
                        commDialog = new CommDialog(this);
                    commDialog.showDialogComm(recordListener, "请先录音后再选择", null,
                            "取消", "去录制", "温馨提示", false);
                    return;
                }
                int currentSelectWayRight=1;
                requestSaveWay(currentSelectWayRight);
                break;
            case R.id.right_img://规则
                if(ruleDialog==null){
                    ruleDialog=new DisRuleDialog(this);
                }
                ruleDialog.showRuleDialog();
                break;
        }
    }
    /**
     * Both listeners are built at construction with a reference to this activity and are passed to
     * commDialog as the prompt's button listener.
     */
    private View.OnClickListener recordListener = new SayHiEditMainDialogFirstClick(this);

    private View.OnClickListener editListener = new SayHiEditMainDialogSecondClick(this);

    private DisRuleDialog ruleDialog;

    /**
     * 文本
     */
    void openTextMsgEditor() {
        editWay = 1;
        Intent intent = new Intent(this, EditTextMsgActivity.class);
        intent.putExtra("textMsg", greetInfo.getMsgContent());
        // The current text goes in as the starting value, and the edited text comes back in the
        // textMsg extra that onActivityResult reads.
        startActivityForResult(intent, 1312);
    }

    /**
     * 展示录音
     */
    void showVoicePlayer() {
        if(greetInfo==null){
            return;
        }
        // The dialog is built once and reused; each show passes the current voice URL and length
        // taken from greetInfo.
        if (voiceDialog == null){
            voiceDialog = new RecordVoiceDialog(this,
                    ImageType.sayHiVoice,new SayHiEditMainRecordListener(this));
        }
        voiceDialog.showVoiceDialog(greetInfo.getVoiceUrl(), greetInfo.getSecond());

    }

    /**
     * 请求删除搭讪内容
     */
    void onCreateExtra() {
        // Sends a delete of type 1 with the user's id and login key; reply code 2005 has no branch
        // in onHandleMessage, so the screen does not change.
        BaseRequest deleteRequest = new LogOnlyResponseHandler(ApiUrls.deleteGreetingsUrl,2005);
        HashMap<String, Object> deleteParams = new HashMap<String, Object>();
        deleteParams.put("uid", getUserId2());
        deleteParams.put("loginKey", getLoginKey());
        deleteParams.put("type", 1);
        deleteRequest.send(deleteParams, 0, null);
    }

    private void requestGreetInfo() {
        // The reply comes back through onHandleMessage as what 2004 with a FindGreetInfo in obj.
        FindResponseHandler requestHandler = new FindResponseHandler(this, ApiUrls.getGreetingsUrl, 2004);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        requestHandler.send(params, 0, null);
    }

    /**
     * 刷新界面
     */
    private void refreshViews() {
        // Called only from the 2004 branch after greetInfo is set non-null, which the two
        // unchecked refreshers depend on.
        refreshTextMsg();
        refreshVoiceMsg();
        refreshWaySelection();

    }
    private void refreshTextMsg(){
        if(greetInfo==null){
            return;
        }
        if(StringUtils.isBlank(greetInfo.getMsgContent())){
            editTextMsgEmptyImg.setVisibility(View.VISIBLE);
            textMsgFl.setVisibility(View.GONE);
        }else {
            editTextMsgEmptyImg.setVisibility(View.GONE);
            textMsgFl.setVisibility(View.VISIBLE);
            textMsgTv.setText(greetInfo.getMsgContent());
            // The auth status label shows only when msgStatus is 0; any other value hides it.
            if(greetInfo.getMsgStatus()==0){
                tvMsgAuthStatus.setVisibility(View.VISIBLE);
            }else {
                tvMsgAuthStatus.setVisibility(View.GONE);
            }

        }
    }
    void refreshWaySelection(){
        // Both backgrounds are reset to unselected first so that a previously selected box loses
        // its highlight. -1 means no default, 0 means text, and any other value is drawn as voice.
        textMsgFl.setBackgroundResource(R.drawable.bg_edit_text_msg);
        voiceMsgFl.setBackgroundResource(R.drawable.bg_edit_voice_msg);
        if(greetInfo.getDefaultWay()==-1){
            leftSelectImg.setImageResource(R.drawable.ic_dis_unselect_red_30);
            rightSelectImg.setImageResource(R.drawable.ic_dis_unselect_red_30);
        }else if(greetInfo.getDefaultWay()==0){
            leftSelectImg.setImageResource(R.drawable.ic_dis_select_red_30);
            rightSelectImg.setImageResource(R.drawable.ic_dis_unselect_red_30);
            textMsgFl.setBackgroundResource(R.drawable.bg_edit_text_msg_selected);
        }else {
            leftSelectImg.setImageResource(R.drawable.ic_dis_unselect_red_30);
            rightSelectImg.setImageResource(R.drawable.ic_dis_select_red_30);
            voiceMsgFl.setBackgroundResource(R.drawable.bg_edit_voice_msg_selected);
        }


    }
    void refreshVoiceMsg(){
        if(StringUtils.isBlank(greetInfo.getVoiceUrl())){
            editVoiceMsgEmptyImg.setVisibility(View.VISIBLE);
            voiceMsgFl.setVisibility(View.GONE);
        }else {
            editVoiceMsgEmptyImg.setVisibility(View.GONE);
            voiceMsgFl.setVisibility(View.VISIBLE);
            // Shows the length in seconds with a ″ suffix; for example, 12 becomes 12″.
            voiceMsgTv.setText(greetInfo.getSecond() + "″");
            if(greetInfo.getVoiceStatus()==0){
                tvVoiceAuthStatus.setVisibility(View.VISIBLE);
            }else {
                tvVoiceAuthStatus.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 请求设置搭讪默认方式
     */
    void requestSaveWay(int type){
        // The blocking loader is cleared by resetLoadingState in onHandleMessage. type goes into
        // the params and is also passed as send's second argument, and the 2006 branch stores
        // msg.arg1 as the new default way.
        showBlockingLoading(R.string.loading_data, null);
        FindResponseHandler requestHandler = new FindResponseHandler(this, ApiUrls.settingGreetingsUrl, 2006);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("type", type);
        requestHandler.send(params, type, null);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Replies can arrive after finish(); they are skipped so the views of a closing screen are
        // not touched.
        if (isFinishing()) {
            return;
        }
        // Every reply, including the string case, ends the loading state started by
        // requestSaveWay.
        resetLoadingState();

        switch (msg.what) {
            case 2004://获取搭讪信息
                if(msg.obj!=null){
                    // A null obj leaves any earlier greeting and the screen unchanged.
                    greetInfo= (FindGreetInfo) msg.obj;
                    refreshViews();
                }
                break;
            case 2006://设置搭讪方式
                // Only the way changes, so only the selection marks are redrawn.
                if(greetInfo!=null){
                    greetInfo.setDefaultWay(msg.arg1);
                    //刷新界面
                    refreshWaySelection();
                }
                break;
            // Reply carries a String that is passed to showToast.
            case 100000:
                String result = (String) msg.obj;
                ErliaoApplication.getInstance().showToast(result);
                break;
        }

    }

}

/*
 * Post-call screen for the anchor side. It shows the call length, income and the peer's head and
 * name from the intent extras, lets the user pick one to five stars, and sends the rating for
 * callId. Tapping a star sets selectedStars and redraws the stars and labels. The commit button
 * calls onCreateExtra, which shows a blocking loader and posts the rating with reply code 1904.
 * The reply lands in onHandleMessage, which clears the loader, shows the returned text and closes
 * the screen.
 */
package com.live.android.erliaorio.activity.call;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.CallFinishInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.CallResponse;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.yy.R;

import java.util.HashMap;

import org.json.JSONArray;

//主播通话结束页面
public class CallFinishAnchorActivity extends BaseActivity {
    TextView timeTv;
    TextView incomeTv;
    ImageView headImg;
    TextView nameTv;
    ImageView starImg1;
    ImageView starImg2;
    ImageView starImg3;
    ImageView starImg4;
    ImageView starImg5;
    TextView scoreTv;
    LinearLayout bottomLl;
    TextView decTv;
    /**
     * Indexed by selectedStars - 1, so 1 star shows the first label and 5 stars the last.
     */
    private String[] scoreLabels = {"非常不满意", "有点不满意", "一般满意", "比较满意", "非常满意"};

    private CommDialog interruptDialog;
    private CallFinishInfo finishInfo;
    private UserBaseInfo peerInfo;
    boolean firstRender = true;

    /**
     * 0 until a star is tapped, then 1 to 5.
     */
    private int selectedStars;
    private long callId;

    /**
     * Sends whatever selectedStars holds (0 if no star was tapped) with an empty label array; the
     * reply comes back as message 1904.
     */
    private void onCreateExtra()
    {
        showBlockingLoading(R.string.operationing, null);
        BaseRequest request = new CallResponse(this, ApiUrls.callEvaluateUrl,
                1904);
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginKey", getLoginKey());
        params.put("uid", getUserId2());
        params.put("callId", callId);
        params.put("star", selectedStars);
        params.put("labels", new JSONArray());
        request.send(params,0, null);
    }

    /**
     * Files a report of type 0 against the peer's uid with a fixed reason and remark, under
     * request code 1012; peerInfo must be non-null.
     */
    final void reportPeer() {
        BaseRequest request = new LogOnlyResponseHandler(ApiUrls.reportUrl,
                1012);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("type", 0);
        params.put("tid", peerInfo.getUid());
        params.put("reason", "对方拉人");
        params.put("remark", "对方拉人");
        request.send(params, 0, null);
    }

    /**
     * Expects both finishInfo and peerInfo from the intent; a null duration string shows as empty
     * text.
     */
    private void showCallSummary() {
        timeTv.setText("通话时长：" + (finishInfo.getCallDurationStr() == null ? "" : finishInfo.getCallDurationStr()));
        incomeTv.setText("收益：" + finishInfo.getScore() + "魅力");
        ImageUtil.setCircleImage(peerInfo.getHead(), headImg, R.drawable.comm_head_round);
        nameTv.setText(peerInfo.getName() != null ? peerInfo.getName() : "");
    }

    /**
     * Valid only for selectedStars 1 to 5. Four or five stars show one hint line and one to three
     * stars show the other.
     */
    private void updateScoreLabel() {
        scoreTv.setText(scoreLabels[selectedStars - 1]);
        decTv.setText(selectedStars >= 4 ? "你的评价有助遇见更好的Ta" :
                "你的评价将会减少遇见Ta的机会");
    }

    /**
     * Star 1 is always lit, and each further star lights only if selectedStars exceeds the one
     * before it; for 3, stars 1–3 are lit and 4–5 dark. The first call also reveals bottomLl.
     */
    private void updateStars() {
        starImg1.setImageResource(R.drawable.icon_star_32);
        starImg2.setImageResource(R.drawable.icon_star_dark_32);
        starImg3.setImageResource(R.drawable.icon_star_dark_32);
        starImg4.setImageResource(R.drawable.icon_star_dark_32);
        starImg5.setImageResource(R.drawable.icon_star_dark_32);

        if (selectedStars > 1) {
            starImg2.setImageResource(R.drawable.icon_star_32);
            if (selectedStars > 2) {
                starImg3.setImageResource(R.drawable.icon_star_32);
                if (selectedStars > 3) {
                    starImg4.setImageResource(R.drawable.icon_star_32);
                    if (selectedStars > 4) {
                        starImg5.setImageResource(R.drawable.icon_star_32);
                    }
                }
            }
        }
        updateScoreLabel();
        if (firstRender) {
            firstRender = false;
            bottomLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key-down returns false without reaching super, so the hardware back key doesn't
        // close this screen; the back button does.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_finish_anchor);
        ButterKnife.bind(this);
        adjustStatusBar(false);

        // getExtras must be non-null; callId defaults to 0 when absent.
        finishInfo = (CallFinishInfo) getIntent().getExtras().get("callFinishInfo");
        peerInfo = (UserBaseInfo) getIntent().getExtras().get("userBaseInfo");
        callId = getIntent().getLongExtra("callId", 0L);

        onBaseReady();
        initHandler();
        showCallSummary();

        // An interruption note carried in the finish info is shown in a one-button dialog over the
        // summary.
        if (finishInfo != null && !StringUtils.isBlank(finishInfo.getInterruptDesc())) {
            interruptDialog = new CommDialog(this);
            interruptDialog.showOneButtonDialog(finishInfo.getInterruptDesc(),
                    "我知道了", "通话结束", null);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.star_img1:
                selectedStars = 1;
                updateStars();
                break;
            case R.id.star_img2:
                selectedStars = 2;
                updateStars();
                break;
            case R.id.star_img3:
                selectedStars = 3;
                updateStars();
                break;
            case R.id.star_img4:
                selectedStars = 4;
                updateStars();
                break;
            case R.id.star_img5:
                selectedStars = 5;
                updateStars();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.commit_btn:
                onCreateExtra();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (isFinishing()) {
            return;
        }
        // Any reply clears the blocking loader from onCreateExtra. Codes 1904 and 100000 both
        // expect a String in msg.obj, toast it and close the screen.
        resetLoadingState();
        int resCode = msg.what;
        switch (resCode) {
            case 1904:
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                finish();
                break;

            case 100000: {
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                finish();
                break;
            }

            default:
                break;
        }
    }
}

/*
 * Runs the post-call rating screen, which shows the call duration and the other user and takes a
 * one-to-five star score with optional labels. onCreate reads the call data from the intent, fills
 * the header, and requests the label sets for every star level, whose reply is stored and shown
 * for the picked star. Star clicks share the star field with refreshLabels, updateScoreText and
 * submitComment. The first pick runs the entrance animations, and later picks only change the
 * text. Submitting posts the score with the selected label ids, and its reply closes the screen.
 */
package com.live.android.erliaorio.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.activity.me.RechargeMainActivity;
import com.live.android.erliaorio.activity.recharge.RechargeLimiterActivity;
import com.live.android.erliaorio.adapter.RegisterTagAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.CallFinishInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.bean.UserLabelInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.CallResponse;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.nineoldandroids.animation.ObjectAnimator;

import org.json.JSONArray;

/**
 * Handles onViewClicked through the listeners attached in CallFinishUserActivity_ViewBinding, and
 * handles server replies in onHandleMessage by their request codes.
 */
public class CallFinishUserActivity extends BaseActivity {

    TextView timeTv;
    LinearLayout topLl;
    ImageView headImg;
    TextView nameTv;
    LinearLayout commentLl;
    ImageView starImg1;
    ImageView starImg2;
    ImageView starImg3;
    ImageView starImg4;
    ImageView starImg5;
    LinearLayout midLl;
    TextView scoreTv;
    RecyclerView rv;
    LinearLayout bottomLl;
    LinearLayout star_comment_ll;
    TextView decTv;
    ImageView ivRecharge;
    /**
     * Read from the intent in onCreate and used for the duration text, the recharge button variant
     * and the interrupt dialog.
     */
    private CallFinishInfo finishInfo;
    private long callId;
    private UserBaseInfo targetUser;
    private CommDialog commDialog;

    /**
     * Holds the picked score, 1 to 5, and is 0 until a star is clicked; it is used as star - 1 to
     * index both scoreDescs and labelLists.
     */
    private int star;

    private RegisterTagAdapter labelAdapter;
    /**
     * One inner list per star level, at index star - 1; it stays empty until the 1605 reply
     * replaces it.
     */
    private List<List<UserLabelInfo>> labelLists = new ArrayList<>();
    /**
     * Five score descriptions, at index star - 1, so star 1 shows the first and star 5 the last.
     */
    private String[] scoreDescs = new String[]{"非常不满意", "有点不满意", "一般满意", "比较满意", "非常满意"};

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        // Three labels per row, in a grid that does not scroll on its own because the list sits
        // inside the page layout.
        NonScrollingGridLayoutManager sGridLayoutManager = new NonScrollingGridLayoutManager(this, this, 3);
        rv.setLayoutManager(sGridLayoutManager);
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        rv.setFocusableInTouchMode(false);
        labelAdapter = new RegisterTagAdapter(this);
        // The adapter is set to its non-registration mode, since it is used here for rating
        // labels.
        labelAdapter.setRegistering(false);
        rv.setAdapter(labelAdapter);
    }

    // The back key is swallowed on this screen; it is left via the back button.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_finish_user);
        ButterKnife.bind(this);
        adjustStatusBar(false);
        // Both extras are read through getExtras().get and cast, so they must be present and of
        // these types; callId falls back to 0 when absent.
        this.finishInfo = (CallFinishInfo) getIntent().getExtras().get("callFinishInfo");
        this.targetUser = (UserBaseInfo) getIntent().getExtras().get("userBaseInfo");
        this.callId = getIntent().getLongExtra("callId", 0L);
        // onBaseReady creates labelAdapter before loadLabels is sent, because refreshLabels writes
        // into that adapter when the reply arrives.
        onBaseReady();
        initHandler();
        bindCallInfo();
        loadLabels();
        // The one-button dialog is shown only when finishInfo exists and carries a non-blank
        // interrupt description.
        if (finishInfo != null && !StringUtils.isBlank(this.finishInfo.getInterruptDesc())) {
            commDialog = new CommDialog(this);
            commDialog.showOneButtonDialog(finishInfo.getInterruptDesc(), "我知道了", "通话结束", null);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_recharge:
                goToRecharge();
                break;
            case R.id.star_img1:
                // Each star button stores its own count and redraws, so clicking star 3 after star
                // 5 lowers the score to 3.
                star = 1;
                updateStars();
                break;
            case R.id.star_img2:
                star = 2;
                updateStars();
                break;
            case R.id.star_img3:
                star = 3;
                updateStars();
                break;
            case R.id.star_img4:
                star = 4;
                updateStars();
                break;
            case R.id.star_img5:
                star = 5;
                updateStars();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.commit_btn:
                submitComment();
                break;

        }
    }

        @Override
    public void onHandleMessage(Message m) {
        super.onHandleMessage(m);
        Object o = m.obj;
        switch (m.what) {
            case 1605:
                // Stores the label sets from loadLabels. refreshLabels runs again here so that a
                // star picked before the reply still gets its labels.
                this.labelLists = (List<List<UserLabelInfo>>) o;
                refreshLabels();
                break;
            // Reply to submitComment. It clears the blocking loading shown there, passes the
            // returned string to showToast and closes the screen.
            case 1904:
                resetLoadingState();
                ErliaoApplication.getInstance().showToast((String) o);
                finish();
                break;
            // Any reply with this code also shows its text and closes the screen, without clearing
            // the loading state.
            case 100000:
                ErliaoApplication.getInstance().showToast((String) o);
                finish();
                break;
        }
    }


    private void goToRecharge() {
        // A top-up type of 0 opens the limiter screen, and any other value opens the main recharge
        // screen; the rating screen closes either way.
        if (finishInfo.getTopUpType() == 0) {
            startActivity(new Intent(this, RechargeLimiterActivity.class));
        } else {
            startActivity(new Intent(this, RechargeMainActivity.class));
        }
        finish();
    }

    private boolean isMaleUser() {
        // A stored gender of 1, or no stored gender since the default is 1, counts as male.
        return UserInfoSharedPreference.getUserInfoInt(this, "gender", 1) == 1;
    }

    private void bindCallInfo() {
        // A null duration string shows only the prefix rather than the word "null".
        timeTv.setText("通话时长：" + (finishInfo.getCallDurationStr() == null ? "" : finishInfo.getCallDurationStr()));
        ImageUtil.setCircleImage(targetUser.getHead(), headImg, R.drawable.comm_head_round);
        nameTv.setText(targetUser.getName() != null ? targetUser.getName() : "");
        // The recharge button shows only for male users with a top-up type of 0 or 1, each with
        // its own image. Any other type hides it, so goToRecharge in practice sees 0 or 1.
        if (isMaleUser()) {
            ivRecharge.setVisibility(View.VISIBLE);
            if (finishInfo.getTopUpType() == 0) {
                Glide.with(this).load(R.drawable.btn_immediately_charge).into(ivRecharge);
            } else if (finishInfo.getTopUpType() == 1) {
                Glide.with(this).load(R.drawable.btn_first_recharge).into(ivRecharge);
            } else {
                ivRecharge.setVisibility(View.GONE);
            }
        } else {
            ivRecharge.setVisibility(View.GONE);
        }
    }

    /**
     * Turns false on the first star click, so the entrance animations run once per screen.
     */
    boolean firstShow = true;

    private void updateStars() {
        // The first star is always lit, and each nested check lights one more; star 3 lights
        // images 1 to 3 and leaves 4 and 5 dark.
        starImg1.setImageResource(R.drawable.icon_star_32);
        starImg2.setImageResource(R.drawable.icon_star_dark_32);
        starImg3.setImageResource(R.drawable.icon_star_dark_32);
        starImg4.setImageResource(R.drawable.icon_star_dark_32);
        starImg5.setImageResource(R.drawable.icon_star_dark_32);
        if (star > 1) {
            starImg2.setImageResource(R.drawable.icon_star_32);
            if (star > 2) {
                starImg3.setImageResource(R.drawable.icon_star_32);
                if (star > 3) {
                    starImg4.setImageResource(R.drawable.icon_star_32);
                    if (star > 4) {
                        starImg5.setImageResource(R.drawable.icon_star_32);
                    }
                }
            }
        }
        // On the first pick the score text is not set here, and only the three animations start.
        // Every later pick sets the text right away.
        if (firstShow) {
            firstShow = false;
            fadeOutTop();
            animateMidLayout();
            animateCommentOut();
        } else {
            updateScoreText();
        }
        refreshLabels();
    }

    private void updateScoreText() {
        // An index of star - 1 means star must be 1 to 5, which only the star clicks set.
        scoreTv.setText(scoreDescs[star - 1]);
        // Scores of 4 and 5 get the encouraging hint, and 1 to 3 get the warning hint.
        decTv.setText(star >= 4 ? "你的评价有助遇见更好的Ta" : "你的评价将会减少遇见Ta的机会");
    }

    // Shows the label set that belongs to the chosen star count.
    private void refreshLabels() {
        // The size check keeps get(star - 1) within the five sets; for example star 3 shows
        // labelLists.get(2). Without a star or before the reply arrives, nothing changes.
        if (labelLists.size() > 4 && star > 0) {
            labelAdapter.setLabels(labelLists.get(star - 1));
        }
    }

    private void loadLabels() {
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.userLabelByStarUrl, 1605);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("uid", getUserId2());
        param.put("loginKey", getLoginKey());
        // Star 0 asks for the labels of all levels at once, and the 1605 code routes the reply to
        // the case that stores them in labelLists.
        param.put("star", 0);
        request.send(param, 0, null);
    }

    private void submitComment() {
        // The blocking loading stays up until the 1904 reply clears it in onHandleMessage.
        showBlockingLoading(R.string.operationing, null);
        BaseRequest request = new CallResponse(this, ApiUrls.callEvaluateUrl, 1904);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("loginKey", getLoginKey());
        param.put("uid", getUserId2());
        param.put("callId", this.callId);
        // Sends the current star field as it is, which is 0 if no star was picked before commit.
        param.put("star", star);
        List<Long> selectedLabels = labelAdapter.getSelectedIds();
        // Selected label ids are sent as a JSON array, which is empty when none is selected.
        JSONArray labelIdArray = new JSONArray();
        for (int i = 0; i < selectedLabels.size(); i++) {
            labelIdArray.put(selectedLabels.get(i));
        }
        param.put("labelIds", labelIdArray);
        request.send(param, 0, null);
    }

    private void animateMidLayout() {
        // Moves the middle block up by 141 dp over 800 ms. The listener is given the activity so
        // it can act when this movement ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(midLl, "translationY", 0, -DisplayUtils.dip2px(this, 141));
        animator.setDuration(800);
        animator.addListener(new CallFinishUserReturnListener(this));
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Package-private so that helper classes in this package can call it. It reports targetUser
     * with type 0 and the same fixed text as both reason and remark.
     */
    final void reportUser() {
        BaseRequest request = new LogOnlyResponseHandler(ApiUrls.reportUrl, 1012);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("uid", getUserId2());
        param.put("loginKey", getLoginKey());
        param.put("type", 0);
        param.put("tid", targetUser.getUid());
        param.put("reason", "对方拉人");
        param.put("remark", "对方拉人");
        request.send(param, 0, null);
    }

    /**
     * Sets the score text that the first star pick skipped, then fades it in from transparent over
     * 400 ms.
     */
    final void showScoreWithFade() {
        updateScoreText();
        ObjectAnimator anim = ObjectAnimator.ofFloat(scoreTv, "alpha", 0, 1);
        anim.setDuration(400);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }

    final void showBottom() {
        // The layout is made visible before its alpha animation starts, because the fade from 0 to
        // 1 has no effect on a hidden view.
        bottomLl.setVisibility(View.VISIBLE);
        ObjectAnimator switchAnimator = ObjectAnimator.ofFloat(bottomLl, "alpha", 0, 1);
        switchAnimator.addListener(new CallFinishUserSwitchListener(this));
        switchAnimator.setDuration(600);
        switchAnimator.setInterpolator(new LinearInterpolator());
        switchAnimator.start();
    }

    private void fadeOutTop() {
        // Runs alongside the middle and comment animations started in updateStars; the header
        // fades out in 600 ms while the others take 800 to 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(topLl, "alpha", 1, 0);
        animator.setDuration(600);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void animateCommentOut() {
        // The star row rises 74 dp in 800 ms while the comment block fades for a longer 1000 ms,
        // so the block is still partly visible after the row stops.
        ObjectAnimator animator = ObjectAnimator.ofFloat(star_comment_ll, "translationY", 0, -DisplayUtils.dip2px(this, 74));
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();

        ObjectAnimator commentAnimate = ObjectAnimator.ofFloat(commentLl, "alpha", 1, 0);
        commentAnimate.setDuration(1000);
        commentAnimate.setInterpolator(new LinearInterpolator());
        commentAnimate.start();
    }
}

/*
 * Launch screen that decides where the app goes first. A repeat launch that is not the task root,
 * or that was brought to the front, finishes at once. With no saved login, it waits
 * splashDuration, after an agreement dialog on the YY_SD channel, then opens the introduction once
 * and the login guide after that. With a saved login, it checks the session (code 1003) while a
 * cached advert may count down from 5 through message 3. adState lets whichever of the check or
 * the countdown ends last open MainActivity, and error 100000 codes can divert to the login guide
 * or a forbid dialog.
 */
package com.live.android.erliaorio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.activity.unlogin.IntroduceActivity;
import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.activity.unlogin.SelectGenderActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.BannerInfo;
import com.live.android.erliaorio.bean.ForbidInfo;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.JumpActivityUtils;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.dialog.AgreeDialog;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    private ImageView splashImage;
    private Button countDownButton;
    private long startTime;
    /**
     * Seconds left on the advert countdown. It stays 0 when no advert loaded, which is how
     * onCreate decides whether to set adState.
     */
    int countDown;
    private final int stateIntroduce = 1;
    private final int stateLogin = 2;
    /**
     * Starts at 0 when there is no advert, is 1 (stateIntroduce) while an advert shows and the
     * check is pending, and is 2 (stateLogin) once the check has passed.
     */
    private int adState;
    private BannerInfo advInfo = null;
    /**
     * Set only by tapping the advert image. enterMain then opens the advert's jump url after
     * MainActivity, and scheduleNext skips its delay.
     */
    private boolean adClicked;

    /**
     * 2000 ms by default, raised to 5000 when an advert loads. Both sendDelayedMessage and
     * scheduleNext measure from this value.
     */
    private long splashDuration = 2000l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A splash started above existing activities closes at once instead of running the startup
        // flow again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                finish();
                return;
            }
        }
        //Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT 值为0x00400000
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        StatusBarCompat.compatTrans(this);
        initHandler();
        initAppInfo();
        splashImage = findViewById(R.id.splash_img);
        countDownButton = findViewById(R.id.btn_count_down);
        // From Lollipop on, the skip button is pushed down by the status bar height plus 24 dp so
        // it sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) countDownButton.getLayoutParams();
            layoutParams.topMargin = DisplayUtils
                    .getStatusBarHeight() + DisplayUtils.dip2px(this, 24.0F);
        }

        String serverUrl = AppConfigSharedPreferences.getAppInfoString(this, "request_url", "");
        // The saved request_url is passed with the base url to CommTool.parseServerUrl only when
        // it is non-blank and differs from ApiUrls.baseUrl.
        if (!StringUtils.isBlank(serverUrl)) {
            if (!serverUrl.equals(ApiUrls.baseUrl)) {
                CommTool.parseServerUrl(ApiUrls.baseUrl, serverUrl);
            }
        }
        ErliaoApplication.getInstance().requestUrl();

        // A uid of 0 or a blank loginKey counts as logged out, so either one missing sends the
        // user down the login path.
        if (UserInfoSharedPreference.getUserInfoLong(this, "uid", 0) == 0 ||
                StringUtils.isBlank(UserInfoSharedPreference.getUserInfoString(this, "loginKey", ""))) {
         // Only the YY_SD channel asks for agreement first; denying it closes the splash, and
         // agreeing starts the same delayed message 1.
         if( MJBUtil.getChannelName(this).equals("YY_SD")){
             showAgreeDialog();
            }else {
             sendDelayedMessage(1);
         }
        } else {
            // With an advert, the countdown button and the image both become tappable, and both
            // lead straight to enterMain.
            if (loadAdvert()) {
                countDownButton.setVisibility(View.VISIBLE);
                countDownButton.setOnClickListener(this);
                splashImage.setOnClickListener(this);
                splashDuration = 5000l;
                countDown = 5;
                countDownButton.setText(countDown + " | 跳过");
                // The first tick comes after 1000 ms; message 3 then lowers countDown once per
                // second.
                handler.sendEmptyMessageDelayed(3, 1000);
            }
            // countDown is nonzero only when an advert loaded, so without one adState stays 0 and
            // the check result goes through scheduleNext.
            if (countDown != 0) {
                adState = stateIntroduce;
            }
            // The session check starts whether or not an advert is showing.
            requestUserInfo();
        }


    }

    /**
     * Shows the dialog for ban code 144. It cannot be closed by touching outside it, so its quit
     * button is the way out, and that button logs out and finishes the splash.
     */
    private void showForbidDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_server_forbid)
                .setConvertListener(new ViewConvertListener() {
                    @Override protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ErliaoApplication.getInstance().logout(true);
                                ((BaseActivity)SplashActivity.this).finish();
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setWidth(270)
                .show(getSupportFragmentManager());
    }

    /**
     * startTime records when the check was sent, so scheduleNext can subtract the time it took.
     * The uid and loginKey go in the request, and the answer comes back as 1003 or 100000.
     */
    private void requestUserInfo() {
        startTime = System.currentTimeMillis();
        BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.userCheckUrl, 1003);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        baseRequest.send(params, 0, null);
    }

    @Override
    public void onHandleMessage(Message message) {
        super.onHandleMessage(message);
        switch (message.what) {
            case 1:
                // The introduce flag defaults to true, so the first logged-out launch shows the
                // introduction and clears the flag; later launches go to the login guide.
                if (AppConfigSharedPreferences.getAppInfoBoolean(this, "introduce", true)) {
                    AppConfigSharedPreferences.setAppInfoBoolean(this, "introduce", false);
                    startActivity(new Intent(this, IntroduceActivity.class));
                    finish();
                } else {
                    goToLogin();
                }
                break;
            case 1003:
                // Any obj that is not a UserDetailInfo is treated as a failure, with a toast, a
                // logout and closing the splash.
                if (message.obj == null || !(message.obj instanceof UserDetailInfo)) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    ErliaoApplication.getInstance().logout(true);
                    finish();
                } else {
                    UserDetailInfo userDetailInfo = (UserDetailInfo) message.obj;
                    UserInfoSharedPreference.saveUserInfoLoginRegister(this, userDetailInfo);
                    // When isAsk is true, the user goes to gender selection with the returned info
                    // instead of MainActivity.
                    if (userDetailInfo.isAsk() ) {
                        Intent intent = new Intent(this, SelectGenderActivity.class);
                        intent.putExtra("userInfo", userDetailInfo);
                        startActivity(intent);
                        finish();
                    } else {
                        // With an advert, a passed check moves adState to stateLogin, and main
                        // opens once the countdown has ended. Without an advert, scheduleNext
                        // decides.
                        if (adState == stateIntroduce) {
                            adState = stateLogin;
                            if (countDown <= 0) {
                                enterMain();
                            }
                        } else {
                            scheduleNext();
                        }
                    }
                }
                break;
            case 100000:
                // 120 logs out and passes the parsed ban info to the login guide. 144 shows the
                // forbid dialog, whose quit button logs out and closes the splash. Any other code
                // logs out and shows the text. Every branch but 144 finishes at once.
                if (message.arg2 == 120) {
                    ErliaoApplication.getInstance().logout(true);
                    ForbidInfo forbidInfo = new ForbidInfo();
                    forbidInfo.parseInfo(String.valueOf(message.obj));
                    showForbidInfo(forbidInfo);
                } else if (message.arg2 == 144) {
                    showForbidDialog();
                } else {
                    ErliaoApplication.getInstance().logout(true);
                    ErliaoApplication.getInstance().showToast(String.valueOf(message.obj));
                }
                if (message.arg2 != 144) {
                    finish();
                }
                break;
            case 3:
                // One countdown tick: for example, 5 becomes 4 and the button shows 4 with the
                // skip label. At 0 the button is hidden, and MainActivity opens only if the check
                // has already passed; otherwise the 1003 handler opens it.
                countDown--;
                if (countDown > 0) {
                    countDownButton.setText(countDown + " | 跳过");
                    handler.sendEmptyMessageDelayed(3, 1000);
                } else {
                    countDownButton.setVisibility(View.GONE);
                    if (adState == stateLogin) {
                        enterMain();
                    }
                }
                break;
            // The delayed entry scheduled by scheduleNext.
            case 2:
                enterMain();
                break;
        }
    }

    /**
     * Posts the message after splashDuration, and does nothing if there is no handler. On the
     * logged-out path no advert is loaded, so the wait is 2000 ms.
     */
    public void sendDelayedMessage(int pMessageID) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(pMessageID, splashDuration);
        }
    }

    private void goToLogin() {
        startActivity(new Intent(this, LoginGuideActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.splash_img:
                adClicked = true;
                countDownButton.setVisibility(View.GONE);
                enterMain();
                break;
            case R.id.btn_count_down:
                countDownButton.setVisibility(View.GONE);
                enterMain();
                break;
        }
    }

    /**
     * Removing all pending messages first stops a later countdown tick or a delayed message 2 from
     * starting MainActivity a second time. The advert target is opened only after MainActivity has
     * been started.
     */
    private void enterMain() {
        ErliaoApplication.getInstance().initServices();
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, MainActivity.class));
        if (advInfo != null && adClicked) {
            new JumpActivityUtils(this).jumpToOtherActivity(advInfo.getJumpUrl());
        }
        finish();
    }

    /**
     * Waits out whatever is left of splashDuration. For example, if the check took 600 ms, the
     * delay is 2000 - 600 = 1400, so message 2 is sent after 1400 ms. If it took 1500 ms, the
     * delay of 500 is not over 1000, so MainActivity opens at once; a delay of 3000 or more also
     * opens it at once.
     */
    private void scheduleNext() {
        long current = System.currentTimeMillis();
        long delay = splashDuration - (current - startTime);
        if (delay > 1000 && delay < 3000 && !adClicked) {
            handler.sendEmptyMessageDelayed(2, delay);
        } else {
            enterMain();
        }
    }


    /**
     * Returns true only when cached advert info has a non-blank image url. Otherwise advInfo is
     * cleared, so enterMain never opens a jump url. The image loads through Glide with the app
     * context and shows bg_splash until it arrives.
     */
    private boolean loadAdvert() {
        advInfo = AppConfigSharedPreferences.getAdvInfo(this);
        if (advInfo == null) {
            return false;
        }
        String imgUrl = advInfo.getImgUrl();
        if (StringUtils.isBlank(imgUrl)) {
            advInfo = null;
            return false;
        }
        Glide.with(ErliaoApplication.getInstance())
                .load(imgUrl)
                .placeholder(R.drawable.bg_splash)
                .into(splashImage);
        return true;
    }

    /**
     * The stored version is only ever raised; with nothing stored it reads -1, so the first launch
     * always saves it. The channel, OS version and device model are overwritten on every launch.
     */
    private void initAppInfo() {
        int localVersion = AppConfigSharedPreferences.getAppInfoInt(this, "version", -1);
        int version = CommTool.getVersionCode(this);
        String channel = CommTool.getChannel(this);
        System.out.println("version---" + version + "---channel---" + channel);
        if (version > localVersion) {
            AppConfigSharedPreferences.setAppInfoInt(this, "version", version);
        }
        AppConfigSharedPreferences.setAppInfoString(this, "channel", channel);
        AppConfigSharedPreferences.setAppInfoString(this, "mobileVersion", CommTool.getMobileVersion());
        AppConfigSharedPreferences.setAppInfoString(this, "device_model", CommTool.getModel());
    }

    /**
     * With ban info, the login guide receives it along with a dialog flag; with null, it opens
     * plainly after a toast. The splash finishes either way.
     */
    private void showForbidInfo(ForbidInfo forbidInfo) {
        Intent intent = new Intent(this, LoginGuideActivity.class);
        if (forbidInfo != null) {
            intent.putExtra("forbidInfo", forbidInfo);
            intent.putExtra("dialog", true);
        } else {
            ErliaoApplication.getInstance().showToast("账号被封禁");
        }
        startActivity(intent);
        finish();
    }


    /**
     * Agreement dialog for the YY_SD channel. Denying closes the splash, and agreeing schedules
     * message 1 after splashDuration.
     */
    private void showAgreeDialog(){
        final AgreeDialog agreeDialog = new AgreeDialog(this);
        agreeDialog.setOnStateChangeListener(new AgreeDialog.OnStateChangeListener() {
            @Override
            public void onDenied() {

                agreeDialog.dismiss();
                finish();
            }

            @Override
            public void onAgree() {
                agreeDialog.dismiss();
                sendDelayedMessage(1);
            }
        });
        agreeDialog.show();
    }
}

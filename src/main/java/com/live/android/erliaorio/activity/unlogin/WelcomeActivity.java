/*
 * Transitional screen after registration that shows a gender-dependent message, the stored avatar
 * and an autoplaying WebP animation from assets, then opens MainActivity with from=login. onCreate
 * starts a timer that posts message 2 after 2000 ms. onHandleMessage turns message 2 into
 * enterMain, which starts the main screen and finishes this one. Messages 1602 and 100000 go
 * through onCreateExtra, which either queues another 2 or enters the main screen at once,
 * depending on the time elapsed since startTime. Back-key presses are consumed.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.DraweeView;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    DraweeView animationView;
    ImageView headImg;
    TextView welcome_tv;

    // 记录开始启动的时间
    private long startTime;

    private List<UserBaseInfo> welcomeUsers = new ArrayList<>();

    private void onCreateExtra() {
        // Elapsed time since startLaunchTimer; abs keeps it non-negative if the clock is set back.
        // At 800 ms a fresh 2000 ms delay is queued, while at 2500 ms the main screen opens
        // directly.
        long duration = Math.abs(System.currentTimeMillis() - startTime);
        if (duration < 2000) {
            handler.sendEmptyMessageDelayed(2, 2000);

        } else {
            enterMain();
        }
    }

    // 启动主界面计时方法
    private void startLaunchTimer() {
        // 记录开始启动时间
        startTime = System.currentTimeMillis();
        //延迟跳转
        handler.sendEmptyMessageDelayed(2, 2000);
    }

    private void bindWelcomeView() {
        // Gender defaults to 1 when nothing is stored, which selects the first message.
        int gender = UserInfoSharedPreference.getUserInfoInt(this, "gender", 1);
        if (gender == 1) {
            welcome_tv.setText("正在为你推荐在线女神");
        } else {
            welcome_tv.setText("正在将你推荐给帅哥");
        }
        String avatar = UserInfoSharedPreference.getUserInfoString(this, "head", "");
        ImageUtil.setCircleImage(avatar, headImg);

        // The animation is read from the APK's assets through Fresco's asset scheme, and autoplay
        // starts it once loaded without further calls.
        Uri uri = Uri.parse("asset:///welcome_animation.webp");
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(uri);
        builder.setAutoPlayAnimations(true);
        // The builder is cast back to PipelineDraweeControllerBuilder so build can be called on
        // the concrete type.
        AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) builder).build();
        animationView.setController(controller);
    }

    private void enterMain() {
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        intent.putExtra("from", "login");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        bindWelcomeView();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                //重写掉返回逻辑
                return false;
            } else {
                return super.dispatchKeyEvent(event);
            }
        } catch (Exception e) {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        int what = msg.what;
        if (what == 1602) {
            // Stores the delivered list in welcomeUsers before running the timing check.
            welcomeUsers = (List<UserBaseInfo>) msg.obj;
            onCreateExtra();
        } else if (what == 100000) {
            onCreateExtra();
        } else if (what == 2) {
            enterMain();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        // initHandler runs before startLaunchTimer, which posts to handler. onBaseReady runs after
        // ButterKnife.bind because bindWelcomeView writes to the bound views.
        initHandler();
        onBaseReady();
        startLaunchTimer();
    }

}

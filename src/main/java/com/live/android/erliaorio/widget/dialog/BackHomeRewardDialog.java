/*
 * Full-screen reward dialog built on BaseNiceDialog, which outside touches don't close. setAward
 * picks an SVGA asset from the award amount. convertView binds the views, attaches a click handler
 * to the animation view and starts decoding that asset. takeRewardSuccess acts only once: it fades
 * the reward block out over 500 ms. showSuccessAnimation then swaps in the received image with its
 * own animation. If starting the fade throws, a success toast is shown and the dialog is
 * dismissed.
 */
package com.live.android.erliaorio.widget.dialog;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.yy.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

/**
 * 回归奖励
 */
public class BackHomeRewardDialog extends BaseNiceDialog {

    private LinearLayout llReward;
    ImageView ivReceived;
    private SVGAImageView svgaIv;
    private String svgaName;
    int award;
    onRewardListener listener;
    private boolean isSucceed = false;
    boolean isTaking;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_back_home_reward;
    }

    public interface onRewardListener {
        void onTakeReward(int award);
    }

    public BackHomeRewardDialog setOnClickListener(onRewardListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only 50 and 100 have assets. Any other amount leaves svgaName as it was, which is null if
     * never set, and convertView then skips decoding.
     */
    public BackHomeRewardDialog setAward(int award) {
        this.award = award;
        if (award == 50) {
            svgaName = "back_home_reward_50.svga";
        } else if (award == 100) {
            svgaName = "back_home_reward_100.svga";
        }
        return this;
    }

    public static BackHomeRewardDialog get() {
        return new BackHomeRewardDialog();
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        llReward = (LinearLayout) holder.getView(R.id.ll_reward);
        ivReceived = (ImageView) holder.getView(R.id.iv_received);
        svgaIv = (SVGAImageView) holder.getView(R.id.siv_get_reward);
        svgaIv.setOnClickListener(new BackHomeRewardTakeClickListener(this));
        // Without an asset name, decoding is skipped. The animation view stays empty but keeps its
        // click handler.
        if (!TextUtils.isEmpty(svgaName)) {
            SVGAImageView svgaIv = (SVGAImageView) holder.getView(R.id.siv_get_reward);
            com.opensource.svgaplayer.SVGAParser parser = com.opensource.svgaplayer.SVGAParser.Companion.shareParser();
            parser.decodeFromAssets(svgaName, new BackHomeRewardSvgaCallback(this, svgaIv));

        }
    }

    public void takeRewardSuccess() {
        // Repeat calls return here, because isSucceed is set right after the first fade starts.
        if (isSucceed) return;
        startAnimation();
        isSucceed = true;
    }

    private void startAnimation() {
        try {
            dispperAnimation();
        } catch (Exception e) {
            ErliaoApplication.getInstance().showToast("领取成功");
            dismiss();
        }

    }

    private void dispperAnimation() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(llReward, "alpha", 1.0F, 0.0F);
        oa.setDuration(500);
        oa.addListener(new BackHomeRewardAnimatorListener(this));
        oa.start();
    }

    final void showSuccessAnimation() {
        // Hides the reward block and shows the received image before the shrink animation plays on
        // it.
        llReward.setVisibility(View.GONE);
        ivReceived.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.big_turn_small);
        animation.setAnimationListener(new BackHomeAnimationListener(this));
        ivReceived.startAnimation(animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built. The dim is 0.8, and outside
        // touches don't cancel the dialog.
        setStyle(R.style.full_screen_dialog, initTheme());
        setDimAmount(0.8f);
        setOutCancel(false);
    }
}

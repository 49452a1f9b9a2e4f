/*
 * Compound view for a treasure-box screen: the constructor inflates a layout holding three box
 * images and three draw-count tabs for 1, 5 and 10 times, starts one shake animation on the boxes
 * and wires clicks. All three tabs share one click listener built with this view, and slideTo
 * highlights the tab whose id it receives while resetting the other two. The rule label and the
 * left box get their own listener objects built with this view. mListener holds the host callbacks
 * for the rule box and key-purchase dialogs, set through setOnRuleListener.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.yy.R;

public class TreasureBoxView extends LinearLayout {
    private Context context;
    private TextView tvOneTime;
    private TextView tvFiveTime;
    private TextView tvTenTime;
    private ImageView ivCenterBox;
    private ImageView ivLeftBox;
    private ImageView ivRightBox;
    private TextView tvSlide;
    /**
     * Package-visible host callback; null until setOnRuleListener is called.
     */
    onRuleListener mListener;
    /**
     * One instance serves all three tab views.
     */
    private final View.OnClickListener timeClickListener = new TabSlideClickListener(this);

    public interface onRuleListener {
        void onShowRuleBox();

        void onShowBuyKeyDialog();

        void onShowBuySecretKeyDialog();
    }

    public void setOnRuleListener(onRuleListener listener) {
        this.mListener = listener;
    }

    public TreasureBoxView(Context context) {
        super(context);
        this.context = context;
        // Inflated without a parent and attached by addView at the end, so layout parameters
        // declared on the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.view_treasure_box, null);
        ivCenterBox = (ImageView) view.findViewById(R.id.iv_center_box);
        ivLeftBox = (ImageView) view.findViewById(R.id.iv_left_box);
        ivRightBox = (ImageView) view.findViewById(R.id.iv_right_box);
        tvOneTime = (TextView) view.findViewById(R.id.tv_one_time);
        tvFiveTime = (TextView) view.findViewById(R.id.tv_five_time);
        tvTenTime = (TextView) view.findViewById(R.id.tv_ten_time);
        // Animation, tab state and listeners are set up on the inflated tree before it is attached
        // to this view.
        setShakeAnim();
        setChooseTime();
        initListener(view);
        addView(view);
    }

    private void initListener(View view) {
        view.findViewById(R.id.tv_box_rule).setOnClickListener(new RuleBoxClickListener(this));
        view.findViewById(R.id.iv_left_box).setOnClickListener(new BuySecretKeyClickListener(this));
    }


    private void setChooseTime() {
        tvOneTime.setOnClickListener(timeClickListener);
        tvFiveTime.setOnClickListener(timeClickListener);
        tvTenTime.setOnClickListener(timeClickListener);
        // Initial state: the one-time tab is highlighted and the other two are plain.
        selected(tvOneTime);
        tvOneTime.setText("1次");
        unselecte(tvFiveTime);
        unselecte(tvTenTime);
    }

    private void setShakeAnim() {
        // A single Animation instance is attached to all three box images, so they shake in step.
        Animation shakeAnim = AnimationUtils.loadAnimation(context, R.anim.shake_anim);//加载动画资源文件
        ivCenterBox.setAnimation(shakeAnim);
        ivLeftBox.setAnimation(shakeAnim);
        ivRightBox.setAnimation(shakeAnim);
        shakeAnim.start();
    }

    /**
     * Highlight style is gold text, the slide background and 16sp; unselecte reverses each of
     * these with no background, white text and 14sp.
     */
    private void selected(TextView view) {
        Drawable bgDrawable = ContextCompat.getDrawable(context, R.drawable.sp_slide_treasure);
        view.setTextColor(ContextCompat.getColor(context, R.color.color_gold));
        view.setBackground(bgDrawable);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    public void unselecte(TextView view) {
        view.setBackground(null);
        view.setTextColor(ContextCompat.getColor(context, R.color.white));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    /**
     * Ids other than the three tabs match no case and leave the tabs unchanged.
     */
    final void slideTo(int currId) {
        switch (currId) {
            case R.id.tv_one_time:
                selected(tvOneTime);
                tvOneTime.setText("1次");
                unselecte(tvFiveTime);
                unselecte(tvTenTime);
                break;
            case R.id.tv_five_time:
                selected(tvFiveTime);
                tvFiveTime.setText("5次");
                unselecte(tvOneTime);
                unselecte(tvTenTime);
                break;
            case R.id.tv_ten_time:
                selected(tvTenTime);
                tvTenTime.setText("10次");
                unselecte(tvOneTime);
                unselecte(tvFiveTime);
                break;
        }
    }

}

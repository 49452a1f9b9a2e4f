/*
 * Shows one gift notice at a time (sender head, sender name, gift name and icon) as a banner that
 * slides in from the left, stays, then rises and fades out. setContent shows an entity at once or,
 * while isAnimation is set, appends it to channelGiftEntityList. leftAnimation slides in over 150
 * ms and posts message 1 to a main-looper handler 1650 ms later. upAnimation runs a 500 ms
 * rise-and-fade whose listener is given this view. clear drops the queue, pending messages and the
 * busy flag.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.erliaorio.bean.ChannelGiftEntity;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class GiftAnimationItemView extends LinearLayout {
    Context context;
    /**
     * True from the moment a gift is drawn; while set, new gifts are queued instead of drawn.
     */
    boolean isAnimation;
    /**
     * Gifts waiting while one is on screen, in arrival order.
     */
    List<ChannelGiftEntity> channelGiftEntityList = new ArrayList();
    Handler handler = new GiftAnimationHandler(this, Looper.getMainLooper());
    private ImageView head_img;
    private TextView name_tv;
    private TextView dec_tv;
    private ImageView gift_img;
    private LinearLayout gift_ll;

    public GiftAnimationItemView(Context context) {
        super(context);
        init(context);
    }

    public GiftAnimationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void leftAnimation() {
        setVisibility(View.VISIBLE);
        // Starts 150 dp left of its place, converted to pixels for this display, and ends at its
        // laid-out position.
        com.nineoldandroids.animation.ObjectAnimator mHiddenAction = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "translationX", -DisplayUtils.dip2px(context, 150f), 0f);
        mHiddenAction.setDuration(150);
        mHiddenAction.setInterpolator(new LinearInterpolator());//不停顿
        mHiddenAction.start();
        handler.sendEmptyMessageDelayed(1, 150 + 1500);//动画结束1.5秒后消失
    }

    final void upAnimation() {
        // Moves up 90 dp while alpha goes from 1 to 0; both run together over the set's 500 ms.
        com.nineoldandroids.animation.ObjectAnimator mHiddenAction = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "translationY", 0f, -DisplayUtils.dip2px(context, 90f));
        com.nineoldandroids.animation.ObjectAnimator alphaAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
        animatorSet.playTogether(alphaAnimator, mHiddenAction);
        animatorSet.addListener(new GiftItemAnimatorListener(this));
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());//不停顿
        animatorSet.start();
    }

    public void clear() {
        channelGiftEntityList.clear();
        clearAnimation();
        // A null token removes every pending message, including the delayed message 1 posted by
        // leftAnimation.
        handler.removeCallbacksAndMessages(null);
        // Reset so the next setContent draws at once instead of queuing.
        isAnimation = false;
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.include_gift_animation_item, this);
        head_img = (ImageView) findViewById(R.id.head_img);
        name_tv = (TextView) findViewById(R.id.name_tv);
        dec_tv = (TextView) findViewById(R.id.dec_tv);
        gift_img = (ImageView) findViewById(R.id.gift_img);
        gift_ll = (LinearLayout) findViewById(R.id.gift_ll) ;
        TextView send_to_tv = (TextView) findViewById(R.id.send_to_tv);
        send_to_tv.setText("送出");
    }

    public void setContent(ChannelGiftEntity channelGiftEntity) {
        // While a banner is showing, the entity is only appended to the queue.
        if (isAnimation) {
            channelGiftEntityList.add(channelGiftEntity);
        } else {
            // Set before drawing, so calls that arrive during the slide-in are queued.
            isAnimation = true;
            ImageUtil.setCircleImage(channelGiftEntity.getUser().getHead(), head_img, R.drawable.comm_head_round);
            name_tv.setText(channelGiftEntity.getUser().getName());
            dec_tv.setText(channelGiftEntity.getGift().getGiftName());
            ImageUtil.seImageWithoutPlace(channelGiftEntity.getGift().getGiftIcon(), gift_img);
            leftAnimation();
        }
    }

}

/*
 * Plays gift messages as a floating bar that flies in from the right and later out to the left,
 * one bar at a time. addItem shows a message at once when the layout has no child, otherwise
 * queues it in homeTextList. startDanmuAnimSystem inflates a bar, fills sender-to-receiver text,
 * the sender head (a broadcast icon when blank), the gift image and name, adds the bar, and starts
 * a 1500 ms slide-in whose listener is given this layout. starChangeLocation sets run and starts a
 * worker thread given this layout; hide slides a given view off over 1300 ms. Both slides depend
 * on screenWidth, so set it before adding items.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.android.erliaorio.bean.GiftMessageInfo;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GiftDanmuLayout extends RelativeLayout {

    Context context;
    List<GiftMessageInfo> homeTextList = new ArrayList<GiftMessageInfo>();
    /**
     * Set by starChangeLocation; cleared by clear and again for each new bar.
     */
    boolean run = false;
    /**
     * Set for each bar to 1.5 dp converted to pixels.
     */
    int speed = 0;
    View mView;
    HorizontalScrollView horizontalscrollview;
    TextView enter_tv;
    LinearLayout.LayoutParams layoutParams;
    int textViewWidth;
    int martin;
    int ext;
    int textLength;
    /**
     * Bound to the main looper, so the messages it handles run on the UI thread.
     */
    Handler mHandler = new GiftDanmuHandler(this, Looper.getMainLooper());
    private int screenWidth;
    private CircleImageView icon_img;
    private ImageView ivGiftImg;
    private TextView tvGiftName;

    public GiftDanmuLayout(Context context) {
        super(context);
        this.context = context;
    }

    private void doAnimator() {
        // Starts screenWidth + 200 px right of its place, e.g. 1280 px for a 1080 px screen, and
        // ends at 0; with screenWidth left at 0 it starts only 200 px away.
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(mView, "translationX", screenWidth + 200, 0f);
        animator.setDuration(1500);
        animator.addListener(new GiftDanmuAnimatorListener(this));
        animator.start();
    }

    final void hide(final View v) {
        // Mirrors the entry and ends at -(screenWidth + 200), e.g. -1280 px for a 1080 px screen,
        // over 800 + 500 = 1300 ms.
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(v, "translationX", 0f, -screenWidth - 200);
        animator.setDuration(800 + 500);
        animator.addListener(new GiftDanmuHideAnimatorListener(this, v));
        animator.start();
    }

    private void setScroll(View v) {
        horizontalscrollview = (HorizontalScrollView) v.findViewById(R.id.horizontalscrollview);
        horizontalscrollview.setOnTouchListener(new GiftDanmuTouchListener(this));

    }

    final void starChangeLocation() {
        run = true;
        new GiftDanmuThread(this).start();
    }

    public void addItem(GiftMessageInfo text) {
        // Any child means a bar is still present, so the message waits in the queue.
        if (getChildCount() > 0) {
            homeTextList.add(text);
        } else {
            startDanmuAnimSystem(text);
        }
    }

    public void clear() {
        // Neither the queue nor the child views are cleared, so getSize keeps its count and
        // addItem keeps queuing while a bar remains.
        run = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Counts only queued messages, not the bar on screen.
     */
    public int getSize() {
        return homeTextList.size();
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void startDanmuAnimSystem(final GiftMessageInfo text) {
        mView = View.inflate(getContext(), R.layout.gift_message_float, null);
        mView.findViewById(R.id.emp_view).setOnClickListener(new GiftDanmuLoveWallClickListener(this));
        setScroll(mView);
        // Even with a null listener, View.setOnClickListener marks the bar clickable, so taps on
        // it are consumed instead of reaching views beneath.
        mView.setOnClickListener(null);
        enter_tv = (TextView) mView.findViewById(R.id.enter_tv);
        icon_img = (CircleImageView) mView.findViewById(R.id.icon_img);
        tvGiftName = (TextView) mView.findViewById(R.id.tv_gift_name);
        ivGiftImg = (ImageView) mView.findViewById(R.id.iv_gift_img);
        textViewWidth = DisplayUtils.dip2px(getContext(), 200);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Margin and counters restart at 0 for each bar, so no offset carries over from the
        // previous one.
        martin = 0;
        ext = 0;
        textLength = 0;
        layoutParams.setMargins(martin, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        enter_tv.setGravity(Gravity.CENTER_VERTICAL);
        enter_tv.setLayoutParams(layoutParams);
        // Text is the sender name, a fixed phrase, then the receiver name.
        enter_tv.setText(String.format("%s 送给 %s",text.getFromUserName(),text.getToUserName()));
        if (StringUtils.isBlank(text.getFromUserHead())) {
            icon_img.setImageResource(R.drawable.icon_broadcast);
        } else {
            ImageUtil. seImageWithoutPlace(text.getFromUserHead(), icon_img);
        }
        ImageUtil.seImageWithoutPlace(text.getGiftImage(),ivGiftImg);
        tvGiftName.setText(text.getGiftName());
        // run stays false for the new bar until starChangeLocation sets it.
        run = false;
        speed = DisplayUtils.dip2px(getContext(), 1.5f);
        // Adding the child makes getChildCount nonzero, so later addItem calls queue from here on.
        addView(mView);
        doAnimator();
    }

    public GiftDanmuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public GiftDanmuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}

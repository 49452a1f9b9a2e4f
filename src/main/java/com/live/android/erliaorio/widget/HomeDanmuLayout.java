/*
 * Plays home broadcast messages as a bar that flies in from the right and later out to the left,
 * one at a time. addItem shows a message at once when the layout has no children, otherwise queues
 * it in homeTextList. startDanmuAnimSystem inflates the bar, fills HTML text and an icon, adds it,
 * and runs a 1300 ms slide-in whose listener is given this layout. starChangeLocation sets run and
 * starts a worker thread given this layout. hide slides a view off over 1300 ms with a listener
 * given this layout and that view, and clear stops run and drops pending handler messages.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.android.erliaorio.bean.FloatMessageInfo;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class HomeDanmuLayout extends RelativeLayout {

    /**
     * Messages waiting while a bar is present, in arrival order.
     */
    List<FloatMessageInfo> homeTextList = new ArrayList();
    boolean run = false;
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
    Handler mHandler = new DanmuHandler(this, Looper.getMainLooper());
    private Context context;
    private int screenWidth;
    private ImageView icon_img;

    public HomeDanmuLayout(Context context) {
        super(context);
        this.context = context;
    }

    private void doAnimator() {
        // Enters from screenWidth + 200 px right of its place, e.g. 1280 px for a 1080 px screen;
        // with screenWidth unset (0) it starts only 200 px away.
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(mView, "translationX", screenWidth + 200, 0f);
        animator.setDuration(800 + 500);
        animator.addListener(new DanmuScrollListener(this));
        animator.start();
    }

    final void hide(final View v) {
        // Exit ends at -(screenWidth + 200), e.g. -1280 px for a 1080 px screen.
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(v, "translationX", 0f, -screenWidth - 200);
        animator.setDuration(800 + 500);
        animator.addListener(new DanmuAnimationListener(this, v));
        animator.start();
    }

    private void setScroll(View v) {
        horizontalscrollview = (HorizontalScrollView) v.findViewById(R.id.horizontalscrollview);
        horizontalscrollview.setOnTouchListener(new HomeDanmuTouchListener(this));
    }

    final void starChangeLocation() {
        run = true;
        new DanmuScrollThread(this).start();
    }

    public void addItem(FloatMessageInfo text) {
        // Any child means a bar is still present, so the message is queued instead of shown.
        if (getChildCount() > 0) {
            homeTextList.add(text);
        } else {
            startDanmuAnimSystem(text);
        }
    }

    public void clear() {
        // The queue and child views are left as they are, so getSize and addItem queuing are
        // unaffected.
        run = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public int getSize() {
        return homeTextList.size();
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void startDanmuAnimSystem(FloatMessageInfo text) {
        mView = View.inflate(getContext(), R.layout.include_home_float, null);
        setScroll(mView);
        // Even with a null listener, View.setOnClickListener marks the bar clickable, so taps on
        // it are consumed instead of passing through.
        mView.setOnClickListener(null);
        enter_tv = (TextView) mView.findViewById(R.id.enter_tv);
        icon_img = (ImageView) mView.findViewById(R.id.icon_img);
        textViewWidth = DisplayUtils.dip2px(getContext(), 200);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Margin and counters restart at 0 for each bar, so nothing carries over from the previous
        // one.
        martin = 0;
        ext = 0;
        textLength = 0;
        layoutParams.setMargins(martin, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        enter_tv.setGravity(Gravity.CENTER_VERTICAL);
        enter_tv.setLayoutParams(layoutParams);
        // Blank HTML shows empty text instead of being passed to Html.fromHtml.
        if (StringUtils.isBlank(text.getHtml())) {
            enter_tv.setText("");
        } else {
            enter_tv.setText(Html.fromHtml(text.getHtml()));
        }
        // A blank icon URL falls back to the bundled broadcast drawable.
        if (StringUtils.isBlank(text.getIcon())) {
            icon_img.setImageResource(R.drawable.icon_broadcast);
        } else {
            ImageUtil. seImageWithoutPlace(text.getIcon(), icon_img);
        }
        // run stays false for the new bar until starChangeLocation sets it.
        run = false;
        speed = DisplayUtils.dip2px(getContext(), 1.5f);
        // Adding the child makes getChildCount nonzero, so later addItem calls queue.
        addView(mView);
        doAnimator();
    }

    public HomeDanmuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public HomeDanmuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}

package com.live.android.erliaorio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * On/off switch: a rounded track with a round knob. A tap toggles it, a drag carries the knob and
 * it settles on the nearer side. After a change by the user the knob slides in SlideAnimator on a
 * thread of its own and SwitchHandler tells the listener on the UI thread. setState changes the
 * state without telling the listener.
 */
public class SlideSwitch extends View {

    /**
     * Told after the user has moved the switch: open() when it ends on, close() when it ends off.
     */
    public interface SlideListener {
        void open();

        void close();
    }

    private static final int COLOR_ON = Color.parseColor("#FF4956");
    private static final int COLOR_OFF = Color.parseColor("#e5e5e5");

    SlideListener listener;
    boolean isOpen;
    /**
     * Opacity of the on colour over the grey track: 0 closed, 255 open.
     */
    int alpha;
    /**
     * Left edge of the knob in px, between min_left and max_left.
     */
    int frontRect_left;
    /**
     * Knob position when a drag began.
     */
    int frontRect_left_begin;
    int max_left;
    int min_left;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF backRect = new RectF();
    private final RectF frontRect = new RectF();
    private final Handler handler = new SwitchHandler(this);
    private final int touchSlop;
    private int knobSize;
    private int inset;
    private float downX;
    private boolean dragging;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the switch on or off at once, without animation and without telling the listener.
     */
    public void setState(boolean open) {
        isOpen = open;
        frontRect_left = open ? max_left : min_left;
        frontRect_left_begin = frontRect_left;
        alpha = open ? 0xFF : 0;
        invalidateView();
    }

    public boolean getState() {
        return isOpen;
    }

    /**
     * Redraws from any thread: SlideAnimator moves the knob off the UI thread.
     */
    final void invalidateView() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        inset = Math.max(1, h / 15);
        knobSize = h - inset * 2;
        min_left = inset;
        max_left = Math.max(min_left, w - knobSize - inset);
        setState(isOpen);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        backRect.set(0, 0, getWidth(), getHeight());
        paint.setColor(COLOR_OFF);
        canvas.drawRoundRect(backRect, radius, radius, paint);
        paint.setColor(COLOR_ON);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawRoundRect(backRect, radius, radius, paint);
        paint.setAlpha(255);
        int left = Math.max(min_left, Math.min(max_left, frontRect_left));
        frontRect.set(left, inset, left + knobSize, inset + knobSize);
        paint.setColor(Color.WHITE);
        canvas.drawOval(frontRect, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                frontRect_left_begin = frontRect_left;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    frontRect_left = (int) Math.max(min_left, Math.min(max_left, frontRect_left_begin + dx));
                    alpha = max_left == 0 ? 0 : (int) (frontRect_left * 255.0f / max_left);
                    invalidateView();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                // A tap flips the state; a drag ends on the side the knob is nearer to.
                boolean open = dragging
                        ? frontRect_left > (min_left + max_left) / 2
                        : !isOpen;
                slideTo(open);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                slideTo(isOpen);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Slides the knob to the open or closed end. The listener hears of it only when the state
     * changes.
     */
    private void slideTo(boolean open) {
        if (open == isOpen) {
            setState(open);
            return;
        }
        new Thread(new SlideAnimator(this, open, handler)).start();
    }
}

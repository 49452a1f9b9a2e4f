/*
 * Turns each touch sequence into either a drag that moves the layout by translation or a click.
 * startDrag stores the down point and the starting translation in fields that both
 * onInterceptTouchEvent and onTouchEvent write. isDrag compares the finger's travel with the
 * system touch slop. moveBy adds that travel to the starting translation and clamps the result to
 * the parent. Raw screen coordinates are used because the view itself moves, so view-local
 * coordinates would shift under the finger.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating button the user can drag anywhere inside its parent; a touch that does not move is a
 * click.
 */
public class MoveFrameLayout extends FrameLayout {

    /**
     * Distance in px, scaled for screen density, that a finger must travel before the touch counts
     * as a drag.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    /**
     * Set once the slop is passed and kept until the next down, so later small moves still drag
     * and the up does not click.
     */
    private boolean moved;

    public MoveFrameLayout(Context context) {
        this(context, null);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A drag that starts on a child moves the whole layout.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                // The down still goes to the child, but its position is recorded so a later move
                // can be judged.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true past the slop takes the gesture from the child; the following
                // moves come to onTouchEvent.
                return isDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                // Claiming the down is what makes the rest of the gesture arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (moved || isDrag(event)) {
                    moved = true;
                    // Offsets are measured from the down point, not the last move. Example: a down
                    // at rawX 100 with translation 0, then a move to 160, gives dx 60 and
                    // translation 60.
                    moveBy(event.getRawX() - downRawX, event.getRawY() - downRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // Click listeners fire only when no drag happened.
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startDrag(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        startTranslationX = getTranslationX();
        startTranslationY = getTranslationY();
        moved = false;
    }

    private boolean isDrag(MotionEvent event) {
        return Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop;
    }

    /**
     * Shifts the layout by dx, dy from where the drag began, keeping it inside its parent.
     */
    private void moveBy(float dx, float dy) {
        float tx = startTranslationX + dx;
        float ty = startTranslationY + dy;
        // Without a View parent the translation is not clamped.
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Example: left 20, right 120, parent width 400 clamps tx to the range from -20 to
            // 280, so the view stays between 0 and 400.
            tx = Math.max(-getLeft(), Math.min(tx, parent.getWidth() - getRight()));
            ty = Math.max(-getTop(), Math.min(ty, parent.getHeight() - getBottom()));
        }
        setTranslationX(tx);
        setTranslationY(ty);
    }
}

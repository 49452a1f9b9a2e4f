/*
 * Tracks a downward drag that starts, or arrives, at the top of the list. It reveals the header
 * row by changing its top padding, and moves through the states done, pull, release and
 * refreshing, which ends back at done. The finger's travel is halved before use. Every touch is
 * still handed to the ListView, so normal scrolling keeps working during a pull.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Chat message list that loads older messages when pulled down at its top. Its first header is
 * the loading row; the listener is told to load, and onRefreshComplete hides the row again. While
 * not refreshable a pull does nothing.
 */
public class ChatListView extends ListView {

    /**
     * Told when the user pulls the list down far enough at its top.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Pull state values, held in state and applied by showState.
     */
    private static final int STATE_DONE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    private final LinearLayout headerView;
    private final TextView headerText;
    private final ProgressBar headerProgress;
    /**
     * Height of the loading row, 44dp in pixels. It is the pull distance needed to reach the
     * release state and the basis of every padding offset.
     */
    private final int headerHeight;
    private OnRefreshListener refreshListener;
    /**
     * While false, pulls are ignored. A load that has already started stays visible until
     * onRefreshComplete.
     */
    private boolean refreshable = true;
    private int state = STATE_DONE;
    /**
     * Y position that a pull is measured from. It is reset when tracking begins.
     */
    private float startY;
    /**
     * True only while the current gesture counts as a pull, meaning the list was at its top at the
     * down event or reached it later.
     */
    private boolean tracking;

    public ChatListView(Context context) {
        this(context, null);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // For example, on a screen with density 2 this is 88 px.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                context.getResources().getDisplayMetrics());
        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.HORIZONTAL);
        headerView.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerText = new TextView(context);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Gap between spinner and text of a quarter of the row height, 22 px when the row is 88
        // px.
        headerText.setPadding(headerHeight / 4, 0, 0, 0);
        headerText.setGravity(Gravity.CENTER_VERTICAL);
        headerView.addView(headerProgress);
        // The row is as tall as its text; a top padding of -headerHeight hides it.
        headerView.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, headerHeight));
        // Not selectable, so the loading row never acts as a list item.
        addHeaderView(headerView, null, false);
        // Starts hidden, with the top padding at -headerHeight.
        showState(STATE_DONE);
    }

    /**
     * Without a listener, pulls do nothing.
     */
    public void setonRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    /**
     * Ends a load the listener started and hides the loading row.
     */
    public void onRefreshComplete() {
        // Also resets the state when no load is running, which hides the row.
        showState(STATE_DONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // During a load, gestures skip the pull logic, so a second load cannot start before
        // onRefreshComplete.
        if (refreshable && refreshListener != null && state != STATE_REFRESHING) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A gesture that starts with the list scrolled down is not a pull unless it
                    // scrolls back to the top.
                    tracking = getFirstVisiblePosition() == 0;
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    // The list reached its top during this gesture, so the pull is measured from
                    // the current finger position.
                    if (!tracking && getFirstVisiblePosition() == 0) {
                        tracking = true;
                        startY = ev.getY();
                    }
                    // Halved drag: a finger travel of 100 px counts as 50.
                    float pulled = (ev.getY() - startY) / 2;
                    if (tracking && pulled > 0) {
                        // With an 88 px row, the finger must travel 176 px to reach release.
                        showState(pulled >= headerHeight ? STATE_RELEASE : STATE_PULL);
                        // Padding is min(pulled, 2h) - h. For example, pulled 50 with h 88 gives
                        // -38, which shows part of the row. The offset is capped at +h.
                        headerView.setPadding(0, (int) Math.min(pulled, headerHeight * 2) - headerHeight, 0, 0);
                    } else if (tracking && state != STATE_DONE) {
                        showState(STATE_DONE);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    // A cancel that arrives in the release state also starts a load.
                    if (state == STATE_RELEASE) {
                        showState(STATE_REFRESHING);
                        refreshListener.onRefresh();
                    } else if (state == STATE_PULL) {
                        showState(STATE_DONE);
                    }
                    break;
            }
        }
        // Always passes the event on, whatever the pull state, so the list keeps scrolling.
        return super.onTouchEvent(ev);
    }

    /**
     * Pull and release leave the padding as onTouchEvent set it. Refreshing shows the whole row,
     * and done hides it.
     */
    private void showState(int newState) {
        state = newState;
        switch (newState) {
            case STATE_PULL:
                headerProgress.setVisibility(GONE);
                headerText.setText("下拉加载更多");
                break;
            case STATE_RELEASE:
                headerProgress.setVisibility(GONE);
                headerText.setText("松开加载更多");
                break;
            case STATE_REFRESHING:
                headerProgress.setVisibility(VISIBLE);
                headerText.setText("正在加载...");
                headerView.setPadding(0, 0, 0, 0);
                break;
            default:
                headerProgress.setVisibility(GONE);
                headerText.setText("下拉加载更多");
                headerView.setPadding(0, -headerHeight, 0, 0);
                break;
        }
    }
}

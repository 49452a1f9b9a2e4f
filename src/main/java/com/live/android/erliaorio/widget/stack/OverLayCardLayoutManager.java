package com.live.android.erliaorio.widget.stack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

/**
 * Lays the cards out as a stack: the last item lies on top, and up to MAX_SHOW_COUNT - 1 cards
 * peek out below it, each a little smaller and lower than the one above.
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Cards drawn at most; the lowest one sits where the one above it sits, ready to move up.
     */
    static final int MAX_SHOW_COUNT = 4;
    /**
     * Each card down the stack is this much smaller than the one above.
     */
    static final float SCALE_GAP = 0.05f;

    public OverLayCardLayoutManager(Context context) {
    }

    /**
     * Each card down the stack is drawn this many px lower than the one above.
     */
    static int translationGap(Context context) {
        return (int) (15 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A card that SwipeCardCallBack.toLeft sends off keeps sliding on top, neither scrapped
        // nor laid out again, until its animation ends and SwipeAnimationListener removes it.
        View leaving = null;
        for (int i = 0; i < getChildCount(); i++) {
            Animation animation = getChildAt(i).getAnimation();
            if (animation != null && !animation.hasEnded()) {
                leaving = getChildAt(i);
                ignoreView(leaving);
            }
        }
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount < 1) {
            return;
        }
        int gap = 0;
        int bottomPosition = Math.max(0, itemCount - MAX_SHOW_COUNT);
        // Bottom card first, so the top card is added last and drawn over the others.
        for (int position = bottomPosition; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view, leaving == null ? getChildCount() : getChildCount() - 1);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            if (gap == 0) {
                gap = translationGap(view.getContext());
            }
            int level = itemCount - 1 - position;
            // The lowest card takes the place of the one above it, so it shows only as that one
            // moves up.
            int shown = Math.min(level, MAX_SHOW_COUNT - 2);
            view.setScaleX(1 - SCALE_GAP * shown);
            view.setScaleY(1 - SCALE_GAP * shown);
            view.setTranslationY(gap * shown);
            view.setTranslationX(0);
            view.setRotation(0);
        }
    }
}

package com.live.android.erliaorio.widget.stack;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Swiping for an OverLayCardLayoutManager stack: only the top card swipes, left or right. While
 * it moves it tilts, the cards below grow towards their next place, and the listener hears how
 * far it has gone; once it is swiped off the listener hears which way.
 */
public class SwipeCardCallBack extends ItemTouchHelper.SimpleCallback {

    /**
     * Told while the top card is dragged and after it has left.
     */
    public interface OnSwipeListener {
        /**
         * @param dX how far the card is dragged sideways, in px; negative is left
         */
        void onSwipeTo(RecyclerView.ViewHolder viewHolder, float dX);

        /**
         * @param position  adapter position of the card that left
         * @param direction ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
         */
        void onSwiped(int position, int direction);
    }

    private static final float MAX_ROTATION = 15f;

    /**
     * True while toLeft's animation runs; another toLeft waits for it.
     */
    boolean isSwipeAnim;
    private OnSwipeListener swipeListener;

    public SwipeCardCallBack() {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    public void setSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    final void notifyListener(int position, int direction) {
        if (swipeListener != null) {
            swipeListener.onSwiped(position, direction);
        }
    }

    /**
     * Sends the top card off to the left, as a left swipe does.
     */
    public void toLeft(RecyclerView recyclerView) {
        if (isSwipeAnim || recyclerView.getChildCount() == 0) {
            return;
        }
        View cardView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        int position = recyclerView.getChildAdapterPosition(cardView);
        isSwipeAnim = true;
        TranslateAnimation animation = new TranslateAnimation(0, -recyclerView.getWidth(), 0, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new SwipeAnimationListener(this, recyclerView, cardView, position));
        cardView.startAnimation(animation);
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only the top card, the last item, may be swiped.
        if (viewHolder.getAdapterPosition() != recyclerView.getAdapter().getItemCount() - 1) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setRotation(0);
        notifyListener(viewHolder.getAdapterPosition(), direction);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float fraction = threshold <= 0 ? 0 : Math.min(1f, Math.abs(dX) / threshold);
        viewHolder.itemView.setRotation(MAX_ROTATION * fraction * Math.signum(dX));
        // The cards below move towards the place of the card above them as the top card leaves.
        int gap = OverLayCardLayoutManager.translationGap(recyclerView.getContext());
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = recyclerView.getChildAt(i);
            int level = childCount - 1 - i;
            // The lowest card already lies in its next place, under the card above it.
            float move = level >= OverLayCardLayoutManager.MAX_SHOW_COUNT - 1 ? 0 : fraction;
            int shown = Math.min(level, OverLayCardLayoutManager.MAX_SHOW_COUNT - 2);
            float scale = 1 - OverLayCardLayoutManager.SCALE_GAP * (shown - move);
            child.setScaleX(Math.min(1f, scale));
            child.setScaleY(Math.min(1f, scale));
            child.setTranslationY(Math.max(0, gap * (shown - move)));
        }
        if (swipeListener != null) {
            swipeListener.onSwipeTo(viewHolder, dX);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0);
    }
}

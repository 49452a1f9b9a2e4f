package com.live.android.erliaorio.widget.stack;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.animation.Animation;

/**
 * Listens for the end of a card's swipe animation, then removes the card view from the RecyclerView
 * and notifies the callback through callback.notifyListener() with the swipe direction.
 */
class SwipeAnimationListener implements Animation.AnimationListener{
    final SwipeCardCallBack callback;
    final RecyclerView recyclerView;
    final View cardView;
    /**
     * Set when the listener is built and passed unchanged to notifyListener.
     */
    final int position;
    SwipeAnimationListener(SwipeCardCallBack callback, RecyclerView recyclerView, View cardView, int position) {
        this.callback = callback;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        //Do noting.
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared first, so the callback no longer sees a swipe animation running by the time the
        // listener is notified.
        callback.isSwipeAnim = false;
        // The card is removed only once the animation ends, so it stays visible while it moves.
        recyclerView.removeView(cardView);
        // The card's left edge against half its width tells the side it went off to.
        int w = (int) cardView.getX();
        int halfWidth = cardView.getMeasuredWidth() / 2;
        callback.notifyListener(position, w > halfWidth ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //Do noting.
    }
}

/*
 * Selects a gift cell on tap and plays a short bounce on its icon. Storing the position and
 * refreshing the list lets the adapter repaint every cell, highlight the chosen one and report it
 * to its operation listener. The bounce then runs on the tapped holder's image.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.AnimatorSet;

class GiftItemClick implements View.OnClickListener {
    final GiftListAdapter adapter;
    final int position;
    final GiftListAdapter.GiftViewHolder holder;

    GiftItemClick(GiftListAdapter adapter, int position, GiftListAdapter.GiftViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Writing the adapter's single field replaces any earlier selection, so only one cell is
        // highlighted at a time.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        // short bounce of the gift icon
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(holder.imageView,
                "scaleX", 0.9f, 1.1f);
        animator1.setDuration(30L);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(holder.imageView,
                "scaleY", 0.9f, 1.1f);
        animator2.setDuration(30L);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(holder.imageView,
                "scaleX", 1.1f, 0.95f);
        animator3.setDuration(30L);

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(holder.imageView,
                "scaleY", 1.1f, 0.95f);
        animator4.setDuration(30L);

        ObjectAnimator animator5 = ObjectAnimator.ofFloat(holder.imageView,
                "scaleX", 0.95f, 1.0f);
        animator5.setDuration(30L);

        ObjectAnimator animator6 = ObjectAnimator.ofFloat(holder.imageView,
                "scaleY", 0.95f, 1.0f);
        animator6.setDuration(30L);

        // The three steps run in sequence, and each scales both axes together: first 0.9 to 1.1,
        // then 1.1 to 0.95, then 0.95 to 1.0.
        AnimatorSet set = new AnimatorSet();
        set.play(animator1).with(animator2);
        AnimatorSet.Builder middleStep = set.play(animator3);
        middleStep.with(animator4);
        middleStep.after(animator2);
        AnimatorSet.Builder lastStep = set.play(animator5);
        lastStep.with(animator6);
        lastStep.after(animator4);
        // The set applies this duration to every child, replacing the 30 ms each was given. Each
        // step therefore takes 90 ms and the whole bounce about 270 ms.
        set.setDuration(90L);
        set.start();
    }
}

package com.live.android.erliaorio.adapter;

import android.view.View;

import new_.this_.do_.else_;
import new_.this_.do_.int__2;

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
        // Stores the tapped row and redraws. getView then highlights it and calls
        // listener.operation, so the selection callback comes from binding, not from here.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        // short bounce of the gift icon
        else_ animator1 = else_.do__15(holder.imageView,
                "scaleX", 0.9f, 1.1f);
        animator1.do__7(30L);

        else_ animator2 = else_.do__15(holder.imageView,
                "scaleY", 0.9f, 1.1f);
        animator2.do__7(30L);

        else_ animator3 = else_.do__15(holder.imageView,
                "scaleX", 1.1f, 0.95f);
        animator3.do__7(30L);

        else_ animator4 = else_.do__15(holder.imageView,
                "scaleY", 1.1f, 0.95f);
        animator4.do__7(30L);

        else_ animator5 = else_.do__15(holder.imageView,
                "scaleX", 0.95f, 1.0f);
        animator5.do__7(30L);

        else_ animator6 = else_.do__15(holder.imageView,
                "scaleY", 0.95f, 1.0f);
        animator6.do__7(30L);

        // Both axes follow 0.9 to 1.1, then 1.1 to 0.95, then 0.95 to 1.0, so the icon settles
        // back at full size.
        int__2 set = new int__2();
        set.do__10(animator1).if__4(animator2);
        int__2.if__2 middleStep = set.do__10(animator3);
        middleStep.if__4(animator4);
        middleStep.do__5(animator2);
        int__2.if__2 lastStep = set.do__10(animator5);
        lastStep.if__4(animator6);
        lastStep.do__5(animator4);
        set.do__11(90L);
        set.if__5();
    }
}

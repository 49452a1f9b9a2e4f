package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FlowLayout's tag adapter (com.zhy.view.flowlayout): the tags' data and the view
 * made for each.
 */
public abstract class TagAdapter<T> {
    private final List<T> tagDatas;

    public TagAdapter(List<T> datas) {
        this.tagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    int getCount() {
        return tagDatas.size();
    }

    T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}

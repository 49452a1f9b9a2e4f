package com.live.android.erliaorio.bean;

/**
 * An item of a list that mixes several row kinds; the adapter picks the row layout by the type.
 */
public interface IMultiType {

    int getItemViewType();
}

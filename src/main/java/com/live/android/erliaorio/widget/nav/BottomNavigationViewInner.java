package com.live.android.erliaorio.widget.nav;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Bottom navigation whose item height can be changed after inflation. mItemHeight holds the
 * current height in px, starting at the support library's default.
 */
public class BottomNavigationViewInner extends BottomNavigationView {

    int mItemHeight;

    public BottomNavigationViewInner(Context context) {
        this(context, null);
    }

    public BottomNavigationViewInner(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.design.R.attr.bottomNavigationStyle);
    }

    public BottomNavigationViewInner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemHeight = getResources().getDimensionPixelSize(android.support.design.R.dimen.design_bottom_navigation_height);
    }

    /**
     * Sets the height of every item in px. The menu view keeps the height in a field it measures
     * its items with, so the value is written there and the menu laid out again.
     */
    public void setItemHeight(int height) {
        mItemHeight = height;
        View menuView = getChildAt(0);
        try {
            Field field = menuView.getClass().getDeclaredField("itemHeight");
            field.setAccessible(true);
            field.setInt(menuView, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        menuView.requestLayout();
    }
}

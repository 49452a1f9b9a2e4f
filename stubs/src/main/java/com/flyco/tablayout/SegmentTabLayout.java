/*
 * Keeps the titles and selected index as shared state: setTabData rebuilds one weighted TextView
 * per title and resets the index to 0 if it falls past the new titles, clicks and setCurrentTab
 * recolour segments through updateTabStyles, and dispatchDraw paints fill and border beneath the
 * text.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Stand-in for FlycoTabLayout's SegmentTabLayout (com.flyco.tablayout): a row of equal segments
 * drawn from the titles given to {@link #setTabData(String[])}, framed by a rounded border with
 * the selected segment filled. A tap selects the segment and tells the listener.
 */
public class SegmentTabLayout extends FrameLayout {
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int indicatorColor;
    private final float cornerRadius;
    private final float strokeWidth;
    private String[] titles = new String[0];
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are not read here; colour comes from the theme accent and sizes are fixed, whereas
     * the library reads its tl_ layout attributes.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        indicatorColor = TabColors.accent(context);
        cornerRadius = TabColors.dp(context, 4);
        strokeWidth = TabColors.dp(context, 1);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * One segment per title, the first selected.
     */
    public void setTabData(String[] titles) {
        // A null array gives an empty row here, unlike the library, which throws
        // IllegalStateException for null or empty titles.
        this.titles = titles == null ? new String[0] : titles;
        tabsContainer.removeAllViews();
        int padding = (int) TabColors.dp(getContext(), 12);
        for (int i = 0; i < this.titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(this.titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab == position) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= this.titles.length) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Selects a segment without telling the listener, e.g. to follow a pager.
     */
    public void setCurrentTab(int currentTab) {
        if (currentTab < 0 || currentTab >= titles.length) {
            return;
        }
        this.currentTab = currentTab;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentTab ? Color.WHITE : indicatorColor);
            tab.setSelected(i == currentTab);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (titles.length > 0) {
            float inset = strokeWidth / 2;
            View selected = tabsContainer.getChildAt(currentTab);
            if (selected != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(indicatorColor);
                rect.set(selected.getLeft() + inset, inset, selected.getRight() - inset, getHeight() - inset);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(indicatorColor);
            rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        super.dispatchDraw(canvas);
    }
}

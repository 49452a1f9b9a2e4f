/*
 * Paints the items on both sides of currentItem, shifted by scrollOffset, with the middle one
 * larger and darker. A GestureDetector takes the touches: drags call scrollBy directly, flings
 * start the Scroller, and computeScroll feeds its progress into scrollBy. scrollBy turns whole
 * item heights into index changes and notifies the changing listeners; when a drag ends or the
 * Scroller stops, justify animates the remaining offset to zero through the same Scroller.
 * setCurrentItem notifies listeners as well, so they run for changes made in code too.
 */
package com.live.android.erliaorio.widget.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.live.android.erliaorio.widget.pickerview.adapter.WheelAdapter;
import com.live.android.erliaorio.widget.pickerview.listener.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel that picks one item of a WheelAdapter. The current item sits in the middle
 * band; dragging or flinging turns the wheel and it settles on the item nearest the middle. A
 * cyclic wheel runs on past its last item to the first.
 */
public class WheelView extends View {

    /**
     * Text size of the items in px; callers set it before the wheel is laid out.
     */
    public int TEXT_SIZE;

    /**
     * Text colours for the middle item and the other items, and the colour of the band lines.
     */
    private static final int COLOR_CURRENT = Color.parseColor("#333333");
    private static final int COLOR_OTHER = Color.parseColor("#999999");
    private static final int COLOR_LINE = Color.parseColor("#e5e5e5");

    private WheelAdapter adapter;
    private int currentItem;
    /**
     * Rows the measured height holds; with an odd count the middle item is centred on a row.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    /**
     * How far the items are drawn below their rest position, in px, while the wheel turns.
     */
    private int scrollOffset;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Scroller position at the previous computeScroll, so only the change since then goes to
     * scrollBy; reset to 0 whenever a scroll starts from 0.
     */
    private int lastScrollY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TEXT_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling or settle, so the finger takes over at the
                // current offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current y, so a downward drag gives a
                // negative value; negating it makes the items follow the finger.
                scrollBy((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Starts from 0 with bounds so wide they never bind; the Scroller only supplies
                // distances, and scrollBy turns them into items and stops them at the ends of a
                // wheel that is not cyclic.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                postInvalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A shorter list keeps the index on its last item.
        int count = getItemsCount();
        if (count > 0 && currentItem >= count) {
            // This notifies listeners like any other change: index 30 with a 30-item adapter
            // becomes 29.
            setCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Shows the item at index in the middle. A cyclic wheel takes any index round its list; on
     * another wheel an index outside the list is ignored.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps negative indexes too: with 12 items, -1 becomes 11 and 13 becomes 1.
            index = ((index % count) + count) % count;
        }
        // Drops any partial scroll so the item lands exactly in the middle band.
        scrollOffset = 0;
        // Listeners hear only real changes; setting the same index just redraws.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /**
     * Text of the item at index, or "" when the wheel has no such item.
     */
    public String getTextItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount()) {
            return "";
        }
        String item = adapter.getItem(index);
        return item == null ? "" : item;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        // Loops over a copy so a listener may add or remove listeners while being notified.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        // Each row is twice the text size: if 14sp comes to 28 px, rows are 56 px and five rows
        // measure 280 px.
        return TEXT_SIZE * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 80dp by visibleItems rows; resolveSize lets an exact or at-most size from the
        // parent win.
        int width = resolveSize((int) (80 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        int height = resolveSize(getItemHeight() * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The middle band between two lines marks the current item.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // One extra row on each side, so items sliding in during a scroll are drawn before they
        // reach the visible rows; five visible rows give i from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            // Anything within half a row of the centre is drawn as the current item.
            textPaint.setTextSize(distance < 0.5f ? TEXT_SIZE * 1.1f : TEXT_SIZE);
            textPaint.setColor(distance < 0.5f ? COLOR_CURRENT : COLOR_OTHER);
            // Fades with distance but never below 30%: with half 3, an item 2 rows away gets 255 *
            // (1 - 2/4) = 127.
            textPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance / (half + 1))));
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Centres the glyphs on y, since ascent is negative and descent positive.
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(getTextItem(index), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        // Keeps a scrolling parent from taking over the drag.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A drag released without a fling settles here; after a fling the Scroller is still
        // running, and computeScroll settles the wheel once it stops.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                justify();
            } else {
                postInvalidate();
            }
        }
    }

    /**
     * Moves the items by delta px. Whole item heights turn the current item; a wheel that is not
     * cyclic stops at its first and last items.
     */
    private void scrollBy(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        scrollOffset += delta;
        // Integer division truncates toward zero, so the offset left over stays under one row.
        // With 56 px rows and item 5, an offset of 130 gives steps 2, item 3 and 18 px left; -130
        // gives item 7 and -18 px.
        int steps = scrollOffset / itemHeight;
        int newItem = currentItem - steps;
        if (cyclic) {
            newItem = ((newItem % count) + count) % count;
        } else if (newItem < 0) {
            newItem = 0;
            // Only currentItem steps are left before the first item, and the offset is capped so
            // the first item sits at most half a row below the middle.
            steps = currentItem;
            scrollOffset = Math.min(scrollOffset, steps * itemHeight + itemHeight / 2);
            scroller.forceFinished(true);
        } else if (newItem >= count) {
            newItem = count - 1;
            steps = currentItem - newItem;
            // The mirror case at the last item: the offset left over is at least minus half a row.
            scrollOffset = Math.max(scrollOffset, steps * itemHeight - itemHeight / 2);
            scroller.forceFinished(true);
        }
        scrollOffset -= steps * itemHeight;
        if (newItem != currentItem) {
            int old = currentItem;
            currentItem = newItem;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /**
     * Lets the wheel settle on the item nearest the middle.
     */
    private void justify() {
        int itemHeight = getItemHeight();
        int offset = scrollOffset;
        // Past half a row the next item is nearer, so the target moves there: with 56 px rows, an
        // offset of 40 becomes -16.
        if (Math.abs(offset) > itemHeight / 2) {
            offset += offset > 0 ? -itemHeight : itemHeight;
        }
        if (offset == 0) {
            return;
        }
        lastScrollY = 0;
        // Moves by -offset over 200 ms; computeScroll applies it through scrollBy, which steps the
        // item when a row boundary is crossed, and the settle ends at offset 0, where the next
        // justify returns at once.
        scroller.startScroll(0, 0, 0, -offset, 200);
        postInvalidate();
    }
}

/*
 * setImagesData caps the list at nine, picks the column count and adds image views cached by index
 * and made once by the adapter; onMeasure then sizes square cells from the width and onLayout
 * places them row by row, so 300px of content with a 12px gap and three columns gives cells of
 * (300 - 24) / 3 = 92px.
 */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NineGridImageView (com.jaeger.ninegridimageview): lays out up to nine images in a
 * grid (one large image alone, four in two columns, otherwise three columns), each made and
 * filled by the adapter. A tap on an image reaches the adapter and the click listener.
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_SIZE = 9;

    private final int gap;
    private NineGridImageViewAdapter<T> adapter;
    private ItemImageClickListener<T> itemImageClickListener;
    private final List<ImageView> imageViews = new ArrayList<>();
    private List<T> imagesData;
    private int columnCount;
    private int gridSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap is fixed at 4dp and attrs are not read, whereas the library takes its gap and
        // other settings from layout attributes.
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> itemImageClickListener) {
        this.itemImageClickListener = itemImageClickListener;
    }

    /**
     * Shows the first nine items; an empty or null list hides the grid.
     */
    public void setImagesData(List<T> list) {
        if (list == null || list.isEmpty() || adapter == null) {
            imagesData = null;
            removeAllViews();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(list.size(), MAX_SIZE);
        imagesData = list.size() > MAX_SIZE ? list.subList(0, MAX_SIZE) : list;
        columnCount = count == 1 ? 1 : count == 4 ? 2 : 3;
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = getImageView(i);
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, imagesData.get(i));
        }
        requestLayout();
    }

    private ImageView getImageView(final int position) {
        if (position < imageViews.size()) {
            return imageViews.get(position);
        }
        final ImageView imageView = adapter.generateImageView(getContext());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null || imagesData == null) {
                    return;
                }
                adapter.onItemImageClick(getContext(), imageView, position, imagesData);
                if (itemImageClickListener != null) {
                    itemImageClickListener.onItemImageClick(getContext(), imageView, position, imagesData);
                }
            }
        });
        imageViews.add(imageView);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        if (count > 0) {
            // A single image takes two thirds of the width; otherwise the columns share it.
            gridSize = columnCount == 1 ? contentWidth * 2 / 3
                    : (contentWidth - gap * (columnCount - 1)) / columnCount;
            int rows = (count + columnCount - 1) / columnCount;
            height += gridSize * rows + gap * (rows - 1);
            int childSpec = MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + (gridSize + gap) * column;
            int top = getPaddingTop() + (gridSize + gap) * row;
            getChildAt(i).layout(left, top, left + gridSize, top + gridSize);
        }
    }
}

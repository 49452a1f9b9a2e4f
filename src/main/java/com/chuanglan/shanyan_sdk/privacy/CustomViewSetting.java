/*
 * Holds placement and callback options for adding a custom view. These are margins, width and
 * height, vertical and horizontal RelativeLayout rules, the view and its ViewCallback, plus
 * finished and type flags, all read through getters. By default the margins are zero, both sizes
 * are MATCH_PARENT, the view aligns to the parent's top and centers horizontally, no view or
 * callback is set, and both flags are false.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.callback.ViewCallback;

/**
 * 添加自定义View所需的配置参数
 */
public class CustomViewSetting {

    private int marginLeft = 0;
    private int marginRight = 0;
    private int marginTop = 0;
    private int marginBottom = 0;
    /**
     * MATCH_PARENT is -1, so a width or height of -1 means fill the parent, not a pixel size.
     */
    private int width = LayoutParams.MATCH_PARENT;
    private int height = LayoutParams.MATCH_PARENT;
    /**
     * These hold RelativeLayout rule verb constants, not pixel values.
     */
    private int verticalRule = RelativeLayout.ALIGN_PARENT_TOP;
    private int horizontalRule = RelativeLayout.CENTER_HORIZONTAL;
    private boolean finished = false;
    private boolean type = false;
    private View view = null;
    private ViewCallback customInterface = null;

    public ViewCallback getCustomInterface() {
        return customInterface;
    }

    public boolean isType() {
        return type;
    }

    public int getVerticalRule() {
        return verticalRule;
    }

    public int getHeight() {
        return height;
    }

    public View getView() {
        return view;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getWidth() {
        return width;
    }

    public int getHorizontalRule() {
        return horizontalRule;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    /**
     * The labels isFinish and shanYanCustomInterface differ from the field names finished and
     * customInterface, so search logs by these labels.
     */
    @Override
    public String toString() {
        return "CLCustomViewSetting{" +
                "marginLeft=" + marginLeft +
                ", marginRight=" + marginRight +
                ", marginTop=" + marginTop +
                ", marginBottom=" + marginBottom +
                ", width=" + width +
                ", height=" + height +
                ", verticalRule=" + verticalRule +
                ", horizontalRule=" + horizontalRule +
                ", isFinish=" + finished +
                ", type=" + type +
                ", view=" + view +
                ", shanYanCustomInterface=" + customInterface +
                '}';
    }
}

package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;

/**
 * Stand-in for Fresco's DraweeView (com.facebook.drawee.view): an ImageView that shows what its
 * controller loads while it is on screen; it lets go of the controller when it leaves the screen
 * or gets another one.
 */
public class DraweeView extends ImageView {
    private DraweeController controller;
    private boolean attached;

    public DraweeView(Context context) {
        super(context);
    }

    public DraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setController(DraweeController draweeController) {
        if (controller != null && attached) {
            controller.onDetach();
        }
        controller = draweeController;
        if (controller != null && attached) {
            controller.onAttach(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (controller != null) {
            controller.onAttach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        if (controller != null) {
            controller.onDetach();
        }
        super.onDetachedFromWindow();
    }
}

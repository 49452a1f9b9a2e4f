/*
 * Text box whose right compound drawable acts as a clear icon. The icon is loaded once at its
 * minimum size and kept in dRight, and setEditTextDrawable shows it only for non-blank text. The
 * touch handler clears the text when a finger lifts in the right-hand zone while the icon is
 * shown.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.live.android.yy.R;

/**
 * Edit box with a clear icon on the right. Lifting the finger near the right edge clears the text
 * while the icon is shown and empty_content is true.
 */
public class MyEditText extends AppCompatEditText {

  public MyEditText(final Context context) {
    super(context);
    this.context = context;
    initEditText();
  }

  /**
   * 删除按钮的引用
   */
  private Drawable dRight;
  /**
   * 是否允许点击右侧清除图标清空内容，默认为true。
   */
  private boolean empty_content = true;
  private Context context;

  public MyEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initEditText();
  }

  public MyEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    initEditText();
  }

  private void initEditText(){
    // Bounds are set by hand because setCompoundDrawables draws with the drawable's current bounds
    // instead of measuring it.
    dRight = context.getResources().getDrawable(R.drawable.btn_delete_input);
    dRight.setBounds(0, 0, dRight.getMinimumWidth(), dRight.getMinimumHeight());
    setEditTextDrawable();
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    dRight = null;
    rBounds = null;
  }

  public boolean isEmpty_content() {
    return empty_content;
  }

  private Rect rBounds;
  int location [] = new int[2];

  /**
   * 手指在右侧清除图标区域抬起时清空文本
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (dRight != null && event.getAction() == MotionEvent.ACTION_UP) {
      rBounds = dRight.getBounds();
      final int x = (int) event.getX();
      if (location == null)getLocationInWindow(location);
      // The zone spans three icon widths from the right edge: a 300 px view with a 40 px icon
      // clears for x above 180. Index 2 is the right drawable, so nothing clears while the icon is
      // hidden.
      if (x > this.getWidth() - rBounds.width()*3 && empty_content && getCompoundDrawables()[2] != null) {
        setText("");
        event.setAction(MotionEvent.ACTION_CANCEL);// 取消本次触摸事件
      }
    }
    return super.onTouchEvent(event);
  }

  @Override
  public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
    // A null right drawable hides the icon without forgetting it, so the same icon can be shown
    // again.
    if (right != null) dRight = right;
    super.setCompoundDrawables(left, top, right, bottom);
  }

  /**
   * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
   */
  public void setEditTextDrawable() {
    // Whitespace-only text counts as empty; this runs at construction and otherwise only when a
    // caller invokes it.
    if (getText().toString().trim().length() == 0) {
      setCompoundDrawables(null, null, null, null);
    } else {
      setCompoundDrawables(null, null, dRight, null);
    }
  }

  public void setEditTextDrawableGone() {
    setCompoundDrawables(null, null, null, null);
  }
  public void setEmpty_content(boolean empty_content) {
    this.empty_content = empty_content;
  }

}

/*
 * Row of dot indicators for a paged view. The constructor chooses a drawable pair and spacing from
 * the style number, then moveToPosition rebuilds one ImageView per page with the current one
 * highlighted. Each dot carries its index as tag and shares one PageControlClickListener built
 * around this control.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.yy.R;

public class PageControl extends LinearLayout {

  private Context context;
  private int count;
  private int current;
  private int icon; //图标类型
  private int martin;
  private int icon_focus = R.drawable.pic_banner_slide_active; //聚焦点图标
  private int icon_normal = R.drawable.pic_banner_slide_normal; //一般点图标

  public static final int DEFAULT_POSITION = -1;

  OnPageControlListener onPageControlListener;
  private OnClickListener onClickListener = new PageControlClickListener(this);

  /**
   * 构造函数
   *
   * @param count 总count
   * @param current 当前点
   * @param icon :图标形式，1到5
   */
  public PageControl(Context context, int count, int current, int icon) {
    super(context);
    this.context = context;
    this.count = count;
    // Starting at DEFAULT_POSITION makes the first moveToPosition always build the dots, even when
    // it is asked for -1.
    this.current = DEFAULT_POSITION;
    this.icon = icon;
    this.martin = DisplayUtils.dip2px(context, 2);
    resetIntroduceIcon(this.icon);
    moveToPosition(current);
  }

  /**
   * 指示条样式
   *
   * @param icon : 图标形式，1到5
   */
  private void resetIntroduceIcon(int icon) {
    // Style 2 keeps the 2 dp margin set by the constructor; numbers outside 1 to 5 keep the
    // default banner dots and margin.
    if (icon == 1) {
      icon_normal = R.drawable.pic_banner_slide_normal;
      icon_focus = R.drawable.pic_banner_slide_active;
      martin = DisplayUtils.dip2px(context, 2);
    } else if (icon == 2) {
      icon_normal = R.drawable.pic_slide_white_normal;
      icon_focus = R.drawable.pic_slide_white_active;
    } else if (icon == 3) {
      icon_normal = R.drawable.pic_banner_slide_normal;
      icon_focus = R.drawable.pic_banner_slide_active;
      martin = DisplayUtils.dip2px(context, 2);
    } else if (icon == 4) {
      icon_normal = R.drawable.pic_call_banner_slide_normal;
      icon_focus = R.drawable.pic_call_banner_slide_active;
      martin = DisplayUtils.dip2px(context, 2);
    }  else if (icon == 5) {
      icon_normal = R.drawable.ic_point_off;
      icon_focus = R.drawable.ic_point_on;
      martin = DisplayUtils.dip2px(context, 4);
    }
  }

  public void moveToPosition(int current) {
    // Asking for the current position again returns early, except -1, which always rebuilds and
    // then highlights dot 0.
    if ((this.current == current) && (current != DEFAULT_POSITION)) {
      return;
    }
    this.removeAllViews();//删除所有点
    this.current = (current == DEFAULT_POSITION) ? 0 : current;
    LinearLayout.LayoutParams vg_params = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    // Each dot gets the margin on both sides, so neighbours sit two margins apart: 4 dp for styles
    // 1 to 4 and 8 dp for style 5.
    vg_params.setMargins(martin, 0, martin, 0);
    // With count 0 the row stays empty.
    for (int i = 0; i < count; i++) {
      ImageView imageView = new ImageView(context);
      imageView.setBackgroundResource(this.current == i ? icon_focus : icon_normal);
      imageView.setTag(i);
      imageView.setOnClickListener(onClickListener);
      addView(imageView, vg_params);
    }
  }

  public void setOnPageControlListener(OnPageControlListener onPageControlListener) {
    this.onPageControlListener = onPageControlListener;
  }

  public interface OnPageControlListener {
    void onPageControl(Object object);
  }

}

/*
 * Bottom-sheet picker with three non-cyclic wheels, each showing five rows, filled from
 * figure_list_1, figure_list_2 and figure_list_3. showDateDialog takes the confirm listener from
 * the caller, turns the three stored strings into wheel positions with getCurrentIndex, then shows
 * the sheet. The getters read each wheel's current text back, and getResult joins all three. The
 * cancel label closes through SelectFigureDismissListener.
 */
package com.live.android.erliaorio.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.pickerview.adapter.ArrayWheelAdapter;
import com.live.android.erliaorio.widget.pickerview.view.WheelView;
import com.live.android.yy.R;

@SuppressLint("InflateParams")
public class SelectFigureDialog extends Dialog {
    private BaseActivity context;
    private View mViewGroup = null;
    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;
    private TextView cancelTv, sureTv;

    public SelectFigureDialog(BaseActivity context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        mViewGroup = LayoutInflater.from(context).inflate(R.layout.include_select_figure, null);
        wheelView1 = mViewGroup.findViewById(R.id.wheel_view_1);
        wheelView2 = mViewGroup.findViewById(R.id.wheel_view_2);
        wheelView3 = mViewGroup.findViewById(R.id.wheel_view_3);
        cancelTv = mViewGroup.findViewById(R.id.cancel_tv);
        sureTv = mViewGroup.findViewById(R.id.sure_tv);
        cancelTv.setOnClickListener(dismissClickListener);
        setCanceledOnTouchOutside(true);
        // The three figure arrays are field initializers, so they are set before this constructor
        // body reads them, even though they are declared below.
        wheelView1.setAdapter(new ArrayWheelAdapter<>(figure_list_1, 5));
        wheelView1.setCyclic(false);
        wheelView1.setVisibleItems(5);
        wheelView2.setAdapter(new ArrayWheelAdapter<>(figure_list_2, 5));
        wheelView2.setCyclic(false);
        wheelView2.setVisibleItems(5);
        wheelView3.setAdapter(new ArrayWheelAdapter<>(figure_list_3, 5));
        wheelView3.setCyclic(false);
        wheelView3.setVisibleItems(5);
        // One 14sp size, converted to pixels for this screen, is written to all three wheels.
        int figureTextSize = DisplayUtils.sp2px(context, 14f);
        wheelView1.TEXT_SIZE = figureTextSize;
        wheelView2.TEXT_SIZE = figureTextSize;
        wheelView3.TEXT_SIZE = figureTextSize;
    }

    private String[] figure_list_1 = {"A", "B", "C", "D", "E", "F",};
    private String[] figure_list_2 = {"小蛮腰", "杨柳腰", "水蛇腰", "S型腰", "玉环腰",};
    private String[] figure_list_3 = {"小翘臀", "紧致臀", "健美臀", "丰满臀", "大翘臀",};

    private View.OnClickListener dismissClickListener = new SelectFigureDismissListener(this);

    /**
     * Returns the position of current in figureList, or defaultIndex when current is blank or
     * matches no entry. The loop has no break, so the last match wins. Example with figure_list_1:
     * "B" gives 1, while "Z" or a blank value gives the default.
     */
    private int getCurrentIndex(String[] figureList, int defaultIndex, String current) {
        int index = -1;
        if (!StringUtils.isBlank(current)) {
            int size = figureList.length;
            for (int i = 0; i < size; i++) {
                if (figureList[i].equals(current)) {
                    index = i;
                }
            }
            if (index == -1) {
                return defaultIndex;
            } else {
                return index;
            }
        } else {
            return defaultIndex;
        }
    }

    public String getBust() {
        return wheelView1.getTextItem(wheelView1.getCurrentItem());
    }

    public String getHip() {
        return wheelView3.getTextItem(wheelView3.getCurrentItem());
    }


    /**
     * Gives the three current texts in wheel order, separated by single spaces, e.g. "C" then the
     * waist text then the hip text.
     */
    public String getResult() {
        StringBuffer figure = new StringBuffer();
        return figure.append(wheelView1.getTextItem(wheelView1.getCurrentItem()))
                .append(" ").append(wheelView2.getTextItem(wheelView2.getCurrentItem())).append(" ").
                        append(wheelView3.getTextItem(wheelView3.getCurrentItem())).toString();
    }

    public String getWaist() {
        return wheelView2.getTextItem(wheelView2.getCurrentItem());
    }

    public void showDateDialog(View.OnClickListener launchSubmitClickListener, String bust, String waist, String hip) {
        sureTv.setOnClickListener(launchSubmitClickListener);
        // Default position 2 selects the third entry of each list when no stored value matches.
        wheelView1.setCurrentItem(getCurrentIndex(figure_list_1, 2, bust));
        wheelView2.setCurrentItem(getCurrentIndex(figure_list_2, 2, waist));
        wheelView3.setCurrentItem(getCurrentIndex(figure_list_3, 2, hip));
        Window dw = this.getWindow();
        dw.setContentView(mViewGroup);
        WindowManager.LayoutParams lp = dw.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full-width, wrapped-height window pinned to the bottom, with decor padding removed so it
        // spans edge to edge.
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.AnimationBottom;
        dw.getDecorView().setPadding(0, 0, 0, 0);
        dw.setAttributes(lp);
        show();
    }
}

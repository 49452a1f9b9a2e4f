/*
 * Bottom-sheet picker with one cyclic wheel listing price levels. showPriceDialog replaces prices,
 * rebuilds the labels with buildList, attaches the caller's confirm listener, preselects the entry
 * whose price equals currentPrice and shows the sheet. getCurrentPrice and getResult read the
 * chosen entry back. Labels are built from prices one per entry in the same order, so wheel
 * position i always names prices.get(i).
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
import com.live.android.erliaorio.bean.WorkStationPriceInfo;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.widget.pickerview.adapter.ListWheelAdapter;
import com.live.android.erliaorio.widget.pickerview.view.WheelView;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class SelectPriceDialog extends Dialog implements ResultListener {
    private View mViewGroup = null;
    private WheelView wheelView;
    private List<String> contents = new ArrayList<>();
    private List<WorkStationPriceInfo> prices = new ArrayList<>();

    public SelectPriceDialog(BaseActivity context) {
        super(context, R.style.MyDialogStyle);
        mViewGroup = LayoutInflater.from(context).inflate(R.layout.include_select_price, null);
        wheelView = mViewGroup.findViewById(R.id.wheel_view_1);
        mViewGroup.findViewById(R.id.cancel_tv).setOnClickListener(dismissClickListener);
        sure_tv = mViewGroup.findViewById(R.id.sure_tv);
        setCanceledOnTouchOutside(true);
        // prices is still empty here, so the wheel starts with an adapter of zero items until
        // showPriceDialog supplies data.
        buildList();
        wheelView.TEXT_SIZE = DisplayUtils.sp2px(context, 14f);
    }


    private View.OnClickListener dismissClickListener = new SelectPriceDismissListener(this);

    private void buildList() {
        contents = new ArrayList<>();
        for (WorkStationPriceInfo workStationPriceInfo : prices) {
            // A null level becomes an empty label instead of being skipped, which keeps exactly
            // one label per price.
            contents.add(workStationPriceInfo.getLevelStr() == null ? "" : workStationPriceInfo.getLevelStr());
        }
        wheelView.setAdapter(new ListWheelAdapter<>(contents, contents.size()));
        // Cyclic, so scrolling past the last level wraps to the first.
        wheelView.setCyclic(true);
        wheelView.setVisibleItems(5);
    }

    /**
     * Finds the entry whose price equals price, and the last match wins. A found index is used as
     * is; defaultIndex is used only when it is below size - 1, otherwise the result is 0. Example
     * with 4 prices: default 2 stays 2, and a match at 3 gives 3. With 2 prices, default 2 gives 0.
     */
    private int getCurrentIndex(int defaultIndex, int price) {
        int size = prices.size();
        WorkStationPriceInfo info;
        int index = -1;
        for (int i = 0; i < size; i++) {
            info = prices.get(i);
            if (info.getPrice() == price) {
                index = i;
            }
        }
        if (index == -1) {
            if (defaultIndex < prices.size() - 1) {
                return defaultIndex;
            } else {
                return 0;
            }
        } else {
            if (index < prices.size()) {
                return index;
            } else {
                return 0;
            }
        }
    }

    public int getCurrentPrice() {
        try {
            // Any failure, such as having no prices, gives -1 instead of a price.
            return prices.get(wheelView.getCurrentItem()).getPrice();
        } catch (Exception e) {
            return -1;
        }
    }

    public String getResult() {
        // Returns the label at the current position, which is the level text, not the price
        // number.
        return wheelView.getTextItem(wheelView.getCurrentItem());
    }

    private TextView sure_tv;

    public void showPriceDialog(int currentPrice, List<WorkStationPriceInfo> prices, View.OnClickListener clickListener) {
        // prices must be non-null; it is assigned before buildList and getCurrentIndex, which both
        // read it.
        this.prices = prices;
        buildList();
        sure_tv.setOnClickListener(clickListener);
        // With default 2, a price not in the list selects the third entry when there are at least
        // four entries, and the first entry otherwise.
        wheelView.setCurrentItem(getCurrentIndex(2, currentPrice));
        Window dw = this.getWindow();
        dw.setContentView(mViewGroup);
        WindowManager.LayoutParams lp = dw.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Same window setup as the other bottom pickers: full width, wrapped height, bottom
        // gravity and no decor padding.
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.AnimationBottom;
        dw.getDecorView().setPadding(0, 0, 0, 0);
        dw.setAttributes(lp);
        show();
    }

    @Override
    public void handleErrorInfo(String errorMsg, Object object, int errorCode, int resultCode, int requestCode, int flag) {

    }

    @Override
    public void handleResult(Object object, Object o1, Object o2, Object o3, int resultCode, int requestCode, int type, int flag) {

    }

    public void logOutError(Object errorMsg, Object resultObject, Object sourceObject) {

    }
}

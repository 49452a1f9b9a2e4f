/*
 * The constructor inflates the layout once and wires the cancel button. It forwards row taps to
 * whichever onItemClickListener is set when the tap happens. showDialogList replaces items and
 * currentValue, refreshes the adapter, then places the view in the window as a full-width bottom
 * panel and shows it. ItemAdapter reads items and currentValue straight from the dialog's fields,
 * so every call restyles all rows.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.live.android.yy.R;

/**
 * 公共列表对话框: a bottom sheet listing options with a cancel button under them. Each row carries
 * its text as a tag under R.string.app_name, which the item listeners read; the row matching the
 * current value is shown in red.
 */
public class CommListViewDialog extends Dialog {

    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_CURRENT = Color.parseColor("#FF4956");

    private Context context;
    private ViewGroup mViewGroup;
    private ListView listView;
    /**
     * Starts as an empty array so getCount works before showDialogList is called.
     */
    private String[] items = new String[0];
    private String currentValue;
    private final ItemAdapter adapter = new ItemAdapter();
    /**
     * Read when a row is tapped, so it may be set before or after showDialogList.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Attached to the cancel button in the constructor.
     */
    View.OnClickListener dismissClickListener = new CommListViewDismissClickListener(this);

    public CommListViewDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_comm_list_view, null);
        listView = (ListView) mViewGroup.findViewById(R.id.lv_content);
        mViewGroup.findViewById(R.id.tv_cancel).setOnClickListener(dismissClickListener);
        listView.setAdapter(adapter);
        // The field is read at tap time, which is why the listener can be set after showing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void setOnitemClick(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Shows the options at the bottom of the screen. currentValue, when not null, is the option
     * shown in red.
     */
    public void showDialogList(String[] items, String currentValue) {
        // A null array shows an empty list with only the cancel button.
        this.items = items == null ? new String[0] : items;
        this.currentValue = currentValue;
        // Refreshed before show so the list draws the new items and highlight.
        adapter.notifyDataSetChanged();
        Window window = getWindow();
        // If getWindow returns null, nothing is shown.
        if (window != null) {
            window.setContentView(mViewGroup);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.AnimationBottom;
            // Zeroing the decor padding lets the MATCH_PARENT width reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(lp);
            show();
        }
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // getView only ever creates TextViews, so a recycled view can be cast.
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(context);
                // 50 dp converted to px for this screen's density.
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                        context.getResources().getDisplayMetrics());
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                row.setGravity(Gravity.CENTER);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            String text = items[position];
            row.setText(text);
            // A null currentValue never matches. Items must hold no null entries, since equals is
            // called on each.
            row.setTextColor(text.equals(currentValue) ? COLOR_CURRENT : COLOR_NORMAL);
            // The tag is set on every bind, recycled rows included, so it always matches the shown
            // text.
            row.setTag(R.string.app_name, text);
            return row;
        }
    }
}

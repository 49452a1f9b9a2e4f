/*
 * Shows a report dialog in which the user picks one of six fixed reasons from a list, may type a
 * remark, and submits a report about the target id and kind given to the constructor. The
 * constructor inflates one layout, looks up its views and wires them in initWidget. The list
 * adapter colors the row whose position equals index, and gives every row a click listener that
 * holds the adapter and the position. Listeners in the same package reach the dialog, index,
 * isSelectType, et, limitTv and reportOperation through package access. showDialogComm puts the
 * inflated layout into the window and shows it.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;
import com.live.android.yy.R;

import java.util.HashMap;

public class ReportDialog extends Dialog {
    private Activity context;
    private ViewGroup mViewGroup;
    private ImageButton closeImg;
    TextView limitTv;
    private RecyclerView rv;
    private ReportTypeAdapter reportTypeAdapter;
    private long tid;
    private int type;
    EditText et;
    Button operationBtn;
    private Resources resources;
    private int color_red = 0;
    private int color_normal = 0;

    public ReportDialog(Activity context, long tid, int type) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.tid = tid;
        this.type = type;
        resources = context.getResources();
        // Both colors are read once here, so binding rows needs no resource lookups.
        color_red = resources.getColor(R.color.btn_red);
        color_normal = resources.getColor(R.color.text_color_33);
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_report_dialog, null);
        rv = mViewGroup.findViewById(R.id.rv);
        et = mViewGroup.findViewById(R.id.et);
        limitTv = mViewGroup.findViewById(R.id.limit_tv);
        operationBtn = mViewGroup.findViewById(R.id.operation_btn);
        closeImg = mViewGroup.findViewById(R.id.close_img);
        setCanceledOnTouchOutside(true);
        initWidget();

    }


    /**
     * Field initializers run before the constructor body, so this array and dismissClickListener
     * already exist when initWidget wires the views and builds the adapter. Positions 0 to 5 here
     * are the index values, and the text at each is the reason sent.
     */
    private String[] reportTypes = {"辱骂他人", "色情传播", "违法信息", "垃圾广告","涉嫌欺诈","其他"};

    static class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView reportTypeTv;
        ImageView selectedImg;
        LinearLayout content_ll;

        ReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ReportTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing ReportDialog, which this package's listeners reach through the adapter. */
        final ReportDialog reportDialog = ReportDialog.this;
        LayoutInflater inflater;

        private ReportTypeAdapter() {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return reportTypes.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ReportViewHolder vh = (ReportViewHolder) holder;
            // While index is still -1 no row matches, so every row is drawn in the normal color
            // until one is chosen.
            if (index == position) {
                vh.selectedImg.setImageResource(R.drawable.bg_select_red_20);
                vh.reportTypeTv.setTextColor(color_red);
            } else {
                vh.selectedImg.setImageResource(R.drawable.bg_select_20_normal);
                vh.reportTypeTv.setTextColor(color_normal);
            }
            vh.reportTypeTv.setText(reportTypes[position]);
            // A fresh listener per bind keeps the captured position equal to the row being shown
            // after recycling.
            vh.content_ll.setOnClickListener(new ReportTypeClickListener(ReportTypeAdapter.this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_report, parent, false);
            return new ReportViewHolder(view);
        }
    }

    View.OnClickListener dismissClickListener = new ReportDialogDismissListener(this);

    private void initWidget() {
        closeImg.setOnClickListener(dismissClickListener);
        operationBtn.setOnClickListener(new ReportSubmitListener(this));
        et.addTextChangedListener(new ReportTextWatcher(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        reportTypeAdapter = new ReportTypeAdapter();
        rv.setAdapter(reportTypeAdapter);
    }

    public void showDialogComm(long receiveid, long worksroomid) {
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(mViewGroup);
            // Full width with wrapped height; clearing the decor view padding below lets the
            // content reach the screen edges.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置显示动画
            params.windowAnimations = R.style.animation_fade;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
            show();
        }
    }

    /*选择的位置*/
    int index = -1;
    /*是否选择了类别*/
    boolean isSelectType = false;

    final void reportOperation() {
        BaseRequest request = new LogOnlyResponseHandler(ApiUrls.reportUrl, 1012);
        HashMap<String, Object> params = new HashMap<>();
        // User id and login key come from stored user info, falling back to 0 and an empty key
        // when absent.
        params.put("uid", UserInfoSharedPreference.getUserInfoLong(context, "uid", 0L));
        params.put("loginKey", UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));
        params.put("type", type);
        params.put("tid", tid);
        // The reason sent is the chosen label itself, not its position; the remark is trimmed of
        // surrounding spaces.
        params.put("reason", reportTypes[index]);
        params.put("remark", et.getText().toString().trim());
        request.send(params, 0, null);
    }
}

/*
 * Shows an unverified host's work-station progress: a status banner coloured by status, two
 * optional titles, a list of stages marked done or undone, and a submit button. The activity calls
 * init to load the colours, inflate the layout, pad it for the status bar and wire the widgets.
 * setContent then stores a WorkStationInfo, styles the banner and button, and refreshes the stage
 * list. The inner adapter reads the outer view's stage list, colours and inflater directly, so
 * setContent changes the rows by swapping that list and notifying the adapter.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.me.work.WorkStationActivity;
import com.live.android.erliaorio.bean.WorkStationInfo;
import com.live.android.erliaorio.bean.WorkStationStages;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.JumpActivityUtils;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class WorkStationMainUnCheck extends LinearLayout implements View.OnClickListener {

    private ImageButton left_img;

    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout state_ll;
    private TextView state_tv_1, state_tv_2;
    private RecyclerView rv;
    private Button operation_btn;
    private LinearLayout content_ll;

    private boolean isInit;
    private LayoutInflater layoutInflater;

    WorkStationActivity workStationActivity;

    private WorkStationAdapter workStationAdapter;
    private WorkStationInfo workStationInfo;

    /**
     * Read once in init and used both by setContent and by the adapter's rows.
     */
    private int color_green, color_red, color_yellow, color_ext;

    /**
     * Starts empty so the adapter reports zero rows before setContent; setContent assigns it the
     * info's stage list, or a new empty list when that list is null.
     */
    private List<WorkStationStages> workStationStagesList = new ArrayList<>();

    public WorkStationMainUnCheck(Context context) {
        super(context);
    }

    public WorkStationMainUnCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void initWidget() {
        left_img = (ImageButton) findViewById(R.id.left_img);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        state_ll = (LinearLayout) findViewById(R.id.state_ll);
        state_tv_1 = (TextView) findViewById(R.id.state_tv_1);
        state_tv_2 = (TextView) findViewById(R.id.state_tv_2);
        rv = (RecyclerView) findViewById(R.id.rv);
        operation_btn = (Button) findViewById(R.id.operation_btn);
        content_ll = (LinearLayout) findViewById(R.id.content_ll);

        left_img.setOnClickListener(this);
        operation_btn.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new WorkStationMainUnCheckRefreshListener(this));

        // Nested scrolling is turned off for the list, so it does not send nested scroll events to
        // its parents.
        WorkStationNoScrollLayoutManager layoutManager = new WorkStationNoScrollLayoutManager(this, workStationActivity);
        rv.setLayoutManager(layoutManager);
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        rv.setFocusableInTouchMode(false);
        // The adapter must be created after workStationActivity is set, because its field
        // initializer builds a JumpActivityUtils with it.
        workStationAdapter = new WorkStationAdapter();
        rv.setAdapter(workStationAdapter);

    }

    /**
     * The colours and the inflater are set before initWidget runs, because setContent and the
     * adapter use them.
     */
    public void init(WorkStationActivity activity) {
        this.workStationActivity = activity;
        this.layoutInflater = LayoutInflater.from(activity);

        Resources resources = workStationActivity.getResources();

        color_ext = resources.getColor(R.color.ext_text_color);
        color_green = resources.getColor(R.color.check_state_green);
        color_red = resources.getColor(R.color.btn_red_2b);
        color_yellow = resources.getColor(R.color.check_state_yellow);


        LayoutInflater.from(getContext()).inflate(
                R.layout.include_work_station_main_uncheck, this);
        isInit = true;

        // When the layout has a filler view, it is made as tall as the status bar.
        View fill_view = findViewById(R.id.fill_view);
        if (fill_view != null) {
            fill_view.getLayoutParams().height = DisplayUtils.getStatusBarHeight();
        }

        initWidget();
    }

    public boolean isInit() {
        return isInit;
    }


    //判断提交资料按钮是否可点击
    public boolean judgeButtonEnable() {
        // Only a canSubmit value of exactly 1 enables the button; any other value, including 0,
        // disables it. workStationInfo must already be set.
        if (workStationInfo.getCanSubmit() == 1) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img:
                workStationActivity.finish();
                break;
            case R.id.operation_btn:
                workStationActivity.goOffline();
                break;

        }
    }

    /**
     * Needs init first. It shows the content and the button, stops the refresh spinner, swaps in
     * the stage list, and then styles the view by status.
     */
    public void setContent(WorkStationInfo workStationInfo) {
        this.workStationInfo = workStationInfo;

        content_ll.setVisibility(VISIBLE);
        operation_btn.setVisibility(VISIBLE);

        swipeRefreshLayout.setRefreshing(false);
        if (workStationInfo.getStages() == null) {
            workStationStagesList = new ArrayList<>();
        } else {
            workStationStagesList = workStationInfo.getStages();
        }

        // Status 1 gets the green style and the under-review label; status 2 gets red, and any
        // other value yellow, both with the submit label. In every case the button's enabled state
        // comes from canSubmit, not from the status.
        if (workStationInfo.getStatus() == 1) {
            state_ll.setBackgroundResource(R.drawable.bg_work_state_2);
            operation_btn.setEnabled(judgeButtonEnable());
            operation_btn.setText("审核中");
            state_tv_1.setTextColor(color_green);
            state_tv_2.setTextColor(color_green);
        } else if (workStationInfo.getStatus() == 2) {
            state_tv_1.setTextColor(color_red);
            state_tv_2.setTextColor(color_red);
            state_ll.setBackgroundResource(R.drawable.bg_work_state_3);
            operation_btn.setText("提交认证");
            operation_btn.setEnabled(judgeButtonEnable());
        } else {
            state_tv_1.setTextColor(color_yellow);
            state_tv_2.setTextColor(color_yellow);
            state_ll.setBackgroundResource(R.drawable.bg_work_state_1);
            operation_btn.setText("提交认证");
            operation_btn.setEnabled(judgeButtonEnable());
        }

        // A blank title hides its line entirely rather than leaving an empty row.
        if (!StringUtils.isBlank(workStationInfo.getTitle1())) {
            state_tv_1.setVisibility(VISIBLE);
            state_tv_1.setText(workStationInfo.getTitle1());
        } else {
            state_tv_1.setVisibility(GONE);
        }


        if (!StringUtils.isBlank(workStationInfo.getTitle2())) {
            state_tv_2.setVisibility(VISIBLE);
            state_tv_2.setText(workStationInfo.getTitle2());
        } else {
            state_tv_2.setVisibility(GONE);
        }
        // The stage list was swapped above, so the adapter must be notified for the rows to
        // reflect it.
        workStationAdapter.notifyDataSetChanged();
    }

    /**
     * Each row shows a stage's text and whether it is done, and opens that stage when tapped.
     */
    class WorkStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        JumpActivityUtils jumpActivityUtils = new JumpActivityUtils(workStationActivity);

        private WorkStationAdapter() {
        }

        @Override
        public int getItemCount() {
            return workStationStagesList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WorkViewHolder workViewHolder = (WorkViewHolder) holder;

            WorkStationStages workStationStages = workStationStagesList.get(position);

            // A new listener is set on every bind, so a recycled row always acts on the stage it
            // now shows.
            workViewHolder.contentLl.setOnClickListener(new WorkStationStagesClickListener(this, workStationStages));

            workViewHolder.workStationTv.setText(workStationStages.getText() == null ? "" : workStationStages.getText());
            // Only state 2 counts as done, shown in the plain text colour; every other state is
            // undone and shown in red.
            workViewHolder.workStationStateTv.setText(workStationStages.getState() == 2 ? "已完成" : "未完成");
            workViewHolder.workStationStateTv.setTextColor(workStationStages.getState() == 2 ? color_ext : color_red);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.list_item_work_station, parent, false);
            return new WorkViewHolder(view);
        }

    }

    /**
     * Its three fields are filled by ButterKnife.bind through the generated binding, so the field
     * names must match it.
     */
    static class WorkViewHolder extends RecyclerView.ViewHolder {
        TextView workStationTv;
        TextView workStationStateTv;
        LinearLayout contentLl;

        WorkViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * The null check lets this be called before init has looked up the views.
     */
    public void setUnRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}

/*
 * Shows a pull-to-refresh list of strings for picking either a job or a kind, chosen by the int
 * extra "type" (4, the default, means job), with the value from the "job" extra highlighted.
 * onCreate binds views, reads the extras, sets up the list and then sends a key-list request
 * tagged 1604. onHandleMessage branches on the message code: 1604 swaps in a new list, 100000
 * shows a toast, and 1018 posts a MessageEvent and closes. saveSelection sends selectedJob tagged
 * 1018. JobAdapter reads the shared jobList and selectedJob fields on every bind.
 */
package com.live.android.erliaorio.activity.me;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.KeywordTokens;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectJobTypeActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Replaced outright, not mutated, when a 1604 message arrives; the adapter reads this field
     * each time, so it sees the new list.
     */
    private List<String> jobList = new ArrayList<>();
    /**
     * 4 means job: this value picks the title, decides whether saveSelection sends "job" or
     * "kind", is passed with the key-list request and becomes the index of the posted event.
     */
    private int jobType;
    private JobAdapter jobAdapter;

    /**
     * The value to highlight and to save; it starts from the "job" extra, which is null when that
     * extra is absent, and is compared with each row's string on bind.
     */
    String selectedJob = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_list);
        ButterKnife.bind(this);

        adjustStatusBar(true);
        selectedJob = getIntent().getStringExtra("job");
        // A missing extra gives 4, so the screen falls back to job mode.
        jobType = getIntent().getIntExtra("type", 4);

        // Must follow both the extra reads, because the title depends on jobType, and bind,
        // because it uses the bound views.
        onBaseReady();

        initHandler();

        onCreateExtra();
    }

    @OnClick({R.id.left_img})
    public void onViewClicked() {
        finish();
    }

    final void onCreateExtra() {
        BaseRequest dispatcher = new ResponseDispatcher(this, ApiUrls.keyListUrl, 1604);
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", getUserId2());
        param.put("loginKey", getLoginKey());
        // Sends the session uid and loginKey; jobType goes in as the second argument, whereas
        // saveSelection passes 0 there.
        dispatcher.send(param, jobType, null);
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        if (jobType == 4) {
            titleTv.setText(getResources().getText(R.string.job));
        } else {
            titleTv.setText(getResources().getText(R.string.type));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);

        jobAdapter = new JobAdapter();
        rv.setAdapter(jobAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SelectJobTypeRefreshListener(this));


    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);

        // A message that arrives after finish has started is dropped, so no views are touched on a
        // closing screen.
        if (isFinishing()) {
            return;
        }

        // Stops the refresh spinner for every message code, including codes not handled below.
        swipeRefreshLayout.setRefreshing(false);

        int handlerCode = msg.what;
        if (handlerCode == 1604) {
            // Unchecked cast: the 1604 payload is taken to be a list of strings.
            jobList = (List<String>) msg.obj;
            jobAdapter.notifyDataSetChanged();
        } else if (handlerCode == 100000) {
            // The payload for this code is shown as toast text.
            ErliaoApplication.getInstance().showToast((String) msg.obj);
        } else if (handlerCode == 1018) {
            // On a completed save: show a toast, post the new value on EventBus with jobType as
            // the index, then close. finish comes last, so the event is always posted first.
            ErliaoApplication.getInstance().showToast("保存成功");
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setMessageEventCode(KeywordTokens.gotoKeyword);
            messageEvent.setIndex(jobType);
            messageEvent.setMessageEventObject(selectedJob);
            EventBus.getDefault().post(messageEvent);
            finish();
        }
    }

    static class JobViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.job_tv)
        TextView jobTv;
        @BindView(R.id.selected_img)
        ImageView selectedImg;
        @BindView(R.id.content_ll)
        LinearLayout contentLl;

        JobViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    class JobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing SelectJobTypeActivity, which this package's listeners reach through the adapter. */
        final SelectJobTypeActivity activity = SelectJobTypeActivity.this;
          LayoutInflater inflater = LayoutInflater.from(SelectJobTypeActivity.this);
        private int selectedColor;
        private int normalColor;

        /**
         * The two colors are resolved once here rather than on every bind.
         */
        private JobAdapter() {
            Resources resources = getResources();
            selectedColor = resources.getColor(R.color.btn_red);
            normalColor = resources.getColor(R.color.text_color_33);
        }

        @Override
        public int getItemCount() {
            return jobList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only JobViewHolder instances.
            JobViewHolder jobViewHolder = (JobViewHolder) holder;
            String job = jobList.get(position);
            // Both branches set the image and the color, so a recycled row never keeps an earlier
            // row's highlight; with selectedJob equal to the third string, only the third row gets
            // the red image and color.
            if (!StringUtils.isBlank(selectedJob) && selectedJob.equals(job)) {
                jobViewHolder.selectedImg.setImageResource(R.drawable.bg_select_red_20);
                jobViewHolder.jobTv.setTextColor(selectedColor);
            } else {
                jobViewHolder.selectedImg.setImageResource(R.drawable.bg_select_20_normal);
                jobViewHolder.jobTv.setTextColor(normalColor);
            }

            jobViewHolder.jobTv.setText(job);

            // A new listener holding this row's own string is made on each bind, so a recycled
            // view acts on the row it now shows.
            jobViewHolder.contentLl.setOnClickListener(new SelectJobTypeOptionClickListener(this,job));

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View jobView = inflater.inflate(R.layout.list_item_job, parent, false);
            JobViewHolder jobViewHolder = new JobViewHolder(jobView);
            return jobViewHolder;
        }
    }

  /**
   * Package-visible entry point that only runs saveSelection.
   */
  final void submitSelection() {
        saveSelection();
    }

    private void saveSelection() {

        // Tagged 1018, the code onHandleMessage treats as a completed save.
        BaseRequest dispatcher = new ResponseDispatcher(this, ApiUrls.updateUserUrl, 1018);
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", getUserId2());
        param.put("loginKey", getLoginKey());
        // Same jobType test as the title: 4 sends selectedJob under "job", and any other value
        // sends it under "kind".
        if (jobType == 4) {
            param.put("job", selectedJob);
        } else {
            param.put("kind",selectedJob);
        }
        dispatcher.send(param, 0, null);
    }
}

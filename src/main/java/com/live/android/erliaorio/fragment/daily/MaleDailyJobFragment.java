/*
 * Lists the user's daily jobs and acts on a tap according to each job's state. onCreateView sets
 * up the list and asks the server for the jobs. handleMessage replaces the list on reply 2024 and,
 * on 2025, marks the claimed job as state 2. onTaskClick posts event 39 with the job and calls the
 * dismiss listener, claims the reward through claimTask, or shows a toast. JobAdapter draws each
 * DailyTask from the shared tasks list, using the holder type from MaleSignInFragment.
 */
package com.live.android.erliaorio.fragment.daily;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.DailyTask;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.fragment.BaseFragment;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 每日任务: the daily job page of MaleDailyDialog. A job not done yet is started on the main
 * screen (event 39) and the dialog closes; a finished one is claimed here.
 */
public class MaleDailyJobFragment extends BaseFragment {

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * The one list JobAdapter reads. It is changed only in handleMessage, which then calls
     * notifyDataSetChanged.
     */
    private final List<DailyTask> tasks = new ArrayList<>();
    private JobAdapter adapter;
    /**
     * May stay null; onTaskClick then posts the event without closing anything.
     */
    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initHandler();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // adapter is set before loadTasks, so it exists when the reply reaches handleMessage.
        recyclerView.setAdapter(adapter = new JobAdapter());
        loadTasks();
        return view;
    }

    /**
     * The jobs arrive as 2024.
     */
    private void loadTasks() {
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.taskListUrl, 2024);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("loginKey", getLoginKey());
        // Unlike claimTask, this sends uid and loginKey; the arg is 0 because handleMessage
        // ignores arg1 for 2024.
        request.send(params, 0, null);
    }

    /**
     * Claims the reward of job id; the reply arrives as 2025 with the id in arg1.
     */
    final void claimTask(int id) {
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.updateTaskUrl, 2025);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        request.send(params, id, null);
    }

    final void onTaskClick(DailyTask task) {
        // A finishState outside 0, 1 and 2 matches no case, and the tap does nothing.
        switch (task.finishState) {
            case 0:// 去完成
                MessageEvent event = new MessageEvent();
                event.setMessageEventCode(39);
                event.setMessageEventObject(task);
                // The event is posted first; then the dismiss listener, if set, closes the dialog.
                EventBus.getDefault().post(event);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                break;
            case 1:// 领取
                claimTask(task.id);
                break;
            case 2:// 已完成
                ErliaoApplication.getInstance().showToast("已完成任务");
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2024:
                // The list is replaced, not appended; a null obj leaves it empty, so the page
                // shows no jobs.
                tasks.clear();
                if (msg.obj != null) {
                    tasks.addAll((List<DailyTask>) msg.obj);
                }
                adapter.notifyDataSetChanged();
                break;
            case 2025:
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                // Every job whose id equals arg1 is set to 2; e.g. a claim of id 7 turns job 7 to
                // claimed, and its row shows the 已领取 text.
                for (DailyTask task : tasks) {
                    if (task.id == msg.arg1) {
                        task.finishState = 2;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 100000:
                // String.valueOf shows a null obj as the text null instead of failing.
                ErliaoApplication.getInstance().showToast(String.valueOf(msg.obj));
                break;
        }
    }

    /**
     * Holds no data of its own; it reads tasks from the enclosing fragment each time.
     */
    class JobAdapter extends RecyclerView.Adapter<MaleSignInFragment.DailyViewHolder> {

        @Override
        public int getItemCount() {
            return tasks.size();
        }

        @Override
        public MaleSignInFragment.DailyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MaleSignInFragment.DailyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_task, parent, false));
        }

        @Override
        public void onBindViewHolder(MaleSignInFragment.DailyViewHolder holder, int position) {
            final DailyTask task = tasks.get(position);
            // A null or empty name shows as blank text.
            holder.tvName.setText(TextUtils.isEmpty(task.name) ? "" : task.name);
            holder.tvDesc.setText(task.getDesc());
            Glide.with(holder.itemView.getContext()).load(task.image).into(holder.ivPic);
            // 0: not done, 1: done and to claim, 2: claimed.
            holder.ivProgress.setImageLevel(task.finishState);
            // Example: a balance of 5 shows 已领取5钻 once the state is 2, and 可领取5钻 otherwise; only
            // one of the two texts is visible.
            if (task.finishState == 2) {
                holder.tvProfit.setVisibility(View.GONE);
                holder.tvProfitStatus.setVisibility(View.VISIBLE);
                holder.tvProfitStatus.setText("已领取" + task.balance + "钻");
            } else {
                holder.tvProfitStatus.setVisibility(View.GONE);
                holder.tvProfit.setVisibility(View.VISIBLE);
                holder.tvProfit.setText("可领取" + task.balance + "钻");
            }
            // Only the progress image takes taps, not the whole row; the listener uses the final
            // task captured at this bind.
            holder.ivProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTaskClick(task);
                }
            });
        }
    }
}

/*
 * Shows a list of daily tasks inside a BaseNiceDialog, one row per DailyTask, with each row's
 * reward text depending on its finishState. Callers fill mDatas through addTasks before the view
 * is built. convertView then creates a fresh DailyTaskAdapter that reads mDatas directly, so the
 * list is state shared by the dialog and the adapter. updateTask marks a task as claimed and
 * redraws through that adapter. Row and close clicks go to listener objects built with the
 * adapter, the row holder and this dialog.
 */
package com.live.android.erliaorio.widget.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.live.android.erliaorio.bean.DailyTask;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DailyTaskDialog extends BaseNiceDialog {
    //构造函数不可少！！！

    List<DailyTask> mDatas = new ArrayList<DailyTask>();

    private RecyclerView recyclerView;
    private DailyTaskAdapter mAdapter;

    public DailyTaskDialog() {
    }

    public static DailyTaskDialog get() {
        return new DailyTaskDialog();
    }

    /**
     * Replaces the contents but keeps the same list object, so an adapter already reading mDatas
     * sees the new tasks on its next refresh. This method does not notify the adapter itself.
     */
    public void addTasks(List<DailyTask> data) {
        mDatas.clear();
        mDatas.addAll(data);
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

        recyclerView = holder.getView(R.id.recycler);
        holder.getView(R.id.iv_close).setOnClickListener(new DailyTaskCloseListener(DailyTaskDialog.this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is made each time the view is converted, and mAdapter stays null until
        // then. updateTask relies on it, so it may only be called after convertView has run.
        recyclerView.setAdapter(mAdapter = new DailyTaskAdapter());
        mAdapter.notifyDataSetChanged();


    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_daily_task;
    }

    onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(DailyTask dailyTask,int position);

        void onDismiss();
    }

    /**
     * Every task whose id equals rId is set to state 2 (claimed), and null entries are skipped. If
     * two tasks share an id, both are marked. The whole list is then redrawn.
     */
    public void updateTask(int rId) {
        for (DailyTask dailyTask : mDatas) {
            if (dailyTask != null) {
                if (dailyTask.id == rId) {//id 是否能保证是唯一？？？
                    dailyTask.finishState = 2;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public class DailyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing DailyTaskDialog, which this package's listeners reach through the adapter. */
        final DailyTaskDialog dailyTaskDialog = DailyTaskDialog.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_daily_task, parent, false);
            return new DailyTaskViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DailyTaskViewHolder dailyTaskViewHolder = (DailyTaskViewHolder) holder;
            DailyTask dailyTask = mDatas.get(position);
            dailyTaskViewHolder.tvname.setText(TextUtils.isEmpty(dailyTask.name) ? "" : dailyTask.name);
            dailyTaskViewHolder.tvdesc.setText(dailyTask.getDesc());

            Glide.with(dailyTaskViewHolder.itemView.getContext()).load(dailyTask.image).into(dailyTaskViewHolder.ivPic);


            // The image level equals the state, so the progress drawable picks its look by level
            // 0, 1 or 2.
            dailyTaskViewHolder.ivProgess.setImageLevel(dailyTask.finishState); //0:未完成,1:完成待领取,2:已领取
            // In states 0 and 1 the claimable amount is shown. For example, balance 50 gives
            // "可领取50钻". State 2 shows the claimed text in tvProfitStatus instead. For any other
            // value neither branch runs, and the row keeps the visibility and text left by
            // whatever task it last showed.
            switch (dailyTask.finishState) {
                case 0://未完成
                case 1://完成待领取
                    dailyTaskViewHolder.tvProfitStatus.setVisibility(View.GONE);
                    dailyTaskViewHolder.tvProfit.setVisibility(View.VISIBLE);
                    String text = "可领取" + dailyTask.balance + "钻";
                    dailyTaskViewHolder.tvProfit.setText(text);
                    break;
                case 2://已领取
                    dailyTaskViewHolder.tvProfitStatus.setVisibility(View.VISIBLE);
                    dailyTaskViewHolder.tvProfit.setVisibility(View.GONE);
                    String ss = "已领取" + dailyTask.balance + "钻";
                    dailyTaskViewHolder.tvProfitStatus.setText(ss);
                    break;
            }

            // A new listener is set on every bind so that it refers to this holder's current row
            // rather than to one from before recycling.
            dailyTaskViewHolder.ivProgess.setOnClickListener(new DailyTaskItemClickListener(DailyTaskAdapter.this, dailyTaskViewHolder));

        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }

    /**
     * The fields are package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public static class DailyTaskViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPic;
        TextView tvname;
        TextView tvdesc;
        TextView tvProfit;
        TextView tvProfitStatus;
        ImageView ivProgess;

        public DailyTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

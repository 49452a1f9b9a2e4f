/*
 * NiceDialog that lists lines of text in a RecyclerView, with a confirm button that opens a
 * platform statement page through PlatformStatementListener. Callers create it with get(), fill it
 * with addTasks and then show it; convertView builds the list when the view is created. The inner
 * adapter reads mDatas directly and makes one row per string, and each row's TextView comes from
 * the generated ViewBinding.
 */
package com.live.android.erliaorio.widget.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TextConfigDialog extends BaseNiceDialog {

    public static TextConfigDialog get() {
        return new TextConfigDialog();
    }

    private RecyclerView recyclerView;
    private DailyTaskAdapter mAdapter;
    private TextView tv_confirm;

    private List<String> mDatas = new ArrayList<>();

    /**
     * Replaces the held lines with the given list's items; the adapter is not notified, so new
     * lines appear only on the next bind, for example when this is called before the dialog is
     * shown. A null list throws on addAll.
     */
    public void addTasks(List<String> taskList) {
        mDatas.clear();
        mDatas.addAll(taskList);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_text_config;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        recyclerView = holder.getView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made each time the view is built, and it reads mDatas when each row is
        // bound.
        recyclerView.setAdapter(mAdapter = new DailyTaskAdapter());
        tv_confirm = holder.getView(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new PlatformStatementListener(this));
    }


    public class DailyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_text_config, parent, false);
            return new DailyTaskViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DailyTaskViewHolder viewHolder = (DailyTaskViewHolder) holder;
            viewHolder.tvdesc.setText(mDatas.get(position));
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }

    public static class DailyTaskViewHolder extends RecyclerView.ViewHolder {
        TextView tvdesc;

        public DailyTaskViewHolder(View itemView) {
            super(itemView);
            // Fills tvdesc through TextConfigDialog$DailyTaskViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}

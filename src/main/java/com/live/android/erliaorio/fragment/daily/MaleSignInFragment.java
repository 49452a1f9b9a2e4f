/*
 * Shows the list of sign-in days with each day's reward and signs the user in for a day when its
 * icon is tapped. onCreateView attaches the adapter and asks for the list.
 * SignInTaskResponseHandler replies come back through handleMessage as what 2056 (the list), 2057
 * (sign-in done) or 100000 (an error text). A successful sign-in reloads the whole list, so every
 * row's state comes from the server list held in signIns, which the adapter reads directly.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.SignIn;
import com.live.android.erliaorio.fragment.BaseFragment;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.SignInTaskResponseHandler;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到: the sign-in page of MaleDailyDialog, one row per sign-in day with its reward; tapping a
 * day not yet signed signs in.
 */
public class MaleSignInFragment extends BaseFragment {

    /**
     * Shared by handleMessage, which replaces its contents, and SignInAdapter, which reads it; the
     * list object itself never changes, so the adapter always sees the current rows.
     */
    private final List<SignIn> signIns = new ArrayList<>();
    /**
     * Set in onCreateView; handleMessage calls notifyDataSetChanged on it, so a 2056 reply before
     * the view exists would find it null.
     */
    private SignInAdapter adapter;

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
        // The adapter is attached and stored before loadSignIns runs, so the list reply has a
        // non-null adapter to notify.
        recyclerView.setAdapter(adapter = new SignInAdapter());
        loadSignIns();
        return view;
    }

    /**
     * The sign-in days arrive as 2056.
     */
    private void loadSignIns() {
        new SignInTaskResponseHandler(this, ApiUrls.newSignInTaskListUrl, 2056).send();
    }

    /**
     * Signs in for the day id; the reply arrives as 2057.
     */
    final void signIn(int id) {
        SignInTaskResponseHandler request = new SignInTaskResponseHandler(this, ApiUrls.signInNewUrl, 2057);
        request.putParam("id", id);
        request.send();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2056:
                // Clears before adding so a reload replaces the rows instead of appending; a null
                // obj leaves an empty list.
                signIns.clear();
                if (msg.obj != null) {
                    signIns.addAll((List<SignIn>) msg.obj);
                }
                adapter.notifyDataSetChanged();
                break;
            case 2057:
                ErliaoApplication.getInstance().showToast("签到成功");
                // Reloads instead of patching the tapped row, so the signed day's state 2 and its
                // reward text come from the server.
                loadSignIns();
                break;
            case 100000:
                // Shows msg.obj as text, whatever the request that failed.
                ErliaoApplication.getInstance().showToast(String.valueOf(msg.obj));
                break;
        }
    }

    class SignInAdapter extends RecyclerView.Adapter<DailyViewHolder> {

        @Override
        public int getItemCount() {
            return signIns.size();
        }

        @Override
        public DailyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DailyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_task, parent, false));
        }

        @Override
        public void onBindViewHolder(DailyViewHolder holder, int position) {
            final SignIn signIn = signIns.get(position);
            // A null or empty name shows as an empty row title instead of reusing a recycled row's
            // text.
            holder.tvName.setText(TextUtils.isEmpty(signIn.getName()) ? "" : signIn.getName());
            holder.tvDesc.setText(TextUtils.isEmpty(signIn.getDescription()) ? "" : signIn.getDescription());
            // 0/1: not signed yet, 2: signed.
            holder.ivProgress.setImageLevel(signIn.getFinishState());
            // Both profit views are set on every bind because recycled holders keep the visibility
            // of the row they showed before. With balance 5, a signed day reads 已领取5钻 and an
            // unsigned one 可领取5钻.
            if (signIn.getFinishState() == 2) {
                holder.tvProfit.setVisibility(View.GONE);
                holder.tvProfitStatus.setVisibility(View.VISIBLE);
                holder.tvProfitStatus.setText("已领取" + signIn.getBalance() + "钻");
            } else {
                holder.tvProfitStatus.setVisibility(View.GONE);
                holder.tvProfit.setVisibility(View.VISIBLE);
                holder.tvProfit.setText("可领取" + signIn.getBalance() + "钻");
            }
            // A new listener is set on each bind so the tap acts on this position's SignIn, not
            // the one a recycled holder held before.
            holder.ivProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the state of the SignIn captured at bind time; it only changes after
                    // the 2057 reload rebinds the rows.
                    if (signIn.getFinishState() == 2) {
                        ErliaoApplication.getInstance().showToast("今日已签到");
                    } else {
                        signIn(signIn.getId());
                    }
                }
            });
        }
    }

    /**
     * Looks up each row's views once when the row is inflated, so onBindViewHolder only sets
     * values.
     */
    static class DailyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvDesc;
        TextView tvProfit;
        TextView tvProfitStatus;
        ImageView ivProgress;

        DailyViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvProfit = (TextView) itemView.findViewById(R.id.tv_profit);
            tvProfitStatus = (TextView) itemView.findViewById(R.id.tv_profit_status);
            ivProgress = (ImageView) itemView.findViewById(R.id.iv_progress);
        }
    }
}

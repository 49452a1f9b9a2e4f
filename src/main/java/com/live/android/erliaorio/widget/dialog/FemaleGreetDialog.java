/*
 * Lets a user greet a grid of recommended users in one action and shows the current default text
 * and voice greetings. Once the view exists, two requests go out through httpMsg: the recommended
 * users (code 2070) and the greeting lists (code 2072). The batch greeting request uses code 2071.
 * The default greetings come either from the loaded greetings or from a picker screen's activity
 * result, and setDefaultGreeting copies them into the two labels. A loading dialog is created on
 * first use and then reused.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.erliaorio.adapter.RegisterRecommendAdapter;
import com.live.android.erliaorio.bean.Greeting;
import com.live.android.erliaorio.bean.Greetings;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.dispatch.CallbackDispatcher;
import com.live.android.erliaorio.net.response.GreetingRequest;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

import java.util.List;

import org.json.JSONArray;

public class FemaleGreetDialog extends BaseNiceDialog {
    public CommLoadingDialog commLoadingDialog;
    Greetings greetings;
    LinearLayout llEmpty;
    RegisterRecommendAdapter registerRecommendAdapter;
    RecyclerView rvUser;
    private TextView tvTextGreet, tvVoiceGreet;
    private Greeting textDefaultGreeting, voiceDefaultGreeting;

    private CallbackDispatcher httpMsg = new FemaleGreetDataCallback(this);

    /**
     * Each user id becomes one element of a JSON array sent as "uids". An empty list sends an
     * empty array.
     */
    final void batchGreet(List<Long> list) {
        JSONArray uids = new JSONArray();
        for (Long l : list) {
            uids.put(l);
        }
        // The code 2071 is how the shared callback tells this response apart from the two list
        // requests.
        GreetingRequest greetingRequest = new GreetingRequest(httpMsg, ApiUrls.batchGreetUrl, 2071);
        greetingRequest.putParam("uids", uids);
        greetingRequest.send();

    }

    public static FemaleGreetDialog get() {
        return new FemaleGreetDialog();
    }

    /**
     * Does nothing when greetings has not been set. In each list, every item marked default
     * overwrites the one before, so if several are marked the last one is kept. The labels are
     * refreshed after each assignment.
     */
    final void getDefaultGreetItem() {
        if (greetings != null) {
            if (greetings.getTextGreetingList() != null && greetings.getTextGreetingList().size() > 0) {
                for (Greeting g : greetings.getTextGreetingList()) {
                    if (g.getIsDefault() == 1) {
                        textDefaultGreeting = g;
                        setDefaultGreeting();
                    }
                }
            }
            if (greetings.getVoiceGreetingList() != null && greetings.getVoiceGreetingList().size() > 0) {
                for (Greeting g : greetings.getVoiceGreetingList()) {
                    if (g.getIsDefault() == 1) {
                        voiceDefaultGreeting = g;
                        setDefaultGreeting();
                    }
                }
            }
        }
    }

    private void getGreetList() {
        new GreetingRequest(httpMsg, ApiUrls.greetingListUrl, 2072).send();
    }


    private void getRecommendUserList() {
        new GreetingRequest(httpMsg, ApiUrls.greetUserListUrl, 2070).send();
    }

    /**
     * Both checks let this run safely before convertView has found the labels. A null greeting
     * leaves its label's current text unchanged.
     */
    private void setDefaultGreeting() {
        if (textDefaultGreeting != null && tvTextGreet != null) {
            tvTextGreet.setText(textDefaultGreeting.getContent());
        }
        if (voiceDefaultGreeting != null && tvVoiceGreet != null) {
            tvVoiceGreet.setText(voiceDefaultGreeting.getName());
        }
    }

    public void closeLoadingDialog() {
        if (commLoadingDialog != null) {
            commLoadingDialog.closeDialog();
        }
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        llEmpty = (LinearLayout) holder.getView(R.id.ll_empty);
        rvUser = (RecyclerView) holder.getView(R.id.rv);
        rvUser.setLayoutManager(new GridLayoutManager(getContext(), 3));
        holder.getView(R.id.ll_greet).setOnClickListener(new GreetLayoutClickListener(this));
        tvVoiceGreet = (TextView) holder.getView(R.id.tv_voice_greet);
        tvTextGreet = (TextView) holder.getView(R.id.tv_text_greet);
        tvTextGreet.setOnClickListener(new TextGreetClickListener(this));
        holder.getView(R.id.tv_greet).setOnClickListener(new GreetButtonClickListener(this));
        holder.getView(R.id.close_img).setOnClickListener(new FemaleGreetCloseListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 307: 语音招呼, 308: 文字招呼
            if (requestCode == 307) {
                // If the extra is absent, the default becomes null, and setDefaultGreeting then
                // leaves the label unchanged.
                voiceDefaultGreeting = (Greeting) data.getSerializableExtra("DEFAULT");
                setDefaultGreeting();
            } else if (requestCode == 308) {
                textDefaultGreeting = (Greeting) data.getSerializableExtra("DEFAULT");
                setDefaultGreeting();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWidth(320);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The requests start only once the view exists, so their handlers can reach the views
        // convertView has looked up.
        getRecommendUserList();
        getGreetList();
    }

    /**
     * Reuses one loading dialog for every call instead of stacking new ones.
     */
    public void showLoadingDialog(String format, int id) {
        if (commLoadingDialog == null) {
            commLoadingDialog = new CommLoadingDialog(getContext());
        }
        commLoadingDialog.showDialog(format, id);
    }

    public void showLoadingDialog() {
        showLoadingDialog(null, R.string.loading_data);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_female_greet;
    }
}

/*
 * Lists the user's voice or text greetings and lets one become the default. onCreate reads the
 * greeting type from the intent. Every onResume reloads the list as request 2072, and
 * setDefaultGreeting sends request 2073. Both replies, and the 100000 error code, arrive in
 * onHandleMessage, so initHandler must run before any request is sent. The 2073 reply marks the
 * chosen item, returns it to the caller with result code 308 and closes the screen.
 */
package com.live.android.erliaorio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.adapter.BaseRecyAdapter;
import com.ab.lib.widget.recyclerview.itemdecoration.ALinearSpaceDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.bean.Greeting;
import com.live.android.erliaorio.bean.Greetings;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.GreetingRequest;
import com.live.android.yy.R;

public class GreetMessageSelectActivity extends BaseActivity {

    private TextGreetAdapter adapter;
    TextView tvTitle;
    RecyclerView rvGreeting;
    TextView tvTitleRight;

    /**
     * 1 means voice and 2 means text. Without a TYPE extra it stays 0, which shows the text title
     * but leaves the list empty, because the 2072 reply matches neither branch.
     */
    private int greetType;
    /**
     * This item is marked default by the 2073 reply and handed back to the caller. While it is
     * null, no row's flag changes and the DEFAULT extra is null.
     */
    Greeting selectedGreeting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greet_message_select);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        ButterKnife.bind(this);
        initHandler();
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("添加");
        if (getIntent().getExtras() != null) {
            // The fallback 1 applies only when TYPE is present but not stored as an int. When the
            // key is absent, greetType keeps its 0.
            if (getIntent().getExtras().containsKey("TYPE")) {
                greetType = getIntent().getIntExtra("TYPE", 1);
            }
        }
        tvTitle.setText(greetType == 1 ? "语音招呼语" : "文字招呼语");
        rvGreeting.setLayoutManager(new LinearLayoutManager(this));
        rvGreeting.setAdapter(adapter = new TextGreetAdapter());
        rvGreeting.addItemDecoration(new ALinearSpaceDecoration(1, 10));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means greetings added on another screen, such as the one the
        // add button opens, appear on return.
        loadGreetings();
    }

    private void loadGreetings() {
        // The reply is dispatched back to onHandleMessage with what 2072.
        GreetingRequest greetingRequest = new GreetingRequest(GreetMessageSelectActivity.this, ApiUrls.greetingListUrl, 2072);
        greetingRequest.send();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.title_right_tv:
                GreetMessageActivity.launch(this, greetType);
                break;
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            // A generic failure: obj carries the error text, and the loading indicator is closed
            // before the text is shown.
            case 100000:
                closeLoadingDelayed();
               showMessage((String) msg.obj);
                break;
            case 2072:
                Greetings greetings = (Greetings) msg.obj;
                // The reply carries both lists. Only the one matching greetType replaces the
                // adapter's contents; the other is ignored.
                if (greetType == 1) {
                    adapter.clear();
                    adapter.addAll(greetings.getVoiceGreetingList());
                    adapter.notifyDataSetChanged();
                } else if (greetType == 2) {
                    adapter.clear();
                    adapter.addAll(greetings.getTextGreetingList());
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2073:
                closeLoadingDelayed();
                // Rows whose id equals the chosen greeting's id get isDefault 1 and all others get
                // 0, so the refresh below moves the check mark.
                for (Greeting greeting : adapter.getData()) {
                    if (selectedGreeting != null) {
                        if (greeting.getId() == selectedGreeting.getId()) {
                            greeting.setIsDefault(1);
                        } else {
                            greeting.setIsDefault(0);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("DEFAULT", selectedGreeting);
                // The caller reads the new default from the DEFAULT extra when it receives result
                // code 308.
                setResult(308, intent);
                finish();
                break;
        }
    }

    /**
     * Each row shows the greeting's content in text mode and its name with an audio icon in voice
     * mode. An under-review label appears when auditStatus is 0, and a check when isDefault is 1.
     */
    public class TextGreetAdapter extends BaseRecyAdapter<Greeting, TextGreetAdapter.TextGreetViewHolder> {
        /** The enclosing GreetMessageSelectActivity, which this package's listeners reach through the adapter. */
        final GreetMessageSelectActivity activity = GreetMessageSelectActivity.this;

        public class TextGreetViewHolder extends RecyclerView.ViewHolder {
            TextView tvGreetName;
            TextView tvStatus;
            ImageView ivCheck;

            public TextGreetViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public TextGreetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(GreetMessageSelectActivity.this).inflate(R.layout.item_text_greet, parent, false);
            return new TextGreetViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(TextGreetViewHolder holder, int position) {
            Greeting greeting = getItem(position);
            holder.tvGreetName.setText(greetType == 2 ? greeting.getContent() : greeting.getName());
            if (greetType == 1) {
                // greetType never changes after onCreate, so recycled rows are always either all
                // voice or all text, and the icon never has to be cleared.
                holder.tvGreetName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_audio_normal_3, 0, 0, 0);
            }
            holder.itemView.setBackgroundColor(ContextCompat.getColor(GreetMessageSelectActivity.this, R.color.white));
            if (greeting.getAuditStatus() == 0) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("审核中");
            } else {
                holder.tvStatus.setVisibility(View.GONE);
            }
            if (greeting.getIsDefault() == 1) {
                holder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheck.setVisibility(View.GONE);
            }

            // Each bind installs a new listener holding this adapter and the row's current
            // greeting. This replaces the listener a recycled row carried from its earlier item.
            holder.itemView.setOnClickListener(new GreetItemClickListener(this, greeting));
        }
    }

    /**
     * The reply comes back to onHandleMessage as what 2073. There, selectedGreeting, not this id,
     * decides which row is marked.
     */
    final void setDefaultGreeting(long greetingId) {
        GreetingRequest greetingRequest = new GreetingRequest(this, ApiUrls.setDefaultGreetingUrl, 2073);
        greetingRequest.putParam("id", greetingId);
        // voice greetings are sent as type 2, text greetings as type 3
        greetingRequest.putParam("type", greetType == 1 ? 2 : 3);
        greetingRequest.send();
    }
}

/*
 * Hours are read from OnlineUserDao on the thread pool and come back through onHandleMessage, as
 * 2333 for a reread hour or 2334 for an earlier hour. Each non-empty result is sorted by login
 * time and stored in usersByHour under its hour, replacing any list already held for that hour.
 * showUsers then flattens the map into the adapter's rows: one time row followed by that hour's
 * users. A greeting sends a server request, and its 2001 reply flags the user in the store and in
 * every loaded list. A failure with code 620 opens a dialog prompting to set a greeting up.
 */
package com.live.android.erliaorio.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.OnlineUser;
import com.live.android.erliaorio.db.OnlineUserDao;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.FindResponseHandler;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.thread.ThreadPoolManager;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.yy.R;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The users seen coming online (stored by the messages tab in OnlineUserDao), hour by hour,
 * the newest hour first, each hour under its time row. A user can be greeted, or chatted with
 * once greeted; older hours load as the list is pulled at its top.
 */
public class OnlineUserActivity extends BaseActivity {

    RecyclerView recyclerView;
    TextView tvTitle;
    FrameLayout flEmpty;

    /**
     * Opened on the app database in onCreate. Here it is used to mark greeted users.
     */
    OnlineUserDao onlineUserDao;
    OnlineUserAdapter adapter;
    CommDialog commDialog;
    /**
     * Days back from today of the shown hours; 0 is today.
     */
    int listType = 0;
    /**
     * The earliest hour loaded so far.
     */
    int currentHour;
    /**
     * Cleared when a 2334 reply arrives, or when there is no earlier hour left to read.
     */
    boolean loading;

    /**
     * Keys are hours from 0 to 23, ordered by OnlineUserHourComparator. Keys that this comparator
     * treats as equal share one entry, so a second list for the same hour replaces the first.
     */
    private final Map<Integer, List<OnlineUser>> usersByHour = new TreeMap<>(new OnlineUserHourComparator(this));
    /**
     * The same instance is added in onCreate and removed in onDestroy.
     */
    private final SystemConfigManager.ConfigListener configListener = new OnlineUserDataListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_user);
        StatusBarCompat.compat(this);
        ButterKnife.bind(this);
        initHandler();
        tvTitle.setText("在线用户");
        onlineUserDao = new OnlineUserDao(ErliaoApplication.getInstance().getDatabase());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter = new OnlineUserAdapter(this));
        recyclerView.addOnScrollListener(new OnlineUserScrollListener(this, layoutManager));
        SystemConfigManager.addListener(configListener);
        // Users older than three days are dropped before anything is read.
        ThreadPoolManager.getInstance().execute(new DeleteThreeDayAgoTask(this));
        // HOUR_OF_DAY gives 0 to 23 in the device's time zone, so the first read is the current
        // hour of today (listType 0).
        currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        fetchUsersPage(listType, currentHour);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SystemConfigManager.removeListener(configListener);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
        }
    }

    /**
     * Reads the users of the given hour again; the result arrives as 2333 and replaces that hour.
     */
    final void fetchUsersPage(int dayOffset, int hour) {
        // The argument order differs here: the task takes the hour before the day offset.
        ThreadPoolManager.getInstance().execute(new OnlineUserLoadTask(this, hour, dayOffset));
    }

    /**
     * Reads the users of an earlier hour; the result arrives as 2334. Before midnight there is
     * nothing more to read.
     */
    final void loadUsersForHour(int dayOffset, int hour) {
        // A request for hour -1, the hour before midnight, stops here. currentHour is pinned to 0
        // and loading is cleared, so the list is not left waiting.
        if (hour < 0) {
            currentHour = 0;
            loading = false;
            return;
        }
        ThreadPoolManager.getInstance().execute(new OnlineUserLoadRunnable(this, hour, dayOffset));
    }

    final void startChat(OnlineUser user) {
        // Opens a private conversation keyed by the user's uid as text and titled with the user's
        // name.
        IMUtil.startConversation(this, Conversation.ConversationType.PRIVATE, String.valueOf(user.getUid()),
                user.getName(), null);
    }

    /**
     * Greets the user with the greeting set up in the greeting editor; the reply arrives as 2001.
     */
    final void sendGreeting(OnlineUser user) {
        BaseRequest request = new FindResponseHandler(this, ApiUrls.findGreetUrl, 2001);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("tid", user.getUid());
        params.put("loginKey", getLoginKey());
        // The user is passed with the request. The 2001 branch reads the greeted user back from
        // the message data under callbackData1Key.
        request.send(params, 0, user);
    }

    private void showNoSettingDialog() {
        // The dialog is built once and reused on later 620 failures.
        if (commDialog == null) {
            commDialog = new CommDialog(this);
        }
        commDialog.showDialogComm(new OnlineUserSayHiClickListener(this),
                "你还没有设置打招呼内容，设置后即可打招呼", null, "取消", "去设置", "温馨提示", false);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 2333:
            case 2334: {
                List<OnlineUser> users = (List<OnlineUser>) msg.obj;
                // A null or empty result adds nothing but still triggers a redraw, so the empty
                // view appears when no hour has users.
                if (users != null && users.size() > 0) {
                    // Sorting first makes users.get(0) the user the comparator puts first, and
                    // that user's hour becomes the map key. With users at 14:05 and 14:50, the key
                    // is 14.
                    Collections.sort(users, new OnlineUserLoginTimeComparator(this));
                    usersByHour.put(hourOf(users.get(0)), users);
                }
                // Only 2334 clears loading, even when it brought no users, so the next earlier
                // hour can be requested.
                if (msg.what == 2334) {
                    loading = false;
                }
                showUsers();
                break;
            }
            case 2001: {
                showMessage("打招呼成功");
                OnlineUser greeted = (OnlineUser) msg.getData().getSerializable(callbackData1Key);
                if (greeted != null) {
                    // The greet flag is written to the store and then set on every loaded copy of
                    // that uid, because the rows are rebuilt from usersByHour.
                    onlineUserDao.updateGreet(greeted.getUid());
                    for (List<OnlineUser> users : usersByHour.values()) {
                        for (OnlineUser user : users) {
                            if (user.getUid() == greeted.getUid()) {
                                user.setGreet(1);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 100000:
                // 620: no greeting has been set up yet.
                if (msg.arg2 == 620) {
                    showNoSettingDialog();
                } else {
                    showMessage(String.valueOf(msg.obj));
                }
                break;
        }
    }

    /**
     * Returns the hour, 0 to 23, of the login time in the default time zone, the same clock used
     * for currentHour.
     */
    private static int hourOf(OnlineUser user) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(user.getLoginTime());
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Rebuilds the rows: per hour, newest hour first, a time row and then its users.
     */
    private void showUsers() {
        List<OnlineUser> rows = new ArrayList<>();
        for (List<OnlineUser> users : usersByHour.values()) {
            // get(0) cannot fail, because only non-empty lists are put into the map. The time row
            // takes that first user's login time.
            rows.add(OnlineUser.GenTimeSection(users.get(0).getLoginTime()));
            rows.addAll(users);
        }
        // The adapter's rows are replaced as a whole and then fully redrawn.
        adapter.rows = rows;
        adapter.notifyDataSetChanged();
        flEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    class OnlineUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        final OnlineUserActivity activity;
        List<OnlineUser> rows = new ArrayList<>();

        OnlineUserAdapter(OnlineUserActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The row model reports its own view type, which is how time rows and user rows are
            // told apart.
            return rows.get(position).getViewType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Only TYPE_TIME gets the time layout. Any other type is drawn as a user row.
            if (viewType == OnlineUser.TYPE_TIME) {
                return new TimeViewHolder(inflater.inflate(R.layout.item_add_time, parent, false));
            }
            return new UserViewHolder(inflater.inflate(R.layout.item_online_user, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OnlineUser user = rows.get(position);
            // A time row shows the hour of its login time followed by ":00". No user fields are
            // bound for it.
            if (holder instanceof TimeViewHolder) {
                ((TimeViewHolder) holder).tvAddTime.setText(TimeUtils.getTime(user.getLoginTime(), TimeUtils.HOUR_FORMAT) + ":00");
                return;
            }
            UserViewHolder userHolder = (UserViewHolder) holder;
            ImageUtil.setCircleImage(user.getHead(), userHolder.civAvatar);
            userHolder.tvUsername.setText(user.getName() == null ? "" : user.getName());
            userHolder.tvGenderAge.setText(String.valueOf(user.getAge()));
            userHolder.tvAbout.setText(user.getAbout() == null ? "" : user.getAbout());
            userHolder.tvAddTime.setText(TimeUtils.getTime(user.getLoginTime(), TimeUtils.MINUTE_MINUTE_FORMAT));
            // With greetings switched off every user can be chatted with at once.
            if (!SystemConfigManager.isGreetEnabled()) {
                user.setGreet(1);
            }
            // The flag is written to the row model itself, so it stays set on that object even if
            // greetings are switched on again.
            userHolder.tvGreet.setText(user.getGreet() == 1 ? "私聊" : "打招呼");
            // Listeners are created again on each bind, so a recycled holder acts on the user it
            // now shows.
            userHolder.tvGreet.setOnClickListener(new OnlineUserGreetClickListener(this, user));
            userHolder.itemView.setOnClickListener(new OnlineUserItemClickListener(this, user));
        }
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddTime;

        TimeViewHolder(View itemView) {
            super(itemView);
            tvAddTime = (TextView) itemView.findViewById(R.id.tv_add_time);
        }
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView civAvatar;
        TextView tvUsername;
        TextView tvGenderAge;
        TextView tvAbout;
        TextView tvAddTime;
        TextView tvGreet;

        UserViewHolder(View itemView) {
            super(itemView);
            civAvatar = (ImageView) itemView.findViewById(R.id.civ_avatar);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_username);
            tvGenderAge = (TextView) itemView.findViewById(R.id.gender_age_tv);
            tvAbout = (TextView) itemView.findViewById(R.id.tv_about);
            tvAddTime = (TextView) itemView.findViewById(R.id.tv_add_time);
            tvGreet = (TextView) itemView.findViewById(R.id.tv_greet);
        }
    }
}

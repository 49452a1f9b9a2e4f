/*
 * Shows and edits the current user's profile: head image, up to six cover photos, nickname, about
 * text, birthday, job, income, measurements, contact ids and a voice clip. The values live in
 * userBaseInfo, which comes from intent extras or stored preferences, may be refreshed by a server
 * request, and is copied into the views by refreshViews. Text fields are edited in other
 * activities, and the edited text arrives through EventBus in onEvent. Pickers open lazily created
 * dialogs whose confirm listeners are separate classes given this activity. Server replies reach
 * onHandleMessage under the code each request was built with. When the screen is opened after
 * login, back is blocked and the title's right button leads on; for non-male users it is enabled
 * only once head, name, about and birthday are filled.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.activity.me.work.WorkStationBaseInfoActivity;
import com.live.android.erliaorio.activity.unlogin.WelcomeActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.MessageEventToken;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.PhotoInfo;
import com.live.android.erliaorio.bean.SystemConfig;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;
import com.live.android.erliaorio.net.response.RawDataRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.PhotoUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.CustomLinearLayoutManager;
import com.live.android.erliaorio.widget.dialog.CommListViewDialog;
import com.live.android.erliaorio.widget.dialog.CommSelectDialog;
import com.live.android.erliaorio.widget.dialog.DatePickDialog;
import com.live.android.erliaorio.widget.dialog.RecordVoiceDialog;
import com.live.android.erliaorio.widget.dialog.SelectFigureDialog;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements PhotoUtil.OnPhotoResult because photoUtil is created with this activity as its
 * callback, so its results come back to onPhotoResult, onCroped and onImageError.
 */
public class UserInfoEditActivity extends BaseActivity implements PhotoUtil.OnPhotoResult {
    ImageButton leftImg;
    RecyclerView rv;
    TextView titleTv;
    ImageView headImg;
    TextView nickTv;
    TextView aboutTv;
    TextView birthdayTv;
    TextView jobTv;
    TextView typeTv;
    LinearLayout incomeLl;
    TextView wechatNumTv;
    TextView qqNumTv;
    LinearLayout dateLl;
    TextView isDateTv;
    TextView clickRecordTv;
    TextView voiceTimeTv;
    LinearLayout llVoice;
    TextView heightTv;
    LinearLayout sanWeiLl;
    TextView sanWeiTv;
    TextView incomeTv;
    LinearLayout llEmotion;
    TextView emotionTv;
    TextView titleRightTv;
    TextView tipTv;
    TextView starRedTv1;
    TextView starRedTv2;
    TextView starRedTv3;
    TextView starRedTv4;

    /**
     * Created in onBaseReady. refreshViews and onCroped both call it, so it must exist before
     * either of them runs.
     */
    CoverAdapter coverAdapter;
    /**
     * Backing list for the cover strip. It is replaced whole by the "urls" extra or a 1010 reply,
     * and appended to by onCroped. The adapter reads this field on every call, so a replaced list
     * shows after the next notify.
     */
    List<PhotoInfo> photos = new ArrayList<>();

    /**
     * The profile being edited. The views and the next-button check read it; onEvent, onCroped and
     * the 1010 reply write it.
     */
    UserBaseInfo userBaseInfo;

    /**
     * Shared by the date row and the photo menus. Each show resets its item click listener, so
     * only the listener set last is active.
     */
    CommListViewDialog listDialog;
    private RecordVoiceDialog voiceDialog;
    DatePickDialog datePickDialog;
    CommSelectDialog incomeDialog;
    CommSelectDialog emotionDialog;
    CommSelectDialog heightDialog;
    SelectFigureDialog figureDialog;
    /**
     * photoMenuItems is shown for the add tile and the head image, deleteMenuItems (one entry) for
     * an existing cover, and secretMenuItems for the date row.
     */
    private String[] photoMenuItems = new String[]{"拍照", "选择照片"};
    private String[] deleteMenuItems = new String[]{"删除"};
    private String[] secretMenuItems = new String[]{"可约", "保密"};
    /**
     * Cover cap: once photos reaches it, the strip drops its add tile.
     */
    private int maxPhotos = 6;
    PhotoUtil photoUtil;
    /**
     * Read in onCreate before onBaseReady, which uses it to pick the title buttons;
     * updateNextButton only matters in this flow.
     */
    boolean fromLogin;
    /**
     * From the "request" extra; when true, onCreate asks the server for fresh user details.
     */
    private boolean requestFlag;
    SystemConfig systemConfig;
    Intent intent;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only a back key-down is intercepted; every other key event goes through normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (fromLogin) {
                // Skips super while fromLogin is set, so the activity's own back handling,
                // including onBackPressed, never sees the press.
                return false;
            } else {
                return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen, then the event with code 41 is posted; the left_img button
        // posts the same code before it finishes.
        super.onBackPressed();
        MessageEvent loginMainEvent = new MessageEvent();
        loginMainEvent.setMessageEventCode(41);
        EventBus.getDefault().post(loginMainEvent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_edit);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        EventBus.getDefault().register(this);
        // Every extra is read before onBaseReady, because onBaseReady depends on fromLogin.
        requestFlag = getIntent().getBooleanExtra("request", false);
        // "urls" replaces the empty photo list; without it the strip starts with only the add
        // tile.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("urls") != null) {
            photos = (List<PhotoInfo>) getIntent().getExtras().get("urls");
        }

        // The userBaseInfo extra takes priority; otherwise the stored profile is used.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("userBaseInfo") != null) {
            userBaseInfo = (UserBaseInfo) getIntent().getExtras().get("userBaseInfo");
        } else {
            userBaseInfo = UserInfoSharedPreference.getUserInfo(this);
        }
        fromLogin = getIntent().getBooleanExtra("fromLogin", false);
        // After login the about text is always cleared. Head and name are also cleared when number
        // is non-blank and not "0", so a non-male user must fill them again before the next button
        // enables.
        if (fromLogin) {
            userBaseInfo.setAbout("");
            if (!StringUtils.isBlank(userBaseInfo.getNumber()) && !userBaseInfo.getNumber().equals("0")) {
                userBaseInfo.setHead("");
                userBaseInfo.setName("");
            }
        }
        photoUtil = new PhotoUtil(this, this);
        photoUtil.setNeedCrop(true);
        photoUtil.setNeedUpload(true);
        // Must run after fromLogin is read, because it chooses the title buttons from it, and
        // before refreshViews, which needs the adapter it creates.
        onBaseReady();
        initHandler();
        // refreshViews below shows the current data first; the reply handled under code 1010
        // replaces it and redraws.
        if (requestFlag) {
            updateUserBaseInfo();
        }
        refreshViews();
        if (getIntent().getBooleanExtra("showVoiceDialog", false)) {
            showVoiceDialog();
        }
        // Sets the next button's first enabled state from the data just shown.
        updateNextButton();
        // Male profiles hide the emotion and voice rows.
        if (isMale()) {
            llEmotion.setVisibility(View.GONE);
            llVoice.setVisibility(View.GONE);
        }
        fetchSystemConfig();
    }


    @Override
    public boolean onPhotoResult(Uri orignUri, String filePath) {
        return false;
    }

    @Override
    public void onCroped(String response) {
        // Parses the upload reply and reads its "data" object. photoUtil's image type decides its
        // use: userBg appends a new cover built from id, url1 as pic and url as picHD; any other
        // type becomes the head. A reply without data, or one that fails to parse, changes
        // nothing.
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject picObject = jsonObject.optJSONObject("data");
            if (picObject != null) {
                if (photoUtil.getImageType() == ImageType.userBg) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setId(picObject.optLong("id", 0));
                    photoInfo.setPic(picObject.optString("url1", ""));
                    photoInfo.setPicHD(picObject.optString("url", ""));
                    photos.add(photoInfo);
                    coverAdapter.notifyDataSetChanged();
                } else {
                    // Both head fields take the same "url". They are saved to preferences so other
                    // screens reading the stored profile see the new head.
                    userBaseInfo.setHeadHD(picObject.optString("url", ""));
                    userBaseInfo.setHead(picObject.optString("url", ""));
                    UserInfoSharedPreference.saveUserInfoString(this, "head", userBaseInfo.getHead());
                    UserInfoSharedPreference.saveUserInfoString(this, "head_hd", userBaseInfo.getHeadHD());
                    ImageUtil.setCircleImage(userBaseInfo.getHead(), headImg, R.drawable.comm_head_round);
                    // A new head can complete the required fields, so the next button is checked
                    // again.
                    updateNextButton();
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onImageError(String orignUrl, int errorCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        titleTv.setText("编辑资料");
        rv.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration lets notifyDataSetChanged redraw the covers at once instead of
        // animating the change.
        rv.getItemAnimator().setChangeDuration(0);
        // The cover strip scrolls horizontally.
        rv.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        coverAdapter = new CoverAdapter();
        rv.setAdapter(coverAdapter);
        Typeface type = Typeface.createFromAsset(ErliaoApplication.getInstance().getAssets(), "fonts/D-DINCondensed.otf");
        voiceTimeTv.setTypeface(type);
        // After login, non-male users see the required markers and a red next button, and lose the
        // left back button. Male users only get the next button.
        if (fromLogin && !isMale()) {
            tipTv.setVisibility(View.VISIBLE);
            starRedTv1.setVisibility(View.VISIBLE);
            starRedTv2.setVisibility(View.VISIBLE);
            starRedTv3.setVisibility(View.VISIBLE);
            starRedTv4.setVisibility(View.VISIBLE);
            titleRightTv.setVisibility(View.VISIBLE);
            titleRightTv.setTextColor(getResources().getColorStateList(R.color.red_color_state));
            leftImg.setVisibility(View.GONE);
            titleRightTv.setText("下一步");
        }
        if (fromLogin && isMale()) {
            titleRightTv.setVisibility(View.VISIBLE);
            titleRightTv.setText("下一步");
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Replies that arrive once the screen is finishing are dropped.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            // Code 100000 carries a sub-code in arg1. For 1601 the loading state is cleared and
            // msg.obj is shown as a toast.
            case 100000:
                switch (msg.arg1) {
                    case 1601:
                        resetLoadingState();
                        ErliaoApplication.getInstance().showToast((String) msg.obj);
                        break;
                }
                break;
            // Reply to updateUserBaseInfo. A missing body or a missing user closes the screen.
            // Otherwise the profile and the photo list are replaced, saved and redrawn.
            case 1010:
                if (msg.obj == null) {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                    finish();
                } else {
                    UserDetailInfo userInfo = (UserDetailInfo) msg.obj;
                    if (userInfo.getUser() == null) {
                        ErliaoApplication.getInstance().showToast("用户基础数据返回错误");
                        finish();
                    } else {
                        userBaseInfo = userInfo.getUser();
                        //本地持久化
                        UserInfoSharedPreference.saveUserInfoMe(this, userInfo);
                        photos = userInfo.getPhoteList();
                        refreshViews();
                    }

                }
                break;
            case 1018:
                ErliaoApplication.getInstance().showToast("保存成功");
                break;
            // The returned details are saved as login data, then logoutAndExit restarts from the
            // welcome screen.
            case 1601:
                UserDetailInfo userDetailInfo = (UserDetailInfo) msg.obj;
                UserInfoSharedPreference.saveUserInfoLoginRegister(this, userDetailInfo);
                UserInfoSharedPreference.saveUserInfoString(this, "show_new", userDetailInfo.getShowNew());
                resetLoadingState();
                logoutAndExit();
                break;
            // Reply to fetchSystemConfig: the raw JSON is parsed and published through
            // SystemConfigManager.
            case 2049:
                systemConfig = GsonTools.fromJson((String) msg.obj, SystemConfig.class);
                SystemConfigManager.setConfig(systemConfig);
                break;
        }
    }

    @Override
    public void onEvent(final MessageEvent eventCenter) {
        super.onEvent(eventCenter);
        // Only EDIT_INFO_EVENT is handled. The index is the same value as the "type" extra
        // onViewClicked sends: 0 to 3 for EditAboutNameActivity, 4 and 5 for
        // SelectJobTypeActivity.
        if (eventCenter.getMessageEventCode() == MessageEventToken.EDIT_INFO_EVENT) {
            switch (eventCenter.getIndex()) {
                case 0:
                    String name = (String) eventCenter.getMessageEventObject();
                    userBaseInfo.setName(name);
                    nickTv.setText(name);
                    // Name and about are required fields, so only these two cases check the next
                    // button again.
                    updateNextButton();
                    break;
                case 1:
                    String about = (String) eventCenter.getMessageEventObject();
                    userBaseInfo.setAbout(about);
                    aboutTv.setText(about);
                    updateNextButton();
                    break;
                case 2:
                    String wechat = (String) eventCenter.getMessageEventObject();
                    userBaseInfo.setWechat(wechat);
                    wechatNumTv.setText(wechat);
                    break;
                case 3:
                    String qq = (String) eventCenter.getMessageEventObject();
                    userBaseInfo.setQq(qq);
                    qqNumTv.setText(qq);
                    break;
                case 4:
                    String job = (String) eventCenter.getMessageEventObject();
                    userBaseInfo.setJob(job);
                    jobTv.setText(job);
                    break;
                case 5:
                    String type = (String) eventCenter.getMessageEventObject();
                    userBaseInfo.setKind(type);
                    typeTv.setText(type);
                    break;
            }
        }
    }

    /**
     * These confirm listeners are built during field initialization, each holding this activity,
     * and the same instance is reused on every dialog show.
     */
    private View.OnClickListener birthdayListener = new BirthdayConfirmListener(this);

    private View.OnClickListener figureListener = new MeasurementConfirmListener(this);

    private View.OnClickListener heightListener = new HeightConfirmListener(this);

    private View.OnClickListener emotionListener = new EmotionConfirmListener(this);

    private View.OnClickListener incomeListener = new SalaryConfirmListener(this);

    /**
     * ButterKnife.bind fills coverImg through UserInfoEditActivity$CoverViewHolder_ViewBinding.
     */
    static class CoverViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImg;

        CoverViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class CoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing UserInfoEditActivity, which this package's listeners reach through the adapter. */
        final UserInfoEditActivity activity = UserInfoEditActivity.this;
        LayoutInflater inflater;

        private CoverAdapter() {
            inflater = LayoutInflater.from(UserInfoEditActivity.this);
        }

        @Override
        public int getItemCount() {
            // Below the cap there is one extra tile for adding a photo. Two photos give three
            // items; six or more give exactly six, with no add tile, so any photos past the sixth
            // are not shown.
            return photos.size() >= maxPhotos ? maxPhotos : photos.size() + 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CoverViewHolder coverViewHolder = (CoverViewHolder) holder;

            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) coverViewHolder.coverImg.getLayoutParams();
            // Only the last tile gets a right margin, so the strip ends with a 16 dp gap while the
            // tiles inside are separated by left margins alone.
            if (position == getItemCount() - 1) {
                params.leftMargin = DisplayUtils.dip2px(UserInfoEditActivity.this, 16);
                params.rightMargin = DisplayUtils.dip2px(UserInfoEditActivity.this, 16);
                coverViewHolder.coverImg.setLayoutParams(params);
            } else {
                params.leftMargin = DisplayUtils.dip2px(UserInfoEditActivity.this, 16);
                params.rightMargin = DisplayUtils.dip2px(UserInfoEditActivity.this, 0);
                coverViewHolder.coverImg.setLayoutParams(params);
            }

            // At the cap, positions map straight onto photos. Below it, position 0 is the add tile
            // and position p shows photos[p - 1]; with two photos, positions 1 and 2 show photos 0
            // and 1.
            if (photos.size() >= maxPhotos) {
                ImageUtil.setImageWithWithRadius(ErliaoApplication.getInstance(), photos.get(position).getPic(), coverViewHolder.coverImg, 6);
                coverViewHolder.coverImg.setOnClickListener(createClickListener(true, position));
            } else {
                if (position == 0) {
                    coverViewHolder.coverImg.setImageResource(R.drawable.btn_add_photo);
                    coverViewHolder.coverImg.setOnClickListener(createClickListener(false, 0));
                } else {
                    ImageUtil.setImageWithWithRadius(ErliaoApplication.getInstance(), photos.get(position - 1).getPic(), coverViewHolder.coverImg, 6);
                    coverViewHolder.coverImg.setOnClickListener(createClickListener(true, position - 1));
                }
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_user_cover, parent, false);
            return new CoverViewHolder(view);
        }

        /**
         * isCover true marks an existing photo at that index in photos; false with position 0
         * marks the add tile.
         */
        private View.OnClickListener createClickListener(final boolean isCover, final int position) {
            return new UserInfoBgClickListener(this, isCover, position);
        }

    }

    /**
     * Every row edit either opens a lazily created dialog that is kept for reuse, or starts an
     * editor activity that gets the row's current text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setMessageEventCode(41);
                EventBus.getDefault().post(messageEvent);
                finish();
                break;
            case R.id.head_ll:
                // Outside the login flow, a user whose stored userType and authenticate are both 1
                // is sent to WorkStationBaseInfoActivity instead of editing the head, nickname or
                // about text here.
                if (!fromLogin && UserInfoSharedPreference.getUserInfoInt(this, "userType", 0) == 1 && UserInfoSharedPreference.getUserInfoInt(this, "authenticate", 0) == 1) {
                    openWorkStationInfo();
                } else {
                    showPhotoPicker(false, 0, ImageType.userHead);
                }
                break;
            case R.id.nick_ll:
                if (!fromLogin && UserInfoSharedPreference.getUserInfoInt(this, "userType", 0) == 1
                        && UserInfoSharedPreference.getUserInfoInt(this, "authenticate", 0) == 1) {
                    openWorkStationInfo();
                } else {
                    intent = new Intent(this, EditAboutNameActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("content", nickTv.getText().toString().trim());
                    startActivity(intent);
                }
                break;
            case R.id.about_ll:
                if (!fromLogin && UserInfoSharedPreference.getUserInfoInt(this, "userType", 0) == 1
                        && UserInfoSharedPreference.getUserInfoInt(this, "authenticate", 0) == 1) {
                    openWorkStationInfo();
                } else {
                    intent = new Intent(this, EditAboutNameActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("content", aboutTv.getText().toString().trim());
                    startActivity(intent);
                }
                break;
            case R.id.birthday_ll:
                // Created once with the birthday at that moment; later opens reuse it as it is.
                if (datePickDialog == null) {
                    datePickDialog = new DatePickDialog(this, userBaseInfo.getBirthday());
                    datePickDialog.resetSureTv("保存");
                }
                datePickDialog.showDateDialog(birthdayListener);
                break;
            case R.id.job_ll:
                intent = new Intent(this, SelectJobTypeActivity.class);
                intent.putExtra("job", jobTv.getText().toString().trim());
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.type_ll:
                intent = new Intent(this, SelectJobTypeActivity.class);
                intent.putExtra("job", typeTv.getText().toString().trim());
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            case R.id.income_ll:
                if (incomeDialog == null) {
                    // The int passed to CommSelectDialog differs by use: 1 for income, 0 for
                    // height, 3 for emotion.
                    incomeDialog = new CommSelectDialog(this, 1);
                }
                incomeDialog.showIncomeDialog(incomeListener, incomeTv.getText().toString().trim());
                break;
            case R.id.wechat_ll:
                intent = new Intent(this, EditAboutNameActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("content", wechatNumTv.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.qq_ll:
                intent = new Intent(this, EditAboutNameActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("content", qqNumTv.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.date_ll:
                if (listDialog == null) {
                    listDialog = new CommListViewDialog(this);
                }
                // The current text is passed as the selected entry. The item listener is set again
                // on every open because listDialog is shared with the photo menus.
                listDialog.showDialogList(secretMenuItems, isDateTv.getText().toString().trim());
                listDialog.setOnitemClick(new CanSexItemClickListener(this));
                break;
            case R.id.voice_fl:
            case R.id.voice_ll:
                showVoiceDialog();
                break;
            case R.id.height_ll:
                if (heightDialog == null) {
                    heightDialog = new CommSelectDialog(this, 0);
                }
                heightDialog.showHeightDialog(heightListener, heightTv.getText().toString().trim());
                break;
            case R.id.san_wei_ll:
                if (figureDialog == null) {
                    figureDialog = new SelectFigureDialog(this);
                }
                figureDialog.showDateDialog(figureListener, userBaseInfo.getBust(), userBaseInfo.getWaist(), userBaseInfo.getHip());
                break;
            case R.id.emotion_ll:
                if (emotionDialog == null) {
                    emotionDialog = new CommSelectDialog(this, 3);
                }
                emotionDialog.showEmotionDialog(emotionListener, emotionTv.getText().toString().trim());
                break;
            case R.id.title_right_tv:
                // The next button only moves on to WelcomeActivity and closes this screen; it
                // sends no request of its own.
                startActivity(new Intent(this, WelcomeActivity.class));
                finish();
                break;
        }
    }

    /**
     * Male users can always go on. For others, head, about, name and the birthday text must all be
     * non-blank.
     */
    final void updateNextButton() {
        if (isMale()) {
            titleRightTv.setEnabled(true);
            return;
        }
        // For example, a blank about text disables the button even when head, name and birthday
        // are set.
        titleRightTv.setEnabled(!(StringUtils.isBlank(userBaseInfo.getHead()) || StringUtils.isBlank(userBaseInfo.getAbout())
                || StringUtils.isBlank(userBaseInfo.getName()) || StringUtils.isBlank(birthdayTv.getText().toString())));
    }

    final void updateVoiceView() {
        // A stored voice shows its length and hides the record prompt; no voice shows the prompt
        // instead.
        if (!StringUtils.isBlank(userBaseInfo.getVoice())) {
            clickRecordTv.setVisibility(View.GONE);
            voiceTimeTv.setVisibility(View.VISIBLE);
            // The length is followed by a double prime, so a second value of 12 shows as 12″.
            voiceTimeTv.setText(userBaseInfo.getSecond() + "\u2033");
        } else {
            clickRecordTv.setVisibility(View.VISIBLE);
            voiceTimeTv.setVisibility(View.GONE);
        }
    }

    /**
     * Copies every field of userBaseInfo into its view, with null shown as empty text, then
     * redraws the covers and the voice row.
     */
    private void refreshViews() {
        coverAdapter.notifyDataSetChanged();
        ImageUtil.setCircleImage(userBaseInfo.getHead(), headImg, R.drawable.comm_head_round);
        nickTv.setText(userBaseInfo.getName() == null ? "" : userBaseInfo.getName());
        aboutTv.setText(userBaseInfo.getAbout() == null ? "" : userBaseInfo.getAbout());
        // A present birthday is followed by a space before the star sign text; without a birthday
        // only the star sign text is shown.
        StringBuffer sb = new StringBuffer().append(userBaseInfo.getBirthday() == null ? "" : userBaseInfo.getBirthday() + " ").append(CommTool.getStarString(userBaseInfo.getStarSign()));
        birthdayTv.setText(sb.toString());
        jobTv.setText(userBaseInfo.getJob() == null ? "" : userBaseInfo.getJob());
        heightTv.setText(userBaseInfo.getHeight() == null ? "" : userBaseInfo.getHeight());
        // Each present measurement but the last is followed by a space, so 86, 60 and 88 show as
        // "86 60 88".
        StringBuffer sb1 = new StringBuffer().append(userBaseInfo.getBust() == null ? "" : userBaseInfo.getBust() + " ")
                .append(userBaseInfo.getWaist() == null ? "" : userBaseInfo.getWaist() + " ")
                .append(userBaseInfo.getHip() == null ? "" : userBaseInfo.getHip());
        sanWeiTv.setText(sb1.toString());
        isDateTv.setText(userBaseInfo.getCanSex() == null ? "" : userBaseInfo.getCanSex());
        typeTv.setText(userBaseInfo.getKind() == null ? "" : userBaseInfo.getKind());
        wechatNumTv.setText(userBaseInfo.getWechat() == null ? "" : userBaseInfo.getWechat());
        qqNumTv.setText(userBaseInfo.getQq() == null ? "" : userBaseInfo.getQq());
        incomeTv.setText(userBaseInfo.getSalary() == null ? "" : userBaseInfo.getSalary());
        emotionTv.setText(userBaseInfo.getEmotion() != null ? userBaseInfo.getEmotion() : "");
        updateVoiceView();
    }

    private void updateUserBaseInfo() {
        // uid and tid are both the current user's id, so this fetches the user's own details.
        BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.userInfoUrl, 1010);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("tid", getUserId2());
        baseRequest.send(params, 0, null);
    }

    private void fetchSystemConfig() {
        // The reply comes back as a raw string under code 2049.
        new RawDataRequest(this, ApiUrls.systemConfigUrl, 2049).send();
    }

    /**
     * Adds uid and loginKey to the caller's map in place before sending. The reply under code 1018
     * shows the save toast.
     */
    final void saveUserInfoRequest(final HashMap<String, Object> params) {
        BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.updateUserUrl, 1018);
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        baseRequest.send(params, 0, null);
    }

    private boolean isMale() {
        // A missing gender reads as 1, so an unknown gender is treated as male.
        return UserInfoSharedPreference.getUserInfoInt(this, "gender", 1) == 1;
    }

    /**
     * Existing covers get the delete menu; the add tile and the head get the photo menu. The item
     * listener is bound to this position and image type.
     */
    final void showPhotoPicker(boolean isCover, int position, ImageType imageType) {
        if (listDialog == null) {
            listDialog = new CommListViewDialog(this);
        }
        listDialog.showDialogList(isCover ? deleteMenuItems : photoMenuItems, null);
        listDialog.setOnitemClick(createPhotoClickListener(position, imageType));
    }

    /**
     * The reply goes to a log-only handler built without this activity, and no case in
     * onHandleMessage handles 1019, so nothing on screen changes from this call.
     */
    final void deletePhoto(long id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        new LogOnlyResponseHandler(ApiUrls.deletePhotoUrl, 1019)
                .send(params, 0, null);
    }

    private AdapterView.OnItemClickListener createPhotoClickListener(final int position, final ImageType imageType) {
        return new UserInfoPhotoItemClickListener(this, imageType, position);
    }

    /**
     * Sends an empty voice and a zero second through the update URL; the reply goes to a log-only
     * handler.
     */
    final void onCreateExtra() {
        BaseRequest baseRequest = new LogOnlyResponseHandler(ApiUrls.updateUserUrl, 1018);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("voice", "");
        params.put("second", 0);
        baseRequest.send(params, 0, null);
    }

    /**
     * Created once with the userVoice type and a listener holding this activity, then opened each
     * time with the current voice and length.
     */
    private void showVoiceDialog() {
        if (voiceDialog == null) {
            voiceDialog = new RecordVoiceDialog(this, ImageType.userVoice, new VoiceRecordListener(this));
        }
        voiceDialog.showVoiceDialog(userBaseInfo.getVoice(), userBaseInfo.getSecond());
    }

    private void logoutAndExit() {
        // A stored device token is sent again for the current user before the login restart.
        String deviceToken = AppConfigSharedPreferences.getAppInfoString(ErliaoApplication.getInstance(), "device_token", "");
        if (!StringUtils.isBlank(deviceToken)) {
            ErliaoApplication.getInstance().sendPushToken(getUserId2(), deviceToken, getLoginKey());
        }
        // WelcomeActivity starts, RESTART_LOGIN_EVENT is posted, and then this screen finishes.
        startActivity(new Intent(this, WelcomeActivity.class));
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessageEventCode(MessageEventToken.RESTART_LOGIN_EVENT);
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    private void openWorkStationInfo() {
        intent = new Intent(this, WorkStationBaseInfoActivity.class);
        startActivity(intent);
    }
}

/*
 * Settings screen: the back button, the logout button and each row send their clicks to onClick,
 * which opens the matching screen, closes this one, or asks for logout confirmation in a reused
 * dialog. onCreate binds the views, wires those listeners through onBaseReady, and then hides the
 * contact row when the stored gender is 1 or MJBUtil.isYYApp() holds. onResume redraws the
 * account-safety label from the stored phone each time the screen comes back to the front, so the
 * label can change after the user returns from a screen opened here.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.AgreeActivity;
import com.live.android.erliaorio.activity.ContactUsActivity;
import com.live.android.erliaorio.activity.LogOffActivity;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.yy.R;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left_img)
    ImageButton leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.account_safe_tv)
    TextView accountSafeTv;
    @BindView(R.id.account_safe_ll)
    LinearLayout accountSafeLl;
    @BindView(R.id.feed_back_ll)
    LinearLayout feedBackLl;
    @BindView(R.id.about_ll)
    LinearLayout aboutLl;
    @BindView(R.id.logout_btn)
    TextView logoutBtn;
    @BindView(R.id.black_ll)
    LinearLayout blackLl;
    @BindView(R.id.ll_help_center)
    LinearLayout llHelpCenter;
    @BindView(R.id.ll_logoff)
    LinearLayout llLogoff;
    @BindView(R.id.contact_us_ll)
    LinearLayout llContactUs;
    @BindView(R.id.message_notify_ll)
    LinearLayout message_notify_ll;

    /**
     * Shared by the navigation cases; it only holds the last intent built.
     */
    Intent intent;

    /**
     * Created on the first logout tap and reused on later taps.
     */
    CommDialog logoutDialog;

    /**
     * Built once with this activity and passed to the dialog each time it is shown.
     */
    View.OnClickListener logoutListener = new LogoutClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        adjustStatusBar(true);
        onBaseReady();

        // A missing gender reads as 1, so that case also hides the contact row.
        boolean isMale = onCreateExtra();
        if (isMale || MJBUtil.isYYApp()) {
            llContactUs.setVisibility(View.GONE);
        } else {
            llContactUs.setVisibility(View.VISIBLE);
        }
    }

    private boolean onCreateExtra() {
        int gender = UserInfoSharedPreference.getUserInfoInt(this, "gender", 1);
        return gender == 1;
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        titleTv.setText("设置");
        // Clicks are wired here by hand because the view binding only looks up views; every listed
        // view shares onClick.
        leftImg.setOnClickListener(this);
        accountSafeLl.setOnClickListener(this);
        feedBackLl.setOnClickListener(this);
        aboutLl.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        blackLl.setOnClickListener(this);
        llHelpCenter.setOnClickListener(this);
        llContactUs.setOnClickListener(this);
        llLogoff.setOnClickListener(this);
        message_notify_ll.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only at creation, so the label is checked again after
        // returning from any screen opened here.
        refreshAccountSafeStatus();
    }

    private void refreshAccountSafeStatus() {

        String phone = UserInfoSharedPreference.getUserInfoString(this, "phone", "");
        // A stored value that StringUtils.isPhoneNum accepts gives the protected label, icon and
        // color; any other value gives the unprotected set.
        if (StringUtils.isPhoneNum(phone)) {
            accountSafeTv.setText("已保护");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_safe);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon may not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            accountSafeTv.setCompoundDrawables(drawable, null, null, null);
            accountSafeTv.setTextColor(getResources().getColor(R.color.dec_text_color));
        } else {
            accountSafeTv.setText("未保护");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_not_safe);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            accountSafeTv.setCompoundDrawables(drawable, null, null, null);
            accountSafeTv.setTextColor(getResources().getColor(R.color.btn_red));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case ends with a break after its block, so no case falls through to the next.
            case R.id.left_img: {
                finish();
            }
            break;
            case R.id.account_safe_ll: {
                intent = new Intent(this, AccountSafeActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.feed_back_ll: {
                intent = new Intent(this, FeedBackActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.about_ll: {
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.logout_btn: {
                if (logoutDialog == null) {
                    logoutDialog = new CommDialog(this);
                }
                // The same dialog instance and listener are reused for every logout tap.
                logoutDialog.showDialogComm(logoutListener, "确定退出当前账号？", null, "取消", "确定", null, false);
            }
            break;
            case R.id.black_ll: {
                intent = new Intent(this, BlackListActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.ll_help_center: {
                AgreeActivity.start(this, 2);
            }break;
            case R.id.ll_logoff: {
                startActivity(new Intent(this, LogOffActivity.class));
            }break;
            case R.id.contact_us_ll:{
                startActivity(new Intent(this, ContactUsActivity.class));
            }break;
            case R.id.message_notify_ll:{
                startActivity(new Intent(this, NotifySettingActivity.class));
            }
            break;

        }
    }

}

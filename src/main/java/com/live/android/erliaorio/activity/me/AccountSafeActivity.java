/*
 * Shows the account security screen, whose state depends only on the phone number saved in
 * UserInfoSharedPreference. onCreateExtra runs on every onResume and chooses between two layouts:
 * a high-security one that shows the number, or a low-security one that offers to bind a phone.
 * The change-phone button's text, set there, later decides which type onViewClicked passes to
 * BindPhoneActivity.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

public class AccountSafeActivity extends BaseActivity {
    TextView titleTv;
    ImageView safeImg;
    TextView safeStateTv;
    TextView noSafeTv;
    TextView currentPhoneTv;
    TextView phoneNumTv;
    TextView changePhoneBtn;
    TextView changePwdBtn;

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        titleTv.setText("账号与安全");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe_ext);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        // onBaseReady runs after bind because it writes to titleTv.
        onBaseReady();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate means a number bound in BindPhoneActivity shows
        // as soon as the user comes back.
        onCreateExtra();
    }

    private void onCreateExtra() {
        // A missing number defaults to the empty string and is then checked with isPhoneNum like
        // any other value.
        String phone = UserInfoSharedPreference.getUserInfoString(this, "phone", "");
        if (StringUtils.isPhoneNum(phone)) {
            safeImg.setImageResource(R.drawable.pic_safe);
            safeStateTv.setText("当前安全系数高");
            safeStateTv.setTextColor(getResources().getColor(R.color.safe_green));
            currentPhoneTv.setVisibility(View.VISIBLE);
            noSafeTv.setVisibility(View.GONE);
            phoneNumTv.setVisibility(View.VISIBLE);
            phoneNumTv.setText(UserInfoSharedPreference.getUserInfoString(this, "phone", ""));
            changePhoneBtn.setText("更换手机号");
            changePwdBtn.setVisibility(View.VISIBLE);
        } else {
            safeImg.setImageResource(R.drawable.pic_no_safe);
            safeStateTv.setText("当前安全系数低");
            safeStateTv.setTextColor(getResources().getColor(R.color.btn_red));
            currentPhoneTv.setVisibility(View.GONE);
            phoneNumTv.setVisibility(View.GONE);
            changePhoneBtn.setText("去绑定手机");
            changePwdBtn.setVisibility(View.GONE);
            noSafeTv.setVisibility(View.VISIBLE);
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.change_phone_btn: {
                Intent intent = new Intent(this, BindPhoneActivity.class);
                // The type is read back from the button's own text: 更换手机号, which is set only in
                // the bound-phone branch, gives 1, and any other text gives 0. Changing the
                // literal here or in onCreateExtra changes this mapping.
                intent.putExtra("type", changePhoneBtn.getText().toString().equals("更换手机号") ? 1 : 0);
                startActivity(intent);
                break;
            }
            case R.id.change_pwd_btn: {
                Intent intent = new Intent(this, BindPhoneActivity.class);
                // Type 2 is sent for the password button, which is visible only when a valid phone
                // number is saved.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            }
        }
    }
}

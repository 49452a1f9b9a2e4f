/*
 * Shows customer-service contact text and a title, lets the user copy the contact number to the
 * clipboard, and closes on the back button. The gender read at creation selects the strings shown
 * and copied.
 */
package com.live.android.erliaorio.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.yy.R;

public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.tv_contact)
    public TextView tvContact;
    @BindView(R.id.title_tv)
    public TextView tvTitle;

    private boolean isMale;

    private void copyToClipboard(Context context, String txt) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Plain-text clip labelled "contact"; setting it replaces whatever the clipboard held
        // before.
        ClipData txtClip = ClipData.newPlainText("contact", txt);
        clipboard.setPrimaryClip(txtClip);
    }

    private boolean isMaleUser() {
        // Gender 1 counts as male, and a missing value defaults to 1, so users with no stored
        // gender are treated as male.
        return UserInfoSharedPreference.getUserInfoInt(this, "gender", 1) == 1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarFontDark(true, this);

        isMale = isMaleUser();
        tvContact.setText(isMale ? "QQ：123456789" : "QQ：123456789");
        tvTitle.setText(isMale ? "联系客服" : "联系客服");
    }

    /**
     * Click target for both bound views, reached through the view binding's listeners; any other
     * view id does nothing.
     */
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.tv_copy:
                copyToClipboard(this, isMale ? "123456789" : "123456789");
                showMessage("复制成功");
                break;
            case R.id.left_img:
                finish();
                break;
        }
    }
}

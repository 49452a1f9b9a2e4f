/*
 * Fixed-size dialog with two icon tabs over a ViewPager and a close button, with the pager adapter
 * on the child fragment manager. convertView wires the tabs, pager and close button to listener
 * objects that share this instance. It then requests the daily task list, and the result is
 * delivered to httpMsg. Because the request is sent from convertView, each view build issues a new
 * request.
 */
package com.live.android.erliaorio.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.live.android.erliaorio.adapter.AFragmentPagerAdapter;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.dispatch.CallbackDispatcher;
import com.live.android.erliaorio.net.response.SignInTaskResponseHandler;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

public class MaleDailyDialog extends BaseNiceDialog {

    /**
     *  每日任务列表请求的回调
     */
    private CallbackDispatcher httpMsg = new MaleDailyDialogPagerCallback(this);

    AFragmentPagerAdapter<Fragment> mPagerAdapter;
    ImageView ivSignIn;
    ImageView ivDailyJob;
    ViewPager mPager;

    public static MaleDailyDialog get(){
        return new MaleDailyDialog();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_male_daily;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        // A new adapter is made on each view build, and the child fragment manager scopes page
        // fragments to this dialog.
        mPagerAdapter = new AFragmentPagerAdapter<>(getChildFragmentManager());
        ivSignIn = holder.getView(R.id.iv_sign_in);
        // The two tab icons start at different drawable levels, 2 and 1, so they begin in
        // different states.
        ivSignIn.setImageLevel(2);
        ivDailyJob = holder.getView(R.id.iv_daily_job);
        ivDailyJob.setImageLevel(1);
        mPager = holder.getView(R.id.pager);
        holder.getView(R.id.btn_close).setOnClickListener(new MaleDailyDialogDismissClickListener(this));
        mPager.addOnPageChangeListener(new MaleDailyDialogPageChangeListener(this));
        ivSignIn.setOnClickListener(new MaleDailyDialogSelectFirstPageClickListener(this));
        ivDailyJob.setOnClickListener(new MaleDailyDialogSelectSecondPageClickListener(this));
        requestGetDailyList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWidth(290);
        setHeight(446);
    }

    private void requestGetDailyList() {
        new SignInTaskResponseHandler(httpMsg, ApiUrls.newSignInTaskListUrl, 2056).send();
    }
}

/*
 * Displays a weekly reward total passed in the launching Intent under "totalProfit", which
 * defaults to 0 when absent, and sets the title label. The back button at left_img closes the
 * screen. ButterKnife.bind must come before the setText calls, because it assigns tvTitle and
 * tvTotalProfit.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.yy.R;

public class WeeklyProfitActivity extends BaseActivity {

    TextView tvTitle;

    TextView tvTotalProfit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_profit);

        ImmersionBar.with(this).init();
        ButterKnife.bind(this);
        initHandler();
        onBaseReady();

        Intent i = getIntent();
        int totalProfit = i.getIntExtra("totalProfit", 0);
        // String.valueOf keeps setText from treating the int as a string-resource id.
        tvTotalProfit.setText(String.valueOf(totalProfit));
        tvTitle.setText("周奖励");

    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.left_img:
                finish();
                break;
        }

    }

}

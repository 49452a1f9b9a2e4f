/*
 * Hosts a two-page tabbed editor for greetings: voice greetings first, common phrases second. The
 * tabs are tied to the pager through setupWithViewPager. An optional "TYPE" extra, normally set by
 * launch, picks the page to open.
 */
package com.live.android.erliaorio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.adapter.AFragmentPagerAdapter;
import com.live.android.erliaorio.fragment.TextGreetFragment;
import com.live.android.erliaorio.fragment.VoiceGreetFragment;
import com.live.android.yy.R;

//打招呼编辑
public class GreetMessageActivity extends BaseActivity {


    TextView tvTitle;
    TabLayout tabLayout;
    ViewPager pager;

    private AFragmentPagerAdapter<Fragment> pagerAdapter;
    private VoiceGreetFragment voiceFragment;
    private TextGreetFragment textFragment;
    private int messageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greet_message);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        ButterKnife.bind(this);
        tvTitle.setText("打招呼编辑");
        // Without a "TYPE" extra, messageType stays 0 and the first page is shown.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("TYPE")) {
            messageType = getIntent().getExtras().getInt("TYPE");
        }
        pagerAdapter = new AFragmentPagerAdapter<>(this);
        voiceFragment = new VoiceGreetFragment();
        textFragment = new TextGreetFragment();
        // The order of adding sets the page indexes: voice is 0 and common phrases is 1.
        pagerAdapter.addFragmentWithTitle(voiceFragment, "语音打招呼");
        pagerAdapter.addFragmentWithTitle(textFragment, "常用语");
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
        // TYPE counts pages from 1. Type 1 opens the voice page and type 2 opens the common
        // phrases page; 0 or a negative value keeps the default first page.
        if (messageType > 0) {
            pager.setCurrentItem(messageType - 1);
        }
    }

    public void onViewClick(View v) {
        if (v.getId() == R.id.left_img) {
            finish();
        }
    }

    /**
     * Starts the screen with the page chosen by type, using the same 1-based numbering that
     * onCreate reads.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, GreetMessageActivity.class);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }
}

/*
 * Shows a verified host's work-station summary, with avatar, level, total and weekly time, success
 * rate, star score and video price, and routes taps on its rows to other screens or to a price
 * dialog. The owning WorkStationActivity must call init first, which inflates the layout, sizes
 * the top bar, looks up the child views and wires their listeners. setContent then fills the views
 * from a WorkStationInfo and keeps that info for later clicks. A chosen price goes through
 * updatePrice to the activity, and updatePriceText writes the accepted price back into the kept
 * info and its label.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.live.android.erliaorio.activity.GeneralWebViewActivity;
import com.live.android.erliaorio.activity.me.work.BeautySettingActivity;
import com.live.android.erliaorio.activity.me.work.WorkStationActivity;
import com.live.android.erliaorio.activity.me.work.WorkStationBaseInfoActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.WorkStationInfo;
import com.live.android.erliaorio.bean.WorkStationUserInfo;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.widget.dialog.SelectPriceDialog;
import com.live.android.yy.R;

import me.grantland.widget.AutofitTextView;

public class WorkStationMainCheck extends LinearLayout implements View.OnClickListener {

    private FrameLayout topBarFl;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageButton back_img;
    private TextView title_right_tv;
    private ScrollViewExt scroll_view_ext;
    private ImageView head_img;

    private ImageView level_img;
    private AutofitTextView level_tv;
    ImageView dec_img;
    private AutofitTextView total_time_tv;
    private TextView rate_tv;
    private AutofitTextView week_time_tv;

    private ImageView star_img_1, star_img_2, star_img_3, star_img_4, star_img_5;
    private TextView count_tv;
    private LinearLayout base_info_ll;
    private LinearLayout price_ll;
    private LinearLayout beauty_ll;

    private TextView price_tv;

    /**
     * Null until setContent runs; the rule and price branches of onClick check for that before
     * using it.
     */
    private WorkStationInfo workStationInfo;
    /**
     * Becomes true once init has inflated the layout; before that every widget field is still
     * null.
     */
    private boolean isInit;

    WorkStationActivity workStationActivity;
    int screenWidth;
    /**
     * Created lazily on the first price tap and reused afterwards.
     */
    SelectPriceDialog selectPriceDialog;

    /**
     * Built once with a reference back to this view and handed to the price dialog on every price
     * tap.
     */
    private View.OnClickListener onClickListener = new WorkStationPriceClickListener(this);

    public WorkStationMainCheck(Context context) {
        super(context);
    }

    public WorkStationMainCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run after init has inflated the layout, because each lookup searches this view's
     * children; a missing id leaves its field null, and that fails later in initWidget or
     * setContent.
     */
    private void findWidget() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        scroll_view_ext = (ScrollViewExt) findViewById(R.id.scroll_view_ext);
        head_img = (ImageView) findViewById(R.id.head_img);

        level_img = (ImageView) findViewById(R.id.level_img);
        level_tv = (AutofitTextView) findViewById(R.id.level_tv);
        total_time_tv = (AutofitTextView) findViewById(R.id.total_time_tv);
        rate_tv = (TextView) findViewById(R.id.rate_tv);
        week_time_tv = (AutofitTextView) findViewById(R.id.week_time_tv);

        star_img_1 = (ImageView) findViewById(R.id.star_img_1);
        star_img_2 = (ImageView) findViewById(R.id.star_img_2);
        star_img_3 = (ImageView) findViewById(R.id.star_img_3);
        star_img_4 = (ImageView) findViewById(R.id.star_img_4);
        star_img_5 = (ImageView) findViewById(R.id.star_img_5);
        count_tv = (TextView) findViewById(R.id.count_tv);

        base_info_ll = (LinearLayout) findViewById(R.id.base_info_ll);

        price_ll = (LinearLayout) findViewById(R.id.price_ll);
        price_tv = (TextView) findViewById(R.id.price_tv);
        beauty_ll = (LinearLayout) findViewById(R.id.beauty_ll);

        dec_img = (ImageView) findViewById(R.id.dec_img);
        back_img = (ImageButton) findViewById(R.id.back_img);
        title_right_tv = (TextView) findViewById(R.id.title_right_tv);

    }

    /**
     * Needs workStationActivity already set, because the 30 dp offset below is converted to pixels
     * with it.
     */
    private void initWidget() {

        swipeRefreshLayout.setOnRefreshListener(new WorkStationMainCheckRefreshListener(this));

        scroll_view_ext.setTool_bar_rl(findViewById(R.id.back_ground_view),
                DisplayUtils.dip2px(workStationActivity, 30));

        // This view handles all five clicks itself in onClick, switching on the view id.
        back_img.setOnClickListener(this);

        title_right_tv.setOnClickListener(this);
        base_info_ll.setOnClickListener(this);
        price_ll.setOnClickListener(this);
        beauty_ll.setOnClickListener(this);

    }

    /**
     * A value of -1 means failure: it only shows a toast and leaves the dialog open. Any other
     * value closes the dialog and asks the activity to apply it as the new video price. This
     * relies on selectPriceDialog having already been created by a price tap.
     */
    final void updatePrice(int update) {
        if (update == -1) {
            ErliaoApplication.getInstance().showToast("数据错误");
        } else {
            selectPriceDialog.dismiss();
            workStationActivity.setVideoPrice(update);
        }
    }

    /**
     * Must be called before setContent or any click. It stores the activity and width, inflates
     * the layout into this view, resizes the top bar, and then looks up and wires the children in
     * that order.
     */
    public void init(WorkStationActivity activity, int screenWidth) {
        this.workStationActivity = activity;
        this.screenWidth = screenWidth;

        LayoutInflater.from(getContext()).inflate(
                R.layout.include_work_station_main_check, this);
        isInit = true;

        topBarFl = (FrameLayout) findViewById(R.id.top_bar_fl);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topBarFl.getLayoutParams();
        // Below Lollipop the bar is 44 dp tall; from Lollipop on the status bar height is added.
        // For example, at density 3 that is 132 px plus a 72 px status bar, giving 204 px.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            params.height = DisplayUtils
                    .dip2px(activity, 44);
        } else {
            params.height = DisplayUtils
                    .dip2px(activity, 44)
                    + DisplayUtils.getStatusBarHeight();
        }
        // Setting the params back is what applies the changed height.
        topBarFl.setLayoutParams(params);

        findWidget();
        initWidget();
    }

    public boolean isInit() {
        return isInit;
    }



    /**
     * The rule page needs workStationInfo for its URL. The price dialog also needs a non-empty
     * price list and a user, so without them those taps do nothing. The base-info and beauty
     * screens open without any data.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back_img:
                workStationActivity.finish();
                break;
            case R.id.title_right_tv:

                if (workStationInfo != null) {
                    intent = new Intent(workStationActivity, GeneralWebViewActivity.class);
                    intent.putExtra("url", workStationInfo.getRuleUrl());
                    intent.putExtra("name", "规则说明");
                    workStationActivity.startActivity(intent);
                }

                break;

            case R.id.base_info_ll:
                intent = new Intent(workStationActivity, WorkStationBaseInfoActivity.class);
                workStationActivity.startActivity(intent);
                break;
            case R.id.price_ll:
                if (workStationInfo != null && workStationInfo.getPrices().size() > 0
                        && workStationInfo.getUser() != null) {
                    // Reusing one dialog means each later tap shows it again with the user's
                    // current price.
                    if (selectPriceDialog == null) {
                        selectPriceDialog = new SelectPriceDialog(workStationActivity);
                    }
                    selectPriceDialog.showPriceDialog(workStationInfo.getUser().getVideoPrice(),
                            workStationInfo.getPrices(), onClickListener);
                }
                break;
            case R.id.beauty_ll:
                intent = new Intent(workStationActivity, BeautySettingActivity.class);
                workStationActivity.startActivity(intent);
                break;

        }
    }

    /**
     * Needs init to have run and a non-null argument, because getUser is called at once. It stops
     * the refresh spinner before filling the views, so with a null user only the spinner stops.
     */
    public void setContent(WorkStationInfo workStationInfo) {
        this.workStationInfo = workStationInfo;

        WorkStationUserInfo userInfo = this.workStationInfo.getUser();

        swipeRefreshLayout.setRefreshing(false);

        if (userInfo != null) {
            ImageUtil.setCircleImage(userInfo.getHead(), head_img, R.drawable.comm_head_round);

            CommTool.setAnchorLevel(userInfo.getAnchorLevel(), level_img);
            CommTool.setAnchorLevelName(userInfo.getAnchorLevel(), level_tv);

            total_time_tv.setText(userInfo.getTotalTime() == null ? "" : userInfo.getTotalTime());
            rate_tv.setText(userInfo.getSuccessRate() + "%");
            week_time_tv.setText(userInfo.getWeekTime() == null ? "" : userInfo.getWeekTime());

            // Loads the level image through a target built with this view, with full disk caching
            // and high priority.
            Glide.with(ErliaoApplication.getInstance()).load(this.workStationInfo.getLevelUrl())
                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
                    .into(new WorkStationDecImageTarget(this));


            double score = userInfo.getScore();

            count_tv.setText("评分 " + userInfo.getScore());

            // All five stars are reset to dark first, so a lower score shown after a higher one
            // leaves no stale lit stars.
            star_img_1.setImageResource(R.drawable.icon_zhubo_stardark_16);
            star_img_2.setImageResource(R.drawable.icon_zhubo_stardark_16);
            star_img_3.setImageResource(R.drawable.icon_zhubo_stardark_16);
            star_img_4.setImageResource(R.drawable.icon_zhubo_stardark_16);
            star_img_5.setImageResource(R.drawable.icon_zhubo_stardark_16);

            // Each whole point below 5 lights that many stars and makes the next one half. For
            // example, 3.4 takes the score < 4 branch and shows three full stars, a half fourth
            // and a dark fifth. Any score under 1, including 0 and negatives, shows only a half
            // first star, and 5 or more fills all five.
            if (score < 1) {
                star_img_1.setImageResource(R.drawable.icon_zhubo_starhalf_16);
            } else if (score < 2) {
                star_img_1.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_2.setImageResource(R.drawable.icon_zhubo_starhalf_16);
            } else if (score < 3) {
                star_img_1.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_2.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_3.setImageResource(R.drawable.icon_zhubo_starhalf_16);

            } else if (score < 4) {
                star_img_1.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_2.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_3.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_4.setImageResource(R.drawable.icon_zhubo_starhalf_16);
            } else if (score < 5) {
                star_img_1.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_2.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_3.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_4.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_5.setImageResource(R.drawable.icon_zhubo_starhalf_16);
            } else {
                star_img_1.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_2.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_3.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_4.setImageResource(R.drawable.icon_zhubo_star_16);
                star_img_5.setImageResource(R.drawable.icon_zhubo_star_16);
            }

            price_tv.setText(userInfo.getVideoPrice() + "钻石/分钟");
        }
    }

    /**
     * The null check lets this be called before init has looked up the views.
     */
    public void setUnRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    //更新价格
    public void updatePriceText(int price) {
        // Storing the price in the kept user means the next price dialog opens at it. If
        // setContent has not run or the user is null, the exception is swallowed and the label is
        // left unchanged.
        try {
            workStationInfo.getUser().setVideoPrice(price);
            price_tv.setText(price + "钻石/分钟");
        } catch (Exception e) {

        }
    }
}

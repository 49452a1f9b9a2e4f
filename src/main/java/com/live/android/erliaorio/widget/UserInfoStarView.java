/*
 * Rating panel for a user profile with five star images, a score caption and up to four labels in
 * two rows. init inflates the layout and looks up the views once; setContent uses those
 * references, so it must only be called after init. setContent resets every star to dark, then
 * fills stars by the whole-number band the grade falls in, and shows labels from the list in
 * order, hiding unused slots and hiding the second row when there are fewer than three labels.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.yy.R;

import java.util.List;

public class UserInfoStarView extends LinearLayout {
    /**
     * Guards init so inflation and view lookups happen only once.
     */
    private boolean isInit;
    private ImageView starImg1;
    private ImageView starImg2;
    private ImageView starImg3;
    private ImageView starImg4;
    private ImageView starImg5;
    private TextView starGradeTv;

    private TextView labelTv1;
    private TextView labelTv2;
    private TextView labelTv3;
    private TextView labelTv4;
    private LinearLayout labelLl1;
    private LinearLayout labelLl2;


    public UserInfoStarView(Context context) {
        super(context);
    }

    public UserInfoStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        if (isInit) {
            return;
        }
        isInit = true;
        LayoutInflater.from(getContext()).inflate(R.layout.include_userinfo_star, this);

        starImg1 = (ImageView) findViewById(R.id.star_img1);
        starImg2 = (ImageView) findViewById(R.id.star_img2);
        starImg3 = (ImageView) findViewById(R.id.star_img3);
        starImg4 = (ImageView) findViewById(R.id.star_img4);
        starImg5 = (ImageView) findViewById(R.id.star_img5);
        starGradeTv = (TextView) findViewById(R.id.star_grade_tv);
        labelTv1 = (TextView) findViewById(R.id.label_tv_1);
        labelTv2 = (TextView) findViewById(R.id.label_tv_2);
        labelTv3 = (TextView) findViewById(R.id.label_tv_3);
        labelTv4 = (TextView) findViewById(R.id.label_tv_4);
        labelLl1 = (LinearLayout) findViewById(R.id.label_ll_1);
        labelLl2 = (LinearLayout) findViewById(R.id.label_ll_2);
        setVisibility(View.VISIBLE);


    }

    /**
     * 评分星级与标签
     */
    public void setContent(double grade, List<String> labelData) {
        // All five stars are reset before the grade is applied, so stars lit by an earlier call do
        // not remain.
        starImg1.setImageResource(R.drawable.icon_star_dark_16);
        starImg2.setImageResource(R.drawable.icon_zhubo_stardark_16);
        starImg3.setImageResource(R.drawable.icon_zhubo_stardark_16);
        starImg4.setImageResource(R.drawable.icon_zhubo_stardark_16);
        starImg5.setImageResource(R.drawable.icon_zhubo_stardark_16);
        // The caption shows the raw double, so a grade of 4 shows as "评分 4.0".
        starGradeTv.setText("评分 " + grade);

        // Each band from n up to n+1 shows n full stars followed by one half star: grade 3.2, and
        // also exactly 3.0, gives three full stars and a half fourth, any grade below 1 still
        // shows one half star, and 5 or above shows five full stars.
        if (grade < 1) {
            starImg1.setImageResource(R.drawable.icon_star_half_16);
        } else if (grade < 2) {
            starImg1.setImageResource(R.drawable.icon_star_full_16);
            starImg2.setImageResource(R.drawable.icon_star_half_16);
        } else if (grade < 3) {
            starImg1.setImageResource(R.drawable.icon_star_full_16);
            starImg2.setImageResource(R.drawable.icon_star_full_16);
            starImg3.setImageResource(R.drawable.icon_star_half_16);
        } else if (grade < 4) {
            starImg1.setImageResource(R.drawable.icon_star_full_16);
            starImg2.setImageResource(R.drawable.icon_star_full_16);
            starImg3.setImageResource(R.drawable.icon_star_full_16);
            starImg4.setImageResource(R.drawable.icon_star_half_16);
        } else if (grade < 5) {
            starImg1.setImageResource(R.drawable.icon_star_full_16);
            starImg2.setImageResource(R.drawable.icon_star_full_16);
            starImg3.setImageResource(R.drawable.icon_star_full_16);
            starImg4.setImageResource(R.drawable.icon_star_full_16);
            starImg5.setImageResource(R.drawable.icon_star_half_16);
        } else {
            starImg1.setImageResource(R.drawable.icon_star_full_16);
            starImg2.setImageResource(R.drawable.icon_star_full_16);
            starImg3.setImageResource(R.drawable.icon_star_full_16);
            starImg4.setImageResource(R.drawable.icon_star_full_16);
            starImg5.setImageResource(R.drawable.icon_star_full_16);
        }

        // A null or empty list hides both label rows.
        if (labelData == null || labelData.size() == 0) {
            labelLl1.setVisibility(GONE);
            labelLl2.setVisibility(GONE);
        } else {
            labelLl1.setVisibility(VISIBLE);
            labelTv1.setVisibility(View.VISIBLE);
            // A null entry is shown as empty text.
            labelTv1.setText(labelData.get(0) == null ? "" : labelData.get(0));
            if (labelData.size() > 1) {
                labelTv2.setVisibility(View.VISIBLE);
                labelTv2.setText(labelData.get(1) == null ? "" : labelData.get(1));
                // The second row appears only from the third label onward.
                if (labelData.size() > 2) {
                    labelLl2.setVisibility(VISIBLE);
                    labelTv3.setVisibility(View.VISIBLE);
                    labelTv3.setText(labelData.get(2) == null ? "" : labelData.get(2));
                    // Entries after the fourth are never shown.
                    if (labelData.size() > 3) {
                        labelTv4.setVisibility(View.VISIBLE);
                        labelTv4.setText(labelData.get(3) == null ? "" : labelData.get(3));
                    } else {
                        // Exactly three labels: the first row holds two, the second row holds the
                        // third, and the fourth slot is hidden.
                        labelTv4.setVisibility(GONE);
                    }
                } else {
                    labelLl2.setVisibility(GONE);
                }
            } else {
                // A single label hides the second slot and the whole second row, which also hides
                // the third and fourth slots whatever their own visibility.
                labelTv2.setVisibility(GONE);
                labelLl2.setVisibility(GONE);
            }
        }


    }
}

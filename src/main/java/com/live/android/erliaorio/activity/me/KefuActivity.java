/*
 * Shows a customer-help screen with ten fixed questions whose answers expand in place, a back
 * button, and a button that opens the support web page. onCreate sets the layout, reads the page
 * URL from the launching intent, binds the views and then builds the list. loadQuestions pairs
 * each title with its answer as a KefuBean and marks every row collapsed in expandedStates. The
 * adapter holds the same TreeMap the activity owns, so changing an entry and redrawing the list
 * changes what getView shows. Clicks on the back and link views arrive at onViewClick.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.WebActivity;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.bean.KefuBean;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class KefuActivity extends BaseActivity {

    TextView titleTv;
    ImageView iv_link_kefu;
    ListView listview;
    private String webUrl;
    /**
     * Backing list for the adapter, filled in loadQuestions; calling that method again would
     * append a second copy of every row.
     */
    private List<KefuBean> questions = new ArrayList<>();
    /**
     * Maps row position to its expanded flag. getView unboxes the value for its position, so every
     * position the adapter shows needs an entry.
     */
    TreeMap<Integer, Boolean> expandedStates = new TreeMap<>();
    QuestionAdapter questionAdapter;

    /**
     * Index i here pairs with index i of questionAnswers. loadQuestions reads indices 0 to 9 of
     * both arrays, so each must keep at least ten entries.
     */
    String[] questionTitles = {
            "1.送礼/提高亲密度不能解锁任何联系方式",
            "2.怎么修改个人信息",
            "3.收到消息但是没有提醒",
            "4.为什么修改头像、相册还是展示的是修改前的",
            "5.为什么聊天需要钻石？",
            "6.钻石消费记录和充值记录怎么查看",
            "7.为什么视频会看不到",
            "8.我的头像为什么审核不通过",
            "9.如何注销账号",
            "10.联系我们"
    };
    String[] questionAnswers = {
            "平台不会屏蔽联系方式的发送。平台不建议双方在平台外进行联系，如果收到相关信息，请仔细甄别，谨防上当受骗，如有发现请及时举报。",

            "您可以在<我的>页面点击右上方<完善资料>按钮或者点击自己的头像进入到资料编辑页面进行修改。完善个人资料能够更好的获得对方的搭讪。",

            "为了保证收到消息通畅，建议您对我们app开启手机的消息通知管理权限，以保证消息不会有遗漏。",

            "修改头像、相册照片需要进行审核，审核通过后会展示您修改后的，请耐心等待。",

            "平台为由交友需求的用户搭建聊天互动的桥梁，付费聊天，可以主动追求你喜欢的人并获得及时回应。同时，新用户会获得部分钻石，或通过每日登录签到获得钻石，进行聊天。付费添加app内好友可以永久免费文字聊天。",

            "您可以在<我的>页面-<充值钻石>-<账单>页面中查看钻石充值和消费记录。",

            "如果出现视频无法看到对方的可能原因有以下几种：\n\n1. 手机设置未开启相机权限" +
                    "解决办法：\n\n在手机桌面打开【设置】功能点击并打开【应用管理】处的【更多应用】选择并打开【应用管理】处的【相机】应用选择并打开【相机】的【权限管理】【权限管理】处修改相关权限，即可\n\n2. 摄像头被遮挡" +
                    "解决办法：\n\n确保视频双方在光线充足的空间，且摄像头无遮挡物。如您确认无以上情况，可提供双方 ID 联系客服查明是否为软件故障哦！",

            "头像审核不通过的原因有如下几种情况：\n\n1.头像涉嫌违规，请不要上传低俗色情、涉政、暴恐、垃圾广告等内容的图片作为头像，健康交友\n" +
                    "\n2.通过真人认证后请使用本人的照片作为头像，确保您的真实认证有效，从而提高交友效率，得到更多人喜欢和搭讪哦！",

            "在<我的>页面-点击设置，进入设置页面，选择“账号注销”确认需要该操作后，即可进行注销操作。建议您在注销前，确认与账号相关的所有服务已经妥善处理，一旦注销无法找回。",

            "若以上问答没有帮助到您，可以点击下方联系客服按钮，添加官方客服。"

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu);
        // May be null or empty; onViewClick then ignores taps on the link button.
        webUrl = getIntent().getStringExtra("url");
        // Must follow setContentView, because binding looks views up in the inflated layout, and
        // must precede the titleTv use below, because the view fields stay null until this call.
        ButterKnife.bind(this);
        titleTv.setText("在线客服");
        loadQuestions();
    }

    private void loadQuestions() {
        for (int i = 0; i < 10; i++) {
            KefuBean questionItem = new KefuBean();
            questionItem.setTitle(questionTitles[i]);
            questionItem.setContent(questionAnswers[i]);
            questions.add(questionItem);
            expandedStates.put(i, false);
        }
        questionAdapter = new QuestionAdapter(this, R.layout.item_kefu_question, questions);
        listview.setAdapter(questionAdapter);
        // Passes the map by reference, so later changes to the activity's map are visible to
        // getView; the adapter keeps only the map, not the index.
        questionAdapter.setExpandedStates(expandedStates, 0);
        listview.setOnItemClickListener(new KefuItemClickListener(this));
    }

    /**
     * Draws each question row: when the row's flag is true it shows the answer and the opened
     * arrow, otherwise it hides the answer.
     */
    public static class QuestionAdapter extends ArrayAdapter<KefuBean> {
        private int layoutResId;
        TreeMap<Integer, Boolean> expandedStates;

        public QuestionAdapter(Context context, int layoutResId, List<KefuBean> questions) {
            super(context, layoutResId, questions);
            this.layoutResId = layoutResId;
        }

        @Override
        public KefuBean getItem(int pos) {
            return super.getItem(pos);
        }

        public void setExpandedStates(TreeMap<Integer, Boolean> states, int tabIndex) {
            this.expandedStates = states;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KefuBean question = getItem(position);
            // Inflates a fresh row on every call, so no text or visibility carries over from a row
            // drawn earlier.
            View convertView2 = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
            ImageView statusImg = convertView2.findViewById(R.id.status_img);
            TextView titleTv = convertView2.findViewById(R.id.name_tv);
            TextView contentTv = convertView2.findViewById(com.live.android.yy.R.id.tv_content);
            titleTv.setText(question.getTitle());

            // Throws NullPointerException if the map has no entry for this position or if
            // setExpandedStates was never called.
            boolean expand = expandedStates.get(position);
            if (expand) {
                statusImg.setImageResource(R.mipmap.ic_kefu_next_not);
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(question.getContent());
            } else {
                statusImg.setImageResource(R.mipmap.ic_kefu_next);
                // GONE rather than INVISIBLE, so a collapsed row reserves no space for the answer.
                contentTv.setVisibility(View.GONE);
            }
            return convertView2;
        }
    }


    /**
     * The back arrow closes the screen, and the contact button opens webUrl in WebActivity with an
     * online-service title; other ids do nothing.
     */
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.iv_link_kefu) {
            if (!TextUtils.isEmpty(webUrl)) {
                WebActivity.startWebActivity(this, webUrl, "在线客服");
            }
        }
    }
}

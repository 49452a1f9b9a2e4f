/*
 * Screen for finding one user by id or phone number. The search tap sends a request tagged 2058,
 * and its answer comes back through onHandleMessage. That method shows either the user's card or a
 * no-data view. Tapping the card opens that user's detail page by uid, and the back image closes
 * the screen.
 */
package com.live.android.erliaorio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseJsonCallback;
import com.live.android.erliaorio.net.response.UserInfoResponseHandler;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.yy.R;

public class SearchUserActivity extends BaseActivity {

    /**
     * These view fields are package-private so the binding class can assign them when
     * ButterKnife.bind runs in onCreate; they are null before that.
     */
    EditText etSearch;
    ImageView ivHead;
    TextView tvName;
    TextView tvAge;
    TextView tvLocation;
    LinearLayout llContent;
    TextView tvNoData;

    /**
     * The last successful result, or null when the search found no one; the card tap only opens
     * the detail page when this is set.
     */
    private UserBaseInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        ButterKnife.bind(this);
        StatusBarCompat.compat(this);
        initHandler();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.title_right_tv:
                // Only empty text is rejected, with a prompt, and no request is sent; text of only
                // spaces has a length, so it passes and is searched.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    showMessage("请输入用户id或者手机号");
                    return;
                }
                searchUser(etSearch.getText().toString());
                break;
            case R.id.content_ll:
                // A null result means there is no uid to open, so the tap is ignored.
                if (userInfo != null) {
                    Intent intent = new Intent(this, UserDetailActivity.class);
                    intent.putExtra("uid", userInfo.getUid());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onHandleMessage(Message message) {
        super.onHandleMessage(message);
        switch (message.what) {
            // 2058 is the code given to the request in searchUser. A null obj means no match, so
            // the card is hidden and the no-data text is shown.
            case 2058:
                userInfo = (UserBaseInfo) message.obj;
                if (userInfo == null) {
                    llContent.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    // The age is turned into text first, because a numeric value passed straight
                    // to setText would be read as a string resource id.
                    tvAge.setText(String.valueOf(userInfo.getAge()));
                    tvLocation.setText(userInfo.getCity());
                    tvName.setText(userInfo.getName());
                    ImageUtil.setCircleImage(userInfo.getHead(), ivHead);
                }
                break;
            // 100000 carries an error text in obj. It is shown as a message, and the result card
            // is replaced by the no-data view.
            case 100000:
                showMessage((String) message.obj);
                llContent.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void searchUser(String searchValue) {
        // The handler receives the context and the code 2058, and the result returns to
        // onHandleMessage under that code; searchValue carries the raw input text.
        BaseJsonCallback baseRequest = new UserInfoResponseHandler(this, ApiUrls.searchUserUrl, 2058);
        baseRequest.putParam("searchValue", searchValue);
        baseRequest.send();
    }
}

/*
 * Shows one circle post in detail. onCreate reads the zoneId extra and sends a request tagged
 * 2038. Its reply reaches onHandleMessage, which parses it into circle and fills the avatar, name,
 * time, optional topic tag, text and nine-grid images. Image taps go to
 * CircleContentImageClickListener, and computeBounds records each grid child's on-screen rectangle
 * into the image list. onViewClick's tag branch reads circle.zoneTopic, so it needs the reply to
 * have arrived with a topic.
 */
package com.live.android.erliaorio.activity.circle;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.bean.Circle;
import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.GeneralResponse;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CircleContentActivity extends BaseActivity {

    TextView tvTitle;
    CircleImageView civAvatar;
    TextView tvUserName;
    TextView tvTime;
    TextView tvTag;
    TextView tvContent;
    NineGridImageView<CircleImage> nineGridImageView;

    /**
     * Created with this activity, but only set on the grid once the 2038 reply has been handled.
     */
    private NineGridImageViewAdapter<CircleImage> imageAdapter = new CircleContentImageAdapter(this);


    /**
     * Null until the 2038 reply is parsed.
     */
    Circle circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_content);
        ButterKnife.bind(this);
        initHandler();
        // 设置状态栏文字颜色及图标为深色
        StatusBarCompat.setStatusBarFontDark(true, this);
        // Without the extra the screen stays open but empty: the message is shown, no request is
        // sent and no image click listener is set.
        if (!getIntent().hasExtra("zoneId")) {
            showMessage("数据错误，请重新尝试");
            return;
        }
        tvTitle.setText("动态详情");
        long zoneId = getIntent().getLongExtra("zoneId", 0);
        loadCircleDetail(zoneId);
        // Set after the request is sent; the reply is handled later in onHandleMessage, so the
        // listener is in place before any images exist.
        nineGridImageView.setItemImageClickListener(new CircleContentImageClickListener(this));

    }

    /**
     * Reached through the binding's click listeners: left_img closes the screen, and tv_tag opens
     * the topic screen with the post topic's name and id.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.tv_tag:
                Circle.ZoneTopicModel zoneTopic = circle.zoneTopic;
                CircleTopicActivity.start(this, zoneTopic.name, zoneTopic.id);
                break;
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            // 2038 is the tag given to the request in loadCircleDetail; the reply's JSON object is
            // turned back into a string and parsed with Gson into Circle.
            case 2038:
                JSONObject object = (JSONObject) msg.obj;
                circle = GsonTools.fromJson(object.toString(), Circle.class);
                Glide.with(this).load(circle.head).into(civAvatar);
                tvUserName.setText(circle.name);
                tvTime.setText(circle.createTime);
                // tvTag is only made visible when there is a topic; this code never hides it, so
                // without one it keeps the layout's visibility.
                if (circle.zoneTopic !=null) {
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setText(String.format("#%s#", circle.zoneTopic.name));
                }
                tvContent.setText(circle.getContent());
                // The adapter is set before the data so the grid can build image views for the
                // list.
                nineGridImageView.setAdapter(imageAdapter);
                nineGridImageView.setImagesData(circle.getImgUrlList());
                break;
        }
    }

    private void loadCircleDetail(long zoneId) {
        // The tag 2038 ties this request's reply to the matching case in onHandleMessage.
        BaseRequest request = new GeneralResponse(this, ApiUrls.getZoneUrl, 2038);
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("zoneId", zoneId);
        hashMap.put("uid", getUserId2());
        request.send(hashMap, 0, null);
    }

    /**
     * 记录Imageview在当前窗体的绝对位置，startX，startY,以及长和宽
     */
    final void computeBounds(List<CircleImage> imageInfo) {
        // Walks the grid's children, not the list, so imageInfo needs at least as many entries as
        // there are children or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < nineGridImageView.getChildCount(); i++) {
            View imageView = nineGridImageView.getChildAt(i);
            Rect bounds = new Rect();
            // A null child keeps an empty Rect, so its bounds stay 0,0,0,0.
            if (imageView != null) {
                ((ImageView) imageView).getGlobalVisibleRect(bounds);
            }
            imageInfo.get(i).setBounds(bounds);
            // Writes each url back with its own value, so urls are unchanged.
            imageInfo.get(i).setUrl(imageInfo.get(i).getUrl());
        }
    }
}

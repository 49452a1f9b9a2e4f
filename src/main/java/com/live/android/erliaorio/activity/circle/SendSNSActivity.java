package com.live.android.erliaorio.activity.circle;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.droidlover.tagedittext.TagEditText;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.EventCodes;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.Tag;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.GeneralResponse;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.PhotoUtil;
import com.live.android.yy.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 发布动态: text, up to nine photos (each uploaded as it is picked) and one topic tag. Tapping a
 * topic puts "#name#" in front of the text; deleting back to it clears the topic again.
 */
public class SendSNSActivity extends BaseActivity implements PhotoUtil.OnPhotoResult {

    TagEditText etContent;
    RecyclerView rv;
    TagFlowLayout flowLayout;

    PhotoUtil photoUtil;
    /**
     * The topics offered as tags, in the order the server lists them.
     */
    List<Tag> tagList = new ArrayList<>();
    /**
     * Id of the chosen topic, 0 for none.
     */
    int topicId;
    /**
     * Length of the chosen topic's "#name#" text at the start of the content, 0 for none.
     */
    int postType;
    /**
     * Urls of the uploaded photos, in the order they were picked.
     */
    private List<String> imageUrls = new ArrayList<>();
    private PhotoGridAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sns);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        initHandler();

        // No cropping, and upload is on: onCroped receives the upload reply as JSON text.
        photoUtil = new PhotoUtil(this, this);
        photoUtil.setImageType(ImageType.zone);
        photoUtil.setNeedCrop(false);
        photoUtil.setNeedUpload(true);

        onBaseReady();
        requestTopicList();
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        etContent.setOnKeyListener(new SendSnsKeyListener(this));
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new PhotoGridAdapter(this);
        rv.setAdapter(photoAdapter);
        flowLayout.setAdapter(new SendSnsTagAdapter(this, tagList));
        flowLayout.setOnSelectListener(new SendSnsTagSelectListener(this));
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.title_right_tv:
                sendZone();
                break;
        }
    }

    /**
     * 话题列表; the reply comes back as 2027.
     */
    private void requestTopicList() {
        BaseRequest request = new GeneralResponse(this, ApiUrls.zoneTopicListUrl, 2027);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        request.send(params, 0, null);
    }

    /**
     * 发布: the text without the topic tag, the topic id and the photo urls joined by commas. The
     * reply comes back as 2028.
     */
    private void sendZone() {
        String content = etContent.getContent().trim();
        if (TextUtils.isEmpty(content) && imageUrls.isEmpty()) {
            showMessage("说点什么吧");
            return;
        }
        showLoadingDialog("正在发布", 0);
        BaseRequest request = new GeneralResponse(this, ApiUrls.addZoneUrl, 2028);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("msg", content);
        params.put("topicId", topicId);
        params.put("imgs", TextUtils.join(",", imageUrls));
        params.put("imgNum", imageUrls.size());
        request.send(params, 0, null);
    }

    /**
     * Only changes the list; the caller refreshes the grid.
     */
    final void removeImage(int position) {
        imageUrls.remove(position);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 2027:
                String data = (String) msg.obj;
                if (!TextUtils.isEmpty(data)) {
                    tagList.clear();
                    tagList.addAll(GsonTools.toList(data, Tag.class));
                    flowLayout.onChanged();
                }
                break;
            case 2028:
                closeLoadingDelayed();
                showMessage("发布成功");
                // The circle lists reload with the new post.
                EventBus.getDefault().post(new MessageEvent(EventCodes.CIRCLE_REFRESH));
                finish();
                break;
            case 100000:
                closeLoadingDelayed();
                showMessage((String) msg.obj);
                break;
        }
    }

    /**
     * The picked photo goes on to the upload; the loading dialog stays up until its reply.
     */
    @Override
    public boolean onPhotoResult(Uri uri, String path) {
        showLoadingDialog("正在上传", 0);
        return false;
    }

    /**
     * Reads data.url from the upload reply and adds it to the grid.
     */
    @Override
    public void onCroped(String result) {
        handler.post(new SendSnsDelayedTask(this));
        try {
            JSONObject data = new JSONObject(result).optJSONObject("data");
            if (data != null && !TextUtils.isEmpty(data.optString("url"))) {
                imageUrls.add(data.optString("url"));
                photoAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            showMessage("图片上传失败");
        }
    }

    @Override
    public void onImageError(String message, int errorCode) {
        handler.post(new SendSnsDelayedTask(this));
        showMessage(TextUtils.isEmpty(message) ? "图片上传失败" : message);
    }

    /**
     * The photos, then one add cell while there are fewer than nine.
     */
    static class PhotoGridAdapter extends RecyclerView.Adapter<FeedbackViewHolder> {
        final SendSNSActivity activity;
        private LayoutInflater inflater;

        PhotoGridAdapter(SendSNSActivity activity) {
            this.activity = activity;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FeedbackViewHolder(inflater.inflate(R.layout.list_item_feed_back_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(FeedbackViewHolder holder, int position) {
            if (position >= activity.imageUrls.size()) {//默认的添加图片
                holder.userPhotoImg.setImageResource(R.drawable.btn_add_photo);
                holder.deleteImg.setVisibility(View.GONE);
                holder.userPhotoImg.setOnClickListener(new SendSnsPhotoClickListener(this));
            } else {
                // A recycled holder may come from the add cell, so its click listener is cleared.
                holder.userPhotoImg.setOnClickListener(null);
                ImageUtil.setImageWithWithRadius(ErliaoApplication.getInstance(),
                        activity.imageUrls.get(position), holder.userPhotoImg, 6);
                holder.deleteImg.setVisibility(View.VISIBLE);
                holder.deleteImg.setOnClickListener(new SendSnsFeedbackDeleteListener(this, holder));
            }
        }

        @Override
        public int getItemCount() {
            return activity.imageUrls.size() < 9 ? activity.imageUrls.size() + 1 : 9;
        }
    }

    static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        ImageView userPhotoImg;
        ImageView deleteImg;

        FeedbackViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

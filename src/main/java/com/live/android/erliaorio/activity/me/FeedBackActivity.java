/*
 * Collects a feedback message, contact details and up to five uploaded screenshots and posts them
 * to the feedback URL. onCreate configures PhotoUtil for uploads without cropping, then
 * onBaseReady adds a text watcher and a five-column photo grid whose adapter reads the shared
 * photoPaths list. onCroped takes each upload's JSON result and appends its url to photoPaths. The
 * save button calls onCreateExtra, which sends the form with request code 1011; onHandleMessage
 * then clears the loading state and shows a toast or a one-button dialog depending on msg.what.
 */
package com.live.android.erliaorio.activity.me;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.PhotoUtil;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity implements PhotoUtil.OnPhotoResult {
    TextView titleTv;
    EditText contentEdit;
    EditText contactEdit;
    RecyclerView rv;
    TextView saveBtn;

    PhotoUtil photoUtil;
    private FeedBackActivity.FeedBackPhotoAdapter photoAdapter;
    /**
     * URLs of uploaded screenshots in display order; grid positions index directly into this list.
     */
    private List<String> photoPaths = new ArrayList<>();

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.save_btn:
                onCreateExtra();
                break;
        }
    }

    private void onCreateExtra() {
        // The blocking loading indicator stays up until onHandleMessage calls resetLoadingState.
        showBlockingLoading(R.string.about_app, "正在提交");
        // Request code 1011 comes back as the msg.what that onHandleMessage checks before showing
        // the success dialog.
        BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.feedbackUrl, 1011);

        HashMap<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("picture", joinPhotoPaths());//截图地址，以逗号分隔
        fieldMap.put("contact", contactEdit.getText().toString());//联系方式
        fieldMap.put("uid", getUserId2());
        fieldMap.put("type", 0);
        fieldMap.put("suggestion", contentEdit.getText().toString());//内容

        baseRequest.send(fieldMap, 0, null);
    }

    /**
     * Joins photoPaths with commas and no trailing comma: an empty list gives "", [a] gives "a",
     * and [a, b, c] gives "a,b,c".
     */
    private String joinPhotoPaths() {
        int count = photoPaths.size();
        if (count == 0) return "";
        else if (count == 1) return photoPaths.get(0);
        else {
            int last = count - 1;
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < last; i++) {
                buffer.append(photoPaths.get(i)).append(",");
            }
            buffer.append(photoPaths.get(last));
            return buffer.toString();
        }
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();

        titleTv.setText("意见反馈");
        contentEdit.addTextChangedListener(new FeedBackTextWatcher(this));

        // Five columns match the five-cell cap in getItemCount and the one-fifth split in
        // itemSize.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        rv.setLayoutManager(layoutManager);
        photoAdapter = new FeedBackPhotoAdapter();
        rv.setAdapter(photoAdapter);

        CommTool.openKeyBord(this, contentEdit);
        findViewById(R.id.parent_ll).setOnClickListener(
                new FeedBackCloseKeyboardListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        adjustStatusBar(true);

        photoUtil = new PhotoUtil(this, this);
        photoUtil.setImageType(ImageType.feedback);
        // onCroped treats its argument as a JSON upload response, not as a file path.
        photoUtil.setNeedCrop(false);
        photoUtil.setNeedUpload(true);

        onBaseReady();

        initHandler();
    }

    @Override
    public boolean onPhotoResult(Uri uri, String path) {
        return false;
    }

    @Override
    public void onCroped(String path) {
        try {
            // Expects an object with data.url; a response without data adds nothing, and text that
            // is not JSON throws and is caught, so it also adds nothing.
            JSONObject data = new JSONObject(path).optJSONObject("data");
            if (data != null) {
                // A missing url still adds an entry, as an empty string.
                photoPaths.add(data.optString("url", ""));
                photoAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onImageError(String path, int resultFlag) {
    }

    class FeedBackPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing FeedBackActivity, which this package's listeners reach through the adapter. */
        final FeedBackActivity activity = FeedBackActivity.this;
        private LayoutInflater inflater = LayoutInflater.from(FeedBackActivity.this);
        /**
         * Each cell is one fifth of the screen width after removing 20 dp; for example, (1080 -
         * 60) / 5 = 204 px when 20 dp is 60 px.
         */
        private int itemSize = (screenWidth - DisplayUtils.dip2px(FeedBackActivity.this, 20)) / 5;

        private FeedBackPhotoAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_feed_back_photo, parent, false);
            return new FeedbackViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FeedbackViewHolder viewHolder = (FeedbackViewHolder) holder;
            // The cast requires the frame's parent in list_item_feed_back_photo to be a
            // LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                    viewHolder.photoAlbumFm.getLayoutParams();
            params.width = params.height = itemSize;
            viewHolder.photoAlbumFm.setLayoutParams(params);


            // Positions past the last photo show the add image, with a FeedBackClickListener on
            // the photo view.
            if (position >= photoPaths.size()) {//默认的添加图片
                viewHolder.userPhotoImg.setImageResource(R.drawable.btn_add_photo);
                viewHolder.deleteImg.setVisibility(View.GONE);
                viewHolder.userPhotoImg.setOnClickListener(new FeedBackClickListener(this));
            } else {
                // Recycled holders may still carry the add-cell listener, so it is cleared on each
                // bind.
                viewHolder.userPhotoImg.setOnClickListener(null);
                ImageUtil.setImageWithWithRadius(ErliaoApplication.getInstance(),
                        photoPaths.get(position), viewHolder.userPhotoImg, 6);
                viewHolder.deleteImg.setVisibility(View.VISIBLE);
                // The delete listener captures the position from this bind.
                viewHolder.deleteImg.setOnClickListener(new FeedBackItemClickListener(this, position));
            }
        }

        @Override
        public int getItemCount() {
            // One add cell is shown while there are fewer than five photos: 2 photos give 3 cells,
            // and 5 photos give 5 cells with no add cell.
            return photoPaths.size() < 5 ? photoPaths.size() + 1 : 5;
        }
    }

    /**
     * position must be inside photoPaths, or List.remove throws IndexOutOfBoundsException.
     */
    final void removePhoto(int position) {
        photoPaths.remove(position);
    }

    static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        ImageView userPhotoImg;
        ImageView deleteImg;
        FrameLayout photoAlbumFm;


        FeedbackViewHolder(View view) {
            super(view);
            // Fills the holder's three fields through
            // FeedBackActivity$FeedbackViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Messages that arrive after finish has begun are ignored.
        if (isFinishing()) return;

        resetLoadingState();

        if (msg.what == 100000) {
            ErliaoApplication.getInstance().showToast(String.valueOf(msg.obj));
        } else if (msg.what == 1011) {
            // The dialog is created on first success and reused on later ones.
            if (commDialog == null) commDialog = new CommDialog(this);
            commDialog.showOneButtonDialog(
                    "提交成功！感谢您的反馈，\n客服会在24小时内处理问题。", "返回",
                    null, new FeedBackCancelClickListener(this));
        }
    }

    CommDialog commDialog;
}

/*
 * Shows a circle post with its comments in one RecyclerView. onCreate parses the post from the
 * DATA extra as JSON, fills the list with 30 empty Comment objects and attaches
 * CircleDetailAdapter. The adapter puts a header with the post's image grid at position 0 and one
 * comment row per entry after it. The header holder reaches the post and the screen through its
 * outer references, and computeBoundsBackward records each grid image's on-screen rectangle.
 */
package com.live.android.erliaorio.activity.circle;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.bean.Circle;
import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.erliaorio.bean.Comment;
import com.live.android.erliaorio.utils.AndroidKeyboardHeight;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * dynamic-state detail
 */
public class CircleDetailActivity extends BaseActivity {

    public SwipeRefreshLayout refresh;
    public RecyclerView recycler;

    private CircleDetailAdapter adapter;
    /**
     * Backs the rows after the header; the item count is its size plus one.
     */
    private List<Comment> comments = new ArrayList<>();
    /**
     * Stays null when DATA is missing or empty; the header then sets no images.
     */
    private Circle circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        ButterKnife.bind(this);
        AndroidKeyboardHeight.assistActivity(this);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        String json = getIntent().getStringExtra("DATA");
        if (!TextUtils.isEmpty(json)) {
            circle = GsonTools.fromJson(json, Circle.class);
        }

        adapter = new CircleDetailAdapter();

        refresh.setOnRefreshListener(new CircleDetailRefreshListener(this));
        // Thirty placeholder comments make 31 rows: the header plus 30 comment rows that bind
        // nothing.
        for (int i = 0; i < 30; i++) {
            comments.add(new Comment());
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public class CircleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The screen the preview opens from.
         */
        final CircleDetailActivity activity = CircleDetailActivity.this;

        /**
         * Position 0 always holds the header, so comment rows start at position 1.
         */
        public static final int HEADER_ILLEGAL_POSITION = 0;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Integer.MAX_VALUE - 1 is the header type from getItemViewType; any other type, here
            // only 1, gets a comment row.
            if (viewType == Integer.MAX_VALUE - 1) {
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_circle_detail, parent, false));
            } else {
                return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_comment, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == HEADER_ILLEGAL_POSITION)
                return Integer.MAX_VALUE - 1;
            return 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position == HEADER_ILLEGAL_POSITION) {
                // With no parsed post the header's grid gets no data.
                if (circle == null) return;
                ((HeaderViewHolder) holder).mNglContent.setImagesData(circle.getImgUrlList());
            }
        }

        @Override
        public int getItemCount() {
            // The +1 is the header row; with no comments the list still shows the header.
            return comments.size() + 1;
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            /**
             * The adapter this header belongs to; HeaderImageClickListener reaches the screen
             * through it.
             */
            final CircleDetailAdapter adapter = CircleDetailAdapter.this;
            NineGridImageView<CircleImage> mNglContent;
            /**
             * Given this holder; it is set on the grid in the constructor once binding has filled
             * mNglContent.
             */
            private NineGridImageViewAdapter<CircleImage> imageAdapter = new HeaderImageAdapter(this);

            public HeaderViewHolder(View itemView) {
                super(itemView);
                // Binding must come first: mNglContent is null until Butter Knife fills it, and
                // the next two lines use it.
                ButterKnife.bind(this, itemView);
                mNglContent.setAdapter(imageAdapter);
                mNglContent.setItemImageClickListener(new HeaderImageClickListener(this, CircleDetailAdapter.this));
            }

            final void computeBoundsBackward(List<CircleImage> imageInfo) {
                // Walks the grid's children, so imageInfo must have at least that many entries or
                // get(i) throws IndexOutOfBoundsException; a null child keeps a 0,0,0,0 Rect.
                for (int i = 0; i < mNglContent.getChildCount(); i++) {
                    View imageView = mNglContent.getChildAt(i);
                    Rect bounds = new Rect();
                    if (imageView != null) {
                        ((ImageView) imageView).getGlobalVisibleRect(bounds);
                    }
                    imageInfo.get(i).setBounds(bounds);
                    // Writes each url back with its own value, leaving it unchanged.
                    imageInfo.get(i).setUrl(imageInfo.get(i).getUrl());
                }
            }
        }

        /**
         * Comment rows hold only their item view; onBindViewHolder puts nothing in them.
         */
        public class CommentViewHolder extends RecyclerView.ViewHolder {

            public CommentViewHolder(View itemView) {
                super(itemView);
            }
        }
    }


}

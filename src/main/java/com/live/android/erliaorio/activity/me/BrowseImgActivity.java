package com.live.android.erliaorio.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.HackyViewPager;
import com.live.android.yy.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen pager over the image URLs passed in the intent, opening on the one that matches the
 * "url" extra.
 */
public class BrowseImgActivity extends BaseActivity {


    private HackyViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;
    TextView pageIndexTv;
    List<String> imageUrls;
    private String targetUrl;

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        pageIndexTv = (TextView) findViewById(R.id.pageIndexTv);
        // Expects the "list" extra to be a serializable List<String>; getCount and the page label
        // both depend on it.
        imageUrls = (List<String>) getIntent().getSerializableExtra("list");
        targetUrl = getIntent().getStringExtra("url");
        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based label, e.g. the third of five images reads "3/5".
                pageIndexTv.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Blank URLs never match. If the target appears several times the last match wins; if
        // nothing matches, the pager stays on page 0 and this loop sets no label.
        for (int i = 0; i < imageUrls.size(); i++) {
            if (!StringUtils.isBlank(targetUrl) && !StringUtils.isBlank(imageUrls.get(i)) && targetUrl.equals(imageUrls.get(i))) {
                pageIndexTv.setText((i + 1) + "/" + imageUrls.size());
                viewPager.setCurrentItem(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_img);
        adjustStatusBar(false);
        onBaseReady();
    }

    class ImagePagerAdapter extends PagerAdapter {
        /** The enclosing BrowseImgActivity, which this package's listeners reach through the adapter. */
        final BrowseImgActivity activity = BrowseImgActivity.this;

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            PhotoView photoView = new PhotoView(getApplicationContext());
            photoView.setBackgroundColor(Color.BLACK);

            ImageUtil.setImageNoPlaceholder(ErliaoApplication.getInstance(), imageUrls.get(position), photoView);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // Tapping the photo closes the viewer.
                    finish();
                }
            });
            view.addView(photoView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned for this page.
            container.removeView((View) object);

        }
    }
}

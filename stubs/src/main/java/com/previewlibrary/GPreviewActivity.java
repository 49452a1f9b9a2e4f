package com.previewlibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.live.android.yy.R;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ZoomPreviewPicture's preview screen (com.previewlibrary): pages through the
 * images the builder passed, starting at its index, each page loaded through the app's
 * ZoomMediaLoader; a dot or number indicator shows the page. Its layout
 * (activity_image_preview_photo) holds the pager, the indicator and an empty FrameLayout
 * bottom_container that subclasses may fill.
 */
public class GPreviewActivity extends FragmentActivity {
    private List<IThumbViewInfo> images = new ArrayList<>();
    private GPreviewBuilder.IndicatorType type;
    private ViewPager viewPager;
    private TextView indicator;
    private boolean isTransformOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_photo);
        ArrayList<IThumbViewInfo> list = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGES);
        if (list != null) {
            images = list;
        }
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE);
        final boolean isSingleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);

        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.ltAddDot);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return BasePhotoFragment.newInstance(images.get(i), isSingleFling);
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndicator(i);
            }
        });
        if (position > 0 && position < images.size()) {
            viewPager.setCurrentItem(position, false);
        }
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int current) {
        if (images.isEmpty()) {
            indicator.setText("");
            return;
        }
        if (type == GPreviewBuilder.IndicatorType.Number) {
            indicator.setText((current + 1) + "/" + images.size());
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < images.size(); i++) {
                dots.append(i == current ? '●' : '○');
            }
            indicator.setText(dots);
        }
    }

    /**
     * Closes the preview; subclasses may tidy their views first.
     */
    public void transformOut() {
        if (isTransformOut) {
            return;
        }
        isTransformOut = true;
        // Closes at once with no transition, unlike ZoomPreviewPicture's own screen, which first
        // animates the image back to its thumbnail's bounds before finishing.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        transformOut();
    }

    @Override
    protected void onDestroy() {
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        super.onDestroy();
    }
}

/*
 * Handles a tap on a banner page. On the viewer's own profile (isFromMe) it asks the pager's jump
 * listener to open editing. Otherwise it builds a list of HD picture URLs from the pager's photo
 * list and opens the image browser at the tapped URL. The photo list and the URL are fixed when
 * the listener is created.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.BrowseImgActivity;
import com.live.android.erliaorio.bean.PhotoInfo;
import com.live.android.erliaorio.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class AutoViewPagerClickListener implements View.OnClickListener {

    final List photoList;
    final String clickedUrl;

    final AutoViewPager autoViewPager;


    AutoViewPagerClickListener(AutoViewPager autoViewPager, List photoList, String clickedUrl) {
        this.autoViewPager = autoViewPager;
        this.photoList = photoList;
        this.clickedUrl = clickedUrl;

    }

    @Override
    public void onClick(View v) {
        // isFromMe sends the tap to editing instead of browsing; if no jump listener is set, the
        // tap does nothing.
        if (autoViewPager.isFromMe) {
            if (autoViewPager.jumpClickListener != null) {
                autoViewPager.jumpClickListener.jumpToEdit();
            }
        } else {
            // An empty photo list or a blank tapped URL leaves nothing to browse, so nothing
            // opens.
            if (photoList.size() > 0 && !StringUtils.isBlank(clickedUrl)) {
                ArrayList<String> pictureList = new ArrayList<>();
                for (int i = 0; i < photoList.size(); i++) {
                    // Each element is cast to PhotoInfo, so the list may hold only PhotoInfo
                    // objects.
                    pictureList.add(((PhotoInfo) photoList.get(i)).getPicHD());
                }
                if (pictureList.size() == 0) {
                    return;
                }
                Intent intent = new Intent(autoViewPager.getContext(), BrowseImgActivity.class);
                // The browser gets the tapped URL under "url" and every HD URL under "list", in
                // photo order.
                intent.putExtra("url", clickedUrl);
                intent.putExtra("list", pictureList);
                autoViewPager.getContext().startActivity(intent);
            }
        }
    }
}

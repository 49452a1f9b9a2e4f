/*
 * Wraps a list of banners as one list item whose item view type is TYPE_BANNER, which is 3001.
 */
package com.live.android.erliaorio.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeBanner implements IMultiType {

    public static int TYPE_BANNER = 3001;
    /**
     * The list starts empty, so the getter returns non-null until a setter stores null.
     */
    private List<BannerInfo> bannerInfoList = new ArrayList<>();

    public List<BannerInfo> getBannerInfoList() {
        return bannerInfoList;
    }

    @Override
    public int getItemViewType() {
        return TYPE_BANNER;
    }

    public void setBannerInfoList(List<BannerInfo> bannerInfoList) {
        this.bannerInfoList = bannerInfoList;
    }
}

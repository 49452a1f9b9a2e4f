package com.live.android.erliaorio.filter;

import com.faceunity.entity.Filter;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The beauty filters offered in the beauty settings, in the order of their names there (自然,
 * 淡雅, 粉嫩, 清闲, 红润).
 */
public class FilterProvider {

    public static List<Filter> getFilters(int filterType) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("ziran", R.drawable.ic_filter_photo_1, "自然", filterType));
        filters.add(new Filter("danya", R.drawable.ic_filter_photo_2, "淡雅", filterType));
        filters.add(new Filter("fennen", R.drawable.ic_filter_photo_3, "粉嫩", filterType));
        filters.add(new Filter("qingxian", R.drawable.ic_filter_photo_4, "清闲", filterType));
        filters.add(new Filter("hongrun", R.drawable.ic_filter_photo_5, "红润", filterType));
        return filters;
    }
}

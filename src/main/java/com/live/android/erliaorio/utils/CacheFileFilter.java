/*
 * File filter that accepts regular files and rejects directories and anything else, so a listing
 * holds only plain files.
 */
package com.live.android.erliaorio.utils;

import java.io.File;
import java.io.FileFilter;

class CacheFileFilter implements FileFilter {
    final ImgCacheUtil imgCacheUtil;

    CacheFileFilter(ImgCacheUtil imgCacheUtil) {
        this.imgCacheUtil = imgCacheUtil;
    }

    @Override
    public boolean accept(File file) {
        if (file.isFile())
            return true;
        return false;
    }
}

package com.live.android.erliaorio.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.live.android.erliaorio.app.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Only MEDIA_MOUNTED counts, so read-only mounted storage reports false.
     */
    public static boolean sdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Writes bitmap as JPEG to a new file under the app's image folder on external storage;
     * null when it cannot be written.
     */
    public static File saveBitmapToSdCard(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator
                + AppConstants.defaultFilePath + File.separator + "image");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, StringUtils.getRanUUID() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Moves oldPath to newPath, creating newPath's folder; an existing newPath is replaced.
     */
    public static void renameFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        if (!oldFile.exists()) {
            return;
        }
        File parent = newFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (newFile.exists()) {
            newFile.delete();
        }
        oldFile.renameTo(newFile);
    }
}

/*
 * Caches images fetched over HTTP as files in one directory under external storage, chosen by the
 * constructor's type, and reads them back as bitmaps or streams. Most files are named
 * String.valueOf(url.hashCode()), so the lookup, delete and load-and-save methods agree on a URL's
 * file without any index. Writes go through file_put_contents, which creates the directory first,
 * and most methods report failure with null, false or nothing.
 */
package com.live.android.erliaorio.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import app.core.util.StreamUtils;

import com.live.android.erliaorio.app.AppConstants;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WallpaperUtil {
    /**
     * Directory for the cache files; it stays empty when storage is not mounted or type is not 1,
     * 2 or 3.
     */
    public String my_card_path = "";

    /**
     * The path is the external storage root, AppConstants.defaultFilePath, then a subfolder: 1
     * gift_icon, 2 download, 3 webp. The directory itself is created later by saveFile or
     * file_put_contents.
     */
    public WallpaperUtil(int type) {
        StringBuffer buf = new StringBuffer();
        if (sdCardExist()) {
            // 如果sd卡存在，则获取sd卡路径 + 自己应用的目录
            switch (type) {
                case 1:
                    buf.append(Environment.getExternalStorageDirectory()
                            .getPath());
                    buf.append(File.separator).append(AppConstants.defaultFilePath)
                            .append(File.separator).append("gift_icon");
                    break;

                case 2:
                    buf.append(Environment.getExternalStorageDirectory()
                            .getPath());
                    buf.append(File.separator).append(AppConstants.defaultFilePath)
                            .append(File.separator).append("download");
                    break;
                case 3:
                    buf.append(Environment.getExternalStorageDirectory()
                            .getPath());
                    buf.append(File.separator).append(AppConstants.defaultFilePath)
                            .append(File.separator).append("webp");
                    break;
                default:
                    my_card_path = "";
            }
        } else
            my_card_path = "";
        // This runs on every path and overrides the empty assignments above, so the buffer alone
        // decides the path.
        my_card_path = buf.toString();
    }

    /**
     * 查看文件是否存在
     */
    public boolean IsExist(String uri) {
        // True only for a non-null, non-empty uri whose hash-named file exists; any exception
        // counts as absent. A _temp file that is still being written is not seen.
        try {
            if (uri == null || uri.equals(""))
                return false;
            // The key is the decimal hashCode of the whole URL and can be negative; for the string
            // "ab" it is 97*31+98 = 3105. URLs with equal hash codes share one file.
            String imgurlhasdcode = String.valueOf(uri.hashCode());
            File file = new File(my_card_path + "/" + imgurlhasdcode);
            if (file.exists()) {
                // 如果文件存在
                return true;
            }

        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Decodes the cached file at full size with no sampling; a null or empty uri, a missing file,
     * an OutOfMemoryError or any other exception all give null.
     */
    public Bitmap getLocalWallpaperNofit(String uri) {
        Bitmap bitmap = null;
        try {
            if (uri == null || uri.equals(""))
                return null;
            String imgurlhasdcode = String.valueOf(uri.hashCode());
            File file = new File(my_card_path + "/" + imgurlhasdcode);
            if (file.exists()) {
                // 如果文件存在
                bitmap = BitmapFactory.decodeFile(my_card_path + "/"
                        + imgurlhasdcode);
                return bitmap;
            } else {
                return null;
            }


        } catch (Exception e) {
        } catch (OutOfMemoryError oom) {
            return null;
        }

        return bitmap;
    }

    /**
     * 返回文件流
     */
    public InputStream getFileCashInputStream(String uri) {
        // uri must be non-null, because hashCode runs outside any try. The caller owns the
        // returned stream and must close it.
        String imgurlhasdcode = String.valueOf(uri.hashCode());
        File file = new File(my_card_path + "/" + imgurlhasdcode);
        if (file.exists()) {
            // 如果文件存在
            InputStream is = null;
            try {
                is = new FileInputStream(file);
            } catch (Exception e) {
                return null;
            }
            return is;
        }
        return null;
    }

    /**
     * 判断SDcard是否存在
     */
    public boolean sdCardExist() {
        // True only when the state equals MEDIA_MOUNTED; a read-only mount or an exception gives
        // false.
        boolean sdCardExist = false;
        try {
            sdCardExist = Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        } catch (Exception e) {
        }
        return sdCardExist;
    }

    /**
     * 写文件到磁盘
     *
     * @param fileName 名称
     * @param bm       bitmap
     * @throws IOException
     */
    public void saveFile(Bitmap bm, String fileName) throws IOException {
        // Encodes as JPEG at quality 100 whatever extension fileName has. Every exception is
        // caught here, so the declared IOException never reaches callers.
        try {
            File fdirfile = new File(my_card_path);
            if (!fdirfile.exists()) {
                fdirfile.mkdirs();
            }
            File myCaptureFile = new File(my_card_path + "/" + fileName);
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(myCaptureFile));
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 删除文件
     */
    public void deleteFiles(File file) {
        // Deletes depth-first, because File.delete fails on a non-empty directory; for a plain
        // file the final delete does nothing.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFiles(files[i]);
                }
            }
            file.delete();
        }
    }

    /**
     * 返回文件夹对象
     *
     * @return 文件夹对象
     */
    public File getDireFile() {
        // Only wraps the path; the directory is not created here.
        return new File(my_card_path);
    }

    /**
     * 从网络上下载图片并保存，返回bitmap，失败返回null
     */
    public Bitmap loadAndSaveImage(String imgurl) {
        // Reads the whole body into memory so the same bytes serve both the decode and the cache
        // write. Only the 5000 ms connect timeout is set. The bitmap is returned even when the
        // status is not 200 and nothing was cached.
        InputStream inputstream = null;
        Bitmap bitmap = null;
        try {
            String imgurlhasdcode = String.valueOf(imgurl.hashCode());
            // 通过网络连接去获取
            URL url = new URL(imgurl);
            HttpURLConnection httpconnection = (HttpURLConnection) url
                    .openConnection();
            httpconnection.setConnectTimeout(5 * 1000);
            httpconnection.setRequestMethod("GET");
            inputstream = httpconnection.getInputStream();
            byte[] data = streamToBytes(inputstream);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (httpconnection.getResponseCode() == 200) {
                file_put_contents(my_card_path + "/" + imgurlhasdcode,
                        new ByteArrayInputStream(data));
            }

        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError oom) {
            return null;
        } finally {
            StreamUtils.closeQuietly(inputstream);
        }
        return bitmap;
    }

    /**
     * 从网络上下载图片并保存到本地，失败时删除文件
     */
    public void loadAndSaveimage(String imgurl) {
        // Streams the body straight into the hash-named file without decoding; an exception
        // removes any file under that name, and an OutOfMemoryError is ignored.
        InputStream inputstream = null;
        try {
            String imgurlhasdcode = String.valueOf(imgurl.hashCode());
            // 通过网络连接去获取
            URL url = new URL(imgurl);
            HttpURLConnection httpconnection = (HttpURLConnection) url
                    .openConnection();
            httpconnection.setConnectTimeout(5 * 1000);
            httpconnection.setRequestMethod("GET");
            inputstream = httpconnection.getInputStream();
            if (httpconnection.getResponseCode() == 200) {
                file_put_contents(my_card_path + "/" + imgurlhasdcode,
                        inputstream);
            }

        } catch (Exception e) {
            deleteFile(imgurl);
        } catch (OutOfMemoryError oom) {
        } finally {
            StreamUtils.closeQuietly(inputstream);
        }
    }

    /**
     * 从网络上下载图片到临时文件，完成后重命名为正式文件
     */
    public void loadAndSaveTempImage(String imgurl) {
        // Writes to the hash name plus _temp and renames it to the final name only afterwards. An
        // exception deletes the temp file and skips the rename; an OutOfMemoryError also skips it
        // but keeps the temp file.
        InputStream inputstream = null;
        String imgurlhasdcode;
        try {
            imgurlhasdcode = String.valueOf(imgurl.hashCode());
            // 通过网络连接去获取
            URL url = new URL(imgurl);
            HttpURLConnection httpconnection = (HttpURLConnection) url
                    .openConnection();
            httpconnection.setConnectTimeout(5 * 1000);
            httpconnection.setRequestMethod("GET");
            inputstream = httpconnection.getInputStream();
            if (httpconnection.getResponseCode() == 200) {
                file_put_contents(my_card_path + "/" + imgurlhasdcode + "_temp", inputstream);
            }

        } catch (Exception e) {
            deleteTempFile(imgurl);
            return;
        } catch (OutOfMemoryError oom) {
            return;
        } finally {
            StreamUtils.closeQuietly(inputstream);
        }

        // Reached whenever nothing returned early, including a non-200 status that wrote no temp
        // file, in which case the rename just has no effect.
        renameFile(my_card_path + "/" + imgurlhasdcode + "_temp", my_card_path + "/" + imgurlhasdcode);
    }

    /**
     * 从网络上下载图片并以随机文件名保存，成功返回true
     */
    public boolean loadSaveimage(String imgurl) {
        // Saves under a random UUID name with .png, so hash-keyed lookups never find the file.
        // Returns true only after a 200 status and a return from file_put_contents.
        InputStream inputstream = null;

        try {
            // 通过网络连接去获取
            URL url = new URL(imgurl);
            HttpURLConnection httpconnection = (HttpURLConnection) url
                    .openConnection();
            httpconnection.setConnectTimeout(5 * 1000);
            httpconnection.setRequestMethod("GET");
            inputstream = httpconnection.getInputStream();
            if (httpconnection.getResponseCode() == 200) {
                file_put_contents(my_card_path + "/" + StringUtils.getRanUUID() + ".png",
                        inputstream);
                return true;
            }

        } catch (Exception e) {
        } catch (OutOfMemoryError oom) {
            return false;
        } finally {
            StreamUtils.closeQuietly(inputstream);
        }
        return false;
    }

    /**
     * Decodes straight from the response with no cache and no status check; null on decode
     * failure, exception or OutOfMemoryError.
     */
    public Bitmap loadImage(String imgurl) {
        InputStream inputstream = null;
        Bitmap bitmap = null;
        try {
            // 通过网络连接去获取
            URL url = new URL(imgurl);
            HttpURLConnection httpconnection = (HttpURLConnection) url
                    .openConnection();
            httpconnection.setConnectTimeout(5 * 1000);
            httpconnection.setRequestMethod("GET");
            inputstream = httpconnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputstream);
            return bitmap;
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError oom) {
            return null;
        } finally {
            StreamUtils.closeQuietly(inputstream);
        }
    }

    /** 将文件流写入到文件中. */
    public void file_put_contents(String localfile, InputStream inputstream) {
        // Creates my_card_path rather than localfile's parent, so localfile must lie in that
        // directory, as every caller here builds it. It copies in 4 KB chunks, leaves the input
        // stream for the caller to close, and never passes errors on.
        try {
            File fdirfile = new File(my_card_path);
            if (!fdirfile.exists()) {
                fdirfile.mkdirs();
            }
            File file = new File(localfile);
            FileOutputStream output = null;


            try {
                output = new FileOutputStream(file);
                byte[] buf = new byte[1024 * 4];
                int len;
                while ((len = inputstream.read(buf)) != -1) {
                    output.write(buf, 0, len);
                }
                output.flush();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
        }

    }

    /**
     * Gathers the stream 1 KB at a time without closing it. A null stream returns the 1024-byte
     * scratch buffer itself, and an IOException returns the bytes read so far.
     */
    public byte[] streamToBytes(InputStream inputstream) {
        ByteArrayOutputStream output = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        try {
            if (inputstream == null) {
                return buffer;
            }
            int n = 0;
            while (-1 != (n = inputstream.read(buffer))) {
                output.write(buffer, 0, n);
            }
        } catch (IOException e) {

        }

        return output.toByteArray();
    }

    /**
     * 删除单个文件
     *
     * @param url 文件对应的地址
     */
    public void deleteFile(String url) {
        // A null url throws inside the try and is ignored.
        try {
            String imgurlhasdcode = String.valueOf(url.hashCode());
            File file = new File(my_card_path + "/" + imgurlhasdcode);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Same as deleteFile, but for the _temp name that loadAndSaveTempImage writes.
     */
    public void deleteTempFile(String url) {
        try {
            String imgurlhasdcode = String.valueOf(url.hashCode());
            File file = new File(my_card_path + "/" + imgurlhasdcode + "_temp");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }

    }

    /**
     * The result of renameTo is dropped, so a failed rename leaves the source in place with no
     * signal.
     */
    public void renameFile(String pathEx, String pathNew) {
        try {
            File f1 = new File(pathEx);
            File f2 = new File(pathNew);
            f1.renameTo(f2);
        } catch (Exception e) {
        }

    }

}

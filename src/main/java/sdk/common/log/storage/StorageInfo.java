/*
 * Describes the capacity of the file system holding a directory. fromFile fills a new instance
 * from StatFs block counts, and toString renders it as path, available bytes and total bytes.
 */
package sdk.common.log.storage;

import android.os.StatFs;

import java.io.File;

public class StorageInfo {
    private long availableBytes;
    private File dir;
    private long totalBytes;

    public File getDir() {
        return this.dir;
    }

    public long getAvailableSize() {
        return this.availableBytes;
    }

    public long getTotalSize() {
        return this.totalBytes;
    }

    @Override
    public String toString() {
        // Prints, for example, [/data/files : 1024 / 4096]. The directory must be set, or this
        // throws.
        return String.format("[%s : %d / %d]", getDir().getAbsolutePath(), Long.valueOf(getAvailableSize()), Long.valueOf(getTotalSize()));
    }

    public void setDir(File file) {
        this.dir = file;
    }

    public void setAvailableSize(long availableBytes) {
        this.availableBytes = availableBytes;
    }

    public void setTotalSize(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /** Reads total and available byte counts of the file system holding the given file. */
    public static StorageInfo fromFile(File file) {
        StorageInfo storageInfo = new StorageInfo();
        storageInfo.setDir(file);
        StatFs statFs = new StatFs(file.getAbsolutePath());
        long blockSize = statFs.getBlockSize();
        long blockCount = statFs.getBlockCount();
        long availableBlocks = statFs.getAvailableBlocks();
        // Each size is block count times block size, computed as long: 1000 blocks of 4096 bytes
        // give 4096000.
        storageInfo.setTotalSize(blockCount * blockSize);
        storageInfo.setAvailableSize(blockSize * availableBlocks);
        return storageInfo;
    }
}

/*
 * Holds the relative log directory path, joined with the platform's file separator.
 */
package sdk.common.log.storage;

import java.io.File;

public interface LogPaths {
    public static final String LOG_DIR = "Tencent" + File.separator + "OpenSDK" + File.separator + "Logs";
}

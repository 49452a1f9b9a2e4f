package com.king.app.updater;

/**
 * Stand-in for AppUpdater's settings (com.king.app.updater): the URL of the APK and whether the
 * downloaded APK is handed to the package installer.
 */
public class UpdateConfig {
    private String url;
    private boolean installApk = true;

    String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    boolean isInstallApk() {
        return installApk;
    }

    public void setInstallApk(boolean installApk) {
        this.installApk = installApk;
    }
}

package com.midevio.phonemannager.entity;

/**
 * What the update screen downloads: the APK address, the version shown in the titles and the
 * text shown in the download notification.
 */
public class DownloadApkInfo {
    private String downloadUrl;
    private String versionName;
    private String description;

    public DownloadApkInfo() {
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

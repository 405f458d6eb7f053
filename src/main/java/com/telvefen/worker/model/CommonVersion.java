/*
 * Carries version-check data as strings: a force-update flag, a download location, display and
 * check versions for two platforms, and release notes. It has only get/set pairs, so any
 * comparison or update decision happens in code that reads it.
 */
package com.telvefen.worker.model;

/**
 * 版本
 */

public class CommonVersion {
    /**
     * forceUpdate : Yes
     * androidCheckVersion : 109
     * androidVersion : 2.0.9
     * iosCheckVersion : 115
     * iosVersion : 2.1.5
     */

    private String forceUpdate;
    /**
     * apkurl does not appear in the sample above; like every field here, it stays null when the
     * input lacks it.
     */
    private String apkurl;
    private String androidVersion;
    private String iosVersion;
    /**
     * Check versions are strings, so comparing two of them as text ranks "99" above "109" because
     * '9' sorts after '1'. Parse them to numbers before comparing.
     */
    private String androidCheckVersion;
    private String iosCheckVersion;
    private String versionInfo;

    public String getForceUpdate() {
        return forceUpdate;
    }

    /**
     * Stored exactly as given, with no case folding or validation; the sample value is Yes.
     */
    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getApkurl() {
        return apkurl;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public String getAndroidCheckVersion() {
        return androidCheckVersion;
    }

    public void setAndroidCheckVersion(String androidCheckVersion) {
        this.androidCheckVersion = androidCheckVersion;
    }

    public String getIosCheckVersion() {
        return iosCheckVersion;
    }

    public void setIosCheckVersion(String iosCheckVersion) {
        this.iosCheckVersion = iosCheckVersion;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }
}

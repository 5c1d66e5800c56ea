/*
 * Holds the host app's context, package name, version name and code, and an extra string, filled
 * in through a nested fluent builder whose build() copies each builder field into a new instance
 * via the setters. No value is checked here; the manager later treats a missing context or an
 * empty package name as a failed config request.
 */
package com.beltaren.buyout.chapterad;

import android.content.Context;

public class AdConfig {

    private static final String EMPTY = "";

    private String packageName;

    private String extraInfo;

    private String versionName;

    private int versionCode;

    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Each setter stores one value and returns the same builder so calls can be chained; fields
     * never set keep Java defaults, null for references and 0 for versionCode.
     */
    public static final class AdConfigBuilder {
        private String packageName;
        private String extraInfo;
        private String versionName;
        private int versionCode;
        private Context context;

        public AdConfigBuilder setContext(Context context) {
            this.context=context;
            return this;
        }

        public AdConfigBuilder setPackageName(String pkgName){
            this.packageName = pkgName;
            return this;
        }

        public AdConfigBuilder setExtraInfo(String extraInfo){
            this.extraInfo = extraInfo;
            return this;
        }

        public AdConfigBuilder setVersionCode(int versionCode){
            this.versionCode = versionCode;
            return this;
        }

        public AdConfigBuilder setVersionName(String versionName){
            this.versionName = versionName;
            return this;
        }

        /**
         * Creates a fresh AdConfig on every call, so later builder changes do not alter configs
         * already built, though the Context reference itself is shared rather than copied.
         */
        public AdConfig build(){
            AdConfig config = new AdConfig();
            config.setContext(context);
            config.setExtraInfo(extraInfo);
            config.setPackageName(packageName);
            config.setVersionCode(versionCode);
            config.setVersionName(versionName);
            return config;
        }
    }
}

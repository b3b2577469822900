package com.evlalio.baselib.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * App information.
 */
public class AppUtils {

    /**
     * @return the manifest's versionName, or "" when it cannot be read
     */
    public static String getAppVersionName() {
        try {
            Context context = Utils.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName may be null, so callers always get a non-null string.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            // Any failure returns "" instead of throwing.
            return "";
        }
    }
}

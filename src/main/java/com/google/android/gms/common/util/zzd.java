package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.internal.zzru;

public class zzd {
    public static boolean a() {
        return false;
    }

    /**
     * True only when the platform check passes and the package is flagged as stopped; an
     * unknown package gives false.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public static boolean a(Context context, String packageName) {
        // The gms package is excluded only when a() is true, and a() always returns false here.
        if (!zzs.b() || ("com.google.android.gms".equals(packageName) && a())) {
            return false;
        }
        try {
            return (zzru.b(context).a(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

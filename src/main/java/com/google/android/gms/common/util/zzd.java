package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.zzru;

public class zzd {
    public static boolean a() {
        return false;
    }

    /**
     * True only when the platform check passes and the package flags have bit 2097152 set; an
     * unknown package gives false.
     */
    @TargetApi(12)
    public static boolean a(Context context, String packageName) {
        // The gms package is excluded only when a() is true, and a() always returns false here.
        if (!zzs.b() || ("com.google.android.gms".equals(packageName) && a())) {
            return false;
        }
        try {
            return (zzru.b(context).a(packageName, 0).flags & 2097152) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

// Stand-in for Google Play services' package manager wrapper: a(pkg, flags) asks the context's
// PackageManager for that package's ApplicationInfo.
package com.google.android.gms.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class zzru {
    private final Context context;

    private zzru(Context context) {
        this.context = context;
    }

    public static zzru b(Context context) {
        return new zzru(context);
    }

    public ApplicationInfo a(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}

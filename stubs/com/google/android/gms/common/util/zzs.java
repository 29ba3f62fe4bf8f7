// Stand-in for Google Play services' platform version checks: b() is the API 12 check zzd makes.
package com.google.android.gms.common.util;

import android.os.Build;

public final class zzs {
    public static boolean b() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }
}

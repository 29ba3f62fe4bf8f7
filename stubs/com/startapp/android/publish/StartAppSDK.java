// Stand-in for the StartApp ad SDK's entry point: there is no ad network here, so init only
// lets the app's calls run.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String accountId, String appId, boolean returnAds) {
    }
}

/*
 * Configures the push-notification library once at process start: it sets the log levels,
 * registers an open handler and then calls init. The handler reads the action type and an optional
 * "customkey" string from the notification's additional data.
 */
package com.branorex.kahaniya.app.veg;

import push.NotificationAction;
import push.OpenResult;
import push.PushNotifications;

import android.app.Application;

import org.json.JSONObject;

public class OneSigApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PushNotifications.setLogLevel(PushNotifications.LogLevel.DEBUG, PushNotifications.LogLevel.NONE);
        PushNotifications.startInit(this).setOpenHandler(new NotificationOpenHandler()).setOption(true).init();
    }

    class NotificationOpenHandler implements PushNotifications.OpenHandler {
        @Override
        public void onNotificationOpened(OpenResult result) {
            NotificationAction.ActionType actionType = result.action.type;
            JSONObject data = result.notification.payload.additionalData;
            String customKey = null;
            if (data != null) {
                // With a null fallback, optString gives null when the key is absent, so customKey
                // stays null both when data is null and when the key is missing.
                customKey = data.optString("customkey", null);
            }
            if (customKey != null) {
            }
            if (actionType == NotificationAction.ActionType.ActionTaken) {
            }
        }
    }
}

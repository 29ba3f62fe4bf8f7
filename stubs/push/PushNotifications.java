// Stand-in for the push notification SDK: there is no push service here. It keeps the log levels
// and, once init() runs, the open handler that the service would hand each opened notification.
package push;

import android.content.Context;

public class PushNotifications {
    public enum LogLevel { NONE, DEBUG }

    public interface OpenHandler {
        void onNotificationOpened(OpenResult result);
    }

    public static LogLevel logLevel;
    public static LogLevel visualLevel;
    public static OpenHandler openHandler;

    public static void setLogLevel(LogLevel logLevel, LogLevel visualLevel) {
        PushNotifications.logLevel = logLevel;
        PushNotifications.visualLevel = visualLevel;
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OpenHandler handler;

        public Builder setOpenHandler(OpenHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder setOption(boolean option) {
            return this;
        }

        public void init() {
            openHandler = handler;
        }
    }
}

// Stand-in for the push notification SDK's opened-notification result: the action taken and the
// notification's payload with its additional data.
package push;

import org.json.JSONObject;

public class OpenResult {
    public NotificationAction action = new NotificationAction();
    public Notification notification = new Notification();

    public static class Notification {
        public Payload payload = new Payload();
    }

    public static class Payload {
        public JSONObject additionalData;
    }
}

// Stand-in for the push notification SDK's action on an opened notification.
package push;

public class NotificationAction {
    public enum ActionType { ActionTaken }

    public ActionType type;
}

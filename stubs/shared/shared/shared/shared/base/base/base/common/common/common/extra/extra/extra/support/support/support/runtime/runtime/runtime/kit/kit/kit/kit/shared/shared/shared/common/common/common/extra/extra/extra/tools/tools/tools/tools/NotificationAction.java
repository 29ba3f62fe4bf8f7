// Stand-in for the push notification SDK's action on an opened notification.
package shared.shared.shared.shared.base.base.base.common.common.common.extra.extra.extra.support.support.support.runtime.runtime.runtime.kit.kit.kit.kit.shared.shared.shared.common.common.common.extra.extra.extra.tools.tools.tools.tools;

public class NotificationAction {
    public enum ActionType { ActionTaken }

    public ActionType type;
}

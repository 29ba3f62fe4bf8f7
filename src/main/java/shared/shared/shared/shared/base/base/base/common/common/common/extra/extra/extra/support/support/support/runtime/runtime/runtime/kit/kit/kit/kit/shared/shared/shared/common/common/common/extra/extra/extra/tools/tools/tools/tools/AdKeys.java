package shared.shared.shared.shared.base.base.base.common.common.common.extra.extra.extra.support.support.support.runtime.runtime.runtime.kit.kit.kit.kit.shared.shared.shared.common.common.common.extra.extra.extra.tools.tools.tools.tools;

/**
 * Ad network ids handed to StartAppSDK.init; libs.AppConfig reads the same values.
 */
public class AdKeys {
    public static final String accountId = "100000000";
    public static final String appId = "200000000";
}

package libs;

import shared.shared.shared.shared.base.base.base.common.common.common.extra.extra.extra.support.support.support.runtime.runtime.runtime.kit.kit.kit.kit.shared.shared.shared.common.common.common.extra.extra.extra.tools.tools.tools.tools.AdKeys;

public class AppConfig {
    public static final String APP_NAME = "Tips";
    public static final String DEVELOPER_ID = AdKeys.accountId;
    public static final String APP_ID = AdKeys.appId;
    /** The app-list service that fills the promo slots on the home screen. */
    public static String APP_LIST_URL = "http://localhost:8765/app_list";
}

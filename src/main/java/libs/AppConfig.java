package libs;

import com.branorex.kahaniya.app.veg.AdKeys;

public class AppConfig {
    public static final String APP_NAME = "Tips";
    public static final String DEVELOPER_ID = AdKeys.accountId;
    /**
     * Compile-time constants from AdKeys, inlined here, so both files rebuild together.
     */
    public static final String APP_ID = AdKeys.appId;
    /** The app-list service that fills the promo slots on the home screen. */
    public static String APP_LIST_URL = "http://localhost:8765/app_list";
}

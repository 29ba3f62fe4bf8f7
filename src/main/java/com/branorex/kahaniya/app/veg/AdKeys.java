package com.branorex.kahaniya.app.veg;

/**
 * Ad network ids handed to StartAppSDK.init; libs.AppConfig reads the same values.
 */
public class AdKeys {
    /**
     * Compile-time constants: classes that read them, like AppConfig, inline them at build.
     */
    public static final String accountId = "100000000";
    public static final String appId = "200000000";
}

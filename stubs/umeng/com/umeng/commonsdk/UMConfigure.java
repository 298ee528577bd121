package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for Umeng's UMConfigure: records what the app tells it; no network. */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean logEnabled;
    public static String appKey;
    public static String channel;
    public static int deviceType;
    public static boolean initialized;

    private UMConfigure() {}

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    /**
     * This stub only records deviceType and ignores context and pushSecret, so nothing is
     * reported, unlike Umeng's SDK.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        UMConfigure.deviceType = deviceType;
        initialized = true;
    }
}

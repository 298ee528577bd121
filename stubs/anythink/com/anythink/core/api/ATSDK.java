package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AnyThink (TopOn) SDK entry point: records what the app tells it; no network. */
public final class ATSDK {
    public static String appId;
    public static String appKey;
    public static boolean started;
    public static boolean networkLogDebug;

    private ATSDK() {}

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void start() {
        started = appId != null;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    /** Logs what the SDK was given, as the real check logs the integration state. */
    public static void integrationChecking(Context context) {
        Log.i("anythink", "stand-in SDK: app " + appId + ", started " + started + ", package " + context.getPackageName());
    }
}

package com.umeng.umcrash;

/** Stand-in for Umeng's crash reporter: records what the app tells it; no network. */
public final class UMCrash {
    public static boolean killProcessAfterCrash = true;

    private UMCrash() {}

    public static void enableKillProcessAfterCrash(boolean enable) {
        killProcessAfterCrash = enable;
    }
}

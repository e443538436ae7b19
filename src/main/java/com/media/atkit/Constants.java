/*
 * Public static fields hold the log tag and process-wide flags that any class can read or change,
 * so every session in the process sees the same values; every flag starts false.
 */
package com.media.atkit;

/**
 * Build switches and session flags shared by the SDK's classes.
 */
public class Constants {
    public static String TAG = "AtKit";
    public static boolean IS_DEBUG = false;
    public static boolean AK_DEBUG = false;
    public static boolean IS_TV = false;
    public static boolean IS_PSP = false;
    /** Set while a control-power query was started by a power change. */
    public static boolean POWER_CHANGE_QUERY = false;
    public static boolean firstFrame = false;
    public static boolean isPlayPartyVisitors = false;
    public static boolean isReconnect = false;
    public static boolean obnodexNeedRetryConnect = false;
    public static boolean startLeaveQueue = false;
}

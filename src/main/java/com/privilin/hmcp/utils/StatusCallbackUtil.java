/*
 * Only a constant key string; there is no behaviour to call.
 */
package com.privilin.hmcp.utils;

/**
 * Key of the status code in HmcpPlayerListener.HmcpPlayerStatusCallback's JSON.
 */
public class StatusCallbackUtil {
    public static final String STATUS = "status";
}

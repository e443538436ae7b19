package com.privilin.hmcp.enums;

/**
 * Kind of a player error given to HmcpPlayerListener.onError; the app only logs it.
 */
public enum ErrorType {
}

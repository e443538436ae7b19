package com.privilin.hmcp.enums;

/**
 * Network state given to HmcpPlayerListener.onNetworkChanged; the app only logs it.
 */
public enum NetWorkState {
}

/*
 * Single-constant enum, so NONE is the only value callers can pass.
 */
package com.privilin.hmcp.widgets.beans;

/**
 * The player's own virtual input device; the app keeps it off and shows its own pad.
 */
public enum VirtualOperateType {
    NONE
}

/*
 * Reports a save as success with a boolean result, or as failure with a code and a message.
 */
package com.media.atkit.listeners;

public interface OnSaveGameCallBackListener {
    void success(boolean result);

    void fail(int code, String msg);
}

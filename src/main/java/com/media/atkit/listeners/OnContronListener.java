/*
 * Three result callbacks, each with a success flag: a pin code with its cid and message, a
 * distributed control list, and a queried control list with a message.
 */
package com.media.atkit.listeners;

import com.media.atkit.beans.ControlInfo;

import java.util.List;


/**
 * Results of the control-power requests of a shared session.
 */
public interface OnContronListener {
    void pinCodeResult(boolean success, String pinCode, String cid, String msg);

    void controlDistribute(boolean success, List<ControlInfo> controlInfos);

    void controlQuery(boolean success, List<ControlInfo> controlInfos, String msg);
}

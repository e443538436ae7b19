// Stand-in for the Alipay SDK's remote log-collect service interface (not served).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    /** Sends one log message; the reply is a JSON text. */
    String logCollect(String message);
}

// Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK (not served by the Maven mirror).
// No Alipay app or server here: every payment ends unpaid, as if the user cancelled it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {}

    /** Never pays: resultStatus is "6001" (cancelled), never the paid status "9000". */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "cancelled");
        result.put("result", "");
        return result;
    }
}

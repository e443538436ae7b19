// Stand-in for the ByteDance AppLog analytics SDK's aggregated-metric record (an SDK-internal class
// under that name, not on Maven Central). OooOOO0() gives the record's properties.
package com.bytedance.applog.aggregation;

import org.json.JSONObject;

public class OooOO0O_2 {

    private final JSONObject properties = new JSONObject();

    public JSONObject OooOOO0() {
        return properties;
    }
}

// Stand-in for com.alipay.android.phone.mrpc.core.ab, the RPC call settings of the Alipay SDK (not
// served). a(token) sets the access token sent with the calls.
package com.alipay.android.phone.mrpc.core;

public class ab {

    private String token;

    public void a(String token) {
        this.token = token;
    }
}

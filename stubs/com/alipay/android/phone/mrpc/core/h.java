// Stand-in for com.alipay.android.phone.mrpc.core.h, the Alipay SDK's RPC client factory (not
// served). There is no Alipay RPC server here, so no remote service is available: a() gives null.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

public class h implements x {

    public h(Context context) {}

    @Override
    public <T> T a(Class<T> service, ab config) {
        return null;
    }
}

// Stand-in for com.alipay.android.phone.mrpc.core.x, the RPC client factory type of the Alipay SDK
// (not served). a(service, config) gives the client of a remote service.
package com.alipay.android.phone.mrpc.core;

public interface x {
    <T> T a(Class<T> service, ab config);
}

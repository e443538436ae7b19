// Stand-in for com.media.sdk.KeyboardData of the cloud-streaming SDK (native): a key event from
// the cloud PC.
package com.media.sdk;

public class KeyboardData {
    public int event;
    public int keyCode;
    public int extra1;
    public int uid;
}

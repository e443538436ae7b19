// Stand-in for com.media.sdk.GamePadData of the cloud-streaming SDK (native): one gamepad report.
package com.media.sdk;

public class GamePadData {
    public int buttons;
    public int left_trigger;
    public int right_trigger;
    public int left_thumb;
    public int right_thumb;
    public int uid;
}

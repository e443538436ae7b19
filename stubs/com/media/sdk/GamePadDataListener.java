// Stand-in for com.media.sdk.GamePadDataListener of the cloud-streaming SDK (native).
package com.media.sdk;

public interface GamePadDataListener {
    int onGamePadData(int index, GamePadData data);
}

// Stand-in for com.media.sdk.CursorData of the cloud-streaming SDK (native): the cloud PC's
// cursor (position, size, shape id, image bytes). Also read from JSON with Gson.
package com.media.sdk;

public class CursorData {
    public int x;
    public int y;
    public int width;
    public int height;
    public int type;
    public int id;
    public boolean hide;
    public byte[] data;
}

/*
 * Carries a resolution change as a cid with an integer width and height, which Gson fills from
 * JSON keys of the same names; heights and widths missing from the JSON stay 0.
 */
package com.media.atkit.beans;

import com.google.gson.annotations.SerializedName;

public class ResolutionChanged {

    @SerializedName("cid")
    private String cid;
    @SerializedName("height")
    private int height;
    @SerializedName("width")
    private int width;

    public String getCid() {
        return cid;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

package com.media.atkit.beans;

import serializer.JsonKey;

/**
 * Width and height are plain ints, so a dimension that is never set reads as 0.
 */
public class ResolutionChanged {

    @JsonKey("cid")
    private String cid;
    @JsonKey("height")
    private int height;
    @JsonKey("width")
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

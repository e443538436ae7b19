/*
 * Holds one snapshot of video stream statistics as a plain bean that Gson fills from JSON. The
 * statistics cover network delay, frame rate, packet loss, jitter, decode and render timing, frame
 * size, received counts, codec and freezes. toString renders one labelled value per line for
 * display or logging.
 */
package com.media.atkit.beans;

import com.google.gson.annotations.SerializedName;

public class VideoDelayInfo {

    /**
     * Reads the JSON key "delay" into this field, while the getter, setter and toString all use
     * the name netDelay.
     */
    @SerializedName("delay")
    private float netDelay;
    @SerializedName("videoFps")
    private int videoFps;
    @SerializedName("packetsLostRate")
    private float packetsLostRate;
    @SerializedName("jitterBufferDelay")
    private double jitterBufferDelay;
    /**
     * Has no SerializedName annotation, so Gson maps it by its field name "bitrate". Unlike the
     * other measurements, it is kept as text.
     */
    private String bitrate;

    @SerializedName("decodeDelay")
    private double decodeDelay;
    @SerializedName("decodeDelayAvg")
    private double decodeDelayAvg;

    @SerializedName("renderDelay")
    private int renderDelay;
    @SerializedName("frameWidth")
    private int frameWidth;
    @SerializedName("frameHeight")
    private int frameHeight;
    /**
     * Frame count and total received size are long, so large running totals do not overflow an
     * int.
     */
    @SerializedName("receivedFrameCount")
    private long receivedFrameCount;
    @SerializedName("receivedFrameSize")
    private long receivedFrameSize;
    @SerializedName("codecName")
    private String codecName;
    /**
     * Freeze count and duration are floats, so Gson accepts fractional JSON values for both.
     */
    @SerializedName("freezeCount")
    private float freezeCount;
    @SerializedName("freezeDuration")
    private float freezeDuration;

    public String getBitrate() {
        return bitrate;
    }

    public String getCodecName() {
        return codecName;
    }

    public double getDecodeDelay() {
        return decodeDelay;
    }

    public double getDecodeDelayAvg() {
        return decodeDelayAvg;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public float getFreezeCount() {
        return freezeCount;
    }

    public float getFreezeDuration() {
        return freezeDuration;
    }

    public double getJitterBufferDelay() {
        return jitterBufferDelay;
    }

    public float getNetDelay() {
        return netDelay;
    }

    public float getPacketsLostRate() {
        return packetsLostRate;
    }

    public long getReceivedFrameCount() {
        return receivedFrameCount;
    }

    public long getReceivedFrameSize() {
        return receivedFrameSize;
    }

    public int getRenderDelay() {
        return renderDelay;
    }

    public int getVideoFps() {
        return videoFps;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public void setDecodeDelay(double decodeDelay) {
        this.decodeDelay = decodeDelay;
    }

    public void setDecodeDelayAvg(double decodeDelayAvg) {
        this.decodeDelayAvg = decodeDelayAvg;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setFreezeCount(float freezeCount) {
        this.freezeCount = freezeCount;
    }

    public void setFreezeDuration(float freezeDuration) {
        this.freezeDuration = freezeDuration;
    }

    public void setJitterBufferDelay(double jitterBufferDelay) {
        this.jitterBufferDelay = jitterBufferDelay;
    }

    public void setNetDelay(float netDelay) {
        this.netDelay = netDelay;
    }

    public void setPacketsLostRate(float packetsLostRate) {
        this.packetsLostRate = packetsLostRate;
    }

    /**
     * An int argument selects this overload and is widened to long; the long overload below
     * handles larger values.
     */
    public void setReceivedFrameCount(int receivedFrameCount) {
        this.receivedFrameCount = receivedFrameCount;
    }

    public void setReceivedFrameCount(long receivedFrameCount) {
        this.receivedFrameCount = receivedFrameCount;
    }

    public void setReceivedFrameSize(long receivedFrameSize) {
        this.receivedFrameSize = receivedFrameSize;
    }

    public void setRenderDelay(int renderDelay) {
        this.renderDelay = renderDelay;
    }

    public void setVideoFps(int videoFps) {
        this.videoFps = videoFps;
    }

    /**
     * String fields are shown in quotes and appear as null when unset. The last line has no
     * trailing newline.
     */
    @Override
    public String toString() {
        return  "netDelay: " + netDelay + "\n" +
                "videoFps: " + videoFps + "\n" +
                "packetsLostRate: " + packetsLostRate + "\n" +
                "jitterBufferDelay: " + jitterBufferDelay + "\n" +
                "bitrate: '" + bitrate + '\'' + "\n" +
                "decodeDelay: " + decodeDelay + "\n" +
                "decodeDelayAvg: " + decodeDelayAvg + "\n" +
                "renderDelay: " + renderDelay + "\n" +
                "frameWidth: " + frameWidth + "\n" +
                "frameHeight: " + frameHeight + "\n" +
                "receivedFrameCount: " + receivedFrameCount + "\n" +
                "receivedFrameSize: " + receivedFrameSize + "\n" +
                "codecName: '" + codecName + '\'' + "\n" +
                "freezeCount: " + freezeCount + "\n" +
                "freezeDuration: " + freezeDuration;
    }
}

/*
 * Holds per-game input settings that Gson fills from JSON, keeping every value as the raw string
 * it received. The numeric getters parse those strings and fall back to a default when a value is
 * null or empty. The string getters return the stored text unchanged.
 */
package com.media.atkit.beans;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GameInfo {

    public static final String TYPE_Y = "Y";
    public static final String TYPE_N = "N";

    /**
     * Every field stays a String, so a missing JSON key leaves it null, and a null value makes the
     * numeric getters use their defaults.
     */
    @SerializedName("activeTime")
    private String activeTime;
    @SerializedName("cursorHiddle")
    private String cursorHiddle;
    @SerializedName("localCursor")
    private String localCursor;
    @SerializedName("mouseClickDelay")
    private String mouseClickDelay;
    @SerializedName("mouseModule")
    private String mouseModule;
    @SerializedName("mouseMoveOffset")
    private String mouseMoveOffset;
    @SerializedName("slowdownRate")
    private String slowdownRate;
    @SerializedName("vKeyboard")
    private String vKeyboard;

    public String getActivetime() {
        return activeTime;
    }

    public String getCursorHiddle() {
        return cursorHiddle;
    }

    public String getLocalCursor() {
        return localCursor;
    }

    /**
     * A null or empty value gives 300, and "150" gives 150. Text that is not an integer, such as
     * "abc" or "1.5", throws NumberFormatException.
     */
    public int getMouseClickDelay() {
        return TextUtils.isEmpty(mouseClickDelay) ? 300 : Integer.parseInt(mouseClickDelay);
    }

    /**
     * A null or empty value gives 0; otherwise the text is parsed as an int, with the same
     * exception on non-integer text.
     */
    public int getMouseModule() {
        return TextUtils.isEmpty(mouseModule) ? 0 : Integer.parseInt(mouseModule);
    }

    /**
     * A null or empty value gives 10; otherwise the text is parsed as an int.
     */
    public int getMouseMoveOffset() {
        return TextUtils.isEmpty(mouseMoveOffset) ? 10 : Integer.parseInt(mouseMoveOffset);
    }

    /**
     * A null or empty value gives 0, and "0.5" gives 0.5f. Text that is not a number throws
     * NumberFormatException.
     */
    public float getSlowdownRate() {
        return TextUtils.isEmpty(slowdownRate) ? 0 : Float.parseFloat(slowdownRate);
    }

    public String getVKeyboard() {
        return vKeyboard;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setCursorHiddle(String cursorHiddle) {
        this.cursorHiddle = cursorHiddle;
    }

    public void setLocalCursor(String localCursor) {
        this.localCursor = localCursor;
    }

    public void setMouseClickDelay(String mouseClickDelay) {
        this.mouseClickDelay = mouseClickDelay;
    }

    public void setMouseModule(String mouseModule) {
        this.mouseModule = mouseModule;
    }

    public void setMouseMoveOffset(String mouseMoveOffset) {
        this.mouseMoveOffset = mouseMoveOffset;
    }

    public void setSlowdownRate(String slowdownRate) {
        this.slowdownRate = slowdownRate;
    }

    public void setVKeyboard(String vKeyboard) {
        this.vKeyboard = vKeyboard;
    }

    /**
     * Prints the raw stored strings, so an unset field shows as null rather than the default its
     * getter would return.
     */
    @Override
    public String toString() {
        return "GameInfo{" +
                "activeTime='" + activeTime + '\'' +
                ", cursorHiddle='" + cursorHiddle + '\'' +
                ", localCursor='" + localCursor + '\'' +
                ", mouseClickDelay='" + mouseClickDelay + '\'' +
                ", mouseModule='" + mouseModule + '\'' +
                ", mouseMoveOffset='" + mouseMoveOffset + '\'' +
                ", vKeyboard='" + vKeyboard + '\'' +
                ", slowdownRate='" + slowdownRate + '\'' +
                '}';
    }
}

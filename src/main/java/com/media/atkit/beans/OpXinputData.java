/*
 * Holds gamepad state in ints. Buttons and triggers have getters and setters. The thumb axes can
 * only be set, and they are read back as packed pairs.
 */
package com.media.atkit.beans;

/**
 * The virtual gamepad's state. Each thumb packs x in the low and y in the high 16 bits.
 */
public class OpXinputData {
    private int buttons;
    private int leftTrigger;
    private int rightTrigger;
    private int thumbLx, thumbLy, thumbRx, thumbRy;

    public int getButtons() {
        return buttons;
    }

    public void setButtons(int buttons) {
        this.buttons = buttons;
    }

    public int getLeftTrigger() {
        return leftTrigger;
    }

    public void setLeftTrigger(int leftTrigger) {
        this.leftTrigger = leftTrigger;
    }

    public int getRightTrigger() {
        return rightTrigger;
    }

    public void setRightTrigger(int rightTrigger) {
        this.rightTrigger = rightTrigger;
    }

    public void setThumbLx(int thumbLx) {
        this.thumbLx = thumbLx;
    }

    public void setThumbLy(int thumbLy) {
        this.thumbLy = thumbLy;
    }

    public void setThumbRx(int thumbRx) {
        this.thumbRx = thumbRx;
    }

    public void setThumbRy(int thumbRy) {
        this.thumbRy = thumbRy;
    }

    public int getLeftThumb() {
        // Masking keeps only x's low 16 bits, so a negative x doesn't fill the high half with sign
        // bits; y is shifted without masking. Example: x = -1, y = 2 gives 0xFFFF | 0x20000 =
        // 0x2FFFF.
        return (thumbLx & 0xFFFF) | (thumbLy << 16);
    }

    public int getRightThumb() {
        // The right stick uses the same packing as the left.
        return (thumbRx & 0xFFFF) | (thumbRy << 16);
    }
}

/*
 * Callback for a full keyboard's custom button clicks and its transparency changes.
 */
package com.media.atkit.listeners;

public interface OnFullKeyboardListener {
    void onCustomButtonClick();//自定义按钮的点击事件

    void onAlphaChanged(float currentAlpha);//透明度
}

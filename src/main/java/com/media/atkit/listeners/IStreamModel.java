/*
 * Two lifecycle calls: setRender attaches rendering and onDestroy releases it.
 */
package com.media.atkit.listeners;


/**
 * Connects a video view to its renderer.
 */
public interface IStreamModel {
    void setRender();

    void onDestroy();
}

/*
 * One no-argument callback, notified when a trigger fires.
 */
package app.popup.listener;

/**
 * 抽屉触发监听
 */
public interface TriggerListener {
    void onTriggered();
}

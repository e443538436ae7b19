/*
 * Receives an open notice, then repeated drag position and offset updates.
 */
package app.popup.listener;

/**
 * 拖动监听器
 *
 */
public interface DragListener {

    void onOpen();

    void onDrag(int position, float positionOffset, float positionOffsetPixels);
}

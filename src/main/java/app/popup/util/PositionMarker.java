package app.popup.util;

/**
 * 位置标记
 *
 */
public interface PositionMarker {
}

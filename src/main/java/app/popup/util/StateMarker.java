package app.popup.util;

/**
 * 状态标记
 *
 */
public interface StateMarker {
}

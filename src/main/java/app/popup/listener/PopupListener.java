/*
 * Adds popup lifecycle, scroll, position and back-press hooks to the XPopup callback interface,
 * and each hook receives the popup view it concerns.
 */
package app.popup.listener;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * 弹框监听器
 *
 */
public interface PopupListener extends XPopupCallback {

    void onCreated(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void onHide(BasePopupView popupView);

    void onScrolled(BasePopupView popupView, int direction, float distance, boolean isHorizontal);

    void onPositionChanged(BasePopupView popupView, int orientation);

    void onShown(BasePopupView popupView);

    void onDismissed(BasePopupView popupView);

    /**
     * The boolean result tells the caller whether this listener took the back press.
     */
    boolean onBackPressed(BasePopupView popupView);
}

/*
 * Gives every PopupListener method an empty body, so a subclass overrides only the callbacks it
 * needs; any callback it leaves alone is ignored.
 */
package app.popup.listener;

import com.lxj.xpopup.core.BasePopupView;

/**
 * 弹框监听器适配器
 *
 */
public class PopupListenerAdapter implements PopupListener {

    @Override
    public void onCreated(BasePopupView popupView) {

    }

    @Override
    public void onShow(BasePopupView popupView) {

    }

    @Override
    public void onDismiss(BasePopupView popupView) {

    }

    @Override
    public void onHide(BasePopupView popupView) {

    }

    @Override
    public void onScrolled(BasePopupView popupView, int direction, float distance, boolean isHorizontal) {

    }

    @Override
    public void onPositionChanged(BasePopupView popupView, int orientation) {

    }

    @Override
    public void onShown(BasePopupView popupView) {

    }

    @Override
    public void onDismissed(BasePopupView popupView) {

    }

    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        // Returns false, which reports that this listener did not consume the back press.
        return false;
    }
}

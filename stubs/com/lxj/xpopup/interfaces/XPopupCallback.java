// Stand-in for com.lxj.xpopup.interfaces.XPopupCallback (XPopup, JitPack only, not on Maven
// Central). Only the events the stand-in popups raise.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {

    /** The popup's content was built; called once, before the first show. */
    void onCreated(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** Return true to consume the back key. */
    boolean onBackPressed(BasePopupView popupView);
}

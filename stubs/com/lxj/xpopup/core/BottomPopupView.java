// Stand-in for com.lxj.xpopup.core.BottomPopupView (XPopup, JitPack only, not on Maven Central):
// a popup whose content spans the bottom edge of the window, on a light or dark background.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike XPopup's BottomPopupView, this content cannot be dragged down to dismiss.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        if (getPopupImplView().getBackground() == null) {
            getPopupImplView().setBackgroundColor(popupInfo.isDarkTheme ? Color.DKGRAY : Color.WHITE);
        }
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}

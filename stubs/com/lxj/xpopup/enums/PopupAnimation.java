// Stand-in for com.lxj.xpopup.enums.PopupAnimation (XPopup, JitPack only, not on Maven Central).
// Only the values the app names.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation,
    TranslateFromBottom
}

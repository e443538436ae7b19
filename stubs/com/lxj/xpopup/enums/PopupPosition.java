// Stand-in for com.lxj.xpopup.enums.PopupPosition (XPopup, JitPack only, not on Maven Central).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left,
    Right,
    Top,
    Bottom
}

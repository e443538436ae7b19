/*
 * Holds two style resource ids, read from the core resources' R class when this class loads.
 */
package app.popup.resources;

/**
 * Window animation styles that TipPopup picks by gravity (res/values/styles_mainrest.xml).
 */
public final class PopupAnimation {

    public static int topAnimation = com.braberio.watermelon.core.res.R.style.topAnimation;

    public static int bottomAnimation = com.braberio.watermelon.core.res.R.style.bottomAnimation;
}

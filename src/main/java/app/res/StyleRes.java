/*
 * Holds style resource identifiers as public static int fields read by name; dialog and
 * loading_dialog are separate from the Style-suffixed dialog entries.
 */
package app.res;

public final class StyleRes {

    public static int dialog = 2131887207;

    public static int loading_dialog = 2131887208;

    public static int RoundedCorner = 2131886411;

    public static int CommonLoadingDialogStyle = 2131886368;

    public static int CommonContentDialogStyle = 2131886367;

    public static int PopupAnimation = 2131886410;

    public static int ConfirmDialogStyle = 2131886369;
}

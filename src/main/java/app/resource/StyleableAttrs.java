package app.resource;

/**
 * Each int array lists attribute resource ids for one custom view, and each index field gives a
 * slot in that array. The index fields with no initializer default to 0, which is the first slot.
 * All fields are public, static and non-final, so any code can reassign them.
 */
public final class StyleableAttrs {
    public static int[] ColorBarView = {2130903137, 2130903648};
    public static int ColorBarView_cornerRadius = 1;
    public static int ColorBarView_barColor;

    public static int[] NoPaddingTextView = {2130904509};
    public static int NoPaddingTextView_textSize;

    public static int[] VerificationCodeView = {2130904596, 2130904597, 2130904598, 2130904599, 2130904600, 2130904601,
            2130904602, 2130904603, 2130904604};
    public static int VerificationCodeView_vcv_et_text_color = 6;
    public static int VerificationCodeView_vcv_et_text_size  = 7;
    public static int VerificationCodeView_vcv_et_spacing    = 5;
    public static int VerificationCodeView_vcv_et_number     = 4;
    public static int VerificationCodeView_vcv_et_width      = 8;
    public static int VerificationCodeView_vcv_et_bg         = 0;
    public static int VerificationCodeView_vcv_et_cursor_visible = 2;
    public static int VerificationCodeView_vcv_et_cursor     = 1;
    public static int VerificationCodeView_vcv_et_inputType  = 3;
}

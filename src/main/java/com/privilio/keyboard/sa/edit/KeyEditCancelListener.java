/*
 * Carries a key-edit dialog's captured state and, when the dialog is cancelled, hands all of it
 * plus the cancelled dialog to the static KeyEditDialog.onDialogCancel. The handling logic stays
 * in KeyEditDialog, and this object only holds the values that call needs.
 */
package com.privilio.keyboard.sa.edit;

import android.content.DialogInterface;

import com.privilio.keyboard.sa.KeyInfo;

/* 包装 DialogInterface.OnCancelListener，对话框取消时转交 KeyEditDialog 处理 */
public final class KeyEditCancelListener implements DialogInterface.OnCancelListener {

    /**
     * The three arrays are stored by reference. Any element the creator changes after construction
     * is what onDialogCancel sees at cancel time.
     */
    public final boolean[] flagsA;
    public final boolean[] flagsB;
    public final boolean[] flagsC;
    public final KeyInfo keyInfo;
    public final String text;
    public final String label;
    public final int index;
    public final float scale;
    public final int mode;
    public final int maxCount;
    public final int minCount;

    public final KeyEditDialog.OnKeyEditListener listener;

    public KeyEditCancelListener(
            final boolean[] flagsA,
            final boolean[] flagsB,
            final boolean[] flagsC,
            final KeyInfo keyInfo,
            final String text,
            final String label,
            final int index,
            final float scale,
            final int mode,
            final int maxCount,
            final int minCount,
            final KeyEditDialog.OnKeyEditListener listener) {
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
        this.keyInfo = keyInfo;
        this.text = text;
        this.label = label;
        this.index = index;
        this.scale = scale;
        this.mode = mode;
        this.maxCount = maxCount;
        this.minCount = minCount;

        this.listener = listener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The argument order must match onDialogCancel's parameters exactly. Several parameters
        // share a type (boolean[], String, int), so a swap would still compile but pass the wrong
        // values.
        KeyEditDialog.onDialogCancel(
                flagsA,
                flagsB,
                flagsC,
                keyInfo,
                text,
                label,
                index,
                scale,
                mode,
                maxCount,
                minCount,
                listener,
                dialog);
    }
}

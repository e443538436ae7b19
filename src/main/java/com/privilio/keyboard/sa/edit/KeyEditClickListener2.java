/*
 * Captures an input field, its flags, range arrays, the dialog and the edit listener. On a click,
 * it forwards all of them plus the clicked view to the static KeyEditDialog.saveKeyEdit. The save
 * logic lives there, and this object only binds the values.
 */
package com.privilio.keyboard.sa.edit;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.privilio.keyboard.sa.KeyInfo;

/* 包装 View.OnClickListener，点击时转交 KeyEditDialog 处理 */
public final class KeyEditClickListener2 implements View.OnClickListener {

    public final EditText inputField;
    public final boolean flagEnabled;
    public final KeyInfo keyInfo;
    public final boolean flagRequired;
    /**
     * Both range arrays are kept by reference, so saveKeyEdit reads their contents as they are at
     * click time, not at construction.
     */
    public final int[] rangeMin;
    public final int[] rangeMax;
    public final int limit;
    public final int mode;

    public final Dialog dialog;
    public final KeyEditDialog.OnKeyEditListener listener;

    public KeyEditClickListener2(
            final EditText inputField,
            final boolean flagEnabled,
            final KeyInfo keyInfo,
            final boolean flagRequired,
            final int[] rangeMin,
            final int[] rangeMax,
            final int limit,
            final int mode,
            final Dialog dialog,
            final KeyEditDialog.OnKeyEditListener listener) {
        this.inputField = inputField;
        this.flagEnabled = flagEnabled;
        this.keyInfo = keyInfo;
        this.flagRequired = flagRequired;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.limit = limit;
        this.mode = mode;

        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Several parameters share a type (boolean, int, int[]), so this order must match
        // saveKeyEdit's parameters. The clicked view goes last.
        KeyEditDialog.saveKeyEdit(
                inputField,
                flagEnabled,
                keyInfo,
                flagRequired,
                rangeMin,
                rangeMax,
                limit,
                mode,
                dialog,
                listener,
                v);
    }
}

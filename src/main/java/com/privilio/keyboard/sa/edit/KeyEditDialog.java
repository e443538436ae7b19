/*
 * Builds the edit form in code, a vertical stack of one text field and two sliders, shows it in an
 * AlertDialog and edits the passed KeyInfo in place. The original text, size and opacity are
 * captured before anything changes. Save and Delete hand the same mutated object to the listener.
 * The Cancel button or Back first restores the captured values.
 */
package com.privilio.keyboard.sa.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privilio.keyboard.sa.KeyInfo;

/**
 * Edits one key's text, size (20-200 % of its size when opened) and opacity (10-100). Size and
 * opacity are previewed on the key while they change; cancelling restores them.
 */
public class KeyEditDialog {

    /**
     * The two preview methods get the live key after each user drag step, before anything is
     * saved.
     */
    public interface OnKeyEditListener {
        void onSave(KeyInfo editedKey);

        void onSizePreview(KeyInfo previewKey);

        void onOpacityPreview(KeyInfo previewKey);

        void onDelete(KeyInfo deletedKey);

        void onCancel(KeyInfo originalKey);
    }

    public static void show(Activity activity, KeyInfo keyInfo, OnKeyEditListener listener) {
        // Snapshot taken before any listener is attached; the cancel path restores from these four
        // values.
        final String origText = keyInfo.getText();
        final int origWidth = keyInfo.getWidth();
        final int origHeight = keyInfo.getHeight();
        final int origOpacity = keyInfo.getOpacity();

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(activity);
        text.setText(origText);
        content.addView(text);
        TextView sizeLabel = new TextView(activity);
        sizeLabel.setText("Size");
        content.addView(sizeLabel);
        SeekBar size = new SeekBar(activity);
        // Max 180 with an offset of 20 gives factors 0.20 to 2.00, and the start at 80 is factor
        // 1.00, the key's current size.
        size.setMax(180);
        size.setProgress(80);
        content.addView(size);
        TextView opacityLabel = new TextView(activity);
        opacityLabel.setText("Opacity");
        content.addView(opacityLabel);
        SeekBar opacity = new SeekBar(activity);
        opacity.setMax(90);
        // Opacity 10..100 maps to progress 0..90, so 55 shows at 45; a stored 5 or 150 is clamped
        // to 0 or 90.
        opacity.setProgress(Math.max(0, Math.min(90, origOpacity - 10)));
        content.addView(opacity);

        size.setOnSeekBarChangeListener(new SeekBarChange(progress -> {
            // Example: progress 30 gives factor 0.5, so a 120x80 key previews at 60x40. Sizes
            // always scale from the original, not from the last preview, so steps do not compound.
            float factor = (progress + 20) / 100f;
            keyInfo.setWidth(Math.round(origWidth * factor));
            keyInfo.setHeight(Math.round(origHeight * factor));
            listener.onSizePreview(keyInfo);
        }));
        opacity.setOnSeekBarChangeListener(new SeekBarChange(progress -> {
            // Inverse of the initial mapping: progress 45 stores 55.
            keyInfo.setOpacity(progress + 10);
            listener.onOpacityPreview(keyInfo);
        }));
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is written on every edit without a preview callback; only the cancel path
                // puts the old text back.
                keyInfo.setText(s.toString());
            }
        });

        // Save passes the edited object itself, not a copy. Delete passes the key as it stands,
        // including changes that were never saved.
        new AlertDialog.Builder(activity)
                .setView(content)
                .setPositiveButton("Save", (dialog, which) -> listener.onSave(keyInfo))
                .setNeutralButton("Delete", (dialog, which) -> listener.onDelete(keyInfo))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    // All four fields are restored before onCancel, so the listener sees the
                    // original values.
                    keyInfo.setText(origText);
                    keyInfo.setWidth(origWidth);
                    keyInfo.setHeight(origHeight);
                    keyInfo.setOpacity(origOpacity);
                    listener.onCancel(keyInfo);
                })
                .show();
    }

    /**
     * Lets each slider supply only its progress handler, as a lambda.
     */
    private interface ProgressChange {
        void onProgress(int progress);
    }

    private static final class SeekBarChange implements SeekBar.OnSeekBarChangeListener {
        private final ProgressChange change;

        SeekBarChange(ProgressChange change) {
            this.change = change;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags reach the handler, so setProgress calls from code never trigger a
            // preview.
            if (fromUser) {
                change.onProgress(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}

/*
 * Provides a one-row editing panel for building a container from two to eight ordinary keys, or
 * for deleting one. show() opens it empty and showWithKeys loads an existing key list; the host
 * then offers keys through addKey, which filters by type, count and id before adding a removable
 * chip. addedKeys and the chip row stay in the same order. Save, delete and back each pass a copy
 * of the current keys to the listener and then hide the panel. Removing a chip reports that key
 * through onKeyRemoved.
 */
package com.privilio.keyboard.sa.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privilio.keyboard.sa.KeyInfo;
import com.media.atkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 容器编辑面板
 * 用于选择多个按键保存为容器，或删除容器
 */
public class ContainerEditPanel extends FrameLayout {

    /**
     * MAX_KEYS is checked in addKey and MIN_KEYS in saveContainer; the toast texts hard-code 8 and
     * 2.
     */
    private static final int MIN_KEYS = 2;
    private static final int MAX_KEYS = 8;

    /**
     * KeyInfo entries in the order of their chips; removeKey finds entries by object rather than
     * by index.
     */
    private final List<KeyInfo> addedKeys = new ArrayList<>();
    private LinearLayout addedKeysContainer;
    private OnContainerEditListener listener;

    public interface OnContainerEditListener {
        void onSave(List<KeyInfo> keys);
        void onDelete(List<KeyInfo> keys);
        void onCancel(List<KeyInfo> keys);
        void onKeyRemoved(KeyInfo key);
    }

    public ContainerEditPanel(Context context) {
        super(context);
        init();
    }

    public ContainerEditPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Builds back button, hint, scrolling chip area, delete button and save button in one
     * horizontal row; hint and save texts come from string resources.
     */
    private void init() {
        setBackgroundResource(R.drawable.bg_roulette_panel);

        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setGravity(Gravity.CENTER_VERTICAL);
        mainLayout.setPadding(dp(12), dp(8), dp(12), dp(8));

        // 返回按钮
        ImageView backBtn = new ImageView(getContext());
        backBtn.setImageResource(R.drawable.ic_roulette_back);
        backBtn.setPadding(dp(4), dp(4), dp(4), dp(4));
        // Cancel passes a copy of the current keys, so the listener can change its list without
        // altering addedKeys.
        backBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(new ArrayList<>(addedKeys));
            }
            hide();
        });
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(dp(28), dp(28));
        mainLayout.addView(backBtn, backParams);

        // 提示文字
        TextView tipLabel = new TextView(getContext());
        tipLabel.setText(R.string.at_edit_container_hint);
        tipLabel.setTextColor(0xFFCCCCCC);
        tipLabel.setTextSize(11);
        tipLabel.setSingleLine(true);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.setMargins(dp(8), 0, dp(8), 0);
        mainLayout.addView(tipLabel, tipParams);

        // 已添加按键区域（横向滚动）
        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);

        addedKeysContainer = new LinearLayout(getContext());
        addedKeysContainer.setOrientation(LinearLayout.HORIZONTAL);
        addedKeysContainer.setGravity(Gravity.CENTER_VERTICAL);
        scrollView.addView(addedKeysContainer);

        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        mainLayout.addView(scrollView, scrollParams);

        // 删除按钮
        TextView deleteBtn = new TextView(getContext());
        deleteBtn.setText("删除");
        deleteBtn.setTextColor(0xFFFF4444);
        deleteBtn.setTextSize(12);
        deleteBtn.setGravity(Gravity.CENTER);
        deleteBtn.setBackgroundResource(R.drawable.bg_edit_toolbar_btn);
        deleteBtn.setPadding(dp(12), dp(6), dp(12), dp(6));
        // Delete sends the current keys with no minimum-count check, so an empty list is possible,
        // and then hides the panel.
        deleteBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(new ArrayList<>(addedKeys));
            }
            hide();
        });
        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        deleteParams.setMargins(dp(4), 0, dp(4), 0);
        mainLayout.addView(deleteBtn, deleteParams);

        // 保存按钮
        TextView saveBtn = new TextView(getContext());
        saveBtn.setText(R.string.at_edit_container_save);
        saveBtn.setTextColor(0xFF1A1A2E);
        saveBtn.setTextSize(12);
        saveBtn.setGravity(Gravity.CENTER);
        saveBtn.setBackgroundResource(R.drawable.bg_roulette_save_btn);
        saveBtn.setPadding(dp(14), dp(6), dp(14), dp(6));
        saveBtn.setOnClickListener(v -> saveContainer());
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        saveParams.setMargins(dp(8), 0, 0, 0);
        mainLayout.addView(saveBtn, saveParams);

        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(mainLayout, mainParams);
    }

    public void setOnContainerEditListener(OnContainerEditListener listener) {
        this.listener = listener;
    }

    public void show() {
        addedKeys.clear();
        addedKeysContainer.removeAllViews();
        setVisibility(VISIBLE);
    }

    /**
     * Keys loaded here skip addKey's type, limit and id checks, so a preloaded list can exceed
     * MAX_KEYS; a null list opens an empty panel.
     */
    public void showWithKeys(List<KeyInfo> keys) {
        addedKeys.clear();
        addedKeysContainer.removeAllViews();
        if (keys != null) {
            for (KeyInfo key : keys) {
                addedKeys.add(key);
                addKeyChip(key);
            }
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 添加按键到已选列表
     */
    public boolean addKey(KeyInfo key) {
        // Checks run in order: null, type, count limit, duplicate id; only the type and limit
        // failures show a toast.
        if (key == null) return false;

        if (!"button".equals(key.getType())) {
            Toast.makeText(getContext(), "只能添加普通按键", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (addedKeys.size() >= MAX_KEYS) {
            Toast.makeText(getContext(), "最多添加8个按键", Toast.LENGTH_SHORT).show();
            return false;
        }

        for (KeyInfo existing : addedKeys) {
            // Keys are matched by id, so another KeyInfo object with the same id is rejected
            // silently and returns false.
            if (existing.getId().equals(key.getId())) {
                return false;
            }
        }

        addedKeys.add(key);
        addKeyChip(key);
        return true;
    }

    private void addKeyChip(KeyInfo key) {
        FrameLayout chipContainer = new FrameLayout(getContext());

        TextView chipText = new TextView(getContext());
        // The chip text falls back from getText to getLabelTips to "?", treating null and empty
        // the same, so every chip has a visible label.
        String label = key.getText();
        if (label == null || label.isEmpty()) {
            label = key.getLabelTips();
        }
        if (label == null || label.isEmpty()) {
            label = "?";
        }
        chipText.setText(label);
        chipText.setTextColor(0xFFFFFFFF);
        chipText.setTextSize(12);
        chipText.setGravity(Gravity.CENTER);
        chipText.setBackgroundResource(R.drawable.bg_edit_toolbar_btn);
        chipText.setPadding(dp(12), dp(4), dp(16), dp(4));
        chipContainer.addView(chipText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                dp(28)));

        // 删除图标
        ImageView removeBtn = new ImageView(getContext());
        removeBtn.setImageResource(R.drawable.ic_roulette_remove);
        removeBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams removeParams = new FrameLayout.LayoutParams(dp(16), dp(16));
        removeParams.gravity = Gravity.TOP | Gravity.END;
        // The handler captures this key and its chip directly, so earlier removals need no index
        // bookkeeping.
        removeBtn.setOnClickListener(v -> removeKey(key, chipContainer));
        chipContainer.addView(removeBtn, removeParams);

        LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        chipParams.setMargins(dp(4), 0, dp(4), 0);
        addedKeysContainer.addView(chipContainer, chipParams);
    }

    private void removeKey(KeyInfo key, View chipView) {
        // List.remove(Object) drops the first entry equal to key by equals().
        addedKeys.remove(key);
        addedKeysContainer.removeView(chipView);

        if (listener != null) {
            // The listener hears of the removal after both the list and the chip row are updated,
            // and only for chip removals, not for show() clearing.
            listener.onKeyRemoved(key);
        }
    }

    private void saveContainer() {
        // Below two keys, save shows a toast and the panel stays open with its selection intact.
        if (addedKeys.size() < MIN_KEYS) {
            Toast.makeText(getContext(), "至少需要添加2个按键", Toast.LENGTH_SHORT).show();
            return;
        }

        if (listener != null) {
            // The listener gets a copy, so later edits in the panel do not change the saved list.
            listener.onSave(new ArrayList<>(addedKeys));
        }
        hide();
    }

    /**
     * Converts dp to pixels by truncation, e.g. dp(13) at density 1.5 gives 19.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}

/*
 * A horizontal bar that gathers normal keys into a roulette. show or showWithKeys resets it, and
 * addKey appends validated keys, each drawn as a chip with a remove badge. The back, delete and
 * save buttons report to OnRouletteEditListener and then hide the panel. The addedKeys list and
 * the chips in addedKeysContainer are kept in step: each add puts one key and one chip, and each
 * chip removal takes out both. Both constructors call init first, because every other method uses
 * addedKeysContainer, which init creates.
 */
package com.privilio.keyboard.sa.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
 * 转轮编辑面板
 * <p>
 * 供用户添加多个按键组成转轮。
 */
public class RouletteEditPanel extends FrameLayout {

    /**
     * MAX_KEYS is checked only by addKey, so showWithKeys loads a list of any length. MIN_KEYS is
     * checked only when saving.
     */
    private static final int MAX_KEYS = 8;
    private static final int MIN_KEYS = 3;

    /** 已添加的按键列表 */
    private final List<KeyInfo> addedKeys = new ArrayList<>();

    /** 已添加按键容器 */
    private LinearLayout addedKeysContainer;
    /** 回调监听器 */
    private OnRouletteEditListener listener;

    public RouletteEditPanel(Context context) {
        super(context);
        init();
    }

    public RouletteEditPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 转轮编辑回调接口
     */
    public interface OnRouletteEditListener {
        /** 用户保存转轮配置 */
        void onSave(List<KeyInfo> keys);

        /** 用户删除整个转轮 */
        void onDelete(List<KeyInfo> keys);

        /** 用户取消编辑 */
        void onCancel(List<KeyInfo> keys);

        /** 从转轮中移除某个按键 */
        void onKeyRemoved(KeyInfo key);
    }

    /** 设置监听器 */
    public void setOnRouletteEditListener(OnRouletteEditListener listener) {
        // The listener may stay null; every callback site checks it before calling.
        this.listener = listener;
    }

    /**
     * 显示编辑面板（待添加第一个按键）
     */
    public void show() {
        // The list and the chip views are cleared together, so keys from an earlier session
        // neither remain nor show.
        addedKeys.clear();
        addedKeysContainer.removeAllViews();
        setVisibility(VISIBLE);
    }

    /**
     * 显示编辑面板并添加初始按键（用于编辑已有转轮）
     */
    public void showWithKeys(List<KeyInfo> keys) {
        addedKeys.clear();
        addedKeysContainer.removeAllViews();
        // A null list leaves an empty panel. Unlike addKey, this loop applies no type, count or
        // duplicate checks.
        if (keys != null) {
            for (KeyInfo key : keys) {
                addedKeys.add(key);
                addKeyChip(key);
            }
        }
        setVisibility(VISIBLE);
    }

    /** 隐藏编辑面板 */
    public void hide() {
        setVisibility(GONE);
    }

    /** 是否显示中 */
    public boolean isShowing() {
        // Both INVISIBLE and GONE count as not showing.
        return getVisibility() == VISIBLE;
    }

    /**
     * 添加按键到转轮
     *
     * @return true 如果添加成功
     */
    public boolean addKey(KeyInfo key) {
        // The checks run in this order: null, then a non-"button" type, then a full list, then a
        // duplicate. With 8 keys already added, a ninth gets the limit toast and false even if it
        // is a duplicate. Only the duplicate case returns false without a toast.
        if (key == null) return false;
        if (!"button".equals(key.getType())) {
            Toast.makeText(getContext(), "只能添加普通按键", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (addedKeys.size() >= MAX_KEYS) {
            Toast.makeText(getContext(), "最多添加" + MAX_KEYS + "个按键", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 检查是否重复
        for (KeyInfo existing : addedKeys) {
            // Duplicates are matched by id. getId() is called on each existing key, so stored keys
            // need a non-null id.
            if (existing.getId().equals(key.getId())) {
                return false;
            }
        }
        addedKeys.add(key);
        addKeyChip(key);
        return true;
    }

    /** 获取已添加的按键列表 */
    public List<KeyInfo> getAddedKeys() {
        // This returns the live list, not a copy, so a caller that edits it puts the list out of
        // step with the chips. The buttons hand the listener copies instead.
        return addedKeys;
    }

    private void init() {
        setBackgroundResource(R.drawable.bg_roulette_panel);

        // 创建主布局
        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setGravity(Gravity.CENTER_VERTICAL);
        mainLayout.setPadding(dp(12), dp(8), dp(12), dp(8));

        // 左侧：返回按钮
        ImageView backBtn = new ImageView(getContext());
        backBtn.setImageResource(R.drawable.ic_roulette_back);
        backBtn.setPadding(dp(4), dp(4), dp(4), dp(4));
        backBtn.setOnClickListener(v -> {
            if (listener != null) {
                // The listener gets a copy, so anything it does to that list leaves the panel
                // untouched. The panel hides whether or not a listener is set.
                listener.onCancel(new ArrayList<>(addedKeys));
            }
            hide();
        });
        mainLayout.addView(backBtn, new LinearLayout.LayoutParams(dp(28), dp(28)));

        // 提示文字
        TextView hintText = new TextView(getContext());
        hintText.setText(R.string.at_edit_roulette_hint);
        hintText.setTextColor(0xFFCCCCCC);
        hintText.setTextSize(11);
        hintText.setSingleLine(true);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.setMargins(dp(8), 0, dp(8), 0);
        mainLayout.addView(hintText, hintParams);

        // 已添加按键水平滚动容器
        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        addedKeysContainer = new LinearLayout(getContext());
        addedKeysContainer.setOrientation(LinearLayout.HORIZONTAL);
        addedKeysContainer.setGravity(Gravity.CENTER_VERTICAL);
        scrollView.addView(addedKeysContainer);
        // A width of 0 with weight 1 gives the scroll view whatever width the hint and buttons
        // leave. Extra chips then scroll instead of pushing delete and save off the bar.
        mainLayout.addView(scrollView, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        // 删除按钮
        TextView deleteBtn = new TextView(getContext());
        deleteBtn.setText("删除");
        deleteBtn.setTextColor(0xFFFF4444);
        deleteBtn.setTextSize(12);
        deleteBtn.setGravity(Gravity.CENTER);
        deleteBtn.setBackgroundResource(R.drawable.bg_edit_toolbar_btn);
        deleteBtn.setPadding(dp(12), dp(6), dp(12), dp(6));
        deleteBtn.setOnClickListener(v -> {
            if (listener != null) {
                // Delete reports the current keys with no minimum count, so even an empty list is
                // passed.
                listener.onDelete(new ArrayList<>(addedKeys));
            }
            hide();
        });
        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteParams.setMargins(dp(4), 0, dp(4), 0);
        mainLayout.addView(deleteBtn, deleteParams);

        // 保存按钮
        TextView saveBtn = new TextView(getContext());
        saveBtn.setText(R.string.at_edit_roulette_save);
        saveBtn.setTextColor(0xFF1A1A2E);
        saveBtn.setTextSize(12);
        saveBtn.setGravity(Gravity.CENTER);
        saveBtn.setBackgroundResource(R.drawable.bg_roulette_save_btn);
        saveBtn.setPadding(dp(14), dp(6), dp(14), dp(6));
        // Save goes through saveRoulette so the minimum-count check runs first.
        saveBtn.setOnClickListener(v -> saveRoulette());
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        saveParams.setMargins(dp(8), 0, 0, 0);
        mainLayout.addView(saveBtn, saveParams);

        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mainLayout, rootParams);
    }

    /**
     * 添加一个芯片按钮显示已添加的按键
     */
    private void addKeyChip(KeyInfo key) {
        FrameLayout chip = new FrameLayout(getContext());

        TextView chipText = new TextView(getContext());
        // The label falls back from the key's text to its label tips, then to "?", so a chip never
        // shows blank.
        String keyText = key.getText();
        if (keyText == null || keyText.isEmpty()) {
            keyText = key.getLabelTips();
        }
        if (keyText == null || keyText.isEmpty()) {
            keyText = "?";
        }
        chipText.setText(keyText);
        chipText.setTextColor(0xFFFFFFFF);
        chipText.setTextSize(12);
        chipText.setGravity(Gravity.CENTER);
        chipText.setBackgroundResource(R.drawable.bg_edit_toolbar_btn);
        // The right padding (16) is larger than the left (12) to leave room for the 16dp badge
        // pinned to the top-right corner.
        chipText.setPadding(dp(12), dp(4), dp(16), dp(4));
        chip.addView(chipText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(28)));

        // 移除按钮角标
        ImageView removeBtn = new ImageView(getContext());
        removeBtn.setImageResource(R.drawable.ic_roulette_remove);
        removeBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams removeParams = new FrameLayout.LayoutParams(dp(16), dp(16));
        removeParams.gravity = Gravity.END | Gravity.TOP;
        // The lambda captures this key and this chip, so a tap removes exactly this pair.
        removeBtn.setOnClickListener(v -> removeKey(key, chip));
        chip.addView(removeBtn, removeParams);

        LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chipParams.setMargins(dp(4), 0, dp(4), 0);
        addedKeysContainer.addView(chip, chipParams);
    }

    /** 移除一个按键 */
    private void removeKey(KeyInfo key, View chipView) {
        // List.remove(Object) drops the first element equal to key. The panel stays open after a
        // removal.
        addedKeys.remove(key);
        addedKeysContainer.removeView(chipView);
        if (listener != null) {
            listener.onKeyRemoved(key);
        }
    }

    /** 保存转轮 */
    private void saveRoulette() {
        // With 2 keys, a toast appears and the panel stays open with nothing reported. Any count
        // from 3 upward goes on to onSave.
        if (addedKeys.size() < MIN_KEYS) {
            Toast.makeText(getContext(), "至少需要添加" + MIN_KEYS + "个按键", Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            listener.onSave(new ArrayList<>(addedKeys));
        }
        hide();
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and truncating. At a density of
     * 2.75, dp(12) gives 33 and dp(28) gives 77.
     */
    private int dp(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }
}

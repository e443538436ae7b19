/*
 * Builds a one-row panel in code where the user collects two to four keys into a combination and
 * saves it. The panel starts hidden, and show() clears any earlier selection. The host calls
 * addKey for each chosen key, which appends to selectedKeys and adds a removable chip to the
 * scrolling area in the same order. Save checks the minimum and passes the virtual key codes plus
 * a "+"-joined label to the listener. The back button reports onCancel, and both paths then hide
 * the panel.
 */
package com.privilio.keyboard.sa.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.media.atkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合键编辑面板
 * 用于选择多个按键并编辑为组合键
 */
public class CombineKeyPanel extends FrameLayout {

    /**
     * addKey enforces MAX_KEYS and saveCombineKey enforces MIN_KEYS; the toast texts spell out 4
     * and 2 themselves, so changing these constants does not change the messages.
     */
    private static final int MIN_KEYS = 2;
    private static final int MAX_KEYS = 4;

    /**
     * Entries are kept in the same order as the chip views in addedKeysContainer, and the chip
     * remove handler relies on that to find the entry by index.
     */
    private final List<String[]> selectedKeys = new ArrayList<>();  // [displayName, virtualKeyCode]
    private LinearLayout addedKeysContainer;
    private OnCombineKeyListener listener;

    public interface OnCombineKeyListener {
        void onSave(List<String> virtualKeyCodes, String combineLabel);
        void onCancel();
    }

    public CombineKeyPanel(Context context) {
        super(context);
        init();
    }

    public CombineKeyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CombineKeyPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Lays out back button, hint text, scrolling chip area and save button left to right inside a
     * padded horizontal row.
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
        // Cancel hides the panel without clearing selectedKeys; the old selection is only
        // discarded by the next show().
        backBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            hide();
        });
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(dp(28), dp(28));
        mainLayout.addView(backBtn, backParams);

        // 提示文字
        TextView tipLabel = new TextView(getContext());
        tipLabel.setText("选择下方按键进行添加，至少2个");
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

        // Zero width with weight 1 gives the chip area whatever width the hint and save button
        // leave, and it scrolls when the chips overflow.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        mainLayout.addView(scrollView, scrollParams);

        // 保存按钮
        TextView saveBtn = new TextView(getContext());
        saveBtn.setText("保存组合键");
        saveBtn.setTextColor(0xFF1A1A2E);
        saveBtn.setTextSize(12);
        saveBtn.setGravity(Gravity.CENTER);
        saveBtn.setBackgroundResource(R.drawable.bg_roulette_save_btn);
        saveBtn.setPadding(dp(14), dp(6), dp(14), dp(6));
        saveBtn.setOnClickListener(v -> saveCombineKey());
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        saveParams.setMargins(dp(8), 0, 0, 0);
        mainLayout.addView(saveBtn, saveParams);

        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(mainLayout, mainParams);

        // Hidden until show() is called, so isShowing() is false right after construction.
        setVisibility(GONE);
    }

    public void setOnCombineKeyListener(OnCombineKeyListener listener) {
        this.listener = listener;
    }

    /**
     * Every show starts from an empty selection, so chips and entries from a previous session
     * never carry over.
     */
    public void show() {
        selectedKeys.clear();
        addedKeysContainer.removeAllViews();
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
     *
     * @param displayName 显示名称
     * @param virtualKeyCode 虚拟键值
     * @return 是否添加成功
     */
    public boolean addKey(String displayName, String virtualKeyCode) {
        // The limit is checked before duplicates, so a duplicate offered to a full panel gets the
        // maximum-count toast.
        if (selectedKeys.size() >= MAX_KEYS) {
            Toast.makeText(getContext(), "最多添加4个按键", Toast.LENGTH_SHORT).show();
            return false;
        }

        // 检查是否已添加
        for (String[] existing : selectedKeys) {
            // A key counts as a duplicate only if both name and code match; the same code under a
            // different display name is accepted.
            if (existing[0].equals(displayName) && existing[1].equals(virtualKeyCode)) {
                Toast.makeText(getContext(), "不能添加相同的按键", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The entry is appended before the chip is built, so size()-1 is the new entry's position.
        selectedKeys.add(new String[]{displayName, virtualKeyCode});
        addKeyChip(displayName, selectedKeys.size() - 1);
        return true;
    }

    private void addKeyChip(String displayName, int index) {
        FrameLayout chipContainer = new FrameLayout(getContext());

        TextView chipText = new TextView(getContext());
        chipText.setText(displayName);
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
        removeBtn.setOnClickListener(v -> {
            // The index is looked up at click time, not captured, because earlier removals shift
            // positions; with chips A, B, C, removing A moves C from index 2 to 1.
            int currentIndex = addedKeysContainer.indexOfChild(chipContainer);
            if (currentIndex >= 0 && currentIndex < selectedKeys.size()) {
                selectedKeys.remove(currentIndex);
                addedKeysContainer.removeView(chipContainer);
            }
        });
        chipContainer.addView(removeBtn, removeParams);

        LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        chipParams.setMargins(dp(4), 0, dp(4), 0);
        addedKeysContainer.addView(chipContainer, chipParams);
    }

    private void saveCombineKey() {
        if (selectedKeys.size() < MIN_KEYS) {
            Toast.makeText(getContext(), "至少选择2个按键", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> virtualKeyCodes = new ArrayList<>();
        StringBuilder combineLabelBuilder = new StringBuilder();
        // Codes keep selection order and names are joined with "+", e.g. entries ("Ctrl", c1),
        // ("Alt", c2) give codes [c1, c2] and label "Ctrl+Alt".
        for (int i = 0; i < selectedKeys.size(); i++) {
            virtualKeyCodes.add(selectedKeys.get(i)[1]);
            combineLabelBuilder.append(selectedKeys.get(i)[0]);
            if (i < selectedKeys.size() - 1) {
                combineLabelBuilder.append("+");
            }
        }

        // The panel hides after a valid save even if no listener is set; the selection stays until
        // the next show().
        if (listener != null) {
            listener.onSave(virtualKeyCodes, combineLabelBuilder.toString());
        }
        hide();
    }

    /**
     * Converts dp to pixels by truncation, not rounding, e.g. dp(13) at density 1.5 is 19.5 and
     * becomes 19.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}

/*
 * Runs a full-screen, immersive editor for a virtual controller layout. start() passes a JSON
 * config and a controller type in the Intent, and the saved result goes back through the static
 * listener. Once the preview GameController has its first layout, its size overrides AppSizeUtils
 * and loadControllerData parses the config into it. The mode flags for roulette, container and
 * combine decide where taps from the preview and picks from the key picker go, and each panel's
 * save, delete and cancel callbacks clear the flags, show the toolbar and the edit borders again,
 * and fix the selection. saveConfig writes the edited keys either into the original root's
 * controlSets.default or as a plain array, hands the string to the listener and finishes;
 * onDestroy resets the global edit status and drops the listener.
 */
package com.privilio.keyboard.sa.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.privilio.keyboard.CutoutCompat;
import com.privilio.keyboard.sa.GameController;
import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnEditClickListener;
import com.privilio.keyboard.sa.constants.AppVirtualOperateType;
import com.privilio.keyboard.sa.constants.ControllerStatus;
import com.privilio.keyboard.sa.constants.GameConstants;
import com.privilio.keyboard.sa.model.ControllerInfo;
import com.privilio.keyboard.sa.utils.AppSizeUtils;
import com.privilio.keyboard.sa.utils.JsonConvert;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.media.atkit.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 键盘编辑 Activity（全屏）
 */
public class KeyboardEditActivity extends Activity implements View.OnClickListener {

    /**
     * Intent extra keys written by start() and read back by loadControllerData and saveConfig;
     * saveConfig reads the type again instead of keeping the value loaded earlier.
     */
    private static final String EXTRA_JSON_CONFIG = "extra_json_config";
    private static final String EXTRA_CONTROLLER_TYPE = "extra_controller_type";

    /**
     * Static, so it outlives any single instance; it is the only route by which saved JSON leaves
     * this activity, and onDestroy sets it to null, so a listener set before launch serves one
     * editing session only.
     */
    private static OnKeyboardEditListener sEditListener;

    /** 预览控制器 */
    private GameController gameController;

    /** 工具栏按钮容器 */
    private LinearLayout toolbarContainer;
    /** 工具栏按钮区域（可折叠动画） */
    private LinearLayout toolbarButtons;

    /** 按键选择面板 */
    private KeyPickerPanel keyPickerPanel;

    /** 转盘编辑面板 */
    private RouletteEditPanel rouletteEditPanel;

    /** 容器编辑面板 */
    private ContainerEditPanel containerEditPanel;

    /** 组合键编辑面板 */
    private CombineKeyPanel combineKeyPanel;

    /** 工具栏折叠状态 */
    private boolean toolbarExpanded = true;

    private boolean isDragging = false;

    /** 转盘编辑模式 */
    private boolean isRouletteMode = false;

    /** 容器编辑模式 */
    private boolean isContainerMode = false;

    /** 正在编辑的已有转盘引用（null=新建模式） */
    private KeyInfo editingRadialKeyInfo = null;

    /** 正在编辑的已有容器引用（null=新建模式） */
    private KeyInfo editingContainerKeyInfo = null;

    /** 转盘编辑进入时保存的原始 containerArr 快照（用于取消恢复） */
    private List<KeyInfo> radialOriginalChildren = null;

    /** 容器编辑进入时保存的原始 containerArr 快照（用于取消恢复） */
    private List<KeyInfo> containerOriginalChildren = null;

    /** 转盘编辑中从当前转盘移出到屏幕的子附件（用于取消恢复） */
    private final List<KeyInfo> radialRemovedToScreen = new ArrayList<KeyInfo>();

    /** 容器编辑中从当前容器移出到屏幕的子附件（用于取消恢复） */
    private final List<KeyInfo> containerRemovedToScreen = new ArrayList<KeyInfo>();

    /** 组合键编辑模式 */
    private boolean isCombineMode = false;

    /** 原始 JSON 根对象（用于写回） */
    private JsonObject originalJsonRoot;

    /** 是否新 JSON 格式 */
    private boolean isNewJsonFormat = false;

    // ==================== 静态方法 ====================

    /**
     * 启动编辑 Activity
     *
     * @param context    上下文
     * @param jsonConfig 现有 JSON 配置
     */
    public static void start(Context context, String jsonConfig, int controllerType) {
        // controllerType 1 later switches the editor to gamepad mode; any other value, including
        // the default 2 used when the extra is missing, gives the keyboard mode.
        Intent intent = new Intent(context, KeyboardEditActivity.class);
        intent.putExtra(EXTRA_JSON_CONFIG, jsonConfig);
        intent.putExtra(EXTRA_CONTROLLER_TYPE, controllerType);
        context.startActivity(intent);
    }

    /**
     * 设置编辑监听器
     */
    public static void setOnKeyboardEditListener(OnKeyboardEditListener listener) {
        sEditListener = listener;
    }

    // ==================== 生命周期 ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 先取消标题栏再 setContentView
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen flags and the immersive system UI flags are set before setContentView so that
        // the first layout already fills the display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemUI();

        // 编辑模式也支持刘海屏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // On API 28 and above the layout may extend into the short-edge cutout area; the
            // attributes are written back with setAttributes so the change takes effect.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            CutoutCompat.setLayoutInDisplayCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            getWindow().setAttributes(lp);
        }

        setContentView(R.layout.at_activity_keyboard_edit);

        // 编辑模式下导航栏高度置 0
        AppSizeUtils.navigationBarHeight = 0;

        // initViews must run before the layout listener is registered, because that is where
        // gameController is assigned.
        initViews();

        // 等预览控制器 layout 完成后，用其尺寸覆盖 AppSizeUtils
        gameController.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself so it fires once; otherwise every later
                        // layout pass would call loadControllerData again.
                        gameController.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int w = gameController.getWidth();
                        int h = gameController.getHeight();
                        // A zero width or height keeps whatever size AppSizeUtils already held,
                        // but data is loaded either way.
                        if (w > 0 && h > 0) {
                            AppSizeUtils.overrideScreenSize(w, h);
                        }
                        // 编辑模式下 navigationBarHeight = 0，坐标系统统一
                        AppSizeUtils.navigationBarHeight = 0;

                        // 加载控制器数据（此时尺寸已正确）
                        loadControllerData();
                    }
                });
    }

    /**
     * Binds views, sends every toolbar button to onClick and installs the callbacks of the four
     * edit panels; each panel callback returns the screen to the plain editing state.
     */
    private void initViews() {
        gameController = findViewById(R.id.game_controller);
        toolbarContainer = findViewById(R.id.toolbar_container);
        toolbarButtons = findViewById(R.id.toolbar_buttons);
        keyPickerPanel = findViewById(R.id.key_picker_panel);
        rouletteEditPanel = findViewById(R.id.roulette_edit_panel);

        containerEditPanel = findViewById(R.id.container_edit_panel);
        combineKeyPanel = findViewById(R.id.combine_key_panel);

        // 底部工具栏按钮
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_add_key).setOnClickListener(this);
        findViewById(R.id.btn_add_combine).setOnClickListener(this);
        findViewById(R.id.btn_add_roulette).setOnClickListener(this);
        findViewById(R.id.btn_add_container).setOnClickListener(this);
        findViewById(R.id.btn_menu).setOnClickListener(this);
        findViewById(R.id.btn_edit).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        btnToggleToolbar = findViewById(R.id.btn_toggle_toolbar);
        btnToggleToolbar.setOnClickListener(this);

        // 按键选择面板隐藏时同步状态和显示工具栏
        keyPickerPanel.setOnHideCallback(() -> {
            // Only combine mode is handled here; the combine panel's own save and cancel clear
            // isCombineMode before hiding the picker, so this branch runs only when the picker is
            // hidden some other way.
            if (isCombineMode) {
                isCombineMode = false;
                combineKeyPanel.hide();
                toolbarContainer.setVisibility(View.VISIBLE);
                gameController.showEditBorders();
            }
        });

        // 按键选择面板回调
        keyPickerPanel.setOnKeyPickedListener(new KeyPickerPanel.OnKeyPickedListener() {
            @Override
            public void onKeyPicked(String keyCode, String keyName) {
                // The same picker feeds two targets: in combine mode the key becomes one part of
                // the combination, otherwise it is placed on the preview as a new button.
                if (isCombineMode) {
                    combineKeyPanel.addKey(keyName, keyCode);
                } else {
                    addNewKeyToController(keyCode, keyName);
                }
            }

            @Override
            public void onMousePicked(String mouseCode) {
                // Mouse controls cannot be part of a combination, so the pick is rejected with a
                // toast and nothing is added.
                if (isCombineMode) {
                    Toast.makeText(KeyboardEditActivity.this, "该控件不支持添加到组合键", Toast.LENGTH_SHORT).show();
                } else {
                    addNewMouseToController(mouseCode);
                }
            }

            @Override
            public void onGamepadPicked(String gamepadKey) {
                if (isCombineMode) {
                    // 组合键模式下只支持 A/B/X/Y/LB/RB/LT/RT/LS/RS
                    String lowerCase = null;
                    String displayName = null;
                    // Maps the picker code to the lowercase code and the label stored in the
                    // combination, e.g. "gamepad_lt" gives code "lt" and label "LT"; any other
                    // code shows a toast and returns without adding anything.
                    switch (gamepadKey) {
                        case "gamepad_a": lowerCase = "a"; displayName = "A"; break;
                        case "gamepad_b": lowerCase = "b"; displayName = "B"; break;
                        case "gamepad_x": lowerCase = "x"; displayName = "X"; break;
                        case "gamepad_y": lowerCase = "y"; displayName = "Y"; break;
                        case "gamepad_lb": lowerCase = "lb"; displayName = "LB"; break;
                        case "gamepad_rb": lowerCase = "rb"; displayName = "RB"; break;
                        case "gamepad_lt": lowerCase = "lt"; displayName = "LT"; break;
                        case "gamepad_rt": lowerCase = "rt"; displayName = "RT"; break;
                        case "gamepad_ls": lowerCase = "ls"; displayName = "LS"; break;
                        case "gamepad_rs": lowerCase = "rs"; displayName = "RS"; break;
                        default:
                            Toast.makeText(KeyboardEditActivity.this, "该按键不支持组合", Toast.LENGTH_SHORT).show();
                            return;
                    }
                    // addKey takes the display name first and the code second, in the same order
                    // as the keyboard branch above.
                    combineKeyPanel.addKey(displayName, lowerCase);
                } else {
                    addNewGamepadKeyToController(gamepadKey);
                }
            }
        });

        // 转盘编辑面板回调
        rouletteEditPanel.setOnRouletteEditListener(new RouletteEditPanel.OnRouletteEditListener() {
            @Override
            public void onSave(List<KeyInfo> children) {
                // When an existing menu is edited, its children are replaced in place and the menu
                // is re-added, because editExistingRoulette removed it from the preview on entry.
                KeyInfo saved;
                if (editingRadialKeyInfo != null) {
                    // 编辑已有转盘：更新子按键列表
                    editingRadialKeyInfo.setContainerArr(children);
                    // 重新计算角度
                    float angleStep = 360f / children.size();
                    for (int i = 0; i < children.size(); i++) {
                        children.get(i).setAngle(angleStep * i);
                        children.get(i).setType("radial");
                    }
                    gameController.addRadialMenu(editingRadialKeyInfo);
                    saved = editingRadialKeyInfo;
                    // Clearing the reference means the next roulette session starts as a new menu
                    // unless editExistingRoulette sets it again.
                    editingRadialKeyInfo = null;
                } else {
                    // 新建转盘
                    saved = KeyInfoFactory.createRadialMenu(children);
                    gameController.addRadialMenu(saved);
                }
                isRouletteMode = false;
                toolbarContainer.setVisibility(View.VISIBLE);
                gameController.showEditBorders();
                // The saved menu, new or existing, is selected so it can be edited or deleted
                // straight away.
                gameController.selectKey(saved);
            }

            @Override
            public void onDelete(List<KeyInfo> children) {
                // 子附件恢复到屏幕默认位置
                for (KeyInfo k : children) {
                    // Children leave the menu as standalone buttons, so the "radial" type set on
                    // save is reverted.
                    if ("radial".equals(k.getType())) {
                        k.setType("button");
                    }
                    // The 30 by 30 default applies only when both rawWidth and width are
                    // non-positive; a key with either one set keeps its size.
                    if (k.getRawWidth() <= 0 && k.getWidth() <= 0) {
                        k.setWidth(30); k.setHeight(30); k.setRawWidth(30); k.setRawHeight(30);
                    }
                    if (k.getOpacity() <= 0) k.setOpacity(85);
                    if (k.getScale() <= 0) k.setScale(1.0f);
                    // 放到屏幕中央（使用最新 rawWidth/rawHeight 计算居中位置）
                    int qw = k.getRawWidth() > 0 ? k.getRawWidth() : 30;
                    int qh = k.getRawHeight() > 0 ? k.getRawHeight() : 30;
                    k.setLeft((667 - qw) / 2);
                    k.setTop((375 - qh) / 2);
                    gameController.restoreKey(k);
                }
                // The menu itself is not re-added, so with an existing menu (already removed from
                // the preview on entry) this deletes it; in new mode nothing had been added yet.
                editingRadialKeyInfo = null;
                isRouletteMode = false;
                toolbarContainer.setVisibility(View.VISIBLE);
                gameController.showEditBorders();
                gameController.deselectKey();
            }

            @Override
            public void onCancel(List<KeyInfo> resetChildren) {
                if (editingRadialKeyInfo != null) {
                    // 恢复转盘原始 containerArr
                    editingRadialKeyInfo.setContainerArr(new ArrayList<KeyInfo>(radialOriginalChildren));

                    // 编辑期间移出到屏幕的旧子附件 → 删除
                    for (KeyInfo removed : radialRemovedToScreen) {
                        // Old children taken out to the screen during this session go back into
                        // the menu through the restored list, so their screen copies are removed.
                        gameController.removeKeyByInfo(removed);
                    }

                    // 重置的新子附件（不在原始列表中）→ 恢复到屏幕
                    for (KeyInfo k : resetChildren) {
                        // Children added in this session came from the screen; contains compares
                        // by equals against the snapshot to find them and return them there.
                        if (!radialOriginalChildren.contains(k)) {
                            gameController.restoreKey(k);
                        }
                    }

                    // 重新渲染转盘
                    gameController.addRadialMenu(editingRadialKeyInfo);
                    KeyInfo restored = editingRadialKeyInfo;
                    editingRadialKeyInfo = null;
                    radialRemovedToScreen.clear();
                    isRouletteMode = false;
                    toolbarContainer.setVisibility(View.VISIBLE);
                    gameController.showEditBorders();
                    gameController.selectKey(restored);
                } else {
                    // 新建模式：把已添加的子按键恢复到屏幕
                    for (KeyInfo k : resetChildren) {
                        // In new mode every child was taken off the screen by the tap handler in
                        // loadControllerData, so all of them are put back.
                        gameController.restoreKey(k);
                    }
                    isRouletteMode = false;
                    toolbarContainer.setVisibility(View.VISIBLE);
                    gameController.showEditBorders();
                    gameController.deselectKey();
                }
            }

            // Same size, opacity and centring defaults as onDelete, but the type is not reset, so
            // a child retyped "radial" by an earlier save keeps that type on screen.
            @Override
            public void onKeyRemoved(KeyInfo keyInfo) {
                // 子按键恢复到屏幕默认位置
                if (keyInfo.getRawWidth() <= 0 && keyInfo.getWidth() <= 0) {
                    keyInfo.setWidth(30); keyInfo.setHeight(30); keyInfo.setRawWidth(30); keyInfo.setRawHeight(30);
                }
                if (keyInfo.getOpacity() <= 0) keyInfo.setOpacity(85);
                if (keyInfo.getScale() <= 0) keyInfo.setScale(1.0f);
                // 放到屏幕中央（使用最新 rawWidth/rawHeight 计算居中位置）
                int qw = keyInfo.getRawWidth() > 0 ? keyInfo.getRawWidth() : 30;
                int qh = keyInfo.getRawHeight() > 0 ? keyInfo.getRawHeight() : 30;
                keyInfo.setLeft((667 - qw) / 2);
                keyInfo.setTop((375 - qh) / 2);
                gameController.restoreKey(keyInfo);
                // 追踪移出到屏幕的子附件（用于取消恢复）
                radialRemovedToScreen.add(keyInfo);
                // 从转盘的 containerArr 中移除，避免保存时仍然被包含在转盘中
                if (editingRadialKeyInfo != null && editingRadialKeyInfo.getContainerArr() != null) {
                    editingRadialKeyInfo.getContainerArr().remove(keyInfo);
                }
            }
        });

        // 容器编辑面板回调
        containerEditPanel.setOnContainerEditListener(new ContainerEditPanel.OnContainerEditListener() {
            @Override
            public void onSave(List<KeyInfo> children) {
                // Unlike the roulette save, children keep their own type and no angles are
                // assigned.
                KeyInfo saved;
                if (editingContainerKeyInfo != null) {
                    // 编辑已有容器：更新子按键列表
                    editingContainerKeyInfo.setContainerArr(children);
                    gameController.addCollapsibleContainer(editingContainerKeyInfo);
                    saved = editingContainerKeyInfo;
                    editingContainerKeyInfo = null;
                } else {
                    // 新建容器
                    saved = KeyInfoFactory.createContainer(children);
                    gameController.addCollapsibleContainer(saved);
                }
                isContainerMode = false;
                toolbarContainer.setVisibility(View.VISIBLE);
                gameController.showEditBorders();
                gameController.selectKey(saved);
            }

            @Override
            public void onDelete(List<KeyInfo> children) {
                for (KeyInfo k : children) {
                    // 子按键恢复到屏幕默认位置
                    // 保持子按键原有大小，设好位置即可显示
                    int w = k.getRawWidth() > 0 ? k.getRawWidth() : (k.getWidth() > 0 ? k.getWidth() : 30);
                    int h = k.getRawHeight() > 0 ? k.getRawHeight() : (k.getHeight() > 0 ? k.getHeight() : 30);
                    k.setLeft((667 - w) / 2);
                    k.setTop((375 - h) / 2);
                    gameController.restoreKey(k);
                }
                editingContainerKeyInfo = null;
                isContainerMode = false;
                toolbarContainer.setVisibility(View.VISIBLE);
                gameController.showEditBorders();
                gameController.deselectKey();
            }

            @Override
            public void onCancel(List<KeyInfo> resetChildren) {
                // Mirrors the roulette cancel: restore the snapshot copy, remove screen copies of
                // old children, return new children to the screen, re-add and select the
                // container.
                if (editingContainerKeyInfo != null) {
                    // 恢复容器原始 containerArr
                    editingContainerKeyInfo.setContainerArr(new ArrayList<KeyInfo>(containerOriginalChildren));

                    // 编辑期间移出到屏幕的旧子附件 → 删除
                    for (KeyInfo removed : containerRemovedToScreen) {
                        gameController.removeKeyByInfo(removed);
                    }

                    // 重置的新子附件（不在原始列表中）→ 恢复到屏幕
                    for (KeyInfo k : resetChildren) {
                        if (!containerOriginalChildren.contains(k)) {
                            gameController.restoreKey(k);
                        }
                    }

                    // 重新渲染容器
                    gameController.addCollapsibleContainer(editingContainerKeyInfo);
                    KeyInfo restored = editingContainerKeyInfo;
                    editingContainerKeyInfo = null;
                    containerRemovedToScreen.clear();
                    isContainerMode = false;
                    toolbarContainer.setVisibility(View.VISIBLE);
                    gameController.showEditBorders();
                    gameController.selectKey(restored);
                } else {
                    // 新建模式：把已添加的子按键恢复到屏幕
                    for (KeyInfo k : resetChildren) {
                        gameController.restoreKey(k);
                    }
                    isContainerMode = false;
                    toolbarContainer.setVisibility(View.VISIBLE);
                    gameController.showEditBorders();
                    gameController.deselectKey();
                }
            }

            @Override
            public void onKeyRemoved(KeyInfo keyInfo) {
                // Same fallback chain as onDelete; the key's stored size, opacity and scale are
                // left as they are.
                int w = keyInfo.getRawWidth() > 0 ? keyInfo.getRawWidth() : (keyInfo.getWidth() > 0 ? keyInfo.getWidth() : 30);
                int h = keyInfo.getRawHeight() > 0 ? keyInfo.getRawHeight() : (keyInfo.getHeight() > 0 ? keyInfo.getHeight() : 30);
                keyInfo.setLeft((667 - w) / 2);
                keyInfo.setTop((375 - h) / 2);
                gameController.restoreKey(keyInfo);
                // 追踪移出到屏幕的子附件（用于取消恢复）
                containerRemovedToScreen.add(keyInfo);
                if (editingContainerKeyInfo != null && editingContainerKeyInfo.getContainerArr() != null) {
                    editingContainerKeyInfo.getContainerArr().remove(keyInfo);
                }
            }
        });

        // 组合键编辑面板回调
        combineKeyPanel.setOnCombineKeyListener(new CombineKeyPanel.OnCombineKeyListener() {
            @Override
            public void onSave(List<String> keys, String label) {
                // The flag is cleared before keyPickerPanel.hide() so the picker's hide callback
                // skips its own cleanup and the work is not done twice.
                isCombineMode = false;
                keyPickerPanel.hide();
                // The new combination button is built from the collected key codes and label and
                // placed like any other new button.
                KeyInfo ki = KeyInfoFactory.createCombineKeyButton(keys, label);
                gameController.addKeyButtonAt(ki);
                toolbarContainer.setVisibility(View.VISIBLE);
                gameController.showEditBorders();
            }

            @Override
            public void onCancel() {
                isCombineMode = false;
                keyPickerPanel.hide();
                toolbarContainer.setVisibility(View.VISIBLE);
                gameController.showEditBorders();
            }
        });
    }

    /**
     * 从 Intent 加载 JSON 配置到预览控制器
     * 在预览 View 的 layout 完成后调用
     */
    private void loadControllerData() {
        String jsonConfig = getIntent().getStringExtra(EXTRA_JSON_CONFIG);
        // The type defaults to 2 when the extra is missing; only the value 1 is treated specially
        // below.
        int controllerType = getIntent().getIntExtra(EXTRA_CONTROLLER_TYPE, 2);

        // With an empty config nothing is parsed, but the Edit status, the click listener and
        // gamepad-mode setup are still applied.
        boolean emptyConfig = TextUtils.isEmpty(jsonConfig);

        // 解析 JSON
        GameConstants.controllerStatus = ControllerStatus.Edit;

        // An empty config skips parsing and yields an empty list, so the editor opens with nothing
        // on screen.
        List<KeyInfo> keyList = emptyConfig ? new ArrayList<KeyInfo>() : gameController.parseJsonCfg(jsonConfig);

        // 保存原始 JSON 根对象用于写回，检测是否新 JSON 格式
        originalJsonRoot = emptyConfig ? null : gameController.getParsedJsonRoot();
        isNewJsonFormat = (originalJsonRoot != null);

        // A non-empty config with an empty key list still leaves originalJsonRoot set. The
        // listener and borders are skipped.
        if (keyList.isEmpty() && !emptyConfig) return;

        // 构造 ControllerInfo
        ControllerInfo ci = new ControllerInfo();
        ci.setKeyboard(keyList);
        ci.setType(controllerType);

        // Type 1 selects APP_STICK_XBOX; every other type selects APP_KEYBOARD.
        if (controllerType == 1) {
            gameController.setControllerType(AppVirtualOperateType.APP_STICK_XBOX);
        } else {
            gameController.setControllerType(AppVirtualOperateType.APP_KEYBOARD);
        }

        // Data is pushed to the preview only when the config was non-empty; an empty config leaves
        // the preview empty but still editable.
        if (!emptyConfig) {
            gameController.setControllerData(ci);
        }

        // 手柄模式：隐藏键盘专属功能，按键选择面板切到手柄模式
        if (controllerType == 1) {
            // Roulette and container entry is hidden in gamepad mode, and the picker switches to
            // gamepad codes, so onGamepadPicked becomes its main output.
            findViewById(R.id.btn_add_roulette).setVisibility(View.GONE);
            findViewById(R.id.btn_add_container).setVisibility(View.GONE);
            keyPickerPanel.setGamepadMode(true);
        }

        // 显示编辑提示线
        gameController.showEditBorders();

        // 设置点击选中回调
        gameController.setListener(new OnEditClickListener() {
            @Override
            public void onEditKeyClick(KeyInfo keyInfo) {
                // Taps are routed by mode: roulette and container sessions collect plain keyboard
                // buttons, otherwise a radial or kb-container key opens its editor and any other
                // key is selected.
                if (keyInfo == null) return;

                if (isRouletteMode) {
                    // 转盘编辑模式下，普通键盘按键自动添加到转盘
                    if ("button".equals(keyInfo.getType())
                            && (keyInfo.getMouseButton() == null || keyInfo.getMouseButton().isEmpty())) {
                        // A tapped key leaves the screen only if the panel accepts it; when addKey
                        // returns false it stays where it is.
                        if (rouletteEditPanel.addKey(keyInfo)) {
                            // 从屏幕移除
                            gameController.removeKeyByInfo(keyInfo);
                        }
                    } else if ("mouse_click".equals(keyInfo.getType())
                            || (keyInfo.getMouseButton() != null && !keyInfo.getMouseButton().isEmpty())) {
                        Toast.makeText(KeyboardEditActivity.this, "只能添加普通键盘按键", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                if (isContainerMode) {
                    // 容器编辑模式下，普通键盘按键自动添加到容器
                    if ("button".equals(keyInfo.getType())
                            && (keyInfo.getMouseButton() == null || keyInfo.getMouseButton().isEmpty())) {
                        if (containerEditPanel.addKey(keyInfo)) {
                            // 从屏幕移除
                            gameController.removeKeyByInfo(keyInfo);
                        }
                    } else if ("mouse_click".equals(keyInfo.getType())
                            || (keyInfo.getMouseButton() != null && !keyInfo.getMouseButton().isEmpty())) {
                        Toast.makeText(KeyboardEditActivity.this, "只能添加普通键盘按键", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                String type = keyInfo.getType();

                // 转盘按键：进入转盘编辑模式
                if ("radial".equals(type)) {
                    // Each branch returns so a radial or container key is never just selected;
                    // opening its editor removes it from the preview.
                    editExistingRoulette(keyInfo);
                    return;
                }

                // 容器按键：进入容器编辑模式
                if ("kb-container".equals(type)) {
                    editExistingContainer(keyInfo);
                    return;
                }

                // 选中按键
                gameController.selectKey(keyInfo);
            }
        });
    }

    // ==================== 工具栏折叠逻辑 ====================

    /**
     * 切换工具栏展开/折叠
     */
    private void toggleToolbar() {
        // The guard blocks a second tap during the 250 ms animation; the expanded flag flips only
        // when the animation ends, so the direction is chosen from the settled state.
        if (isAnimating) return;
        // The travel distance is the button area's height, e.g. 120 px gives 0 to -120 when
        // collapsing and -120 to 0 when expanding, applied to the whole toolbar container.
        int panelHeight = toolbarButtons.getHeight();
        if (toolbarExpanded) {
            animateToolbar(0, -panelHeight);
        } else {
            animateToolbar(-panelHeight, 0);
        }
    }

    /** 工具栏动画 */
    private boolean isAnimating = false;
    private ImageView btnToggleToolbar;

    /**
     * Drives translationY on toolbarContainer with a decelerating curve; onAnimationEnd flips
     * toolbarExpanded, releases the guard and switches the arrow icon to match the new state.
     */
    private void animateToolbar(float fromY, float toY) {
        isAnimating = true;
        ValueAnimator anim = ValueAnimator.ofFloat(fromY, toY);
        anim.setDuration(250);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                toolbarContainer.setTranslationY(value);
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                toolbarExpanded = !toolbarExpanded;
                isAnimating = false;
                btnToggleToolbar.setImageResource(
                        toolbarExpanded
                                ? R.drawable.ic_edit_arrow_up
                                : R.drawable.ic_edit_arrow_down);
            }
        });
        anim.start();
    }

    // ==================== 编辑功能 ====================

    /**
     * 显示转盘编辑面板，进入转盘模式
     */
    private void enterRouletteMode() {
        // Starts a new menu: editingRadialKeyInfo is not set here, and every exit path of the
        // roulette callbacks leaves it null.
        isRouletteMode = true;
        isContainerMode = false;
        toolbarContainer.setVisibility(View.GONE);
        if (keyPickerPanel.isShowing()) {
            keyPickerPanel.hide();
        }
        rouletteEditPanel.show();
    }

    /**
     * 进入组合键编辑模式
     */
    private void enterCombineMode() {
        // Both panels are shown together: the picker chooses keys and the combine panel collects
        // them, while the toolbar is hidden until the combine panel saves or cancels.
        isCombineMode = true;
        isRouletteMode = false;
        isContainerMode = false;
        toolbarContainer.setVisibility(View.GONE);
        gameController.deselectKey();
        combineKeyPanel.show();
        // 同时显示按键选择面板，供选择组合键内容
        keyPickerPanel.show();
    }

    /**
     * 显示容器编辑面板，进入容器模式
     */
    private void enterContainerMode() {
        isContainerMode = true;
        isRouletteMode = false;
        isCombineMode = false;
        toolbarContainer.setVisibility(View.GONE);
        if (keyPickerPanel.isShowing()) {
            keyPickerPanel.hide();
        }
        containerEditPanel.show();
    }

    /**
     * 从屏幕上已有转盘启动编辑模式
     */
    private void editExistingRoulette(KeyInfo radialKeyInfo) {
        // The menu reference is stored first so the panel callbacks take the edit branch.
        editingRadialKeyInfo = radialKeyInfo;
        isRouletteMode = true;
        isContainerMode = false;
        toolbarContainer.setVisibility(View.GONE);
        if (keyPickerPanel.isShowing()) {
            keyPickerPanel.hide();
        }
        // 快照：保存原始 containerArr，取消时恢复
        radialOriginalChildren = radialKeyInfo.getContainerArr() != null
                ? new ArrayList<KeyInfo>(radialKeyInfo.getContainerArr()) : new ArrayList<KeyInfo>();
        radialRemovedToScreen.clear();
        // 取出子按键并加载到 RouletteEditPanel
        List<KeyInfo> children = radialKeyInfo.getContainerArr();
        rouletteEditPanel.showWithKeys(children);
        // 从预览 View 移除
        gameController.removeKeyByInfo(radialKeyInfo);
    }

    /**
     * 从屏幕上已有容器启动编辑模式
     */
    private void editExistingContainer(KeyInfo containerKeyInfo) {
        editingContainerKeyInfo = containerKeyInfo;
        isContainerMode = true;
        isRouletteMode = false;
        toolbarContainer.setVisibility(View.GONE);
        if (keyPickerPanel.isShowing()) {
            keyPickerPanel.hide();
        }
        // 快照：保存原始 containerArr，取消时恢复
        containerOriginalChildren = containerKeyInfo.getContainerArr() != null
                ? new ArrayList<KeyInfo>(containerKeyInfo.getContainerArr()) : new ArrayList<KeyInfo>();
        containerRemovedToScreen.clear();
        // 取出子按键并加载到 ContainerEditPanel
        List<KeyInfo> children = containerKeyInfo.getContainerArr();
        containerEditPanel.showWithKeys(children);
        // 从预览 View 移除
        gameController.removeKeyByInfo(containerKeyInfo);
    }

    /**
     * 将新按键添加到编辑 View
     */
    private void addNewKeyToController(String keyCode, String keyName) {
        KeyInfo ki = KeyInfoFactory.createKeyButton(keyCode, keyName);
        // Adding a key to an editor whose type is still NONE sets it to keyboard mode first.
        if (gameController.getControllerType() == AppVirtualOperateType.NONE) {
            gameController.setControllerType(AppVirtualOperateType.APP_KEYBOARD);
        }
        gameController.addKeyButtonAt(ki);
    }

    /**
     * 将新鼠标控件添加到编辑 View
     */
    private void addNewMouseToController(String mouseCode) {
        if (gameController.getControllerType() == AppVirtualOperateType.NONE) {
            gameController.setControllerType(AppVirtualOperateType.APP_KEYBOARD);
        }
        KeyInfo ki;
        // Codes starting with "joystick_" become rockers added through addRockerAt; any other
        // mouse code becomes a button.
        if (mouseCode.startsWith("joystick_")) {
            ki = KeyInfoFactory.createJoystick(mouseCode);
            gameController.addRockerAt(ki);
        } else {
            ki = KeyInfoFactory.createMouseButton(mouseCode);
            gameController.addKeyButtonAt(ki);
        }
    }

    /**
     * 将新手柄按键/摇杆添加到编辑 View
     */
    private void addNewGamepadKeyToController(String gamepadCode) {
        if (gameController.getControllerType() == AppVirtualOperateType.NONE) {
            // A gamepad pick on a NONE controller sets it to APP_STICK_XBOX, the counterpart of
            // the keyboard default used for key and mouse picks.
            gameController.setControllerType(AppVirtualOperateType.APP_STICK_XBOX);
        }
        KeyInfo ki = KeyInfoFactory.createGamepadKey(gamepadCode);
        String type = ki.getType();
        // The factory-assigned type picks the add method: the two rock types become rockers,
        // "gamepad_dpad" a d-pad, and everything else a button.
        if ("xbox-rock-lt".equals(type) || "xbox-rock-rt".equals(type)) {
            // 左右摇杆 → addRockerAt
            gameController.addRockerAt(ki);
        } else if ("gamepad_dpad".equals(type)) {
            // 十字键
            gameController.addDpadAt(ki);
        } else {
            // 普通按钮
            gameController.addKeyButtonAt(ki);
        }
    }

    /**
     * 删除当前选中的按键（含子附件恢复）
     */
    private void deleteSelectedKey() {
        KeyInfo selected = gameController.getCurrentKey();
        Log.d("KeyboardEdit", "deleteSelectedKey selected=" + (selected != null ? selected.getType() + " " + selected.getText() : "null"));
        // With nothing selected only a toast appears; after a deletion the current key is cleared
        // so later edit and delete actions do not act on the removed key.
        if (selected == null) {
            Toast.makeText(this, "请先选中一个按键", Toast.LENGTH_SHORT).show();
            return;
        }
        deleteKeyAndReleaseChildren(selected);
        gameController.setCurrentKey(null);
    }

    /**
     * 删除指定按键，转盘/容器类型的子附件恢复到屏幕
     */
    private void deleteKeyAndReleaseChildren(KeyInfo keyInfo) {
        // Only radial and kb-container keys carry children; any other type is simply removed.
        String type = keyInfo.getType();
        // 转盘/容器的子附件：恢复为独立附件，放到屏幕上
        if ("radial".equals(type) || "kb-container".equals(type)) {
            List<KeyInfo> children = keyInfo.getContainerArr();
            if (children != null && !children.isEmpty()) {
                // Iterates a copy, so the loop is unaffected if containerArr is changed while the
                // children are restored.
                List<KeyInfo> childCopy = new ArrayList<KeyInfo>(children);
                for (KeyInfo child : childCopy) {
                    // 恢复子附件为独立按键类型
                    if ("radial".equals(child.getType())) {
                        child.setType("button");
                    }
                    // 设置合理的默认大小
                    if (child.getRawWidth() <= 0 && child.getWidth() <= 0) {
                        child.setWidth(30); child.setHeight(30); child.setRawWidth(30); child.setRawHeight(30);
                    }
                    if (child.getOpacity() <= 0) child.setOpacity(85);
                    if (child.getScale() <= 0) child.setScale(1.0f);
                    // 使用最新的 rawWidth/rawHeight 计算居中位置
                    int qw = child.getRawWidth() > 0 ? child.getRawWidth() : 30;
                    int qh = child.getRawHeight() > 0 ? child.getRawHeight() : 30;
                    child.setLeft((667 - qw) / 2);
                    child.setTop((375 - qh) / 2);
                    gameController.restoreKey(child);
                }
            }
        }
        // 删除按键本身
        gameController.removeKeyByInfo(keyInfo);
    }

    /**
     * 重置配置：重新加载原始 JSON，不保存。
     * 先清空预览 View 的所有键盘数据，再重新加载原始配置。
     */
    private void restoreDefault() {
        // 清空预览 View 的键盘数据（移除所有按键）
        gameController.removeAllView();
        // 清除编辑提示线
        gameController.clearEditBorders();
        // 重新加载原始 JSON 配置
        loadControllerData();
    }

    /**
     * 打开选中按键的属性编辑弹窗。
     */
    private void showKeyEditDialog() {
        KeyInfo selected = gameController.getCurrentKey();
        if (selected == null) {
            Toast.makeText(this, "请先选中一个按键", Toast.LENGTH_SHORT).show();
            return;
        }
        // 记录原始 View LayoutParams 用于取消时恢复
        View keyView = gameController.findKeyViewPublic(selected);
        final int origLpWidth = keyView != null ? keyView.getLayoutParams().width : -1;
        final int origLpHeight = keyView != null ? keyView.getLayoutParams().height : -1;
        final float origAlpha = keyView != null ? keyView.getAlpha() : 1f;
        KeyEditDialog.show(this, selected, new KeyEditDialog.OnKeyEditListener() {
            @Override
            public void onSave(KeyInfo editedKey) {
                // The view is looked up again for the edited key; alpha comes from opacity
                // percent, e.g. 85 gives 0.85.
                gameController.updateKeyView(editedKey);
                View v = gameController.findKeyViewPublic(editedKey);
                if (v != null) {
                    v.setAlpha(editedKey.getOpacity() / 100f);
                }
                gameController.selectKey(editedKey);
            }

            @Override
            public void onSizePreview(KeyInfo previewKey) {
                gameController.updateKeyView(previewKey);
            }

            @Override
            public void onOpacityPreview(KeyInfo previewKey) {
                View v = gameController.findKeyViewPublic(previewKey);
                if (v != null) {
                    v.setAlpha(previewKey.getOpacity() / 100f);
                }
            }

            @Override
            public void onDelete(KeyInfo deletedKey) {
                // Deleting from the dialog uses the same child-release path as the menu delete, so
                // a deleted container's keys return to the screen.
                deleteKeyAndReleaseChildren(deletedKey);
                gameController.setCurrentKey(null);
            }

            @Override
            public void onCancel(KeyInfo originalKey) {
                // Size is restored only for a positive width; the -1 recorded when no view was
                // found is skipped, while alpha is restored whenever the view exists.
                if (keyView != null && origLpWidth > 0) {
                    android.view.ViewGroup.LayoutParams lp = keyView.getLayoutParams();
                    lp.width = origLpWidth;
                    lp.height = origLpHeight;
                    keyView.setLayoutParams(lp);
                }
                if (keyView != null) {
                    keyView.setAlpha(origAlpha);
                }
            }
        });
    }

    /**
     * 显示菜单弹窗：还原、删除
     */
    private void showMenuPopup(View anchor) {
        float dp = getResources().getDisplayMetrics().density;
        // 间距按取整后的密度计算
        int unit = (int) dp;
        LinearLayout popupView = new LinearLayout(this);
        popupView.setOrientation(LinearLayout.VERTICAL);
        popupView.setBackgroundResource(R.drawable.bg_menu_popup);
        popupView.setPadding(unit * 8, unit * 8, unit * 8, unit * 8);

        TextView btnRestore = new TextView(this);
        btnRestore.setText(R.string.at_edit_menu_restore);
        btnRestore.setTextColor(0xFFDDDDDD);
        btnRestore.setTextSize(14);
        btnRestore.setPadding(unit * 16, unit * 10, unit * 16, unit * 10);

        TextView btnDelete = new TextView(this);
        btnDelete.setText(R.string.at_edit_menu_delete);
        btnDelete.setTextColor(0xFFDDDDDD);
        btnDelete.setTextSize(14);
        btnDelete.setPadding(unit * 16, unit * 10, unit * 16, unit * 10);

        popupView.addView(btnRestore);
        popupView.addView(btnDelete);

        // The popup is focusable and touchable outside, so a tap outside dismisses it; it opens
        // unit * 4 px below the anchor.
        PopupWindow popup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setElevation(8 * dp);
        popup.showAsDropDown(anchor, 0, unit * 4);

        // Each action dismisses the popup before it runs, so a restore or delete never runs with
        // the menu still open.
        btnRestore.setOnClickListener(v -> {
            popup.dismiss();
            restoreDefault();
        });

        btnDelete.setOnClickListener(v -> {
            popup.dismiss();
            deleteSelectedKey();
        });
    }

    /**
     * 保存配置并返回
     * 新 JSON 格式：更新原始 JSON 对象的 controlSets.default 后输出
     * 旧格式：生成纯数组
     */
    private void saveConfig() {
        List<KeyInfo> editKeys = gameController.getCurrentEditKeys();
        // With no keys the method returns without calling the listener or finishing, so the editor
        // stays open.
        if (editKeys == null || editKeys.isEmpty()) {
            return;
        }

        // 删除空的转盘/容器（不弹窗提示，静默移除）
        Iterator<KeyInfo> it = editKeys.iterator();
        while (it.hasNext()) {
            KeyInfo key = it.next();
            String type = key.getType();
            if ("radial".equals(type) || "kb-container".equals(type)) {
                List<KeyInfo> children = key.getContainerArr();
                if (children == null || children.isEmpty()) {
                    it.remove();
                }
            }
        }

        int controllerType = getIntent().getIntExtra(EXTRA_CONTROLLER_TYPE, 2);

        String json;

        if (isNewJsonFormat && originalJsonRoot != null) {
            // 新 JSON 格式：用编辑数据替换 controlSets.default
            android.util.Log.d("KeyboardEdit", "saveConfig: isNewJsonFormat=true, editKeys.size=" + editKeys.size());

            // 1. 构建 controlSets.default 数组
            JsonArray controlsArray = new JsonArray();
            for (KeyInfo ki : editKeys) {
                // Keys loaded from the new format have their source object updated in place and
                // reused, which keeps fields this editor does not model; keys created here get a
                // fresh object.
                if (ki.getSourceJson() != null) {
                    // 已有源 JSON：写回修改后的数据
                    JsonConvert.writeBackToSourceJson(ki, 667, 375);
                    controlsArray.add(ki.getSourceJson());
                } else {
                    // 新建按键：构建新格式控件 JSON
                    controlsArray.add(JsonConvert.buildNewControlJson(ki, 667, 375));
                }
            }

            // 2. 将新的 controlSets.default 写入原始 JSON
            JsonObject controlSets = originalJsonRoot.has("controlSets")
                    ? originalJsonRoot.getAsJsonObject("controlSets") : null;
            // controlSets.default is replaced only when the root has a controlSets object; the
            // whole root is then serialized.
            if (controlSets != null) {
                controlSets.add("default", controlsArray);
            }

            // 3. 输出完整 JSON
            json = new Gson().toJson(originalJsonRoot);
        } else {
            // 旧格式：纯数组
            json = new Gson().toJson(editKeys);
        }

        if (sEditListener != null) {
            sEditListener.onSaved(json, controllerType);
        }

        // The activity finishes whether or not a listener was set, so without one the saved JSON
        // is discarded.
        finish();
    }

    // ==================== 系统操作 ====================

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_toggle_toolbar) {
            toggleToolbar();
        } else if (id == R.id.btn_close) {
            // Close finishes without calling the listener, so unsaved edits are dropped.
            finish();
        } else if (id == R.id.btn_add_key) {
            // The add-key button toggles the picker, so a second tap closes it.
            if (keyPickerPanel.isShowing()) {
                keyPickerPanel.hide();
            } else {
                keyPickerPanel.show();
            }
        } else if (id == R.id.btn_add_combine) {
            enterCombineMode();
        } else if (id == R.id.btn_add_roulette) {
            enterRouletteMode();
        } else if (id == R.id.btn_add_container) {
            enterContainerMode();
        } else if (id == R.id.btn_menu) {
            showMenuPopup(v);
        } else if (id == R.id.btn_edit) {
            showKeyEditDialog();
        } else if (id == R.id.btn_save) {
            saveConfig();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts the global status back to Normal, since loadControllerData set it to Edit for this
        // session, and drops the listener.
        GameConstants.controllerStatus = ControllerStatus.Normal;
        sEditListener = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are applied again each time the window regains focus, e.g. after the
        // edit dialog or the menu popup closes.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    @SuppressWarnings("deprecation")
    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // Hides the status and navigation bars with sticky immersive mode and lays the content out
        // as if both were absent, so the preview keeps the full screen size.
        int visibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(visibility);
    }
}

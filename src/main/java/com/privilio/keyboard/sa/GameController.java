/*
 * Builds on-screen virtual controls from lists of KeyInfo and forwards their touches to listeners.
 * The controls are buttons, sticks, d-pads, radial menus, roulettes and collapsible containers,
 * and there is one set for gamepad mode and one for keyboard mode. For each mode it keeps three
 * lists: the saved layout, a working list of edit copies that drags and size changes alter, and
 * the views created from them. The value of controllerType decides which edit list and view list
 * each add method writes to, so it must be set before views are built or rebuilt. When the global
 * GameConstants.controllerStatus is Edit, clicks and drags select keys and store their new
 * positions; otherwise touches become key and stick events. JSON input is turned into KeyInfo
 * lists by parseJsonCfg, and saveKeyConfig hands the edit list back through
 * ControllerEventCallback.
 */
package com.privilio.keyboard.sa;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.privilio.keyboard.sa.callback.ControllerEventCallback;
import com.privilio.keyboard.sa.callback.IGamepadTouchDelegate;
import com.privilio.keyboard.sa.callback.OnEditClickListener;
import com.privilio.keyboard.sa.callback.OnKeyEventListener;
import com.privilio.keyboard.sa.callback.OnKeyTouchListener;
import com.privilio.keyboard.sa.callback.OnPositionChangeListener;
import com.privilio.keyboard.sa.callback.OnRockerOperationListener;
import com.privilio.keyboard.sa.callback.OnShakeListener;
import com.privilio.keyboard.sa.constants.AppVirtualOperateType;
import com.privilio.keyboard.sa.constants.ControllerStatus;
import com.privilio.keyboard.sa.constants.GameConstants;
import com.privilio.keyboard.sa.model.ControllerInfo;
import com.privilio.keyboard.sa.model.Direction;
import com.privilio.keyboard.sa.model.DirectionMode;
import com.privilio.keyboard.sa.utils.AppSizeUtils;
import com.privilio.keyboard.sa.utils.JsonConvert;
import com.privilio.keyboard.sa.utils.SizeUtils;
import com.privilio.keyboard.sa.widget.CollapsibleContainerView;
import com.privilio.keyboard.sa.widget.CombineKeyView;
import com.privilio.keyboard.sa.widget.DpadViewAt;
import com.privilio.keyboard.sa.widget.KeyView;
import com.privilio.keyboard.sa.widget.KeyViewAt;
import com.privilio.keyboard.sa.widget.RadialMenuView;
import com.privilio.keyboard.sa.widget.RockerView;
import com.privilio.keyboard.sa.widget.RockerViewAt;
import com.privilio.keyboard.sa.widget.RouletteKeyView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.media.atkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 键盘映射控制器主视图
 */
public class GameController extends ConstraintLayout {
    /**
     * Log tag used by restoreKey.
     */
    public static final String TAG = "GameController";

    /**
     * Saved keyboard layout. showKeyboard and restoreOriginal rebuild from it, and
     * controllerChange(2) replaces its contents with the current edit copies.
     */
    private List<KeyInfo> keyboardKeys = new ArrayList<>();
    /**
     * Saved gamepad layout. showGamepad and restoreOriginal rebuild from it, and
     * controllerChange(1) replaces its contents with the current edit copies.
     */
    private List<KeyInfo> gamepadKeys = new ArrayList<>();
    /**
     * Working keyboard keys. initKeyboard fills it with copies of the saved keys, so drags change
     * these objects and keyboardKeys stays as it was until the next commit. The add*At, container
     * and radial methods add a key only if it is not already present. saveKeyConfig serializes
     * this list in keyboard mode.
     */
    private List<KeyInfo> editKeyboardKeys = new ArrayList<>();
    /**
     * Working gamepad keys, filled with copies by initGamepad and serialized by saveKeyConfig in
     * gamepad mode. addCrossRocker(KeyInfo, type) and addRocker(KeyInfo, APP_STICK_XBOX) append to
     * it without checking whether the key is already present.
     */
    private List<KeyInfo> editGamepadKeys = new ArrayList<>();
    /**
     * Views built while controllerType is APP_KEYBOARD. Containers and radial menus are also filed
     * here when the type is NONE. Mode switches toggle the visibility of this list, and the
     * removeAll methods remove these views from the layout.
     */
    private List<View> keyboardViews = new ArrayList<>();
    /**
     * Views built while controllerType is APP_STICK_XBOX. A view created under another type never
     * lands here, even if it was built by initGamepad.
     */
    private List<View> gamepadViews = new ArrayList<>();
    /**
     * Receives the edited KeyInfo on edit clicks. For KeyView, KeyViewAt, RockerView and the cross
     * rocker it is also called after every drag.
     */
    private OnEditClickListener listener = null;
    /**
     * Read at event time by KeyView buttons. Roulette views receive the value it holds at the
     * moment they are created.
     */
    private OnKeyEventListener keyEventListener = null;
    /**
     * Receives stick movement from RockerView, and 8-way directions from RockerView, the cross
     * rocker, DpadViewAt and the non-joystick RockerViewAt kinds.
     */
    private OnRockerOperationListener rockerListener = null;
    /**
     * Also read at event time by KeyViewAt. It is handed to containers, and to radial menus when
     * non-null, at the moment those views are created.
     */
    private OnKeyEventListener keyEventListener2 = null; //容器按钮专用
    /**
     * Only "joystick" RockerViewAt instances report to it.
     */
    private OnRockerOperationListener rockerListener2 = null; //容器摇杆专用
    /**
     * Asked for data when a saved list is empty and for default data, and receives the JSON from
     * saveKeyConfig.
     */
    private ControllerEventCallback controllerCallback = null;
    /**
     * Set by edit-mode clicks and drags and by selectKey. Cleared by clearSelection,
     * clearEditBorders and deleteKey.
     */
    private KeyInfo currentKey = null; // 当前编辑的按键
    /**
     * setMaskEnable also switches layoutMask's clickability and the roulette display together with
     * this flag.
     */
    private boolean maskEnable = false; // 遮罩是否启用（拖动按钮状态，轮盘显示、轮盘按钮不可移动）
    /**
     * With the default NONE, the add methods register keys and views in neither mode's lists,
     * except that containers and radial menus go into keyboardViews. getCurrentEditKeys returns
     * null in this case.
     */
    private AppVirtualOperateType controllerType = AppVirtualOperateType.NONE; // 当前手柄类型

    /**
     * Mask layer taken from the inflated layout. Its touches are forwarded to
     * mGamePadTouchDelegate.
     */
    private FrameLayout layoutMask;

    /**
     * Gets the touches that reach layoutMask. With no delegate set, the listener returns false and
     * does not consume the event.
     */
    private IGamepadTouchDelegate mGamePadTouchDelegate;

    /**
     * Each constructor ends in init, so layoutMask exists before setMaskEnable or any other method
     * touches it.
     */
    public GameController(Context context) {
        super(context);
        init();
    }

    public GameController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void addCombineKey(KeyInfo keyInfo){

    }

    /**
     * Builds a KeyView for the xbox round, elliptic and square types and for the kb mouse and
     * kb-round types, then files it in a view list and adds it to the layout. It does not touch
     * the edit lists; initGamepad and initKeyboard have already added the copy.
     */
    private KeyView addKeyButton(final KeyInfo keyInfo) {
        KeyView keyView = new KeyView(getContext());
        keyView.setKeyInfo(keyInfo);
        keyView.setClickable(true);
        keyView.setFocusable(true);
        keyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks outside Edit status do nothing here; presses travel through the touch
                // listener instead.
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    setCurrentKey(keyInfo);
                    // Because setCurrentKey was just called with keyInfo, currentKey is only null
                    // here when keyInfo itself is null.
                    KeyInfo key = currentKey;
                    if (key != null) {
                        OnEditClickListener listener = GameController.this.listener;
                        if (listener != null) {
                            listener.onEditKeyClick(key);
                        }
                    }
                }
            }
        });
        // 设置按钮触摸监听
        keyView.setOnKeyTouchListener(new OnKeyTouchListener() {
            // Click mode 0 mirrors the finger. Any other value toggles: the first tap sends
            // press(true) and suppresses the release, and the second tap sends press(true) again,
            // then press(false) on lift. So a toggled key stays held between taps.
            @Override
            public void onKeyTouch(boolean isDown) {
                // 根据按钮的点击模式判断是否发送事件
                if (keyInfo.getClick() == 0) {
                    // 0: 普通点击模式，触摸按下和松开都发送事件
                    keyView.setLongClick(isDown);
                    if (keyEventListener != null) {
                        keyEventListener.onButtonPress(keyInfo, isDown);
                    }
                } else {
                    // 1: 长按模式（单击生效，再次点击取消）
                    boolean isLongClick = keyView.isLongClick();
                    // isLongClick was read before the toggle, so the release branch sees the state
                    // left by the last press.
                    if (isDown) {
                        // 手指按下时：切换长按状态并发送按下事件
                        keyView.setLongClick(!isLongClick);
                        if (keyEventListener != null) {
                            keyEventListener.onButtonPress(keyInfo, true);
                        }
                    }
                    // 手指松开时：如果当前不是长按状态，则发送松开事件
                    else if (!isLongClick) {
                        if (keyEventListener != null) {
                            keyEventListener.onButtonPress(keyInfo, false);
                        }
                    }
                }
            }
        });
        // Drags are stored only in Edit status. The view's pixel left/top are turned back into
        // layout units before being written to the key.
        keyView.setPositionListener(new OnPositionChangeListener() {
            @Override
            public void onPositionChange(int left, int top) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    GameController.this.setCurrentKey(keyInfo);
                    KeyInfo key = currentKey;
                    if(key != null) {
                        // Mutates the KeyInfo held in the edit list, so saveKeyConfig and
                        // controllerChange pick up the new position.
                        key.changePosition(AppSizeUtils.reconvertLeftSize(left),
                                AppSizeUtils.reconvertTopSize(top));
                        OnEditClickListener listener = GameController.this.listener;
                        if (listener != null) {
                            listener.onEditKeyClick(currentKey);
                        }
                    }
                }
            }
        });
        // The tag holds the key id, which is how findKeyView, selectKey, updateKeyView and
        // removeKeyByInfo find this view again.
        keyView.setTag(keyInfo.getId());
        // Opacity is stored as a percentage; for example, 60 gives an alpha of 0.6.
        keyView.setAlpha(keyInfo.getOpacity() / 100.0f);
        // Stored width and height are dp values, converted to pixels for the layout params.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(keyInfo.getWidth()),
                SizeUtils.dp2px(keyInfo.getHeight()));
        // Filing follows controllerType. Under NONE the view is added to the layout but to neither
        // list, so mode switches and removeAllView never reach it.
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            gamepadViews.add(keyView);
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            keyboardViews.add(keyView);
        }
        addView(keyView,layoutParams);
        // Position is applied in a task posted to the view's queue, so it takes effect after this
        // method returns, not before addView as with the rocker views.
        keyView.post(() -> {
            keyView.setX(AppSizeUtils.convertLeftSize(keyInfo.getLeft()));
            keyView.setY(AppSizeUtils.convertTopSize(keyInfo.getTop()));
        });
        return keyView;

    }

    /**
     * Builds a RouletteKeyView for the roulette types. The key listener is handed over now, so a
     * later setKeyEventListener does not reach roulettes that already exist.
     */
    private RouletteKeyView addRouletteKey(KeyInfo keyInfo){
        RouletteKeyView rouletteKeyView = new RouletteKeyView(getContext());
        rouletteKeyView.setKeyInfo(keyInfo);
        // Passes the field's current value, which may still be null if the listener is set after
        // the layout is built.
        rouletteKeyView.setOnKeyEventListener(keyEventListener);
        rouletteKeyView.setPositionListener(new OnPositionChangeListener() {
            @Override
            public void onPositionChange(int left, int top) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    GameController.this.setCurrentKey(keyInfo);
                    KeyInfo key = currentKey;
                    if (key != null) {
                        key.changePosition(AppSizeUtils.reconvertLeftSize(left),
                                AppSizeUtils.reconvertTopSize(top));
                        OnEditClickListener listener = GameController.this.listener;
                        if (listener != null) {
                            listener.onEditKeyClick(currentKey);
                        }
                    }
                }
            }
        });
        rouletteKeyView.setTag(keyInfo.getId());
        rouletteKeyView.setAlpha(keyInfo.getOpacity() / 100.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(keyInfo.getWidth()),
                SizeUtils.dp2px(keyInfo.getHeight()));
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            gamepadViews.add(rouletteKeyView);
        }
        if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            keyboardViews.add(rouletteKeyView);
        }
        // Unlike addKeyButton, the position is set directly before the view is added.
        rouletteKeyView.setX(AppSizeUtils.convertLeftSize(keyInfo.getLeft()));
        rouletteKeyView.setY(AppSizeUtils.convertTopSize(keyInfo.getTop()));
        addView(rouletteKeyView,layoutParams);
        return rouletteKeyView;
    }

    /**
     * 修改View可见性
     */
    private void changeViewVisibility(List<View> controllerViews,int visibility) {
        for (View controllerView : controllerViews) {
            controllerView.setVisibility(visibility);
        }
    }

    /**
     * Builds a RockerView for the two xbox stick types and the two kb pad types. Xbox sticks
     * report continuous movement, and kb pads report 8-way directions. Any other type gets no
     * images and no operation listener, only edit handling. It does not touch the edit lists.
     */
    private RockerView addRocker(KeyInfo mKeyInfo) {
        RockerView rockerView = new RockerView(getContext());
        // Each case chooses the background, stick and arrow drawables and how the stick's output
        // is reported.
        switch (mKeyInfo.getType()) {
            case "xbox-rock-lt":
                rockerView.setArrowBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_arrow));
                rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_bg));
                rockerView.setRockerBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_l));
                // Movement values from the view are forwarded unchanged together with the key.
                rockerView.setOnPositionListener((left, top) -> {
                    if (rockerListener != null) {
                        rockerListener.onRockerMove(mKeyInfo, left, top);
                    }
                });
                break;
            case "xbox-rock-rt":
                rockerView.setArrowBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_arrow));
                rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_bg));
                rockerView.setRockerBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_r));
                rockerView.setOnPositionListener((left, top) -> {
                    if (rockerListener != null) {
                        rockerListener.onRockerMove(mKeyInfo, left, top);
                    }
                });
                break;
            case "kb-rock-arrow":
                rockerView.setArrowBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_arrow));
                rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_arrow_pad));
                rockerView.setRockerBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_default));
                // Eight-way mode: each direction change is forwarded, and the release is reported
                // as DIRECTION_CENTER.
                rockerView.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void direction(Direction direction) {
                        if (GameController.this.rockerListener != null) {
                            rockerListener.onRockerDirection(mKeyInfo, direction);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (GameController.this.rockerListener != null) {
                            rockerListener.onRockerDirection(mKeyInfo, Direction.DIRECTION_CENTER);
                        }
                    }
                });
                break;
            case "kb-rock-letter":
                rockerView.setArrowBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_arrow));
                rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_letter_pad));
                rockerView.setRockerBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_default));
                rockerView.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void direction(Direction direction) {
                        if (GameController.this.rockerListener != null) {
                            rockerListener.onRockerDirection(mKeyInfo, direction);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (GameController.this.rockerListener != null) {
                            rockerListener.onRockerDirection(mKeyInfo, Direction.DIRECTION_CENTER);
                        }
                    }
                });
                break;
            default:
                break;
        }
        // In Edit status, a click selects this rocker and reports it to the edit listener.
        rockerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    setCurrentKey(mKeyInfo);
                    if (listener != null) {
                        listener.onEditKeyClick(mKeyInfo);
                    }
                }
            }
        });
        // The drag path reads currentKey after setting it, so the null check only fails when
        // mKeyInfo is null.
        rockerView.setPositionChangeListener(new OnPositionChangeListener() {
            @Override
            public void onPositionChange(int left, int top) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    setCurrentKey(mKeyInfo);
                    if (currentKey != null) {
                        currentKey.changePosition(AppSizeUtils.reconvertLeftSize(left),
                                AppSizeUtils.reconvertTopSize(top));
                        if (listener != null) {
                            listener.onEditKeyClick(currentKey);
                        }
                    }
                }
            }
        });
        rockerView.setTag(mKeyInfo.getId());
        rockerView.setAlpha(mKeyInfo.getOpacity() / 100.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(mKeyInfo.getWidth()),
                SizeUtils.dp2px(mKeyInfo.getHeight()));
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            gamepadViews.add(rockerView);
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            keyboardViews.add(rockerView);
        }
        rockerView.setX(AppSizeUtils.convertLeftSize(mKeyInfo.getLeft()));
        rockerView.setY(AppSizeUtils.convertTopSize(mKeyInfo.getTop()));
        addView(rockerView, layoutParams);
        return rockerView;
    }

    /**
     * Resets the normal edit border on the view kinds it lists and drops the current key. KeyView,
     * RockerView and RouletteKeyView children keep whatever foreground they had.
     */
    private void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof KeyViewAt ||
                    child instanceof RockerViewAt ||
                    child instanceof RadialMenuView ||
                    child instanceof CollapsibleContainerView ||
                    child instanceof DpadViewAt) {
                // A fresh drawable is fetched for each child, so the children do not share one
                // drawable instance.
                child.setForeground(getContext().getDrawable(R.drawable.bg_key_edit_normal));
            }
        }
        // Cleared after the loop, so selectKey can set a new key right after calling this.
        currentKey = null;
    }

    /**
     * Acts only when a view with the current key's id is found; otherwise currentKey stays set.
     */
    private void deleteKey() {
        if (currentKey != null) {
            // 查找并移除对应的View
            View view = findKeyView(this, currentKey);
            // The view is detached from whichever parent holds it, not only from this layout.
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // 从配置中移除
                List<KeyInfo> currentEditKeys = getCurrentEditKeys();
                if (currentEditKeys != null) {
                    currentEditKeys.remove(currentKey);
                }
                currentKey = null;
            }
        }
    }

    /**
     * Looks only at the direct children of parent, in child order, and returns the first whose tag
     * equals the key id. For example, two views built from copies with the same id resolve to the
     * earlier one. Returns null when nothing matches.
     */
    private View findKeyView(ViewGroup parent, KeyInfo keyInfo) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof KeyView ||
                    child instanceof RockerView  ||
                    child instanceof CombineKeyView ||
                    child instanceof RouletteKeyView ||
                    child instanceof CollapsibleContainerView  ||
                    child instanceof KeyViewAt ||
                    child instanceof RockerViewAt ||
                    child instanceof RadialMenuView ||
                    child instanceof DpadViewAt){
                // The tag holds the id that the add methods stored with setTag.
                if (child.getTag().equals(keyInfo.getId())) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * INVISIBLE hides the listed kinds but keeps their layout space. RadialMenuView children are
     * not in the list and keep their visibility.
     */
    private void hideAllKey() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof KeyView ||
                    child instanceof RockerView ||
                    child instanceof CombineKeyView ||
                    child instanceof RouletteKeyView  ||
                    child instanceof CollapsibleContainerView  ||
                    child instanceof KeyViewAt ||
                    child instanceof RockerViewAt ||
                    child instanceof DpadViewAt) {
                child.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Sets up the screen size data first, then inflates the layout into this view and prepares the
     * mask.
     */
    private void init() {
        // 初始化屏幕尺寸参数
        AppSizeUtils.initScreen(getContext());

        // 加载布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.at_view_game_controller, this, true);
        // inflate is called with attachToRoot set to true, so it returns this controller, and
        // layout_mask is looked up among its children.
        layoutMask = view.findViewById(R.id.layout_mask);
        // The mask starts non-clickable; only setMaskEnable(true) makes it clickable and
        // focusable.
        layoutMask.setClickable(false);
        layoutMask.setFocusable(false);
        // The delegate receives the inflated root, which is this controller, not the mask,
        // together with the event.
        layoutMask.setOnTouchListener((v, event) -> mGamePadTouchDelegate != null && mGamePadTouchDelegate.onTouch(view, event));
    }

    /**
     * Rebuilds the gamepad views from keys. It clears editGamepadKeys and the old gamepad views,
     * then stores a copy of each key and creates its view by type. The views and key registrations
     * follow controllerType, not this method, so it should run while the type is APP_STICK_XBOX.
     */
    private void initGamepad(List<KeyInfo> keys){
        // 清除旧的编辑按键
        editGamepadKeys.clear();
        // Only views listed in gamepadViews are removed. Views built under another type stay on
        // screen.
        removeAllViews(gamepadViews);

        // 批量添加按键期间暂停布局
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // suppressLayout is only called from Android Q on. On older versions each addView may
            // request its own layout pass.
            suppressLayout(true);
        }

        // 按类型创建各按键视图
        for (KeyInfo keyInfo : keys) {
            // Copies keep edits away from the caller's list. For example, dragging a button
            // changes the copy in editGamepadKeys while gamepadKeys keeps the old position.
            KeyInfo copyKeyInfo = keyInfo.copy();
            // The copy is added before its view is built, so the contains checks in the add
            // methods find it and do not add it twice.
            editGamepadKeys.add(copyKeyInfo);
            // Types that match no case still keep their copy in the edit list but get no view.
            switch (copyKeyInfo.getType()) {
                case "button":
                    addKeyButtonAt(copyKeyInfo);
                    break;
                case "xbox-rock-lt":
                case "xbox-rock-rt":
                    // 判断是否有背景图
                    if (copyKeyInfo.getZoneBackgroundImage() != null || copyKeyInfo.getStickBackgroundImage() != null) {
                        // A key with a null zone image but a stick image also goes to
                        // RockerViewAt, which then applies the default pad drawables.
                        addRockerAt(copyKeyInfo);
                    } else {
                        addRocker(copyKeyInfo);
                    }
                    break;
                case "kb-container":
                    addCollapsibleContainer(copyKeyInfo);
                    break;
                case "xbox-round-small":
                case "xbox-round-medium":
                case "xbox-elliptic":
                case "xbox-square":
                    addKeyButton(copyKeyInfo);
                    break;
                case "xbox-roulette":
                    addRouletteKey(copyKeyInfo);
                    break;
                case "xbox-combination":
                    addCombineKey(copyKeyInfo);
                    break;
                case "xbox-cross":
                    addCrossRocker(copyKeyInfo);
                    break;
                case "joystick":
                    addRockerAt(copyKeyInfo);
                    break;
                case "gamepad_dpad":
                    addDpadAt(copyKeyInfo);
                    break;
                case "radial":
                    addRadialMenu(copyKeyInfo);
                    break;
                case "mouse_click":
                    addKeyButtonAt(copyKeyInfo);
                    break;
                default:
                    break;
            }
        }

        // Layout is resumed once, after all views exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            suppressLayout(false);
        }
    }

    /**
     * Same rebuild as initGamepad for keyboard mode. It clears editKeyboardKeys and the keyboard
     * views, copies each key and builds its view. Filing still depends on controllerType, which
     * should be APP_KEYBOARD here.
     */
    private void initKeyboard(List<KeyInfo> keys) {
        // 清除旧的编辑按键
        editKeyboardKeys.clear();
        // Only the views listed in keyboardViews are removed.
        removeAllViews(keyboardViews);

        // 批量添加按键期间暂停布局
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // suppressLayout is only called from Android Q on.
            suppressLayout(true);
        }

        // 按类型创建各按键视图
        for (KeyInfo keyInfo : keys) {
            // Each key is copied first, so edits change the copy and keyboardKeys stays as it was
            // until a commit.
            KeyInfo copyKeyInfo = keyInfo.copy();
            editKeyboardKeys.add(copyKeyInfo);
            switch (copyKeyInfo.getType()) {
                case "xbox-rock-lt":
                case "xbox-rock-rt":
                    // 判断是否有背景图
                    if (copyKeyInfo.getZoneBackgroundImage() != null || copyKeyInfo.getStickBackgroundImage() != null) {
                        addRockerAt(copyKeyInfo);
                    } else {
                        addRocker(copyKeyInfo);
                    }
                    break;
                case "kb-mouse-up":
                case "kb-mouse-down":
                case "kb-mouse-lt":
                case "kb-mouse-rt":
                case "kb-round":
                case "kb-mouse-md":
                    addKeyButton(copyKeyInfo);
                    break;
                case "kb-container":
                    addCollapsibleContainer(copyKeyInfo);
                    break;
                // kb pads always use the plain RockerView in keyboard mode, whatever background
                // images they carry.
                case "kb-rock-letter":
                case "kb-rock-arrow":
                    addRocker(copyKeyInfo);
                    break;
                case "joystick":
                    addRockerAt(copyKeyInfo);
                    break;
                case "kb-roulette":
                    addRouletteKey(copyKeyInfo);
                    break;
                case "kb-combination":
                    addCombineKey(copyKeyInfo);
                    break;
                case "button":
                case "mouse_click":
                    addKeyButtonAt(copyKeyInfo);
                    break;
                case "gamepad_dpad":
                    addDpadAt(copyKeyInfo);
                    break;
                case "radial":
                    addRadialMenu(copyKeyInfo);
                    break;
                // Unknown types keep their copy in editKeyboardKeys without a view.
                default:
                    break;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            suppressLayout(false);
        }
    }

    /**
     * 解析新的JSON格式(controlSets格式) 从包含 controlSets 的根 JsonObject 解析按键配置
     * @param rootJsonObject 完整的根 JsonObject（包含 controlSets 字段）
     * @return 解析后的 KeyInfo 列表
     */
    private List<KeyInfo> parseNewJsonFormat(JsonObject rootJsonObject) {
        // Reads only controlSets.default and converts each element with
        // JsonConvert.parseControlItem, skipping null results. Any exception ends parsing and
        // returns the items collected so far. For example, if the third element is not an object,
        // getAsJsonObject throws and the first two converted items are returned.
        List<KeyInfo> result = new ArrayList<>();
        Gson gson = new Gson();

        // Exceptions are caught here; if controlSets is present but is not an object, the cast
        // fails and an empty list comes back.
        try {
            // 获取 controlSets 对象
            JsonObject controlSets = rootJsonObject.getAsJsonObject("controlSets");
            // Gson's getAsJsonObject returns null when the member is absent, and this check
            // handles that case.
            if (controlSets == null) {
                return result;
            }

            // 获取 default 数组（当前只读取 default）
            if (!controlSets.has("default")) {
                return result;
            }

            // A default member that is not an array throws inside the try and ends with the list
            // so far, which is empty at this point.
            JsonArray defaultArray = controlSets.getAsJsonArray("default");
            if (defaultArray == null) {
                return result;
            }

            // 标准参考尺寸
            int referenceWidth = 667;   // 标准参考宽度
            // Each item is converted against this 667 by 375 reference frame. addRadialMenu and
            // updateKeyView scale by the same 667.
            int referenceHeight = 375;  // 标准参考高度

            for (JsonElement element : defaultArray) {
                // Every element must be an object; a primitive or a nested array throws here.
                JsonObject itemObj = element.getAsJsonObject();
                // A null result leaves the item out without stopping the loop.
                KeyInfo keyInfo = JsonConvert.parseControlItem(itemObj, referenceWidth, referenceHeight);
                if (keyInfo != null) {
                    result.add(keyInfo);
                }
            }
        } catch (Exception e) {
            // The trace is printed and the partial result is returned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Removes each listed view from this layout and then empties the list. Views added in other
     * ways, such as the mask, are left in place.
     */
    private void removeAllViews(List<View> views) {
        for (View gamepadView : views) {
            removeView(gamepadView);
        }
        // Clearing afterwards means a later build starts from an empty list for this mode.
        views.clear();
    }

    // 所有 Key 复原 （图标 + 位置 + 大小 + 透明度等）
    private void restoreOriginal() {
        // Discards unsaved edits by rebuilding from the saved list, because the init methods clear
        // the edit list and copy the saved keys again. Under NONE nothing happens.
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            initGamepad(gamepadKeys);
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            initKeyboard(keyboardKeys);
        }
    }

    /**
     * Hides the keyboard views and shows the gamepad views, then makes sure gamepad data exists.
     * With no saved keys it asks the callback for data. With saved keys but no views it builds
     * them. For example, five saved keys and no views give five new views.
     */
    private void showGamepad() {
        // Keyboard views become INVISIBLE, not GONE, so they keep their layout slots.
        changeViewVisibility(keyboardViews, View.INVISIBLE);
        changeViewVisibility(gamepadViews, VISIBLE);
        // 1. 判断内存中是否有键改缓存
        if (gamepadKeys.isEmpty()) {
            // 2. 内存中没有，但是有回调来获取数据，则触发回调
            if (controllerCallback != null) {
                // Data is only requested here; nothing is built in this call.
                controllerCallback.getGamepadData();
            }
            // 内存中没有，且没有回调，则不做任何处理
        } else {
            // 3. 内存中有，但是没有显示手柄，显示手柄
            if (gamepadViews.isEmpty()) {
                // Runs only when no gamepad view exists, so existing views are not rebuilt and
                // edits on screen survive.
                initGamepad(gamepadKeys);
            }
        }
    }

    /**
     * Keyboard counterpart of showGamepad. It hides the gamepad views, shows the keyboard views
     * and either requests data or builds the views.
     */
    private void showKeyboard() {
        // Any exception thrown while switching is caught and dropped without a log.
        try {
            changeViewVisibility(gamepadViews, View.INVISIBLE);
            changeViewVisibility(keyboardViews, VISIBLE);
            // 1. 判断内存中是否有键改缓存
            if (keyboardKeys.isEmpty()) {
                // 2. 内存中没有，但是有回调来获取数据，则触发回调
                if (controllerCallback != null) {
                    controllerCallback.getKeyboardData();
                }
                // 内存中没有，且没有回调，则不做任何处理
            } else {
                // 3. 内存中有，但是没有显示键盘，显示键盘
                if (keyboardViews.isEmpty()) {
                    initKeyboard(keyboardKeys);
                }
            }
        }catch(Exception e){}
    }

    /**
     * The container is filed in gamepadViews in gamepad mode and in keyboardViews otherwise. Its size is
     * WRAP_CONTENT, not the stored width and height. Dragging it updates the stored position but
     * does not call the edit listener.
     */
    public void addCollapsibleContainer(KeyInfo keyInfo) {
        // Registers the key in the current mode's edit list if it is absent, so calls from
        // updateKeyView re-add a key that removeKeyByInfo took out, at the end of the list.
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            if (!editGamepadKeys.contains(keyInfo)) {
                editGamepadKeys.add(keyInfo);
            }
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            if (!editKeyboardKeys.contains(keyInfo)) {
                editKeyboardKeys.add(keyInfo);
            }
        }

        // Container views are not among the kinds that hideAllKey and showEditBorders skip, so
        // they take part in both.
        CollapsibleContainerView cv = new CollapsibleContainerView(getContext());
        cv.setAlpha(keyInfo.getOpacity() / 100.0f);
        // The container gets the container listener that is set at this moment; later changes to
        // keyEventListener2 do not reach it.
        cv.setOnKeyEventListener(keyEventListener2);
        // The callback reports the key without checking controllerStatus; CollapsibleContainerView
        // decides when to run it.
        cv.setEditClickCallback(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEditKeyClick(keyInfo);
                }
            }
        });

        // Drags in Edit status make this key current and store its position, converted back from
        // pixels.
        cv.setPositionListener(new OnPositionChangeListener() {
            @Override
            public void onPositionChange(int left, int top) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    setCurrentKey(keyInfo);
                    keyInfo.changePosition(AppSizeUtils.reconvertLeftSize(left),
                            AppSizeUtils.reconvertTopSize(top));
                }
            }
        });
        // The id tag lets findKeyView and updateKeyView locate the container.
        cv.setTag(keyInfo.getId());

        // WRAP_CONTENT lets the container size itself to its contents.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        View view = cv;
        // 将新建的容器视图按控制器类型加入视图列表并添加到布局中
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            gamepadViews.add(view);
        } else {
            keyboardViews.add(view);
        }
        // The stored left coordinate is passed in to choose the expand direction; the choice
        // itself is made inside CollapsibleContainerView.
        cv.setExpandDirection(keyInfo.getLeft());
        cv.setKeyInfo(keyInfo);
        // Positions are converted from layout units to pixels and set before the view is added.
        float left = AppSizeUtils.convertLeftSize(keyInfo.getLeft());
        float top = AppSizeUtils.convertTopSize(keyInfo.getTop());
        view.setX(left);
        view.setY(top);
        this.addView(view, layoutParams);
    }
    /**
     * Appends the key to editGamepadKeys whatever the mode, builds the cross rocker, then makes it
     * the current key without drawing a selection border.
     */
    public void addCrossRocker(KeyInfo keyInfo, AppVirtualOperateType type) {
        editGamepadKeys.add(keyInfo);
        addCrossRocker(keyInfo);
        currentKey = keyInfo;
    }

    /**
     * 添加方向键视图
     */
    public DpadViewAt addDpadAt(KeyInfo keyInfo) {
        // Registers the key in the current mode's edit list if it is absent, then builds a
        // DpadViewAt that reports 8-way directions to rockerListener.
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            if (!editGamepadKeys.contains(keyInfo)) {
                editGamepadKeys.add(keyInfo);
            }
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            if (!editKeyboardKeys.contains(keyInfo)) {
                editKeyboardKeys.add(keyInfo);
            }
        }

        DpadViewAt dpadViewAt = new DpadViewAt(getContext());
        dpadViewAt.setKeyInfo(keyInfo);

        // 设置方向操作监听
        dpadViewAt.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
            // The field is read at event time, so a rockerListener set later still receives
            // directions.
            @Override
            public void onStart() {
            }

            @Override
            public void direction(Direction direction) {
                if (GameController.this.rockerListener != null) {
                    rockerListener.onRockerDirection(keyInfo, direction);
                }
            }

            @Override
            public void onFinish() {
                if (GameController.this.rockerListener != null) {
                    rockerListener.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER);
                }
            }
        });

        // Runs the edit callback whenever DpadViewAt triggers it; the Edit status check only
        // applies to the click listener below.
        dpadViewAt.setEditClickCallback(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEditKeyClick(keyInfo);
                }
            }
        });

        // 设置点击监听 - 只在编辑模式下生效
        dpadViewAt.setOnClickListener(new OnClickListener() {
            // Clicks report the key in Edit status but, unlike drags, do not make it current.
            @Override
            public void onClick(View v) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    if (listener != null) {
                        listener.onEditKeyClick(keyInfo);
                    }
                }
            }
        });

        // 设置位置改变监听 - 只在编辑模式下生效
        dpadViewAt.setPositionChangeListener(new OnPositionChangeListener() {
            // Drags store the new position and make the key current, without calling the edit
            // listener.
            @Override
            public void onPositionChange(int left, int top) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    setCurrentKey(keyInfo);
                    keyInfo.changePosition(AppSizeUtils.reconvertLeftSize(left),
                            AppSizeUtils.reconvertTopSize(top));
                }
            }
        });

        // Id tag, alpha and dp size follow the same rules as the other key views.
        dpadViewAt.setTag(keyInfo.getId());
        dpadViewAt.setAlpha(keyInfo.getOpacity() / 100.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(keyInfo.getWidth()),
                SizeUtils.dp2px(keyInfo.getHeight()));

        // Under NONE the d-pad is registered in neither view list.
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            gamepadViews.add(dpadViewAt);
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            keyboardViews.add(dpadViewAt);
        }
        dpadViewAt.setX(AppSizeUtils.convertLeftSize(keyInfo.getLeft()));
        dpadViewAt.setY(AppSizeUtils.convertTopSize(keyInfo.getTop()));
        addView(dpadViewAt, layoutParams);
        return dpadViewAt;
    }

    /**
     * Builds a KeyViewAt for "button", "mouse_click" and restored "radial" keys. It registers the
     * key if absent, wires edit, click, touch and drag handling, and adds the view. Touch events
     * go to keyEventListener2, read at event time.
     */
    public KeyViewAt addKeyButtonAt(final KeyInfo keyInfo) {
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            if (!editGamepadKeys.contains(keyInfo)) {
                editGamepadKeys.add(keyInfo);
            }
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            if (!editKeyboardKeys.contains(keyInfo)) {
                editKeyboardKeys.add(keyInfo);
            }
        }

        // Clickable and focusable are set so the click listener receives taps.
        KeyViewAt keyViewAt = new KeyViewAt(getContext());
        keyViewAt.setKeyInfo(keyInfo);
        keyViewAt.setClickable(true);
        keyViewAt.setFocusable(true);
        // The edit callback reports the key without checking controllerStatus itself.
        keyViewAt.setEditClickCallback(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEditKeyClick(keyInfo);
                }
            }
        });
        // The click path in Edit status selects the key and reports it, the same as for KeyView.
        keyViewAt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    GameController.this.setCurrentKey(keyInfo);
                    KeyInfo key = currentKey;
                    if (key != null) {
                        OnEditClickListener listener = GameController.this.listener;
                        if (listener != null) {
                            listener.onEditKeyClick(key);
                        }
                    }
                }
            }
        });
        // 设置按钮触摸监听
        keyViewAt.setOnKeyTouchListener(new OnKeyTouchListener() {
            // The same click-mode logic as KeyView: mode 0 mirrors the finger, and any other value
            // toggles a held press across two taps, with the release sent only on the second lift.
            @Override
            public void onKeyTouch(boolean isDown) {
                // 根据按钮的点击模式判断是否发送事件
                if (keyInfo.getClick() == 0) {
                    // 0: 普通点击模式，触摸按下和松开都发送事件
                    keyViewAt.setLongClick(isDown);
                    // Events go to the container listener, not keyEventListener.
                    if (keyEventListener2 != null) {
                        keyEventListener2.onButtonPress(keyInfo, isDown);
                    }
                } else {
                    // 1: 长按模式（单击生效，再次点击取消）
                    boolean isLongClick = keyViewAt.isLongClick();
                    if (isDown) {
                        // 手指按下时：切换长按状态并发送按下事件
                        keyViewAt.setLongClick(!isLongClick);
                        if (keyEventListener2 != null) {
                            keyEventListener2.onButtonPress(keyInfo, true);
                        }
                    }
                    // 手指松开时：如果当前不是长按状态，则发送松开事件
                    else if (!isLongClick) {
                        if (keyEventListener2 != null) {
                            keyEventListener2.onButtonPress(keyInfo, false);
                        }
                    }
                }
            }
        });
        // Drags in Edit status both store the position and notify the edit listener.
        keyViewAt.setPositionListener(new OnPositionChangeListener() {
            @Override
            public void onPositionChange(int left, int top) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    GameController.this.setCurrentKey(keyInfo);
                    KeyInfo key = currentKey;
                    if(key != null) {
                        key.changePosition(AppSizeUtils.reconvertLeftSize(left),
                                AppSizeUtils.reconvertTopSize(top));
                        OnEditClickListener listener = GameController.this.listener;
                        if (listener != null) {
                            listener.onEditKeyClick(currentKey);
                        }
                    }
                }
            }
        });
        keyViewAt.setTag(keyInfo.getId());
        keyViewAt.setAlpha(keyInfo.getOpacity() / 100.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(keyInfo.getWidth()),
                SizeUtils.dp2px(keyInfo.getHeight()));
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            gamepadViews.add(keyViewAt);
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            keyboardViews.add(keyViewAt);
        }

        // The view is added first and then positioned in a posted task, as in addKeyButton.
        addView(keyViewAt,layoutParams);
        keyViewAt.post(() -> {
            keyViewAt.setX(AppSizeUtils.convertLeftSize(keyInfo.getLeft()));
            keyViewAt.setY(AppSizeUtils.convertTopSize(keyInfo.getTop()));
        });
        return keyViewAt;
    }

    /**
     * Builds a square RadialMenuView whose side grows with the expand radius, then shifts it so
     * the base button stays where the key says. The key is registered if absent, and the view is
     * filed in the gamepad list in gamepad mode and in the keyboard list otherwise.
     */
    public RadialMenuView addRadialMenu(KeyInfo keyInfo) {
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            if (!editGamepadKeys.contains(keyInfo)) {
                editGamepadKeys.add(keyInfo);
            }
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            if (!editKeyboardKeys.contains(keyInfo)) {
                editKeyboardKeys.add(keyInfo);
            }
        }

        // The radial menu uses its own opacity setter instead of the view's alpha.
        RadialMenuView rm = new RadialMenuView(getContext());
        rm.setOpacity(keyInfo.getOpacity() / 100.0f);

        // Scale, center label, radius and long-press delay are copied from the key; a null label
        // leaves the view's own label unchanged.
        rm.setScale(keyInfo.getScale());
        if (keyInfo.getCenterLabel() != null) {
            rm.setCenterLabel(keyInfo.getCenterLabel());
        }
        rm.setExpandRadius(keyInfo.getExpandRadius());
        rm.setLongPressDelay(keyInfo.getLongPressDelay());
        
        // 确保按键数据被正确渲染
        if (keyInfo.getContainerArr() != null && !keyInfo.getContainerArr().isEmpty()) {
            // An absent or empty container list sets no buttons.
            rm.setButtons(keyInfo.getContainerArr());
        }
        
        // 设置键盘事件监听器，使RadialMenuView能够发送keydown/keyup事件
        if (keyEventListener2 != null) {
            // The listener is attached only if it is already set, so a radial menu built earlier
            // never picks up a later keyEventListener2.
            rm.setKeyEventListener(keyEventListener2);
        }

        // The scale comes from the longer screen side, so rotating the device does not change it.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Example: on a 2400 by 1080 screen the factor is 2400 / 667, about 3.598.
        float scaleFactor = (float) Math.max(screenWidth,screenHeight) / 667;
        // 根据屏幕尺寸计算轮盘尺寸：基础尺寸乘以 (1 + 展开半径倍数)
        int rmSizeBase = (int)(keyInfo.getWidth()*scaleFactor);
        // Example: width 60 gives a base of 215 pixels; with an expand radius of 1 the side
        // becomes 430. Height is not used.
        int rmSize = (int) ((1.0f + keyInfo.getExpandRadius()) * rmSizeBase);

        // The view is square, with both sides equal to rmSize.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rmSize, rmSize);

        // Radial menus are filed in gamepadViews in gamepad mode and in keyboardViews otherwise.
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            gamepadViews.add(rm);
        } else {
            keyboardViews.add(rm);
        }

        float left = AppSizeUtils.convertLeftSize(keyInfo.getLeft());
        float top  = AppSizeUtils.convertTopSize(keyInfo.getTop());

        // 核心：由于传入的 keyInfo.getLeft/Top 是代表基准按钮 KeyView 的左上角，
        // 而轮盘直径被扩大了，放大的部分会在左侧和上侧多出一圈。
        // 为了让基准按钮中心对准设置的 left, top，我们需要把当前的 left, top 往左上角多退 (轮盘尺寸 - 按钮尺寸) / 2
        float posOffset = (rmSize - rmSizeBase) / 2f;

        // Continuing the example, the offset is (430 - 215) / 2 = 107.5, so the view sits 107.5
        // pixels above and to the left of the converted left and top.
        rm.setX(left - posOffset);
        rm.setY(top - posOffset);

        // The edit callback reports the key without checking controllerStatus here.
        rm.setEditClickCallback(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEditKeyClick(keyInfo);
                }
            }
        });
        // posOffset is captured at creation, so drags keep using the offset computed for the size
        // at that time.
        rm.setPositionListener(new OnPositionChangeListener() {
            @Override
            public void onPositionChange(int px, int py) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    // The offset is added back before conversion and the sum is cut to an int; for
                    // example, a drag to x 100 with offset 107.5 stores the conversion of 207.
                    setCurrentKey(keyInfo);
                    // 由于外层传入的是带有偏移的 FrameLayout 左上角 px/py 坐标
                    // 我们需要把偏移量加回，转换回基准按钮 KeyView 的左上角坐标保存到 KeyInfo
                    keyInfo.changePosition(
                        AppSizeUtils.reconvertLeftSize((int) (px + posOffset)),
                        AppSizeUtils.reconvertTopSize((int) (py + posOffset))
                    );
                }
            }
        });
        // The id tag lets updateKeyView find the menu and resize it.
        rm.setTag(keyInfo.getId());

        // The layout params carry the enlarged square size computed above.
        addView(rm, layoutParams);
        return rm;
    }

    /**
     * Adds the key to the edit list of the given type without a duplicate check, while the view
     * itself is filed by controllerType. Then the key is made current without a selection border.
     */
    public void addRocker(KeyInfo keyInfo, AppVirtualOperateType type) {
        if (type == AppVirtualOperateType.APP_STICK_XBOX) {
            editGamepadKeys.add(keyInfo);
        } else if (type == AppVirtualOperateType.APP_KEYBOARD) {
            editKeyboardKeys.add(keyInfo);
        }
        // The view is built through the private addRocker, which wires the type-specific drawables
        // and listeners.
        addRocker(keyInfo);
        currentKey = keyInfo;
    }

    /**
     * 创建摇杆+底图（图层叠加）
     */
    public RockerViewAt addRockerAt(KeyInfo keyInfo) {
        // Registers the key if absent, then builds a layered RockerViewAt. Default drawables are
        // applied only when the zone image is empty. Xbox sticks report movement, kb pads report
        // directions to rockerListener, and "joystick" reports directions to rockerListener2.
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            if (!editGamepadKeys.contains(keyInfo)) {
                editGamepadKeys.add(keyInfo);
            }
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            if (!editKeyboardKeys.contains(keyInfo)) {
                editKeyboardKeys.add(keyInfo);
            }
        }

        // setKeyInfo is called before the drawables so that, when a zone image is set,
        // RockerViewAt can take its images from the key.
        RockerViewAt rockerViewAt = new RockerViewAt(getContext());
        rockerViewAt.setKeyInfo(keyInfo);
        
        // 设置摇杆图片资源 - 如果没有背景图则使用默认值
        switch (keyInfo.getType()) {
            // Both TextUtils.isEmpty(null) and an empty zone image lead to the default drawables.
            case "xbox-rock-lt":
                // 判断是否有背景图
                if (TextUtils.isEmpty(keyInfo.getZoneBackgroundImage())) {
                    rockerViewAt.setArrowBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_arrow));
                    rockerViewAt.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_bg));
                    rockerViewAt.setRockerBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_l));
                }
                rockerViewAt.setOnPositionListener((left, top) -> {
                    if (rockerListener != null) {
                        rockerListener.onRockerMove(keyInfo, left, top);
                    }
                });
                break;
            case "xbox-rock-rt":
                // 判断是否有背景图
                if (TextUtils.isEmpty(keyInfo.getZoneBackgroundImage())) {
                    rockerViewAt.setArrowBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_arrow));
                    rockerViewAt.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_bg));
                    rockerViewAt.setRockerBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_r));
                }
                rockerViewAt.setOnPositionListener((left, top) -> {
                    if (rockerListener != null) {
                        rockerListener.onRockerMove(keyInfo, left, top);
                    }
                });
                break;
            // "joystick" gets no default drawables and reports only to the container listener.
            case "joystick":
                // Directions follow the same 8-way protocol as the pads, with DIRECTION_CENTER on
                // release.
                rockerViewAt.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void direction(Direction direction) {
                        // The field is read at event time, so setting rockerListener2 later still
                        // takes effect.
                        if (GameController.this.rockerListener2 != null) {
                            rockerListener2.onRockerDirection(keyInfo, direction);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (GameController.this.rockerListener2 != null) {
                            rockerListener2.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER);
                        }
                    }
                });
                break;
            // kb pads on this view report to rockerListener, not rockerListener2.
            case "kb-rock-arrow":
                // 判断是否有背景图
                if (TextUtils.isEmpty(keyInfo.getZoneBackgroundImage())) {
                    rockerViewAt.setArrowBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_arrow));
                    rockerViewAt.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_arrow_pad));
                    rockerViewAt.setRockerBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_default));
                }
                rockerViewAt.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void direction(Direction direction) {
                        if (GameController.this.rockerListener != null) {
                            rockerListener.onRockerDirection(keyInfo, direction);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (GameController.this.rockerListener != null) {
                            rockerListener.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER);
                        }
                    }
                });
                break;
            case "kb-rock-letter":
                // 判断是否有背景图
                if (TextUtils.isEmpty(keyInfo.getZoneBackgroundImage())) {
                    rockerViewAt.setArrowBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_arrow));
                    rockerViewAt.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_letter_pad));
                    rockerViewAt.setRockerBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_default));
                }
                rockerViewAt.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void direction(Direction direction) {
                        if (GameController.this.rockerListener != null) {
                            rockerListener.onRockerDirection(keyInfo, direction);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (GameController.this.rockerListener != null) {
                            rockerListener.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER);
                        }
                    }
                });
                break;
            default:
                break;
        }

        // The edit callback reports the key without checking controllerStatus itself.
        rockerViewAt.setEditClickCallback(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEditKeyClick(keyInfo);
                }
            }
        });
        rockerViewAt.setEditClickCallback(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEditKeyClick(keyInfo);
                }
            }
        });


        // 设置点击监听 - 只在编辑模式下生效
        rockerViewAt.setOnClickListener(new OnClickListener() {
            // Clicks report the key in Edit status but do not change currentKey.
            @Override
            public void onClick(View v) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    if (listener != null) {
                        listener.onEditKeyClick(keyInfo);
                    }
                }
            }
        });

        // 设置位置改变监听 - 只在编辑模式下生效
        rockerViewAt.setPositionChangeListener(new OnPositionChangeListener() {
            // Drags store the new position and make the key current, without calling the edit
            // listener.
            @Override
            public void onPositionChange(int left, int top) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    setCurrentKey(keyInfo);
                    keyInfo.changePosition(AppSizeUtils.reconvertLeftSize(left),
                            AppSizeUtils.reconvertTopSize(top));
                }
            }
        });

        // Id tag, alpha and dp size are set the same way as for the other key views.
        rockerViewAt.setTag(keyInfo.getId());
        rockerViewAt.setAlpha(keyInfo.getOpacity() / 100.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(keyInfo.getWidth()),
                SizeUtils.dp2px(keyInfo.getHeight()));
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            gamepadViews.add(rockerViewAt);
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            keyboardViews.add(rockerViewAt);
        }
        // The position is set before addView.
        rockerViewAt.setX(AppSizeUtils.convertLeftSize(keyInfo.getLeft()));
        rockerViewAt.setY(AppSizeUtils.convertTopSize(keyInfo.getTop()));
        addView(rockerViewAt, layoutParams);
        return rockerViewAt;
    }
    /**
     * 清除所有边框显示
     */
    public void clearEditBorders() {
        // Removes the border from the same view kinds that showEditBorders decorates and clears
        // the current key. clearSelection, by contrast, puts the normal border back.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof KeyViewAt ||
                    child instanceof RockerViewAt ||
                    child instanceof RadialMenuView ||
                    child instanceof CollapsibleContainerView ||
                    child instanceof DpadViewAt) {
                // A null foreground removes any border, including the selected one.
                child.setForeground(null);
            }
        }
        currentKey = null;
    }

    /**
     * Commits edits: 1 copies the gamepad edit keys into the saved list and 2 copies the keyboard
     * edit keys; any other value does nothing. The rebuild then replaces the edit list with fresh
     * copies of the just-committed keys.
     */
    public void controllerChange(int type) {
        if (type == 1) {
            gamepadKeys.clear();
            // The saved list is cleared first, so it ends up holding the same KeyInfo objects the
            // edit list held, not the old ones as well.
            gamepadKeys.addAll(editGamepadKeys);
            // initGamepad clears editGamepadKeys, but gamepadKeys keeps its own references, so the
            // committed keys survive the rebuild.
            initGamepad(gamepadKeys);
        } else if (type == 2) {
            keyboardKeys.clear();
            keyboardKeys.addAll(editKeyboardKeys);
            initKeyboard(keyboardKeys);
        }
    }

    /**
     * Also resets the edit borders through clearSelection.
     */
    public void deselectKey() {
        clearSelection();
    }

    /**
     * 查找并返回对应的按键视图（公开方法供外部调用）
     */
    public View findKeyViewPublic(KeyInfo keyInfo) {
        // Only the direct children of this layout are searched.
        return findKeyView(this, keyInfo);
    }

    /**
     * 获取GameController的控制器类型
     *
     * @return 当前控制器类型（APP_STICK_XBOX/ APP_KEYBOARD/ NONE）
     */
    public AppVirtualOperateType getControllerType() {
        return controllerType;
    }

    /**
     * 获取当前正在编辑的按键列表
     *
     * @return 根据控制器类型返回编辑按键列表的副本，类型未知时返回 null
     */
    public List<KeyInfo> getCurrentEditKeys() {
        // Returns a new list each time, so adding or removing entries does not change the edit
        // list. The KeyInfo elements are shared, so changing one changes the edited key.
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            return new ArrayList<>(editGamepadKeys);
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            return new ArrayList<>(editKeyboardKeys);
        }
        // Under NONE there is no edit list to return.
        return null;
    }

    /**
     * May be null when nothing has been selected.
     */
    public KeyInfo getCurrentKey() {
        return currentKey;
    }

    /**
     * 获取最近一次解析的 controlSets 格式 JSON 根对象
     */
    private JsonObject parsedJsonRoot = null;
    /**
     * Set only when parseJsonCfg reads an object that has controlSets. Array input or failed
     * parses leave the value from an earlier call.
     */
    public JsonObject getParsedJsonRoot() {
        return parsedJsonRoot;
    }

    /**
     * 获取遮罩是否启用 判断是否拖动按钮（轮盘显示、轮盘按钮不可移动）
     *
     * @return 遮罩状态
     */
    public boolean isMaskEnable() {
        // Returns the last value passed to setMaskEnable; false initially.
        return maskEnable;
    }

    /**
     * Drops several listener references when the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        // The superclass runs first, then the references are cleared.
        super.onDetachedFromWindow();
        // 清除监听引用
        keyEventListener = null;
        // Until they are set again, stick and press events reaching these fields go nowhere.
        rockerListener = null;
        controllerCallback = null;
        mGamePadTouchDelegate = null;
    }

    /**
     * 解析 JSON 格式的按键配置（兼容两种格式）
     * 格式1：完整的 JSON 数组格式 [ { KeyInfo }, { KeyInfo } ]
     * 格式2：JSON 对象格式 { "controlSets": { "default": [...] } }
     *
     * @param jsonConfig JSON 配置字符串
     * @return 解析后的 KeyInfo 列表，解析失败返回空列表
     */
    public List<KeyInfo> parseJsonCfg(String jsonConfig) {
        // Null or empty input yields a new empty list without any parsing.
        if (TextUtils.isEmpty(jsonConfig)) {
            return new ArrayList<>();
        }

        // Parses the string only; no view is built and no saved list changes.
        try {
            Gson gson = new Gson();
            // Leading whitespace is trimmed so the first character decides the format.
            jsonConfig = jsonConfig.trim();

            // Try format 1: Direct JSON array
            if (jsonConfig.startsWith("[")) {
                // If the array parse throws, the trace is printed and the method falls through.
                // The object branch cannot match a string that starts with "[", so the result is
                // empty.
                try {
                    // Gson maps each element onto KeyInfo fields directly, without the
                    // reference-frame conversion used for controlSets items.
                    List<KeyInfo> result = gson.fromJson(
                            jsonConfig,
                            new TypeToken<List<KeyInfo>>() {}.getType()
                    );
                    // "[]" gives an empty list, which is returned as is.
                    if (result != null) {
                        return result;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Try format 2: JSON object with controlSets
            if (jsonConfig.startsWith("{")) {
                // An object without controlSets falls through to the empty result.
                try {
                    JsonObject jsonObject = gson.fromJson(jsonConfig, JsonObject.class);
                    if (jsonObject != null && jsonObject.has("controlSets")) {
                        // The root is stored before the items are parsed, so getParsedJsonRoot
                        // reflects it even if item parsing stops early.
                        parsedJsonRoot = jsonObject;
                        return parseNewJsonFormat(jsonObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // The trace is printed and the method falls through to the empty result.
            e.printStackTrace();
        }

        // Return empty list if all parsing attempts fail
        return new ArrayList<>();
    }

    /**
     * 移除指定类型的所有视图
     * @param type 1：游戏手柄，2：键盘
     */
    public void removeAllView(int type) {
        // 2 removes the keyboard views and 1 the gamepad views; any other value does nothing. Key
        // lists are not touched.
        if (type == 2) { // 键盘
            for (View keyboardView : keyboardViews) {
                removeView(keyboardView);
            }
            keyboardViews.clear();
        } else if (type == 1) { // 游戏手柄
            for (View gamepadView : gamepadViews) {
                removeView(gamepadView);
            }
            gamepadViews.clear();
        }
    }
    /**
     * 根据KeyInfo移除单个按键视图
     */
    public void removeKeyByInfo(KeyInfo keyInfo) {
        // Null input is ignored.
        if (keyInfo == null) return;

        // The view is removed from this layout and from both view lists, so the caller does not
        // need to know the mode.
        View view = findKeyView(this, keyInfo);
        if (view != null) {
            removeView(view);
            keyboardViews.remove(view);
            gamepadViews.remove(view);
        }

        // Removal from the edit lists happens even when no view was found, and it uses
        // KeyInfo.equals to match.
        editKeyboardKeys.remove(keyInfo);
        editGamepadKeys.remove(keyInfo);
    }
    /**
     * 恢复默认设置
     */
    public void restoreDefault() {
        // 调用回调获取默认数据
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            // Only requests the defaults through the callback; under NONE, or without a callback,
            // nothing happens.
            if (controllerCallback != null) {
                controllerCallback.getDefaultGamepadData();
            }
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            if (controllerCallback != null) {
                controllerCallback.getDefaultKeyboardData();
            }
        }
    }

    /**
     * 从KeyInfo重新添加单个按键视图
     */
    public void restoreKey(KeyInfo keyInfo) {
        // Null input is ignored.
        if (keyInfo == null) return;

        // Only "button", "mouse_click", "radial", "joystick", the two xbox stick types and
        // "gamepad_dpad" are rebuilt; other types are ignored.
        String type = keyInfo.getType();

        // 调试日志
        Log.e(TAG, "restoreKey type=" + type + " text=" + keyInfo.getText() +
                " w=" + keyInfo.getWidth() + " h=" + keyInfo.getHeight());

        // Radial keys are shown as plain KeyViewAt buttons, not as radial menus.
        if ("button".equals(type) || "mouse_click".equals(type) || "radial".equals(type)) {
            // radial类型按钮以普通按钮（KeyViewAt）显示
            if ("radial".equals(type)) {
                // The key's type is changed for good, so a later saveKeyConfig writes it as
                // "button".
                keyInfo.setType("button");
            }
            // addKeyButtonAt also registers the key in the current edit list if it is absent.
            addKeyButtonAt(keyInfo);
        } else if ("joystick".equals(type)) {
            addRockerAt(keyInfo);
        } else if ("xbox-rock-lt".equals(type) || "xbox-rock-rt".equals(type)) {
            // 摇杆按钮使用RockerViewAt
            addRockerAt(keyInfo);
        } else if ("gamepad_dpad".equals(type)) {
            addDpadAt(keyInfo);
        }
    }
    // 保存当前编辑的按键配置
    public void saveKeyConfig() {
        // 1. 创建 JSON
        JsonObject json = new JsonObject();
        // Example result in keyboard mode: {"keyboard": [ ... ], "type": 2}. Under NONE an empty
        // object is still passed to the callback.
        Gson gson = new Gson();
        // Gamepad mode is written as type 1 and keyboard mode as type 2, the same values that
        // setControllerData and controllerChange read.
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            json.add("keyboard", gson.toJsonTree(editGamepadKeys));
            json.addProperty("type", 1);
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            json.add("keyboard", gson.toJsonTree(editKeyboardKeys));
            json.addProperty("type", 2);
        }
        // 2. 通过回调保存按键
        if (controllerCallback != null) {
            // Only the callback receives the JSON; nothing is stored here.
            controllerCallback.updateKeyboardData(json);
        }
    }

    /**
     * 选中按键（显示选中边框），再次选中同一按键则取消选中
     */
    public void selectKey(KeyInfo keyInfo) {
        // Choosing the same id again deselects. For example, selecting key A twice leaves no
        // current key, while selecting A and then B moves the selection to B.
        if (keyInfo != null && currentKey != null && keyInfo.getId().equals(currentKey.getId())) {
            clearSelection();
            return;
        }

        // 清除之前的选择
        clearSelection();

        // 设置新的选择
        currentKey = keyInfo;
        // A null key clears the selection and stops here.
        if (keyInfo != null) {
            // 查找对应的View
            View keyView = findKeyView(this, keyInfo);
            // If no view with the id is found, currentKey still changes but no border is drawn.
            if (keyView != null) {
                // 给View设置选中边框
                keyView.setForeground(getContext().getDrawable(R.drawable.bg_key_edit_selected));
            }
        }
    }
    /**
     * The callback is used for data requests and saves; onDetachedFromWindow clears it.
     */
    public void setControllerCallback(ControllerEventCallback controllerCallback){
        this.controllerCallback = controllerCallback;
    }
    /**
     * Replaces the layout with the given data: views of both modes are removed first, then type 2
     * fills and builds the keyboard and type 1 the gamepad. Any other type leaves the layout
     * empty.
     */
    public void setControllerData(ControllerInfo controllerData) {
        // Both modes' views go, even though only one mode is rebuilt afterwards.
        removeAllView();
        // The saved list gets the incoming keys, and the init method builds views from copies of
        // them.
        if (controllerData.getType() == 2) {
            keyboardKeys.clear();
            keyboardKeys.addAll(controllerData.getKeyboard());
            // Views are still filed by controllerType, so it should already be APP_KEYBOARD here.
            initKeyboard(controllerData.getKeyboard());
        } else if(controllerData.getType() == 1){
            gamepadKeys.clear();
            gamepadKeys.addAll(controllerData.getKeyboard());
            initGamepad(controllerData.getKeyboard());
        }
    }
    /**
     * Only changes the field; existing views and edit lists stay where they are, and later add
     * calls use the new type.
     */
    public void setControllerType(AppVirtualOperateType controllerType) {
        // Setting the same type again returns early and changes nothing.
        if (this.controllerType == controllerType) {
            return;
        }
        this.controllerType = controllerType;
    }
    // 设置当前按键
    public void setCurrentKey(KeyInfo keyInfo) {
        // Sets the key without drawing or clearing any border.
        this.currentKey = keyInfo;
    }

    /**
     * 点击触控设置
     */
    public void setGamePadTouchDelegate(IGamepadTouchDelegate mGamePadTouchDelegate) {
        // Read each time the mask gets a touch, so it can be replaced at any time.
        this.mGamePadTouchDelegate = mGamePadTouchDelegate;
    }

    /**
     * Key事件监听器
     *
     * @param keyEventListener 事件监听器
     */
    public void setKeyEventListener(OnKeyEventListener keyEventListener) {
        // KeyView buttons read the field at event time; existing roulette views keep the listener
        // they were built with.
        this.keyEventListener = keyEventListener;
    }

    /**
     * 设置编辑点击监听器
     *
     * @param listener 编辑点击监听器
     */
    public void setListener(OnEditClickListener listener) {
        // Read at event time by every edit callback and listener in this class.
        this.listener = listener;
    }
    /**
     * 设置遮罩是否启用 判断是否拖动按钮（轮盘显示、轮盘按钮不可移动）
     */
    public void setMaskEnable(boolean maskEnable) {
        // The flag only changes here; the mask and roulettes below follow it.
        this.maskEnable = maskEnable;
        // When enabled, the mask becomes clickable, so touches that reach it are consumed even
        // when the delegate returns false.
        layoutMask.setClickable(maskEnable);
        layoutMask.setFocusable(maskEnable);
        
        // 通知所有轮盘摇杆是否显示
        for (int i = 0; i < getChildCount(); i++) {
            // Only direct children are scanned, so roulettes nested inside other views are not
            // updated.
            View child = getChildAt(i);
            if (child instanceof RouletteKeyView) {
                RouletteKeyView wheel = (RouletteKeyView) child;
                // invalidate forces a redraw, so the roulette appears or disappears right away.
                wheel.setShowRoulette(maskEnable);
                wheel.invalidate();
            }
        }
    }

    /**
     * The field is read at event time by the rocker, cross and d-pad views, so setting it late
     * still applies.
     */
    public void setOnRockerListener(OnRockerOperationListener rockerListener) {
        this.rockerListener = rockerListener;
    }

    // Key事件监听器 容器按钮
    public void setKeyEventListener2(OnKeyEventListener keyEventListener) {
        // KeyViewAt reads this at event time, but containers and radial menus keep the value given
        // when they were built.
        this.keyEventListener2 = keyEventListener;
    }

    // 摇杆事件监听器 容器摇杆
    public void setRockerOperationListener2(OnRockerOperationListener rockerListener2) {
        // Only "joystick" RockerViewAt instances report to this listener.
        this.rockerListener2 = rockerListener2;
    }

    /**
     * 显示所有边框
     */
    public void showEditBorders() {
        // Puts the normal border on the listed view kinds; the current key and any selection state
        // stay unchanged.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof KeyViewAt ||
                    child instanceof RockerViewAt ||
                    child instanceof RadialMenuView ||
                    child instanceof CollapsibleContainerView ||
                    child instanceof DpadViewAt) {
                child.setForeground(getContext().getDrawable(R.drawable.bg_key_edit_normal));
            }
        }
    }

    /**
     * 根据 KeyInfo 更新已有的 View（大小、文本等）
     */
    public void updateKeyView(KeyInfo keyInfo) {
        // Null input, or a key with no matching view, changes nothing.
        if (keyInfo == null) return;
        View view = findKeyView(this, keyInfo);
        if (view == null) return;

        // The existing params object is modified in place and then applied again below.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        
        // 伸缩容器特殊处理：移除后将子按钮尺寸重置为容器高度，再重新添加
        if (view instanceof CollapsibleContainerView) {
            // Removes the container's view and its entries from both edit lists before it is
            // rebuilt.
            removeKeyByInfo(keyInfo); // 清理整套容器和子按键
            if (keyInfo.getContainerArr() != null) {
                for (KeyInfo sub : keyInfo.getContainerArr()) {
                    // Each child button is made square at the container height; for example, a
                    // container height of 50 makes every child 50 by 50.
                    sub.setWidth(keyInfo.getHeight());  // 宽度重置为容器高度
                    sub.setHeight(keyInfo.getHeight()); // 重置高度
                }
            }
            // Re-adds the key to the current mode's edit list and builds a fresh container, which
            // takes the current keyEventListener2.
            addCollapsibleContainer(keyInfo);        // 重新将全套载入
            return;                             // 容器类不走下方常规计算
        }

        // 如果是轮盘类型，特有自适应逻辑
        if (view instanceof RadialMenuView) {
            // The same formula as addRadialMenu; for example, width 60 on a 2400 by 1080 screen
            // with radius 1 gives 430 pixels. Only the size changes; X and Y stay as they were.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float scaleFactor = (float) Math.max(metrics.widthPixels, metrics.heightPixels) / 667f;
            int rmSizeBase = (int) (keyInfo.getWidth() * scaleFactor);
            int rmSize = (int) ((1.0f + keyInfo.getExpandRadius()) * rmSizeBase);
            params.width = rmSize;
            params.height = rmSize;
        } else {
            // Every other kind takes its stored dp width and height.
            params.width = SizeUtils.dp2px(keyInfo.getWidth());
            params.height = SizeUtils.dp2px(keyInfo.getHeight());
        }

        // Setting the params again triggers a new layout with the new size.
        view.setLayoutParams(params);

        // 更新文本
        if (view instanceof KeyViewAt) {
            ((KeyViewAt) view).updateText(keyInfo.getText());
        }
    }
    // 添加十字键摇杆
    public RockerView addCrossRocker(KeyInfo keyInfo) {
        // Builds a RockerView shown as a cross pad. Its background image changes with the
        // direction and is reset on release, and it is edit-clickable and draggable. It does not
        // touch the edit lists.
        RockerView rockerView = new RockerView(getContext());
        // The neutral image is shown until the first direction arrives.
        rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_cross_default));
        // Clicks in Edit status select this rocker and report it to the edit listener.
        rockerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    GameController.this.setCurrentKey(keyInfo);
                    KeyInfo key = currentKey;
                    if (key != null) {
                        OnEditClickListener listener = GameController.this.listener;
                        if (listener != null) {
                            listener.onEditKeyClick(key);
                        }
                    }
                }
            }
        });
        // Eight-way directions are forwarded to rockerListener after the image has been updated.
        rockerView.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void direction(Direction direction) {
                // Directions not listed here, such as DIRECTION_CENTER, keep the current image.
                switch(direction){
                    case DIRECTION_LEFT:
                        rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_cross_left));
                        break;
                    case DIRECTION_UP:
                        rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_cross_up));
                        break;
                    case DIRECTION_RIGHT:
                        rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_cross_right));
                        break;
                    case DIRECTION_DOWN:
                        rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_cross_down));
                        break;
                    case DIRECTION_UP_LEFT:
                        rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_cross_left_up));
                        break;
                    case DIRECTION_UP_RIGHT:
                        rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_cross_right_up));
                        break;
                    case DIRECTION_DOWN_LEFT:
                        rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_cross_left_down));
                        break;
                    case DIRECTION_DOWN_RIGHT:
                        rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_cross_right_down));
                        break;
                }
                // The field is read at event time, so a listener set later still receives
                // directions.
                if (GameController.this.rockerListener != null) {
                    rockerListener.onRockerDirection(keyInfo, direction);
                }
            }

            @Override
            public void onFinish() {
                // Release restores the neutral image before DIRECTION_CENTER is sent.
                rockerView.setBackgroundBitmap(ContextCompat.getDrawable(getContext(), R.drawable.img_rocker_cross_default));
                if (GameController.this.rockerListener != null) {
                    rockerListener.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER);
                }
            }
        });

        // Drags in Edit status store the position and notify the edit listener.
        rockerView.setPositionChangeListener(new OnPositionChangeListener() {
            @Override
            public void onPositionChange(int left, int top) {
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    GameController.this.setCurrentKey(keyInfo);
                    KeyInfo key = currentKey;
                    if (key != null) {
                        key.changePosition(AppSizeUtils.reconvertLeftSize(left),
                                AppSizeUtils.reconvertTopSize(top));
                        OnEditClickListener listener = GameController.this.listener;
                        if (listener != null) {
                            listener.onEditKeyClick(key);
                        }
                    }
                }
            }
        });
        // The id tag, alpha and dp size follow the same rules as the other key views.
        rockerView.setTag(keyInfo.getId());
        rockerView.setAlpha(keyInfo.getOpacity() / 100.0f);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(keyInfo.getWidth()),
                SizeUtils.dp2px(keyInfo.getHeight()));
        // Under NONE the view is registered in neither list.
        if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
            gamepadViews.add(rockerView);
        } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
            keyboardViews.add(rockerView);
        }
        rockerView.setX(AppSizeUtils.convertLeftSize(keyInfo.getLeft()));
        rockerView.setY(AppSizeUtils.convertTopSize(keyInfo.getTop()));
        addView(rockerView, layoutParams);
        return rockerView;
    }

    /**
     * Removes the views of both modes and empties both view lists. The saved and edit key lists
     * are left as they were.
     */
    public void removeAllView(){
        for (View keyboardView : keyboardViews) {
            removeView(keyboardView);
        }
        keyboardViews.clear();
        // The gamepad views are removed after the keyboard views, in the same way.
        for (View gamepadView : gamepadViews) {
            removeView(gamepadView);
        }
        gamepadViews.clear();
    }
}

/*
 * Draws one on-screen game control key from a KeyInfo and turns touches into either edit-mode
 * dragging and taps or play-mode press and release events. setKeyInfo either loads background,
 * pressed and foreground images through ImageLoader callbacks or picks built-in text and icon
 * styling from the key's type string, then applies the label tip. The loaded normal and pressed
 * bitmaps are swapped in as the view background on touch and long-click changes. onTouchEvent
 * reads the global GameConstants.controllerStatus on each event: Edit drags the view inside its
 * parent and runs the edit click callback on a tap, while Normal reports press and release to
 * OnKeyTouchListener for the first pointer only.
 */
package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyTouchListener;
import com.privilio.keyboard.sa.callback.OnPositionChangeListener;
import com.privilio.keyboard.sa.constants.ControllerStatus;
import com.privilio.keyboard.sa.constants.GameConstants;
import com.privilio.keyboard.sa.constants.KeyConstants;
import com.privilio.keyboard.sa.utils.ImageLoader;
import com.media.atkit.R;

public class KeyViewAt extends FrameLayout {

    /**
     * Set when the foreground image loads; the icon view shows the same bitmap.
     */
    private Bitmap foregroundBitmap;
    private KeyInfo currentKeyInfo;
    private AppCompatTextView tvName, tvLabel;
    private ImageView ivIcon;
    /**
     * Null until the background image loads. Every background swap in this class is guarded on it,
     * so keys without a loaded background keep whatever background they already have.
     */
    private Bitmap normalBitmap;
    /**
     * Shown while pressed or long-clicked. When there is no pressed image, or it fails to load, it
     * takes whatever normalBitmap holds at that moment.
     */
    private Bitmap pressedBitmap;
    /**
     * Reset on each ACTION_DOWN and set once a move passes 3 px in Edit mode. A drag stops the
     * edit click on release.
     */
    private boolean isDrag = false;
    /**
     * Finger position in view-local coordinates at ACTION_DOWN. It is not updated during moves
     * because the view itself follows the finger, so the local offset from this point is the step
     * still to move.
     */
    private float lastX = 0, lastY = 0;
    /**
     * Parent size captured at ACTION_DOWN in Edit mode. While either stays zero, moves are
     * ignored.
     */
    private int parentWidth = 0, parentHeight = 0;
    /**
     * Latched state. While true, a release in Normal mode restores the pressed bitmap rather than
     * the normal one.
     */
    private boolean longClick = false;

    private OnKeyTouchListener onKeyTouchListener = null;

    /**
     * Pointer id saved at ACTION_DOWN in Normal mode. Release callbacks and the consume result are
     * matched against it.
     */
    private int firstTouchId = 0;

    public boolean isLongClick() {
        return longClick;
    }

    /**
     * Selected state drives selector drawables. Once a background bitmap exists, the pressed
     * bitmap is shown while this is true.
     */
    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
        setSelected(longClick);
        if (normalBitmap != null) {
            updateBackground(longClick);
        }
    }

    // 成员变量
    private OnPositionChangeListener positionListener = null;
    /**
     * Runs on ACTION_UP or ACTION_CANCEL in Edit mode, only when the gesture was not a drag.
     */
    private Runnable editClickCallback = null; // 编辑模式下的点击回调

    // 点击回调设置方法
    public void setEditClickCallback(Runnable callback) {
        this.editClickCallback = callback;
    }

    // 设置位置监听器
    public void setPositionListener(OnPositionChangeListener positionListener) {
        // Receives the clamped position, truncated to int, on each drag step.
        this.positionListener = positionListener;
    }

    public KeyViewAt(Context context) {
        super(context);
        init();
    }

    public KeyViewAt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyViewAt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化布局
     */
    private void init() {
        // With attachToRoot true, inflate returns this FrameLayout itself, so the lookups below
        // search the inflated children.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.at_view_key, this, true);
        tvName = view.findViewById(R.id.tv_name);
        tvLabel = view.findViewById(R.id.tv_label);
        ivIcon = view.findViewById(R.id.iv_icon);

    }

    /**
     * 设置按键的显示文本和背景图片
     * 根据按键类型和配置信息，加载相应的背景图片和标签
     *
     * @param keyInfo 按键信息对象，包含按键的所有配置数据
     */
    public void setKeyInfo(KeyInfo keyInfo) {
        // keyInfo must be non-null, and in the default-style branch its type must be non-null,
        // because a switch on a null String throws NullPointerException.
        currentKeyInfo = keyInfo;

        // --- 背景图片加载逻辑 ---
        if (!TextUtils.isEmpty(keyInfo.getBackgroundImage())) {
            // 加载背景图片（正常状态和按下状态）
            loadBackgroundImages(keyInfo);
        } else {
            // 根据按键类型设置默认背景和图标
            String keyType = keyInfo.getType();

            // Types outside both groups get no text or icon here; only the label tip below is
            // applied.
            switch (keyType) {
                case "button":
                case "xbox-round-small":
                case "xbox-round-medium":
                case "kb-combination":
                case "kb-round":
                case "xbox-combination":
                case "mouse_click":
                case "xbox-square":
                    // 显示键盘按键样式
                    showKeyboardKey(keyInfo);
                    break;
                case "kb-mouse-lt":
                case "kb-mouse-md":
                case "kb-mouse-rt":
                case "kb-mouse-up":
                case "xbox-elliptic":
                case "kb-mouse-down":
                    // 显示鼠标按键样式
                    showKeyboardMouse(keyInfo);
                    break;
                default:
                    break;
            }

        }
        // --- 标签文本设置 ---
        setLabelTips(keyInfo);
    }

    /**
     * Hides name and icon while the background loads and remembers their visibility so a failure
     * can restore them. Success sets the normal background, then a foreground icon or text, then
     * the tip. The pressed image is requested as a separate load, so pressedBitmap may be set
     * before or after normalBitmap.
     */
    private void loadBackgroundImages(KeyInfo keyInfo) {
        final int nameVisibility = tvName.getVisibility();
        final int iconVisibility = ivIcon.getVisibility();
        tvName.setVisibility(GONE);
        ivIcon.setVisibility(GONE);
        // 加载正常状态背景图片
        ImageLoader.getInstance().loadImage(keyInfo.getBackgroundImage(), new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                normalBitmap = bitmap;
                // Starts in the unpressed look, whatever the touch state is when the load
                // completes.
                updateBackground(false);

                // 加载前景图片
                loadForegroundOrText(keyInfo);
                setLabelTips(keyInfo);
            }

            @Override
            public void onLoadFailed(String error) {
                // Restores the visibility captured before the load, then falls back to default
                // styling.
                tvName.setVisibility(nameVisibility);
                ivIcon.setVisibility(iconVisibility);
                switch (keyInfo.getType()) {
                    case "kb-mouse-lt":
                    case "kb-mouse-md":
                    case "kb-mouse-rt":
                    case "kb-mouse-up":
                    case "xbox-elliptic":
                    case "kb-mouse-down":
                        showKeyboardMouse(keyInfo);
                        break;
                    default:
                        // Unlike setKeyInfo, any non-mouse type, including unknown ones, gets
                        // keyboard styling here.
                        showKeyboardKey(keyInfo);
                        break;
                }
                setLabelTips(keyInfo);
            }
        });

        // 加载按下状态背景图片
        if (!TextUtils.isEmpty(keyInfo.getBackgroundImagePressed())) {
            ImageLoader.getInstance().loadImage(keyInfo.getBackgroundImagePressed(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    pressedBitmap = bitmap;
                }

                @Override
                public void onLoadFailed(String error) {
                    pressedBitmap = normalBitmap;
                }
            });

        } else {
            // No pressed image configured, so pressed and normal look the same.
            pressedBitmap = normalBitmap;
        }
    }



    /**
     * A loaded foreground image replaces the text with an icon. Without one, or when it fails, the
     * key's text is shown instead.
     */
    private void loadForegroundOrText(KeyInfo keyInfo) {
        // 加载前景图片
        if (!TextUtils.isEmpty(keyInfo.getForegroundImage())) {
            ImageLoader.getInstance().loadImage(keyInfo.getForegroundImage(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    foregroundBitmap = bitmap;
                    ivIcon.setImageBitmap(bitmap);
                    ivIcon.setVisibility(VISIBLE);
                    tvName.setVisibility(GONE);
                }

                @Override
                public void onLoadFailed(String error) {
                    // 前景加载失败，显示文本
                    showTextLabel(keyInfo);
                }
            });

        } else {
            // 无前景图片，显示文本
            showTextLabel(keyInfo);
        }
    }

    /**
     * An empty tip leaves tvLabel as it was rather than hiding it, so a label set earlier stays
     * visible.
     */
    private void setLabelTips(KeyInfo keyInfo) {
        // 设置提示文字
        if (!TextUtils.isEmpty(keyInfo.getLabelTips())) {
            tvLabel.setText(keyInfo.getLabelTips());
            tvLabel.setVisibility(VISIBLE);
        }
    }

    /**
     * Text fills the view and is centred for every type. Visibility is set only for button,
     * xbox-square and kb-round; the other keyboard types keep their current visibility.
     */
    private void showKeyboardKey(KeyInfo keyInfo) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        tvName.setText(keyInfo.getText());
        tvName.setLayoutParams(layoutParams);
        tvName.setGravity(Gravity.CENTER);
        switch (keyInfo.getType()) {
            case "button":
                tvName.setVisibility(VISIBLE);
                break;

            case "xbox-square":
                tvName.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.selector_key_middle_bg));
                tvName.setVisibility(VISIBLE);
                break;
            case "kb-round": {
                // The label comes from keyControl keyed by input op, or else from keyNumber. If
                // neither map has it, the label is left unchanged. A non-empty label tip applied
                // later in setKeyInfo replaces it.
                String text = KeyConstants.keyControl.get(keyInfo.getInputOp());
                if (text == null) {
                    //尝试二次判断
                    text = KeyConstants.keyNumber.get(keyInfo.getInputOp());
                }
                if (text != null) {
                    tvLabel.setText(text);
                    tvLabel.setVisibility(VISIBLE);
                }

                tvName.setVisibility(VISIBLE);

            }
            break;
            default:
                break;
        }
    }

    /**
     * The icon is made visible for every type. Only the listed types set a drawable; the layout
     * params are applied after the switch.
     */
    private void showKeyboardMouse(KeyInfo keyInfo) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ivIcon.setVisibility(VISIBLE);
        switch (keyInfo.getType()) {
            case "kb-mouse-md":
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.selector_mouse_middle));
                break;
            case "kb-mouse-lt":
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.selector_mouse_left));
                break;
            case "kb-mouse-rt":
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.selector_mouse_right));
                break;
            case "kb-mouse-down":
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.selector_pulley_down));
                break;

            case "kb-mouse-up":
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.selector_pulley_up));
                break;
            case "xbox-elliptic":
                // For xbox-elliptic, only inputOp values 32 and 16 set an icon. Any other value
                // keeps the icon's previous drawable.
                if (keyInfo.getInputOp() == 32) {
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.selector_key_setting));
                }

                if (keyInfo.getInputOp() == 16) {
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.selector_key_menu));
                }
                break;
            default:
                break;
        }
        ivIcon.setLayoutParams(layoutParams);

    }

    /**
     * Empty text leaves tvName as it was, hidden if loadBackgroundImages hid it. Clearing its
     * background keeps a selector drawable from covering the loaded bitmap.
     */
    private void showTextLabel(KeyInfo keyInfo) {
        if (!TextUtils.isEmpty(keyInfo.getText())) {
            tvName.setText(keyInfo.getText());
            tvName.setVisibility(VISIBLE);
            tvName.setBackground(null);
            tvName.setGravity(Gravity.CENTER);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            tvName.setLayoutParams(layoutParams);
        }
    }

    /**
     * 根据按下状态更新背景图片
     *
     * @param pressed 是否为按下状态
     */
    private void updateBackground(boolean pressed) {
        // Builds a new BitmapDrawable on each call. A null or recycled bitmap is skipped, and the
        // previous background stays.
        Bitmap bitmap = pressed ? pressedBitmap : normalBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            setBackground(new BitmapDrawable(getResources(), bitmap));
        }
    }

    /**
     * 动态更新按键显示的文本内容
     * 只有当文本显示状态为可见时才会更新文本
     *
     * @param text 新的文本内容
     */
    public void updateText(String text) {
        // Hidden text, such as when an icon is shown, is not replaced.
        if (tvName.getVisibility() == VISIBLE) {
            tvName.setText(text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action is needed so that ACTION_POINTER_UP is matched whatever the pointer
        // index.
        final int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Pressed state is set in every mode so that selector drawables react.
                setPressed(true);
                if (normalBitmap != null) updateBackground(true);

                // The mode is read again on every event, so a gesture that begins in one mode and
                // ends in another takes different branches at down and up.
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    isDrag = false;
                    ViewParent parent = getParent();
                    if (parent instanceof ViewGroup) {
                        ViewGroup parentView = (ViewGroup) parent;
                        parentWidth = parentView.getWidth();
                        parentHeight = parentView.getHeight();
                    }
                    lastX = event.getX();
                    lastY = event.getY();

                } else if (GameConstants.controllerStatus == ControllerStatus.Normal) {
                    // 震动反馈
                    if (GameConstants.touchFeedbackEnabled) {
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    }
                    // 保存首次按下的指针ID
                    firstTouchId = event.getPointerId(event.getActionIndex());

                    // 触发触摸事件
                    if (onKeyTouchListener != null) {
                        // The pointer id saved just above is the one that later release handling
                        // and the return value must match.
                        onKeyTouchListener.onKeyTouch(true);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 仅在编辑模式下且父容器有效时处理移动
                if (GameConstants.controllerStatus == ControllerStatus.Edit && parentWidth > 0 && parentHeight
                        > 0) {
                    // Example: grabbed at lastX=20, finger now at local x=27, so dx=7, which is
                    // more than 3 and starts a drag. A view at x=100 moves to 107, clamped to
                    // 0..parentWidth-getWidth(); with a parent 1080 wide and a key 120 wide, the
                    // maximum is 960.
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;

                    // The 3 px threshold is checked per event. Once isDrag is true it stays true
                    // until the next ACTION_DOWN.
                    if (Math.abs(dx) > 3 || Math.abs(dy) > 3) {
                        isDrag = true;
                    }

                    if (isDrag) {
                        float newX = getX() + dx;
                        float newY = getY() + dy;

                        // 精确边界限制
                        float maxX = parentWidth - getWidth();
                        float maxY = parentHeight - getHeight();

                        // If the key is wider than its parent, maxX is negative and the outer max
                        // pins newX to 0.
                        newX = Math.max(0, Math.min(newX, maxX));
                        newY = Math.max(0, Math.min(newY, maxY));

                        setX(newX);
                        setY(newY);

                        // 通知位置变化
                        if (positionListener != null) {
                            positionListener.onPositionChange((int) newX, (int) newY);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {

                    // Edit mode always returns to the normal bitmap and ignores longClick.
                    if (normalBitmap != null) updateBackground(false);

                    // ACTION_CANCEL also counts as a click here when there was no drag.
                    if (!isDrag && editClickCallback != null) {
                        // 单击事件
                        editClickCallback.run();
                    }

                } else if (GameConstants.controllerStatus == ControllerStatus.Normal && event.getPointerId(event.getActionIndex()) == firstTouchId) {
                    // 触发触摸事件
                    if (onKeyTouchListener != null) {
                        // Reported only when the lifting pointer is the saved first pointer. The
                        // background then returns to the long-click state.
                        onKeyTouchListener.onKeyTouch(false);
                    }
                    // 恢复背景状态
                    if (normalBitmap != null) {
                        updateBackground(longClick);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 处理多指触摸中某一指针抬起的情况
                // 检查当前抬起的指针是否是首次按下的指针，如果是，则触发触摸事件结束回调
                if (event.getPointerId(event.getActionIndex()) == firstTouchId) {
                    // 触发触摸事件结束的监听器回调
                    if (onKeyTouchListener != null) {
                        onKeyTouchListener.onKeyTouch(false);
                    }

                    // 如果有正常状态的位图，则更新背景显示
                    if (normalBitmap != null) {
                        updateBackground(longClick);
                    }
                }
                break;

            default:
                break;
        }

        // Edit mode consumes every event. In Normal mode, ACTION_MOVE has action index 0, so the
        // result depends on whichever pointer sits at index 0.
        if (GameConstants.controllerStatus == ControllerStatus.Edit) {
            return true; // 编辑模式下直接消费事件
        } else {
            // 非编辑模式判断是哪一个手指
            // 只响应首次触摸的指针,消费事件
            return event.getPointerId(event.getActionIndex()) == firstTouchId;
        }
    }

    /**
     * 设置按键触摸事件监听器
     */
    public void setOnKeyTouchListener(OnKeyTouchListener listener) {
        // The listener gets true on press and false on release, only in Normal mode.
        this.onKeyTouchListener = listener;
    }
}

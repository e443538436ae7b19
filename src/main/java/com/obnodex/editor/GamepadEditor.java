/*
 * A full-screen editor for placing, adding, editing and clearing on-screen gamepad buttons, which
 * hands the final models back through mEditListener. createSubviews builds the guide line, the
 * title-bar menu and a save button, then one EditorButton per entry in mModelList. The add menu
 * opens an AddButtonView overlay through gotoAddButtonView, and tapping a button opens an editor
 * chosen by its model class through gotoEditButton. While an overlay is open, hideSubviews hides
 * the menu, and resetAllSubviews brings it back. Both need mTitleView, mSubline and mAddBtn, which
 * exist only after createSubviews has run.
 */
package com.obnodex.editor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.DpadButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.model.StickButtonModel;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.BaseEditView;
import com.obnodex.keyboard.view.MenuButtonView;
import com.obnodex.view.AddButtonView;
import com.obnodex.view.DpadButtonEditorView;
import com.obnodex.view.EditorButton;
import com.obnodex.view.NormalButtonEditorView;
import com.obnodex.view.StickButtonEditorView;
import com.obnodex.view.SublineView;

import java.util.ArrayList;
import java.util.List;

public class GamepadEditor extends BaseEditView {
    private String TAG = GamepadEditor.class.getSimpleName();

    /**
     * Buttons currently on screen, in the order they were added. The save button reads its models
     * from this list.
     */
    public final List<EditorButton> mButtonList = new ArrayList<>();
    /**
     * Models used to build the first buttons in createButtonWithModels; models added or returned
     * by an editor are appended here as well.
     */
    public List<BaseButtonModel> mModelList = new ArrayList<>();

    private MenuButtonView mAddBtn;
    private SublineView mSubline;
    private FrameLayout mSelectTypeView;
    private AddButtonView mAddButtonView;

    public GamepadEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The button holds a clone of the model, so changes made through the button don't reach the
     * list entry. add_model is false when rebuilding from mModelList, so entries aren't added
     * twice.
     */
    private void addNewButton(BaseButtonModel model, boolean add_model) {
        EditorButton btn = new EditorButton(getContext(), (BaseButtonModel) model.clone());
        btn.setOnClickListener(v -> {
            if (v instanceof EditorButton) {
                gotoEditButton((EditorButton) v);
            }
        });
        // Inserts at child index equal to the current button count instead of appending, so a new
        // button is not stacked above views added after the earlier buttons.
        addView(btn, mButtonList.size());
        mButtonList.add(btn);
        // Laid out at once with the editor's current size; layoutSubviews repeats this for every
        // button on later layout passes.
        btn.layoutView(this.getWidth(), this.getHeight());
        if (add_model) {
            mModelList.add(model);
        }
    }

    /**
     * Runs from createSubviews, so mModelList must be filled before subviews are created for
     * existing buttons to appear.
     */
    private void createButtonWithModels() {
        if (mModelList != null) {
            for (BaseButtonModel model : mModelList) {
                addNewButton(model, false);
            }
        }
    }

    private void createMenu() {
        mAddBtn = new MenuButtonView(getContext(), "添加按钮");
        // Sizes and margins pass through EditUtil.absoluteValue; this button sits 220 from the
        // right edge and the clear button sits 410 from it.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        layout.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        layout.topMargin = EditUtil.absoluteValue(24);
        layout.rightMargin = EditUtil.absoluteValue(220);
        mTitleView.addView(mAddBtn, layout);
        // Each click flips the selected state and shows or hides the type picker to match.
        mAddBtn.setOnClickListener(v -> {
            mAddBtn.setSelected(!mAddBtn.isSelected);
            if (mAddBtn.isSelected) {
                mSelectTypeView.setVisibility(VISIBLE);
            } else {
                mSelectTypeView.setVisibility(INVISIBLE);
            }
        });

        layout = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        layout.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        layout.topMargin = EditUtil.absoluteValue(24);
        layout.rightMargin = EditUtil.absoluteValue(410);
        MenuButtonView clearBtn = new MenuButtonView(getContext(), "清空布局");
        // Removes every button view and empties both lists, then restores the normal menu state
        // even when there was nothing to clear.
        clearBtn.setOnClickListener(v -> {
            if (mButtonList != null && mButtonList.size() > 0) {
                for (EditorButton btn : mButtonList) {
                    removeView(btn);
                }
                mButtonList.clear();
                mModelList.clear();
            }
            resetAllSubviews();
        });
        mTitleView.addView(clearBtn, layout);

        setTitleContent("拖动改变按钮位置，点击改变按钮大小");

        mSelectTypeView = new FrameLayout(getContext());
        layout = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(650), EditUtil.absoluteValue(132));
        layout.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
        layout.topMargin = EditUtil.absoluteValue(150);
        layout.leftMargin = EditUtil.absoluteValue(1200);
        mSelectTypeView.setBackgroundColor(Color.parseColor("#66000000"));
        addView(mSelectTypeView, layout);

        // Each picker entry passes its own type code to gotoAddButtonView: mouse and stick 1,
        // keyboard 0, gamepad 2.
        MenuButtonView addBtn = new MenuButtonView(getContext(), "鼠标及摇杆", 30, 30, 210, 72);
        mSelectTypeView.addView(addBtn);
        addBtn.setOnClickListener(v -> gotoAddButtonView(1));
        addBtn = new MenuButtonView(getContext(), "键盘", 270, 30, 160, 72);
        mSelectTypeView.addView(addBtn);
        addBtn.setOnClickListener(v -> gotoAddButtonView(0));
        addBtn = new MenuButtonView(getContext(), "手柄", 460, 30, 160, 72);
        mSelectTypeView.addView(addBtn);
        addBtn.setOnClickListener(v -> gotoAddButtonView(2));
        // The picker starts hidden, matching the add button's unselected state set next.
        mSelectTypeView.setVisibility(INVISIBLE);
        mAddBtn.setSelected(false);
    }

    /**
     * Chooses the editor by model class. A model of any other class opens nothing.
     */
    private void gotoEditButton(EditorButton btn) {
        BaseEditView editView = null;
        if (btn.model instanceof NormalButtonModel) {
            editView = new NormalButtonEditorView(getContext(), (NormalButtonModel) btn.model, btn.model.description);
        } else if (btn.model instanceof DpadButtonModel) {
            editView = new DpadButtonEditorView(getContext(), btn.model);
        } else if (btn.model instanceof StickButtonModel) {
            editView = new StickButtonEditorView(getContext(), btn.model);
        }
        if (editView != null) {
            final BaseEditView v = editView;
            // The editor view is removed on both confirm and cancel. On confirm with an empty or
            // null list, the old button is deleted and nothing replaces it.
            editView.setOnEditListener((res, lst) -> {
                removeView(v);
                BaseButtonModel model = null;
                if (lst != null && lst.size() > 0) {
                    model = lst.get(0);
                }
                // On confirm, the edited button is replaced by one built from the returned model
                if (res) {
                    removeView(btn);
                    mModelList.remove(btn.model);
                    mButtonList.remove(btn);
                    if (model != null) {
                        addNewButton(model, true);
                    }
                }
                resetAllSubviews();
            });
            editView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Buttons are hidden here, but not for the add overlay, so they stay visible behind
            // that overlay only.
            hideSubviews(true);
            addView(editView);
        }
    }

    /**
     * mAddBtn and mSubline must already exist. mSelectTypeView and mAddButtonView are null-checked
     * because they may not be created yet.
     */
    private void hideSubviews(boolean hidebtns) {
        mTitleView.setVisibility(INVISIBLE);
        mAddBtn.setSelected(false);
        mSubline.setVisibility(INVISIBLE);
        if (mSelectTypeView != null) {
            mSelectTypeView.setVisibility(INVISIBLE);
        }
        if (mAddButtonView != null) {
            mAddButtonView.setVisibility(INVISIBLE);
        }
        if (mButtonList != null && hidebtns) {
            for (EditorButton btn : mButtonList) {
                btn.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void createSubviews() {
        mSubline = new SublineView(getContext());
        addView(mSubline);
        createMenu();
        // Save reports the models held by the buttons, which are clones, rather than the entries
        // in mModelList.
        addSaveButton(v -> {
            if (mEditListener != null) {
                ArrayList<BaseButtonModel> models = new ArrayList<>();
                for (EditorButton btn : mButtonList) {
                    models.add(btn.model);
                }
                mEditListener.onFinishEdit(true, models);
            }
        });
        // Buttons are created last, after the guide line and menu have been added.
        createButtonWithModels();
    }

    /**
     * Any earlier add overlay is removed first, so at most one AddButtonView is attached.
     */
    public void gotoAddButtonView(int type) {
        if (mAddButtonView != null) {
            removeView(mAddButtonView);
            mAddButtonView = null;
        }
        mAddButtonView = new AddButtonView(getContext(), type);
        mAddButtonView.setOnEditListener(new OnEditListener() {
            @Override
            public void onFinishEdit(boolean res, List<BaseButtonModel> models) {
                // A null list means the overlay was cancelled and the menu is restored. A
                // non-empty list adds its first model as a new button and records that model. An
                // empty list does nothing.
                if (models == null) {
                    resetAllSubviews();
                } else if (models.size() > 0) {
                    addNewButton(models.get(0), true);
                }
            }
        });
        addView(mAddButtonView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        hideSubviews(false);
        mAddButtonView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void layoutSubviews() {
        // The base layout runs first; then each button is placed again for the editor's current
        // width and height.
        super.layoutSubviews();
        for (EditorButton btn : mButtonList) {
            btn.layoutView(this.getWidth(), this.getHeight());
        }
    }

    @Override
    protected void onReturnClicked() {
        // Returning reports false with no models, so the caller gets no changes.
        if (mEditListener != null) {
            mEditListener.onFinishEdit(false, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch reaching the editor itself is consumed and does not pass to views beneath
        // it.
        return true;
    }

    /**
     * Reverses hideSubviews: the title and guide line show again, the picker and add overlay are
     * hidden, and every button is made visible whichever path hid it.
     */
    public final void resetAllSubviews() {
        mTitleView.setVisibility(VISIBLE);
        mSubline.setVisibility(VISIBLE);
        mAddBtn.setSelected(false);
        if (mSelectTypeView != null) {
            mSelectTypeView.setVisibility(INVISIBLE);
        }
        if (mAddButtonView != null) {
            mAddButtonView.setVisibility(INVISIBLE);
        }
        if (mButtonList != null) {
            for (EditorButton btn : mButtonList) {
                btn.setVisibility(VISIBLE);
            }
        }
    }
}

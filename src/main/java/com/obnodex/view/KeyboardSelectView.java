/*
 * Shows a full-width panel of fixed key buttons laid out like a PC keyboard. initAllSubButtonView
 * first fills mModelList with one normal-button model per key, each holding its grid position and
 * size as plain numbers. It then turns each model into a NormalButton through EditFactory, adds it
 * as a child and keeps it in mButtonList. A tap on a key hands keyboardListener a fresh model
 * built from that key's id and label. onLayout lays out every kept button against this view's full
 * size, so initAllSubButtonView must run first.
 */
package com.obnodex.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.tcrgamepad.button.IBaseButton;
import com.obnodex.keyboard.tcrgamepad.button.NormalButton;
import com.obnodex.keyboard.utils.EditFactory;
import com.obnodex.keyboard.utils.EditUtil;
import com.braberio.watermelon.keyboard.R;

import java.util.ArrayList;
import java.util.List;

public class KeyboardSelectView extends ButtonSelectView {
    /**
     * Holds the models built by createSubButtonModel in insertion order; they are read only while
     * the buttons are being created.
     */
    private List<BaseButtonModel> mModelList;
    /**
     * Holds the buttons actually added as children; onLayout walks this list.
     */
    private List<NormalButton> mButtonList;

    public KeyboardSelectView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#FF232837"));
    }

    @Override
    protected void initAllSubButtonView(Context context) {
        // Each group below is one row with a shared y of 21, 90, 158, 227, 296 or 364; rows are 59
        // tall, so consecutive rows sit 9 to 10 apart.
        mModelList = new ArrayList<>();
        //1
        createSubButtonModel("keyboard_Esc", "Esc", 21, 21, 90, 59);
        // Regular keys are 90 wide at a pitch of about 99 to 100, and the last key in this row
        // ends at 1899 (1809 + 90).
        createSubButtonModel("keyboard_F1","F1", 121, 21, 90, 59);
        createSubButtonModel("keyboard_F2","F2", 220, 21, 90, 59);
        createSubButtonModel("keyboard_F3","F3", 319, 21, 90, 59);
        createSubButtonModel("keyboard_F4","F4", 419, 21, 90, 59);
        createSubButtonModel("keyboard_F5","F5", 518, 21, 90, 59);
        createSubButtonModel("keyboard_F6","F6", 617, 21, 90, 59);
        createSubButtonModel("keyboard_F7","F7", 716, 21, 90, 59);
        createSubButtonModel("keyboard_F8","F8", 816, 21, 90, 59);
        createSubButtonModel("keyboard_F9","F9", 915, 21, 90, 59);
        createSubButtonModel("keyboard_F10","F10", 1014, 21, 90, 59);
        createSubButtonModel("keyboard_F11","F11", 1114, 21, 90, 59);
        createSubButtonModel("keyboard_F12","F12", 1213, 21, 90, 59);
        createSubButtonModel("keyboard_Ins","Ins", 1312, 21, 90, 59);
        createSubButtonModel("keyboard_Del","Del", 1412, 21, 90, 59);
        createSubButtonModel("keyboard_PgUp","PgUp", 1511, 21, 90, 59);
        createSubButtonModel("keyboard_PaDn","PaDn", 1610, 21, 90, 59);
        createSubButtonModel("keyboard_Home","Home", 1709, 21, 90, 59);
        createSubButtonModel("keyboard_End","End", 1809, 21, 90, 59);
        //2
        createSubButtonModel("keyboard_`","`", 21, 90, 90, 59);
        createSubButtonModel("keyboard_1","1", 121, 90, 90, 59);
        createSubButtonModel("keyboard_2","2", 220, 90, 90, 59);
        createSubButtonModel("keyboard_3","3", 319, 90, 90, 59);
        createSubButtonModel("keyboard_4","4", 419, 90, 90, 59);
        createSubButtonModel("keyboard_5","5", 518, 90, 90, 59);
        createSubButtonModel("keyboard_6","6", 617, 90, 90, 59);
        createSubButtonModel("keyboard_7","7", 716, 90, 90, 59);
        createSubButtonModel("keyboard_8","8", 816, 90, 90, 59);
        createSubButtonModel("keyboard_9","9", 915, 90, 90, 59);
        createSubButtonModel("keyboard_0","0", 1014, 90, 90, 59);
        createSubButtonModel("keyboard_-","-", 1114, 90, 90, 59);
        createSubButtonModel("keyboard_=","=", 1213, 90, 90, 59);
        createSubButtonModel("keyboard_Delete","Delete", 1312, 90, 189, 59);
        createSubButtonModel("keyboard_/_num","/", 1511, 90, 90, 59);
        createSubButtonModel("keyboard_*_number","*", 1610, 90, 90, 59);
        // Keys with repeated labels, such as this keypad minus and the row-2 minus, stay apart
        // through their distinct key ids.
        createSubButtonModel("keyboard_-_num","-", 1710, 90, 90, 59);
        // The keypad plus key is 125 tall, so it spans rows 2 and 3: it runs from 90 to 215,
        // against row 3's bottom of 217.
        createSubButtonModel("keyboard_+_num","+", 1809, 90, 90, 125);
        //3
        createSubButtonModel("keyboard_Tab","Tab", 21, 158, 156, 59);
        createSubButtonModel("keyboard_q","Q", 187, 158, 90, 59);
        createSubButtonModel("keyboard_w","W", 286, 158, 90, 59);
        createSubButtonModel("keyboard_e","E", 385, 158, 90, 59);
        createSubButtonModel("keyboard_r","R", 485, 158, 90, 59);
        createSubButtonModel("keyboard_t","T", 584, 158, 90, 59);
        createSubButtonModel("keyboard_y","Y", 683, 158, 90, 59);
        createSubButtonModel("keyboard_u","U", 783, 158, 90, 59);
        createSubButtonModel("keyboard_i","I", 882, 158, 90, 59);
        createSubButtonModel("keyboard_o","O", 981, 158, 90, 59);
        createSubButtonModel("keyboard_p","P", 1081, 158, 90, 59);
        createSubButtonModel("keyboard_[","[", 1180, 158, 90, 59);
        createSubButtonModel("keyboard_]","]", 1279, 158, 90, 59);
        createSubButtonModel("keyboard_\\","\\", 1379, 158, 123, 59);
        createSubButtonModel("keyboard_1_num","1", 1511, 158, 90, 59);
        createSubButtonModel("keyboard_2_num","2", 1610, 158, 90, 59);
        createSubButtonModel("keyboard_3_num","3", 1710, 158, 90, 59);
        //4
        createSubButtonModel("keyboard_CapsLock","Caps", 21, 227, 206, 59);
        createSubButtonModel("keyboard_a","A", 236, 227, 90, 59);
        createSubButtonModel("keyboard_s","S", 336, 227, 90, 59);
        createSubButtonModel("keyboard_d","D", 435, 227, 90, 59);
        createSubButtonModel("keyboard_f","F", 534, 227, 90, 59);
        createSubButtonModel("keyboard_g","G", 634, 227, 90, 59);
        createSubButtonModel("keyboard_h","H", 733, 227, 90, 59);
        createSubButtonModel("keyboard_j","J", 832, 227, 90, 59);
        createSubButtonModel("keyboard_k","K", 932, 227, 90, 59);
        createSubButtonModel("keyboard_l","L", 1031, 227, 90, 59);
        createSubButtonModel("keyboard_;",";", 1130, 227, 90, 59);
        createSubButtonModel("keyboard_'","'", 1230, 227, 90, 59);
        createSubButtonModel("keyboard_Enter","Enter", 1329, 227, 173, 59);
        createSubButtonModel("keyboard_4_num","4", 1511, 227, 90, 59);
        createSubButtonModel("keyboard_5_num","5", 1610, 227, 90, 59);
        createSubButtonModel("keyboard_6_num","6", 1710, 227, 90, 59);
        // The keypad Enter is 196 tall and runs from 227 to 423, which is the bottom of row 6 (364
        // + 59).
        createSubButtonModel("keyboard_Enter_num","Enter", 1809, 227, 90, 196);
        //5
        createSubButtonModel("keyboard_Shift","Shift", 21, 296, 258, 58);
        createSubButtonModel("keyboard_z","Z", 288, 296, 90, 59);
        createSubButtonModel("keyboard_x","X", 388, 296, 90, 59);
        createSubButtonModel("keyboard_c","C", 487, 296, 90, 59);
        createSubButtonModel("keyboard_v","V", 586, 296, 90, 59);
        createSubButtonModel("keyboard_b","B", 686, 296, 90, 59);
        createSubButtonModel("keyboard_n","N", 785, 296, 90, 59);
        createSubButtonModel("keyboard_m","M", 884, 296, 90, 59);
        createSubButtonModel("keyboard_,",",", 984, 296, 90, 59);
        createSubButtonModel("keyboard_.",".", 1083, 296, 90, 59);
        createSubButtonModel("keyboard_Shift_R","Shift", 1182, 296, 220, 59);
        createSubButtonModel("keyboard_↑","↑", 1412, 296, 90, 59);
        createSubButtonModel("keyboard_7_num","7", 1511, 296, 90, 59);
        createSubButtonModel("keyboard_8_num","8", 1610, 296, 90, 59);
        createSubButtonModel("keyboard_9_num","9", 1710, 296, 90, 59);
        //6
        createSubButtonModel("keyboard_Ctrl","Ctrl", 21, 364, 158, 59);
        createSubButtonModel("keyboard_Alt","Alt", 189, 364, 158, 59);
        createSubButtonModel("keyboard_Win","Win", 357, 364, 158, 59);
        // Space is 549 wide and runs from 525 to 1074, just before the right Alt at 1083.
        createSubButtonModel("keyboard_Space","Space", 525, 364, 549, 59);
        createSubButtonModel("keyboard_Alt_R","Alt", 1083, 364, 105, 59);
        createSubButtonModel("keyboard_Ctrl_R","Ctrl", 1198, 364, 105, 59);
        createSubButtonModel("keyboard_←","←", 1312, 364, 90, 59);
        createSubButtonModel("keyboard_↓","↓", 1412, 364, 90, 59);
        createSubButtonModel("keyboard_→","→", 1511, 364, 90, 59);
        createSubButtonModel("keyboard_0_num","0", 1610, 364, 90, 59);
        createSubButtonModel("keyboard_._num",".", 1710, 364, 90, 59);

        // Buttons are created only after every model exists, in model order, so the child order
        // follows the rows above.
        mButtonList = new ArrayList<>();
        for (BaseButtonModel buttonModel : mModelList) {
            NormalButton normalButton = (NormalButton)EditFactory.createButton(context, buttonModel);
            // A null from the factory skips that key, leaving it out of both the children and
            // mButtonList.
            if (normalButton != null) {
                // The listener reads the model from the clicked view instead of capturing
                // buttonModel. It passes a model built by EditFactory.defaultNormalButtonModel
                // from only the key id and label, so the grid coordinates set here are not
                // forwarded.
                normalButton.setOnClickListener( (View view) -> {
                    if (view instanceof NormalButton) {
                        NormalButtonModel buttonModel1 = ((NormalButton) view).mButtonModel;
                        // keyboardListener comes from ButtonSelectView; while it is null, taps do
                        // nothing.
                        if (keyboardListener != null) {
                            keyboardListener.onButtonClicked(EditFactory.defaultNormalButtonModel(buttonModel1.key, buttonModel1.normalViewModel.textContent));
                        }
                    }
                });
                normalButton.setBackgroundResource(R.drawable.shape_keyboard_select);
                addView(normalButton);
                mButtonList.add(normalButton);
            }
        }
    }

    /**
     * Coordinates and sizes are stored as decimal strings of the given ints, so x 121 becomes
     * "121". Every key shares click mode NORMAL, text size 24 and the same normal and pressed text
     * colors, and keys differ only in id, label and geometry.
     */
    private void createSubButtonModel(String key , String text, int x, int y, int width, int height) {
        NormalButtonModel buttonModel = new NormalButtonModel();
        buttonModel.key = key;
        buttonModel.clickMode = IBaseButton.ClickMode.NORMAL.getName();
        buttonModel.top = String.valueOf(y);
        buttonModel.left = String.valueOf(x);
        buttonModel.width = String.valueOf(width);
        buttonModel.height = String.valueOf(height);
        buttonModel.normalViewModel.textSize = "24";
        buttonModel.normalViewModel.textColor = "#FFEEEEEC";
        buttonModel.normalViewModel.textContent = text;

        buttonModel.pressedViewModel.textColor = "#FF2684FF";
        buttonModel.normalViewModel.iconFileName = "";
        buttonModel.pressedViewModel.iconFileName = "";
        mModelList.add(buttonModel);
    }

    @Override
    protected RelativeLayout.LayoutParams layoutParams() {
        // The panel spans the parent's width and is 445 high before absoluteValue, anchored bottom
        // left; the lowest key ends at 423, which leaves 22 below it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, EditUtil.absoluteValue(445));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        return layoutParams;
    }

    @Override
    public void onLayout(boolean change, int l, int t, int r, int b) {
        for (NormalButton normalButton : mButtonList) {
            normalButton.layoutView(0, 0, this.getWidth(), this.getHeight());
        }
    }
}

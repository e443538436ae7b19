/*
 * Builds a full-screen rename dialog for a normal button: a translucent backdrop holds a centered
 * gradient panel with a title bar, a close icon, a single-line text field, and cancel and confirm
 * buttons. The constructor records the button's current label and the listener, then builds the
 * child views, which read that label for the field's text and hint. Every exit goes through
 * onFinish: close and cancel report the original label unchanged, and confirm reports the trimmed
 * field text. For any model other than NormalButtonModel, nothing is built and the fields stay
 * null.
 */
package com.obnodex.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.utils.SpaceFilter;
import com.obnodex.keyboard.view.MenuButtonView;

import static com.obnodex.keyboard.utils.EditUtil.absoluteValue;

public class ButtonRenameView extends RelativeLayout {
    /**
     * Callback for the dialog's result: it receives either the unchanged original label or the
     * trimmed field text, which is an empty string when the user cleared the field.
     */
    interface RenameListener {
        void onFinishRename(String newName);
    }

    public RenameListener mListener;
    public EditText mNameEdit;
    public String mOrigName;

    public ButtonRenameView(Context context, BaseButtonModel model, RenameListener listener) {
        super(context);
        // For any other model type, nothing is built and mListener stays null, so the view shows
        // only its default state and never reports a result.
        if (model instanceof NormalButtonModel) {
            mOrigName = ((NormalButtonModel) model).normalViewModel.textContent;
            mListener = listener;

            // This must run after mOrigName is set, because createSubviews copies it into the
            // field's text and hint.
            createSubviews(context);

            setBackgroundColor(Color.parseColor("#99000000"));

            setLayoutParams(new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * This is the single exit point for all three buttons; with a null listener, every exit does
     * nothing.
     */
    private void onFinish(String newString) {
        if (mListener != null) {
            mListener.onFinishRename(newString);
        }
    }

    public final void createSubviews(Context context) {
        RelativeLayout layout = new RelativeLayout( context);
        layout.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT , new int[] {0xFF354350, 0xFF212B36}));
        // The panel is 800 by 480 before absoluteValue, and every child offset below is chosen
        // against that size.
        LayoutParams layoutParams = new LayoutParams(absoluteValue(800), absoluteValue(480));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(layout, layoutParams);

        //头部
        TextView topTextView = new TextView(context);
        topTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, absoluteValue(36));
        topTextView.setTextColor(Color.parseColor("#FFFFFF"));
        topTextView.setTypeface(Typeface.DEFAULT_BOLD);
        topTextView.setGravity(Gravity.CENTER);
        topTextView.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT , new int[] {0xFF5C6D76, 0xFF5A6775}));
        topTextView.setText("请输入按钮名称");
        RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, absoluteValue(80));
        topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layout.addView(topTextView, topLayoutParams);

        //关闭按钮
        ImageView closeView = new ImageView(context);
        // The drawable is looked up by name in the app's package at run time; getIdentifier
        // returns 0 when no such resource exists.
        closeView.setImageResource(getResources().getIdentifier("tcg_button_rename_close", "drawable", getContext().getApplicationInfo().packageName));
        closeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams layoutParams1 = new LayoutParams(absoluteValue(61), absoluteValue(61));
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The icon starts 10 from the top and is 61 tall, so it ends at 71, inside the 80-high
        // title bar.
        layoutParams1.setMargins(0, absoluteValue(10), absoluteValue(20), 0);
        layout.addView(closeView, layoutParams1);
        closeView.setOnClickListener((View view) -> onFinish(mOrigName));

        //输入框
        mNameEdit = new EditText(context);
        mNameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, absoluteValue(36));
        mNameEdit.setTextColor(Color.parseColor("#FFFFFF"));
        mNameEdit.setScaleY(absoluteValue(1));
        // The text and the hint both start as the original label, so clearing the field still
        // shows the label as a hint.
        mNameEdit.setText(mOrigName);
        mNameEdit.setGravity(Gravity.CENTER);
        mNameEdit.setSingleLine(true);
        mNameEdit.setHint(mOrigName);
        SpaceFilter spaceFilter = new SpaceFilter();
        // Typed input is capped at 6 characters and also passed through SpaceFilter; the filters
        // are set after setText, so they do not cut the initial label.
        mNameEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(6), spaceFilter});
        // This padding is in raw pixels and does not go through absoluteValue like the other
        // sizes.
        mNameEdit.setPaddingRelative(0,5,0,5);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0x1A000000);
        gradientDrawable.setStroke(absoluteValue(3), 0xFF2684FF);
        mNameEdit.setBackground(gradientDrawable);
        // The field is 638 wide at left 81, which leaves 81 on the right of the 800-wide panel (81
        // + 638 + 81 = 800).
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(absoluteValue(638), absoluteValue(90));
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        textLayoutParams.setMargins(absoluteValue(81), absoluteValue(170), 0, 0);
        layout.addView(mNameEdit, textLayoutParams);

        //取消按钮
        View canelView = new MenuButtonView(context, "取消");
        canelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel behaves like close: it reports the original label.
                onFinish(mOrigName);
            }
        });
        // Cancel and confirm are both 240 wide at top 348; their lefts of 130 and 430 leave 130 on
        // each side with a 60 gap between them (130 + 240 + 60 + 240 + 130 = 800).
        LayoutParams layoutParams2 = new LayoutParams(absoluteValue(240), absoluteValue(72));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.setMargins(absoluteValue(130), absoluteValue(348), 0, 0);
        layout.addView(canelView, layoutParams2);

        //确定按钮
        View confirmView = new MenuButtonView(context, "确定");
        confirmView.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is reported as is, so surrounding spaces drop out (" ab " gives
                // "ab") and a cleared field gives an empty string.
                onFinish(mNameEdit.getText().toString().trim());
            }
        });
        LayoutParams layoutParams3 = new LayoutParams(absoluteValue(240), absoluteValue(72));
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams3.setMargins(absoluteValue(430), absoluteValue(348), 0, 0);
        layout.addView(confirmView, layoutParams3);
    }
}

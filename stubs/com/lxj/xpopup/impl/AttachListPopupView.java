// Stand-in for com.lxj.xpopup.impl.AttachListPopupView (XPopup, JitPack only, not on Maven
// Central): a list of texts shown next to the view given to XPopup.Builder.atView (below it by
// default, above it for PopupPosition.Top). Each row is bindItemLayoutId with the ids tv_text,
// iv_image and check_view, or a plain TextView; a tap dismisses and reports the row.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {

    public AttachListPopupView(Context context, String[] data, int[] iconIds,
            OnSelectListener selectListener, int bindItemLayoutId) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < data.length; i++) {
            View row = bindItemLayoutId != 0
                    ? LayoutInflater.from(context).inflate(bindItemLayoutId, list, false)
                    : new TextView(context);
            TextView text = row instanceof TextView ? (TextView) row : row.findViewById(id("tv_text"));
            if (text != null) {
                text.setText(data[i]);
            }
            ImageView image = row.findViewById(id("iv_image"));
            if (image != null) {
                if (iconIds != null && i < iconIds.length) {
                    image.setImageResource(iconIds[i]);
                } else {
                    image.setVisibility(View.GONE);
                }
            }
            // The check mark is always hidden here, since this stub has no checked row; XPopup
            // shows it on the row given to setCheckedPosition.
            View check = row.findViewById(id("check_view"));
            if (check != null) {
                check.setVisibility(View.GONE);
            }
            final int position = i;
            row.setOnClickListener(v -> dismissWith(() -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
            }));
            list.addView(row);
        }
        addView(list);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
        View anchor = popupInfo.atView;
        if (anchor == null) {
            params.gravity = Gravity.CENTER;
            return params;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        params.leftMargin = location[0];
        // Here only PopupPosition.Top puts the list above the anchor; XPopup, with no position
        // set, moves it above by itself when there is too little room below.
        if (popupInfo.popupPosition == PopupPosition.Top) {
            params.gravity = Gravity.BOTTOM | Gravity.START;
            params.bottomMargin = getResources().getDisplayMetrics().heightPixels - location[1];
        } else {
            params.topMargin = location[1] + anchor.getHeight();
        }
        return params;
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }
}

// Stand-in for com.lxj.xpopup.widget.CheckView (XPopup, JitPack only, not on Maven Central): the
// check mark of a list item, here a plain view that the list shows or hides.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CheckView extends View {

    public CheckView(Context context) {
        super(context);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

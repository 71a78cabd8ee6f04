package com.teltero.src.widget.pop;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Bottom popup with a top and a bottom item; the screens' click listeners implement its two item
 * callbacks.
 */
public class BottomItemPop extends PopupWindow {

    public interface OnPopTopItemClickListener {
        void onTopItemClick(Context context);
    }

    public interface OnPopDownItemClickListener {
        void onDownItemClick(Context context);
    }
}

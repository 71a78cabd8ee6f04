package com.teltero.src.widget.dialog.clicklisten;

import android.view.View;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.dialog.base.BaseDialogClickListen;

/**
 * One listener instance is shared by every dialog that binds it. getInstance is synchronized so
 * concurrent first calls still create only one.
 */
public class DialogCancelClickListen extends BaseDialogClickListen {

    public static DialogCancelClickListen mDialogCancelClickListen;

    /**
     * 获取单例
     */
    public static synchronized DialogCancelClickListen getInstance() {
        if (mDialogCancelClickListen == null) {
            mDialogCancelClickListen = new DialogCancelClickListen();
        }
        return mDialogCancelClickListen;
    }

    @Override
    public void onClick(View v) {
        // The checkbox image keeps its checked state as a Boolean tag. The tag must be set before
        // the first click, or the cast and unboxing fail.
        if (v.getId() == R.id.dialog_message_default_img) {
            v.setTag(!((Boolean) v.getTag()));
            getAKBaseDialog().callBackIsDefault((Boolean) v.getTag());
            ((TELTEROImageView)v).setImageResource((Boolean) v.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
        } else {
            // Hide runs before the cancel callback, so the callback sees the dialog already
            // hidden.
            getAKBaseDialog().hide();
            getAKBaseDialog().callBackCancel();
        }
    }
}

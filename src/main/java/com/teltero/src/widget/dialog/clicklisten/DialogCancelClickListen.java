package com.teltero.src.widget.dialog.clicklisten;

import android.view.View;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.dialog.base.BaseDialogClickListen;

/**
 * Each getInstance call gives a new listener, so every dialog that binds one keeps its own and a
 * click acts on the dialog whose button was pressed.
 */
public class DialogCancelClickListen extends BaseDialogClickListen {

    public static DialogCancelClickListen getInstance() {
        return new DialogCancelClickListen();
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

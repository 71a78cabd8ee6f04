/*
 * Holds a smaller set of click callbacks, each a default no-op, so an implementer overrides only
 * what it uses.
 */
package com.teltero.src.widget.dialog.callback;

import android.widget.NumberPicker;

public interface IDialogClick {

    default void callBackNext() {}
    default void callBackNext(String edit) {}
    default void callBackCancel() {}
    default void callBackCancelNotDismiss() {}

    default void callOnValueChange(NumberPicker numberPicker, int oldValue, int newValue) {}
}

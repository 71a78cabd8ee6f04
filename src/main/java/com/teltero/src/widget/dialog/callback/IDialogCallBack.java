/*
 * Declares the dialog callbacks as default no-op methods, so an implementer overrides only the
 * events it needs; isSame answers false unless it is overridden.
 */
package com.teltero.src.widget.dialog.callback;

import android.widget.NumberPicker;

public interface IDialogCallBack {

    default void callBackNext() {
    }
    default void callBackNext(String edit) {
    }
    default void callBackCancel() {
    }
    default void callBackCancelNotDismiss() {
    }
    /**
     * Reports the new state of a "default" checkbox; the dialogs below flip a Boolean view tag and
     * pass the result here.
     */
    default void callBackIsDefault(boolean isDefault){}

    default void callSelect(String select) {
    }
    default void callSelect(int position) {
    }
    default void callSelect(int position, String select) {
    }

    default void hide(){}

    default boolean isSame(String content){
        return false;
    }

    default void callOnValueChange(NumberPicker numberPicker, int oldValue, int newValue) {}
}

/*
 * Click listener base that keeps the dialog callback it was bound to for subclasses' onClick.
 */
package com.teltero.src.widget.dialog.base;

import android.view.View;

import com.teltero.src.widget.dialog.callback.IDialogCallBack;

/**
 * Describe：抽象点击监听，持有所绑定弹框的回调
 *
 */

public abstract class BaseDialogClickListen implements View.OnClickListener {
    private IDialogCallBack mCarParkingDialog;

    /**
     * Returns this so it can be chained inside setOnClickListener; until it is called,
     * getAKBaseDialog returns null.
     */
    public BaseDialogClickListen bindView(IDialogCallBack carParkingDialog) {
        this.mCarParkingDialog = carParkingDialog;
        return BaseDialogClickListen.this;
    }

    protected IDialogCallBack getAKBaseDialog() {
        return mCarParkingDialog;
    }
}

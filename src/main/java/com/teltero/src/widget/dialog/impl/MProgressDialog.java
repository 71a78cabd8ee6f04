package com.teltero.src.widget.dialog.impl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.teltero.src.R;

/**
 * Loading dialog shown by the base screens while a request runs: a spinning progress bar on a
 * transparent dialog that outside touches do not close.
 */
public class MProgressDialog extends Dialog {

    public MProgressDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        setCanceledOnTouchOutside(false);
    }
}

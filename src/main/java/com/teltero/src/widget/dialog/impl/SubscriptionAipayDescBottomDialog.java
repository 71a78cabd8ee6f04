/*
 * Shows a bottom sheet that slides in with the bottom dialog animation, spans the full screen
 * width at its content height, and closes on a tap outside it. initView binds the confirm text
 * view, and initEvent attaches a listener that dismisses the dialog, so initEvent needs the view
 * already bound.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

public class SubscriptionAipayDescBottomDialog extends BaseAKDialog {

    private TextView tv_confirm;

    public SubscriptionAipayDescBottomDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }


    @Override
    public void show() {
        // Exceptions from showing or from window setup are caught and ignored, so show() fails
        // silently.
        try {
            super.show();
            Window window = getWindow();
            if (window == null) {
                return;
            }
            // Animation, gravity and size are set after super.show(). The window spans the full
            // width at content height, and a touch outside cancels the dialog.
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setCanceledOnTouchOutside(true);
        } catch (Exception e) {

        }
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_subscription_aipay_desc_bottom;
    }

    @Override
    protected void initView() {
        tv_confirm = findViewById(R.id.dialog_subscription_aipay_dialog_confirm_tv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified this reaches the dialog from inside the anonymous listener, where
                // plain this means the listener.
                SubscriptionAipayDescBottomDialog.this.dismiss();
            }
        });
    }

}

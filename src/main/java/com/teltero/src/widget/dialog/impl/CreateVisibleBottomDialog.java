/*
 * A bottom sheet offering two visibility options and a cancel button. Tapping the public text view
 * passes 0 to callSelect and tapping the private row passes 1; each then dismisses, while cancel
 * only dismisses. setDialogSelect highlights the current value, and show places the sheet full
 * width at the bottom. initView must bind the views before initEvent or setDialogSelect use them.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

/**
 * 选择帖子是否设置私密
 */
public class CreateVisibleBottomDialog extends BaseAKDialog {

    private TextView tv_public;
    private LinearLayout ll_private;
    private TextView tv_cancel;

    public CreateVisibleBottomDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_create_visible_bottom;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        tv_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSelect(0);
                dismiss();
            }
        });
        ll_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The private option is a LinearLayout, so the whole row is the tap target.
                callSelect(1);
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        tv_public = findViewById(R.id.dialog_create_visible_public_tv);
        ll_private = findViewById(R.id.dialog_create_visible_private_ll);
        tv_cancel = findViewById(R.id.dialog_create_visible_cancel_tv);
    }

    public void setDialogSelect(Integer select) {
        // Both backgrounds are cleared before one is set. Unlike the gender dialog, null and any
        // value other than 0 or 1 leave nothing highlighted.
        tv_public.setBackgroundColor(getContext().getColor(R.color.transparent_color));
        ll_private.setBackgroundColor(getContext().getColor(R.color.transparent_color));
        if (select != null) {
            if (select == 0) {
                // Reuses the gender dialog's rounded highlight drawable.
                tv_public.setBackgroundResource(R.drawable.create_gender_round_shape_bg);
            } else if (select == 1) {
                ll_private.setBackgroundResource(R.drawable.create_gender_round_shape_bg);
            }
        }
    }

    @Override
    public void show() {
        // Styling is applied only after super.show. A null window or any exception leaves the
        // dialog with default placement and no error surfaced.
        try {
            super.show();
            Window window = getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            setCanceledOnTouchOutside(true);
        } catch (Exception e) {

        }
    }
}

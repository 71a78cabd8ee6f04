/*
 * A bottom-sheet chooser with three options and a cancel button. initView binds the four text
 * views and initEvent wires them, so binding has to run first. Tapping an option passes its index
 * (0, 1 or 2) to callSelect and then dismisses, while cancel only dismisses. setDialogSelect marks
 * the current choice, and show pins the sheet to the bottom edge at full width.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

/**
 * 选择性别
 */
public class CreateGenderBottomDialog extends BaseAKDialog {

    private TextView tv_man;
    private TextView tv_girl;
    private TextView tv_custom;
    private TextView tv_cancel;

    public CreateGenderBottomDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_create_gender_bottom;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        tv_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is tv_man, 1 is tv_girl and 2 is tv_custom; these are the same values
                // setDialogSelect reads back when highlighting.
                callSelect(0);
                dismiss();
            }
        });
        tv_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSelect(1);
                dismiss();
            }
        });
        tv_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSelect(2);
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
        tv_man = findViewById(R.id.dialog_create_gender_man_tv);
        tv_girl = findViewById(R.id.dialog_create_gender_girl_tv);
        tv_custom = findViewById(R.id.dialog_create_gender_custom_tv);
        tv_cancel = findViewById(R.id.dialog_create_gender_cancel_tv);
    }

    public void setDialogSelect(Integer select) {
        // All three backgrounds are cleared first so that at most one option ends up highlighted;
        // a null argument leaves all three cleared.
        tv_man.setBackgroundColor(getContext().getColor(R.color.transparent_color));
        tv_girl.setBackgroundColor(getContext().getColor(R.color.transparent_color));
        tv_custom.setBackgroundColor(getContext().getColor(R.color.transparent_color));
        if (select != null) {
            if (select == 0) {
                tv_man.setBackgroundResource(R.drawable.create_gender_round_shape_bg);
            } else if (select == 1) {
                tv_girl.setBackgroundResource(R.drawable.create_gender_round_shape_bg);
            } else {
                tv_custom.setBackgroundResource(R.drawable.create_gender_round_shape_bg);
            }
        }
    }

    @Override
    public void show() {
        // Window styling comes after super.show. If getWindow is null, the dialog stays shown with
        // default placement. Any exception from showing or styling is caught and dropped, so
        // callers get no signal.
        try {
            super.show();
            Window window = getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height, together with bottom gravity, make the dialog a sheet
            // along the bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            setCanceledOnTouchOutside(true);
        } catch (Exception e) {

        }
    }
}

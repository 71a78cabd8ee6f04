/*
 * Shows a bottom sheet with three option rows and a cancel row. Tapping an option row reports that
 * row's fixed index (0, 1 or 2) through the inherited callSelect and then dismisses, while cancel
 * only dismisses. setSelectView highlights the current row and, like initEvent, needs the views
 * that initView looks up.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

public class UserHumanDeleteBottomDialog extends BaseAKDialog {

    private TELTEROTextView dialogEn;
    private TELTEROTextView dialogCn;
    private TELTEROTextView dialogKo;
    private TELTEROTextView dialogCancel;

    private String[] asList;

    /**
     * Uses the same dialog style as the centered dialog; the bottom placement comes from show().
     */
    public UserHumanDeleteBottomDialog(@NonNull Context context) {
        super(context,R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_bottom_user_human_delete;
    }

    @Override
    protected void initEvent() {
        // Each row reports before dismissing, so the index is passed on while the dialog is still
        // open.
        dialogEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSelect(0);
                dismiss();
            }
        });
        dialogCn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSelect(1);
                dismiss();
            }
        });
        dialogKo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSelect(2);
                dismiss();
            }
        });
        // Cancel reports nothing, so the caller gets no callSelect call when the user backs out
        // here or by touching outside.
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        dialogEn = (TELTEROTextView) findViewById(R.id.dialog_language_en_tv);
        dialogCn = (TELTEROTextView) findViewById(R.id.dialog_language_cn_tv);
        dialogKo = (TELTEROTextView) findViewById(R.id.dialog_language_ko_tv);
        dialogCancel = (TELTEROTextView) findViewById(R.id.dialog_moment_cancel_tv);

    }

    @Override
    protected void initData() {

    }

    /**
     * Clears all three highlights first, so at most one row is marked. 0 marks the en row and 2
     * the ko row; every other value marks the cn row. Touches the views, so call it after they
     * are built.
     */
    public BaseAKDialog setSelectView(int position) {
        dialogEn.setBackgroundResource(R.color.transparent_color);
        dialogCn.setBackgroundResource(R.color.transparent_color);
        dialogKo.setBackgroundResource(R.color.transparent_color);
        if (position == 0) {
            dialogEn.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);
        }else if (position == 2) {
            dialogKo.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);
        }else {
            dialogCn.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);
        }
        return this;
    }

    @Override
    public void show() {
        // super.show() must come first, because the window settings below apply to the shown
        // window.
        try {
            super.show();
            Window window = this.getWindow();
            if (window == null) {
                return;
            }
            // Pins the window to the bottom at full width and content height with the bottom
            // animation style, and lets a touch outside close it; exceptions are caught and
            // ignored.
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setCanceledOnTouchOutside(true);
        } catch (Exception e) {

        }
    }
}

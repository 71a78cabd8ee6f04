/*
 * A bottom sheet with two actions and a cancel button. The first view passes 0 and the second
 * passes 1 to callSelect, and each then dismisses, while cancel only dismisses. setDialogTopText
 * relabels the first action and setSelectView highlights one of the two. show places the sheet at
 * full width along the bottom edge.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

public class CreateNicknameBottomDialog extends BaseAKDialog {
    private TELTEROTextView dialogTop;
    private TELTEROTextView dialogDelete;
    private TELTEROTextView dialogCancel;

    public CreateNicknameBottomDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_bottom_create_nickname;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        dialogTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 matches position 0 in setSelectView, and the 1 below matches its else branch.
                callSelect(0);
                dismiss();
            }
        });
        dialogDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSelect(1);
                dismiss();
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        dialogTop = findViewById(R.id.dialog_moment_top_tv);
        dialogDelete = findViewById(R.id.dialog_moment_delete_tv);
        dialogCancel = findViewById(R.id.dialog_moment_cancel_tv);
    }

    /**
     * Before initView has bound the views, the field is null and the text is silently dropped.
     */
    public void setDialogTopText(String content) {
        if (dialogTop != null) {
            dialogTop.setText(content);
        }
    }

    public BaseAKDialog setSelectView(int position) {
        // Both backgrounds are reset first. Position 0 highlights the top view, and any other
        // value, say 3, highlights the delete view. This needs bound views and returns this so
        // calls can be chained.
        dialogDelete.setBackgroundResource(R.color.transparent_color);
        dialogTop.setBackgroundResource(R.color.transparent_color);
        if (position == 0) {
            dialogTop.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);
        } else {
            dialogDelete.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);
        }
        return this;
    }

    @Override
    public void show() {
        // Window styling follows super.show. A null window leaves the dialog shown but unstyled,
        // and exceptions are swallowed.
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

/*
 * Bottom action sheet with three text options. The top and delete options report 0 and 1 through
 * callSelect and then close, and the cancel option only closes. setDialogTopText lets the caller
 * relabel the first option once the views are bound. show anchors the window to the bottom at full
 * width and content height, using the BottomDialogAnimation style, and lets outside touches
 * dismiss it.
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

/**
 * 删除弹窗
 */
public class MomentBottomDialog extends BaseAKDialog {


    private TELTEROTextView dialogTop;
    private TELTEROTextView dialogDelete;
    private TELTEROTextView dialogCancel;

    public MomentBottomDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_moment_bottom;
    }

    @Override
    protected void initView() {
        dialogTop = findViewById(R.id.dialog_moment_top_tv);
        dialogDelete = findViewById(R.id.dialog_moment_delete_tv);
        dialogCancel = findViewById(R.id.dialog_moment_cancel_tv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        dialogTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 stands for the top option and 1 for delete; callers branch on these
                // numbers.
                callSelect(0);
                dismiss();
            }
        });
        dialogDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callSelect(1);
                dismiss();
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 更改置顶TV
     */
    public void setDialogTopText(String result) {
        // Calls made before initView binds dialogTop are ignored.
        if (dialogTop != null) {
            dialogTop.setText(result);
        }
    }

    @Override
    public void show() {
        // Exceptions thrown while showing or styling the window are caught and dropped.
        try {
            super.show();
            Window window = getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.BottomDialogAnimation);//可用于设置dialog出入场动画；
            window.setGravity(Gravity.BOTTOM);
            // The height wraps the content, so only the option list takes space at the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Unlike LauncherBottomDialog, a touch outside the sheet closes it.
            setCanceledOnTouchOutside(true);
        } catch (Exception e) {

        }
    }

}

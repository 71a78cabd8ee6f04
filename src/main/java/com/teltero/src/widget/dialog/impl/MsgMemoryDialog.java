/*
 * Shows a fixed bottom dialog that has no content setters and whose only actions close it.
 * initView looks up the main button and the close image, and initEvent binds both to the shared
 * cancel listener, so either tap closes the dialog the same way. show adds a slide animation,
 * bottom gravity and a full-screen window.
 */
package com.teltero.src.widget.dialog.impl;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

/***  自定义dialog
 *   可以默认使用
 */
public class MsgMemoryDialog extends BaseAKDialog {
    private TELTEROButton dialogMemoryContentBt;
    private TELTEROImageView dialogMemoryCloseImg;

    public MsgMemoryDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_memory_bottom;
    }

    @Override
    protected void initEvent() {
        // The main button and the close image both use the cancel listener bound to this
        // dialog. The views come from initView, which must run first.
        dialogMemoryContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMemoryCloseImg.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));

    }

    @Override
    protected void initView() {
        dialogMemoryContentBt = findViewById(R.id.dialog_memory_content_bt);
        dialogMemoryCloseImg = findViewById(R.id.dialog_memory_close_img);

    }

    @Override
    protected void initData() {

    }

    /**
     * The animation, gravity and size are set after super.show and only when a window exists.
     * Touches outside the dialog do not close it, and any exception is caught here.
     */
    @Override
    public void show() {
        try {
            super.show();
            Window window = this.getWindow();
            if (window == null) {
                return;
            }
            // 设置弹出的Dialog动画
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            // 设置Dialog展示在底部
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(MATCH_PARENT, MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
        }
    }
}

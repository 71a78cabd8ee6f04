/*
 * Shows a view supplied by the caller, such as a video player, inside a full-screen dialog.
 * initView adds that view to the layout. It binds separate DialogCancelClickListen instances to
 * both the layout and the back icon, so tapping either hides and reports callBackCancel. hide also
 * dismisses, and show stretches the window to full screen.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

/**
 * @desc: 视频
 */
public class BigVideoDialog extends BaseAKDialog {
    private final Context context;
    /**
     * Becomes a child of the dialog layout, so it must not already have a parent when initView
     * runs, or addView throws.
     */
    private final View view;

    public BigVideoDialog(@NonNull Context context, View view) {
        super(context, R.style.ProgressDialogStyle);
        this.context = context;
        this.view = view;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_big_video;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void hide() {
        // Dismissing after hide lets the cancel listener's hide call close the dialog fully.
        super.hide();
        dismiss();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        RelativeLayout bigVideoLayout = findViewById(R.id.dialog_big_video_layout);
        TELTEROImageView bigPictureBack = findViewById(R.id.base_title_back_img_src);
        bigPictureBack.setBackgroundResource(R.mipmap.base_ic_back_white);
        bigVideoLayout.addView(view);
        // Tapping any part of the layout not consumed by the added view closes the dialog just
        // like the back icon.
        bigVideoLayout.setOnClickListener(DialogCancelClickListen.getInstance().bindView(BigVideoDialog.this));
        bigPictureBack.setOnClickListener(DialogCancelClickListen.getInstance().bindView(BigVideoDialog.this));

    }



    @Override
    public void show() {
        // Exceptions from showing are ignored; the window is then set to full size with outside
        // touches disabled.
        try {
            super.show();
            Window dialogWindow = getWindow();
            if (dialogWindow == null){
                return;
            }
            dialogWindow.setGravity(Gravity.BOTTOM);  //设置dialog显示的位置为底部
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);  //设置dialog宽高
            setCanceledOnTouchOutside(false); //点击屏幕外是否隐藏对话框
        } catch (Exception e){}
    }


}

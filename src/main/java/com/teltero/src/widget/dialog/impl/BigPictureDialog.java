/*
 * Shows one image over the full window, loaded with Glide into a zoomable PhotoView. The back icon
 * uses DialogCancelClickListen, which calls hide and then callBackCancel; hide here also
 * dismisses. Tapping the picture just dismisses. The reset row shows only when a reset callback is
 * set before initView runs. reSetIcon can swap the picture once the view exists.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.teltero.src.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

/**
 * @desc: 查看大图
 */
public class BigPictureDialog extends BaseAKDialog {
    private PhotoView bigPicture;
    /**
     * Holds the current image path; reSetIcon updates it, so the reset callback gets the latest
     * path.
     */
    private String Url;
    private final Context context;
    private LinearLayout resetPic;

    public BigPictureDialog(@NonNull Context context, String url) {
        super(context, R.style.ProgressDialogStyle);
        this.context = context;
        this.Url = url;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_big_picture;
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Dismisses as well as hiding, so the back icon's hide-then-cancel sequence removes the dialog
     * rather than leaving it hidden.
     */
    @Override
    public void hide() {
        super.hide();
        dismiss();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        bigPicture = findViewById(R.id.big_pic);
        TELTEROImageView bigPictureBack = findViewById(R.id.base_title_back_img_src);
        bigPictureBack.setBackgroundResource(R.mipmap.base_ic_back_white);
        resetPic = findViewById(R.id.big_reset_pic_layout);
        // The callback is read only at this moment. Setting it after initView has run does not
        // bring the row back.
        resetPic.setVisibility(iResetPicCallBack == null ? View.GONE : View.VISIBLE);
        //利用Glide加载图片
        Glide.with(context).load(Url).into(bigPicture);
        bigPictureBack.setOnClickListener(DialogCancelClickListen.getInstance().bindView(BigPictureDialog.this));
        resetPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before handing over the path, so the caller's reaction happens with
                // the dialog already gone.
                dismiss();
                if(iResetPicCallBack != null){
                    iResetPicCallBack.resetPicCallBack(Url);
                }
            }
        });

        bigPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Does nothing until initView has found the PhotoView, or when no context is held.
     */
    public void reSetIcon(String path){
        if(context == null){
            return;
        }
        if(bigPicture == null){
            return;
        }
        //利用Glide加载图片
        Url = path;
        Glide.with(context).load(path).into(bigPicture);
    }


    @Override
    public void show() {
        // Any exception thrown while showing is swallowed. The window is then set to fill the
        // screen and ignore outside touches.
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
    /**
     * Stays null unless setIResetPicCallBack is called; null hides the reset row and makes its
     * click do nothing.
     */
    private BigPictureDialog.IResetPicCallBack iResetPicCallBack;

    public BigPictureDialog setIResetPicCallBack(BigPictureDialog.IResetPicCallBack iResetPicCallBack) {
        this.iResetPicCallBack = iResetPicCallBack;
        return this;
    }

    public interface IResetPicCallBack {
        void resetPicCallBack(String path);
    }
}

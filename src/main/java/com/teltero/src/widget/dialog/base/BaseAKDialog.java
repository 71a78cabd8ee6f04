/*
 * Base for the app's dialogs. onCreate sets up fullscreen on Android P and later, inflates the
 * subclass layout, then calls initView, initData and initEvent in that order. Button clicks reach
 * the callBack methods, which forward to an optional IDialogClick set by injectCallBack. Cancel
 * and next also dismiss the dialog. The setX methods return this unchanged, giving subclasses
 * chainable hooks to override.
 */
package com.teltero.src.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltero.src.widget.dialog.callback.IDialogCallBack;
import com.teltero.src.widget.dialog.callback.IDialogClick;
import com.teltero.src.widget.dialog.impl.ReportBottomDialog;

public abstract class BaseAKDialog extends Dialog implements IDialogCallBack {
    /**
     * Stays null until injectCallBack runs, and each forwarding method checks for null, so a
     * dialog works without a listener.
     */
    private IDialogClick iDialogClick;

    /**
     * 注册回调接口
     */
    public void injectCallBack(IDialogClick iDialogClick) {
        this.iDialogClick = iDialogClick;
    }

    public BaseAKDialog(@NonNull Context context) {
        super(context);
    }

    public BaseAKDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Default no-op setter that returns this so calls can chain; a subclass overrides the options
     * it supports.
     */
    public BaseAKDialog setDialogBg(int resId) {
        return this;
    }

    public BaseAKDialog setContent(String operate) {
        return this;
    }

    public BaseAKDialog setStyleModel(String dialogStyle) {
        return this;
    }

    public BaseAKDialog setContentColor(int contentColor) {
        return this;
    }

    public BaseAKDialog setContentCenter(boolean contentCenter) {
        return this;
    }

    public BaseAKDialog setNextBtTv(String nextText) {
        return this;
    }

    public BaseAKDialog setNextBtColor(int nextTextColor) {
        return this;
    }

    public BaseAKDialog setNextBtBgColor(int nextBgColor) {
        return this;
    }

    public BaseAKDialog setNextWeight(int nextWeight) {
        return this;
    }

    public BaseAKDialog setCancelBt(String cancelText) {
        return this;
    }

    public BaseAKDialog setCancelBtColor(int cancelColor) {
        return this;
    }

    public BaseAKDialog setCancelBtBgColor(int cancelBgColor) {
        return this;
    }

    public BaseAKDialog setCancelWeight(int cancelWeight) {
        return this;
    }

    public BaseAKDialog setTitlePointTv(String titlePointText) {
        return this;
    }

    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        return this;
    }

    public BaseAKDialog setTitleTv(String titleText) {
        return this;
    }

    public BaseAKDialog setDefaultTv(String defaultText) {
        return this;
    }

    public BaseAKDialog setTitleColor(int titleColor) {
        return this;
    }

    public BaseAKDialog setTitleTv(int titleResId) {
        return this;
    }

    public BaseAKDialog setContent(Spanned content) {
        return this;
    }

    public BaseAKDialog setContent(int contentResId) {
        return this;
    }

    public BaseAKDialog setContentBelow(String contentBelow) {
        return this;
    }

    public ReportBottomDialog setTopContent(String topContent) {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 28 and later, lays content out fullscreen and lets it extend into the short-edge
        // display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //适配全面屏
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        super.onCreate(savedInstanceState);
        // initView runs after setContentView so it can find the inflated views.
        setContentView(getLayout());
        // Outside touches don't close the dialog, and the empty onBackPressed keeps the back key
        // from cancelling it either.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        initView();
        initData();
        initEvent();
    }

    /**
     * Does not call super, so the back key does nothing; the dialog closes through callBackCancel,
     * callBackNext or dismiss.
     */
    @Override
    public void onBackPressed() {

    }

    protected abstract void initEvent();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract int getLayout();

    /**
     * Empty hook that subclasses can override to refresh their views.
     */
    public void notifyView() {

    }

    /**
     * Notifies the listener first, then dismisses even when no listener is set.
     */
    @Override
    public void callBackCancel() {
        if (iDialogClick != null)
            iDialogClick.callBackCancel();
        dismiss();
    }

    @Override
    public void callBackCancelNotDismiss() {
        if (iDialogClick != null)
            iDialogClick.callBackCancelNotDismiss();
    }

    @Override
    public void callBackNext(String vocieId) {
        if (iDialogClick != null)
            iDialogClick.callBackNext(vocieId);
        dismiss();
    }

    @Override
    public void callOnValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (iDialogClick != null)
            iDialogClick.callOnValueChange(picker, oldVal, newVal);
    }

    protected void setText(TextView textView, String text) {
        // Null means not set and keeps the layout's text; an empty string still clears it.
        if (text == null)
            return;
        textView.setText(text);
    }

    protected void setText(Button button, String text) {
        if (text == null)
            return;
        button.setText(text);
    }

    protected void setImg(ImageView imageView, int resource) {
        // Resource id 0 means not set and leaves the current image in place.
        if (resource == 0)
            return;
        imageView.setImageResource(resource);
    }

    protected void setVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden view takes no layout space.
            view.setVisibility(View.GONE);
        }
    }

    public IDialogClick getDialogClick() {
        return iDialogClick;
    }
}

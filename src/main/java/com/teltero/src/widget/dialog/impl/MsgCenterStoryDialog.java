/*
 * Builds a full-screen, centered message dialog from the dialog_message_center_story layout. The
 * setters store text, colors, sizes and flags in fields, and initView later finds the views and
 * applies each stored value, with null or empty values keeping the layout's look. A second content
 * view, dialog_message_content2_tv, is shown or hidden through setContentVisible. That call works
 * whether it comes before or after initView. initEvent connects the confirm button to the shared
 * DialogCancelClickListen instance, the cancel button to dialogCancel and then dismiss, and the
 * check row to a toggle reported through callBackIsDefault.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 弹窗中央对话框
 */
public class MsgCenterStoryDialog extends BaseAKDialog {
    /**
     * Assigned in initView, which applies a contentVisible set before the views exist.
     */
    private TELTEROTextView tv_contentDesc;
    /**
     * Null means setContentVisible was never called, so the second content view keeps the layout's
     * visibility.
     */
    private Boolean contentVisible;
    private String titleTv;
    private String content,contentBelow;
    private Spanned contentHtml;
    private String nextBtTv,cancelStr;
    private String defaultTv;

    /**
     * Starts true, and initView only uses it to hide the confirm button, never to show it.
     */
    private Boolean nextIsVisible=true;
    /**
     * Null leaves the layout's value. titleColor and contentColor are color ints. nextBtColor and
     * cancelBtColor are color resource ids looked up through getResources. dialogBg and the two Bg
     * fields are resource ids for setBackgroundResource.
     */
    private Integer titleColor,contentColor,nextBtColor,nextBtBgColor,cancelBtBgColor,cancelBtColor,dialogBg,contentSize,CancelWeight;
    /**
     * True centers the content text both ways; false uses CENTER_VERTICAL only.
     */
    private boolean gravity=true;

    private TELTEROButton dialogMessageContentBt,dialogMessageCancelBt;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    private Typeface btTypeface;
    private TELTEROTextView dialogMessageContentBelowTv;

    public MsgCenterStoryDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    public void show() {
        try {
            // The window is configured after super.show(). Any exception along the way is caught
            // and dropped, so show never throws to its caller.
            super.show();
            Window window = getWindow();
            if (window == null)
                return;

            window.setGravity(Gravity.CENTER);
            // The window covers the screen in both directions, and outside touches do not cancel
            // the dialog.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            // Failures while showing the dialog are ignored
        }
    }

    /*位置居中*/
    public MsgCenterStoryDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    protected void initView() {
        // Every cast assumes the layout from getLayout declares that id with that view type.
        TELTEROTextView dialogMessageTitleTv = (TELTEROTextView) findViewById(R.id.dialog_message_title_tv);
        TELTEROTextView dialogMessageContentTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_tv);
        dialogMessageContentBt = (TELTEROButton) findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = (TELTEROButton) findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_below_tv);
        tv_contentDesc = (TELTEROTextView) findViewById(R.id.dialog_message_content2_tv);
        // The view must be found first, because setContentVisible skips the view while
        // tv_contentDesc is null.
        if (contentVisible != null) {
            setContentVisible(contentVisible);
        }

        if (dialogBg != null) {
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }

        if (titleColor != null) dialogMessageTitleTv.setTextColor(titleColor);
        if (nextBtBgColor != null)
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        if (cancelBtBgColor != null)
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        if (nextBtColor != null)
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        if (cancelBtColor != null)
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        if (contentSize != null)
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        // This replaces the cancel button's LayoutParams entirely with width 0, full height and
        // the given weight, so layout margins on it are lost.
        if (CancelWeight != null) {
            LinearLayout.LayoutParams params;
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(params);
        }

        dialogMessageDefaultLayout = (LinearLayout) findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = (TELTEROImageView) findViewById(R.id.dialog_message_default_img);
        // The tag carries the check row's Boolean state. initIsDefaultBg unboxes it, so it must be
        // set first; false starts with the unselected image.
        dialogMessageDefaultLayout.setTag(false);
        // The row's visibility depends only on whether defaultTv is empty.
        dialogMessageDefaultLayout.setVisibility(!TextUtils.isEmpty(defaultTv) ? View.VISIBLE : View.GONE);
        initIsDefaultBg();
        dialogMessageTitleTv.setVisibility(!TextUtils.isEmpty(titleTv) ? View.VISIBLE : View.GONE);

        /*内容是否需要支持超文本标签解析*/
        if (!TextUtils.isEmpty(content)) {
            // A closing font tag switches to HTML parsing, after newlines are turned into <br/> so
            // they survive it. For example, setContent("x##<font>y</font>") stores
            // "x\n<font>y</font>", which is parsed from "x<br/><font>y</font>". Plain text is set
            // as is.
            if (content.contains("</font>")) {
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageContentTv.setText(content);
            }
        }
        // Runs after the string branch, so a Spanned content overrides a string content.
        if (contentHtml != null) dialogMessageContentTv.setText(contentHtml);
        // Hidden when contentBelow is null or empty; the text is set either way.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow)?View.GONE:View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);

        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
            dialogMessageContentTv.setGravity(Gravity.CENTER);

        } else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
            dialogMessageContentTv.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (!TextUtils.isEmpty(nextBtTv)) dialogMessageContentBt.setText(nextBtTv);

        // With no cancel text, the cancel button is hidden and the confirm button gets 80dp left
        // and right margins via AutoSizeUtils. The cast requires its parent to be a LinearLayout.
        if (!TextUtils.isEmpty(cancelStr)){
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        }else{
            ((LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams()).setMargins(AutoSizeUtils.dp2px(getContext(),80.0f), AutoSizeUtils.dp2px(getContext(),0.0f), AutoSizeUtils.dp2px(getContext(),80), AutoSizeUtils.dp2px(getContext(),0.0f));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleTv)) dialogMessageTitleTv.setText(titleTv);
        // False hides the confirm button; true changes nothing.
        if (nextIsVisible != null) {
            if (!nextIsVisible) dialogMessageContentBt.setVisibility(View.GONE);
        }
        // The main and the below text share this color.
        if (contentColor != null) {
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }

    }

    /**
     * Shows the selected image when the row's tag is true, otherwise the hollow shape.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg.setImageResource((boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
    }

    @Override
    protected int getLayout() {
        // This layout must contain every id that initView looks up, including
        // dialog_message_content2_tv.
        return R.layout.dialog_message_center_story;
    }

    /**
     * 按钮点击事件
     */
    @Override
    protected void initEvent() {
        // Confirm clicks go to the DialogCancelClickListen instance bound to this dialog.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // A click flips the Boolean tag, passes the new value to callBackIsDefault, then updates
        // the image. With the initial false, the first click reports true.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setTag(!(boolean) view.getTag());
                callBackIsDefault((boolean) view.getTag());
                dialogMessageDefaultImg.setImageResource((boolean) view.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        dialogMessageCancelBt.setOnClickListener(view -> {
            // dialogCancel is called while the dialog is still showing; dismiss follows.
            dialogCancel();
            dismiss();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public MsgCenterStoryDialog setDialogBg(int bgres) {
        this.dialogBg = bgres;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int titleTv) {
        // Resolved to a string immediately using the dialog's context.
        this.titleTv = getContext().getString(titleTv);
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned Html) {
        this.contentHtml = Html;
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // "##" becomes a newline, so "a##b" is stored as "a\nb". A null argument throws
        // NullPointerException. The int overload stores the resource string without this
        // replacement.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setContent(int content) {
        this.content = getContext().getString(content);
        return this;
    }

    public MsgCenterStoryDialog setBtStyle(Typeface typeface) {
        this.btTypeface = typeface;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String nextTv) {
        this.nextBtTv = nextTv;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int CancelWeight) {
        this.CancelWeight = CancelWeight;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String cancel) {
        this.cancelStr = cancel;
        return this;
    }

    @Override
    public MsgCenterStoryDialog setContentBelow(String Below) {
        this.contentBelow = Below;
        return this;
    }


    @Override
    public BaseAKDialog setNextIsVisible(boolean visible) {
        this.nextIsVisible = visible;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    /**
     * initView applies this size in sp.
     */
    public MsgCenterStoryDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int nextColor) {
        this.nextBtColor = nextColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int Color) {
        this.cancelBtColor = Color;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int nextBgColor) {
        this.nextBtBgColor = nextBgColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int Bg) {
        this.cancelBtBgColor = Bg;
        return this;
    }
    public BaseAKDialog setContentVisible(boolean visible) {
        // Stores the flag for initView, and also changes the view if initView has already found it.
        this.contentVisible = visible;
        if (tv_contentDesc == null) {
            return this;
        }
        // True shows the view; false removes it from layout with GONE rather than INVISIBLE.
        if (visible==true){
            tv_contentDesc.setVisibility(View.VISIBLE);
        }else{
            tv_contentDesc.setVisibility(View.GONE);
        }
        return this;
    }



    /**
     * Empty hook run by the cancel click just before dismiss; a subclass can override it to act on
     * cancel.
     */
    public void dialogCancel() {
    }

}

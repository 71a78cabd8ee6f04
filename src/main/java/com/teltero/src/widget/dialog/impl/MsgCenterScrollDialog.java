/*
 * Builds a full-screen, centered message dialog from the dialog_message_center_scroll layout. The
 * setters only store text, colors, sizes and flags in fields, and initView later finds the views
 * and applies each stored value. An Integer or String left null or empty keeps the layout's own
 * look, so callers chain only the setters they need. initEvent wires the confirm button to the
 * shared DialogCancelClickListen instance and the cancel button to dialogCancel and then dismiss.
 * It also wires the optional check row to a toggle that reports its state through
 * callBackIsDefault.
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

// 消息弹窗中央可滚动dialog
public class MsgCenterScrollDialog extends BaseAKDialog {

    private String titleTv;
    private String content,contentBelow;
    private Spanned contentHtml;
    private String nextBtTv,cancelStr;
    private String defaultTv;

    /**
     * Boxed, but it starts true, and initView only ever hides the confirm button with it, never
     * shows it.
     */
    private Boolean nextIsVisible=true;
    /**
     * Null means keep the layout's value. titleColor and contentColor are used as color ints.
     * nextBtColor and cancelBtColor are color resource ids resolved through getResources. dialogBg
     * and the two Bg fields are resource ids passed to setBackgroundResource.
     */
    private Integer titleColor,contentColor,nextBtColor,nextBtBgColor,cancelBtBgColor,cancelBtColor,dialogBg,contentSize,CancelWeight;
    /**
     * When true, the content text is centered both ways; when false, it uses CENTER_VERTICAL only.
     */
    private boolean gravity=true;

    private TELTEROButton dialogMessageContentBt,dialogMessageCancelBt;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    private Typeface btTypeface;
    private TELTEROTextView dialogMessageContentBelowTv;

    public MsgCenterScrollDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    public void show() {
        try {
            // The window settings below are applied after super.show(). Any exception from showing
            // or from these settings is swallowed, so the caller never sees it.
            super.show();
            Window window = getWindow();
            if (window == null)
                return;

            window.setGravity(Gravity.CENTER);
            // The window fills the screen in both directions, and touches outside it do not cancel
            // the dialog.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            // Failures while showing the dialog are ignored
        }
    }

    /*位置居中*/
    public MsgCenterScrollDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    protected void initView() {
        // Each lookup uses the layout from getLayout, and each cast assumes that layout declares
        // the id with that view type.
        TELTEROTextView dialogMessageTitleTv = (TELTEROTextView) findViewById(R.id.dialog_message_title_tv);
        TELTEROTextView dialogMessageContentTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_tv);
        dialogMessageContentBt = (TELTEROButton) findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = (TELTEROButton) findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_below_tv);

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
        // This replaces the cancel button's whole LayoutParams with width 0, full height and the
        // given weight, so any margins the layout gave it are dropped.
        if (CancelWeight != null) {
            LinearLayout.LayoutParams params;
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(params);
        }

        dialogMessageDefaultLayout = (LinearLayout) findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = (TELTEROImageView) findViewById(R.id.dialog_message_default_img);
        // The tag holds the check row's Boolean state. It must be set before initIsDefaultBg,
        // which unboxes it; starting false shows the unselected image.
        dialogMessageDefaultLayout.setTag(false);
        // defaultTv only decides whether the row is shown.
        dialogMessageDefaultLayout.setVisibility(!TextUtils.isEmpty(defaultTv) ? View.VISIBLE : View.GONE);
        initIsDefaultBg();
        dialogMessageTitleTv.setVisibility(!TextUtils.isEmpty(titleTv) ? View.VISIBLE : View.GONE);

        /*内容是否需要支持超文本标签解析*/
        if (!TextUtils.isEmpty(content)) {
            // Text with a closing font tag is parsed as HTML, and newlines become <br/> first so
            // they survive parsing. For example, setContent("a##<font>b</font>") is stored as
            // "a\n<font>b</font>" and parsed from "a<br/><font>b</font>". Other text is shown
            // unchanged.
            if (content.contains("</font>")) {
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageContentTv.setText(content);
            }
        }
        // Applied after the string content, so a Spanned passed to setContent wins when both are
        // set.
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }
        // An empty or null contentBelow hides the row, but its text is still set.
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

        // Without cancel text, the cancel button is hidden and the confirm button gets 80dp side
        // margins, converted to pixels by AutoSizeUtils. The cast needs the confirm button's
        // parent to be a LinearLayout.
        if (!TextUtils.isEmpty(cancelStr)){
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        }else{
            ((LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams()).setMargins(AutoSizeUtils.dp2px(getContext(),80.0f), AutoSizeUtils.dp2px(getContext(),0.0f), AutoSizeUtils.dp2px(getContext(),80), AutoSizeUtils.dp2px(getContext(),0.0f));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleTv)) dialogMessageTitleTv.setText(titleTv);
        // Only false has an effect; true leaves the confirm button's current visibility.
        if (nextIsVisible != null) {
            if (!nextIsVisible) dialogMessageContentBt.setVisibility(View.GONE);
        }
        // One color applies to both the main and the below text.
        if (contentColor != null) {
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }

    }

    /**
     * Selected image when the row's tag is true, hollow shape when false.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg.setImageResource((boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
    }

    @Override
    protected int getLayout() {
        // Every id looked up in initView must exist in this layout.
        return R.layout.dialog_message_center_scroll;
    }

    /**
     * 按钮点击事件
     */
    @Override
    protected void initEvent() {
        // The confirm click is handled by the DialogCancelClickListen instance bound to
        // this dialog.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // Each click flips the Boolean tag, reports the new value through callBackIsDefault, then
        // redraws the image. The false set in initView makes the first click report true.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setTag(!(boolean) view.getTag());
                callBackIsDefault((boolean) view.getTag());
                dialogMessageDefaultImg.setImageResource((boolean) view.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        dialogMessageCancelBt.setOnClickListener(view -> {
            // dialogCancel runs before dismiss, so an override sees the dialog still showing.
            dialogCancel();
            dismiss();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public MsgCenterScrollDialog setDialogBg(int bgres) {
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
        // The resource id is resolved to a string at once through the dialog's context.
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
        // "##" marks a line break, so "a##b" is stored as "a\nb". A null argument throws
        // NullPointerException here. The resource overload below skips this replacement.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setContent(int content) {
        this.content = getContext().getString(content);
        return this;
    }

    public MsgCenterScrollDialog setBtStyle(Typeface typeface) {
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
    public MsgCenterScrollDialog setContentBelow(String Below) {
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
     * Applied in sp units by initView.
     */
    public MsgCenterScrollDialog setContentSize(int contentSize) {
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

    /**
     * Empty here; the cancel click calls it just before dismiss, so a subclass override runs at
     * that moment.
     */
    public void dialogCancel() {
    }

}

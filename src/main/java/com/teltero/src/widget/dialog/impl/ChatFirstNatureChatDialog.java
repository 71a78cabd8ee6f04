/*
 * Shows a full-screen, centered dialog built from the dialog_chat_first_nature_chat layout.
 * Callers chain setters that only record options in fields. initView reads those fields in one
 * pass, finds the views and applies every option that was given, so options set after initView has
 * run are not shown. initEvent wires the next button, the cancel button, the description row and
 * the checkbox row, and it relies on the views stored by initView. show fits the window to the
 * screen and disables closing by outside touch.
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

public class ChatFirstNatureChatDialog extends BaseAKDialog {

    private String titleTv;
    private String content;
    private String contentBelow;
    private String cancelStr;
    private String nextBtTv;
    private String defaultTv;
    /**
     * Integer instead of int so that null can mean "keep the layout's value".
     */
    private Integer dialogBg;
    private Integer titleColor;
    private Integer nextBtBgColor;
    private Integer cancelBtBgColor;
    private Integer contentColor;
    private Integer cancelBtColor;
    private Integer nextBtColor;
    /**
     * Weight given to the cancel button in its row; when null, the button keeps its layout-defined
     * width.
     */
    private Integer CancelWeight;
    private Integer contentSize;
    private Typeface btTypeface;
    /**
     * Spanned content that, once set, overrides the string content because initView applies it
     * second.
     */
    private Spanned contentHtml;


    /**
     * Only an explicit false hides the next button; true and null both leave it visible.
     */
    private Boolean nextIsVisible = true;
    /**
     * true centers the below-content text only; false gives both content views CENTER_VERTICAL.
     */
    private boolean gravity = true;

    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    private TELTEROTextView dialogMessageContentBelowTv;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    private LinearLayout ll_desc;

    public ChatFirstNatureChatDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_first_nature_chat;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));

        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag starts as false in initView, which the cast and negation need to avoid a
                // null tag. Each click flips it, for example false to true, then reports the new
                // value to callBackIsDefault and swaps the check image to match.
                view.setTag(!(Boolean) view.getTag());
                callBackIsDefault((Boolean) view.getTag());
                dialogMessageDefaultImg.setImageResource((Boolean) view.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
            }
        });

        // The dialogCancel hook runs first, then the dialog is dismissed.
        dialogMessageCancelBt.setOnClickListener(v -> {
            dialogCancel();
            dismiss();
        });

        // The description row has its own listener: it reports the next action through
        // callBackNext and closes the dialog.
        ll_desc.setOnClickListener(view -> {
            callBackNext();
            dismiss();
        });
    }

    /**
     * Has no body here; the cancel listener calls it before dismissing.
     */
    public void dialogCancel() {

    }

    @Override
    protected void initView() {
        TELTEROTextView dialogMessageContentTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = (TELTEROTextView) findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = (TELTEROButton) findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = (TELTEROButton) findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_below_tv);
        ll_desc = (LinearLayout) findViewById(R.id.dialog_message_content_desc_ll);

        // Every option below is applied only if the caller set it; otherwise the layout's value
        // remains.
        if (dialogBg != null) {
            View dialogMessageCenterLayout = findViewById(R.id.dialog_message_center_layout);
            dialogMessageCenterLayout.setBackgroundResource(dialogBg);
        }
        if (titleColor != null) {
            dialogMessageTitleTv.setTextColor(titleColor);
        }
        if (nextBtBgColor != null) {
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }
        if (cancelBtBgColor != null) {
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        }

        // These two are color resource ids passed through getColor, whereas titleColor and
        // contentColor are used as color values directly.
        if (nextBtColor != null) {
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }
        if (cancelBtColor != null) {
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }
        if (contentSize != null) {
            // Measured in scaled pixels, so the system font scale still applies.
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }

        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }

        if (CancelWeight != null) {
            // A zero width plus a weight makes the row divide leftover width by weight; for
            // example, weight 1 beside a sibling of weight 3 gets a quarter.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    CancelWeight
            );
            dialogMessageCancelBt.setLayoutParams(param);
        }


        // Found here so that initEvent can attach the toggle listener to it afterwards.
        dialogMessageDefaultLayout = (LinearLayout) findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = (TELTEROImageView) findViewById(R.id.dialog_message_default_img);
        dialogMessageDefaultLayout.setTag(false);
        // The row shows only when defaultTv is non-empty; its text is not used otherwise.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();

        if (!TextUtils.isEmpty(content)) {
            // A closing font tag switches to HTML rendering; each newline, such as one setContent
            // made from "##", is turned into <br/> first so that the break survives parsing. For
            // example, "x\n<font>y</font>" becomes "x<br/><font>y</font>".
            if(content.contains("</font>")){
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            }else{
                dialogMessageContentTv.setText(content);
            }
        }
        // Runs after the string branch, so Spanned content takes precedence when both kinds were
        // set.
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        // Setting null text on the hidden view is harmless and clears it.
        dialogMessageContentBelowTv.setText(contentBelow);

        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        } else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
            dialogMessageContentTv.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
        // If cancelStr is null or empty, the cancel button is hidden and the next button gets 80dp
        // left and right margins, converted to pixels via dp2px, by mutating its current layout
        // params.
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams();
            param.setMargins(
                    AutoSizeUtils.dp2px(getContext(), 80),
                    AutoSizeUtils.dp2px(getContext(), 0),
                    AutoSizeUtils.dp2px(getContext(), 80),
                    AutoSizeUtils.dp2px(getContext(), 0)
            );
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }

        if (nextIsVisible != null && !nextIsVisible) {
            dialogMessageContentBt.setVisibility(View.GONE);
        }

        if (contentColor != null) {
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }


    @Override
    public void show() {
        try {
            // Window sizing needs super.show() first and stretches the window to full width and
            // height, centered. Exceptions from anywhere in this block are swallowed.
            super.show();
            Window window = getWindow();
            if (window == null) { //避免报错
                return;
            }
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            this.setCanceledOnTouchOutside(false);
        } catch (Exception e) {

        }
    }

    /**
     * Returns the concrete class; call it before any setter that returns BaseAKDialog, because
     * after that the chain can no longer reach this method, setBtStyle or setContentSize.
     */
    public ChatFirstNatureChatDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    public ChatFirstNatureChatDialog setBtStyle(Typeface style) {
        btTypeface = style;
        return this;
    }

    public ChatFirstNatureChatDialog setContentSize(int size) {
        contentSize = size;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int tv) {
        // Looks up the string resource right away through the dialog's context.
        this.titleTv = getContext().getString(tv);
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String tv) {
        this.titleTv = tv;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int tv) {
        this.content = getContext().getString(tv);
        return this;
    }

    @Override
    public BaseAKDialog setContent(String tv) {
        // Each "##" becomes a newline, so "p##q" is stored as "p\nq"; a null argument would throw.
        this.content = tv.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned tv) {
        this.contentHtml = tv;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String cancel) {
        // Leaving this null or empty hides the cancel button.
        this.cancelStr = cancel;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String tv) {
        this.nextBtTv = tv;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String tv) {
        this.defaultTv = tv;
        return this;
    }

    @Override
    public ChatFirstNatureChatDialog setContentBelow(String tv) {
        this.contentBelow = tv;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int cancelBtBgColor) {
        this.cancelBtBgColor = cancelBtBgColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int cancelBtColor) {
        this.cancelBtColor = cancelBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int nextBtBgColor) {
        this.nextBtBgColor = nextBtBgColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int nextBtColor) {
        this.nextBtColor = nextBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    @Override
    public ChatFirstNatureChatDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int w) {
        this.CancelWeight = w;
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean isVisible) {
        this.nextIsVisible = isVisible;
        return this;
    }

    /**
     * Sets the check image from the row's Boolean tag; it must run after initView puts false into
     * that tag.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg
                .setImageResource((Boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }

}

/*
 * Builds a full-screen message dialog from the dialog_message_center_backtrack layout. Chained
 * setters store options in fields, and initView later reads them to fill the title, body, below
 * text, confirm button, optional cancel button and default toggle row. Unlike the AI query error
 * dialog, it hides the title when no title text is given and applies the gravity choice to both
 * text views. When there is no cancel button, it narrows the confirm button with side margins, and
 * it has no close icon. initEvent binds the clicks; cancel runs the dialogCancel hook before
 * dismissing.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MsgCenterBacktrackDialog extends BaseAKDialog {
    private TELTEROTextView dialogMessageContentBelowTv;
    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    private String content;
    private String contentBelow;
    private String cancelStr;
    private String nextBtTv;
    private String titleTv;
    private String defaultTv;
    /**
     * Drawable resource ID for the centre layout's background; null leaves the layout's own
     * background.
     */
    private Integer dialogBg;
    /**
     * Cancel button weight; setting it makes initView replace the button's layout params with a
     * zero-width, weighted set.
     */
    private Integer CancelWeight;
    /**
     * Colour value, not a resource ID, used for both the body and the below text.
     */
    private Integer contentColor;
    private Integer contentSize;
    private Integer titleColor;
    /**
     * Resource ID resolved with getResources().getColor in initView; titleColor and contentColor,
     * by contrast, are used as raw colour values.
     */
    private Integer nextBtColor;
    private Integer nextBtBgColor;
    private Integer cancelBtBgColor;
    private Integer cancelBtColor;
    /**
     * true by default; setNextIsVisible(false) hides the confirm button.
     */
    private Boolean nextIsVisible = true;
    /**
     * When set, replaces any string content in the body view.
     */
    private Spanned contentHtml;
    private Typeface btTypeface;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;

    /**
     * 设置居中
     */
    private boolean gravity = true;

    public MsgCenterBacktrackDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    /**
     * Maps the Boolean in the row's tag to the selected or unselected icon; it must run after the
     * tag is set, or unboxing a null tag throws.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg.setImageResource((Boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_message_center_backtrack;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(){
        TELTEROTextView dialogMessageContentTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = (TELTEROTextView) findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = (TELTEROButton) findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = (TELTEROButton) findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_below_tv);
        // Each style step runs only when its field is non-null, so unset options keep the layout's
        // values.
        if (dialogBg != null) {
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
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
        // Button text colours are resource IDs resolved here, so the setters need resource IDs,
        // not colour values.
        if (nextBtColor != null)
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        if (cancelBtColor != null)
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));


        if (contentSize != null) {
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }
        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        // New params drop the layout's margins for this button; a width of 0 with a weight lets
        // the row split its width by weight.
        if(CancelWeight!=null){
            LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }

        dialogMessageDefaultLayout =(LinearLayout) findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = (TELTEROImageView) findViewById(R.id.dialog_message_default_img);
        // The toggle restarts at false on each initView; the tag must hold a Boolean for the casts
        // below.
        dialogMessageDefaultLayout.setTag(false);
        // The row appears only when defaultTv is non-empty.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv)?View.GONE:View.VISIBLE);
        initIsDefaultBg();
        // The title is hidden unless titleTv has text.
        dialogMessageTitleTv.setVisibility(!TextUtils.isEmpty(titleTv)?View.VISIBLE:View.GONE);
        // Text with a closing font tag is parsed as HTML, with newlines turned into <br/>. For
        // example, "A##<font color='red'>B</font>" becomes "A\n…" in setContent and "A<br/>…"
        // here. Text without one is shown as plain text.
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("</font>")) {
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageContentTv.setText(content);
            }
        }
        // Applied after the string content, so a Spanned always wins when both are set.
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }
        // Set even when empty; then it is only hidden.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow)?View.GONE:View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);

        // true centres both text views; false centres them only vertically.
        if (gravity){
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
            dialogMessageContentTv.setGravity(Gravity.CENTER);
        }else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
            dialogMessageContentTv.setGravity(Gravity.CENTER_VERTICAL);
        }

        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }

        // 设置第二个按钮的文本
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            // Without a cancel button, the confirm button's existing params get 80dp left and
            // right margins, converted to pixels by AutoSizeUtils. That narrows it by 160dp in
            // all. The cast needs its parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)  dialogMessageContentBt.getLayoutParams();
            layoutParams.setMargins(AutoSizeUtils.dp2px(getContext(),80), AutoSizeUtils.dp2px(getContext(),0), AutoSizeUtils.dp2px(getContext(),80), AutoSizeUtils.dp2px(getContext(),0));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }
        // Only hides; true keeps the layout's visibility.
        if (nextIsVisible != null) {
            if (!nextIsVisible) {
                dialogMessageContentBt.setVisibility(View.GONE);
            }
        }
        // One colour covers the body and the below text.
        if (contentColor != null) {
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }




    }

    @Override
    protected void initEvent() {
        // The confirm button is handed to DialogCancelClickListen bound to this dialog; only the
        // cancel button runs dialogCancel.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // Flips the Boolean tag, reports the new value through callBackIsDefault, and swaps the
        // icon; for example, true becomes false and chat_select_un_selected is shown.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setTag(!(boolean)view.getTag());
                callBackIsDefault((boolean)view.getTag());
                dialogMessageDefaultImg.setImageResource((Boolean) view.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
            }
        });
        // The cancel button is the only place here that runs dialogCancel, always before dismiss.
        dialogMessageCancelBt.setOnClickListener(view -> {
            dialogCancel();
            dismiss();
        });
    }

    /**
     * Empty hook run when cancel is pressed; override it to react before the dialog closes.
     */
    public void dialogCancel() {
    }

    /**
     * Each setter below only stores its value for initView to read.
     */
    @Override
    public BaseAKDialog setCancelBtColor(int cancelBtColor) {
        this.cancelBtColor = cancelBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int contentResId) {
        // Reads the string resource immediately; no ## replacement is made on this path.
        this.content = getContext().getString(contentResId);
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int titleResId) {
        this.titleTv = getContext().getString(titleResId);
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int cancelWeight) {
        CancelWeight = cancelWeight;
        return this;
    }

    /**
     * Returns the concrete type, so chaining can continue to setContentSize, setCenterGravity or
     * setBtStyle.
     */
    @Override
    public MsgCenterBacktrackDialog setContentBelow(String contentBelow){
        this.contentBelow = contentBelow;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv = nextBtTv;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // Each ## becomes a newline; passing null throws, since replace is called on it.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        this.nextIsVisible = nextIsVisible;
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }


    /**
     * Held apart from the string content and shown instead of it in initView.
     */
    @Override
    public BaseAKDialog setContent(Spanned spanned) {
        this.contentHtml = spanned;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int nextBtBgColor) {
        this.nextBtBgColor = nextBtBgColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int cancelBtBgColor) {
        this.cancelBtBgColor = cancelBtBgColor;
        return this;
    }
    @Override
    public MsgCenterBacktrackDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int nextBtColor) {
        this.nextBtColor = nextBtColor;
        return this;
    }

    /**
     * Size in sp, applied to the body text only.
     */
    public MsgCenterBacktrackDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    public MsgCenterBacktrackDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    public MsgCenterBacktrackDialog setBtStyle(Typeface btStyle) {
        this.btTypeface = btStyle;
        return this;
    }





    /**
     * 当界面显示的时候,设置dialog的大小全屏.
     */
    @Override
    public void show() {
        // super.show runs first; with no window after it, the sizing is skipped. Any exception
        // from showing or sizing is swallowed, so callers never see one.
        try {
            Window mWindow;
            super.show();
            mWindow = getWindow();
            if (null == mWindow) {
                return;
            }
            mWindow.setGravity(Gravity.CENTER);
            // Full-screen in both directions, and touches outside do not cancel it.
            mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {

        }

    }




}

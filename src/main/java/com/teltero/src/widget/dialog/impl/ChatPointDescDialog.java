/*
 * Message dialog with a title, a content text, an optional line below it, a "default" checkbox
 * row, and next and cancel buttons, all configurable. Most setters only store values in fields and
 * return the dialog for chaining. initView reads those fields once and applies them to the views,
 * so they must be set before it runs; setContentVisible is the exception and acts on a view
 * directly. Clicks go back to the base class: the content button through DialogCancelClickListen,
 * the second content text through callBackNext, and the checkbox row through callBackIsDefault.
 * show centres the window, makes it fill the screen and disables dismissal by touching outside.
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

/**
 * 显示消息的对话框
 */

public class ChatPointDescDialog extends BaseAKDialog {

    private TELTEROTextView tv_contentDesc;
    private TELTEROTextView dialogMessageContentBelowTv;
    private TELTEROButton dialogMessageCancelBt;
    private TELTEROButton dialogMessageContentBt;
    private TELTEROImageView dialogMessageDefaultImg;
    private LinearLayout dialogMessageDefaultLayout;
    //下一步按钮的文字
    private String nextBtTv;
    //默认提示的文字
    private String defaultTv;
    //标题的文字
    private String titleTv;
    /**
     * Defaults to true; initView only ever hides the next button when this is false and never
     * re-shows it.
     */
    private Boolean nextIsVisible = true;
    //内容的文字
    private String content;
    //内容下面的文字
    private String contentBelow;
    //取消按钮的文字
    private String cancelStr;
    //标题的颜色
    private Integer titleColor;
    //下一步按钮的背景
    private Integer nextBtBgColor;
    //下一步按钮的字体颜色
    private Integer nextBtColor;
    //取消按钮的字体颜色
    private Integer cancelBtColor;
    //取消按钮的背景
    private Integer cancelBtBgColor;
    //内容字体颜色
    private Integer contentColor;
    //内容字体大小
    private Integer contentSize;
    //字体样式
    private Typeface btTypeface;
    //权重
    private Integer CancelWeight;
    /**
     * When set, this replaces whatever text content produced in initView.
     */
    private Spanned contentHtml;
    private Integer dialogBg;
    /**
     * true centres the below-content text; false only centres it vertically.
     */
    private boolean gravity=true;

    public ChatPointDescDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }



    /**
     * 根据tag判断默认圆圈背景
     */
    private void initIsDefaultBg() {
        // Expects the layout's tag to hold a Boolean; initView sets it to false just before
        // calling this, so the hollow circle shows at first.
        dialogMessageDefaultImg.setImageResource((boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_point;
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
                // Flips the stored Boolean (false becomes true), reports the new state, then swaps
                // the icon to match.
                view.setTag(!(Boolean) view.getTag());
                callBackIsDefault((Boolean) view.getTag());
                dialogMessageDefaultImg.setImageResource((Boolean) view.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        dialogMessageCancelBt.setOnClickListener(view -> {
            // Runs the dialogCancel hook before closing, so an override still sees the dialog
            // open.
            dialogCancel();
            dismiss();
        });
        tv_contentDesc.setOnClickListener(view -> {
            callBackNext();
            dismiss();
        });
    }

    @Override
    protected void initView() {
        TELTEROTextView tv_content = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);
        tv_contentDesc = findViewById(R.id.dialog_message_content2_tv);
        if(dialogBg!=null){
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }

        if (titleColor != null)
            dialogMessageTitleTv.setTextColor(titleColor);
        if (nextBtBgColor != null)
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        if (cancelBtBgColor != null)
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        // Button text colours are treated as colour resource ids and resolved here, unlike
        // titleColor and contentColor, which are applied as raw colour values.
        if (nextBtColor != null)
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        if (cancelBtColor != null)
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        // The size is taken in sp.
        if (contentSize != null)
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }

        // A width of 0 plus a weight makes the cancel button take its weighted share of the row;
        // the params are LinearLayout params, so they take effect inside a LinearLayout parent.
        if (CancelWeight != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(params);
        }

        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // Must run before initIsDefaultBg and before any click, because both cast this tag to
        // Boolean.
        dialogMessageDefaultLayout.setTag(false);
        dialogMessageDefaultLayout.setVisibility(!TextUtils.isEmpty(defaultTv) ? View.VISIBLE : View.GONE);
        initIsDefaultBg();
        if (!TextUtils.isEmpty(content)) {
            // Text marked with a font tag is parsed as HTML, and HTML ignores raw newlines, so
            // each newline becomes a line break first. For example "a\n<font>b</font>" renders on
            // two lines.
            if(content!=null&&content.contains("</font>") )
                tv_content.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            else{
                tv_content.setText(content);
            }
        }
        if (contentHtml != null) {
            tv_content.setText(contentHtml);
        }
        // The line is hidden when the text is null or empty, but setText still runs with that
        // value.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        //设置 切换提示课文居中显示
        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        }else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
        }

        if (!TextUtils.isEmpty(nextBtTv))
            dialogMessageContentBt.setText(nextBtTv);
        if (!TextUtils.isEmpty(cancelStr))
            dialogMessageCancelBt.setText(cancelStr);
        if (!TextUtils.isEmpty(titleTv))
            dialogMessageTitleTv.setText(titleTv);
        if (nextIsVisible != null) {
            if (!nextIsVisible) {
                dialogMessageContentBt.setVisibility(View.GONE);
            }
        }

        if (contentColor != null) {
            tv_content.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    public ChatPointDescDialog setBtStyle(Typeface btTypeface){
        this.btTypeface = btTypeface;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String cancelStr) {
        this.cancelStr = cancelStr;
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
    public BaseAKDialog setCancelWeight(int CancelWeight) {
        this.CancelWeight = CancelWeight;
        return this;
    }

    public ChatPointDescDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int title) {
        // The string resource is resolved at once through the dialog's context, not when initView
        // runs.
        this.content = getContext().getString(title);
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public ChatPointDescDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    /**
     * Acts on the view immediately, so it works only after initView has assigned tv_contentDesc.
     */
    public BaseAKDialog setContentVisible(boolean visible) {
        if(visible){
            tv_contentDesc.setVisibility(View.VISIBLE);
        }else{
            tv_contentDesc.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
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
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv = nextBtTv;
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        this.nextIsVisible = nextIsVisible;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int title) {
        this.titleTv = getContext().getString(title);
        return this;
    }


    @Override
    public void show() {
        // Any exception raised while showing or resizing the window is caught and dropped, so
        // callers always return normally.
        try {
            super.show();
            Window window = getWindow();
            // The dialog is already shown here; a missing window only skips the layout changes.
            if (null == window) return;
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // "##" acts as a line-break marker, e.g. "a##b" becomes "a\nb", which initView may later
        // turn into an HTML line break.
        this.content = content.replace("##","\n");
        return this;
    }

    @Override
    public ChatPointDescDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    @Override
    public ChatPointDescDialog setDialogBg(int resourceId) {
        this.dialogBg = resourceId;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String title) {
        this.titleTv = title;
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned contentHtml) {
        this.contentHtml = contentHtml;
        return this;
    }

    /**
     * Does nothing here; the cancel button calls it just before dismissing, so overriding it adds
     * cancel behaviour.
     */
    public void dialogCancel(){};
}

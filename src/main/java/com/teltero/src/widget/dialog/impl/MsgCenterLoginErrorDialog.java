/*
 * A configurable message dialog built in two phases. The chained setters only record text, colors,
 * sizes and visibility choices in fields. initView later reads those fields to style the views of
 * dialog_message_center_login_error, so the setters must be called before the views are built.
 * initEvent wires the next, cancel and close views plus a toggleable default option whose state
 * lives in its view tag. show() stretches the window to full size and turns off cancelling by
 * outside touch.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

public class MsgCenterLoginErrorDialog extends BaseAKDialog {
    private Integer contentSize;                    //内容字体大小
    private Spanned contentHtml;                    //内容
    /**
     * Boxed, but only ever assigned true or false here; initView uses it only to hide the next
     * button when false and never makes the button visible again.
     */
    private Boolean nextIsVisible = true;           //下一步是否可见

    private Integer dialogBg;                       //弹框背景
    private String titleTv;                         //标题内容
    private ImageView iv_close;                     //关闭按钮

    private Integer nextBtBgColor;                  //下一步背景颜色
    private String nextBtTv;                        //下一步内容
    private TELTEROButton dialogMessageContentBt;    //下一步

    private String cancelStr;                       //取消内容
    private Integer cancelBtColor;                  //取消颜色
    private Integer cancelBtBgColor;                //取消背景颜色
    private Integer CancelWeight;                   //取消权重
    private TELTEROButton dialogMessageCancelBt;     //取消

    private Integer contentColor;                   //内容颜色
    private Typeface btTypeface;                    //字体类型
    /**
     * True centers the lower content text; false switches it to CENTER_VERTICAL. Set through
     * setCenterGravity.
     */
    private boolean gravity = true;
    private Integer titleColor;                     //标题颜色
    private Integer nextBtColor;                    //下一步按钮颜色
    private TELTEROTextView dialogMessageContentBelowTv;     //中部下方内容
    private String contentBelow;                    //中部下方内容
    private String content;                         //内容
    private String defaultTv;                       //默认选项内容
    private LinearLayout dialogMessageDefaultLayout;//默认选项父类
    private TELTEROImageView dialogMessageDefaultImg;//默认选项图片
    public MsgCenterLoginErrorDialog(@NonNull Context context) {
        // Views are not looked up here, so every view field stays null until initView runs.
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_message_center_login_error;
    }

    @Override
    protected void initEvent() {
        // The next button's click handling comes from a shared listener instance bound to this
        // dialog rather than a local lambda.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // dialogMessageDefaultLayout is only assigned in initView, so this method needs initView
        // to have run first, otherwise this line throws a NullPointerException.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the checked state as a Boolean that initView seeds to false. Each
                // click flips it, reports the new value through callBackIsDefault, then redraws
                // the icon; for example, false becomes true and chat_select_selected is shown.
                v.setTag(!((boolean) v.getTag()));
                callBackIsDefault((boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource((boolean) v.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
            }
        });
        dialogMessageCancelBt.setOnClickListener(v -> {
                // The hook runs before dismiss, so an override can act while the dialog is still
                // showing.
                dialogCancel();
                dismiss();
        });
        iv_close.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void initView() {
        TELTEROTextView content_tv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialog_message_title_tv = findViewById(R.id.dialog_message_title_tv);
        iv_close = findViewById(R.id.dialog_title_close_iv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);
//        弹框背景
        if (dialogBg != null) {
            View layout = findViewById(R.id.dialog_message_center_layout);
            layout.setBackgroundResource(dialogBg);
        }
//        标题颜色
        if (titleColor != null){
            dialog_message_title_tv.setTextColor(titleColor);
        }
//        下一步背景颜色
        if (nextBtBgColor != null) {
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }
//        取消背景颜色
        if (cancelBtBgColor != null) {
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        }
//        下一步颜色
        if (nextBtColor != null) {
            // nextBtColor and cancelBtColor are treated as color resource ids and resolved here.
            // titleColor and contentColor, by contrast, go straight to setTextColor as color
            // values.
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }
//        取消颜色
        if (cancelBtColor != null) {
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }
//        内容大小
        if (contentSize != null) {
            // Interpreted in scaled pixels, so 16 gives 16sp, which also follows the user's
            // font-scale setting.
            content_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }
//        默认字体样式
        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
//        取消按钮权重
        if (CancelWeight != null) {
            // Zero width plus a weight lets the parent LinearLayout share the row by weight. These
            // new params replace whatever the XML set, including any margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }
//        默认选项
        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // Seeds the toggle state before initIsDefaultBg reads it. The click listener casts this
        // tag to boolean, so it must be set before any click.
        dialogMessageDefaultLayout.setTag(false);
        // The default-option row shows only when setDefaultTv received non-empty text; defaultTv
        // itself is never written to a view.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv)? View.GONE : View.VISIBLE);
        initIsDefaultBg();
//        内容是否设置Html格式
        if (!TextUtils.isEmpty(content)) {
            // Only text containing a closing font tag is parsed as HTML, and newlines become <br/>
            // because HTML ignores raw line breaks. For example, setContent("<font
            // color='red'>A</font>##B") is stored with \n in place of ##, then rendered as two
            // lines with A colored.
            if (content.contains("</font>")){
                content_tv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            }else{
                content_tv.setText(content);
            }
        }
        // Runs after the String branch, so a Spanned set through setContent(Spanned) wins over any
        // String content.
        if (contentHtml != null) {
            content_tv.setText(contentHtml);
        }
        // Hidden when contentBelow is null or empty, but the text is still assigned.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        } else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
        }
//        下一步文字内容
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
//        取消按钮文字内容
        if (!TextUtils.isEmpty(cancelStr)) {
            // Cancel text decides the cancel button's visibility; with none, GONE removes the
            // button from the row entirely.
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
//        标题内容
        if (!TextUtils.isEmpty(titleTv)) {
            dialog_message_title_tv.setText(titleTv);
        }
//        下一步是否可见
        if (nextIsVisible != null) {
            if (!nextIsVisible) {
                dialogMessageContentBt.setVisibility(View.GONE);
            }
        }
//        内容颜色
        if (contentColor != null) {
            content_tv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    @Override
    protected void initData() {
    }

    public MsgCenterLoginErrorDialog setBtStyle(Typeface btTypeface) {
        this.btTypeface = btTypeface;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String tv) {
        cancelStr = tv;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int name) {
        cancelBtBgColor = name;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int name) {
        cancelBtColor = name;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int weight) {
        CancelWeight = weight;
        return this;
    }

    public MsgCenterLoginErrorDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int content) {
        // Resolved at once through getContext, so the id must be a string resource. The ##
        // substitution done by setContent(String) is not applied on this path.
        this.content = getContext().getString(content);
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int name) {
        contentColor = name;
        return this;
    }

    public MsgCenterLoginErrorDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String tv) {
        this.defaultTv = tv;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int name) {
        nextBtBgColor = name;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int name) {
        nextBtColor = name;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String tv) {
        this.nextBtTv = tv;
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean visible) {
        this.nextIsVisible = visible;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int name) {
        this.titleColor = name;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int title) {
        this.titleTv = getContext().getString(title);
        return this;
    }

    @Override
    public void show() {
        // super.show() comes first so the dialog window exists before its gravity and size are
        // changed. Any exception thrown while showing is caught and dropped, so the caller gets no
        // error if the dialog fails to appear.
        try {
            super.show();
            Window window = this.getWindow();
            if (window == null) return;
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // "##" in the incoming text marks a line break, so "A##B" is stored as "A\nB". A null
        // argument throws here.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public MsgCenterLoginErrorDialog setContentBelow(String tv) {
        this.contentBelow = tv;
        return this;
    }

    @Override
    public MsgCenterLoginErrorDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned content) {
        this.contentHtml = content;
        return this;
    }

    /**
     * Empty hook that the cancel button calls before dismiss; subclasses can override it to react
     * to cancel.
     */
    public void dialogCancel() {

    }

    /**
     * Draws the icon from the Boolean tag seeded in initView, so on first display it shows the
     * unselected image.
     */
    private void initIsDefaultBg() {
        boolean isDefault = (boolean) dialogMessageDefaultLayout.getTag();
        dialogMessageDefaultImg.setImageResource(isDefault ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }
}

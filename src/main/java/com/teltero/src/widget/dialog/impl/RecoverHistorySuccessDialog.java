/*
 * Builds a centered, full-screen message dialog with a title, body text, a line below the body, a
 * next button, an optional cancel button and an optional checkbox row. The setters only store
 * values in fields. initView later reads those fields, applies each one that was set and keeps the
 * layout's own value for the rest. initEvent wires the buttons and the checkbox row, whose checked
 * state is kept as a Boolean in that row's view tag. Setters therefore only take effect if they
 * run before initView. setContentVisible instead acts on a view that initView looks up, so it must
 * run after initView.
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

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 消息弹框
 * */
public class RecoverHistorySuccessDialog extends BaseAKDialog {
    private TELTEROButton dialogMessageContentBt, dialogMessageCancelBt;
    private TELTEROImageView dialogMessageDefaultImg;
    private TELTEROTextView dialogMessageContentBelowTv, tv_contentDesc;
    private LinearLayout dialogMessageDefaultLayout;
    /**
     * These are boxed types so that null means not set; initView skips each null value and the
     * layout default stays.
     */
    private Integer contentSize,  CancelWeight;
    private Typeface btTypeface;//城字
    /** 文案 **/
    private String content,  titleTv, defaultTv, contentBelow;
    private Spanned contentHtml;
    /** 颜色 **/
    private Integer dialogBg, contentColor, titleColor, nextBtColor, cancelBtColor, nextBtBgColor, cancelBtBgColor;

    /** 功能 **/
    private Boolean nextIsVisible = true;
    /**
     * When cancelStr is null or empty, the cancel button is hidden and the next button gets wider
     * side margins instead.
     */
    private String nextBtTv, cancelStr;
    /**
     * true keeps the layout's gravity for the body text; false aligns the body text to the start.
     */
    private boolean gravity = true;


    public RecoverHistorySuccessDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_recover_history_success;
    }

    /**
     * Title and body colours are raw colour ints. The button text colours are colour resource ids
     * resolved through getColor, and the backgrounds are drawable resource ids.
     */
    @Override
    protected void initView() {
        TELTEROTextView dialogMessageContentTv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);
        tv_contentDesc = findViewById(R.id.dialog_message_content2_tv);
        //背景
        if (dialogBg != null) findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        //标题颜色
        if (titleColor != null) dialogMessageTitleTv.setTextColor(titleColor);
        //下一步
        if (nextBtBgColor != null) dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        //取消
        if (cancelBtBgColor != null) dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        //下一步按钮颜色
        if (nextBtColor != null) dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        //取消按钮颜色
        if (cancelBtColor != null) dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        //文字大小
        if (contentSize != null) dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        //城字
        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        //按钮权重
        if (CancelWeight != null){
            // A zero width with a weight makes the parent LinearLayout size the cancel button by
            // weight. These new params replace the layout's own params for that button, margins
            // included.
            LinearLayout.LayoutParams dialog_message_cancel_bt_layout = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(dialog_message_cancel_bt_layout);
        }
        /** 设置是否默认 **/
        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // The tag holds the checked state, starting unchecked. initIsDefaultBg and the click
        // handler unbox it, so it must be set before either of them runs.
        dialogMessageDefaultLayout.setTag(false);
        // The checkbox row is shown only when setDefaultTv received non-empty text.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        //默认背景
        initIsDefaultBg();
        /** 当前显示 **/
        if (!TextUtils.isEmpty(content)) {
            // Only text containing a closing font tag is parsed as HTML. Other text is shown as
            // is. HTML parsing treats "\n" as whitespace, so "##" breaks made by
            // setContent(String) are passed as <br/> tags in this branch.
            if (content.contains("</font>")){
                // Example: setContent("Saved##<font>ok</font>") stores "Saved\n<font>ok</font>",
                // and this line turns it into "Saved<br/><font>ok</font>" before parsing.
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            }else {
                dialogMessageContentTv.setText(content);

            }
        }
        // This runs after the plain content, so when both are set the Spanned from
        // setContent(Spanned) is what the user sees.
        if (contentHtml != null) dialogMessageContentTv.setText(contentHtml);
        if (!gravity) dialogMessageContentTv.setGravity(Gravity.START);
        // With no contentBelow the layout's text stays. Its colour can still change further down
        // when contentColor is set.
        if (!TextUtils.isEmpty(contentBelow)) dialogMessageContentBelowTv.setText(contentBelow);
        /** 按钮文案 **/
        if (!TextUtils.isEmpty(nextBtTv)) dialogMessageContentBt.setText(nextBtTv);
        /** 取消按钮显示文字后显示 **/
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        }else {
            // The cast assumes the next button's parent is a LinearLayout. The margins are changed
            // on the button's own params object, adding 80 dp (converted to pixels) on the left
            // and right of the lone button.
            LinearLayout.LayoutParams dialog_message_content_bt_layout = (LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams();
            dialog_message_content_bt_layout.setMargins(AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0), AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        /** 标题文案 **/
        if (!TextUtils.isEmpty(titleTv)) dialogMessageTitleTv.setText(titleTv);
        // nextIsVisible starts as true, so the next button is hidden only after
        // setNextIsVisible(false).
        if (nextIsVisible != null && !nextIsVisible) dialogMessageContentBt.setVisibility(View.GONE);
        /** 字体颜色 **/
        if (contentColor != null){
            // One colour covers both the body text and the line below it.
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }

    }


    @Override
    protected void initData() {


    }

    @Override
    protected void initEvent() {
        // The next button closes through the cancel listener, so dialogCancel() is not
        // called on this path.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // Each tap flips the stored state, reports it through callBackIsDefault and swaps the
        // check image.
        dialogMessageDefaultLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Example: the tag is false after initView, so the first tap stores true and the
                // selected icon is shown; a second tap stores false again.
                v.setTag(!(Boolean) v.getTag());
                callBackIsDefault((Boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource((Boolean) v.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        // The dialogCancel hook runs before dismiss. Here it is a public no-op, so a subclass can
        // override it to react to the cancel button.
        dialogMessageCancelBt.setOnClickListener(view -> {
            dialogCancel();
            dismiss();
        });

    }

    /** 设置城字 **/
    public RecoverHistorySuccessDialog setBtStyle(Typeface typeface) {
        this.btTypeface = typeface;
        return this;
    }

    /** 取消按钮 **/
    @Override
    public BaseAKDialog setCancelBt(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    /** 取消背景 **/
    @Override
    public BaseAKDialog setCancelBtBgColor(@DrawableRes int cancelBtBgColor) {
        // This holds a drawable resource id, which initView passes to setBackgroundResource.
        this.cancelBtBgColor = cancelBtBgColor;
        return this;
    }

    /** 取消文字颜色 **/
    @Override
    public BaseAKDialog setCancelBtColor(@ColorRes int cancelBtColor) {
        // This holds a colour resource id, resolved through getColor when initView runs.
        this.cancelBtColor = cancelBtColor;
        return this;
    }

    /** 取消按钮权重 **/
    @Override
    public BaseAKDialog setCancelWeight(int weight) {
        // Used as the layout weight of the cancel button when initView runs; see the params built
        // there.
        this.CancelWeight = weight;
        return this;
    }

    /** 居中方式 **/
    public RecoverHistorySuccessDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    /** 设置文案 **/
    @Override
    public BaseAKDialog setContent(int content) {
        // The string is resolved through the context right away. Unlike the String overload, "##"
        // is not turned into a line break here.
        this.content = getContext().getString(content);
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // "##" becomes a newline, e.g. "Done##Retry" is stored as "Done\nRetry". A null argument
        // throws here.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned contentHtml) {
        this.contentHtml = contentHtml;
        return this;
    }

    @Override
    public RecoverHistorySuccessDialog setContentBelow(String contentBelow){
        this.contentBelow = contentBelow;
        return this;
    }

    /** 字体颜色 **/
    @Override
    public BaseAKDialog setContentColor(@ColorInt int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    /** 设置文字大小 **/
    public RecoverHistorySuccessDialog setContentSize(int size) {
        // The size is read in sp units by initView.
        this.contentSize = size;
        return this;
    }
    /**
     * This changes the view at once instead of storing a field. tv_contentDesc is only assigned in
     * initView, so calling this earlier dereferences null.
     */
    public BaseAKDialog setContentVisible(boolean visible) {
        if (visible) {

            tv_contentDesc.setVisibility(View.VISIBLE);
        }else {
            tv_contentDesc.setVisibility(View.GONE);
        }
        return this;
    }
    /** 默认文字 **/
    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    /** 设置背景 **/
    @Override
    public RecoverHistorySuccessDialog setDialogBg(@DrawableRes int bgRes){
        // Applied by initView to the center layout as a background resource.
        this.dialogBg = bgRes;
        return this;
    }

    /** 下一步背景 **/
    @Override
    public BaseAKDialog setNextBtBgColor(@DrawableRes int nextBtBgColor) {
        this.nextBtBgColor = nextBtBgColor;
        return this;
    }

    /** 下一步文字颜色 **/
    @Override
    public BaseAKDialog setNextBtColor(@ColorRes int nextBtColor) {
        this.nextBtColor = nextBtColor;
        return this;
    }

    /** 设置下一步标题 **/
    @Override
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv = nextBtTv;
        return this;
    }

    /** 下一步是否可以显示 **/
    @Override
    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        this.nextIsVisible = nextIsVisible;
        return this;
    }

    /** 标题颜色 **/
    @Override
    public BaseAKDialog setTitleColor(@ColorInt int titleColor) {
        // A raw colour int, not a resource id.
        this.titleColor = titleColor;
        return this;
    }

    /** 标题文字 **/
    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }
    @Override
    public BaseAKDialog setTitleTv(int titleTv) {
        // The string is resolved through the context immediately and stored as plain text.
        this.titleTv = getContext().getString(titleTv);
        return this;
    }

    @Override
    public void show() {
        // After the base show, the window is centered, stretched to full width and height, and
        // outside taps no longer close it. Any exception from showing is caught and ignored, and a
        // null window skips the layout step.
        try {
            super.show();
            Window window = getWindow();
            if (window == null) return;
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.setCanceledOnTouchOutside(false);
        }catch (Exception ignored){
        }
    }

    /**
     * Chooses the check image from the Boolean in the row tag, so it must run after that tag is
     * set.
     */
    private void initIsDefaultBg(){
        dialogMessageDefaultImg.setImageResource((Boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
    }
    public void dialogCancel(){}
}

/*
 * A full-screen, centered dialog built from the dialog_message_center_not_mine_star layout, with
 * every option stored by chained setters and applied only when initView runs. Unset style values
 * leave the layout's defaults in place. Text can arrive as a plain string, as an HTML string
 * containing font tags, or as a ready Spanned, and the Spanned takes priority. initEvent attaches
 * listeners to views that initView looks up, including the check row, whose Boolean tag is toggled
 * and reported through callBackIsDefault. The cancel button calls the overridable dialogCancel
 * hook and then dismisses, while the close icon only dismisses.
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

public class MsgCenterNotMineStarDialog extends BaseAKDialog{

    private ImageView iv_close;
    private TELTEROButton dialogMessageContentBt;
    /**
     * Starts true, and the primary button is hidden only after setNextIsVisible(false).
     */
    private Boolean nextIsVisible = true;
    /**
     * Each nullable style field is applied in initView only when a setter filled it.
     */
    private Integer dialogBg;
    private String titleTv;
    private String nextBtTv;
    private String content;
    private Integer contentSize;
    private String cancelStr;
    private Integer titleColor;
    private Integer contentColor;
    private Integer nextBtColor;
    private Integer nextBtBgColor;
    private Integer cancelBtColor;
    private Integer cancelBtBgColor;
    private TELTEROButton dialogMessageCancelBt;
    private Integer CancelWeight;
    private Typeface btTypeface;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    private String defaultTv;
    private TELTEROTextView dialogMessageContentBelowTv;
    private String contentBelow;
    /**
     * False left-aligns the main content text. True keeps the gravity declared in the layout.
     */
    private boolean gravity = true;
    private Spanned contentHtml;
    public MsgCenterNotMineStarDialog(@NonNull Context context) {
        super(context,R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_message_center_not_mine_star;
    }

    private void initIsDefaultBg(){
        // Casting the tag to boolean unboxes it, so initView must store a Boolean tag before
        // calling this.
        dialogMessageDefaultImg.setImageResource((boolean)dialogMessageDefaultLayout.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }

    @Override
    protected void initEvent() {
        // The primary button delegates its click to the shared DialogCancelClickListen instance
        // bound to this dialog.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Inverts the tag, so false becomes true and callBackIsDefault(true) is sent. The
                // icon is then redrawn from the same new value so it matches what was reported.
                v.setTag(!(boolean)v.getTag());
                callBackIsDefault((Boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource((boolean)v.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
            }
        });
        dialogMessageCancelBt.setOnClickListener(view -> {
            // The hook runs before dismiss, while the dialog is still showing.
            dialogCancel();
            dismiss();
        });
        iv_close.setOnClickListener(view -> dismiss());
    }


    @Override
    protected void initView() {
        TELTEROTextView tvContent = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView tvTitle = findViewById(R.id.dialog_message_title_tv);
        iv_close=findViewById(R.id.dialog_title_close_iv);
        dialogMessageContentBt=findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt=findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv=findViewById(R.id.dialog_message_content_below_tv);

        if (this.dialogBg != null) {
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }
        if (this.titleColor != null) {
            // The title color is passed as a color value. The button text colors below go through
            // getColor as resource ids, and the BgColor fields are drawable or color resource ids
            // for setBackgroundResource.
            tvTitle.setTextColor(titleColor);
        }

        if (this.nextBtBgColor!=null){
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }

        if (this.cancelBtBgColor!=null){
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        }

        if (this.nextBtColor!=null){
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }

        if (this.cancelBtColor!=null){
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }

        if (this.contentSize!=null){
            // For example, setContentSize(16) yields 16sp text.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }

        if (this.btTypeface!=null){
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }

        if (this.CancelWeight!=null){
            // A width of 0 plus a weight lets the parent LinearLayout split the row by weight. The
            // new params also drop any margins set in the layout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }

        dialogMessageDefaultLayout=findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg=findViewById(R.id.dialog_message_default_img);
        // Resetting the tag each time the views are built makes the row start unchecked and gives
        // initIsDefaultBg a Boolean to read.
        dialogMessageDefaultLayout.setTag(false);
        // The row is shown only when setDefaultTv received non-empty text.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv)? View.GONE : View.VISIBLE);
        initIsDefaultBg();

        if (!TextUtils.isEmpty(content)) {
            // Strings with a closing font tag are rendered as HTML, with newlines turned into
            // <br/> so the breaks survive parsing. For example, "x\ny</font>" becomes
            // "x<br/>y</font>". Other strings are set as plain text.
            if (content.contains("</font>")){
                tvContent.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            }else {
                tvContent.setText(content);
            }
        }

        // Set after the string content, so a Spanned overrides the string whenever both were
        // supplied.
        if (contentHtml != null) {
            tvContent.setText(contentHtml);
        }

        if (!gravity) {
            tvContent.setGravity(Gravity.START);
        }

        // The below text is only filled when non-empty. Its visibility is left as the layout
        // declares.
        if (!TextUtils.isEmpty(contentBelow)) {
            dialogMessageContentBelowTv.setText(contentBelow);
        }

        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
        // Without cancel text the cancel button is removed from the layout rather than left blank.
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        }else{
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleTv)) {
            tvTitle.setText(titleTv);
        }
        // The button is hidden only on an explicit false. Otherwise the layout's visibility stays.
        if (nextIsVisible!=null && !nextIsVisible){
            dialogMessageContentBt.setVisibility(View.GONE);
        }
        if (contentColor!=null){
            // In this dialog the content color affects only the main text.
            tvContent.setTextColor(contentColor);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int resId) {
        // The string is resolved immediately from the dialog's context.
        this.titleTv=getContext().getString(resId);
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int titleColor){
        this.titleColor = titleColor;
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned content) {
        this.contentHtml = content;
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // Each "##" becomes a newline, so "a##b" displays as two lines, and a null argument
        // throws. setContent(int) stores its resource string without this replacement.
        this.content = content.replace("##" , "\n");
        return this;
    }

    public MsgCenterNotMineStarDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int resId) {
        this.content=getContext().getString(resId);
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor){
        this.contentColor = contentColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv = nextBtTv;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int nextBtColor) {
        this.nextBtColor = nextBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int nextBtBgColor) {
        this.nextBtBgColor = nextBtBgColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean visible){
        this.nextIsVisible=visible;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int cancelBtColor) {
        this.cancelBtColor = cancelBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int cancelBtBgColor) {
        this.cancelBtBgColor = cancelBtBgColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int weight) {
        this.CancelWeight = weight;
        return this;
    }

    public MsgCenterNotMineStarDialog setBtStyle(Typeface typeface){
        this.btTypeface=typeface;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    @Override
    public  void show(){
        try {
            // The window is resized only after super.show() so it exists. Any exception during
            // showing or sizing is swallowed, so callers never see it.
            super.show();
            Window window=this.getWindow();
            if(window==null){
                return;
            }
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);// 宽度、高度
            // Touching outside the content does not dismiss the dialog.
            setCanceledOnTouchOutside(false);
        }catch (Exception ignored){
        }
    }

    /**
     * An empty hook that the cancel button runs before dismiss, which a subclass may override.
     */
    public void dialogCancel(){

    }

    @Override
    public MsgCenterNotMineStarDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    public MsgCenterNotMineStarDialog setCenterGravity(boolean isCenter){
        // This flag applies only to the main content's horizontal alignment.
        this.gravity = isCenter;
        return this;
    }

    @Override
    public MsgCenterNotMineStarDialog setDialogBg(int dialogBg){
        this.dialogBg = dialogBg;
        return this;
    }
}

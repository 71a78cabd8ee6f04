/*
 * A full-screen hint dialog whose setters store the title, content, button text, colours, typeface
 * and layout options in fields. initView reads those fields once, finds the views in
 * dialog_message_center_tag_hint and applies each option that was set, leaving the layout's own
 * values for the rest. initEvent then wires the clicks: the cancel button runs the dialogCancel
 * hook and dismisses, the close icon only dismisses, and an optional toggle row flips a Boolean
 * kept in its view tag and reports it through callBackIsDefault. initView assigns the toggle row
 * that initEvent uses, so initView must run first, and this class applies no setter called after
 * initView.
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

public class MsgCenterTagHintDialog extends BaseAKDialog {
    private TELTEROTextView dialogMessageContentBelowTv;
    private TELTEROImageView dialogMessageDefaultImg;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    /**
     * Boxed with a default of true; initView hides the next button only when this is false.
     */
    private Boolean nextIsVisible = true;
    private ImageView iv_close;
    /**
     * These boxed fields use null to mean not set; initView applies each one only when it is
     * non-null, so the layout's values stay otherwise.
     */
    private Integer CancelWeight;
    private Typeface btTypeface;
    private Integer dialogBg;
    /**
     * contentColor and titleColor go straight to setTextColor, so they must be colour values, not
     * resource ids.
     */
    private Integer contentColor;
    private Integer titleColor;
    /**
     * The four button fields below are resource ids: the backgrounds go to setBackgroundResource
     * and the text colours are resolved through getResources().getColor.
     */
    private Integer nextBtBgColor;
    private Integer cancelBtBgColor;
    private Integer nextBtColor;
    private Integer cancelBtColor;
    /**
     * Interpreted in sp by initView.
     */
    private Integer contentSize;
    private String contentBelow;
    private String defaultTv;
    private String nextBtTv;
    private String cancelStr;
    private String titleTv;
    private String content;
    /**
     * When set, this replaces any text built from content, because initView applies it afterwards.
     */
    private Spanned contentHtml;
    /**
     * When true the lower text is fully centred; when false it is only centred vertically.
     */
    private boolean gravity = true;

    public MsgCenterTagHintDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }


    //---------------------------------------------------------------------------------
    // 方式方法
    //---------------------------------------------------------------------------------

    /** 设置默认按钮背景 */
    private void initIsDefaultBg() {
        // This reads the Boolean tag that initView sets just before the call; unboxing a missing
        // tag would throw, so the call must come after setTag(false).
        dialogMessageDefaultImg.setImageResource(
                (boolean)dialogMessageDefaultLayout.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected
        );
    }

    //---------------------------------------------------------------------------------
    // 重写方法
    //---------------------------------------------------------------------------------
    @Override
    protected int getLayout() {
        return R.layout.dialog_message_center_tag_hint;
    }

    @Override
    protected void initData() {

    }

    /**
     * This uses views assigned in initView, including dialogMessageDefaultLayout, so calling it
     * before initView throws NullPointerException.
     */
    @Override
    protected void initEvent() {
        // The next button's behaviour comes entirely from the shared listener bound to this
        // dialog.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is flipped and then read back for both the callback and the icon: a tag
                // of false becomes true, callBackIsDefault(true) is called, and the selected image
                // is shown.
                view.setTag(!((boolean)view.getTag()));
                callBackIsDefault((boolean)view.getTag());
                dialogMessageDefaultImg.setImageResource(
                        (boolean)view.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected
                );
            }
        });
        // Cancel runs the dialogCancel hook before dismissing, while the close icon below
        // dismisses without calling it.
        dialogMessageCancelBt.setOnClickListener(view -> {
            dialogCancel();
            this.dismiss();
        });
        iv_close.setOnClickListener(view -> {
           this.dismiss();
        });
    }

    @Override
    protected void initView() {

        TELTEROTextView dialogMessageContentTv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = findViewById(R.id.dialog_message_title_tv);
        iv_close = findViewById(R.id.dialog_title_close_iv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);
        if (dialogBg != null){
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }

        if (titleColor != null){
            dialogMessageTitleTv.setTextColor(titleColor);
        }
        if (nextBtBgColor != null){
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }
        if (cancelBtBgColor != null){
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        }
        if (nextBtColor != null){
            // nextBtColor is a colour resource id, resolved here into a colour value.
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }
        if (cancelBtColor != null){
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }


        if (contentSize != null){
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,contentSize);
        }

        if (btTypeface != null){
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }

        if (CancelWeight != null){
            // Width 0 plus a weight makes the cancel button's width come from its weight share of
            // the parent row rather than from its content; this replaces the button's layout
            // params from the XML.
            LinearLayout.LayoutParams ll=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,CancelWeight);
            dialogMessageCancelBt.setLayoutParams(ll);
        }

        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // The toggle starts unselected each time initView runs; the click handler flips this tag.
        dialogMessageDefaultLayout.setTag(false);
        // The toggle row appears only when defaultTv is non-empty.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();

        if (!TextUtils.isEmpty(content)) {
            // Text containing a closing font tag is parsed as HTML, which collapses line breaks,
            // so each newline is first turned into <br/>. For example, 'a##<font>b</font>' becomes
            // 'a\n<font>b</font>' in setContent and 'a<br/><font>b</font>' here.
            if(content.contains("</font>")) {
                dialogMessageContentTv.setText(
                        Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageContentTv.setText(content);
            }
        }
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }

        // The lower text is hidden when empty.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity){
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        }else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
        }

        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
        // The cancel button is made visible only when text is given; otherwise its visibility
        // stays as the layout defines it.
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }
        if (nextIsVisible != null && !nextIsVisible){
            dialogMessageContentBt.setVisibility(View.GONE);
        }
        // Applied last, the content colour covers both the main text and the lower text.
        if (contentColor != null){
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    public MsgCenterTagHintDialog setBtStyle(Typeface btTypeface) {
        this.btTypeface = btTypeface;
        return this;
    }

    /**
     * Setters that override BaseAKDialog return the base type, so a chain that continues after one
     * of them needs a cast to reach setBtStyle, setCenterGravity or setContentSize.
     */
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

    public MsgCenterTagHintDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int content) {
        // The string resource is resolved at call time with the dialog's context.
        this.content = getContext().getString(content);
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public MsgCenterTagHintDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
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
    public void show(){
        // MATCH_PARENT in both directions makes the dialog window fill the screen, and taps
        // outside it will not close it. Any exception thrown here is caught and dropped, so
        // callers see no error.
        try{
            super.show();
            Window window = getWindow();
            // getWindow can return null, and in that case the dialog is shown without resizing.
            if (window == null) {
                return;
            }
            //得到Window对象,设置属性
            window.setGravity(Gravity.CENTER);  //其中Gravity.CENTER,即Dialog居中显示,
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);   //对话框的大小设为全屏(记得在此之前show)
            setCanceledOnTouchOutside(false);

        } catch (Exception e){

        }
    }

    /**
     * This is an empty hook that the cancel button runs before dismissing; a subclass can override
     * it to react to cancellation.
     */
    public void dialogCancel(){

    }

    @Override
    public BaseAKDialog setContent(String content) {
        // Each '##' becomes a newline, so 'a##b' is stored as 'a\nb'; a null argument throws
        // NullPointerException.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public MsgCenterTagHintDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    @Override
    public MsgCenterTagHintDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String title) {
        this.titleTv = title;
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned content) {
        this.contentHtml = content;
        return this;
    }


}

/*
 * A configurable message dialog built on the dialog_message_center layout; its setters only store
 * values in fields, and initView applies any that are non-null to the views. Values must therefore
 * be set before initView runs, and unset ones keep the layout's defaults. initEvent binds three
 * controls: the confirm button to DialogCancelClickListen, a toggle row whose Boolean tag state
 * goes to callBackIsDefault, and a cancel button that calls dialogCancel and then dismiss. Here
 * setCenterGravity controls the alignment of both the main content and the secondary line.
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

public class MsgCenterDialog extends BaseAKDialog {
    private TELTEROTextView dialogMessageContentBelowTv;
    private String contentBelow;
    /**
     * Drawable resource id for the cancel button background; null keeps the layout's drawable.
     */
    private Integer cancelBtBgColor;
    /**
     * A color resource id, looked up with getResources().getColor, while titleColor and
     * contentColor are used directly as color values.
     */
    private Integer cancelBtColor;
    private String cancelStr;
    private String content;
    private String nextBtTv;
    private String titleTv;
    private String defaultTv;
    /**
     * Weight for the cancel button; initView gives it width 0 so the width comes only from the
     * weight.
     */
    private Integer CancelWeight;
    private Typeface btTypeface;
    private Integer dialogBg;
    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    private Integer nextBtBgColor;
    private Integer nextBtColor;
    private Integer titleColor;
    private Integer contentColor;
    /**
     * Starts true; the confirm button is hidden only after setNextIsVisible(false).
     */
    private Boolean nextIsVisible=true;
    private boolean gravity=true;
    private Integer contentSize;
    /**
     * Takes precedence over the string content, because initView sets it second.
     */
    private Spanned contentHtml;

    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;

    public MsgCenterDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    /**
     * 获得布局并返回
     * @return layout
     */
    @Override
    protected int getLayout() {
        return R.layout.dialog_message_center;
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {

    }

    /**
     * 初始化dialog选中状态背景
     */
    private void initIsDefaultBg(){
        // The cast unboxes the layout's tag, so this must run after initView stores false there.
        dialogMessageDefaultImg.setImageResource(
                (boolean)dialogMessageDefaultLayout.getTag()?
                        R.mipmap.base_ic_selected:R.drawable.base_shape_violet_hollow_fine_round);
    }

    /**
     * 事件初始化
     */
    @Override
    protected void initEvent() {
        // The confirm button's behaviour lives in the shared listener, bound to this dialog
        // instance.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the tag state, then reports the new value and redraws the icon from that
                // same value.
                view.setTag(!(boolean)view.getTag());
                callBackIsDefault((boolean)view.getTag());
                dialogMessageDefaultImg.setImageResource(
                        (boolean)view.getTag()?
                                R.mipmap.base_ic_selected:R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        // dialogCancel runs first, then the dialog closes.
        dialogMessageCancelBt.setOnClickListener(view -> {
            dialogCancel();
            dismiss();
        });
    }

    @Override
    public MsgCenterDialog setDialogBg(int res) {
        dialogBg=res;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int titleColor) {
        this.titleColor=titleColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int nextBtBgColor) {
        this.nextBtBgColor=nextBtBgColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int cancelBtBgColor) {
        this.cancelBtBgColor=cancelBtBgColor;
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor=contentColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean next) {
        nextIsVisible=next;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int nextBtColor) {
        this.nextBtColor=nextBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int cancelBtColor) {
        this.cancelBtColor=cancelBtColor;
        return this;
    }

    public MsgCenterDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public MsgCenterDialog setContentBelow(String contentBelow) {
        this.contentBelow=contentBelow;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int content) {
        // Looked up at call time; "##" markers in the resource are not converted here.
        this.content=getContext().getString(content);
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int cancelWeight) {
        CancelWeight=cancelWeight;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int titleTv) {
        this.titleTv=getContext().getString(titleTv);
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv=titleTv;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv=nextBtTv;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String cancelStr) {
        this.cancelStr=cancelStr;
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // "##" marks a line break
        this.content=content.replace("##","\n");
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned content) {
        this.contentHtml=content;
        return this;
    }

    public MsgCenterDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv=defaultTv;
        return this;
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        TELTEROTextView msgCenterInforTv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView msgCenterTitleTv = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt=findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt=findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv=findViewById(R.id.dialog_message_content_below_tv);
        if (dialogBg!=null){
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }
        if (titleColor!=null){
            msgCenterTitleTv.setTextColor(titleColor);
        }
        if (nextBtBgColor!=null){
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }
        if (cancelBtBgColor!=null){
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        }
        if (nextBtColor!=null){
            // Expects a color resource id, which is resolved when initView runs.
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }
        if (cancelBtColor!=null){
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }
        if (contentSize!=null){
            // The size is applied in sp units.
            msgCenterInforTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }
        if (btTypeface!=null){
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        if (CancelWeight!=null){
            LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,CancelWeight);
            dialogMessageCancelBt.setLayoutParams(param);
        }
        dialogMessageDefaultLayout=findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg=findViewById(R.id.dialog_message_default_img);
        // Initial unselected state; initIsDefaultBg and the click handler both depend on this
        // Boolean tag.
        dialogMessageDefaultLayout.setTag(false);
        // The toggle row appears only when defaultTv is non-empty.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv)?View.GONE:View.VISIBLE);
        initIsDefaultBg();
        msgCenterTitleTv.setVisibility(TextUtils.isEmpty(titleTv)?View.GONE:View.VISIBLE);
        // The content is parsed as HTML only when it contains a closing font tag. Newlines are
        // first turned into "<br/>" so they survive parsing; for example "a\n<font
        // color='red'>b</font>" keeps its two lines.
        if (!TextUtils.isEmpty(content)){
            // content with font tags is rendered as HTML
            if(content.contains("</font>")){
                msgCenterInforTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            }else{
                msgCenterInforTv.setText(content);
            }
        }
        // Overrides any text set from the content string.
        if (contentHtml!=null){
            msgCenterInforTv.setText(contentHtml);
        }
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow)?View.GONE:View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        // True, the default, centers both text views. False aligns both with CENTER_VERTICAL,
        // which leaves horizontal placement at the start.
        if (gravity){
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
            msgCenterInforTv.setGravity(Gravity.CENTER);
        }else{
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
            msgCenterInforTv.setGravity(Gravity.CENTER_VERTICAL);
        }
        // With no label set, the layout's own button text remains.
        if (!TextUtils.isEmpty(nextBtTv)){
            dialogMessageContentBt.setText(nextBtTv);
        }
        if (!TextUtils.isEmpty(cancelStr)){
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        }else {
            // When there is no cancel text, the confirm button alone takes the row with 80 dp
            // margins on both sides. The cast assumes a LinearLayout parent.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams();
            param.setMargins(AutoSizeUtils.dp2px(getContext(),80),AutoSizeUtils.dp2px(getContext(),0),
                    AutoSizeUtils.dp2px(getContext(),80),AutoSizeUtils.dp2px(getContext(),0));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleTv)){
            msgCenterTitleTv.setText(titleTv);
        }
        // Null-safe check; only false removes the confirm button.
        if (nextIsVisible!=null && !nextIsVisible){
            dialogMessageContentBt.setVisibility(View.GONE);
        }
        // Set after the gravity and text steps; the same color goes to both content views.
        if (contentColor!=null){
            msgCenterInforTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    public MsgCenterDialog setBtStyle(Typeface typeface) {
        this.btTypeface = typeface;
        return this;
    }

    /**
     * Empty hook invoked on the cancel tap before dismiss; override it to react to cancellation.
     */
    public void dialogCancel(){

    }

    @Override
    public void show() {
        // Exceptions thrown while showing are swallowed, so callers get no signal when the dialog
        // fails to appear.
        try {
            super.show();
            Window window = this.getWindow();
            // A missing window means the size and gravity settings below are skipped.
            if (window == null) {
                return;
            } else {
                window.setGravity(Gravity.CENTER);
                // Full-screen size is set after super.show, once the window exists. Outside
                // touches are then ignored, so only the buttons dismiss the dialog.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {

        }
    }
}

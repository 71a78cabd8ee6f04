/*
 * A configurable message dialog whose chained setters only record values in nullable fields;
 * initView later copies those values onto the views of the dialog_message_center_create_exit
 * layout. Because the setters never touch views, a value takes effect only if it is set before
 * initView runs, and a field left null keeps the layout's own styling. initEvent connects the
 * confirm button to the shared DialogCancelClickListen instance. It also connects a toggle row,
 * whose Boolean tag is reported through callBackIsDefault, and a cancel button that runs
 * dialogCancel and then dismiss. In this dialog the main content is left-aligned whatever
 * setCenterGravity says.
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

public class MsgCenterCreateExitDialog extends BaseAKDialog {
    private TELTEROTextView dialogMessageContentBelowTv;
    private String contentBelow;
    /**
     * Drawable resource id passed to setBackgroundResource; null leaves the cancel button's layout
     * background.
     */
    private Integer cancelBtBgColor;
    /**
     * Treated as a color resource id and resolved through getResources().getColor. titleColor and
     * contentColor, by contrast, are passed straight to setTextColor as color values.
     */
    private Integer cancelBtColor;
    private String cancelStr;
    private String content;
    private String nextBtTv;
    private String titleTv;
    private String defaultTv;
    /**
     * Layout weight for the cancel button; when set, the button's width becomes 0 so the weight
     * alone decides its share of the row.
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
     * Boxed so initView can null-check it, but it starts true, and only an explicit false hides
     * the confirm button.
     */
    private Boolean nextIsVisible=true;
    private boolean gravity=true;
    private Integer contentSize;
    /**
     * When non-null, this replaces whatever the content string produced, because initView applies
     * it afterwards.
     */
    private Spanned contentHtml;

    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;

    public MsgCenterCreateExitDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    /**
     * 获得布局并返回
     * @return layout
     */
    @Override
    protected int getLayout() {
        return R.layout.dialog_message_center_create_exit;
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
        // Precondition: the layout's tag must already hold a Boolean, since the cast unboxes it.
        // initView sets it to false first, so the row starts with the unselected outline.
        dialogMessageDefaultImg.setImageResource(
                (boolean)dialogMessageDefaultLayout.getTag()?
                        R.mipmap.base_ic_selected:R.drawable.base_shape_violet_hollow_fine_round);
    }

    /**
     * 事件初始化
     */
    @Override
    protected void initEvent() {
        // What the confirm click does is decided inside DialogCancelClickListen.bindView, which is
        // given this dialog.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored state, for example false to true on the first tap. The new
                // value is then both reported and used to pick the icon, so the callback and the
                // image always agree.
                view.setTag(!(boolean)view.getTag());
                callBackIsDefault((boolean)view.getTag());
                dialogMessageDefaultImg.setImageResource(
                        (boolean)view.getTag()?
                                R.mipmap.base_ic_selected:R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        // The dialogCancel hook runs before dismiss, so an override still sees the dialog while it
        // is showing.
        dialogMessageCancelBt.setOnClickListener(view -> {
            dialogCancel();
            dismiss();
        });
    }

    @Override
    public MsgCenterCreateExitDialog setDialogBg(int res) {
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

    public MsgCenterCreateExitDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public MsgCenterCreateExitDialog setContentBelow(String contentBelow) {
        this.contentBelow=contentBelow;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int content) {
        // Resolves the resource immediately with the dialog's context; unlike the String overload,
        // no "##" replacement is done.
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

    public MsgCenterCreateExitDialog setContentSize(int contentSize) {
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
            // Resolved at layout time, so a raw color value passed here instead of a resource id
            // would fail the lookup.
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }
        if (cancelBtColor!=null){
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }
        if (contentSize!=null){
            // Interpreted as sp, so the size scales with the user's font setting.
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
        // Must precede initIsDefaultBg and any click, because both cast this tag to boolean.
        dialogMessageDefaultLayout.setTag(false);
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv)?View.GONE:View.VISIBLE);
        initIsDefaultBg();
        msgCenterTitleTv.setVisibility(TextUtils.isEmpty(titleTv)?View.GONE:View.VISIBLE);
        // Plain text is used unless the string contains a closing font tag. In that case "\n"
        // becomes "<br/>", because HTML parsing would otherwise collapse the line breaks. Example:
        // "Hi\n<font color='red'>x</font>" becomes "Hi<br/><font color='red'>x</font>".
        if (!TextUtils.isEmpty(content)){
            // content with font tags is rendered as HTML
            if(content.contains("</font>")){
                msgCenterInforTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            }else{
                msgCenterInforTv.setText(content);
            }
        }
        if (contentHtml!=null){
            msgCenterInforTv.setText(contentHtml);
        }
        // The text is assigned even when empty; visibility alone decides whether the line takes
        // space.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow)?View.GONE:View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        // Only the secondary line changes between the two modes; the main content stays
        // left-aligned in both.
        if (gravity){
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
            msgCenterInforTv.setGravity(Gravity.LEFT);
        }else{
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
            msgCenterInforTv.setGravity(Gravity.LEFT);
        }
        // An empty label keeps the button text defined in the layout.
        if (!TextUtils.isEmpty(nextBtTv)){
            dialogMessageContentBt.setText(nextBtTv);
        }
        if (!TextUtils.isEmpty(cancelStr)){
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        }else {
            // With no cancel text, the cancel button is removed and the confirm button gets 80 dp
            // side margins, converted by AutoSizeUtils. The cast requires the button's parent to
            // be a LinearLayout.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams();
            param.setMargins(AutoSizeUtils.dp2px(getContext(),80),AutoSizeUtils.dp2px(getContext(),0),
                    AutoSizeUtils.dp2px(getContext(),80),AutoSizeUtils.dp2px(getContext(),0));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleTv)){
            msgCenterTitleTv.setText(titleTv);
        }
        // Hides the confirm button only for an explicit false; null and true both keep it.
        if (nextIsVisible!=null && !nextIsVisible){
            dialogMessageContentBt.setVisibility(View.GONE);
        }
        // Applied last, so it colors both the main content and the secondary line.
        if (contentColor!=null){
            msgCenterInforTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    public MsgCenterCreateExitDialog setBtStyle(Typeface typeface) {
        this.btTypeface = typeface;
        return this;
    }

    /**
     * Public no-op hook called from the cancel click before dismiss; subclasses or anonymous
     * instances can override it.
     */
    public void dialogCancel(){

    }

    @Override
    public void show() {
        // Any exception from showing or sizing the window is caught and ignored, so a failed show
        // leaves no visible dialog and no error.
        try {
            super.show();
            Window window = this.getWindow();
            // Without a window there is nothing to size, so the dialog keeps its default
            // placement.
            if (window == null) {
                return;
            } else {
                window.setGravity(Gravity.CENTER);
                // The window is stretched to the full screen after super.show, because the layout
                // is sized after the window exists. Outside-touch cancellation is then turned off,
                // so only the buttons close the dialog.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {

        }
    }
}

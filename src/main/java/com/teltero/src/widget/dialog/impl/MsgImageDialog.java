/*
 * A full-screen message dialog whose setters store text, colours, typeface and layout options in
 * fields. initView reads those fields once, finds the views in dialog_message_image and applies
 * each option that was set, leaving the layout's values for the rest. The cancel control here is
 * an image view. initEvent wires it to the dialogCancel hook plus dismiss, and wires a toggle row
 * whose Boolean view tag is flipped and reported through callBackIsDefault. initView assigns the
 * toggle row that initEvent uses, so initView must run first, and this class applies no setter
 * called after it.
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

public class MsgImageDialog extends BaseAKDialog {
    private TELTEROTextView dialogMessageContentBelowTv;
    private TELTEROImageView dialogMessageDefaultImg;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROButton dialogMessageContentBt;
    private TELTEROImageView dialogMessageCancelBt;
    /**
     * Defaults to true; initView hides the next button only when this is false.
     */
    private Boolean nextIsVisible = true;
    private Integer CancelWeight;
    private Typeface btTypeface;
    /**
     * Null in these boxed fields means not set, and initView skips the option so the layout's
     * value stays.
     */
    private Integer dialogBg;
    /**
     * contentColor and titleColor are passed directly to setTextColor as colour values.
     */
    private Integer contentColor;
    private Integer titleColor;
    /**
     * nextBtBgColor and nextBtColor are resource ids: one goes to setBackgroundResource and the
     * other is resolved through getResources().getColor.
     */
    private Integer nextBtBgColor;
    private Integer cancelBtBgColor;
    private Integer nextBtColor;
    private Integer cancelBtColor;
    /**
     * Applied in sp.
     */
    private Integer contentSize;
    private String contentBelow;
    private String defaultTv;
    private String nextBtTv;
    private String cancelStr;
    private String titleTv;
    private String content;
    /**
     * When set, this wins over content because initView applies it afterwards.
     */
    private Spanned contentHtml;
    /**
     * True centres both the content text and the lower text; false only centres them vertically.
     */
    private boolean gravity = true;

    public MsgImageDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }


    //---------------------------------------------------------------------------------
    // 方式方法
    //---------------------------------------------------------------------------------

    /** 设置默认按钮背景 */
    private void initIsDefaultBg() {
        // The selected state uses a mipmap icon and the unselected state a drawable shape. Both
        // are read from the tag set in initView, so a call before setTag(false) would fail on
        // unboxing.
        dialogMessageDefaultImg.setImageResource(
                (boolean)dialogMessageDefaultLayout.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round
        );
    }

    //---------------------------------------------------------------------------------
    // 重写方法
    //---------------------------------------------------------------------------------
    @Override
    protected int getLayout() {
        return R.layout.dialog_message_image;
    }

    @Override
    protected void initData() {

    }

    /**
     * dialogMessageDefaultLayout is assigned in initView, so this must run after it or the toggle
     * listener line throws NullPointerException.
     */
    @Override
    protected void initEvent() {
        // The next button's click behaviour comes from the shared listener bound to this dialog.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is flipped and read back: true becomes false, callBackIsDefault(false)
                // is called, and the hollow shape is shown.
                view.setTag(!((boolean)view.getTag()));
                callBackIsDefault((boolean)view.getTag());
                dialogMessageDefaultImg.setImageResource(
                        (boolean)view.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round
                );
            }
        });
        // The cancel image runs the dialogCancel hook and then dismisses.
        dialogMessageCancelBt.setOnClickListener(view -> {
            dialogCancel();
            this.dismiss();
        });
    }

    /**
     * Looks up the views and applies each configured field; null or empty fields keep the layout's
     * values.
     */
    @Override
    protected void initView() {

        TELTEROTextView dialogMessageContentTv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = findViewById(R.id.dialog_message_title_tv);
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
        if (nextBtColor != null){
            // The colour resource id is resolved into a colour value before it is applied.
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }


        if (contentSize != null){
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,contentSize);
        }

        if (btTypeface != null){
            dialogMessageContentBt.setTypeface(btTypeface);
        }

        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // The toggle is reset to unselected on every initView run.
        dialogMessageDefaultLayout.setTag(false);
        // The toggle row appears only when defaultTv is non-empty.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();

        if (!TextUtils.isEmpty(content)) {
            // Only text with a closing font tag is parsed as HTML, after newlines become <br/> so
            // that line breaks survive. For example, 'x\n<font>y</font>' becomes
            // 'x<br/><font>y</font>'.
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

        // The lower text is hidden when it is empty.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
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
        if (!TextUtils.isEmpty(cancelStr)) {
        }
        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }
        if (nextIsVisible != null && !nextIsVisible){
            dialogMessageContentBt.setVisibility(View.GONE);
        }
        // Set last, so both the main text and the lower text take the content colour.
        if (contentColor != null){
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    public MsgImageDialog setBtStyle(Typeface btTypeface) {
        this.btTypeface = btTypeface;
        return this;
    }

    /**
     * These overrides return BaseAKDialog, so chained calls that follow need a cast to reach
     * setBtStyle, setCenterGravity or setContentSize.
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

    public MsgImageDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int content) {
        // The string resource is looked up immediately with the dialog's context.
        this.content = getContext().getString(content);
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public MsgImageDialog setContentSize(int contentSize) {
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
        // The window is stretched to fill the screen with its content centred, and outside taps
        // will not cancel it. Any exception thrown here is swallowed.
        try{
            super.show();
            Window window = getWindow();
            // Without a window, the dialog stays shown at its default size.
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
     * This is an empty hook called by the cancel image before dismissal; a subclass can override
     * it.
     */
    public void dialogCancel(){

    }

    @Override
    public BaseAKDialog setContent(String content) {
        // '##' is stored as a newline, so 'one##two' becomes 'one\ntwo'; passing null throws
        // NullPointerException.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public MsgImageDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    @Override
    public MsgImageDialog setDialogBg(int dialogBg) {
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

/*
 * Shows a message dialog whose title, body, buttons, colours, fonts and optional check row are set
 * through chained setters. Those setters only store values in fields, and a null wrapper means
 * "not set", which keeps the layout's own styling. initView finds each view in the layout and
 * applies whatever was stored, so those setters take effect only if called before initView runs.
 * initEvent attaches the click handlers, and show stretches the window across the screen.
 * setContentCenter, setTitleVisible, setContentVisible and setCancelVisible write to views
 * directly, so they need initView to have run first.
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

public class MsgCenterHideDialog extends BaseAKDialog {

    private String titleTv;
    private String content;
    private Spanned contentHtml;
    private String nextBtTv;
    private String cancelStr;
    private String defaultTv;
    private String contentBelow;

    /**
     * Starts true, so the confirm button stays shown unless setNextIsVisible(false) is called.
     */
    private Boolean nextIsVisible = true;

    /**
     * Each stays null until its setter runs, and initView skips the matching step while null.
     * dialogBg and the two background fields are resource ids for setBackgroundResource.
     * nextBtColor and cancelBtColor are colour resource ids resolved through
     * getResources().getColor. titleColor and contentColor go straight to setTextColor as ready
     * colour values.
     */
    private Integer dialogBg;
    private Integer titleColor;
    private Integer contentColor;
    private Integer contentSize;
    private Integer nextBtBgColor;
    private Integer cancelBtBgColor;
    private Integer nextBtColor;
    private Integer cancelBtColor;
    /**
     * When set, initView gives the cancel button zero width and this weight, so its width comes
     * from its share of the parent LinearLayout's spare space.
     */
    private Integer CancelWeight;

    private Typeface btTypeface;

    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    private TELTEROImageView dialogMessageDefaultImg;
    private LinearLayout dialogMessageDefaultLayout;
    /**
     * These two views are fields rather than locals so setContentCenter and setTitleVisible can
     * reach them after initView has assigned them.
     */
    TELTEROTextView dialogMessageContentTv;
    TELTEROTextView dialogMessageTitleTv;
    private TELTEROTextView dialogMessageContentBelowTv;

    private TELTEROTextView tv_contentDesc;

    public MsgCenterHideDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    /**
     * Picks the gravity of the text below the content: true gives CENTER, false gives
     * CENTER_VERTICAL.
     */
    private boolean gravity=true;

    @Override
    protected int getLayout() {
        return R.layout.dialog_message_center_hide;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        dialogMessageContentTv=(TELTEROTextView)findViewById(R.id.dialog_message_content_tv);
        dialogMessageTitleTv=(TELTEROTextView)findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt=(TELTEROButton)findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt=(TELTEROButton)findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv=findViewById(R.id.dialog_message_content_below_tv);

        tv_contentDesc=(TELTEROTextView)findViewById(R.id.dialog_message_content2_tv);

        if (dialogBg!=null){
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }

        if (nextBtBgColor!=null){
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }
        if (cancelBtBgColor!=null){
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        }
        if (nextBtColor!=null) {
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }
        if (cancelBtColor!=null) {
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }
        // The size is read as sp, so 14 matches a 14sp text size in a layout.
        if (contentSize!=null)
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,contentSize);

        if (btTypeface!=null){
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        if (CancelWeight!=null){
            // With a weight of 1 beside a sibling also weighted 1, the two buttons split the spare
            // width equally.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,CancelWeight);
            dialogMessageCancelBt.setLayoutParams(params);
        }

        dialogMessageDefaultLayout=(LinearLayout)findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg=(TELTEROImageView)findViewById(R.id.dialog_message_default_img);

        // The tag holds the check row's Boolean state, starting unchecked. It must be set before
        // initIsDefaultBg and the click handler run, because both cast it.
        dialogMessageDefaultLayout.setTag(false);
        // defaultTv only decides whether the row is shown; its text is not written to any view
        // here.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();
        if (!TextUtils.isEmpty(content)){
            // Only text containing a closing font tag goes through Html.fromHtml. Line breaks
            // made from "##" survive in both cases.
            if(content.contains("</font>")){
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            }else {
                dialogMessageContentTv.setText(content);
            }

        }
        // This runs after the string branch, so a Spanned from setContent(Spanned) replaces string
        // content when both are set.
        if (contentHtml!=null){
            dialogMessageContentTv.setText(contentHtml);
        }

        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity){
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        }else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
        }

        // Without a non-empty nextBtTv, the button keeps the text from the layout; the title below
        // works the same way.
        if (!TextUtils.isEmpty(nextBtTv)){
            dialogMessageContentBt.setText(nextBtTv);
        }

        if (!TextUtils.isEmpty(cancelStr)){
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        }else {
            // With no cancel text, the cancel button is hidden and the confirm button's existing
            // layout params get 80dp left and right margins, converted to pixels by AutoSizeUtils.
            // That narrows it by 160dp in total.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams();
            params.setMargins(AutoSizeUtils.dp2px(getContext(), 80),AutoSizeUtils.dp2px(getContext(), 0),AutoSizeUtils.dp2px(getContext(), 80),AutoSizeUtils.dp2px(getContext(), 0));
            dialogMessageCancelBt.setVisibility(View.GONE);

        }


        if (!TextUtils.isEmpty(titleTv)){
            dialogMessageTitleTv.setText(titleTv);
        }
        if (titleColor!=null){
            dialogMessageTitleTv.setTextColor(titleColor);
        }

        // Null counts as true, so only an explicit false hides the confirm button.
        if (nextIsVisible!=null&&!nextIsVisible){
            dialogMessageContentBt.setVisibility(View.GONE);
        }

        // One colour is used for both the main content and the text below it.
        if (contentColor!=null){
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    /**
     * 根据勾选状态显示旁边的勾
     */
    private void initIsDefaultBg() {
        // Unboxing the tag relies on initView having stored a Boolean there first.
        boolean aBoolean = (boolean) dialogMessageDefaultLayout.getTag();
        dialogMessageDefaultImg.setImageResource(aBoolean ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
    }

    @Override
    protected void initEvent() {
        // The confirm click goes to a shared listener bound to this dialog.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMessageDefaultLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored state, for example false to true. It then reports the new value
                // through callBackIsDefault and swaps the icon to match it.
                view.setTag(!(Boolean) view.getTag());
                callBackIsDefault((Boolean) view.getTag());
                dialogMessageDefaultImg.setImageResource((Boolean) view.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
            }
        });

        // dialogCancel runs before dismiss, so an override of that hook acts before the dialog is
        // closed.
        dialogMessageCancelBt.setOnClickListener(v -> {
            dialogCancel();
            dismiss();
        });
    }



    public MsgCenterHideDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    /**
     * These overrides return BaseAKDialog, so a chain that continues into a subclass-only setter
     * such as setContentBelow needs a cast.
     */
    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }
    /**
     * The string is loaded at once, so the id must resolve in this dialog's context.
     */
    public BaseAKDialog setTitleTv(int titleTv) {
        this.titleTv = getContext().getString(titleTv);
        return this;
    }
    @Override
    public BaseAKDialog setContent(String content) {
        // "##" marks a line break, so "Hi##there" is stored as "Hi\nthere". A null argument throws
        // NullPointerException from replace.
        this.content = content.replace("##","\n");
        return this;
    }
    public BaseAKDialog setContent(Spanned contentHtml){
        this.contentHtml = contentHtml;
        return this;
    }
    /**
     * Resource text is stored as is, without the "##" replacement done by the String overload.
     */
    public BaseAKDialog setContent(int content) {
        this.content = getContext().getString(content);
        return this;
    }
    public MsgCenterHideDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv = nextBtTv;
        return this;
    }
    @Override
    public BaseAKDialog setCancelBt(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        this.nextIsVisible = nextIsVisible;
        return this;
    }

    @Override
    public MsgCenterHideDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }
    @Override
    public BaseAKDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int nextBtColor) {
        this.nextBtColor = nextBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int cancelBtColor) {
        this.cancelBtColor = cancelBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int weight) {
        this.CancelWeight = weight;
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
    public MsgCenterHideDialog setBtStyle(Typeface btStyle) {
        this.btTypeface = btStyle;
        return this;
    }

    public MsgCenterHideDialog setCenterGravity(boolean center){
        this.gravity=center;
        return this;
    }

    /**
     * Writes to the content view immediately, so initView must already have assigned it; false
     * aligns the text LEFT.
     */
    @Override
    public BaseAKDialog setContentCenter(boolean center){
        if(center){
            dialogMessageContentTv.setGravity(Gravity.CENTER);
        }else {
            dialogMessageContentTv.setGravity(Gravity.LEFT);
        }
        return this;
    }

    /**
     * Also needs initView to have run. GONE removes the title from the layout instead of leaving
     * blank space.
     */
    public BaseAKDialog setTitleVisible(boolean visible) {
        if (visible){
            dialogMessageTitleTv.setVisibility(View.VISIBLE);
        }else {
            dialogMessageTitleTv.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * Toggles the secondary view found by dialog_message_content2_tv, not the main content text.
     */
    public BaseAKDialog setContentVisible(boolean visible) {
        if (visible){
            tv_contentDesc.setVisibility(View.VISIBLE);
        }else {
            tv_contentDesc.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * When called after initView, this overrides the visibility initView chose from cancelStr.
     */
    public BaseAKDialog setCancelVisible(boolean visible) {
        if (visible){
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
        }else {
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Empty hook that the cancel button's listener calls before dismissing the dialog.
     */
    public void dialogCancel(){

    }

    @Override
    public void show() {
        // After super.show, the window is centred, sized to match_parent in both directions and
        // made to ignore outside touches. Any exception from these steps is caught and dropped.
        try {
            super.show();
            Window window = getWindow();
            // Without a window, only the show itself happens and the outside-touch setting is left
            // unchanged.
            if (window == null) {
                return;
            }
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
        }
    }

}

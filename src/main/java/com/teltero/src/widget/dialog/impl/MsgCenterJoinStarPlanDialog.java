/*
 * Shows a message dialog with a close icon, set up through chained setters that only store values
 * in fields. initView later reads those fields, skips any left null, and applies them to the views
 * of its layout, so the setters must be called before initView runs. In initEvent, the confirm
 * button goes to a shared listener bound to this dialog. The optional check row toggles a Boolean
 * kept in its view tag, and the cancel button and close icon both dismiss the dialog. show centres
 * the window and sizes it to match_parent in both directions.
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

public class MsgCenterJoinStarPlanDialog extends BaseAKDialog {

    private String titleTv;
    private String content;
    private Spanned contentHtml;
    private String nextBtTv;
    private String cancelStr;
    private String defaultTv;
    private String contentBelow;

    /**
     * Starts true; only an explicit false from setNextIsVisible hides the confirm button.
     */
    private Boolean nextIsVisible = true;

    /**
     * A null value means "keep the layout's look". Background fields are resource ids, nextBtColor
     * and cancelBtColor are colour resource ids, and titleColor and contentColor are ready colour
     * values.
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
     * When set, the cancel button gets zero width and this weight, so it takes that share of the
     * parent LinearLayout's spare width.
     */
    private Integer CancelWeight;

    private Typeface btTypeface;

    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    private TELTEROImageView dialogMessageDefaultImg;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROTextView dialogMessageContentBelowTv;
    private ImageView iv_close;

    public MsgCenterJoinStarPlanDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    /**
     * true centres the text below the content; false uses CENTER_VERTICAL.
     */
    private boolean gravity=true;

    @Override
    protected int getLayout() {
        return R.layout.dialog_message_center_join_star_plan;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title and content views are locals here, so nothing about them can change after
        // initView; their setters must come first.
        TELTEROTextView dialogMessageContentTv=(TELTEROTextView)findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv=(TELTEROTextView)findViewById(R.id.dialog_message_title_tv);
        iv_close=(ImageView) findViewById(R.id.dialog_title_close_iv);
        dialogMessageContentBt=(TELTEROButton)findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt=(TELTEROButton)findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv=findViewById(R.id.dialog_message_content_below_tv);

        if (dialogBg!=null){
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }

        // Passed straight to setTextColor as a colour value, unlike the button text colours below,
        // which are resource ids.
        if (titleColor!=null){
            dialogMessageTitleTv.setTextColor(titleColor);

        }

        if (nextBtBgColor!=null){
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }
        if (cancelBtBgColor!=null){
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        }
        // The stored id is resolved to a colour through the button's resources.
        if (nextBtColor!=null) {
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }
        if (cancelBtColor!=null) {
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }
        // Read as sp, so 16 gives the same size as 16sp in a layout.
        if (contentSize!=null)
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,contentSize);

        if (btTypeface!=null){
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        if (CancelWeight!=null){
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,CancelWeight);
            dialogMessageCancelBt.setLayoutParams(params);
        }

        dialogMessageDefaultLayout=(LinearLayout)findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg=(TELTEROImageView)findViewById(R.id.dialog_message_default_img);

        // The tag holds the check row's Boolean state and starts unchecked. initIsDefaultBg and
        // the click handler both cast it, so it must be set first.
        dialogMessageDefaultLayout.setTag(false);
        // defaultTv only decides whether the row is shown; its text goes to no view.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();
        if (!TextUtils.isEmpty(content)){
            // Only text with a closing font tag is parsed as HTML. Both keep the line breaks
            // made from "##".
            if(content.contains("</font>")){
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            }else {
                dialogMessageContentTv.setText(content);
            }

        }

        // Applied after the string branch, so a Spanned from setContent(Spanned) wins when both
        // are set.
        if (contentHtml!=null){
            dialogMessageContentTv.setText(contentHtml);
        }

        // Null or empty text hides the view so it takes no space.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity){
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        }else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
        }

        if (!TextUtils.isEmpty(nextBtTv)){
            dialogMessageContentBt.setText(nextBtTv);
        }

        // Both branches leave the cancel button visible. A non-empty cancelStr only replaces its
        // text; otherwise the layout's text stays.
        if (!TextUtils.isEmpty(cancelStr)){
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        }else {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
        }


        // Without a non-empty titleTv, the title keeps the layout's text.
        if (!TextUtils.isEmpty(titleTv)){
            dialogMessageTitleTv.setText(titleTv);
        }

        // Null counts as true, so only an explicit false hides the confirm button.
        if (nextIsVisible!=null&&!nextIsVisible){
            dialogMessageContentBt.setVisibility(View.GONE);
        }

        // One colour covers both the main content and the text below it.
        if (contentColor!=null){
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    /**
     * 根据勾选状态显示旁边的勾
     */
    private void initIsDefaultBg() {
        // Unboxing the tag relies on initView having stored a Boolean there.
        boolean aBoolean = (boolean) dialogMessageDefaultLayout.getTag();
        dialogMessageDefaultImg.setImageResource(aBoolean ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }

    @Override
    protected void initEvent() {
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMessageDefaultLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the state, for example false to true, reports the new value through
                // callBackIsDefault, and then shows the matching icon.
                view.setTag(!(Boolean) view.getTag());
                callBackIsDefault((Boolean) view.getTag());
                dialogMessageDefaultImg.setImageResource((Boolean) view.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
            }
        });

        // The cancel button and the close icon both just dismiss the dialog.
        dialogMessageCancelBt.setOnClickListener(v -> dismiss());

        iv_close.setOnClickListener(v -> dismiss());
    }



    /**
     * Returns the subclass type, so subclass-only setters can follow without a cast.
     */
    public MsgCenterJoinStarPlanDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    /**
     * Returns BaseAKDialog, so a chain that continues into setContentBelow or setBtStyle needs a
     * cast.
     */
    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }
    /**
     * Loads the string at once, so the id must resolve in this dialog's context.
     */
    public BaseAKDialog setTitleTv(int titleTv) {
        this.titleTv = getContext().getString(titleTv);
        return this;
    }
    @Override
    public BaseAKDialog setContent(String content) {
        // "##" becomes a line break, so "A##B" is stored as "A\nB". A null argument throws
        // NullPointerException from replace.
        this.content = content.replace("##","\n");
        return this;
    }
    public BaseAKDialog setContent(Spanned contentHtml){
        this.contentHtml = contentHtml;
        return this;
    }
    /**
     * Resource text skips the "##" replacement done by the String overload.
     */
    public BaseAKDialog setContent(int content) {
        this.content = getContext().getString(content);
        return this;
    }
    public MsgCenterJoinStarPlanDialog setContentBelow(String contentBelow) {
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

    /**
     * Used as a resource id for the root layout's background in initView.
     */
    public MsgCenterJoinStarPlanDialog setDialogBg(int dialogBg) {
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
    public MsgCenterJoinStarPlanDialog setBtStyle(Typeface btStyle) {
        this.btTypeface = btStyle;
        return this;
    }

    public MsgCenterJoinStarPlanDialog setCenterGravity(boolean center){
        this.gravity=center;
        return this;
    }

    public void dialogCancel(){

    }

    @Override
    public void show() {
        // After super.show, the window is centred, fills the screen in both directions and ignores
        // outside touches. Any exception from these steps is caught and dropped.
        try {
            super.show();
            Window window = getWindow();
            // Without a window, only the show itself happens and the remaining settings are
            // skipped.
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

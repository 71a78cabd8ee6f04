/*
 * Builds a full-screen message dialog from the dialog_message_center_ai_query_error layout.
 * Callers chain setters that only store values in fields, and initView later reads those fields to
 * fill and style the title, the body text, a second line of text, a confirm button, an optional
 * cancel button and a toggleable default row. initEvent then wires the clicks: the cancel button
 * runs the dialogCancel hook and then dismisses, and the close icon only dismisses. The default
 * row flips a Boolean kept in its view tag and reports it through callBackIsDefault. Since setters
 * never touch views, a value set after initView has run shows only if initView runs again.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

public class MsgCenterAiQueryErrorDialog extends BaseAKDialog {
    private TELTEROTextView dialogMessageContentBelowTv;
    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    private String content;
    private String contentBelow;
    private String cancelStr;
    private String nextBtTv;
    private String titleTv;
    private String defaultTv;
    /**
     * Drawable resource ID for the centre layout's background; null keeps the background from the
     * layout file.
     */
    private Integer dialogBg;
    /**
     * Layout weight for the cancel button; when set, initView gives the button a fresh zero-width
     * LinearLayout params object carrying this weight.
     */
    private Integer CancelWeight;
    /**
     * Colour value passed straight to setTextColor, not a resource ID; it is applied to both the
     * body and the below text.
     */
    private Integer contentColor;
    private Integer contentSize;
    private Integer titleColor;
    /**
     * Colour resource ID, resolved through getResources().getColor in initView, unlike titleColor
     * and contentColor, which are used as given.
     */
    private Integer nextBtColor;
    /**
     * Resource ID handed to setBackgroundResource, so it must name a drawable or colour resource.
     */
    private Integer nextBtBgColor;
    private Integer cancelBtBgColor;
    private Integer cancelBtColor;
    /**
     * Starts as true; false hides the confirm button, and nothing in initView makes it visible
     * again.
     */
    private Boolean nextIsVisible = true;
    private Spanned contentHtml;
    private Typeface btTypeface;
    private ImageView iv_close;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    private boolean gravity = true;

    public MsgCenterAiQueryErrorDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    /**
     * Picks the selected or unselected icon from the Boolean in the default row's tag. The tag
     * must already be set, because a null tag fails when it is unboxed.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg.setImageResource((Boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_message_center_ai_query_error;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(){
        TELTEROTextView dialogMessageContentTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = (TELTEROTextView) findViewById(R.id.dialog_message_title_tv);
        iv_close = (ImageView) findViewById(R.id.dialog_title_close_iv);
        dialogMessageContentBt = (TELTEROButton) findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = (TELTEROButton) findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_below_tv);
        // Each style block applies only when its setter was called; a null field leaves whatever
        // the layout defines.
        if (dialogBg != null) {
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }
        if (titleColor != null) {
            dialogMessageTitleTv.setTextColor(titleColor);
        }
        if (nextBtBgColor != null) {
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }

        if (cancelBtBgColor != null) {
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        }
        // The button text colours are looked up as resource IDs, so these setters must be given a
        // colour resource ID, not a colour value.
        if (nextBtColor != null)
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        if (cancelBtColor != null)
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));

        if (contentSize != null) {
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }
        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        // Replaces the cancel button's layout params outright, so any margins from the layout file
        // are dropped. The zero width lets the weight share out the row: with weight 2 here and
        // weight 1 on the other child, cancel gets two thirds.
        if(CancelWeight!=null){
            LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }

        dialogMessageDefaultLayout =(LinearLayout) findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = (TELTEROImageView) findViewById(R.id.dialog_message_default_img);
        // Resets the toggle to false every time initView runs; initIsDefaultBg and the click
        // listener both cast this tag to Boolean.
        dialogMessageDefaultLayout.setTag(false);
        // The row shows only when defaultTv is non-empty.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv)?View.GONE:View.VISIBLE);
        initIsDefaultBg();

        // Text holding a closing font tag is parsed as HTML, with each newline turned into <br/>
        // because HTML would collapse it. For example, "Tip##<font color='red'>x</font>" becomes
        // "Tip\n<font…" in setContent and "Tip<br/><font…" here. Other text is set as plain text
        // and keeps its newlines.
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("</font>")) {
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageContentTv.setText(content);
            }
        }
        // Set after the string content, so a Spanned given to setContent replaces any string
        // content.
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }
        // The below text is assigned even when empty; in that case it is only hidden.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow)?View.GONE:View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        // true centres the below text both ways; false centres it only vertically.
        if (gravity){
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        }else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
        }

        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }

        // 设置第二个按钮的文本
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            // With no cancel text, the cancel button is removed from the layout, leaving only the
            // confirm button.
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }
        // Only ever hides; true keeps the visibility set by the layout.
        if (nextIsVisible != null) {
            if (!nextIsVisible) {
                dialogMessageContentBt.setVisibility(View.GONE);
            }
        }
        if (contentColor != null) {
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }

    }

    @Override
    protected void initEvent() {
        // Of the buttons, only cancel runs dialogCancel; the confirm button goes to
        // DialogCancelClickListen instead.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // Flips the Boolean tag, reports the new state through callBackIsDefault and then shows
        // the matching icon. For example, false becomes true, true is reported, and
        // chat_select_selected is shown.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setTag(!(boolean)view.getTag());
                callBackIsDefault((boolean)view.getTag());
                dialogMessageDefaultImg.setImageResource((Boolean) view.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
            }
        });
        dialogMessageCancelBt.setOnClickListener(view -> {
            dialogCancel();
            dismiss();
        });
        // The close icon dismisses without calling dialogCancel.
        iv_close.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Empty hook that the cancel button runs just before dismiss; subclasses or anonymous
     * instances override it to react to cancel.
     */
    public void dialogCancel() {
    }

    /**
     * Like every setter below, this only stores the value; initView reads it when building the
     * views.
     */
    @Override
    public BaseAKDialog setCancelBtColor(int cancelBtColor) {
        this.cancelBtColor = cancelBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int contentResId) {
        // Resolves the string once here; unlike setContent(String), it does not turn ## into a
        // newline.
        this.content = getContext().getString(contentResId);
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int titleResId) {
        this.titleTv = getContext().getString(titleResId);
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int cancelWeight) {
        CancelWeight = cancelWeight;
        return this;
    }

    /**
     * Returns this concrete type, so a chain can go on to setContentSize, setCenterGravity or
     * setBtStyle. Setters typed to return BaseAKDialog allow only base methods next.
     */
    @Override
    public MsgCenterAiQueryErrorDialog setContentBelow(String contentBelow){
        this.contentBelow = contentBelow;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv = nextBtTv;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // Turns every ## into a newline; a null argument throws, because replace is called on it.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        this.nextIsVisible = nextIsVisible;
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }


    /**
     * Kept apart from the string content and shown in its place when both are set.
     */
    @Override
    public BaseAKDialog setContent(Spanned spanned) {
        this.contentHtml = spanned;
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
    @Override
    public MsgCenterAiQueryErrorDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int nextBtColor) {
        this.nextBtColor = nextBtColor;
        return this;
    }

    /**
     * Size in sp, applied to the body text only.
     */
    public MsgCenterAiQueryErrorDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    public MsgCenterAiQueryErrorDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    public MsgCenterAiQueryErrorDialog setBtStyle(Typeface btStyle) {
        this.btTypeface = btStyle;
        return this;
    }





    /**
     * 当界面显示的时候,设置dialog的大小全屏.
     */
    @Override
    public void show() {
        // super.show runs first; if no window is available after that, the dialog keeps its
        // default size. Any exception thrown while showing or sizing is caught and dropped, so
        // callers never see one.
        try {
            Window mWindow;
            super.show();
            mWindow = getWindow();
            if (null == mWindow) {
                return;
            }
            mWindow.setGravity(Gravity.CENTER);
            // Makes the window fill the screen in both directions, then stops touches outside the
            // dialog from cancelling it.
            mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {

        }

    }




}

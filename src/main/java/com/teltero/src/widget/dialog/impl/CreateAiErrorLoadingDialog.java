/*
 * Shows a full-screen, centred dialog built from the dialog_create_ai_error_loading layout.
 * Callers configure the title, message, buttons and colours through chained setters, and each
 * setter only stores a value in a field. initView later looks up the views and applies every
 * stored value, where a null field or an empty string keeps the layout's default. initEvent then
 * wires clicks to the button and toggle-row fields that initView assigned, so initView must run
 * first. setContentVisible is the one setter that also changes an already found view.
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

public class CreateAiErrorLoadingDialog extends BaseAKDialog {
    private TELTEROButton dialogMessageCancelBt,dialogMessageContentBt;
    /**
     * For these strings, null or empty leaves the layout's text in place. An empty cancelStr also
     * hides the cancel button, and an empty defaultTv hides the toggle row.
     */
    private String content,nextBtTv,cancelStr,titleTv,contentBelow,defaultTv;
    /**
     * These are nullable overrides, where null means not set. titleColor and contentColor are
     * colour values. nextBtColor and cancelBtColor are colour resource ids resolved through
     * getResources. The BgColor fields and dialogBg are drawable ids, contentSize is in sp, and
     * CancelWeight is a layout weight.
     */
    private Integer titleColor, contentColor, cancelBtBgColor, nextBtBgColor, nextBtColor, cancelBtColor, contentSize, dialogBg, CancelWeight;
    /**
     * Starts true, so the confirm button stays visible unless setNextIsVisible(false) is called.
     */
    private Boolean nextIsVisible = true;
    private Typeface btTypeface;
    private TELTEROTextView dialogMessageContentBelowTv,tv_contentDesc;
    /**
     * True keeps the message's laid-out gravity, and false left-aligns it with Gravity.START.
     */
    private boolean gravity = true;
    /**
     * Stays null until setContentVisible is called; while it is null, initView leaves the second
     * content view as laid out.
     */
    private Boolean contentVisible;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    /**
     * When set, this replaces any text produced from content, because initView applies it
     * afterwards.
     */
    private Spanned contentHtml;

    public CreateAiErrorLoadingDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    public void show() {
        // The window is adjusted only after super.show(). If getWindow() returns null, the
        // full-screen size, the centring and the outside-touch setting are all skipped.
        Window window;
        try {
            super.show();
            if ((window = getWindow()) == null) {
                return;
            }
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_create_ai_error_loading;
    }

    @Override
    protected void initEvent() {
        // The confirm button uses the DialogCancelClickListen instance bound to this
        // dialog, not callBackNext.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // The row's tag holds a Boolean that initView sets to false. Each click flips the tag,
        // reports the new value through callBackIsDefault and swaps the icon between the selected
        // mipmap and the hollow shape.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setTag(!(Boolean)view.getTag());
                callBackIsDefault((Boolean) view.getTag());
                dialogMessageDefaultImg.setImageResource((boolean) view.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        // dialogCancel runs before dismiss, so an override executes while the dialog is still
        // showing.
        dialogMessageCancelBt.setOnClickListener(view -> {
            dialogCancel();
            dismiss();
        });
    }

    /**
     * The cancel button calls this hook just before dismissing. It is empty here, so a subclass
     * can override it.
     */
    public void dialogCancel() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Reads the toggle row's Boolean tag, so it must run after initView has set that tag. A true
     * tag shows the selected icon.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg.setImageResource((boolean)dialogMessageDefaultLayout.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
    }

    /**
     * Later steps win where two settings touch the same view; for example, contentHtml replaces
     * text taken from content.
     */
    @Override
    protected void initView() {
        TELTEROTextView dialogMessageTv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);
        tv_contentDesc = findViewById(R.id.dialog_message_content2_tv);
        // Applies a visibility flag that setContentVisible could only record, because
        // tv_contentDesc had not been found yet.
        if (contentVisible != null) {
            setContentVisible(contentVisible);
        }

        if (dialogBg != null) {
            View layout = findViewById(R.id.dialog_message_center_layout);
            layout.setBackgroundResource(dialogBg);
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

        if (nextBtColor != null) {
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }

        if (cancelBtColor != null) {
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }
        if (contentSize != null) {
            dialogMessageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }
        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        // A width of 0 plus a weight makes the cancel button share the row's free width by weight.
        // For example, weight 2 beside a sibling of weight 1 gives it two thirds. The new params
        // replace the button's previous ones entirely.
        if (CancelWeight != null) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }
        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // The toggle starts unchecked on every build.
        dialogMessageDefaultLayout.setTag(false);
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();
        if (!TextUtils.isEmpty(content)) {
            // A string containing a closing font tag is rendered as HTML, and newlines become
            // <br/> because HTML collapses raw newlines. For example, "a##<font>b</font>" is
            // stored as "a\n<font>b</font>" and rendered from "a<br/><font>b</font>".
            if (content.contains("</font>")) {
                dialogMessageTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageTv.setText(content);
            }
        }
        if (contentHtml != null) {
            dialogMessageTv.setText(contentHtml);
        }
        if (!TextUtils.isEmpty(contentBelow)) {
            dialogMessageContentBelowTv.setText(contentBelow);
        }
        if (!gravity) {
            dialogMessageTv.setGravity(Gravity.START);
        }
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            // Without a cancel button the confirm button gets fixed side margins
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams();
            layoutParams.setMargins(AutoSizeUtils.dp2px(getContext(), 80),
                    AutoSizeUtils.dp2px(getContext(), 0), AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }
        // Only an explicit false hides the confirm button; true leaves its laid-out visibility
        // unchanged.
        if (nextIsVisible != null) {
            if (!nextIsVisible) {
                dialogMessageContentBt.setVisibility(View.GONE);
            }
        }

        if (contentColor != null) {
            dialogMessageTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }

    }

    @Override
    public BaseAKDialog setContent(String content) {
        // "##" marks a line break, so "Try##again" is stored as "Try\nagain". A null argument
        // throws NullPointerException at replace.
        this.content = new String(content.replace("##","\n"));
        return this;
    }

    @Override
    public BaseAKDialog setContent(int resource) {
        // Resource strings are stored as they are, without the ## replacement.
        content = getContext().getString(resource);
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned html) {
        contentHtml = html;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String content) {
        nextBtTv = content;
        return this;
    }

    public BaseAKDialog setCancelBt(String content) {
        cancelStr = content;
        return this;
    }
    public CreateAiErrorLoadingDialog setContentBelow(String content) {
        contentBelow = content;
        return this;
    }


    public BaseAKDialog setTitleTv(int resource) {
        titleTv = getContext().getString(resource);
        return this;
    }

    public BaseAKDialog setTitleTv(String resource) {
        titleTv = resource;
        return this;
    }

    /**
     * This value only decides whether the toggle row is shown; null or empty hides it.
     */
    public BaseAKDialog setDefaultTv(String resource) {
        defaultTv = resource;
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
    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        this.nextIsVisible = nextIsVisible;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int bgColor) {
        cancelBtBgColor = bgColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int bgColor) {
        nextBtBgColor = bgColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int bgColor) {
        nextBtColor = bgColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int bgColor) {
        cancelBtColor = bgColor;
        return this;
    }

    public CreateAiErrorLoadingDialog setContentSize(int textSize) {
        contentSize = textSize;
        return this;
    }

    public CreateAiErrorLoadingDialog setDialogBg(int drawableRes) {
        dialogBg = drawableRes;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int weight) {
        CancelWeight = weight;
        return this;
    }

    public CreateAiErrorLoadingDialog setBtStyle(Typeface typeface) {
        btTypeface = typeface;
        return this;
    }

    public CreateAiErrorLoadingDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Stores the flag for initView, and also changes tv_contentDesc if initView has already found
     * it.
     */
    public BaseAKDialog setContentVisible(boolean visible) {
        this.contentVisible = visible;
        if (tv_contentDesc == null) {
            return this;
        }
        if (visible){
            tv_contentDesc.setVisibility(View.VISIBLE);
        }else {
            tv_contentDesc.setVisibility(View.GONE);
        }
        return this;
    }

}

/*
 * Shows a full-screen, centred dialog built from the dialog_create_birthday layout and configured
 * by chained setters. Each setter only stores a value, which initView applies when it looks up the
 * views; null fields and empty strings keep the layout's defaults. The title and the line below
 * the message are hidden when their text is empty. initEvent wires the confirm and cancel buttons
 * to callBackNext and callBackCancel followed by dismiss, and wires the toggle row to
 * callBackIsDefault. It uses fields that initView assigns, so initView must run first.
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

public class CreateBirthdayDialog extends BaseAKDialog {
    private TELTEROButton dialogMessageCancelBt,dialogMessageContentBt;
    private String content,nextBtTv,cancelStr,titleTv,contentBelow,defaultTv;
    /**
     * These are nullable overrides, where null means not set. titleColor and contentColor are
     * colour values, and nextBtColor and cancelBtColor are colour resource ids. The BgColor fields
     * and dialogBg are drawable ids, contentSize is in sp, and CancelWeight is a layout weight.
     */
    private Integer titleColor, contentColor, cancelBtBgColor, nextBtBgColor, nextBtColor, cancelBtColor, contentSize, dialogBg, CancelWeight;
    /**
     * Starts true, so the confirm button stays visible unless setNextIsVisible(false) is called.
     */
    private Boolean nextIsVisible = true;
    private Typeface btTypeface;
    private TELTEROTextView dialogMessageContentBelowTv;
    /**
     * Controls the gravity of the line below the message: CENTER when true and CENTER_VERTICAL
     * when false. The message itself keeps its layout gravity.
     */
    private boolean gravity = true;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    /**
     * When set, this replaces any text taken from content, because initView applies it later.
     */
    private Spanned contentHtml;

    public CreateBirthdayDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    public void show() {
        // Layout changes follow super.show(). If the window is null, the full-screen size, the
        // centring and the outside-touch setting are skipped.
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
        return R.layout.dialog_create_birthday;
    }

    @Override
    protected void initEvent() {
        // callBackNext runs before dismiss, so the callback sees the dialog still showing.
        dialogMessageContentBt.setOnClickListener(view -> {
            callBackNext();
            dismiss();
        });
        // The tag starts as false from initView. Each click flips it, passes the new value to
        // callBackIsDefault and picks the matching icon.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setTag(!(Boolean) view.getTag());
                callBackIsDefault((Boolean) view.getTag());
                dialogMessageDefaultImg.setImageResource((boolean) view.getTag() ?
                        R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        // Cancel reports through callBackCancel before dismissing.
        dialogMessageCancelBt.setOnClickListener(view -> {
            callBackCancel();
            dismiss();
        });
    }

    public void dialogCancel() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Requires the Boolean tag set in initView; without it, the cast would fail on a null tag.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg.setImageResource((boolean) dialogMessageDefaultLayout.getTag() ?
                R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
    }

    @Override
    protected void initView() {
        TELTEROTextView dialogMessageTv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);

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
        // A zero width with a weight lets the cancel button share the row's free width. For
        // example, weight 1 beside a sibling of weight 1 gives each half.
        if (CancelWeight != null) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }
        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // The toggle resets to unchecked on every build.
        dialogMessageDefaultLayout.setTag(false);
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();
        // This hides the whole title view when no title text was set; otherwise the text is filled
        // in further down.
        dialogMessageTitleTv.setVisibility(TextUtils.isEmpty(titleTv) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            // Content containing a closing font tag is parsed as HTML. Newlines, including those
            // made from ## by setContent, become <br/> so that they survive parsing.
            if (content.contains("</font>")) {
                dialogMessageTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageTv.setText(content);
            }
        }

        if (contentHtml != null) {
            dialogMessageTv.setText(contentHtml);
        }

        // The line below is hidden when empty. setText still runs, so a null contentBelow simply
        // shows no text.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        } else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
        }
        // An empty cancelStr keeps the layout's cancel label, and the button stays visible.
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }

        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }
        // Only an explicit false hides the confirm button.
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
        // "##" becomes a newline, so "Happy##day" is stored as "Happy\nday". A null argument
        // throws NullPointerException.
        this.content = new String(content.replace("##","\n"));
        return this;
    }

    @Override
    public BaseAKDialog setContent(int resource) {
        // Resource strings skip the ## replacement.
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
    public CreateBirthdayDialog setContentBelow(String content) {
        contentBelow = content;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int resource) {
        titleTv = getContext().getString(resource);
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String resource) {
        titleTv = resource;
        return this;
    }

    @Override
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

    public CreateBirthdayDialog setContentSize(int textSize) {
        contentSize = textSize;
        return this;
    }

    @Override
    public CreateBirthdayDialog setDialogBg(int drawableRes) {
        dialogBg = drawableRes;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int weight) {
        CancelWeight = weight;
        return this;
    }

    public CreateBirthdayDialog setBtStyle(Typeface typeface) {
        btTypeface = typeface;
        return this;
    }

    public CreateBirthdayDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }
}

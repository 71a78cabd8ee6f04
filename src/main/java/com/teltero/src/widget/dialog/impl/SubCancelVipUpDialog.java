/*
 * Centered, full-screen message dialog with a title, content text, an optional second line,
 * confirm and cancel buttons, and an optional checkbox row. Most setters only store values in
 * nullable fields, and initView later finds the views and applies each value that was set, keeping
 * layout defaults for the rest. setContentCenter, setTitleVisible, setContentVisible and
 * setCancelVisible change views directly instead, so they work only after initView has assigned
 * those views. The checkbox row keeps its on/off state as a Boolean tag on the row view; initView
 * sets it to false and the click handler flips it.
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

public class SubCancelVipUpDialog extends BaseAKDialog {

    public SubCancelVipUpDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    TELTEROTextView dialogMessageContentTv;
    TELTEROTextView dialogMessageTitleTv;
    /**
     * Color values passed as-is to setTextColor, unlike nextBtColor and cancelBtColor, which hold
     * resource ids resolved through getResources in initView.
     */
    private Integer titleColor;
    private Integer contentColor;
    private TELTEROButton dialogMessageContentBt;
    private String content;
    private String contentBelow;
    private String nextBtTv;
    private String titleTv;
    /**
     * Defaults to true; initView hides the confirm button only when this is false and never forces
     * it visible.
     */
    private Boolean nextIsVisible = true;
    private Integer contentSize;
    /**
     * This and the other Bg fields hold resource ids passed to setBackgroundResource.
     */
    private Integer dialogBg;
    private String cancelStr;
    private Integer nextBtColor;
    private Integer cancelBtColor;
    private Integer cancelBtBgColor;
    private Integer nextBtBgColor;
    private Typeface btTypeface;
    private TELTEROButton dialogMessageCancelBt;
    /**
     * Prepared styled text; when set, it replaces whatever the string content produced in
     * initView.
     */
    private Spanned contentHtml;
    private Integer CancelWeight;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    private String defaultTv;
    private TELTEROTextView dialogMessageContentBelowTv;
    /**
     * True centers the below-content line, false centers it only vertically.
     */
    private boolean gravity = true;

    private TELTEROTextView tv_contentDesc;

    @Override
    protected int getLayout() {
        return R.layout.dialog_sub_cancel_vip_up;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag starts as false from initView, so the first click turns it true;
                // callBackIsDefault and the icon both read the new value.
                v.setTag(!((Boolean) v.getTag()));
                callBackIsDefault((Boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource((Boolean)v.getTag()?R.mipmap.base_ic_selected:R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        dialogMessageCancelBt.setOnClickListener(view -> {
                    // Runs the dialogCancel hook before dismissing, so an override runs while the
                    // dialog is still open.
                    SubCancelVipUpDialog.this.dialogCancel();
                    SubCancelVipUpDialog.this.dismiss();
        }
        );
    }

    @Override
    protected void initView() {
        dialogMessageContentTv = findViewById(R.id.dialog_message_content_tv);
        dialogMessageTitleTv = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);

        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);

        tv_contentDesc = findViewById(R.id.dialog_message_content2_tv);

        if (dialogBg != null) {
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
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
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }


        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        if (CancelWeight != null) {
            // A width of 0 with a weight lets CancelWeight decide the button's share of the row
            // instead of its content width; these params replace the button's layout params.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(params);
        }

        // The tag is set before initIsDefaultBg reads it, and initEvent uses these two fields, so
        // they must be assigned before it runs.
        this.dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        this.dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        dialogMessageDefaultLayout.setTag(false);
        // The row shows only when defaultTv is non-empty.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();

        if (!TextUtils.isEmpty(content)) {
            // Text with a font tag is parsed as HTML, where raw newlines would collapse, so they
            // become <br/> first. For example, "A##<font>B</font>" from setContent(String) becomes
            // "A\n<font>B</font>" and then "A<br/><font>B</font>". Plain text keeps its newlines.
            if (content.contains("</font>")) {
                content = content.replace("\n", "<br/>");
                dialogMessageContentTv.setText(Html.fromHtml(content));
            } else {
                dialogMessageContentTv.setText(content);
            }

        }
        // Applied after the string content, so a Spanned from setContent(Spanned) wins when both
        // are set.
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }

        // Hidden when contentBelow is null or empty.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity) dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        else dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);

        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }
        if (titleColor != null) {
            dialogMessageTitleTv.setTextColor(titleColor);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setText(cancelStr);
        }
        if (nextIsVisible != null) {
            if (!nextIsVisible) {
                dialogMessageContentBt.setVisibility(View.GONE);
            }
        }
        // contentColor colors both the main text and the below-content text.
        if (contentColor != null) {
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }

    }


    @Override
    public SubCancelVipUpDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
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
    public BaseAKDialog setContent(Spanned content) {
        this.contentHtml = content;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int titleId) {
        // The string is resolved at call time through the dialog's context.
        this.titleTv = getContext().getString(titleId);
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int color) {
        this.contentColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // Each "##" becomes a newline, so "Line1##Line2" gives two lines; a null argument throws
        // NullPointerException from replace. The resource-id variant below does no such
        // replacement.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setContent(int contentId) {
        this.content = getContext().getString(contentId);
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int nextBtColor) {
        this.nextBtColor = nextBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int nextBtBjColor) {
        this.nextBtBgColor = nextBtBjColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int cancelBtColor) {
        this.cancelBtColor = cancelBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int cancelBtBjColor) {
        this.cancelBtBgColor = cancelBtBjColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        this.nextIsVisible = nextIsVisible;
        return this;
    }

    @Override
    public SubCancelVipUpDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }

    /**
     * Size in sp, applied in initView.
     */
    public SubCancelVipUpDialog setContentSize(int size) {
        this.contentSize = size;
        return this;
    }

    public SubCancelVipUpDialog setBtStyle(Typeface btTypeface) {
        this.btTypeface = btTypeface;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int CancelWeight) {
        this.CancelWeight = CancelWeight;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    /**
     * Acts on the view at once, unlike the stored setters, so dialogMessageContentTv must already
     * be assigned by initView.
     */
    @Override
    public BaseAKDialog setContentCenter(boolean center) {
        if (center)
            dialogMessageContentTv.setGravity(Gravity.CENTER);
        else
            dialogMessageContentTv.setGravity(Gravity.LEFT);
        return this;
    }

    public SubCancelVipUpDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseAKDialog setTitleVisible(boolean isVisible) {


        if(isVisible) {

            dialogMessageTitleTv.setVisibility(View.VISIBLE);
        }else {

            dialogMessageTitleTv.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * Toggles tv_contentDesc, a view separate from the main content text; like the other
     * visibility setters, it needs initView to have run.
     */
    public BaseAKDialog setContentVisible(boolean isVisible) {

        if(isVisible) {
            tv_contentDesc.setVisibility(View.VISIBLE);
        }else {

            tv_contentDesc.setVisibility(View.GONE);

        }

        return this;
    }

    public BaseAKDialog setCancelVisible(boolean isVisible) {

        if(isVisible) {

            dialogMessageCancelBt.setVisibility(View.VISIBLE);

        }else
        {

            dialogMessageCancelBt.setVisibility(View.GONE);
        }

        return this;
    }


    /**
     * Reads the Boolean tag, so it must follow setTag; a true tag shows the selected icon,
     * otherwise the hollow round shape.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg.setImageResource((Boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
    }

    /**
     * Empty hook called by the cancel button before dismiss; a subclass can override it to act on
     * cancel.
     */
    public void dialogCancel() {
    }

    @Override
    public void show() {
        // The window fills the screen both ways and is centered, and outside touches do not cancel
        // it. A null window returns after showing, and exceptions are swallowed.
        try {
            super.show();
            Window window = getWindow();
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

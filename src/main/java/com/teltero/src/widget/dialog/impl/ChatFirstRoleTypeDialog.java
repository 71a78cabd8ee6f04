/*
 * Builds and shows a full-screen confirmation dialog for chat, configured through chained setters
 * before it is displayed. Each setter only stores a field; boxed fields left null mean "keep the
 * layout's own value". initView looks up views in the layout from getLayout and applies every
 * stored setting. initEvent then attaches click handlers to those same views, so it depends on
 * initView having run first. Tapping the description row calls callBackNext, the cancel button
 * calls the dialogCancel hook, and both then dismiss; the default row toggles a checked state kept
 * in its view tag and reports it through callBackIsDefault.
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

public class ChatFirstRoleTypeDialog extends BaseAKDialog {

    /**
     * Main content text; setContent(String) has already turned each "##" into a newline before it
     * lands here.
     */
    private String content;
    private String contentBelow;
    private String defaultTv;
    private Spanned contentHtml;

    private TELTEROTextView dialogMessageContentBelowTv;
    private String cancelStr;
    private String nextBtTv;
    /**
     * Boxed so null means "not set", and initView then keeps the layout's value. The two
     * background fields are resource ids for setBackgroundResource. The two text color fields are
     * color resource ids resolved through getResources().getColor.
     */
    private Integer cancelBtBgColor;
    private Integer nextBtBgColor;
    private Integer nextBtColor;
    private Integer cancelBtColor;
    private Integer contentSize;
    private Typeface btTypeface;
    private Integer CancelWeight;
    /**
     * Unlike the button text colors, titleColor and contentColor go straight to setTextColor, so
     * they must be color values such as 0xFF000000, not resource ids.
     */
    private Integer titleColor;
    /**
     * Used as a background resource id, passed to setBackgroundResource.
     */
    private Integer dialogBg;
    private Integer contentColor;
    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    private LinearLayout ll_desc;
    private String titleTv;
    /**
     * Boxed with a default of true; null also leaves the next button visible, and only an explicit
     * false hides it.
     */
    private Boolean nextIsVisible = true;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    /**
     * When true, only the below-content text is centered. When false, both content views get
     * CENTER_VERTICAL instead.
     */
    private boolean gravity = true;

    public ChatFirstRoleTypeDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // The row's tag holds the checked state; initView seeds it with false so the Boolean casts
        // here never see null.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is flipped first, then reported and redrawn from its new value: starting
                // at false, one tap reports true and shows the selected image.
                v.setTag(!((Boolean) v.getTag()));
                callBackIsDefault((Boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource(((Boolean) v.getTag()) ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
            }
        });
        dialogMessageCancelBt.setOnClickListener(v -> {
            // The cancel hook runs before the dialog is dismissed.
            dialogCancel();
            dismiss();
        });
        // It is the description row, not the next button, that triggers callBackNext.
        ll_desc.setOnClickListener(v -> {
            callBackNext();
            dismiss();
        });
    }

    /**
     * Empty hook that a subclass can override to react to the cancel button.
     */
    public void dialogCancel() {

    }

    @Override
    protected void initView() {
        TELTEROTextView contentTv = findViewById(R.id.dialog_message_content_tv);
        // This local shadows the titleTv field; the field is read as this.titleTv further down.
        TELTEROTextView titleTv = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);
        ll_desc = findViewById(R.id.dialog_message_content_desc_ll);
        if (dialogBg != null) {
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }
        if (titleColor != null) {
            titleTv.setTextColor(titleColor);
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
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }
        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        if (CancelWeight != null) {
            // A width of 0 with a weight lets the parent LinearLayout split space by weight; for
            // example, weight 2 beside a sibling of weight 1 gives cancel two thirds. The new
            // params replace the layout's own, so any margins set there are dropped.
            LinearLayout.LayoutParams cancelParams = new LinearLayout
                    .LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(cancelParams);
        }
        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // The checked state must be seeded before initIsDefaultBg and the click handler cast the
        // tag.
        dialogMessageDefaultLayout.setTag(false);
        // Both a null and an empty defaultTv hide the row.
        dialogMessageDefaultLayout.setVisibility(!TextUtils.isEmpty(defaultTv) ? View.VISIBLE : View.GONE);
        initIsDefaultBg();
        if (!TextUtils.isEmpty(content)) {
            // Only text containing a font tag is parsed as HTML; other markup shows literally.
            // Line breaks from "##" are passed to Html.fromHtml as <br/> tags.
            if (content.contains("</font>")) {
                contentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                contentTv.setText(content);
            }
        }
        // Applied after the plain content, so a Spanned set through setContent wins when both are
        // given.
        if (contentHtml != null) {
            contentTv.setText(contentHtml);
        }
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow)
                ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        } else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
            contentTv.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            // With no cancel text, the cancel button is hidden and the next button gets 80dp side
            // margins, converted to pixels by AutoSizeUtils, so it does not run edge to edge. The
            // cast requires the button's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams();
            layoutParams.setMargins(AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0),
                    AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.titleTv)) {
            titleTv.setText(this.titleTv);
        }
        if (nextIsVisible != null && !nextIsVisible) {
            dialogMessageContentBt.setVisibility(View.GONE);
        }
        if (contentColor != null) {
            // contentColor applies to both the main text and the below text.
            contentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    private void initIsDefaultBg() {
        // The check image follows the row's Boolean tag, so the tag must be set before this is
        // called.
        dialogMessageDefaultImg.setImageResource(((Boolean) dialogMessageDefaultLayout.getTag())
                ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }

    @Override
    protected int getLayout() {
        // Every view id looked up in initView must exist in this layout.
        return R.layout.dialog_chat_first_role_type;
    }

    @Override
    public BaseAKDialog setContent(int id) {
        // Resource text is stored unchanged, without the "##" replacement that setContent(String)
        // applies.
        this.content = getContext().getString(id);
        return this;
    }

    @Override
    public ChatFirstRoleTypeDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    /**
     * Returns the concrete type. After a setter that returns BaseAKDialog, a chain can reach only
     * methods that BaseAKDialog declares.
     */
    public ChatFirstRoleTypeDialog setBtStyle(Typeface typeface) {
        this.btTypeface = typeface;
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // content must be non-null because replace is called on it; for example, "Hi##there" is
        // stored as "Hi" and "there" on two lines.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned contentHtml) {
        this.contentHtml = contentHtml;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int color) {
        this.nextBtColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int color) {
        this.cancelBtColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int Weight) {
        this.CancelWeight = Weight;
        return this;
    }

    public ChatFirstRoleTypeDialog setContentSize(int size) {
        this.contentSize = size;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int color) {
        this.nextBtBgColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int color) {
        this.cancelBtBgColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    @Override
    public ChatFirstRoleTypeDialog setDialogBg(int color) {
        this.dialogBg = color;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String name) {
        this.nextBtTv = name;
        return this;
    }

    public ChatFirstRoleTypeDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        this.nextIsVisible = nextIsVisible;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int color) {
        this.contentColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String name) {
        this.cancelStr = name;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int id) {
        this.titleTv = getContext().getString(id);
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String title) {
        this.titleTv = title;
        return this;
    }

    @Override
    public void show() {
        // Any exception from showing or sizing the window is caught and ignored, so the caller
        // gets no error.
        try {
            super.show();
            Window dialogWindow = getWindow();
            // Without a window there is nothing to size, so the dialog stays shown with its
            // default window settings.
            if (dialogWindow == null) return;

            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {

        }
    }
}

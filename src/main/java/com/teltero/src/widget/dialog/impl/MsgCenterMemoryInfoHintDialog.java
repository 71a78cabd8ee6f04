/*
 * A full-screen, centered dialog that is configured through chained setters. The setters only
 * store values in fields. When initView runs, it copies each stored value onto views from the
 * dialog_message_center_memoryinfo_hint layout, and any value left unset keeps the layout's
 * default. initEvent then wires the views: the primary button goes to a shared listener bound to
 * this dialog, the check row toggles a Boolean tag and reports it through callBackIsDefault, the
 * cancel button runs dialogCancel and then dismiss, and the close icon dismisses. initEvent uses
 * the check row that initView looks up, and nothing in this class re-applies a value set after
 * initView has run.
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

public class MsgCenterMemoryInfoHintDialog extends BaseAKDialog {
    private ImageView iv_close;
    private TELTEROButton dialogMessageContentBt;
    /**
     * Starts true, and the primary button is hidden only after setNextIsVisible(false).
     */
    private Boolean nextIsVisible = true;
    /**
     * Style fields left null keep whatever the layout defines, because initView applies each one
     * only when it is non-null.
     */
    private Integer dialogBg;
    private String titleTv;
    private String nextBtTv;
    private String content;
    private Integer contentSize;
    private String cancelStr;
    private Integer titleColor;
    private Integer contentColor;
    private Integer nextBtColor;
    private Integer nextBtBgColor;
    private Integer cancelBtColor;
    private Integer cancelBtBgColor;
    private TELTEROButton dialogMessageCancelBt;
    private Integer CancelWeight;
    private Typeface btTypeface;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    private String defaultTv;
    private TELTEROTextView dialogMessageContentBelowTv;
    private String contentBelow;
    /**
     * True centers the text below the content. False vertically centers it at the start edge.
     */
    private boolean gravity = true;
    private Spanned contentHtml;

    public MsgCenterMemoryInfoHintDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    private void initIsDefaultBg() {
        // Unboxes the row's tag, so the tag must already hold a Boolean. initView sets it to false
        // just before calling this, and a missing tag would throw on unboxing.
        dialogMessageDefaultImg.setImageResource((boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_message_center_memoryinfo_hint;
    }

    @Override
    protected void initEvent() {
        // The primary button's click is handled by the shared DialogCancelClickListen instance
        // bound to this dialog, not by a listener defined in this class.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored state and reports the new value. For example, an unchecked row
                // holding false becomes true, callBackIsDefault(true) is called and the selected
                // icon is shown.
                v.setTag(!(boolean) v.getTag());
                callBackIsDefault((Boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource((boolean) v.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
            }
        });
        dialogMessageCancelBt.setOnClickListener(view -> {
            // dialogCancel runs before dismiss, so an override can act while the dialog is still
            // showing.
            dialogCancel();
            dismiss();
        });
        iv_close.setOnClickListener(view -> dismiss());
    }

    @Override
    protected void initView() {
        TELTEROTextView tvContent = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView tvTitle = findViewById(R.id.dialog_message_title_tv);
        iv_close = findViewById(R.id.dialog_title_close_iv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);

        // Each block below overrides a layout default only when the matching setter was called.
        if (this.dialogBg != null) {
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }
        if (this.titleColor != null) {
            // titleColor is used directly as a color value. The two button text colors below are
            // resolved as color resource ids, and the two BgColor fields are background resource
            // ids.
            tvTitle.setTextColor(titleColor);
        }

        if (this.nextBtBgColor != null) {
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }

        if (this.cancelBtBgColor != null) {
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        }

        if (this.nextBtColor != null) {
            // getColor treats the stored number as a resource id, so an already resolved ARGB
            // value passed to setNextBtColor is looked up as an id.
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }

        if (this.cancelBtColor != null) {
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }

        if (this.contentSize != null) {
            // The size is interpreted in scaled pixels, so 14 gives 14sp.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }

        if (this.btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }

        if (this.CancelWeight != null) {
            // Zero width with a weight lets the parent LinearLayout share horizontal space by
            // weight. These new params replace any margins the layout gave the button.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }

        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // The row starts unchecked every time the views are built, whatever state it had before.
        dialogMessageDefaultLayout.setTag(false);
        // The row appears only when setDefaultTv received non-empty text.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();

        if (!TextUtils.isEmpty(content)) {
            // Text containing a closing font tag is parsed as HTML, and newlines become <br/>
            // because HTML collapses raw newlines. For example, setContent("a##b</font>") stores
            // "a\nb</font>", which shows on two lines. Any other text is shown as plain text with
            // its newlines kept.
            if (content.contains("</font>")) {
                tvContent.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                tvContent.setText(content);
            }
        }
        // This is applied after the string content, so a Spanned passed to setContent(Spanned)
        // wins when both are set.
        if (contentHtml != null) {
            tvContent.setText(contentHtml);
        }
        // The below text is hidden when empty, and its gravity follows setCenterGravity.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        } else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
        }

        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            // The cancel button is shown only when setCancelBt received non-empty text. Otherwise
            // only the primary button remains.
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleTv)) {
            tvTitle.setText(titleTv);
        }
        // The button is hidden only when the flag is explicitly false. Otherwise its visibility
        // stays as the layout declares.
        if (nextIsVisible != null && !nextIsVisible) {
            dialogMessageContentBt.setVisibility(View.GONE);
        }
        if (contentColor != null) {
            // The same color applies to both the main text and the below text.
            tvContent.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int resId) {
        // The resource string is resolved at call time using the dialog's context.
        this.titleTv = getContext().getString(resId);
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned content) {
        this.contentHtml = content;
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // "##" in the input becomes a line break, and a null argument throws here. The resource
        // overload of setContent stores its string without this replacement.
        this.content = content.replace("##", "\n");
        return this;
    }

    public MsgCenterMemoryInfoHintDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int resId) {
        this.content = getContext().getString(resId);
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv = nextBtTv;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int nextBtColor) {
        this.nextBtColor = nextBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int nextBtBgColor) {
        this.nextBtBgColor = nextBtBgColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean visible) {
        this.nextIsVisible = visible;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int cancelBtColor) {
        this.cancelBtColor = cancelBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int cancelBtBgColor) {
        this.cancelBtBgColor = cancelBtBgColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int weight) {
        this.CancelWeight = weight;
        return this;
    }

    public MsgCenterMemoryInfoHintDialog setBtStyle(Typeface typeface) {
        this.btTypeface = typeface;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    @Override
    public void show() {
        try {
            // super.show() runs first so the window exists before it is resized to fill the
            // screen. Any exception from showing or sizing is swallowed, so show never throws.
            super.show();
            Window window = this.getWindow();
            if (window == null) {
                return;
            }
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);// 宽度、高度
            // Touches outside the content do not dismiss the dialog.
            setCanceledOnTouchOutside(false);
        } catch (Exception ignored) {
        }
    }

    /**
     * An empty hook that the cancel button calls before dismiss, which a subclass may override.
     */
    public void dialogCancel() {

    }

    @Override
    public MsgCenterMemoryInfoHintDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    public MsgCenterMemoryInfoHintDialog setCenterGravity(boolean isCenter) {
        // In this dialog the flag affects only the gravity of the text below the content.
        this.gravity = isCenter;
        return this;
    }

    @Override
    public MsgCenterMemoryInfoHintDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }
}

/*
 * Builds a centered, full-screen confirmation dialog with a title, a message, an optional second
 * message, a confirm button, a cancel button and an optional tick-box row. The builder-style
 * setters only store values in fields, and initView copies the stored values onto the views, so
 * the setters must run before the views are built. setShowCancelView is the exception: it writes
 * to the views directly, so it only works afterwards. The confirm button dismisses and then calls
 * the empty dialogCancel hook, and the cancel button just dismisses. The tick-box row flips a
 * boolean kept in its view tag and reports it through callBackIsDefault.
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

public class SubscriptionPackageVirtualCancelDialog extends BaseAKDialog {

    private String titleTv;
    private Spanned contentHtml;
    private String content;
    private String contentBelow;
    private String nextBtTv;
    private String cancelStr;
    /**
     * titleColor and contentColor hold color values applied as they are, while nextBtColor and
     * cancelBtColor hold color resource ids resolved through getColor; the BgColor fields and
     * dialogBg are resource ids used as backgrounds.
     */
    private Integer titleColor;
    private Integer nextBtBgColor;
    private Integer cancelBtBgColor;
    private Typeface btTypeface;
    private Integer CancelWeight;
    private Integer nextBtColor;
    private Integer cancelBtColor;
    private Integer contentSize;
    private Integer dialogBg;
    private Integer contentColor;
    /**
     * Defaults to true, so the confirm button stays shown unless setNextIsVisible(false) is
     * called.
     */
    private Boolean nextIsVisible = true;
    private TELTEROTextView dialogMessageContentTv;
    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    private TELTEROTextView dialogMessageContentBelowTv;
    private String defaultTv;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;

    /**
     * true centers the lower message text; false only centers it vertically.
     */
    private boolean gravity=true;

    public SubscriptionPackageVirtualCancelDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    /**
     * The tag must already hold a Boolean, because the cast fails on a null tag; that is why
     * initView sets it to false before calling this.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg.setImageResource((boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_subscription_package_virtual_cancel;
    }

    @Override
    protected void initEvent() {
        // Dismissing runs before the hook, so dialogCancel runs on a dialog that is already
        // dismissed.
        dialogMessageContentBt.setOnClickListener(v -> {
            dismiss();
            dialogCancel();
        });

        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the only store of the tick state: it is flipped, the new value is
                // reported, and the icon is redrawn from it. For example, false becomes true, the
                // listener gets true, and the selected icon shows.
                v.setTag(!(boolean) v.getTag());
                callBackIsDefault((Boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource(((boolean) v.getTag()) ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
            }
        });

        dialogMessageCancelBt.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void initView() {
        dialogMessageContentTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView telteroTextView = (TELTEROTextView) findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = (TELTEROButton) findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = (TELTEROButton) findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_below_tv);
        if (dialogBg!=null) {
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }
        if (titleColor != null) {
            telteroTextView.setTextColor(titleColor);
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
            // contentSize is read as scaled pixels, so 16 means 16sp and follows the user's font
            // scale.
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }

        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }

        if (CancelWeight != null) {
            // A width of 0 with a weight lets the parent share out the row width by weight instead
            // of by the button's own width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }

        dialogMessageDefaultLayout = (LinearLayout) findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = (TELTEROImageView) findViewById(R.id.dialog_message_default_img);
        // The tick starts unticked each time the views are built, and the row is shown only when
        // defaultTv is non-empty.
        dialogMessageDefaultLayout.setTag(false);
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();
        telteroTextView.setVisibility(TextUtils.isEmpty(titleTv) ? View.GONE : View.VISIBLE);
        // Plain text is shown as it is. Text holding a closing font tag is parsed as HTML, with
        // newlines turned into <br/> because HTML drops raw line breaks. For example, "A##B"
        // passed to setContent(String) becomes "A\nB", and if it also holds </font> it becomes
        // "A<br/>B".
        if (!TextUtils.isEmpty(content)){
            if(content.contains("</font>")){
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            }else{
                dialogMessageContentTv.setText(content);
            }
        }
        // Applied after the plain content, so a Spanned set through setContent(Spanned) wins when
        // both are set.
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }
        // Empty or null below-text hides the view, so it takes no space.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity){
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        }else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }

        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setText(cancelStr);
        }

        if (!TextUtils.isEmpty(titleTv)) {
            telteroTextView.setText(titleTv);
        }
        // This only hides the button; it never makes it visible again, so the visible state relies
        // on the layout default.
        if (nextIsVisible != null) {
            if (!nextIsVisible) {
                dialogMessageContentBt.setVisibility(View.GONE);
            }
        }
        // The same color goes to both message views.
        if (contentColor != null) {
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    public SubscriptionPackageVirtualCancelDialog setBtStyle(Typeface btStyle) {
        this.btTypeface = btStyle;

        return this;
    }

    /**
     * 取消按钮文字
     */
    @Override
    public BaseAKDialog setCancelBt(String cancelStr) {
        this.cancelStr = cancelStr;

        return this;
    }

    /**
     * 取消按钮背景颜色
     */
    @Override
    public BaseAKDialog setCancelBtBgColor(int cancelBtColor) {
        this.cancelBtBgColor = cancelBtColor;

        return this;
    }

    /**
     * 取消按钮文字颜色
     */
    @Override
    public BaseAKDialog setCancelBtColor(int cancelBtColor) {
        this.cancelBtColor = cancelBtColor;

        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int cancelWeight) {
        this.CancelWeight = cancelWeight;

        return this;
    }
    public SubscriptionPackageVirtualCancelDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 弹框内容
     */
    @Override
    public BaseAKDialog setContent(int content) {
        // Resolves the string resource right away, so the context must be usable when this is
        // called.
        this.content = getContext().getString(content);

        return this;
    }

    /**
     * 内容字体颜色
     */
    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;

        return this;
    }

    public SubscriptionPackageVirtualCancelDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;

        return this;
    }

    /**
     * 是否使用默认
     */
    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    /**
     * 确认按钮背景颜色
     */
    @Override
    public BaseAKDialog setNextBtBgColor(int nextBtColor) {
        this.nextBtBgColor = nextBtColor;

        return this;
    }

    /**
     * 确认按钮文字颜色
     */
    @Override
    public BaseAKDialog setNextBtColor(int nextBtColor) {
        this.nextBtColor = nextBtColor;

        return this;
    }

    /**
     * 确认按钮文字
     */
    @Override
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv = nextBtTv;

        return this;
    }

    /**
     * 设置按钮是否隐藏
     */
    @Override
    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        this.nextIsVisible = nextIsVisible;
        return this;
    }

    /**
     * Writes straight to the views, so it must run after initView; called earlier, it hits null
     * view fields. true shows the confirm button with the cancel-flow texts. false hides the
     * confirm button and swaps in the other button and message strings. Either way it overwrites
     * any content set through the setters.
     */
    public void setShowCancelView(boolean isVisible) {
        if (isVisible) {
            dialogMessageContentBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(dialogMessageCancelBt.getResources().getString(R.string.subscription_package_virtual_item_cancel_dialog_cancel_tv));
            dialogMessageContentTv.setText(dialogMessageContentTv.getResources().getString(R.string.subscription_package_virtual_item_cancel_dialog_desc2_tv));
        } else {
            dialogMessageContentBt.setVisibility(View.GONE);
            dialogMessageCancelBt.setText(dialogMessageCancelBt.getResources().getString(R.string.dialog_memory_content_bt));
            dialogMessageContentTv.setText(dialogMessageContentTv.getResources().getString(R.string.subscription_package_virtual_item_cancel_dialog_desc_tv));
        }
    }

    /**
     * 标题字体颜色
     */
    @Override
    public BaseAKDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;

        return this;
    }

    /**
     * 弹框标题
     */
    @Override
    public BaseAKDialog setTitleTv(int titleTv) {
        this.titleTv = getContext().getString(titleTv);

        return this;
    }

    @Override
    public void show() {
        // The window is adjusted only after super.show(), so the size and gravity apply to the
        // shown window; any exception in showing or adjusting is caught and ignored.
        try {
            super.show();
            Window window = this.getWindow();
            if (window == null) {
                return;
            }
            window.setGravity(Gravity.CENTER);
            // Full width and height with center gravity; touches outside the content do not cancel
            // it, so the buttons are what close it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.setCanceledOnTouchOutside(false);
        } catch (Exception e) {

        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 弹框内容
     */
    @Override
    public BaseAKDialog setContent(String content) {
        // content must be non-null; every "##" is turned into a line break, so "Line1##Line2"
        // shows on two lines.
        this.content = content.replace("##", "\n");

        return this;
    }
    @Override
    public SubscriptionPackageVirtualCancelDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;

        return this;
    }
    @Override
    public SubscriptionPackageVirtualCancelDialog setDialogBg(int resId) {
        this.dialogBg = resId;

        return this;
    }

    /**
     * 弹框标题
     */
    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;

        return this;
    }

    /**
     * Empty hook run after the confirm button dismisses the dialog; an overriding subclass puts
     * the confirm action here.
     */
    public void dialogCancel(){

    }

    @Override
    public BaseAKDialog setContent(Spanned contentHtml) {
        this.contentHtml = contentHtml;
        return this;
    }
}

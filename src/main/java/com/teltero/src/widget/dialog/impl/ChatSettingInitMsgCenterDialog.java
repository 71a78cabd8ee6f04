/*
 * Shows a centered, full-screen message dialog whose look and text are set through setters that
 * only store values in fields. initView reads those fields and applies them to the views, so a
 * setter called after the views are built has no visible effect. The one exception is
 * setContentVisible, which also updates views that already exist. The dialog has a title, message
 * content (plain text, HTML or a Spanned), an optional line below it, a confirm button, an
 * optional cancel button, and a toggleable default row. The default row keeps its selected state
 * in its view tag and reports each change through callBackIsDefault.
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
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ChatSettingInitMsgCenterDialog extends BaseAKDialog {

    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    /**
     * Title text, not a view; the title view is hidden when this is null or empty.
     */
    private String titleTv;
    /**
     * titleColor and contentColor are passed straight to setTextColor as color ints. The two Bg
     * fields are background resource ids, and nextBtColor and cancelBtColor are color resource ids
     * resolved through getColor.
     */
    private Integer titleColor;
    private Integer nextBtBgColor;
    private Integer cancelBtBgColor;
    private Integer nextBtColor;
    private Integer cancelBtColor;
    private String nextBtTv;
    private String contentBelow;
    private String cancelStr;
    private String content;
    private Spanned contentHtml;
    private TELTEROTextView tv_contentDesc;
    /**
     * Layout weight for the cancel button; null keeps the params from the layout file.
     */
    private Integer CancelWeight;
    private Typeface btTypeface;
    private Integer contentSize;
    private TELTEROTextView dialogMessageContentBelowTv;
    private Integer dialogBg;
    private String defaultTv;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    /**
     * Starts true, so only an explicit setNextIsVisible(false) hides the confirm button.
     */
    private Boolean nextIsVisible = true;
    /**
     * True centers the content and below texts both ways; false centers them vertically only.
     */
    private boolean gravity = true;
    /**
     * Null means initView leaves the default row in its visible state.
     */
    private Boolean contentVisible;
    private Integer contentColor;

    public ChatSettingInitMsgCenterDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_message_center_chat_setting_init;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // titleTextView receives the message content; dialogMessageTitleTv receives the title.
        TELTEROTextView titleTextView = (TELTEROTextView) findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = (TELTEROTextView) findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = (TELTEROButton) findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = (TELTEROButton) findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_below_tv);
        // setContentVisible treats a non-null tv_contentDesc as proof that the views exist.
        tv_contentDesc = (TELTEROTextView) findViewById(R.id.dialog_message_content2_tv);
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
        if (nextBtColor != null) {
            // nextBtColor is a color resource id, so it is resolved to a color int here before
            // use.
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }
        if (cancelBtColor != null) {
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }
        if (contentSize != null) {
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }
        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        if (CancelWeight != null) {
            // A width of 0 plus a weight lets the LinearLayout give this button a share of the
            // spare horizontal space.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(params);
        }
        dialogMessageDefaultLayout = (LinearLayout) findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = (TELTEROImageView) findViewById(R.id.dialog_message_default_img);
        // The tag holds the row's selected state and is reset to false each time initView runs.
        // initIsDefaultBg and the click listener both unbox it, so it must be set before either
        // runs.
        dialogMessageDefaultLayout.setTag(false);
        dialogMessageDefaultLayout.setVisibility(View.VISIBLE);
        if (contentVisible != null) {
            // Replays a flag stored before the views existed; at that point setContentVisible
            // returned early.
            setContentVisible(contentVisible);
        }
        initIsDefaultBg();
        dialogMessageTitleTv.setVisibility(!TextUtils.isEmpty(titleTv) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(content)) {
            // Content with a closing font tag is parsed as HTML, and newlines become <br/> because
            // HTML ignores raw newlines. For example, "a##<font color='red'>b</font>" becomes
            // "a\n<font…>b</font>" in setContent and then "a<br/><font…>b</font>" here, which
            // shows on two lines.
            if (content.contains("</font>")) {
                titleTextView.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                titleTextView.setText(content);
            }
        }
        // Applied after the string content, so a Spanned from setContent(Spanned) takes precedence
        // over it.
        if (contentHtml != null) {
            titleTextView.setText(contentHtml);
        }
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            titleTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
            titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
        // When there is no cancel text, the cancel button is removed. The confirm button's
        // existing params then get 80dp margins on the left and right, which narrows it on both
        // sides.
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams();
            lp.setMargins(AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0), AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }
        // Runs after the text is set, so a hidden confirm button still carries its configured
        // text.
        if (nextIsVisible != null && !nextIsVisible) {
            dialogMessageContentBt.setVisibility(View.GONE);
        }
        if (contentColor != null) {
            // One color covers both the content text and the line below it.
            titleTextView.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    @Override
    protected void initEvent() {
        // The confirm button's click is handled by the shared DialogCancelClickListen instance
        // bound to this dialog.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the Boolean in the tag, passes the new value to callBackIsDefault, then
                // swaps the icon to match. For example, a first click turns false into true and
                // shows dialog_ic_selected.
                v.setTag(!((boolean) v.getTag()));
                callBackIsDefault((Boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource((boolean) v.getTag() ? R.mipmap.dialog_ic_selected : R.mipmap.dialog_ic_unselected);
            }
        });
        // Calls the dialogCancel hook before closing, so an override can act while the dialog is
        // still showing.
        dialogMessageCancelBt.setOnClickListener((v) -> {
            dialogCancel();
            dismiss();
        });
    }

    /**
     * Sets the icon from the tag, which must already hold a Boolean; a missing tag would fail on
     * unboxing.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg.setImageResource((boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.dialog_ic_selected : R.mipmap.dialog_ic_unselected);
    }

    /**
     * Does nothing here; overriding it adds work to the cancel button before dismiss.
     */
    public void dialogCancel() {
    }

    @Override
    public BaseAKDialog setTitleTv(int titleTv) {
        // Resolves the string resource immediately, using the dialog's context.
        this.titleTv = getContext().getString(titleTv);
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int nextBtBgColor) {
        this.nextBtBgColor = nextBtBgColor;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int cancelBtBgColor) {
        this.cancelBtBgColor = cancelBtBgColor;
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
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv = nextBtTv;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String cancelBt) {
        this.cancelStr = cancelBt;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int content) {
        this.content = getContext().getString(content);
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // Converts each "##" into a newline; a null argument throws NullPointerException from
        // replace.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned html) {
        this.contentHtml = html;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int CancelWeight) {
        this.CancelWeight = CancelWeight;
        return this;
    }

    public ChatSettingInitMsgCenterDialog setBtStyle(Typeface btTypeface) {
        this.btTypeface = btTypeface;
        return this;
    }

    public ChatSettingInitMsgCenterDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    @Override
    public void show() {
        try {
            super.show();
            Window win = getWindow();
            if (null == win) {
                return;
            }
            win.setGravity(Gravity.CENTER);
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
        }

    }

    @Override
    public ChatSettingInitMsgCenterDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    @Override
    public ChatSettingInitMsgCenterDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    public ChatSettingInitMsgCenterDialog setCenterGravity(boolean isCenter) {
        this.gravity = isCenter;
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int color) {
        this.contentColor = color;
        return this;
    }

    /**
     * Stores the flag for initView, and also changes the views if initView has already found
     * them. Both branches hide tv_contentDesc.
     */
    public BaseAKDialog setContentVisible(boolean isVisible) {
        this.contentVisible = isVisible;
        if (tv_contentDesc == null) {
            return this;
        }
        // True shows the default row, false hides it; tv_contentDesc stays hidden either way.
        if (isVisible) {
            dialogMessageDefaultLayout.setVisibility(View.VISIBLE);
            tv_contentDesc.setVisibility(View.GONE);
        } else {
            tv_contentDesc.setVisibility(View.GONE);
            dialogMessageDefaultLayout.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean isVisible) {
        nextIsVisible = isVisible;
        return this;
    }
}

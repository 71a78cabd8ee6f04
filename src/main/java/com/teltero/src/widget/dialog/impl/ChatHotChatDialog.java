/*
 * A centered, full-window message dialog whose chained setters only store optional text, colors,
 * sizes and flags; initView then applies each value that was set and leaves the layout's defaults
 * for the rest. Content can be plain text, text with "##" line markers, font-tagged HTML, or a
 * Spanned, and the Spanned wins when both are given. An optional "default" row toggles a Boolean
 * kept in its view tag, reports the new state through callBackIsDefault and redraws its check
 * image. The confirm button uses the shared cancel click listener, while the cancel button runs
 * dialogCancel and then dismisses.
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

public class ChatHotChatDialog extends BaseAKDialog {
    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;


    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;

    private TELTEROTextView dialogMessageContentBelowTv;

    /**
     * The style fields are nullable Integers where null means "not set"; initView applies a value
     * only when its field is non-null, so passing 0 to a setter still counts as set.
     */
    private Integer titleColor;
    private Integer dialogBg;
    private Integer nextBtBgColor;
    private Integer cancelBtBgColor;

    private Integer contentColor;

    private Integer contentSize;

    /**
     * Used as the layout weight of the cancel button, with a width of 0 so the parent LinearLayout
     * splits its width by weight.
     */
    private Integer CancelWeight;
    private Integer nextBtColor;
    private Integer cancelBtColor;
    /**
     * Starts true, and only an explicit false hides the confirm button; true never re-shows a
     * button hidden elsewhere.
     */
    private Boolean nextIsVisible = true;
    private String titleTv;
    private String nextBtTv;
    private String cancelStr;
    private String defaultTv;
    private String contentBelow;
    private String content;
    private Spanned contentHtml;
    private Typeface btTypeface;
    /**
     * true centers both content text views; false switches them to CENTER_VERTICAL, which keeps
     * the text at the start horizontally.
     */
    private boolean gravity = true;

    public ChatHotChatDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_hot_chat;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // The confirm button uses the cancel listener bound to this dialog.
        this.dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // The row's tag must already hold a Boolean, which initView sets to false; otherwise the
        // cast and unboxing below fail.
        this.dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip first, then report, then redraw: a tag of false becomes true,
                // callBackIsDefault(true) runs, and initIsDefaultBg shows the selected image.
                v.setTag(!(Boolean) v.getTag());
                callBackIsDefault(((Boolean) v.getTag()));
                initIsDefaultBg();
            }
        });
        // Unlike the confirm button, the cancel button runs dialogCancel before dismissing.
        this.dialogMessageCancelBt.setOnClickListener(v -> {
            dialogCancel();
            dismiss();
        });
    }

    @Override
    protected void initView() {
        TELTEROTextView contentTv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView titleTV = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);

        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);

        // dialogBg is a drawable or color resource id handed to setBackgroundResource, not a color
        // value.
        if (dialogBg != null) {
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }
        if (titleColor != null) {
            titleTV.setTextColor(titleColor);
        }
        // Both button background fields are resource ids, whereas titleColor and contentColor are
        // used as raw color ints.
        if (nextBtBgColor != null) {
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }
        if (cancelBtBgColor != null) {
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);

        }
        // nextBtColor and cancelBtColor are color resource ids that are resolved through the
        // button's resources before use.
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

        // Replaces the cancel button's layout params outright, so any margins it had from the
        // layout file are dropped.
        if (CancelWeight != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(params);
        }

        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // The tag is set to false before initIsDefaultBg runs, because that method casts it to
        // Boolean.
        dialogMessageDefaultLayout.setTag(false);
        // The row is shown only when defaultTv is non-empty.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();
        titleTV.setVisibility(TextUtils.isEmpty(titleTv) ? View.GONE : View.VISIBLE);
        // The content view is hidden only when both the string and the Spanned content are empty.
        contentTv.setVisibility(TextUtils.isEmpty(content) && TextUtils.isEmpty(contentHtml) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            // Only strings containing "</font>" are parsed as HTML, and their newlines become
            // <br/> because HTML would otherwise collapse them; "a\n<font color='red'>b</font>" is
            // rendered as "a<br/><font color='red'>b</font>".
            if (content.contains("</font>")) {
                contentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                contentTv.setText(content);
            }
        }
        // Runs after the string branch, so a Spanned set through setContent(Spanned) overrides any
        // string content.
        if (contentHtml != null) {
            contentTv.setText(contentHtml);
        }

        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
            contentTv.setGravity(Gravity.CENTER);
        } else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
            contentTv.setGravity(Gravity.CENTER_VERTICAL);
        }

        // An empty or null label keeps the button's text from the layout.
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
        // With a cancel label, both buttons show; without one, the cancel button is gone and the
        // existing params of the confirm button get 80dp margins on each side, narrowing it.
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            ((LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams()).setMargins(AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0), AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleTv)) {
            titleTV.setText(titleTv);
        }
        if (nextIsVisible != null) {
            if (!nextIsVisible) {
                dialogMessageContentBt.setVisibility(View.GONE);
            }
        }
        // The same raw color int is applied to both the main content and the text below it.
        if (contentColor != null) {
            contentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    /**
     * Maps the Boolean in the row's tag to the selected or unselected check image.
     */
    private void initIsDefaultBg() {
        if (((Boolean) dialogMessageDefaultLayout.getTag())) {
            dialogMessageDefaultImg.setImageResource(R.mipmap.chat_select_selected);
        } else {
            dialogMessageDefaultImg.setImageResource(R.mipmap.chat_select_un_selected);
        }
    }


    /**
     * Every setter only stores its value and returns this for chaining; nothing reaches the views
     * until initView reads the fields, so calls made after it have no visible effect.
     */
    @Override
    public BaseAKDialog setNextBtColor(int nextBtColors) {
        this.nextBtColor = nextBtColors;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int cancelBtColors) {
        this.cancelBtColor = cancelBtColors;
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
    public BaseAKDialog setCancelWeight(int cancelBtWeight) {
        this.CancelWeight = cancelBtWeight;
        return this;
    }

    public ChatHotChatDialog setBtStyle(Typeface btTypeface) {
        this.btTypeface = btTypeface;
        return this;
    }

    public ChatHotChatDialog setCenterGravity(boolean center_gravity) {
        this.gravity = center_gravity;
        return this;
    }


    @Override
    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        this.nextIsVisible = nextIsVisible;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int content) {
        this.content = getContext().getString(content);
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public ChatHotChatDialog setContentSize(int contentSize) {

        this.contentSize = contentSize;
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public ChatHotChatDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int titleTv) {
        this.titleTv = getContext().getString(titleTv);
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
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
    public BaseAKDialog setContent(Spanned content) {
        this.contentHtml = content;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    @Override
    public ChatHotChatDialog setDialogBg(int bg_color) {
        this.dialogBg = bg_color;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    /**
     * super.show runs first, so the window exists before it is centered and sized to MATCH_PARENT
     * in both directions.
     */
    @Override
    public void show() {
        try {
            super.show();
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            } else {
                // Without a window, the size and outside-touch setup below are skipped.
                return;
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Touching outside the content no longer cancels the dialog; any exception during show
            // is swallowed silently.
            this.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
        }
    }

    /**
     * Has an empty body; the cancel button calls it before dismissing.
     */
    public void dialogCancel() {

    }
}

/*
 * Shows a full-screen chat confirmation dialog whose look is set through chained setters before
 * display. Setters only store values, and a boxed field left null means the layout's default stays
 * in place. initView finds the views in the layout named by getLayout and applies the stored
 * settings. initEvent then wires click handlers onto those views, so initView must come first. The
 * description row triggers callBackNext and the cancel button triggers the dialogCancel hook, each
 * followed by dismiss; the default row flips a checked flag held in its view tag and passes it to
 * callBackIsDefault.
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

public class ChatFirstSoundDialog extends BaseAKDialog {

    /**
     * Main content text, with any "##" already replaced by a newline in setContent(String).
     */
    private String content;
    private String contentBelow;
    private String defaultTv;
    private Spanned contentHtml;

    private TELTEROTextView dialogMessageContentBelowTv;
    private String cancelStr;
    private String nextBtTv;
    /**
     * Null means "not set", so initView keeps the layout's value. The background fields hold
     * resource ids for setBackgroundResource. The text color fields hold color resource ids that
     * are looked up through getResources().getColor.
     */
    private Integer cancelBtBgColor;
    private Integer nextBtBgColor;
    private Integer nextBtColor;
    private Integer cancelBtColor;
    private Integer contentSize;
    private Typeface btTypeface;
    private Integer CancelWeight;
    /**
     * titleColor and contentColor are handed directly to setTextColor, so they must be color
     * values such as 0xFF000000 rather than resource ids.
     */
    private Integer titleColor;
    /**
     * Treated as a background resource id by setBackgroundResource.
     */
    private Integer dialogBg;
    private Integer contentColor;
    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    private LinearLayout ll_desc;
    private String titleTv;
    /**
     * Defaults to true; a null value also keeps the next button shown, and only an explicit false
     * hides it.
     */
    private Boolean nextIsVisible = true;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    /**
     * When true, only the below-content text gets CENTER. When false, both content views get
     * CENTER_VERTICAL.
     */
    private boolean gravity = true;

    public ChatFirstSoundDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // The checked flag lives in the row's tag and is seeded with false in initView, so these
        // casts never meet null.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is toggled, then the new value is reported and drawn: from false, a
                // single tap reports true and shows the selected image.
                v.setTag(!((Boolean) v.getTag()));
                callBackIsDefault((Boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource(((Boolean) v.getTag()) ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
            }
        });
        dialogMessageCancelBt.setOnClickListener(v -> {
            // The cancel hook is called before dismiss.
            dialogCancel();
            dismiss();
        });
        // callBackNext is reached through the description row, not through the next button.
        ll_desc.setOnClickListener(v -> {
            callBackNext();
            dismiss();
        });
    }

    /**
     * Empty hook for subclasses to override when the cancel button is tapped.
     */
    public void dialogCancel() {

    }

    @Override
    protected void initView() {
        TELTEROTextView contentTv = findViewById(R.id.dialog_message_content_tv);
        // Shadows the titleTv field, which is read below as this.titleTv.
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
            // A zero width with a weight makes the parent LinearLayout share space by weight; for
            // example, weight 2 next to a sibling of weight 1 gives cancel two thirds. The fresh
            // params drop any margins the layout defined.
            LinearLayout.LayoutParams cancelParams = new LinearLayout
                    .LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(cancelParams);
        }
        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // The tag must be seeded before initIsDefaultBg and the click handler cast it to Boolean.
        dialogMessageDefaultLayout.setTag(false);
        // The row is hidden when defaultTv is null or empty.
        dialogMessageDefaultLayout.setVisibility(!TextUtils.isEmpty(defaultTv) ? View.VISIBLE : View.GONE);
        initIsDefaultBg();
        if (!TextUtils.isEmpty(content)) {
            // HTML parsing happens only when a font tag is present. In parsed text, line breaks
            // made from "##" are passed as <br/> tags.
            if (content.contains("</font>")) {
                contentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                contentTv.setText(content);
            }
        }
        // Set after the plain content, so a Spanned from setContent replaces it when both are
        // present.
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
            // When no cancel text is set, the cancel button is hidden and the next button gets
            // 80dp side margins, converted to pixels via AutoSizeUtils, so it does not span the
            // full width. The cast needs the button's parent to be a LinearLayout.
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
            // One contentColor colors both the main and the below text.
            contentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    private void initIsDefaultBg() {
        // The check image mirrors the row's Boolean tag, which must already be set when this runs.
        dialogMessageDefaultImg.setImageResource(((Boolean) dialogMessageDefaultLayout.getTag())
                ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }

    @Override
    protected int getLayout() {
        // All view ids that initView looks up must be present in this layout.
        return R.layout.dialog_chat_first_sound;
    }

    @Override
    public BaseAKDialog setContent(int id) {
        // Resource text is kept as is, without the "##" replacement done by setContent(String).
        this.content = getContext().getString(id);
        return this;
    }

    @Override
    public ChatFirstSoundDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    /**
     * Returns the concrete type. Once a setter returns BaseAKDialog, a chain can only reach
     * methods that BaseAKDialog declares.
     */
    public ChatFirstSoundDialog setBtStyle(Typeface typeface) {
        this.btTypeface = typeface;
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // content must not be null, since replace is called on it; for example, "Hi##there"
        // becomes "Hi" and "there" on separate lines.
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

    public ChatFirstSoundDialog setContentSize(int size) {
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
    public ChatFirstSoundDialog setDialogBg(int color) {
        this.dialogBg = color;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String name) {
        this.nextBtTv = name;
        return this;
    }

    public ChatFirstSoundDialog setCenterGravity(boolean gravity) {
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
        // Exceptions from showing or from window setup are caught and discarded, so nothing
        // reaches the caller.
        try {
            super.show();
            Window dialogWindow = getWindow();
            // With no window there is nothing to resize, and the dialog remains shown with its
            // default window settings.
            if (dialogWindow == null) return;

            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {

        }
    }
}

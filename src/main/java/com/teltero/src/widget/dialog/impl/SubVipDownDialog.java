/*
 * Shows a full-screen centered dialog whose text, colors, sizes and button layout are set through
 * chained setters. Most setters only store a value in a field, and initView reads those fields
 * once the views are bound, so these setters must be called before initView runs. A few setters
 * (setCancelVisible, setContentCenter, setContentVisible, setTitleVisible) act on views directly
 * and need the views already bound. Fields left null or empty skip their step and keep the
 * layout's own values. The cancel button runs the dialogCancel hook and then dismisses, and the
 * default row toggles a Boolean held in its view tag and reports it through callBackIsDefault.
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

public class SubVipDownDialog extends BaseAKDialog {

    TELTEROTextView dialogMessageTitleTv;
    TELTEROTextView dialogMessageContentTv;
    private String defaultTv;
    private String titleTv;
    private String nextBtTv;
    private String cancelStr;
    private String content;
    /**
     * Pre-built styled text; initView applies it after the string content, so when it is non-null
     * it replaces that content.
     */
    private Spanned contentHtml;
    private String contentBelow;
    /**
     * Holds a color value that goes straight to setTextColor. nextBtColor and cancelBtColor hold
     * color resource ids, which initView resolves through getResources().getColor.
     */
    private Integer titleColor;
    private Integer cancelBtColor;
    private Integer nextBtColor;
    private Integer nextBtBgColor;
    private Integer cancelBtBgColor;
    /**
     * Layout weight for the cancel button; when set, initView gives the button zero width so its
     * width comes from its weight share.
     */
    private Integer CancelWeight;
    private Integer dialogBg;
    private Integer contentColor;
    private TELTEROTextView tv_contentDesc;
    /**
     * Boxed flag that starts true; initView only hides the next button when it is false and never
     * makes the button visible again.
     */
    private Boolean nextIsVisible = true;
    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    private Typeface btTypeface;
    private Integer contentSize;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    /**
     * Picks the gravity of the below-content text: true centers it, false uses CENTER_VERTICAL.
     */
    private boolean gravity = true;
    private TELTEROTextView dialogMessageContentBelowTv;

    public SubVipDownDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }


    @Override
    public void show() {
        // Any exception thrown while showing or adjusting the window is caught and dropped, so
        // show() fails silently instead of reaching the caller.
        try {
            super.show();
            Window window = getWindow();
            if (window == null) {
                return;
            }
            // Window settings come after super.show(). The window fills both
            // directions, and touches outside the dialog do not cancel it.
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected int getLayout() {
        // Every id that initView looks up must exist in this layout.
        return R.layout.dialog_sub_viipi_down;
    }


    @Override
    protected void initView() {
        // Binds the views first, then applies each stored setting in turn; a null or empty field
        // skips its step.
        dialogMessageContentTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_tv);
        dialogMessageTitleTv = (TELTEROTextView) findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = (TELTEROButton) findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = (TELTEROButton) findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = (TELTEROTextView) findViewById(R.id.dialog_message_content_below_tv);
        tv_contentDesc = (TELTEROTextView) findViewById(R.id.dialog_message_content2_tv);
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
            // contentSize is read in scaled pixels, so a value of 16 gives 16sp text.
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }
        if(btTypeface!=null){
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        if (CancelWeight != null) {
            // A width of 0 with a weight makes the enclosing LinearLayout share out free space by
            // weight; for example, weight 1 beside a sibling of weight 2 gives the cancel button
            // one third of the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }
        dialogMessageDefaultLayout = (LinearLayout) findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = (TELTEROImageView) findViewById(R.id.dialog_message_default_img);
        // The tag stores the default-row selection as a Boolean and is reset to false each time
        // initView runs.
        dialogMessageDefaultLayout.setTag(false);
        // defaultTv only decides whether the row is shown; null or empty hides it.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        // Must come after setTag(false), because initIsDefaultBg unboxes the tag and a missing tag
        // would throw.
        initIsDefaultBg();
        if (!TextUtils.isEmpty(content)) {
            // Text containing a closing font tag is parsed as HTML, with newlines first turned
            // into <br/> because HTML ignores them. setContent(String) has already turned ## into
            // newlines, so "Save <font>20%</font>##now" shows "Save 20%" and "now" on two lines.
            if (content.contains("</font>")) {
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageContentTv.setText(content);
            }
        }
        // Runs after the string branch, so a Spanned given to setContent(Spanned) wins over string
        // content.
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        // setText runs even when contentBelow is null, which leaves the hidden view with empty
        // text.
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
            dialogMessageCancelBt.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }
        if (titleColor != null) {
            dialogMessageTitleTv.setTextColor(titleColor);
        }

        if (nextIsVisible != null && !nextIsVisible) {
            dialogMessageContentBt.setVisibility(View.GONE);
        }
        // One color covers both the content text and the below-content text.
        if (contentColor != null) {
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }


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
                // Flips the stored Boolean, reports the new value through callBackIsDefault, then
                // swaps the icon: the selected image for true, the hollow round shape for false.
                v.setTag(!(Boolean) v.getTag());
                callBackIsDefault((Boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource((Boolean) v.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        dialogMessageCancelBt.setOnClickListener(v -> {
            // dialogCancel runs before dismiss, so an override executes while the dialog has not
            // yet been dismissed.
            dialogCancel();
            dismiss();

        });

    }


    /**
     * Empty hook called by the cancel button just before dismissal; a subclass overrides it to
     * react to cancel.
     */
    public void dialogCancel() {

    }


    /**
     * Sets the check icon to match the Boolean tag on the default row, so the tag must already
     * hold a value.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg.setImageResource((Boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
    }


    /**
     * Stores a typeface that initView applies to both buttons; returns this class's type so its
     * own setters can follow in a chain.
     */
    public SubVipDownDialog setBtStyle(Typeface btTypeface) {
        this.btTypeface = btTypeface;
        return this;
    }


    @Override
    public BaseAKDialog setCancelBt(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int cancelBtBgColor) {
        this.cancelBtBgColor = cancelBtBgColor;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int cancelBtColor) {
        this.cancelBtColor = cancelBtColor;
        return this;
    }


    /**
     * Changes the cancel button at once instead of storing a field, so the views must already be
     * bound by initView.
     */
    public BaseAKDialog setCancelVisible(boolean isVisible) {
        if (isVisible) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
        } else {
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int cancelWeight) {
        this.CancelWeight = cancelWeight;
        return this;
    }

    /**
     * Stored and read by initView when it sets the below-content gravity; returns the concrete
     * type for chaining.
     */
    public SubVipDownDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int stringId) {
        this.content = getContext().getString(stringId);
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // Turns each ## into a newline; content must be non-null, otherwise replace throws.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned content) {
        this.contentHtml = content;
        return this;
    }

    /**
     * Acts on the content view immediately, so initView must already have bound it; false aligns
     * the text to the left.
     */
    @Override
    public BaseAKDialog setContentCenter(boolean center) {
        if (center) {
            dialogMessageContentTv.setGravity(Gravity.CENTER);
        } else {
            dialogMessageContentTv.setGravity(Gravity.LEFT);
        }
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    @Override
    public SubVipDownDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }


    public SubVipDownDialog setContentSize(int size) {
        contentSize = size;
        return this;
    }

    /**
     * Toggles the second content view directly, which likewise needs the views bound first.
     */
    public BaseAKDialog setContentVisible(boolean isVisible) {
        if (isVisible) {
            tv_contentDesc.setVisibility(View.VISIBLE);
        } else {
            tv_contentDesc.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    @Override
    public SubVipDownDialog setDialogBg(int res) {
        this.dialogBg = res;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int nextBtBg) {
        this.nextBtBgColor = nextBtBg;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int nextBtColor) {
        this.nextBtColor = nextBtColor;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv = nextBtTv;
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean isVisible) {
        this.nextIsVisible = isVisible;
        return this;
    }


    @Override
    public BaseAKDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int stringId) {
        // The string resource is resolved at call time and kept as plain text.
        this.titleTv = getContext().getString(stringId);
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String title) {
        titleTv = title;
        return this;
    }

    /**
     * Acts on the title view directly; false removes the title from the layout with GONE.
     */
    public BaseAKDialog setTitleVisible(boolean isVisible) {
        if (isVisible) {
            dialogMessageTitleTv.setVisibility(View.VISIBLE);
        } else {
            dialogMessageTitleTv.setVisibility(View.GONE);
        }
        return this;
    }
}

/*
 * Builds a full-screen centered error dialog with a title, main content, an optional detail text,
 * a lower line, two buttons and a default option that can be toggled, all set up through chained
 * setters. Setters store values in fields, and initView finds the views and applies whatever is
 * non-null or non-empty. setContentVisible and setDialogMessageContentBelowTv are the exceptions:
 * they can change views directly once initView has found them. initEvent attaches clicks to views
 * that initView assigns, so initView has to run before it. The cancel button calls dialogCancel
 * and dismisses, and the default option reports its toggled state through callBackIsDefault.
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

public class CreateAiErrorDialog extends BaseAKDialog {


    private Typeface btTypeface;
    /**
     * When non-null, this swaps the cancel button's layout params for a zero width with this
     * weight, so the weight alone decides its share of the row.
     */
    private Integer CancelWeight;
    private Spanned contentHtml;
    /**
     * Defaults to true, so the next button is hidden only after an explicit
     * setNextIsVisible(false).
     */
    private Boolean nextIsVisible = true;
    private Integer contentSize;
    private Integer titleColor;
    /**
     * Used with setBackgroundResource, so it holds a resource id rather than an ARGB color.
     */
    private Integer nextBtBgColor;
    private Integer cancelBtBgColor;
    /**
     * Looked up with getResources().getColor, so this and cancelBtColor are color resource ids,
     * while titleColor and contentColor are applied as raw color values.
     */
    private Integer nextBtColor;
    private Integer cancelBtColor;
    private Integer contentColor;
    private String content;
    private String contentBelow;
    private String nextBtTv;
    private String cancelStr;
    private String titleTv;
    private Integer dialogBg;
    /**
     * Only whether it is empty matters: non-empty shows the default-option row and empty hides it.
     * The string never reaches a view.
     */
    private String defaultTv;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    private TELTEROButton dialogMessageCancelBt, dialogMessageContentBt;
    private TELTEROTextView dialogMessageContentBelowTv;
    /**
     * Found only in initView; it stays null until then, which is what setContentVisible checks
     * for.
     */
    private TELTEROTextView tv_contentDesc; //详细内容
    /**
     * Only false has an effect: it aligns the main content to START. True keeps the layout's own
     * gravity.
     */
    private boolean gravity = true;
    /**
     * Null means never set, and the detail text then keeps its visibility from the layout.
     */
    private Boolean contentVisible;

    public CreateAiErrorDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    /**
     * Casts the tag to boolean, so the tag must be a Boolean before this runs; initView sets it to
     * false first.
     */
    private void initIsDefaultBg() {
        //根据是否被设置为默认 初始化图片
        dialogMessageDefaultImg.setImageResource((boolean) dialogMessageDefaultLayout.getTag()
                ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_create_ai_error;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        //点击事件
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // This and the cancel listener use fields that initView fills in, so calling initEvent
        // earlier would throw a NullPointerException.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换是否被设置为默认
                v.setTag(!(boolean) v.getTag());
                callBackIsDefault((boolean) v.getTag());
                //设置当前选中 还是未选中 的图片
                dialogMessageDefaultImg.setImageResource((boolean) v.getTag()
                        ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        dialogMessageCancelBt.setOnClickListener(v -> {
            dialogCancel();
            dismiss();
        });
    }

    @Override
    protected void initView() {
        TELTEROTextView dialogMessageContentTv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);
        tv_contentDesc = findViewById(R.id.dialog_message_content2_tv);
        // A flag stored before the view existed is applied now, because setContentVisible returned
        // early while tv_contentDesc was null.
        if (contentVisible != null) {
            setContentVisible(contentVisible);
        }

        //背景
        if (dialogBg != null) {
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }

        //标题颜色
        if (titleColor != null) {
            dialogMessageTitleTv.setTextColor(titleColor);
        }
        //右按钮背景颜色
        if (nextBtBgColor != null) {
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }
        //左按钮背景颜色
        if (cancelBtBgColor != null) {
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        }
        //右按钮颜色
        if (nextBtColor != null) {
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }
        //左按钮颜色
        if (cancelBtColor != null) {
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }

        //内容大小
        if (contentSize != null) {
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }

        //按钮样式
        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }

        //按钮weight
        if (CancelWeight != null) {
            // For example, a weight of 3 produces width 0, MATCH_PARENT height and weight 3f,
            // replacing the layout's own params for the cancel button.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }


        //默认选项
        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // Reset to false each time, so the option starts unselected whatever was toggled in an
        // earlier pass.
        dialogMessageDefaultLayout.setTag(false);
        dialogMessageDefaultLayout.setVisibility(!TextUtils.isEmpty(defaultTv) ? View.VISIBLE : View.GONE);
        initIsDefaultBg();


        //内容
        if (!TextUtils.isEmpty(content)) {
            // Only text with a closing font tag goes through Html.fromHtml, with each newline
            // turned into a line break first so it survives parsing: "x\ny" becomes "x<br/>y".
            if (content.contains("</font>")) {
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageContentTv.setText(content);
            }
        }
        // Applied last, so a Spanned set with setContent(Spanned) replaces any String content.
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }

        if (!gravity) {
            dialogMessageContentTv.setGravity(Gravity.START);
        }

        // Unlike the other dialogs, an empty value only skips setting the text; the lower line's
        // visibility is left as the layout has it.
        if (!TextUtils.isEmpty(contentBelow)) {
            dialogMessageContentBelowTv.setText(contentBelow);
        }


        //右侧按钮
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
        //左侧按钮
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            // With no cancel text, the cancel button goes away and the next button gets 80dp side
            // margins to sit centered and narrower.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams();
            layoutParams.setMargins(AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0),
                    AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }

        //标题
        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }

        //右按钮
        if (null != nextIsVisible && !nextIsVisible) {
            dialogMessageContentBt.setVisibility(View.GONE);
        }

        if (contentColor != null) {
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }

    }


    @Override
    public BaseAKDialog setTitleTv(int titleStringId) {
        this.titleTv = getContext().getString(titleStringId);
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String title) {
        this.titleTv = title;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public CreateAiErrorDialog setContentSize(int size) {
        this.contentSize = size;
        return this;
    }

    /**
     * Writes straight to the view, so it only works after initView has assigned the field,
     * otherwise it throws. It does not update contentBelow, so a later initView pass would show
     * the stored value instead.
     */
    public void setDialogMessageContentBelowTv(String content ) {
        dialogMessageContentBelowTv.setText(content);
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
    public BaseAKDialog setNextIsVisible(boolean isVisible) {
        this.nextIsVisible = isVisible;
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
    public BaseAKDialog setCancelWeight(int weight) {
        this.CancelWeight = weight;
        return this;
    }

    public CreateAiErrorDialog setBtStyle(Typeface btStyle) {
        this.btTypeface = btStyle;
        return this;
    }

    public CreateAiErrorDialog setCenterGravity(boolean flag) {
        this.gravity = flag;
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int color) {
        this.contentColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // "##" works as a line-break marker: "Failed##Try again" is stored as "Failed\nTry again".
        // Passing null throws at replace.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public CreateAiErrorDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    @Override
    public CreateAiErrorDialog setDialogBg(int bg) {
        this.dialogBg = bg;
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned content) {
        this.contentHtml = content;
        return this;
    }


    @Override
    public BaseAKDialog setContent(int contentStringId) {
        // The resource string is stored without the "##" replacement that the String overload
        // does.
        this.content = getContext().getString(contentStringId);
        return this;
    }


    @Override
    public BaseAKDialog setNextBtTv(String s) {
        this.nextBtTv = s;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String s) {
        this.cancelStr = s;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String s) {
        this.defaultTv = s;
        return this;
    }

    /**
     * Stores the flag for initView, and also changes tv_contentDesc if initView has already found
     * it.
     */
    public BaseAKDialog setContentVisible(boolean isShow) {
        // The flag is stored first, so initView can apply it later even when the view is not found
        // yet.
        this.contentVisible = isShow;
        if (tv_contentDesc == null) {
            return this;
        }
        if (isShow) {
            tv_contentDesc.setVisibility(View.VISIBLE);
        } else {
            tv_contentDesc.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * An empty hook: the cancel click runs it right before dismiss, so a subclass overriding it
     * sees the cancellation.
     */
    public void dialogCancel() {
    }

    @Override
    public void show() {
        // Exceptions from showing or resizing are caught and ignored, so the caller gets no sign
        // that show failed.
        try {
            super.show();
            Window window = getWindow();
            // A missing window ends the method after the dialog is already shown, so it keeps its
            // default size and still closes on an outside touch.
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

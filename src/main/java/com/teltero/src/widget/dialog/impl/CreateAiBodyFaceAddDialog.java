/*
 * Builds a full-screen centered dialog with a title, content text, an optional second line, two
 * buttons, a default option that can be toggled and a tappable description row, all set up through
 * chained setters. Each setter only stores a value in a field and returns the dialog. initView
 * later finds the views and applies every stored value, and a null or empty field leaves the
 * layout's own default in place. initEvent attaches clicks to views that initView assigns, so
 * initView has to run first. Toggling the default option reports the new state through
 * callBackIsDefault, and the description row reports through callBackNext. The cancel button and
 * that row both dismiss the dialog.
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

public class CreateAiBodyFaceAddDialog extends BaseAKDialog {


    private Typeface btTypeface;
    /**
     * When non-null, this replaces the cancel button's layout params with a zero width and this
     * weight, so the button's share of the row comes from the weight.
     */
    private Integer CancelWeight;
    private Spanned contentHtml;
    /**
     * Boxed with a default of true, so the next button is hidden only when setNextIsVisible(false)
     * has been called.
     */
    private Boolean nextIsVisible = true;
    /**
     * Applied in sp units to the main content text only.
     */
    private Integer contentSize;
    private Integer titleColor;
    /**
     * Passed to setBackgroundResource, so this must be a resource id, not a packed ARGB value.
     */
    private Integer nextBtBgColor;
    private Integer cancelBtBgColor;
    /**
     * Resolved through getResources().getColor, so this is a color resource id, unlike titleColor
     * and contentColor, which are applied as color values directly.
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
     * Only its emptiness is read: a non-empty value shows the default-option row and an empty one
     * hides it. The text itself is never set on a view.
     */
    private String defaultTv;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    private TELTEROButton dialogMessageCancelBt, dialogMessageContentBt;
    private TELTEROTextView dialogMessageContentBelowTv;
    private LinearLayout ll_desc;
    /**
     * True centers the lower text. False makes both text views CENTER_VERTICAL, which drops any
     * horizontal centering the layout had.
     */
    private boolean gravity = true;

    public CreateAiBodyFaceAddDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    /**
     * Unboxes the layout's tag, so the tag must already hold a Boolean; initView sets it to false
     * just before calling this, otherwise a null tag would throw.
     */
    private void initIsDefaultBg() {
        //根据是否被设置为默认 初始化图片
        dialogMessageDefaultImg.setImageResource((boolean) dialogMessageDefaultLayout.getTag()
                ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_create_ai_body_face_add;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        //点击事件
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // dialogMessageDefaultLayout and ll_desc are assigned in initView, so registering these
        // listeners before initView would throw a NullPointerException.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换是否被设置为默认
                v.setTag(!(boolean) v.getTag());
                callBackIsDefault((boolean) v.getTag());
                //设置当前选中 还是未选中 的图片
                dialogMessageDefaultImg.setImageResource((boolean) v.getTag()
                        ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
            }
        });
        dialogMessageCancelBt.setOnClickListener(v -> {
            dialogCancel();
            dismiss();
        });
        // Runs callBackNext before dismissing, so the callback still runs while the dialog is
        // showing.
        ll_desc.setOnClickListener(v -> {
            callBackNext();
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
        ll_desc = findViewById(R.id.dialog_message_content_desc_ll);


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
            // For example, a weight of 2 gives width 0, height MATCH_PARENT and weight 2f, which
            // overrides whatever width the layout declared for the cancel button.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }


        //默认选项
        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // Reset to false on every pass, so the default option always opens unselected, whatever
        // was toggled before.
        dialogMessageDefaultLayout.setTag(false);
        dialogMessageDefaultLayout.setVisibility(!TextUtils.isEmpty(defaultTv) ? View.VISIBLE : View.GONE);
        initIsDefaultBg();


        //内容
        if (!TextUtils.isEmpty(content)) {
            // Only text that contains a closing font tag is parsed as HTML. Plain newlines would
            // collapse there, so they become line breaks first: "a\n<font>b</font>" is parsed from
            // "a<br/><font>b</font>".
            if (content.contains("</font>")) {
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageContentTv.setText(content);
            }
        }
        // Runs after the String branch, so a Spanned from setContent(Spanned) wins when both kinds
        // of content are set.
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }

        // Empty or null hides the lower line entirely instead of leaving a blank gap.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);

        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);  //对于多余一行的行，文字会居中对齐。
        } else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
            dialogMessageContentTv.setGravity(Gravity.CENTER_VERTICAL);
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
            // With no cancel text, the cancel button is hidden, and the next button gets 80dp side
            // margins so it sits narrower in the middle of the row instead of stretching across
            // it.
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

    public CreateAiBodyFaceAddDialog setContentSize(int size) {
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

    public CreateAiBodyFaceAddDialog setBtStyle(Typeface btStyle) {
        this.btTypeface = btStyle;
        return this;
    }

    public CreateAiBodyFaceAddDialog setCenterGravity(boolean flag) {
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
        // Every "##" becomes a newline, so "Line1##Line2" is stored as "Line1\nLine2". A null
        // argument throws here, because replace is called on it.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public CreateAiBodyFaceAddDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    @Override
    public CreateAiBodyFaceAddDialog setDialogBg(int bg) {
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
        // The resource string is stored as is, without the "##" replacement that
        // setContent(String) does.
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
     * Does nothing here; the cancel click calls it just before dismiss, so an overriding subclass
     * can react to cancellation.
     */
    public void dialogCancel() {
    }

    @Override
    public void show() {
        // Any exception from showing or sizing the window is swallowed, so a failed show leaves no
        // trace for the caller.
        try {
            super.show();
            // Window settings are applied after super.show(). A null window returns early, leaving
            // the dialog shown but without the full-screen size and without the outside-touch
            // setting.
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

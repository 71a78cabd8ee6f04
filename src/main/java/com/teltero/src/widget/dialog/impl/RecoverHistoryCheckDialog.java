/*
 * Builds a full-screen dialog from the layout dialog_recover_history_check, with settings gathered
 * through chained setters. Each setter stores its value in a field and returns the dialog.
 * initView later finds the views and applies only the fields that were set, leaving the layout's
 * own look for the rest. initEvent wires the next, cancel, default-toggle and copy clicks to
 * base-class callbacks. It uses view fields that only initView assigns, so it must run after
 * initView. show centres the window and stretches it over the whole screen.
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

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RecoverHistoryCheckDialog extends BaseAKDialog {
    private String titleTv;
    private String content;
    private Spanned contentHtml;
    private String nextBtTv;
    private String cancelStr;
    private TELTEROButton dialogMessageContentBt;
    private TELTEROButton dialogMessageCancelBt;
    /**
     * Boxed Integer and Boolean settings stay null until their setter runs. initView tests each
     * for null, so an option nobody set keeps the layout's value.
     */
    private Integer dialogBg;
    /**
     * nextBtColor and cancelBtColor hold color resource ids, which initView resolves through
     * getResources().getColor. titleColor and contentColor hold ready color ints passed straight
     * to setTextColor.
     */
    private Integer nextBtColor;
    private Integer nextBtBgColor;
    private Integer cancelBtColor;
    private Integer cancelBtBgColor;
    private Integer contentSize;
    /**
     * Layout weight for the cancel button. When set, initView gives the button width 0 so its
     * share of the row comes from this weight.
     */
    private Integer CancelWeight;
    private String contentBelow;
    private Typeface btTypeface;
    private Integer titleColor;
    private Integer contentColor;
    /**
     * Starts true, and only a false value changes anything: initView then hides the next button.
     */
    private Boolean nextIsVisible = true;
    private TELTEROTextView dialogMessageContentBelowTv;
    private TELTEROTextView tv_contentDesc;
    private ImageView iv_copy;
    /**
     * true keeps the content text's layout gravity; false makes initView switch it to START.
     */
    private boolean gravity = true;
    /**
     * null leaves the description view as the layout has it. A stored value is replayed by
     * initView through setContentVisible once the view has been found.
     */
    private Boolean contentVisible;
    public RecoverHistoryCheckDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_recover_history_check;
    }

    @Override
    protected void initEvent() {
        // This and the listeners below use dialogMessageContentBt, dialogMessageDefaultLayout,
        // dialogMessageCancelBt and iv_copy, all assigned in initView. If initView has not run
        // first, these calls throw NullPointerException.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.
                getInstance().bindView(this));
        // The layout's tag holds the toggle state as a Boolean, seeded false in initView. Each
        // click flips it, reports the new value through callBackIsDefault and swaps the icon. For
        // example, false becomes true and the icon changes to base_ic_selected.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(!(Boolean) v.getTag());
                callBackIsDefault((Boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource((Boolean) v.getTag() ?
                        R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        // dialogCancel is an empty hook for subclasses; it runs before the dialog is dismissed.
        dialogMessageCancelBt.setOnClickListener(v -> {
            dialogCancel();
            this.dismiss();
        });
        // The copy icon reports through callBackNext and does not dismiss the dialog.
        iv_copy.setOnClickListener(v -> {
                callBackNext();
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        TELTEROTextView dialogMessageContentTv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);
        tv_contentDesc = findViewById(R.id.dialog_message_content2_tv);
        // Replays a visibility chosen before the views existed. This must stay after
        // tv_contentDesc is looked up, or setContentVisible would only store the flag again.
        if (contentVisible != null) {
            setContentVisible(contentVisible);
        }
        iv_copy = findViewById(R.id.dialog_message_copy_iv);
        if (dialogBg != null) {
            (findViewById(R.id.dialog_message_center_layout)).setBackgroundResource(dialogBg);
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
            // getColor reads nextBtColor as a color resource id, not as a color int.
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
            // Width 0 plus a weight lets the LinearLayout divide the row. For example, weight 2
            // beside a sibling of weight 1 gives cancel two thirds of the width.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }


        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // Seeds the toggle state that initIsDefaultBg and the click listener cast to Boolean. It
        // must be set before either runs.
        dialogMessageDefaultLayout.setTag(false);
        // The toggle row appears only when setDefaultTv was given non-empty text.
        dialogMessageDefaultLayout.setVisibility(!TextUtils.isEmpty(defaultTv) ? View.VISIBLE : View.GONE);
        initIsDefaultBg();


        // Text containing a closing font tag is parsed as HTML, with newlines turned into <br/>
        // because HTML ignores them. For example, setContent("A##<font color='red'>B</font>")
        // stores "A\n<font…>B</font>", which shows A, a line break, then a red B. Any other text
        // is set as plain text.
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("</font>") ) {
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageContentTv.setText(content);
            }
        }

        // Applied after the string branch, so a Spanned from setContent(Spanned) replaces string
        // content when both are set.
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }

        if (!gravity) {
            dialogMessageContentTv.setGravity(Gravity.START);
        }

        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }

        // With no cancel text, the cancel button is hidden. The next button's existing layout
        // params get 80 dp side margins, converted to pixels by AutoSizeUtils.
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams();
            layoutParams.setMargins(AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0)
                    , AutoSizeUtils.dp2px(getContext(), 80), AutoSizeUtils.dp2px(getContext(), 0));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }

        if (!TextUtils.isEmpty(contentBelow)) {
            dialogMessageContentBelowTv.setText(contentBelow);
        }

        // With the default true, the button keeps its layout visibility.
        if (nextIsVisible != null && !nextIsVisible) {
            dialogMessageContentBt.setVisibility(View.GONE);
        }

        // The same color is also applied to the text below the content.
        if (contentColor != null) {
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    private TELTEROImageView dialogMessageDefaultImg;
    private LinearLayout dialogMessageDefaultLayout;
    private String defaultTv;

    /**
     * 设置 默认 string
     *
     * @param defaultTv
     * @return
     */
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }


    /**
     * Casts the tag seeded in initView, so it can only be called after that setTag.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg.setImageResource(((Boolean) dialogMessageDefaultLayout.getTag()) ?
                R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);

    }


    /**
     * 设置下一步按钮是否显示
     *
     * @param nextIsVisible
     * @return
     */
    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        this.nextIsVisible = nextIsVisible;
        return this;
    }

    /**
     * 点击取消
     */
    public void dialogCancel() {

    }

    /**
     * 设置按钮字体
     *
     * @param btTypeface
     * @return
     */
    public RecoverHistoryCheckDialog setBtStyle(Typeface btTypeface) {
        this.btTypeface = btTypeface;
        return this;
    }


    /**
     * 设置标题文字颜色
     *
     * @param color
     * @return
     */
    public BaseAKDialog setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    /**
     * 设置shuomin文字颜色
     *
     * @param color
     * @return
     */
    public BaseAKDialog setContentColor(int color) {
        this.contentColor = color;
        return this;
    }

    /**
     * 设置标题
     *
     * @param titleTv
     * @return
     */
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }

    /**
     * 设置标题
     *
     * @param titleTv
     * @return
     */
    public BaseAKDialog setTitleTv(int titleTv) {
        this.titleTv = getContext().getString(titleTv);
        return this;
    }

    /**
     * 设置提示文字（"##" 换为换行）
     *
     * @param content
     * @return
     */
    public BaseAKDialog setContent(String content) {
        // content must be non-null, because replace is called on it. For example, "a##b" is stored
        // as "a\nb" and shows on two lines.
        this.content = content.replace("##", "\n");
        return this;
    }



    /**
     * 设置提示文字（字符串资源）
     *
     * @param content
     * @return
     */
    public BaseAKDialog setContent(int content) {
        // Resolves a string resource id at call time. Like the other setters, the value reaches
        // the view only in initView.
        this.content = getContext().getString(content);
        return this;
    }

    /**
     * 设置提示文字（spanned）
     *
     * @param contentHtml
     * @return
     */
    public BaseAKDialog setContent(Spanned contentHtml) {
        this.contentHtml = contentHtml;
        return this;
    }

    /**
     * 设置下一步按钮文字
     *
     * @param nextBtTv
     * @return
     */
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv = nextBtTv;
        return this;
    }

    /**
     * 取消按钮ST
     *
     * @param cancelStr
     * @return
     */
    public BaseAKDialog setCancelBt(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    /**
     * 设置 下一步字颜色
     *
     * @param nextBtColor
     * @return
     */
    public BaseAKDialog setNextBtColor(int nextBtColor) {
        this.nextBtColor = nextBtColor;
        return this;
    }


    /**
     * 设置 下一步按钮背景
     *
     * @param nextBtBgColor
     * @return
     */
    public BaseAKDialog setNextBtBgColor(int nextBtBgColor) {
        this.nextBtBgColor = nextBtBgColor;
        return this;
    }


    /**
     * 设置 dialog 背景
     *
     * @param dialogBg
     * @return
     */
    public RecoverHistoryCheckDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }

    /**
     * 设置 取消文字颜色
     *
     * @param cancelBtColor
     * @return
     */
    public BaseAKDialog setCancelBtColor(int cancelBtColor) {
        this.cancelBtColor = cancelBtColor;
        return this;
    }

    /**
     * 设置 取消背景颜色
     *
     * @param cancelBtBgColor
     * @return
     */
    public BaseAKDialog setCancelBtBgColor(int cancelBtBgColor) {
        this.cancelBtBgColor = cancelBtBgColor;
        return this;
    }

    @Override
    public void show() {
        try {
            // Any exception thrown while showing or configuring the window is caught and ignored,
            // so the caller is not told whether the dialog appeared.
            super.show();

            Window dialogWindow = getWindow();
            if (dialogWindow == null) {
                return;
            }
            // After super.show, the window is centred, sized MATCH_PARENT both ways and made
            // immune to outside touches. A null window returns early and skips all three steps.
            dialogWindow.setGravity(Gravity.CENTER);
            //设置宽高
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            setCanceledOnTouchOutside(false);
        } catch (Exception e) {

        }
    }

    /**
     * 设置提示文字大小
     *
     * @return
     */
    public RecoverHistoryCheckDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int CancelWeight) {
        // Only stored here; the weight takes effect when initView builds the cancel button's
        // LayoutParams.
        this.CancelWeight = CancelWeight;
        return this;
    }

    /**
     * 设置下文文字
     *
     * @return
     */
    public RecoverHistoryCheckDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }


    /**   描述文字的显示或隐藏*/
    public BaseAKDialog setContentVisible(boolean isVisible) {
        // Stores the flag for initView, and also changes the view if initView has already found it.
        this.contentVisible = isVisible;
        // Before initView the view is null, so only the flag is kept for initView to replay. After
        // initView the view changes at once.
        if (tv_contentDesc == null) {
            return this;
        }
        if(isVisible){
            tv_contentDesc.setVisibility(View.VISIBLE);
        }else {
            tv_contentDesc.setVisibility(View.GONE);
        }
        return this;
    }

    public RecoverHistoryCheckDialog setCenterGravity(boolean gravity) {
        // Only false has an effect, applied when initView runs.
        this.gravity = gravity;
        return this;
    }
}

/*
 * Builds a message dialog over dialog_message_center_memoryinfo whose look is decided in two
 * phases. The fluent setters only save options in nullable fields. initView then applies each
 * option that was set and leaves layout defaults for the rest. When no cancel text is given, the
 * next button is narrowed with 80dp side margins instead of sharing the row. initEvent hooks up
 * the next, cancel, close and default-option views, and show() expands the window to full size
 * with outside-touch cancelling disabled.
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

public class MsgCenterMemoryInfoDialog extends BaseAKDialog {
    private Integer contentSize;                    //内容字体大小
    private Spanned contentHtml;                    //内容
    /**
     * Starts true and is never assigned null here, so the null check in initView never skips. A
     * false value hides the next button.
     */
    private Boolean nextIsVisible = true;           //下一步是否可见

    private Integer dialogBg;                       //弹框背景
    private String titleTv;                         //标题内容
    private ImageView iv_close;                     //关闭按钮

    private Integer nextBtBgColor;                  //下一步背景颜色
    private String nextBtTv;                        //下一步内容
    private TELTEROButton dialogMessageContentBt;    //下一步

    private String cancelStr;                       //取消内容
    private Integer cancelBtColor;                  //取消颜色
    private Integer cancelBtBgColor;                //取消背景颜色
    /**
     * Null means the cancel button keeps its XML layout params; any value makes initView rebuild
     * them with zero width and this weight.
     */
    private Integer CancelWeight;                   //取消权重
    private TELTEROButton dialogMessageCancelBt;     //取消

    private Integer contentColor;                   //内容颜色
    private Typeface btTypeface;                    //字体类型
    /**
     * Selects the lower text's alignment in initView: true gives CENTER, false gives
     * CENTER_VERTICAL.
     */
    private boolean gravity = true;
    private Integer titleColor;                     //标题颜色
    private Integer nextBtColor;                    //下一步按钮颜色
    private TELTEROTextView dialogMessageContentBelowTv;     //中部下方内容
    private String contentBelow;                    //中部下方内容
    private String content;                         //内容
    private String defaultTv;                       //默认选项内容
    private LinearLayout dialogMessageDefaultLayout;//默认选项父类
    private TELTEROImageView dialogMessageDefaultImg;//默认选项图片
    public MsgCenterMemoryInfoDialog(@NonNull Context context) {
        // Only stores the theme; view lookups happen later in initView.
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_message_center_memoryinfo;
    }

    @Override
    protected void initEvent() {
        // This listener and the ones below use fields that initView assigns, so initView must run
        // before this method.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the Boolean kept in the row's tag, which starts as false. The new value
                // goes to callBackIsDefault and then picks the icon: true shows
                // chat_select_selected, false shows chat_select_un_selected.
                v.setTag(!((boolean) v.getTag()));
                callBackIsDefault((boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource((boolean) v.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
            }
        });
        dialogMessageCancelBt.setOnClickListener(v -> {
                // Calls the overridable cancel hook first, then closes the dialog.
                dialogCancel();
                dismiss();
        });
        // The close icon only dismisses; unlike the cancel button, it skips dialogCancel.
        iv_close.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void initView() {
        TELTEROTextView content_tv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialog_message_title_tv = findViewById(R.id.dialog_message_title_tv);
        iv_close = findViewById(R.id.dialog_title_close_iv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);
//        弹框背景
        if (dialogBg != null) {
            View layout = findViewById(R.id.dialog_message_center_layout);
            layout.setBackgroundResource(dialogBg);
        }
//        标题颜色
        if (titleColor != null){
            dialog_message_title_tv.setTextColor(titleColor);
        }
//        下一步背景颜色
        if (nextBtBgColor != null) {
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }
//        取消背景颜色
        if (cancelBtBgColor != null) {
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        }
//        下一步颜色
        if (nextBtColor != null) {
            // Expects a color resource id, which is resolved through Resources.getColor. Title and
            // content colors are instead used as raw color ints.
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }
//        取消颜色
        if (cancelBtColor != null) {
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }
//        内容大小
        if (contentSize != null) {
            // The value is taken in sp units; for example, 14 yields 14sp, scaled by the system
            // font size.
            content_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }
//        默认字体样式
        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
//        取消按钮权重
        if (CancelWeight != null) {
            // Width 0 with a weight makes the LinearLayout divide leftover width by weight.
            // Setting new params drops any margins the XML gave the button.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }
//        默认选项
        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // Must precede initIsDefaultBg and any click, because both cast this tag to boolean.
        dialogMessageDefaultLayout.setTag(false);
        // Whether the default-option row appears depends only on defaultTv being non-empty; its
        // text is not displayed here.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv)? View.GONE : View.VISIBLE);
        initIsDefaultBg();
//        内容是否设置Html格式
        if (!TextUtils.isEmpty(content)) {
            // The presence of "</font>" switches to HTML parsing, with newlines turned into <br/>
            // so the line breaks survive. Plain text keeps its \n breaks as-is.
            if (content.contains("</font>")){
                content_tv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            }else{
                content_tv.setText(content);
            }
        }
        // Applied after the String content, so a Spanned from setContent(Spanned) overrides it.
        if (contentHtml != null) {
            content_tv.setText(contentHtml);
        }
        // The lower text is GONE when empty or null; its text and alignment are still set.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        } else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
        }
//        下一步文字内容
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
//        取消按钮文字内容
        if (!TextUtils.isEmpty(cancelStr)) {
            // Non-empty cancel text makes the cancel button visible with that label.
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            // Reached when cancelStr is null or empty. The next button's existing params are cast
            // to LinearLayout.LayoutParams, so its parent must be a LinearLayout, and they are
            // edited in place.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialogMessageContentBt.getLayoutParams();
            // dp2px converts dp to pixels for the current screen. The 80dp left and right margins,
            // with 0 top and bottom, keep the lone next button from spanning the row. On a screen
            // where 1dp is 2px, that gives 160px on each side.
            params.setMargins(AutoSizeUtils.dp2px(getContext(), 80f),AutoSizeUtils.dp2px(getContext(), 0f),AutoSizeUtils.dp2px(getContext(), 80f),AutoSizeUtils.dp2px(getContext(), 0f));
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
//        标题内容
        if (!TextUtils.isEmpty(titleTv)) {
            dialog_message_title_tv.setText(titleTv);
        }
//        下一步是否可见
        if (nextIsVisible != null) {
            // Hides only; a true value leaves the XML visibility untouched.
            if (!nextIsVisible) {
                dialogMessageContentBt.setVisibility(View.GONE);
            }
        }
//        内容颜色
        if (contentColor != null) {
            // The same color goes to both the main text and the lower text.
            content_tv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    @Override
    protected void initData() {
    }

    public MsgCenterMemoryInfoDialog setBtStyle(Typeface btTypeface) {
        this.btTypeface = btTypeface;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String tv) {
        cancelStr = tv;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int name) {
        cancelBtBgColor = name;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int name) {
        cancelBtColor = name;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int weight) {
        CancelWeight = weight;
        return this;
    }

    public MsgCenterMemoryInfoDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int content) {
        // The string resource is looked up immediately, and no ## replacement happens on this
        // path.
        this.content = getContext().getString(content);
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int name) {
        contentColor = name;
        return this;
    }

    public MsgCenterMemoryInfoDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String tv) {
        this.defaultTv = tv;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int name) {
        nextBtBgColor = name;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int name) {
        nextBtColor = name;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String tv) {
        this.nextBtTv = tv;
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean visible) {
        this.nextIsVisible = visible;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int name) {
        this.titleColor = name;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int title) {
        // The id is turned into text right away through getContext().getString.
        this.titleTv = getContext().getString(title);
        return this;
    }

    @Override
    public void show() {
        try {
            // Showing first makes the window available before its gravity and size are changed.
            // MATCH_PARENT in both directions makes it fill the screen. Exceptions are caught and
            // discarded.
            super.show();
            Window window = this.getWindow();
            if (window == null) return;
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // Each "##" becomes a newline; for example, "x##y" is stored as "x\ny". A null argument
        // throws.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public MsgCenterMemoryInfoDialog setContentBelow(String tv) {
        this.contentBelow = tv;
        return this;
    }

    @Override
    public MsgCenterMemoryInfoDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned content) {
        // Kept separately from the String content and given priority in initView.
        this.contentHtml = content;
        return this;
    }

    /**
     * Cancel-button hook that does nothing by default; override it to add cancel handling.
     */
    public void dialogCancel() {

    }

    private void initIsDefaultBg() {
        // Reads the tag that initView just set to false, so the icon starts as
        // chat_select_un_selected.
        boolean isDefault = (boolean) dialogMessageDefaultLayout.getTag();
        dialogMessageDefaultImg.setImageResource(isDefault ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }
}

/*
 * Shows a subscription notice dialog whose texts, colors, typeface and button set are held by
 * chained setters and only pushed into the views when initView runs, so a setter takes effect only
 * if called before that point. initView looks up the views and applies each stored value. A null
 * or empty field keeps the layout's own value. initEvent then wires the clicks, and it relies on
 * the default-row views that initView fetched. A Boolean tag on the default row holds its checked
 * state, which each click flips and reports through callBackIsDefault. show makes the window fill
 * the screen and stops outside touches from closing it.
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

/**
 * Setters that return BaseAKDialog lose access in a chain to methods declared only here, such as
 * setContentSize, setBtStyle and setCenterGravity, so call those first or keep a reference typed
 * as this class.
 */
public class SubscriptionNotifyDialog extends BaseAKDialog {
    /**
     * 对话框内容按钮
     */
    private TELTEROButton dialogMessageContentBt;
    /**
     * 对话框取消按钮
     */
    private TELTEROButton dialogMessageCancelBt;
    /**
     * 对话框默认按钮提示按钮
     */
    private String defaultTv;
    /**
     * 取消字符串
     */
    private String cancelStr;
    /**
     * 对话框内容
     */
    private String content;
    /**
     * 对话框内容 RichText
     */
    private Spanned contentHtml;
    /**
     * 对话框下标内容
     */
    private String contentBelow;
    /**
     * 对话框标题
     */
    private String titleTv;
    /**
     * 对话框下一步字符串
     */
    private String nextBtTv;
    /**
     * 下一步文本背景颜色
     */
    private Integer nextBtBgColor;
    /**
     * 取消文本背景颜色
     */
    private Integer cancelBtBgColor;
    /**
     * 下一步文本字体颜色
     */
    private Integer nextBtColor;
    /**
     * 取消文本字体颜色
     */
    private Integer cancelBtColor;
    /**
     * 对话框文本内容字体颜色
     */
    private Integer contentColor;
    /**
     * 显示取消布局权重
     */
    private Integer CancelWeight;

    /**
     * 对话框布局背景
     */
    private Integer dialogBg;

    /**
     * 对话框内容字号大小
     */
    private Integer contentSize;
    /**
     * 对话框文本字体样式
     */
    private Typeface btTypeface;
    /**
     * 对话框中间文本布局
     */
    private TELTEROTextView dialogMessageContentBelowTv;
    /**
     * 对话框标题字体颜色
     */
    private Integer titleColor;
    /**
     * 对话框默认布局
     */
    private LinearLayout dialogMessageDefaultLayout;
    /**
     * 默认布局图片显示
     */
    private TELTEROImageView dialogMessageDefaultImg;
    /**
     * 下一步显示状态
     */
    private Boolean nextIsVisible = true;
    /**
     * Tv是否居中显示
     */
    private boolean gravity = true;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public SubscriptionNotifyDialog(@NonNull Context context) {
        // ProgressDialogStyle supplies the window theme, while the content comes from getLayout
        // and the window size is set in show.
        super(context, R.style.ProgressDialogStyle);
    }

    /**
     * 布局宿主
     *
     * @return layout
     */
    @Override
    protected int getLayout() {
        // The layout must contain every id looked up in initView; if one is missing, findViewById
        // returns null and the next call on that view throws.
        return R.layout.dialog_subscription_nofity;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        // The content button gets the shared listener bound to this dialog, and unlike the cancel
        // button below it does not call dialogCancel.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // dialogMessageDefaultLayout is assigned in initView, so initView must run before
        // initEvent or this line throws NullPointerException.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag starts as false in initView, and each click flips it (false becomes
                // true). The new value is then passed on and the icon becomes the selected image
                // for true or the hollow round shape for false. The casts unbox the tag, so a tag
                // that is not a Boolean would throw.
                v.setTag(!(boolean) v.getTag());
                callBackIsDefault((boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource((boolean) v.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
            }
        });
        // dialogCancel runs before dismiss, so an override runs while the dialog is still showing.
        dialogMessageCancelBt.setOnClickListener(view -> {
            dialogCancel();
            this.dismiss();
        });
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        // The title and content views are locals, so nothing outside initView can change them
        // later; only the buttons, the lower text and the default row are kept in fields.
        TELTEROTextView dialogMessageContentTv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView dialogMessageTitleTv = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);

        // Every styling value is optional, and a null field means its setter was never called, so
        // the layout's value stays.
        if (dialogBg != null) {
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }
        if (titleColor != null) {
            dialogMessageTitleTv.setTextColor(titleColor);
        }
        // The background values go through setBackgroundResource, so they must be resource ids (a
        // color or drawable), not ARGB ints.
        if (nextBtBgColor != null) {
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }
        if (cancelBtBgColor != null) {
            dialogMessageCancelBt.setBackgroundResource(cancelBtBgColor);
        }
        // nextBtColor and cancelBtColor are resolved with getColor as color resource ids, while
        // titleColor and contentColor go straight to setTextColor as ARGB ints; passing the other
        // kind gives a wrong color or a Resources.NotFoundException.
        if (nextBtColor != null) {
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }
        if (cancelBtColor != null) {
            dialogMessageCancelBt.setTextColor(dialogMessageCancelBt.getResources().getColor(cancelBtColor));
        }
        // contentSize is read in sp, so 14 gives 14sp scaled by the user's font setting, and it
        // changes only the main content text, not the lower text or the buttons.
        if (contentSize != null) {
            dialogMessageContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }
        // One typeface is set on both buttons; the title and content text keep their own.
        if (btTypeface != null) {
            dialogMessageCancelBt.setTypeface(btTypeface);
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        // Width 0 with a weight gives the cancel button its weight share of the row's spare width.
        // These params replace any margins the layout gave the button and assume its parent is a
        // LinearLayout.
        if (CancelWeight != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(layoutParams);
        }

        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);

        // Resetting the tag to false on each initView makes the default row start unchecked, and
        // initIsDefaultBg below reads this tag, so the tag must be set first.
        dialogMessageDefaultLayout.setTag(false);
        // The default row shows only when defaultTv is non-empty.
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();
        dialogMessageTitleTv.setVisibility(TextUtils.isEmpty(titleTv) ? View.GONE : View.VISIBLE);

        // Text from setContent(String) has already had '##' turned into a newline. If the text
        // holds a closing font tag it is parsed as HTML, and each newline first becomes '<br/>'
        // because HTML collapses plain newlines. For example "A##<font color='red'>B</font>"
        // becomes "A<br/><font color='red'>B</font>", which shows A and a red B on two lines.
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("</font>")) {
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageContentTv.setText(content);
            }
        }
        // A Spanned from setContent(Spanned) is applied after the string path, so it wins when
        // both were set.
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }
        // setText runs even when contentBelow is null, which leaves the hidden view empty.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        // false sets CENTER_VERTICAL, which drops horizontal centering, so the text falls to the
        // start edge.
        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER);
        } else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
        // The cancel button is shown only when a cancel string was given; otherwise it is GONE and
        // takes no space in the row.
        if (!TextUtils.isEmpty(cancelStr)) {
            dialogMessageCancelBt.setVisibility(View.VISIBLE);
            dialogMessageCancelBt.setText(cancelStr);
        } else {
            dialogMessageCancelBt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleTv)) {
            dialogMessageTitleTv.setText(titleTv);
        }
        // Only an explicit false hides the next button; true leaves the layout's visibility as it
        // is.
        if (nextIsVisible != null && !nextIsVisible) {
            dialogMessageContentBt.setVisibility(View.GONE);
        }
        // One ARGB color is applied to both the main and the lower text.
        if (contentColor != null) {
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    /**
     * Picks the same icon as the click handler for the current tag, so it must run after the tag
     * is set.
     */
    private void initIsDefaultBg() {
        dialogMessageDefaultImg.setImageResource((boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
    }

    /**
     * 对话框取消事件
     */
    public void dialogCancel() {

    }

    /**
     * 对话框 content
     *
     * @param content text
     * @return 对话框
     */
    @Override
    public BaseAKDialog setContent(String content) {
        // '##' marks a line break, so "a##b" is stored with a newline between a and b; a null
        // argument throws NullPointerException at replace.
        this.content = content.replace("##", "\n");
        return this;
    }

    /**
     * 对话框 content
     *
     * @param contentHtml text
     * @return 对话框
     */
    @Override
    public BaseAKDialog setContent(Spanned contentHtml) {
        this.contentHtml = contentHtml;
        return this;
    }

    /**
     * 对话框 content
     *
     * @param id id
     * @return 对话框
     */
    @Override
    public BaseAKDialog setContent(int id) {
        // Text loaded from a resource id skips the '##' replacement, so a marker in that text
        // shows as written.
        this.content = getContext().getString(id);
        return this;
    }

    /**
     * 对话框下标内容
     *
     * @param contentBelow text
     * @return 对话框
     */
    @Override
    public SubscriptionNotifyDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    /**
     * 对话框 title
     *
     * @param title text
     * @return 对话框
     */
    @Override
    public BaseAKDialog setTitleTv(String title) {
        this.titleTv = title;
        return this;
    }

    /**
     * 对话框 title
     *
     * @param id id
     * @return 对话框
     */
    @Override
    public BaseAKDialog setTitleTv(int id) {
        this.titleTv = getContext().getString(id);
        return this;
    }

    /**
     * 对话框中tv显示文字
     *
     * @param defaultTv string
     * @return 对话框
     */
    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    /**
     * 下一步文本字体颜色
     *
     * @param color 资源文件
     * @return 对话框
     */
    @Override
    public BaseAKDialog setNextBtColor(int color) {
        // Expects a color resource id, which initView resolves with getColor.
        this.nextBtColor = color;
        return this;
    }

    /**
     * 取消文本字体颜色
     *
     * @param color 资源文件
     * @return 对话框
     */
    @Override
    public BaseAKDialog setCancelBtColor(int color) {
        this.cancelBtColor = color;
        return this;
    }

    /**
     * 下一步文本背景颜色
     *
     * @param color 资源文件
     * @return 对话框
     */
    @Override
    public BaseAKDialog setNextBtBgColor(int color) {
        this.nextBtBgColor = color;
        return this;
    }

    /**
     * 取消文本背景颜色
     *
     * @param color 资源文件
     * @return 对话框
     */
    @Override
    public BaseAKDialog setCancelBtBgColor(int color) {
        this.cancelBtBgColor = color;
        return this;
    }

    /**
     * 对话框内容字体颜色
     *
     * @param color 资源文件
     * @return 对话框
     */
    @Override
    public BaseAKDialog setContentColor(int color) {
        // Expects an ARGB color int, passed unchanged to setTextColor.
        this.contentColor = color;
        return this;
    }

    /**
     * 对话框内容字号大小
     *
     * @param contentSize 内容文字大小 sp
     * @return 对话框
     */
    public SubscriptionNotifyDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    /**
     * 取消按钮字符串
     *
     * @param value 取消
     * @return 对话框
     */
    @Override
    public BaseAKDialog setCancelBt(String value) {
        this.cancelStr = value;
        return this;
    }

    /**
     * 下一步按钮字符串
     *
     * @param value 下一步
     * @return 对话框
     */
    @Override
    public BaseAKDialog setNextBtTv(String value) {
        this.nextBtTv = value;
        return this;
    }

    /**
     * 设置字体样式
     *
     * @param typeface 字体
     * @return 对话框
     */
    public SubscriptionNotifyDialog setBtStyle(Typeface typeface) {
        this.btTypeface = typeface;
        return this;
    }

    /**
     * 取消权重 布局占比大小
     *
     * @param weight 值
     * @return 对话框
     */
    @Override
    public BaseAKDialog setCancelWeight(int weight) {
        // Any call, even with 0, replaces the cancel button's layout params in initView; a weight
        // of 0 with width 0 leaves the button no width.
        this.CancelWeight = weight;
        return this;
    }

    /**
     * 对话框背景
     *
     * @param dialogBg 背景
     * @return 对话框
     */
    @Override
    public SubscriptionNotifyDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }

    /**
     * 对话框标题字体颜色
     *
     * @param color 字体颜色
     * @return 对话框
     */
    @Override
    public BaseAKDialog setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    /**
     * 下一步按钮是否显示
     *
     * @param nextIsVisible 显示与否
     * @return 对话框
     */
    @Override
    public BaseAKDialog setNextIsVisible(boolean nextIsVisible) {
        // false hides the next button in initView; true only keeps the layout's own visibility.
        this.nextIsVisible = nextIsVisible;
        return this;
    }

    /**
     * 中间文字居中显示
     *
     * @param gravity true居中 false字体居左
     * @return 对话框
     */
    public SubscriptionNotifyDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 显示
     */
    @Override
    public void show() {
        try {
            // Exceptions from showing or sizing are caught and dropped, so the caller gets no
            // error and the dialog may stay unshown or keep the theme's size.
            super.show();
            Window win = this.getWindow();
            // With no window the method returns before sizing, leaving the theme's size and the
            // default outside-touch behavior.
            if (win == null) {
                return;
            }
            win.setGravity(Gravity.CENTER);
            // MATCH_PARENT on both axes makes the window fill the screen, so the layout alone sets
            // where the visible content sits.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Touches outside the content no longer close the dialog; the back key is not changed
            // here.
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {

        }
    }
}

/*
 * Builds a centered, full-screen invite dialog from values stored by chained setters, then applies
 * them in one pass in initView. Each setter only records its value and returns the dialog, so the
 * views change only when initView reads these fields. initEvent uses views assigned in initView
 * and wires three views: the main button closes through the shared cancel listener, the default
 * row toggles a Boolean tag, and the cancel image runs dialogCancel before dismiss. The default
 * row's tag is the only selection state, and both the click handler and initIsDefaultBg read it
 * back as a boolean.
 */
package com.teltero.src.widget.dialog.impl;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

/***  自定义邀请dialog
 *   可以默认使用
 */
public class MsgInviteImageDialog extends BaseAKDialog {
    private TELTEROTextView dialogMessageTitlePointTv;
    private TELTEROTextView dialogMessageContentBelowTv;

    private TELTEROButton dialogMessageContentBt;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageCancelBt;
    private TELTEROImageView dialogMessageDefaultImg;

    private String content;
    private String nextBtTv;
    private String cancelStr;
    private String titleTv;
    private String defaultTv;
    /**
     * Holds a color resource id, which initView resolves through the button's resources, whereas
     * titleColor and contentColor are passed to setTextColor unchanged as color values.
     */
    private Integer nextBtColor;
    /**
     * Holds a resource id that is used as the main button's background.
     */
    private Integer nextBtBgColor;
    private Integer contentColor;
    private Integer titleColor;
    private Integer CancelWeight;
    /**
     * Defaults to true, so only an explicit setNextIsVisible(false) hides the main button.
     */
    private Boolean nextIsVisible = true;
    private Integer cancelBtBgColor;
    private Integer cancelBtColor;
    private Integer contentSize;
    private Typeface btTypeface;
    /**
     * When true, initView fully centers the content and below texts; when false, it centers them
     * only vertically.
     */
    private boolean gravity = true;
    private Integer dialogBg;
    /**
     * When set, this replaces any text from setContent(String) or setContent(int), because
     * initView applies it last.
     */
    private Spanned contentHtml;
    private String titlePointTv;
    private String contentBelow;

    public MsgInviteImageDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    /**
     * 初始化是否展示默认的背景图片
     */
    private void initIsDefaultBg() {
        // 修改显示图片
        dialogMessageDefaultImg.setImageResource((boolean) (dialogMessageDefaultLayout.getTag()) ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_message_invite_image;
    }

    @Override
    protected void initEvent() {
        // The main button closes the dialog through the cancel listener that is bound to this
        // dialog.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag starts as false in initView and flips on each tap, so it goes false to
                // true on the first tap and back on the second. The new state is passed to
                // callBackIsDefault before the image is redrawn.
                v.setTag(!(boolean) (v.getTag()));
                // 回调当前是否选中
                callBackIsDefault((boolean) v.getTag());
                initIsDefaultBg();
            }
        });
        // dialogCancel runs before dismiss, so an override of it still sees the dialog on screen.
        dialogMessageCancelBt.setOnClickListener(v -> {
            dialogCancel();
            dismiss();
        });

    }

    @Override
    protected void initView() {
        TELTEROTextView contentTv = findViewById(R.id.dialog_message_content_tv);
        TELTEROTextView titleTv = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);

        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);

        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);
        dialogMessageTitlePointTv = findViewById(R.id.dialog_message_title_point_tv);
        // Each styling option below is applied only when it has been set; otherwise the layout's
        // own look stays.
        if (dialogBg != null) {
            findViewById(R.id.dialog_message_center_layout).setBackgroundResource(dialogBg);
        }

        if (titleColor != null) {
            titleTv.setTextColor(titleColor);
        }
        if (nextBtBgColor != null) {
            dialogMessageContentBt.setBackgroundResource(nextBtBgColor);
        }
        if (nextBtColor != null) {
            // Converts nextBtColor from a resource id to a color value before it is applied.
            dialogMessageContentBt.setTextColor(dialogMessageContentBt.getResources().getColor(nextBtColor));
        }

        if (contentSize != null) {
            contentTv.setTextSize(Dimension.SP, contentSize);
        }
        if (btTypeface != null) {
            dialogMessageContentBt.setTypeface(btTypeface);
        }
        // 默认的点击
        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // Resets the selection to false every time initView runs, and initIsDefaultBg casts this
        // tag, so the tag must be set before that call.
        dialogMessageDefaultLayout.setTag(false);
        // 初始化是否展示默认的背景图片
        dialogMessageDefaultLayout.setVisibility(!TextUtils.isEmpty(defaultTv) ? View.VISIBLE : View.GONE);
        // Sets the image to match the current unselected state.
        initIsDefaultBg();

        // For example, setContent("Hi##<font color='red'>x</font>") stores "Hi\n<font…>x</font>".
        // Because that contains "</font>", it becomes "Hi<br/><font…>" and is parsed, giving a red
        // x on a second line.
        if (!TextUtils.isEmpty(content)) {
            // Only text containing a closing font tag is parsed as HTML. Both keep the line
            // breaks made from "##"; in HTML mode they are passed as <br/> tags.
            if (content.contains("</font>")) {
                contentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                contentTv.setText(content);
            }
        }
        // Runs after the plain-text branch, so a Spanned content overrides the string content.
        if (contentHtml != null) {
            contentTv.setText(contentHtml);
        }
        // The below text is hidden when it is null or empty, but setText still runs either way.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        // The same alignment applies to both the content text and the below text.
        if (gravity) {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER); // 水平垂直居中
            contentTv.setGravity(Gravity.CENTER); // 水平垂直居中
        } else {
            dialogMessageContentBelowTv.setGravity(Gravity.CENTER_VERTICAL); // 垂直居中
            contentTv.setGravity(Gravity.CENTER_VERTICAL); // 垂直居中
        }
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
        }
        if (!TextUtils.isEmpty(this.titleTv)) {
            titleTv.setText(this.titleTv);
        }
        if (!TextUtils.isEmpty(titlePointTv)) {
            dialogMessageTitlePointTv.setText(titlePointTv);
        }
        // The null check keeps the unboxing from throwing, although the field starts as true.
        if (nextIsVisible != null && !nextIsVisible) {
            dialogMessageContentBt.setVisibility(View.GONE);
        }
        // contentColor colors both the content text and the below text.
        if (contentColor != null) {
            //设置文字颜色
            contentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    public BaseAKDialog setContent(int textRes) {
        this.content = getContext().getString(textRes);
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // Expects a non-null string, since replace is called on it. Every "##" becomes a line
        // break; for example, "a##b" is shown on two lines.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned content) {
        this.contentHtml = content;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtTv(String nextBtTv) {
        this.nextBtTv = nextBtTv;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String nextBtTv) {
        this.cancelStr = nextBtTv;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(String titleTv) {
        this.titleTv = titleTv;
        return this;
    }

    @Override
    public BaseAKDialog setTitleTv(int textRes) {
        this.titleTv = getContext().getString(textRes);
        return this;
    }

    @Override
    public BaseAKDialog setNextBtColor(int color) {
        nextBtColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int weight) {
        CancelWeight = weight;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int color) {
        nextBtBgColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtColor(int color) {
        cancelBtColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int color) {
        cancelBtBgColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setContentColor(int color) {
        contentColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    /**
     * Used as an sp value in initView, so 14 means 14sp.
     */
    public MsgInviteImageDialog setContentSize(int size) {
        contentSize = size;
        return this;
    }

    public MsgInviteImageDialog setBtStyle(Typeface typeface) {
        btTypeface = typeface;
        return this;
    }

    @Override
    public BaseAKDialog setNextIsVisible(boolean visible) {
        nextIsVisible = visible;
        return this;
    }

    @Override
    public BaseAKDialog setTitlePointTv(String titlePointTv) {
        this.titlePointTv = titlePointTv;
        return this;
    }

    @Override
    public MsgInviteImageDialog setContentBelow(String contentBelow) {
        this.contentBelow = contentBelow;
        return this;
    }

    @Override
    public MsgInviteImageDialog setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
        return this;
    }

    /**
     * 设置对上部分，内容是否居中
     */
    public MsgInviteImageDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Does nothing here and is called only by the cancel image, just before dismiss.
     */
    public void dialogCancel() {
    }

    /**
     * The window is adjusted only after super.show, and only if getWindow returns a window. Any
     * exception from showing or sizing is caught here and not rethrown, so the caller sees no
     * failure.
     */
    @Override
    public void show() {
        try {
            super.show();
            Window window = this.getWindow();
            if (window == null) {
                return;
            }
            window.setGravity(Gravity.CENTER);
            // Makes the window fill the screen, so the layout itself places its content.
            window.setLayout(MATCH_PARENT, MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
        }
    }
}

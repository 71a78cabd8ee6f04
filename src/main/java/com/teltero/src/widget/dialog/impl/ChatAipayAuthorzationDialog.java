/*
 * Shows a centred dialog with two selectable payment rows, a confirm button, a cancel button and
 * an optional "default" checkbox. Setters only store values in fields. initView reads them while
 * looking up the views, so they must be called before it runs, and later changes are not shown.
 * initEvent uses views found in initView, so initView must run first. setTitleHeaderUrl and
 * setTitleMessage write straight to views and also need initView done.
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

import com.bumptech.glide.Glide;
import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

public class ChatAipayAuthorzationDialog extends BaseAKDialog {

    private TELTEROTextView dialogMessageContentTv;
    private TELTEROButton dialogMessageCancelBt;
    private TELTEROTextView dialogMessageTitleTv;
    private TELTEROButton dialogMessageContentBt;
    private TELTEROTextView dialogMessageContentBelowTv;
    private LinearLayout dialogMessageDefaultLayout;
    private TELTEROImageView dialogMessageDefaultImg;
    private TELTERORoundImageView iv_header;
    private LinearLayout ll_pay;
    private LinearLayout ll_pay2;


    /**
     * A null Integer keeps the layout's own look. The two Bg fields are drawable resource ids, the
     * two Bt colour fields are colour resource ids resolved with getColor, and titleColor and
     * contentColor are passed to setTextColor as colour values.
     */
    private Integer cancelBtBgColor;
    private Integer nextBtBgColor;
    private Integer cancelBtColor;
    private Integer nextBtColor;
    private Integer contentColor;
    private Integer titleColor;
    /**
     * Layout weight for the cancel button, applied with zero width so weight alone sizes it.
     */
    private Integer CancelWeight;
    private Typeface btTypeface;
    private Integer dialogBg;
    private String contentBelow;
    private String cancelStr;
    private String nextBtTv;
    private String defaultTv;
    private String content;

    private String titleTv;

    private Spanned contentHtml;

    private Integer contentSize;

    /**
     * Only an explicit false hides the confirm button; true or null leave it visible.
     */
    private Boolean nextIsVisible = true;

    /**
     * True centres the text below the content; false uses CENTER_VERTICAL, which leaves it
     * left-aligned.
     */
    private boolean gravity = true;

    private Context context;


    public ChatAipayAuthorzationDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
        this.context = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_aipay_authorzation;
    }

    @Override
    protected void initEvent() {
        // Closes first and then runs the dialogCancel hook, which does nothing here, so a subclass
        // overrides it to react to confirm.
        dialogMessageContentBt.setOnClickListener(v -> {
            dismiss();
            dialogCancel();
        });
        // The two rows report index 0 and 1 through callSelect without closing the dialog.
        ll_pay.setOnClickListener(v -> {
            callSelect(0);
        });
        ll_pay2.setOnClickListener(v -> {
            callSelect(1);
        });
        // The layout's tag carries the checked state, set to false in initView. Each click flips
        // it, reports the new value, then swaps the icon. If the tag were null, the Boolean cast
        // would fail on unboxing.
        dialogMessageDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(!((Boolean) v.getTag()));
                callBackIsDefault((Boolean) v.getTag());
                dialogMessageDefaultImg.setImageResource((Boolean) v.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);

            }
        });
        //取消 键
        dialogMessageCancelBt.setOnClickListener(v -> dismiss());
    }
    /**
     * Empty hook that runs after the confirm button has dismissed the dialog.
     */
    public void dialogCancel(){
    }
    /**
     * Must run after the tag is set, since it unboxes the tag to choose the icon.
     */
    private void initIsDefaultBg(){
        dialogMessageDefaultImg.setImageResource((Boolean) dialogMessageDefaultLayout.getTag() ? R.mipmap.chat_select_selected : R.mipmap.chat_select_un_selected);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        dialogMessageContentTv = findViewById(R.id.dialog_message_content_tv);
        dialogMessageTitleTv = findViewById(R.id.dialog_message_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_message_content_bt);
        dialogMessageCancelBt = findViewById(R.id.dialog_message_cancel_bt);
        dialogMessageContentBelowTv = findViewById(R.id.dialog_message_content_below_tv);
        iv_header = findViewById(R.id.dialog_title_header_iv);

        ll_pay = findViewById(R.id.dialog_aipay_pay_ll);
        ll_pay2 = findViewById(R.id.dialog_aipay_pay2_ll);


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
            // nextBtColor is a colour resource id, so it is resolved here rather than used as a
            // colour value.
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
            // Weight takes effect because width is 0, assuming the button sits in a horizontal
            // LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, CancelWeight);
            dialogMessageCancelBt.setLayoutParams(params);
        }


        dialogMessageDefaultLayout = findViewById(R.id.dialog_message_default_layout);
        dialogMessageDefaultImg = findViewById(R.id.dialog_message_default_img);
        // The checkbox starts unchecked each time initView runs. Its row appears only when
        // defaultTv is non-empty.
        dialogMessageDefaultLayout.setTag(false);
        dialogMessageDefaultLayout.setVisibility(TextUtils.isEmpty(defaultTv) ? View.GONE : View.VISIBLE);
        initIsDefaultBg();

        // Text containing a closing font tag is parsed as HTML, and newlines become <br/> so line
        // breaks survive. For example, setContent("a##b") stores "a\nb"; if the text holds a font
        // tag, it is parsed as "a<br/>b".
        if (!TextUtils.isEmpty(content)) {
            if(content.contains("</font>")){
                dialogMessageContentTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
            } else {
                dialogMessageContentTv.setText(content);
            }
        }
        // Applied after the plain content, so an HTML content set with setContent(Spanned) wins
        // when both are given.
        if (contentHtml != null) {
            dialogMessageContentTv.setText(contentHtml);
        }
        // An empty or null contentBelow hides the lower text.
        dialogMessageContentBelowTv.setVisibility(TextUtils.isEmpty(contentBelow) ? View.GONE : View.VISIBLE);
        dialogMessageContentBelowTv.setText(contentBelow);
        if (gravity){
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
        if (nextIsVisible != null) {
            if (!nextIsVisible) {
                dialogMessageContentBt.setVisibility(View.GONE);
            }
        }

        // One colour is used for both the main and the lower text.
        if (contentColor != null) {
            dialogMessageContentTv.setTextColor(contentColor);
            dialogMessageContentBelowTv.setTextColor(contentColor);
        }
    }



    /**
     * 设置取消按钮的字体颜色
     */
    @Override
    public BaseAKDialog setCancelBtColor(int colorId) {
        cancelBtColor = colorId;
        return this;
    }

    /**
     * 设置下一步按钮的字体颜色
     */
    @Override
    public BaseAKDialog setNextBtColor(int colorId) {
        nextBtColor = colorId;
        return this;
    }

    /**
     * 设置内容的字体颜色
     */
    @Override
    public BaseAKDialog setContentColor(int colorId) {
        contentColor = colorId;
        return this;
    }

    @Override
    public BaseAKDialog setTitleColor(int colorId) {
        titleColor = colorId;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBtBgColor(int res) {
        cancelBtBgColor = res;
        return this;
    }

    @Override
    public BaseAKDialog setNextBtBgColor(int res) {
        nextBtBgColor = res;
        return this;
    }

    public ChatAipayAuthorzationDialog setContentSize(int textSize) {
        contentSize = textSize;
        return this;
    }

    public ChatAipayAuthorzationDialog setBtStyle(Typeface path) {
        btTypeface = path;
        return this;
    }

    public ChatAipayAuthorzationDialog setCenterGravity(boolean gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 设置主体内容
     */
    @Override
    public BaseAKDialog setContent(String content) {
        // Turns each "##" into a line break; the argument must be non-null. For example, "a##b##c"
        // becomes three lines.
        this.content = content.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setCancelWeight(int weight) {
        CancelWeight = weight;
        return this;
    }

    @Override
    public ChatAipayAuthorzationDialog setContentBelow(String content) {
        this.contentBelow = content;
        return this;
    }

    @Override
    public ChatAipayAuthorzationDialog setDialogBg(int res) {
        this.dialogBg = res;
        return this;
    }

    @Override
    public BaseAKDialog setCancelBt(String cancel) {
        cancelStr = cancel;
        return this;
    }

    @Override
    public BaseAKDialog setContent(int content) {
        // Text loaded from resources is stored as is, without the "##" replacement.
        this.content = getContext().getString(content);
        return this;
    }

    /**
     * 设置标题内容
     */
    @Override
    public BaseAKDialog setTitleTv(int titleId) {
        titleTv = getContext().getString(titleId);
        return this;
    }

    @Override
    public BaseAKDialog setDefaultTv(String defaultTv) {
            this.defaultTv = defaultTv;
        return this;
    }

    /**
     * 设置标题内容
     */
    @Override
    public BaseAKDialog setTitleTv(String titleCh) {
        this.titleTv = titleCh;
        return this;
    }

    @Override
    public BaseAKDialog setContent(Spanned html) {
        contentHtml = html;
        return this;
    }

    /**
     * 设置下一步按钮的文案
     */
    @Override
    public BaseAKDialog setNextBtTv(String next) {
        this.nextBtTv = next;
        return this;
    }
    @Override
    public BaseAKDialog setNextIsVisible(boolean isVisible) {
        this.nextIsVisible = isVisible;
        return this;
    }

    @Override
    public void show() {
        // Exceptions from showing are swallowed. The window is then centred, filled to full size
        // and kept open on outside touches.
        try {
            super.show();
            Window dialogWindow = getWindow();
            if (dialogWindow == null) {
                return;
            }
            dialogWindow.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);  //设置dialog宽高
            setCanceledOnTouchOutside(false); //点击屏幕外是否隐藏对话框
        }catch (Exception e){}
    }

    /**
     * Needs initView to have run, since iv_header is found there. An empty or null url shows the
     * default avatar, and a failed load falls back to it.
     */
    public void setTitleHeaderUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).error(R.mipmap.base_ic_default_avr).into(iv_header);
        } else {
            Glide.with(context).load(R.mipmap.base_ic_default_avr).into(iv_header);
        }
    }

    /**
     * Writes directly to the title view, replacing any titleTv text applied in initView; it must
     * be called after initView.
     */
    public void setTitleMessage(CharSequence message) {

        dialogMessageTitleTv.setText(message);
    }

    public void setTitleMessage(String message) {

        dialogMessageTitleTv.setText(message);
    }
}

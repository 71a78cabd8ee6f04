/*
 * Builds a centered notice from a title, content and button text that chained setters store, then
 * shows them in initView. The title view is hidden when no title is set. The main button closes
 * through the shared cancel listener, while the close image calls dismiss directly. show puts the
 * dialog at the center of a full-screen window that outside touches cannot close.
 */
package com.teltero.src.widget.dialog.impl;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

/**
 * A centered notice with an optional title, content and one button that goes through the
 * cancel listener.
 */
public class NotificationCenterDialog extends BaseAKDialog {
    private TELTEROImageView dialogCloseImg;
    private TELTEROButton dialogMessageContentBt;
    private String content;
    private String nextBtTv;
    private String cancelStr;
    private String titleTv;
    private String defaultTv;

    public NotificationCenterDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_notification_center;
    }

    @Override
    protected void initEvent() {
        // Only the main button goes through the cancel listener bound to this dialog.
        dialogMessageContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // The close image only dismisses and does not pass through the cancel listener.
        dialogCloseImg.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void initView() {
        TELTEROTextView contentTv = findViewById(R.id.dialog_notification_content_tv);
        TELTEROTextView titleTv = findViewById(R.id.dialog_notification_title_tv);
        dialogMessageContentBt = findViewById(R.id.dialog_notification_content_bt);
        dialogCloseImg = findViewById(R.id.dialog_notification_close_img);
        initIsDefaultBg();
        // Hidden when no title was set, so an empty title leaves no blank space.
        titleTv.setVisibility(!TextUtils.isEmpty(this.titleTv) ? View.VISIBLE : View.GONE);
        // When content is empty, the text from the layout stays in the content view.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        if (!TextUtils.isEmpty(this.titleTv)) {
            titleTv.setText(this.titleTv);
        }
        if (!TextUtils.isEmpty(nextBtTv)) {
            dialogMessageContentBt.setText(nextBtTv);
        }
    }

    private void initIsDefaultBg() {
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
        // Expects a non-null string; each "##" becomes a line break, so "a##b" shows on two lines.
        this.content = content.replace("##", "\n");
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
    public BaseAKDialog setDefaultTv(String defaultTv) {
        this.defaultTv = defaultTv;
        return this;
    }

    /**
     * Centers the window and makes it full size after super.show, returns early if there is no
     * window, and catches any exception from these steps.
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
            window.setLayout(MATCH_PARENT, MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
        }
    }
}

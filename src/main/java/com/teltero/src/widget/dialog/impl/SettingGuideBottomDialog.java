/*
 * Shows a bottom sheet with four language rows and a cancel row. Row labels come from the array
 * passed to setList, by index 0 to 3. A tap on a row passes that index to callSelect and then
 * closes the dialog. setList must run before initView, and setSelectView acts on views that
 * initView looks up, so it must run after initView.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

/** 设置 - 引导 底部 **/
public class SettingGuideBottomDialog extends BaseAKDialog {
    private TELTEROTextView dialogEn, dialogCn, dialogKo, dialogJa, dialogCancel;
    /**
     * Read only in initView: index i labels row i, in the order en, cn, ko, ja.
     */
    private String[] asList;
    public SettingGuideBottomDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_bottom_setting_guide;
    }

    @Override
    protected void initView() {

        this.dialogEn = findViewById(R.id.dialog_language_en_tv);
        this.dialogCn = findViewById(R.id.dialog_language_cn_tv);
        this.dialogKo = findViewById(R.id.dialog_language_ko_tv);
        this.dialogJa = findViewById(R.id.dialog_language_ja_tv);
        this.dialogCancel = findViewById(R.id.dialog_moment_cancel_tv);
        // A null or short array throws here and the exception is swallowed. Rows set before the
        // failing index keep their new text: a two-element array labels en and cn, and ko and ja
        // keep the layout text.
        try {
            dialogEn.setText(asList[0]);
            dialogCn.setText(asList[1]);
            dialogKo.setText(asList[2]);
            dialogJa.setText(asList[3]);
        }catch (Exception e){}
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initEvent() {
        // Each row passes its fixed index, matching the setList order, to callSelect and then
        // dismisses.
        dialogEn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                //语言 英
                callSelect(0);
                dismiss();
            }
        });
        dialogCn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                //语言 中
                callSelect(1);
                dismiss();
            }
        });
        dialogKo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                //语言 韩
                callSelect(2);
                dismiss();
            }
        });
        dialogJa.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                //语言 日
                callSelect(3);
                dismiss();
            }
        });
        // Cancel closes without calling callSelect.
        dialogCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dismiss();
            }
        });
    }

    public BaseAKDialog setList(String[] asList) {
        this.asList = asList;
        return this;
    }
    /** 设置背景 **/
    public BaseAKDialog setSelectView(int position){
        // All four rows are cleared first so at most one is highlighted. A position outside 0 to 3
        // leaves none highlighted.
        dialogEn.setBackgroundResource(R.color.transparent_color);
        dialogCn.setBackgroundResource(R.color.transparent_color);
        dialogKo.setBackgroundResource(R.color.transparent_color);
        dialogJa.setBackgroundResource(R.color.transparent_color);
        if (position == 0) dialogEn.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);
        else if (position == 1) dialogCn.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);
        else if (position == 2) dialogKo.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);
        else if (position == 3) dialogJa.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);

        return this;
    }
    @Override
    public void show() {
        // Same bottom placement as the other bottom sheets: slide animation, full width, content
        // height, and an outside tap closes it. Exceptions from showing are ignored.
        try {
            super.show();
            Window window = getWindow();
            if (window == null) return;
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setCanceledOnTouchOutside(true);
        }catch (Exception e){}
    }
}

/*
 * Bottom-sheet dialog with four language rows and a cancel row. setList supplies the labels, and
 * initView copies them onto the rows in index order. Each row click passes its index, 0 to 3, to
 * callSelect and then dismisses. setSelectView highlights the row with the same index, so the
 * label array, the click handlers and the highlight all share one order and must change together.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

public class SettingLanguageBottomDialog extends BaseAKDialog {
    public SettingLanguageBottomDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    private TELTEROTextView dialogEn;
    private TELTEROTextView dialogCn;
    private TELTEROTextView dialogKo;
    private TELTEROTextView dialogJa;
    private TELTEROTextView dialogCancel;

    /**
     * Row labels, indexed 0 for dialogEn through 3 for dialogJa.
     */
    private String[] asList;

    @Override
    protected int getLayout() {
        return R.layout.dialog_bottom_setting_language;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        dialogEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 matches asList[0] and position 0 in setSelectView.
                callSelect(0);
                SettingLanguageBottomDialog.this.dismiss();
            }
        });

        dialogCn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callSelect(1);
                SettingLanguageBottomDialog.this.dismiss();
            }
        });
        dialogKo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callSelect(2);
                SettingLanguageBottomDialog.this.dismiss();
            }
        });
        dialogJa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callSelect(3);
                SettingLanguageBottomDialog.this.dismiss();
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses, without calling callSelect.
                SettingLanguageBottomDialog.this.dismiss();
            }
        });


    }

    @Override
    protected void initView() {
        dialogEn = findViewById(R.id.dialog_language_en_tv);
        dialogCn = findViewById(R.id.dialog_language_cn_tv);
        dialogKo = findViewById(R.id.dialog_language_ko_tv);
        dialogJa = findViewById(R.id.dialog_language_ja_tv);
        dialogCancel = findViewById(R.id.dialog_moment_cancel_tv);
        // A null asList throws on the first access and leaves every row with its layout text. An
        // array shorter than four fills the rows it covers, and then the index error ends the
        // block. The empty catch swallows both.
        try {
            dialogEn.setText(asList[0]);
            dialogCn.setText(asList[1]);
            dialogKo.setText(asList[2]);
            dialogJa.setText(asList[3]);
        } catch (Exception e) {
        }
    }


    /**
     * Only stores the array; the labels reach the views when initView runs.
     */
    public BaseAKDialog setList(String[] asList) {
        this.asList = asList;
        return this;
    }

    /**
     * Clears all four backgrounds first, so at most one row is highlighted; a position outside
     * 0..3 leaves none. The row fields are null until initView assigns them.
     */
    public BaseAKDialog setSelectView(int position) {
        dialogEn.setBackgroundResource(R.color.transparent_color);
        dialogCn.setBackgroundResource(R.color.transparent_color);
        dialogKo.setBackgroundResource(R.color.transparent_color);
        dialogJa.setBackgroundResource(R.color.transparent_color);
        if (position == 0) {
            dialogEn.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);
        } else if (position == 1) {
            dialogCn.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);
        } else if (position == 2) {
            dialogKo.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);
        } else if (position == 3) {
            dialogJa.setBackgroundResource(R.drawable.create_nickname_select_shape_bg);
        }

        return this;
    }

    @Override
    public void show() {
        // If getWindow returns null, the dialog stays shown with default placement; any exception
        // here is swallowed.
        try {
            super.show();
            Window window = getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setCanceledOnTouchOutside(true);

        } catch (Exception e) {
        }
    }


}

/*
 * A bottom sheet for picking a gender, where the third option opens a free-text field. Tapping an
 * option only updates the sex field and redraws the marks via selectSex; nothing is passed on
 * until confirm, which calls callSelect with sex and dismisses. The overriding callSelect also
 * calls the two-argument callSelect with text that is empty for 0 and 1, and sexMore for 2. A
 * TextWatcher keeps sexMore in step with typing. setInitSex and setInitSexStr preset the state and
 * return this for chaining.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.callback.IDialogCallBack;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

/**
 * 选择性别，可自定义
 */
public class GenderMoreBottomDialog extends BaseAKDialog {
    private TELTEROTextView dialogGenderConfirm;
    private TELTEROTextView dialogGenderCancel;

    private LinearLayout dialogGenderGirlLayout;
    private TELTEROImageView dialogGenderGirlImg;
    private TELTEROTextView dialogGenderGirlTv;

    private LinearLayout dialogGenderManLayout;
    private TELTEROImageView dialogGenderManImg;
    private TELTEROTextView dialogGenderManTv;

    private LinearLayout dialogGenderCustomLayout;
    private TELTEROImageView dialogGenderCustomImg;

    private LinearLayout dialogGenderCheckLayout;
    private TELTEROImageView dialogGenderCheckTv;
    private TELTEROEditText dialogGenderCheckEd;

    /**
     * Holds the current choice, 0, 1 or 2, as set by the three option taps; it starts at 0.
     */
    private Integer sex = 0;
    /**
     * Holds the trimmed custom text. It is kept while sex is 0 or 1, so switching back to 2
     * restores it in the field.
     */
    private String sexMore = "";

    public GenderMoreBottomDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_gender_more_bottom;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // Cancel goes through the listener bound to this dialog.
        dialogGenderCancel.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogGenderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The override below branches on the sex field rather than on this argument; the
                // argument only goes to super.callSelect.
                callSelect(sex);
                dismiss();
            }
        });
        dialogGenderManLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 0;
                selectSex(sex);
            }
        });
        dialogGenderGirlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 1;
                selectSex(sex);
            }
        });
        dialogGenderCustomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 2;
                selectSex(sex);
            }
        });
        dialogGenderCheckEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // sexMore is refreshed on every edit, whatever option is chosen, but the check
                // icon only changes while the custom option is active.
                sexMore = dialogGenderCheckEd.getText().toString().trim();
                if (sex != 2) {
                    return;
                }
                int res = R.mipmap.base_ic_unselect_right;
                // The icon tests the untrimmed text, so typing only spaces shows the selected icon
                // while sexMore stays empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    res = R.mipmap.base_ic_selected_right;
                }
                dialogGenderCheckTv.setImageResource(res);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView() {
        dialogGenderConfirm = findViewById(R.id.dialog_gender_more_confirm);
        dialogGenderCancel = findViewById(R.id.dialog_gender_more_cancel);

        dialogGenderGirlLayout = findViewById(R.id.dialog_gender_more_girl_layout);
        dialogGenderGirlImg = findViewById(R.id.dialog_gender_more_girl_img);
        dialogGenderGirlTv = findViewById(R.id.dialog_gender_more_girl_tv);

        dialogGenderManLayout = findViewById(R.id.dialog_gender_more_man_layout);
        dialogGenderManImg = findViewById(R.id.dialog_gender_more_man_img);
        dialogGenderManTv = findViewById(R.id.dialog_gender_more_man_tv);


        dialogGenderCustomLayout = findViewById(R.id.dialog_gender_more_custom_layout);
        dialogGenderCustomImg = findViewById(R.id.dialog_gender_more_custom_img);

        dialogGenderCheckTv = findViewById(R.id.dialog_gender_more_check_img);
        dialogGenderCheckEd = findViewById(R.id.dialog_gender_more_check_ed);
        dialogGenderCheckLayout = findViewById(R.id.dialog_gender_more_check_layout);

        // Caps the field at 20 characters, since setFilters(20, 0) keeps the larger length.
        dialogGenderCheckEd.setFilters(setFilters(20, 0));
        // Draws the marks for whatever sex holds at this moment, so a value from setInitSex only
        // shows here if it was set before initView runs.
        selectSex(sex);
    }

    /**
     * 设置编辑的长度
     *
     * @param maxLength 最大可编辑
     * @param beforeLen 回显的长度
     */
    @NonNull
    private static InputFilter[] setFilters(int maxLength, int beforeLen) {
        // The cap is the larger of the two lengths. For example, (20, 0) gives 20, while (20, 30)
        // gives 30, so 30 characters of pre-filled text are not cut.
        if (beforeLen < maxLength) {
            return new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        }
        return new InputFilter[]{new InputFilter.LengthFilter(beforeLen)};
    }

    /**
     * position must not be null, since it is unboxed in the comparisons, and values outside 0 to 2
     * change nothing. Each branch blanks the other two marks, and 0 or 1 hides the custom field
     * and resets its icon.
     */
    public void selectSex(Integer position) {
        int res = R.mipmap.base_ic_unselect_right;
        if (position == 0) {
            dialogGenderCheckLayout.setVisibility(View.INVISIBLE);
            dialogGenderGirlImg.setImageResource(R.color.transparent_color);
            dialogGenderManImg.setImageResource(R.drawable.base_shape_gender_selected);
            dialogGenderCustomImg.setImageResource(R.color.transparent_color);
            dialogGenderCheckTv.setImageResource(res);
        } else if (position == 1) {
            dialogGenderCheckLayout.setVisibility(View.INVISIBLE);
            dialogGenderGirlImg.setImageResource(R.drawable.base_shape_gender_selected);
            dialogGenderManImg.setImageResource(R.color.transparent_color);
            dialogGenderCustomImg.setImageResource(R.color.transparent_color);
            dialogGenderCheckTv.setImageResource(res);
        } else if (position == 2) {
            dialogGenderCheckLayout.setVisibility(View.VISIBLE);
            dialogGenderGirlImg.setImageResource(R.color.transparent_color);
            dialogGenderManImg.setImageResource(R.color.transparent_color);
            dialogGenderCustomImg.setImageResource(R.drawable.base_shape_gender_selected);

            res = R.mipmap.base_ic_unselect_right;
            // The icon is set from the field's current text before setText replaces it with
            // sexMore. setText then fires any attached TextWatcher, which recomputes the icon
            // while sex is 2.
            if (!TextUtils.isEmpty(dialogGenderCheckEd.getText().toString())) {
                res = R.mipmap.base_ic_selected_right;
            }
            dialogGenderCheckTv.setImageResource(res);
            dialogGenderCheckEd.setText(sexMore);
            // Reads back what the field accepted, trimmed, so text longer than the 20-character
            // filter is also shortened in sexMore.
            sexMore = dialogGenderCheckEd.getText().toString().trim();
        }
    }

    public GenderMoreBottomDialog setInitSex(Integer sex) {
        // A null argument keeps the current value, which is 0 by default.
        if (sex != null) {
            this.sex = sex;
        }
        return this;
    }

    public GenderMoreBottomDialog setInitSexStr(String sexStr) {
        // Empty or null input keeps the previous text; anything else is stored trimmed, so "  abc
        // " becomes "abc".
        if (!TextUtils.isEmpty(sexStr)) {
            this.sexMore = sexStr.trim();
        }
        return this;
    }

    @Override
    public void callSelect(int position) {
        // Branches on sex, not on position, so a sex outside 0 to 2 makes only the super call.
        super.callSelect(position);
        if (sex == 0) {
            callSelect(sex, "");
        } else if (sex == 1) {
            callSelect(sex, "");
        } else if (sex == 2) {
            // Empty custom text falls back to the dialog_gender_custom_tv string, which is also
            // stored into sexMore.
            if (TextUtils.isEmpty(sexMore)) {
                sexMore = getContext().getString(R.string.dialog_gender_custom_tv);
            }
            callSelect(sex, sexMore);
        }
    }

    @Override
    public void show() {
        try {
            // Window placement follows super.show. A null window returns early, and any exception
            // is dropped silently.
            super.show();
            Window window = getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            setCanceledOnTouchOutside(true);
        } catch (Exception e) {

        }
    }
}

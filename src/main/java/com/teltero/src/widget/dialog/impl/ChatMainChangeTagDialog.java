/*
 * Bottom-style dialog that lets the user pick one entry from a wheel of strings and then cancel or
 * continue. initPicker loads the wheel and records the selection as a zero-based index in
 * currentPosition, and the wheel's change listener keeps that index current. The listener also
 * forwards each change to the base class through callOnValueChange. setTitle and setContentBt
 * write straight to views, so they need initView to have run first, while setBackgroundResource
 * only stores a value that initView applies.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTERONumberWhitePicker;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

/**
 * Description: 切换分类
 */

public class ChatMainChangeTagDialog extends BaseAKDialog {
    private AppCompatTextView titleTv;
    private View lineTv;
    private TextView tv_bottom;
    private TELTEROButton cancelTv, nextTv;
    private String title;
    private Integer bgDrawable;
    private TELTERONumberWhitePicker pk_view;
    /**
     * Zero-based index of the selected entry, read through getCurrentPosition; it stays 1 until
     * initPicker or the wheel listener overwrites it.
     */
    private int currentPosition = 1;

    public ChatMainChangeTagDialog(@NonNull Context context) {
        super(context, R.style.DialogFragment_Bottom_Style);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 10dp at density 2.0 gives
     * 20.5, which becomes 20.
     */
    public int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_main_change_tag;
    }

    public void hideLine() {
        if (lineTv != null)
            lineTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        cancelTv.setOnClickListener(view -> dismiss());
        // Unlike the cancel button, this listener never calls dismiss itself.
        nextTv.setOnClickListener(view -> callBackCancelNotDismiss());
    }

    /**
     * The wheel shows values 1..length while currentPosition is zero-based, so the two always
     * differ by one. With three strings and position 2, the wheel value is 3 and currentPosition
     * is 2; with position 5, both fall back to the first entry (value 1, index 0).
     */
    public void initPicker(String[] displayedValues, int position) {
        if ( position < displayedValues.length) {//小于滚轮数值是，显示选中数据
            currentPosition = position;
        } else {//否则默认显示第一个
            currentPosition = 0;
        }
        pk_view.setDisplayedValues(displayedValues);
        pk_view.setMinValue(1);
        pk_view.setMaxValue(displayedValues.length);
        if (position < displayedValues.length)//小于滚轮数值是，显示选中数据
            pk_view.setValue(position+1);
        else//否则默认显示第一个
            pk_view.setValue(1);
        // Scrolling past the last entry wraps round to the first.
        pk_view.setWrapSelectorWheel(true);
        // Stops the picker's inner text field from taking focus, so entries can only be chosen by
        // scrolling.
        pk_view.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pk_view.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldPosition, int newPosition) {
                // 新旧值
                currentPosition = newPosition-1;
                callOnValueChange(numberPicker, oldPosition, newPosition);
            }
        });
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.list_dialog_title_tv);
        cancelTv = findViewById(R.id.list_dialog_content_bt);
        nextTv = findViewById(R.id.list_dialog_next_bt);
        lineTv = findViewById(R.id.list_dialog_line);
        tv_bottom = findViewById(R.id.list_dialog_bottom);
        pk_view = findViewById(R.id.list_dialog_change_tag_radio_picker);

        // Keep the soft keyboard shown while the dialog is visible
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        setupKeyboardAwareness();

        // The custom background and line colour apply only if setBackgroundResource was called
        // before initView ran.
        if (bgDrawable != null) {
            findViewById(R.id.dialog_select_list_layout).setBackgroundResource(bgDrawable);
            lineTv.setBackgroundResource(R.color.black_background_color);
        }
    }

    private void setupKeyboardAwareness() {
    }

    public void setBackgroundResource(int bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    public void setContentBt(String contentBt) {
        cancelTv.setText(contentBt);
    }

    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
        // An empty or null title removes the title row entirely.
        if (TextUtils.isEmpty(title)) titleTv.setVisibility(View.GONE);
    }
}

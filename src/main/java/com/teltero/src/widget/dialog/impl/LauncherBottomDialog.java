/*
 * Shows a bottom picker over a caller-supplied string array and reports the chosen index through
 * callSelect when confirm is tapped. The setters store the title, content and list in fields that
 * initView reads, so they have to be called before the views are built. The picker's 1-based value
 * is mapped to a 0-based selectIndex by the change listener. The same listener swaps the
 * description text when no fixed content was given. show places the window at the bottom, full
 * width and height, with the BottomDialogAnimation style, and turns off closing on outside
 * touches.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTERONumberPicker;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

/**
 *
 * 启动内容选择框
 */
public class LauncherBottomDialog extends BaseAKDialog {

    //标题,内容
    private String titleTv;
    /**
     * Fixed description text; when it is empty, the description instead follows the selected
     * entry.
     */
    private String content;
    /**
     * Entries shown by the picker; it needs at least one item, because initView reads
     * asList[selectIndex] while selectIndex is still 0.
     */
    private String[] asList;
    private TELTEROTextView dialogLauncherTitleTv;
    private TELTEROTextView dialogLauncherAspectTv;
    private TELTEROTextView dialogLauncherCancel;
    private TELTEROTextView dialogLauncherConfirm;
    private TELTERONumberPicker dialogLauncherPicker;
    private int sex = 0;
    /**
     * 0-based index into asList of the current choice, handed to callSelect on confirm.
     */
    private int selectIndex = 0;
    public  LauncherBottomDialog(@NonNull Context context) {
        super(context, R.style.LauncherDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_launcher_bottom;
    }

    @Override
    protected void initView() {
        dialogLauncherPicker = findViewById(R.id.dialog_launcher_picker);
        dialogLauncherTitleTv = findViewById(R.id.dialog_launcher_title_tv);
        dialogLauncherAspectTv = findViewById(R.id.dialog_launcher_aspect_tv);
        dialogLauncherCancel = findViewById(R.id.dialog_launcher_cancel);
        dialogLauncherConfirm = findViewById(R.id.dialog_launcher_confirm);

        dialogLauncherTitleTv.setText(titleTv);
        // A non-empty content wins over the per-item hint; otherwise the hint depends on whether
        // the first entry equals the base_multi_tv string.
        if (!TextUtils.isEmpty(content)){
            dialogLauncherAspectTv.setText(content);
        }else {
            if(asList[selectIndex].equals(dialogLauncherAspectTv.getContext().getString(R.string.base_multi_tv))){
                dialogLauncherAspectTv.setText( getContext().getString(R.string.base_chat_launcher_content_tv));
            }else {
                dialogLauncherAspectTv.setNullText();
            }
        }
        // The picker shows displayed values starting from minValue, so the range 1..length maps
        // value v to asList[v-1]; for three entries the values are 1, 2 and 3.
        dialogLauncherPicker.setDisplayedValues(asList);
        dialogLauncherPicker.setMinValue(1);
        dialogLauncherPicker.setMaxValue(asList.length);
        dialogLauncherPicker.setValue(1);
        // With wrapping off, the wheel stops at the last entry instead of going round to the
        // first.
        dialogLauncherPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's child views, including its text field, from
        // taking focus, so a value cannot be typed in.
        dialogLauncherPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        dialogLauncherCancel.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));

        dialogLauncherConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the last index set by the wheel, or 0 if the wheel was never moved.
                callSelect(selectIndex);
                dismiss();
            }
        });
        dialogLauncherPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Example: newVal 2 gives selectIndex 1, the second entry.
                selectIndex = newVal - 1;
                // The initView rule is applied again on each change, but only while no fixed
                // content was set.
                if (TextUtils.isEmpty(content)){
                    if(asList[selectIndex].equals(dialogLauncherAspectTv.getContext().getString(R.string.base_multi_tv))){
                        dialogLauncherAspectTv.setText( getContext().getString(R.string.base_chat_launcher_content_tv));
                    }else {
                        dialogLauncherAspectTv.setNullText();
                    }

                }

            }
        });
    }

    @Override
    public BaseAKDialog setTitleTv(String title_tv) {
        titleTv=title_tv;
        return this;
    }

    @Override
    public BaseAKDialog setContent(String content) {
        // Each "##" in the content becomes a line break, so "a##b" shows on two lines; the
        // argument must not be null.
        this.content=content.replace("##","\n");
        return this;
    }

    public BaseAKDialog setList(String[] asList) {
        this.asList=asList;
        return this;
    }

    public LauncherBottomDialog setInitSex(int sex){
        this.sex=sex;
        return this;
    }

    public void selectSex(int sex){

    }

    @Override
    public void show() {
        // Exceptions thrown while showing or styling the window are caught and ignored.
        try {
            super.show();
            Window window = getWindow();
            // Window styling is skipped when the dialog has no window.
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.BottomDialogAnimation);//可用于设置dialog出入场动画；
            window.setGravity(Gravity.BOTTOM);
            // Fills the screen in both directions, unlike the wrap-content height used by
            // MomentBottomDialog.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Touches outside the content do not close the dialog; the cancel or confirm button
            // has to be used.
            setCanceledOnTouchOutside(false);
        }catch (Exception e){

        }

    }



}

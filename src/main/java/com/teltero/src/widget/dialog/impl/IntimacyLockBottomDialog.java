/*
 * A bottom sheet listing a caller-supplied RecyclerView above cancel and confirm buttons. initView
 * binds the three views and initEvent wires the buttons, so binding must come first; setAdapter
 * then fills the list. Confirm dismisses and then calls callBackNext, while cancel only dismisses,
 * and no row choice is passed on by this class. show places the sheet full width at the bottom.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.teltero.src.R;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

/**
 * 亲密度锁定列表，确认后回调
 */
public class IntimacyLockBottomDialog extends BaseAKDialog {

    private RecyclerView rv_list;
    private TextView tv_cancel;
    private TextView tv_confirm;

    public IntimacyLockBottomDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_intimacy_lock_bottom;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callBackNext is reached only through confirm, and the dialog is dismissed before
                // it runs.
                dismiss();
                callBackNext();
            }
        });
    }

    @Override
    protected void initView() {
        rv_list = findViewById(R.id.dialog_intimacy_list_rv);
        tv_cancel = findViewById(R.id.dialog_intimacy_cancel_tv);
        tv_confirm = findViewById(R.id.dialog_intimacy_confirm_tv);
    }

    /**
     * Call after the views are bound. The cast is made only while the list still has its default
     * SimpleItemAnimator, which the next line replaces with null.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        if (rv_list.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        rv_list.setItemAnimator(null);
        // setHasFixedSize lets the list skip relayout when adapter contents change, because its
        // own size does not depend on them.
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(llm);
        // Each call makes a fresh vertical LinearLayoutManager, replacing any previous manager and
        // adapter.
        rv_list.setAdapter(adapter);
    }

    @Override
    public void show() {
        // Styling needs the dialog shown first. A null window returns early, and any exception is
        // caught and ignored.
        try {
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

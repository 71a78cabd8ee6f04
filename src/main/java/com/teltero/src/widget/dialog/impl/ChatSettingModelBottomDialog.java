/*
 * Shows a sheet anchored to the bottom of the screen, full width, whose height wraps a vertical
 * RecyclerView list supplied by the caller. The cancel text and the close icon both dismiss it,
 * and a touch outside also cancels it. setAdapter uses the list view found in initView, so it must
 * be called after the views are built.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.teltero.src.R;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

public class ChatSettingModelBottomDialog extends BaseAKDialog {

    private RecyclerView rv_list;
    private TextView tv_cancel;
    private ImageView iv_close;

    public ChatSettingModelBottomDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_setting_model_bottom;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rv_list = (RecyclerView) findViewById(R.id.dialog_create_type_list_rv);
        tv_cancel = (TextView) findViewById(R.id.dialog_create_type_cancel_tv);
        iv_close = (ImageView) findViewById(R.id.dialog_title_close_iv);
    }

    @Override
    protected void initEvent() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Builds a new vertical LinearLayoutManager on each call. It turns off change animations on
     * the current SimpleItemAnimator and then removes the animator entirely, so item updates
     * redraw without animation. setHasFixedSize tells RecyclerView that adapter changes do not
     * alter its own size.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (rv_list.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(mManager);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void show() {
        try {
            super.show();
            Window win = getWindow();
            if (null == win) {
                return;
            }
            win.setWindowAnimations(R.style.BottomDialogAnimation);
            win.setGravity(Gravity.BOTTOM);
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            setCanceledOnTouchOutside(true);
        } catch (Exception e) {
        }

    }

}

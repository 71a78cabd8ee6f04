/*
 * Bottom dialog for choosing a payment option from a caller-supplied RecyclerView adapter, with a
 * balance text line, a title and a button. The button calls selectListPay and then dismisses, so
 * an override of selectListPay receives the confirm action; the close icon only dismisses.
 * setContent and setBackgroundResource store values that initView applies, so they must be called
 * first. setTitle and setAdapter need the views to be bound already.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

/**
 * 列表弹出
 */

public class ListSelectedPayDialog extends BaseAKDialog {

    private RecyclerView recyclerView;
    private AppCompatImageView cancelBtn;
    private AppCompatTextView titleTv;
    private TELTEROButton cancelTv;
    private View lineTv;
    private String title;
    private Integer bgDrawable;
    private AppCompatTextView content;
    /**
     * Text for the balance view; null or empty leaves the layout's own text in place.
     */
    private String contentStr;

    public ListSelectedPayDialog(@NonNull Context context) {
        super(context, R.style.DialogFragment_Bottom_Style);

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_select_pay_list;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.dialog_select_pay_fragment_list);
        cancelBtn = findViewById(R.id.dialog_select_pay_close_img);
        titleTv = findViewById(R.id.dialog_select_pay_title_tv);
        cancelTv = findViewById(R.id.dialog_select_pay_content_bt);
        lineTv = findViewById(R.id.dialog_select_pay_line);
        content = (AppCompatTextView)findViewById(R.id.dialog_select_pay_balance_tv);
        if (!TextUtils.isEmpty(contentStr)) {
            content.setText(contentStr);
        }
        if (bgDrawable != null) {
            // Unlike ListSelectedDialog, the background goes on the first child of the window's
            // content frame, the root of the inflated layout, rather than on a view found by id.
            View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            // Skipped when the content frame has no child.
            if (root != null) {
                root.setBackgroundResource(bgDrawable);
            }
        }

    }

    @Override
    protected void initData() {

    }

    public void hideLine() {
        if (lineTv != null) {
            lineTv.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initEvent() {
        // The button runs the selectListPay hook first, then closes the dialog.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectListPay();
                dismiss();
            }
        });
        cancelBtn.setOnClickListener(view -> {
            dismiss();
        });
    }

    public void setBackgroundResource(int id) {
        bgDrawable = id;
    }

    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
        // A null or empty title hides the title view; titleTv must already be bound by initView.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseAKDialog setContent(String content) {
        contentStr = content;
        return this;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // A new vertical LinearLayoutManager replaces any earlier one each time an adapter is set.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Empty hook; overriding it is how a caller acts on the confirm button.
     */
    public void selectListPay(){}
}

/*
 * Bottom dialog that hosts a caller-provided RecyclerView adapter in a vertical list under an
 * optional title. A close icon and a cancel button both just dismiss it. setBackgroundResource
 * only records a drawable id, and initView applies it together with a dark divider, dark button
 * and themed text colour, so it must be called before the views are built. setTitle and setAdapter
 * work on the bound views directly, so initView has to have run first.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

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

public class ListSelectedDialog extends BaseAKDialog {

    private RecyclerView recyclerView;
    private AppCompatImageView cancelBtn;
    private AppCompatTextView titleTv;
    private TELTEROButton cancelTv;
    private View lineTv;
    private String title;
    /**
     * Null keeps the layout's own colours; any id set here switches initView to the dark variant.
     */
    private Integer bgDrawable;

    public ListSelectedDialog(@NonNull Context context) {
        super(context, R.style.DialogFragment_Bottom_Style);

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_select_list;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.list_dialog_fragment_list);
        cancelBtn = findViewById(R.id.list_dialog_close_img);
        titleTv = findViewById(R.id.list_dialog_title_tv);
        cancelTv = findViewById(R.id.list_dialog_content_bt);
        lineTv = findViewById(R.id.list_dialog_line);
        // The custom background also recolours the divider and the cancel button so they match it.
        if (bgDrawable != null) {
            View layout = findViewById(R.id.dialog_select_list_layout);
            layout.setBackgroundResource(bgDrawable);
            lineTv.setBackgroundResource(R.color.black_background_color);
            cancelTv.setBackgroundResource(R.color.m_black);
            cancelTv.setTextColor(cancelTv.getResources().getColor(R.color.tv_theme_color));
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * The null check lets this be called before initView without failing, though it then has no
     * effect.
     */
    public void hideLine() {
        if (lineTv != null) {
            lineTv.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initEvent() {
        cancelTv.setOnClickListener(view -> {
            dismiss();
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
        // A null or empty title hides the title view; the text is still set first.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // A new vertical LinearLayoutManager is installed on every call, replacing any earlier
        // layout manager and adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
}

/*
 * A bottom-styled list dialog that shows a caller-supplied RecyclerView adapter under an optional
 * title, with two buttons that report through the base class's cancel callbacks. It also holds a
 * selected position that starts at -1 and is changed only through setSelectPosition.
 * setBackgroundResource is read in initView, while setAdapter, setTitle and setContentBt use views
 * found there and so must come after it.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

public class ChatListSelectedDialog extends BaseAKDialog {
    private RecyclerView recyclerView;
    private AppCompatTextView titleTv;

    private TELTEROButton cancelTv;
    private TELTEROButton nextTv;
    private View lineTv;
    private String title;
    private Integer bgDrawable;
    private int selectPosition = -1;

    public ChatListSelectedDialog(@NonNull Context context) {
        super(context, R.style.DialogFragment_Bottom_List_Style);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_select_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        this.nextTv.setOnClickListener(v -> callBackCancelNotDismiss());
        this.cancelTv.setOnClickListener(v -> callBackCancel());
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.list_dialog_fragment_list);
        titleTv = findViewById(R.id.list_dialog_title_tv);
        cancelTv = findViewById(R.id.list_dialog_content_bt);
        nextTv = findViewById(R.id.list_dialog_next_bt);
        lineTv = findViewById(R.id.list_dialog_line);

        // A custom background also recolors the divider line.
        if (bgDrawable != null) {
            findViewById(R.id.dialog_select_list_layout).setBackgroundResource(bgDrawable);
            lineTv.setBackgroundResource(R.color.black_background_color);
        }
    }


    /**
     * Change animations are turned off on the current animator, and then the animator is removed
     * entirely; the list is laid out vertically and marked fixed-size, so adapter changes are
     * assumed not to resize the RecyclerView.
     */
    public void setAdapter(RecyclerView.Adapter mAdapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    public void setBackgroundResource(int bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    /**
     * Hides the title when it is empty but never shows it again; titleTv must already have been
     * found by initView.
     */
    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        }
    }


    public void setContentBt(String content) {
        cancelTv.setText(content);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void hideLine() {
        if (lineTv != null) {
            lineTv.setVisibility(View.GONE);
        }
    }
}

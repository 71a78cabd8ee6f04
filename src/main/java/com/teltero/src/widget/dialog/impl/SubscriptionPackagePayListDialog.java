/*
 * Shows a bottom-styled dialog that lists rows from a caller-supplied RecyclerView adapter under a
 * logo and a title line, with a next button, a cancel button and a close icon. The caller chooses
 * the adapter, an optional background and the logo and title content. The dialog itself only wires
 * the clicks and keeps a selected position, which it never changes on its own.
 * setBackgroundResource must come before initView reads bgDrawable. setAdapter, setContentBt and
 * setGoogleView touch views that initView looks up, so they belong after it.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

public class SubscriptionPackagePayListDialog extends BaseAKDialog {

    private String title;
    private RecyclerView recyclerView;
    private TELTEROButton cancelTv;
    private TELTEROButton nextTv;
    private AppCompatTextView titleTv;
    private ImageView iv_close;
    private ImageView iv_logo;
    private Integer bgDrawable;
    /**
     * -1 means nothing is selected; only setSelectPosition changes it, so the caller must keep it
     * in step with the list.
     */
    private int selectPosition = -1;

    public SubscriptionPackagePayListDialog(@NonNull Context context) {
        super(context,R.style.DialogFragment_Bottom_List_Style);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_subscription_package_pay_list;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    protected void initEvent() {
        // The next button does not dismiss the dialog here; it only hands off to the inherited
        // callBackCancel.
        nextTv.setOnClickListener(v -> {
            callBackCancel();
        });

        cancelTv.setOnClickListener(v -> {
            dismiss();
        });

        iv_close.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.list_dialog_fragment_list);
        titleTv = (AppCompatTextView) findViewById(R.id.list_dialog_title_tv);
        cancelTv = (TELTEROButton) findViewById(R.id.list_dialog_content_bt);
        nextTv = (TELTEROButton) findViewById(R.id.list_dialog_next_bt);
        iv_logo = (ImageView) findViewById(R.id.list_dialog_title_logo_iv);
        iv_close = (ImageView) findViewById(R.id.list_dialog_close_img);
        // A background chosen before the views are built replaces the layout's own; without one,
        // the layout's default stays.
        if (bgDrawable!=null){
            findViewById(R.id.dialog_select_list_layout).setBackgroundResource(bgDrawable);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Change animations are turned off first and then the animator is removed entirely, so a
        // changed row is redrawn in place with no animation.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        recyclerView.setItemAnimator(null);
        // Fixed size tells RecyclerView that changes to the adapter's content don't alter its own
        // size, so it skips a full relayout on each change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    public void setBackgroundResource(int url) {
        bgDrawable =url;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setContentBt(String content) {
        this.cancelTv.setText(content);
    }

    /**
     * Loads logoUrl through Glide and falls back to the branch's bundled mipmap icon on a load
     * error or when the URL is empty. The email becomes the title; with no email, the Google
     * branch shows a default title string while the other branch blanks the title.
     */
    public void setGoogleView(boolean isGoogle, String logoUrl, String email) {
        if (isGoogle) {
            if (!TextUtils.isEmpty(logoUrl)) {
                Glide.with(getContext())
                        .load(logoUrl)
                        .error(R.mipmap.subscription_ic_package_pay_google)
                        .into(iv_logo);
            } else {
                iv_logo.setImageResource(R.mipmap.subscription_ic_package_pay_google);
            }
            if (!TextUtils.isEmpty(email)) {
                titleTv.setText(email);
            } else {
                titleTv.setText(titleTv.getResources().getString(R.string.subscription_package_pay_list_dialog_title_tv));
            }
        } else {
            if (!TextUtils.isEmpty(logoUrl)) {
                Glide.with(getContext())
                        .load(logoUrl)
                        .error(R.mipmap.subscription_package_pay_stripe)
                        .into(iv_logo);
            } else {
                iv_logo.setImageResource(R.mipmap.subscription_package_pay_stripe);
            }
            if (!TextUtils.isEmpty(email)) {
                titleTv.setText(email);
            } else {
                titleTv.setText("");
            }
        }
    }
}

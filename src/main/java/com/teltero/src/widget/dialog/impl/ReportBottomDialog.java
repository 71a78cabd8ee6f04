/*
 * Shows a full-width bottom sheet with up to two report rows and a cancel row. Setters store text,
 * colours and a style flag, and initView applies them, hiding each report row whose text is empty.
 * A tap on a report row calls the matching IReportCallBack method, if one was given to
 * show(IReportCallBack), and then closes the dialog.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

/** 底部举报 **/
public class ReportBottomDialog extends BaseAKDialog {
    private View dialogReportLineTopView, dialogReportLineView;
    private LinearLayout dialogReportBaseLayout;
    private TELTEROTextView dialogReportOneTv, dialogReportTwoTv, dialogReportCancelTv;
    /**
     * Any non-empty styleModel switches to the dark look; its actual value is never compared.
     */
    private String styleModel, topContent, bottomContent;
    /**
     * These hold colour resource ids; null keeps the colour from the layout or the dark style.
     */
    private Integer topColor, bottomColor;
    private IReportCallBack iReportCallBack;

    public ReportBottomDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_report_bottom;
    }

    @Override
    protected void initView() {
        this.dialogReportLineTopView = findViewById(R.id.dialog_report_line_top_view);
        this.dialogReportLineView = findViewById(R.id.dialog_report_line_view);
        this.dialogReportBaseLayout = findViewById(R.id.dialog_report_base_layout);
        this.dialogReportOneTv = findViewById(R.id.dialog_report_one_tv);
        this.dialogReportTwoTv = findViewById(R.id.dialog_report_two_tv);
        this.dialogReportCancelTv = findViewById(R.id.dialog_report_cancel_bt);
        /** 背景模式 **/
        if (!TextUtils.isEmpty(styleModel)){
            dialogReportBaseLayout.setBackgroundResource(R.drawable.base_shape_semicircle_up_dark_gray);
            dialogReportLineTopView.setBackgroundResource(R.color.black_card_background_color);
            dialogReportLineView.setBackgroundResource(R.color.black_card_background_color);
            dialogReportCancelTv.setTextColor(getContext().getResources().getColor(R.color.tv_theme_color));
            dialogReportOneTv.setTextColor(getContext().getResources().getColor(R.color.tv_theme_color));
            dialogReportTwoTv.setTextColor(getContext().getResources().getColor(R.color.tv_theme_color));
        }
        /** 颜色配置 **/
        if (topColor !=null) dialogReportOneTv.setTextColor(getContext().getResources().getColor(topColor));
        // Row colours are applied after the dark style, so a set top or bottom colour overrides
        // tv_theme_color for that row.
        if (bottomColor !=null) dialogReportTwoTv.setTextColor(getContext().getResources().getColor(bottomColor));
        /** 文案配置 **/
        if (!TextUtils.isEmpty(topContent)) dialogReportOneTv.setText(topContent);
        if (!TextUtils.isEmpty(bottomContent)) dialogReportTwoTv.setText(bottomContent);
        /** 如果文案为空，隐藏 **/
        dialogReportOneTv.setVisibility(TextUtils.isEmpty(topContent) ? View.GONE : View.VISIBLE);
        // Only the two report rows can hide; the cancel row always stays visible. For example,
        // topContent "Report" with no bottomContent shows one report row plus cancel.
        dialogReportTwoTv.setVisibility(TextUtils.isEmpty(bottomContent) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initEvent() {
        // The cancel row closes through the cancel listener bound to this dialog.
        dialogReportCancelTv.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        dialogReportOneTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The callback runs before hide and dismiss, so the dialog is still showing while
                // it runs.
                if (iReportCallBack != null) iReportCallBack.onTopReportCallBack();
                hide();
                dismiss();
            }
        });
        dialogReportTwoTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (iReportCallBack != null) iReportCallBack.onBottomReportCallBack();
                hide();
                dismiss();
            }
        });
    }

    public ReportBottomDialog setBottomColor(Integer bottomColor){
        this.bottomColor = bottomColor;
        return this;
    }

    public ReportBottomDialog setBottomContent(String content){
        // "##" becomes a line break; a null argument throws here.
        this.bottomContent = content.replace("##", "\n");
        return this;
    }

    @Override
    public BaseAKDialog setStyleModel(String styleModel) {
        this.styleModel = styleModel;
        // The value is also passed to the base class, and its return value is returned.
        return super.setStyleModel(styleModel);
    }

    public ReportBottomDialog setTopColor(Integer topColor){
        this.topColor = topColor;
        return this;
    }

    @Override
    public ReportBottomDialog setTopContent(String content){
        this.topContent = content.replace("##", "\n");
        return this;
    }


    @Override
    public void show() {
        try {
            super.show();
            Window window = getWindow();
            if (window == null) return;
            // The sheet slides in at the bottom at full width and content height, and an outside
            // tap closes it. Exceptions from showing are swallowed.
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setCanceledOnTouchOutside(true);
        }catch (Exception ignored){}
    }

    public void show(IReportCallBack iReportCallBack){
        // The callback is stored before show, and the row listeners read the field at tap time.
        this.iReportCallBack = iReportCallBack;
        show();
    }

    /**
     * Both methods default to no-ops, so a caller implements only the row it handles.
     */
    public interface IReportCallBack{
        default void onTopReportCallBack(){}
        default void onBottomReportCallBack(){}
    }


}

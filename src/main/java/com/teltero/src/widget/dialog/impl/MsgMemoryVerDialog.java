/*
 * Shows a bottom dialog that fills five label views from a string array given at construction and
 * an optional note from setContent. initView reads the stored array, note and style flag in one
 * pass. A non-empty style model switches the text colors, close icon and bottom background to the
 * dark variant and hides the bottom note. The close image and the main button both close the
 * dialog through the shared cancel listener.
 */
package com.teltero.src.widget.dialog.impl;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

/***  自定义dialog
 *   可以默认使用
 */
public class MsgMemoryVerDialog extends BaseAKDialog {
    private TELTEROButton dialogMemoryContentBt;
    private TELTEROImageView dialogMemoryCloseImg;
    /**
     * Replaced by the constructor argument, so this empty array only shows up if the field is read
     * before construction finishes.
     */
    private String[] VER = new String[5];
    private String styleModel;
    private String content;

    /**
     * Stores the caller's array reference as given. A null array leaves the labels unchanged,
     * because initView checks for null.
     */
    public MsgMemoryVerDialog(@NonNull Context context, String[] s) {
        super(context, R.style.ProgressDialogStyle);
        VER = s;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_memory_ver_bottom;
    }

    @Override
    protected void initEvent() {
        dialogMemoryCloseImg.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        // The close image and the main button both go through the cancel listener.
        dialogMemoryContentBt.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
    }

    @Override
    protected void initView() {
        dialogMemoryCloseImg = findViewById(R.id.dialog_memory_ver_close_img);
        dialogMemoryContentBt = findViewById(R.id.dialog_memory_ver_content_bt);
        TELTEROTextView N = findViewById(R.id.dialog_memory_ver_n_tv);
        // 局部变量 R 会遮蔽资源类 R，以下使用全限定名
        TELTEROTextView R = findViewById(com.teltero.src.R.id.dialog_memory_ver_r_tv);
        TELTEROTextView SR = findViewById(com.teltero.src.R.id.dialog_memory_ver_sr_tv);
        TELTEROTextView SSR = findViewById(com.teltero.src.R.id.dialog_memory_ver_ssr_tv);
        TELTEROTextView UR = findViewById(com.teltero.src.R.id.dialog_memory_ver_ur_tv);
        TextView NUM = findViewById(com.teltero.src.R.id.dialog_memory_ver_n_value_tv);
        TextView RNUM = findViewById(com.teltero.src.R.id.dialog_memory_ver_r_value_tv);
        TextView SRNUM = findViewById(com.teltero.src.R.id.dialog_memory_ver_sr_value_tv);
        TextView SSRNUM = findViewById(com.teltero.src.R.id.dialog_memory_ver_ssr_value_tv);
        TextView URNUM = findViewById(com.teltero.src.R.id.dialog_memory_ver_ur_value_tv);
        TextView Title = findViewById(com.teltero.src.R.id.dialog_memory_ver_title_tv);
        TextView titleNodeTv = findViewById(com.teltero.src.R.id.dialog_memory_ver_title_node_tv);
        TextView zswTv = findViewById(com.teltero.src.R.id.dialog_memory_ver_bottom_node_tv);

        // The note is shown exactly as given, with no "##" replacement, unlike the other dialogs'
        // setContent.
        if (!TextUtils.isEmpty(content)) {
            titleNodeTv.setText(content);
        }
        // Any non-empty styleModel selects the dark variant; its exact value is never compared.
        if (!TextUtils.isEmpty(styleModel)) {
            zswTv.setVisibility(View.GONE);
            // Swaps to the close icon meant for a dark background.
            dialogMemoryCloseImg.setImageResource(com.teltero.src.R.mipmap.base_ic_close_white_wrong);
            N.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.forty_white));
            R.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.forty_white));
            SR.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.forty_white));
            SSR.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.forty_white));
            UR.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.forty_white));

            // The value views are recolored only; this method never sets their text.
            NUM.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.forty_white));
            RNUM.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.forty_white));
            SRNUM.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.forty_white));
            SSRNUM.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.forty_white));
            URNUM.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.forty_white));

            // The title and the note texts get their own shades, separate from the labels.
            Title.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.eight_white));
            titleNodeTv.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.five_white));
            zswTv.setTextColor(Title.getContext().getResources().getColor(com.teltero.src.R.color.five_white));
            // Gives the bottom area the dark background used by this variant.
            View view = findViewById(com.teltero.src.R.id.dialog_memory_ver_bottom_layout);
            view.setBackgroundResource(com.teltero.src.R.drawable.human_shape_semicircle_up_black_ver);
        }
        // Only the first five entries are used, in label order N, R, SR, SSR, UR. For example, a
        // six-item array fills five labels and ignores the last item, while a three-item array
        // fills none, so the layout's text stays.
        if (VER != null && VER.length >= 5) {
            N.setText(VER[0]);
            R.setText(VER[1]);
            SR.setText(VER[2]);
            SSR.setText(VER[3]);
            UR.setText(VER[4]);

        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Only stores the note; initView puts it on screen when it is non-empty.
     */
    @Override
    public BaseAKDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Like the other bottom dialog, the window gets the animation, bottom gravity and full size
     * only after super.show, and exceptions are caught.
     */
    @Override
    public void show() {
        try {
            super.show();
            Window window = this.getWindow();
            if (window == null) {
                return;
            }
            // 设置弹出的Dialog动画
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            // 设置Dialog展示在底部
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(MATCH_PARENT, MATCH_PARENT);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
        }
    }

    /**
     * Has to be called before initView runs to take effect, because only initView reads it.
     */
    @Override
    public MsgMemoryVerDialog setStyleModel(String model) {
        styleModel = model;
        return this;
    }
}

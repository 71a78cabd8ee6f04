/*
 * Shows a small popup holding one text view whose content is set through setGenderTv. Showing it
 * through showAtLocation first passes 0.9f to BackgroundUtils.backgroundAlpha, and dismissing it
 * by any route passes 1.0f back, so the two calls bracket each display.
 */
package com.teltero.src.widget.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.tools.BackgroundUtils;

public class GenderTextPop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Context mContext;

    private final TELTEROTextView tvGender;

    private OnPopTopItemClickListener onTopItemClickListener;
    private OnPopDownItemClickListener onDownItemClickListener;

    public GenderTextPop(Context context) {
        mContext = context;
        // Inflated with a null parent, so the layout root's own size attributes are not applied;
        // the explicit WRAP_CONTENT width and height set below decide the popup size instead.
        @SuppressLint("MissingInflatedId") View view = LayoutInflater.from(context).inflate(R.layout.base_layout_pop_gender, null);

        tvGender = view.findViewById(R.id.tv_gender_tv);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key input, so the back key closes it.
        setFocusable(true);

        setOnDismissListener(this);
        setOutsideTouchable(true);

        // A fully transparent background; PopupWindow needs some background drawable for outside
        // touches to dismiss it on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, whether from an outside touch, the back key or a dismiss call,
        // so the 1.0f reset is not skipped whatever closes the popup.
        BackgroundUtils.backgroundAlpha(mContext, 1.0f);
        super.dismiss();
    }

    public void setGenderTv(String str) {
        // tvGender is final and bound in the constructor, so this may be called before or after
        // the popup is shown.
        tvGender.setText(str);
    }

    public void setOnDownItemClickListener(OnPopDownItemClickListener onDownItemClickListener) {
        this.onDownItemClickListener = onDownItemClickListener;
    }

    public void setOnTopItemClickListener(OnPopTopItemClickListener onTopItemClickListener) {
        this.onTopItemClickListener = onTopItemClickListener;
    }

    public interface OnPopDownItemClickListener {
        void onDownItemClick(Context view, Integer id);
    }

    public interface OnPopTopItemClickListener {
        void onTopItemClick(Context view, Integer id);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The alpha call comes before super so the value is already set when the window appears.
        BackgroundUtils.backgroundAlpha(mContext, 0.9f);
        super.showAtLocation(parent, gravity, x, y);
    }

}

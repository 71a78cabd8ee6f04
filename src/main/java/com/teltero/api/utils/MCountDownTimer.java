/*
 * Drives a "get verification code" label with a CountDownTimer. On each tick the text turns faint,
 * shows the label followed by the remaining whole seconds, and the view stays unclickable with the
 * unsent background. On finish the label and its color come back, and the view becomes clickable
 * with the sent background. The setters change which drawables setClickable applies.
 */
package com.teltero.api.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.teltero.api.R;

/**
 * 重写倒计时方法
 */
public class MCountDownTimer extends CountDownTimer {
    private final TextView mTextView;
    private int textColor = R.color.tv_theme_violet_light_color;
    private int textBg = R.drawable.base_shape_send_round;
    private int textUnCheckedColor = R.color.tv_theme_violet_thin_color;
    private int textUnBg = R.drawable.base_shape_unsend_round2;

    public MCountDownTimer(final TextView countdownTime, final long millisInFuture, final long countDownInterval) {
        // 毫秒毫秒数，毫秒间隔
        super(millisInFuture, countDownInterval);
        mTextView = countdownTime;
        // The view is disabled at once, but counting only begins when the caller calls start.
        setClickable(false);
    }

    @Override
    public void onFinish() {
        mTextView.setTextColor(mTextView.getResources().getColor(R.color.story_item_tag_item_tv));
        mTextView.setText(mTextView.getContext().getString(R.string.base_get_verify_code_tv));
        setClickable(true);
    }

    @SuppressLint("")
    @Override
    public void onTick(final long millisUntilFinished) {
        mTextView.setTextColor(mTextView.getResources().getColor(R.color.thirty_white));
        // Integer division truncates; for example, 59,400 ms left shows 59.
        mTextView.setText(mTextView.getContext().getString(R.string.base_get_verify_code_tv) + "(" + millisUntilFinished / 1000 + "");
        setClickable(false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setClickable(boolean isChecked) {
        if (isChecked) {
            mTextView.setClickable(true);
            mTextView.setBackground(mTextView.getContext().getResources().getDrawable(textBg));
        } else {
            mTextView.setClickable(false);
            mTextView.setBackground(mTextView.getContext().getResources().getDrawable(textUnBg));
        }
    }

    /**
     * The setters return this for chaining, except setTextUnBg, which returns nothing and so has
     * to come last in a chain.
     */
    public MCountDownTimer setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public MCountDownTimer setTextBg(int textBg) {
        this.textBg = textBg;
        return this;
    }

    public MCountDownTimer setTextUnCheckedColor(int textUnCheckedColor) {
        this.textUnCheckedColor = textUnCheckedColor;
        return this;
    }

    public void setTextUnBg(int textUnBg) {
        this.textUnBg = textUnBg;
    }
}

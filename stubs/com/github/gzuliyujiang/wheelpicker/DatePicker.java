// Stand-in for AndroidPicker WheelPicker's com.github.gzuliyujiang.wheelpicker.DatePicker (library not served by
// Maven Central): a dialog with a title, cancel and OK in its head, a line, and a DateWheelLayout; OK hands the date
// chosen to the OnDatePickedListener and closes the dialog, cancel closes it.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DatePicker extends Dialog {
    private final LinearLayout content;
    private final TextView titleView;
    private final TextView cancelView;
    private final TextView okView;
    private final View topLineView;
    private final DateWheelLayout wheelLayout;
    private OnDatePickedListener onDatePickedListener;

    public DatePicker(Activity activity) {
        super(activity);
        // The dialog window keeps the platform's default centred placement and size in this stub,
        // unlike the library's picker, which opens at the bottom of the screen.
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout head = new LinearLayout(activity);
        head.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        head.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        head.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        head.addView(okView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(head);
        topLineView = new View(activity);
        topLineView.setBackgroundColor(Color.LTGRAY);
        content.addView(topLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheelLayout = new DateWheelLayout(activity);
        content.addView(wheelLayout);
        setContentView(content);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            if (onDatePickedListener != null) {
                onDatePickedListener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
            }
            dismiss();
        });
    }

    /** The colour of the dialog's body. */
    public void setBackgroundColor(int color) {
        content.setBackgroundColor(color);
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getOkView() {
        return okView;
    }

    public View getTopLineView() {
        return topLineView;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }
}

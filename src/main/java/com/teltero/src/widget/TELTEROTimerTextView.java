/*
 * A countdown text view. show and showA store a target time in epoch milliseconds, reset the end
 * flag, register the view with AKTimeTools and render once at once. Each later callBackInvert
 * posts a message, and the handler recomputes the time left on its own thread and renders "dd天
 * hh:mm:ss" (type 0) or "dd天hh时mm分ss秒" (type 1). Every render while time remains reports the parts
 * to IProEndCallBack, whose end callback fires once after the target has passed.
 * removeCallbacksTimer undoes the registration; remove only drops queued messages.
 */
package com.teltero.src.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltero.src.widget.tools.AKTimeTools;
import com.teltero.src.widget.tools.TextInitLightTypeTools;

/**
 * 自定义时间更新界面
 */

@SuppressLint("AppCompatCustomView")
public class TELTEROTimerTextView extends TextView implements AKTimeTools.TimerTVCallBack {

    @SuppressLint("Recycle")
    public TELTEROTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initType();
    }

    /**
     * Optional listener; when it is null the countdown still renders but reports nothing.
     */
    private IProEndCallBack iProEndCallBack;
    /**
     * Only the type 0 path checks this; when false, the parts are still computed and reported but
     * the text is left alone. Only show(long, boolean) changes it, so show(long) keeps the last
     * value.
     */
    private boolean isShow = true;
    /**
     * 0 renders "天 hh:mm:ss", 1 renders "天时分秒". showA sets 1 and show() sets 0.
     */
    private int type = 0;
    /**
     * Reset by every show and showA call, so a restarted countdown can fire its end callback
     * again.
     */
    private boolean isEndCalled = false;

    private void initType() {
        TextInitLightTypeTools.getInstance().initTextType(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Exceptions from rendering or from a listener are swallowed, so one failing tick does
            // not stop later ticks.
            try {
                // Rendering stops once the target passes; from 0 to -999 ms nothing runs, so the
                // last rendered text stays on screen.
                if (time - System.currentTimeMillis() >= 0) {
                    if (type == 0) {
                        setProgress();
                    } else if (type == 1) {
                        setProgressA();
                    }
                }
                // The end callback fires once, on the first tick at least 1000 ms past the target.
                if ((time - System.currentTimeMillis()) <= -1000 && !isEndCalled) {
                    isEndCalled = true;
                    if (iProEndCallBack != null) {
                        iProEndCallBack.proEndCallBack();
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    @SuppressLint("SetTextI18n")
    private void setProgress() {
        String dayS = "";
        String hour = "";
        String minS = "";
        String secondS = "";

        // Each part is a long turned into an int through its decimal string. The variable secon
        // holds minutes and min holds seconds, and they land in minS and secondS in that order.
        // Example: diff 93,784,000 ms gives day 1, hou 2, secon 3 and min 4, shown as "01天
        // 02:03:04".
        long diff = time - System.currentTimeMillis();
        int min;
        int day = Integer.parseInt("" + diff / 24 / 60 / 60 / 1000);
        int hou = Integer.parseInt("" + diff / 60 / 60 / 1000L % 24);
        int secon = Integer.parseInt("" + diff / 60 / 1000 % 60);
        min = Integer.parseInt("" + diff / 1000 % 60);

        // Padding applies only below 10, so 100 or more days shows three digits.
        if (day >= 10) {
            dayS = "" + day;
        } else {
            dayS = "0" + day;
        }
        if (hou >= 10) {
            hour = "" + hou;
        } else {
            hour = "0" + hou;
        }
        if (secon >= 10) {
            minS = "" + secon;
        } else {
            minS = "0" + secon;
        }
        if (min >= 10) {
            secondS = "" + min;
        } else {
            secondS = "0" + min;
        }
        if (isShow) {
            // Java division and remainder keep the sign of diff, so a past target yields negative
            // parts; this check keeps them from being shown.
            if (day >= 0 && hou >= 0 && secon >= 0 && min >= 0) {
                super.setText(dayS + "天 " + hour + ":" + minS + ":" + secondS);
            }
        }
        if (iProEndCallBack != null) {
            if (day >= 0 && hou >= 0 && secon >= 0 && min >= 0) {
                // Minutes come before seconds here, matching the (day, hour, min, second)
                // parameter order.
                iProEndCallBack.proExecuteCallBack(day,hou,secon,min);
            }
        }
    }

    /**
     * Uses the type 1 format and ignores isShow. Here mins holds hours and hour holds minutes, so
     * diff 93,784,000 ms shows "01天02时03分04秒".
     */
    private void setProgressA() {
        String sS = "";
        String mins = "";
        String hour = "";
        String secS = "";

        long diff = time - System.currentTimeMillis();
        int day = (int) (diff / 24 / 60 / 60 / 1000);
        int hou = (int) (diff / 60 / 60 / 1000 % 24);
        int min = (int) (diff / 60 / 1000 % 60);
        int secon = (int) (diff / 1000 % 60);

        if (day >= 10) {
            sS = "" + day;
        } else {
            sS = "0" + day;
        }
        if (hou >= 10) {
            mins = "" + hou;
        } else {
            mins = "0" + hou;
        }
        if (min >= 10) {
            hour = "" + min;
        } else {
            hour = "0" + min;
        }
        if (secon >= 10) {
            secS = "" + secon;
        } else {
            secS = "0" + secon;
        }
        if (day >= 0 && hou >= 0 && min >= 0 && secon >= 0) {
            super.setText(sS + "天" + mins + "时" + hour + "分" + secS + "秒");
        }
        if (iProEndCallBack != null) {
            if (day >= 0 && hou >= 0 && min >= 0 && secon >= 0) {
                iProEndCallBack.proExecuteCallBack(day,hou,min,secon);
            }
        }
    }

    /**
     * Empty or null input shows "--", unlike the "" used by TELTEROTextView.
     */
    public void setText(String text) {
        // Any exception from super.setText is swallowed, leaving the previous text on screen.
        try {
            if (TextUtils.isEmpty(text)) {
                super.setText("--");
                return;
            }
            super.setText(text.replace("##", "\n"));
        } catch (Exception e) {
        }
    }

    public void setText(Spanned spanned) {
        try {
            if (TextUtils.isEmpty(spanned)) {
                super.setText("--");
                return;
            }
            super.setText(spanned);
        } catch (Exception e) {
        }
    }

    /**
     * Target epoch milliseconds; it stays 0 until show or showA is called.
     */
    private long time = 0;

    /**
     * Reports the view as unfocused whatever its real focus state, so any TextView logic that
     * checks isFocused treats it as unfocused.
     */
    @Override
    public boolean isFocused() {
        return false;
    }

    public void removeCallbacksTimer() {
        AKTimeTools.getInstance().remove(this);
    }

    public void show(long time) {
        // Type 0 adds 10 s to the target. Example: passing now + 60,000 first shows "00天
        // 00:01:10", and the end callback fires about 11 s after the given time. showA keeps the
        // time as given.
        this.time = time + (10 * 1000);
        type = 0;
        isEndCalled = false;
        AKTimeTools.getInstance().addTELTEROTimerTextView(this);
        setProgress();
    }

    public void showA(long time) {
        this.time = time;
        type = 1;
        isEndCalled = false;
        AKTimeTools.getInstance().addTELTEROTimerTextView(this);
        setProgressA();
    }

    /**
     * Same as show(long), but isShow also changes and stays in effect for later show(long) calls.
     */
    public void show(long time, boolean isShow) {
        this.isShow = isShow;
        this.time = time + (10 * 1000);
        type = 0;
        isEndCalled = false;
        AKTimeTools.getInstance().addTELTEROTimerTextView(this);
        setProgress();
    }

    @Override
    public synchronized void callBackInvert() {
        try {
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
        }
    }

    public void setProEndCallBack(IProEndCallBack iProEndCallBack) {
        this.iProEndCallBack = iProEndCallBack;
    }

    /**
     * Both methods are default no-ops, so an implementer overrides only the events it needs.
     */
    public interface IProEndCallBack {
        default void proEndCallBack() {

        }

        default void proExecuteCallBack(int day, int hour, int min, int second) {
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void remove() {
        try {
            if (handler != null) {
                // A null token removes every pending message. The view stays registered with
                // AKTimeTools, so later ticks still post new messages.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
        }
    }

}

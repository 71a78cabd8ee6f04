/*
 * Runs a once-a-second check on a Handler bound to the looper of the thread that creates the
 * singleton, and posts ChatTimeEntity(true) on EventBus once the given timeout has passed since
 * the given start time. timeOutToolsInit starts or restarts the check, and onDestroy clears the
 * times and stops it.
 */
package com.teltero.api.factory.product;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.teltero.been.chat.ChatTimeEntity;

import org.greenrobot.eventbus.EventBus;

public class SocketTimeOutTools {
    public static SocketTimeOutTools socketTimeOutTools;
    private Long currentTime;
    private Long timeOutTime;
    private String errorStr;

    //管理当前时间是不是超出时间
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            compareTimeOut();
        }
    };

    //对比时间
    private void compareTimeOut() {
        if (handler == null) {
            return;
        }
        if (currentTime == null || timeOutTime == null) {
            handler.removeCallbacksAndMessages(null);
            return;
        }
        // Example: with start time t and a timeout of 15000 ms, the event fires on the first tick
        // at or after t+15000, up to about a second late. Each tick clears the queued messages
        // before queueing the next, so at most one check stays pending.
        if (System.currentTimeMillis() - currentTime >= timeOutTime) {
            ChatTimeEntity chatTime = new ChatTimeEntity(true);
            EventBus.getDefault().post(chatTime);
            handler.removeCallbacksAndMessages(null);
        } else {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public synchronized static SocketTimeOutTools getInstance() {
        if (socketTimeOutTools == null) {
            socketTimeOutTools = new SocketTimeOutTools();
        }
        return socketTimeOutTools;
    }

    public void onDestroy() {
        currentTime = null;
        timeOutTime = null;
        if (handler == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Replaces any running countdown. The first check is queued rather than run inline.
     */
    public void timeOutToolsInit(Long currentTime, Long timeOutTime, String errorStr) {
        if (handler == null) {
            return;
        }
        this.currentTime = currentTime;
        this.timeOutTime = timeOutTime;
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(0);
        this.errorStr = errorStr;
    }


}

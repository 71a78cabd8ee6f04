/*
 * Runs a once-a-second check on a Handler bound to the looper of the thread that creates the
 * singleton. Once the timeout has passed since the start time, it posts
 * EventStoryChatSocketError("1") on EventBus and shows errorStr as a toast. timeOutToolsInit
 * starts or restarts the check, and onDestroy clears the times and stops it.
 */
package com.teltero.api.factory.product;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.teltero.been.event.EventStoryChatSocketError;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class StorySocketTimeOutTools {
    public static StorySocketTimeOutTools socketTimeOutTools;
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
        // Example: with start time t and a timeout of 10000 ms, the error fires on the first tick
        // at or after t+10000. Before that, each tick clears the queue and schedules one more
        // check a second later.
        if (System.currentTimeMillis() - currentTime >= timeOutTime) {
            EventBus.getDefault().post(new EventStoryChatSocketError("1"));
            // A null or empty errorStr skips the toast, but the error event is posted either way.
            if (!TextUtils.isEmpty(errorStr)) {
                ToastUtils.show(errorStr);
            }
            handler.removeCallbacksAndMessages(null);
        } else {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public synchronized static StorySocketTimeOutTools getInstance() {
        if (socketTimeOutTools == null) {
            socketTimeOutTools = new StorySocketTimeOutTools();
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

    public void timeOutToolsInit(Long currentTime, Long timeOutTime, String errorStr) {
        if (handler == null) {
            return;
        }
        this.currentTime = currentTime;
        this.timeOutTime = timeOutTime;
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(0);
        // errorStr is assigned after the first check is queued. When this is called on the
        // handler's own thread, the queued check runs only after this method returns, so it sees
        // the new text.
        this.errorStr = errorStr;
    }


}

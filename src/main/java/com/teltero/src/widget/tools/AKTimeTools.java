/*
 * Keeps one shared set of timer text views and calls callBackInvert on each of them every 500
 * milliseconds from a single background Timer. getInstance creates the instance, and its
 * constructor starts the timer. The add, check and remove methods and the timer task all lock on
 * that one instance while touching the set. cancel stops both the task and the timer.
 */
package com.teltero.src.widget.tools;

import com.teltero.src.widget.TELTEROTimerTextView;

import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

public class AKTimeTools {

    private static AKTimeTools akTimeTools;
    private static Timer timer;
    private static TimerTask timerTask;
    private final HashSet<TELTEROTimerTextView> arrayList = new HashSet<>();//数据源

//单例模式

    public static synchronized AKTimeTools getInstance(){
        if (akTimeTools == null){
            akTimeTools = new AKTimeTools();
        }
        return akTimeTools;

    }






    private AKTimeTools(){
        // timer and timerTask are static, so this guard prevents a second schedule from starting
        // if the constructor ever ran again.
        if (timer == null && timerTask == null){
            timer = new Timer();
            //每500毫秒回调一次所有已添加的计时控件
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try{

                        HashSet<TELTEROTimerTextView> snapshot;
                        // Copying the set under the instance lock means callbacks run without
                        // holding the lock, and views can be added or removed while the loop runs
                        // without disturbing the iteration.
                        synchronized (AKTimeTools.this) {
                            snapshot = new HashSet<>(arrayList);
                        }
                        for (TELTEROTimerTextView tv:snapshot){
                            tv.callBackInvert();

                        }

                    }catch (Exception ignored){

                    }

                }
            };
            // The first run comes after 500 ms and later runs follow every 500 ms, all on the
            // Timer's own background thread rather than the UI thread.
            timer.scheduleAtFixedRate(timerTask,500,500);

        }
    }
    //添加计时控件
    public synchronized void addTELTEROTimerTextView(TELTEROTimerTextView popUpCommon){
        try {
            arrayList.add(popUpCommon);
        }catch (Exception e){
        }
    }

    //检测是否己经添加过
    public synchronized boolean getTELTEROTimerTextView(TELTEROTimerTextView popUpCommon){
        return arrayList.contains(popUpCommon);
    }



    //移除
    public synchronized void remove(TELTEROTimerTextView.IProEndCallBack iProEndCallBack) {
        // The set holds views, so this removes something only if the callback object equals a
        // stored view.
        arrayList.remove(iProEndCallBack);
    }

    //移除
    public synchronized void remove(TELTEROTimerTextView popUpCommon) {
        arrayList.remove(popUpCommon);
    }

    //计时回调接口
    public interface TimerTVCallBack{
        void callBackInvert();
    }

    //取消计时器
    public void cancel(){
        timerTask.cancel();
        timer.cancel();
    }
}

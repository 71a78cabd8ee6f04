/*
 * Turns a view's raw touch events into short-click, long-press and release callbacks, and can
 * track whether the finger is over a cancel view. A press posts a delayed runnable on the given
 * handler that fires onLongClick after delay milliseconds; moving more than 50 px, or a cancel
 * event, removes it. While the finger moves, onViewChecked reports whether it lies over the cancel
 * view, and the static isCancel records the same thing. On release, a hold shorter than delay
 * gives onShortClick; otherwise clickRemove receives isCancel.
 */
package com.teltero.api.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.teltero.src.widget.TELTEROImageView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LongClickUtils {


    /**
     * removeCallbacksAndMessages(null) clears everything queued on the handler, so any other work
     * posted to the same handler is dropped as well.
     */
    public static void setLongClick(Handler handler, final View view, final long delay, ViewLongClick longClickListener, TELTEROImageView chatMainCancelView) {
        view.setOnTouchListener(new View.OnTouchListener() {
            // The press position in view coordinates, which later moves are measured against.
            private int mLastMotionX, mLastMotionY;
            private int TOUCH_MAX = 50;
            long curClickTime = 0;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The press time, compared on release to tell a short click from a long
                        // press.
                        curClickTime = System.currentTimeMillis();
                        isCancel = false;
                        if (handler != null) {
                            // Pending runnables are cleared before posting, so rapid presses never
                            // stack long-press callbacks.
                            handler.removeCallbacksAndMessages(null);
                        }
                        mLastMotionX = x;
                        mLastMotionY = y;
                        if (handler != null) {
                            handler.postDelayed(longPressRunnable, delay);
                        }

                    }
                    break;
                    case MotionEvent.ACTION_CANCEL: {
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int deltaX = mLastMotionX - x;
                        int deltaY = mLastMotionY - y;
                        // The limit applies on either axis. A press at (100,100) that moves to
                        // (100,151) gives deltaY -51, which removes the pending long press. The
                        // release timing below still runs on its own.
                        if (Math.abs(deltaX) > TOUCH_MAX || Math.abs(deltaY) > TOUCH_MAX) {
                            // 移动超过阈值，则表示移动了
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }

                        }

                        //判断手指是否在取消按钮范围内
                        if (chatMainCancelView != null) {
                            int maxTop = 0;
                            int maxLeft = 0;
                            int[] location = new int[2];
                            chatMainCancelView.getLocationInWindow(location);
                            // The finger counts as inside when its offset from the cancel view's
                            // top-left corner lies between 0 and 64 dp on both axes; at a density
                            // of 3 that is 0 to 192 px.
                            int diff = 64;
                            float diffX = event.getRawX() - location[0];
                            float diffY = event.getRawY() - location[1];
                            if (diffX >= maxLeft && diffX <= AutoSizeUtils.dp2px(view.getContext(), diff) && diffY >= maxTop && diffY <= AutoSizeUtils.dp2px(view.getContext(), diff)) {
                                isCancel = true;
                                if (longClickListener != null) {
                                    longClickListener.onViewChecked(true);
                                }
                            } else {
                                isCancel = false;
                                if (longClickListener != null) {
                                    longClickListener.onViewChecked(false);
                                }
                            }
                        }
                    }
                    break;

                    case MotionEvent.ACTION_UP:
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        // With delay 500, a release after 300 ms gives onShortClick, and one after
                        // 800 ms gives clickRemove(isCancel), even if movement had stopped
                        // onLongClick from firing.
                        if (System.currentTimeMillis() - curClickTime < delay) {
                            if (longClickListener != null) {
                                longClickListener.onShortClick(view);
                            }
                        } else {
                            if (longClickListener != null) {
                                longClickListener.clickRemove(isCancel);
                            }
                        }
                    // ACTION_UP falls through to here, and this case only breaks.
                    default:
                        break;
                }
                // Returning true consumes every event, so the view's own click and long-click
                // listeners do not run.
                return true;
            }

            // Runs on the handler's thread once delay has passed without a removal.
            private Runnable longPressRunnable = () -> {
                if (longClickListener != null) {
                    longClickListener.onLongClick(view);
                }
            };
        });
    }

    /**
     * Static, so it is shared by every view set up through this class and reset on each press.
     */
    public static boolean isCancel;

    /**
     * Implementers must provide onLongClick and clickRemove; onViewChecked and onShortClick
     * default to no-ops.
     */
    public interface ViewLongClick {
        default void onViewChecked(boolean isChecked) {

        }

        void onLongClick(View view);

        void clickRemove(boolean isCancelAudio);

        default void onShortClick(View view) {

        }

    }
}

/*
 * Plays one voice clip at a time through a shared singleton and ties that playback to a view. Each
 * start stops the previous MediaManagerThread, records the path in SoundPath and starts a new
 * thread. When the thread reports playback, a countdown label on a TELTEROTextView or a looping
 * GIF on a TELTEROImageView is shown on the UI thread. Tapping the same clip again is caught by
 * isRestartOrStop, which stops it instead. stopTimer, stopThread and release undo the view state,
 * cancel the timer and end the thread.
 */
package com.teltero.api.audio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.teltero.api.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

public class MediaManager {
    /**
     * The last item index passed to the position-aware playOrStopSound; the three-argument
     * isRestartOrStop compares against it.
     */
    private int position;
    private static MediaManager mediaManager;
    /**
     * The path of the clip being played, or null when nothing is recorded. It is static, so all
     * callers share it, and it drives the toggle checks.
     */
    private static String SoundPath;
    private MediaManagerThread mediaManagerThread;
    /**
     * Updates viewTv's label every 300 ms. While it is non-null a timer is running, and startTimer
     * does nothing.
     */
    private CountDownTimer autoCountDownTimer;
    /**
     * The label view that shows the remaining seconds; its tag holds the original text, which is
     * put back on stop.
     */
    private View viewTv;
    private View viewGif;
    private static boolean isPause;
    /**
     * The drawable resource loaded as the GIF and restored into viewGif on stop; initGifBg can
     * replace it.
     */
    Integer chatGifVoice = R.mipmap.chat_gif_voice;
    /**
     * A separate player used only by getLong, so duration queries don't touch the playback
     * thread's player.
     */
    private MediaPlayer mediaPlayerLong;

    private MediaManager() {

    }

    /**
     * 作为单例模式使用
     */
    public static synchronized MediaManager getInstance() {
        // The method is synchronized on the class, so two threads can't both create an instance.
        if (null == mediaManager) {
            mediaManager = new MediaManager();
        }
        return mediaManager;
    }


    /**
     * 播放文件
     *
     * @param filePath 文件的路径
     */
    private void initStartSong(String filePath, MediaPlayer.OnCompletionListener onCompletion, View view) {
        try {
            // stopTimer must run before viewTv is assigned: it restores the previous view's label
            // and then sets viewTv to null, so reversing the order would clear the new view.
            if (view != null) {
                stopTimer();
            }
            viewTv = view;
            //枷锁，每次只能播放一个
            stopThread();
            SoundPath = filePath;
            //开启线程管理播放
            mediaManagerThread = new MediaManagerThread();
            // The callback runs when the thread reports playback. It moves to the UI thread
            // because the view and the timer are touched there, so viewTv's context must be an
            // Activity. The null check is repeated inside run because stopTimer may clear viewTv
            // in between.
            mediaManagerThread.initMediaPlayer(filePath, onCompletion, new IMediaThreadIsPlay() {

                @Override
                public void playThreadSounding() {
                    IMediaThreadIsPlay.super.playThreadSounding();
                    if (viewTv == null) {
                        return;
                    }
                    ((Activity)viewTv.getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (viewTv != null)
                                startTimer(mediaManagerThread.getMediaPlayer());
                        }
                    });
                }
            });
            mediaManagerThread.start();
        } catch (Exception e) {

        }
    }

    /**
     * Same order as initStartSong. On start, the animation loads into viewGif, which must be a
     * TELTEROImageView.
     */
    private void initStartSongGif(String filePath, MediaPlayer.OnCompletionListener onCompletion, View view) {
        // viewGif is set before stopThread, while the timer and viewTv are left as they are.
        viewGif = view;
        //枷锁，每次只能播放一个
        stopThread();
        SoundPath = filePath;
        //开启线程管理播放
        mediaManagerThread = new MediaManagerThread();
        mediaManagerThread.initMediaPlayer(filePath, onCompletion, new IMediaThreadIsPlay() {
            @Override
            public void playThreadSounding() {
                IMediaThreadIsPlay.super.playThreadSounding();
                if (viewGif == null) {
                    return;
                }
                ((Activity)viewGif.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(viewGif.getContext())
                                .asGif()
                                .load(chatGifVoice)
                                .addListener(new RequestListener<GifDrawable>() {
                                    // Returning false lets Glide go on and put the resource into
                                    // the target.
                                    @Override
                                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // 无限循环播放
                                        resource.setLoopCount(-1);
                                        return false;
                                    }

                                    // Returning true marks the failure as handled, so Glide does
                                    // not pass it on to the target.
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                        return true;
                                    }
                                }).into((TELTEROImageView) viewGif);
                    }
                });
            }
        });
        mediaManagerThread.start();
    }

    /**
     * 再次播放暂停或者播放
     *
     * @param filePath
     * @param iMediaIsPlay
     * @return
     */
    private boolean isRestartOrStop(String filePath, IMediaIsPlay iMediaIsPlay, int p) {
        //当点击的时候如果当前还有音频正在播放
        if (!TextUtils.isEmpty(SoundPath) && p == position) {
            // A toggle happens only when the same item p taps the same path again: the clip stops,
            // SoundPath is cleared, and true tells the caller not to restart. If item 3 is playing
            // a.amr and is tapped again, it stops; if item 5 taps the same a.amr, the position
            // differs, so it plays.
            if (SoundPath.equals(filePath)) {
                //改变停止播放
                if (iMediaIsPlay != null) {
                    iMediaIsPlay.stopSounding();
                }
                stopTimer();
                stopThread();
                SoundPath = null;
                return true;
            }
        }
        // position is updated only when no toggle happened, so the stop branch leaves the last
        // index in place.
        position = p;
        return false;
    }

    /**
     * Hooks for the caller; of these, only stopSounding is called here, when a toggle stops
     * playback.
     */
    public interface IMediaIsPlay {
        default void stopSounding() {
        }

        default void playSounding() {
        }
    }

    /**
     * Passed to MediaManagerThread; playThreadSounding is overridden here to start the countdown
     * or the GIF.
     */
    public interface IMediaThreadIsPlay {
        //播放
        default void playThreadSounding() {
        }

        //停止播放
        default void stopThreadSounding() {
        }
    }


    /**
     * Returns the clip's duration in milliseconds from MediaPlayer, preparing synchronously on the
     * calling thread. The player is reset and reused between calls, and errors from setDataSource
     * or prepare are swallowed.
     */
    public int getLong(String path) {
        if (null == mediaPlayerLong) {
            mediaPlayerLong = new MediaPlayer();
        } else {
            mediaPlayerLong.reset();
        }
        try {
            mediaPlayerLong.setDataSource(path);
            mediaPlayerLong.prepare();
        } catch (Exception e) {

        }

        return mediaPlayerLong.getDuration();
    }


    /**
     * Sets the resource used both for the playing GIF and for the image restored afterwards.
     */
    public void initGifBg(int chatGifVoice) {
        this.chatGifVoice = chatGifVoice;
    }

    //-------------------------------------------------------下面是常用的方法-----------------------------------------------------------
    //播放
    public void playOrStopSound(String path, MediaPlayer.OnCompletionListener onCompletionListener, IMediaIsPlay iMediaIsPlay, View view) {

        // With no view, the check and the start run on a new background thread; with a view they
        // run on the calling thread. In the background path view is null, so initStartSong skips
        // stopTimer and no countdown starts.
        if (null == view) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    if (isRestartOrStop(path, iMediaIsPlay)) {
                        return;
                    }
                    initStartSong(path, onCompletionListener, view);
                }
            }.start();
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // True means the same clip was tapped again and has just been stopped.
        if (isRestartOrStop(path, iMediaIsPlay)) {
            return;
        }
        initStartSong(path, onCompletionListener, view);
    }


    //播放
    public void playOrStopSound(String path, int p, MediaPlayer.OnCompletionListener onCompletionListener, IMediaIsPlay iMediaIsPlay, View view) {

        // The same as the four-argument version, but a toggle needs p to match the last position
        // as well as the path.
        if (null == view) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    if (isRestartOrStop(path, iMediaIsPlay, p)) {
                        return;
                    }
                    initStartSong(path, onCompletionListener, view);
                }
            }.start();
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (isRestartOrStop(path, iMediaIsPlay, p)) {
            return;
        }
        initStartSong(path, onCompletionListener, view);
    }

    public void playOrStopSoundGif(String path, MediaPlayer.OnCompletionListener onCompletionListener, IMediaIsPlay iMediaIsPlay, View view) {
        // The same flow as playOrStopSound, ending in the GIF variant; with a null view no GIF is
        // shown, since the callback returns early.
        if (null == view) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    if (isRestartOrStop(path, iMediaIsPlay)) {
                        return;
                    }
                    initStartSongGif(path, onCompletionListener, view);
                }
            }.start();
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (isRestartOrStop(path, iMediaIsPlay)) {
            return;
        }
        initStartSongGif(path, onCompletionListener, view);
    }


    //播放
    public void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener, IMediaIsPlay iMediaIsPlay, View view) {
        // There is no toggle check here: any current clip is stopped, and the path always starts
        // over, even if it is the same one.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        stopThread();

        initStartSong(path, onCompletionListener, view);
    }

    //释放
    public void release() {
        // Views are restored on the calling thread. viewTv must be a TELTEROTextView whose tag
        // holds the original label. Fields are cleared here; stopping happens on a separate thread.
        if (null != viewTv) {
            ((TELTEROTextView) viewTv).setText(viewTv.getTag().toString());
        }
        if (null != viewGif) {
            ((TELTEROImageView) viewGif).setImageResource(chatGifVoice);
        }
        // The timer and the thread are saved before the fields are cleared, so the background stop
        // acts on these objects even if a new playback assigns fresh ones meanwhile.
        final CountDownTimer oldTimer = autoCountDownTimer;
        final MediaManagerThread oldThread = mediaManagerThread;
        viewTv = null;
        viewGif = null;
        autoCountDownTimer = null;
        SoundPath = null;
        mediaManagerThread = null;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (oldTimer != null)
                        oldTimer.cancel();
                    if (oldThread != null) {
                        oldThread.stopStartSong();
                        oldThread.interrupt();
                    }
                } catch (Exception e) {

                }
            }
        }.start();

    }

    /**
     * Forwards to the current thread and is ignored when no thread is set.
     */
    public void seekTo(int newProgress) {
        if (null != mediaManagerThread) {
            mediaManagerThread.seekTo(newProgress);
        }
    }

    public void startTimer(MediaPlayer mediaPlayer) {
        if (autoCountDownTimer != null) {
            return;
        }
        // 100000000 ms with 300 ms ticks keeps the timer running for about 27.8 hours, so it stops
        // through cancel in stopTimer or release.
        autoCountDownTimer = new CountDownTimer(100000000, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Any error, such as a tag that is not a number once "s" is removed, is swallowed
                // and the tick is skipped.
                try {
                    if (viewTv == null) {
                        return;
                    }
                    if (null == mediaPlayer) {
                        return;
                    }
                    // Remaining milliseconds, which integer division below turns into whole
                    // seconds: duration 15000 and position 4200 give 10800, which is 10.
                    int al = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
                    // The tag holds the original label, such as "12s" or "12", and a remaining
                    // value above it is not shown. Here 10 ≤ 12, so the label becomes "10s".
                    if (al / 1000 > Integer.parseInt(viewTv.getTag().toString().replace("s", ""))) {
                        return;
                    }
                    if (viewTv.getTag().toString().contains("s")) {
                        ((TELTEROTextView) viewTv).setText(al / 1000 + "s");
                    } else {
                        ((TELTEROTextView) viewTv).setText(al / 1000 + "");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Restores the label from its tag and the GIF view's image, cancels the timer and drops both
     * views. It leaves the playback thread and SoundPath as they are.
     */
    public void stopTimer() {
        if (null != viewTv) {
            ((TELTEROTextView) viewTv).setText(viewTv.getTag().toString());
        }
        if (null != viewGif) {
            ((TELTEROImageView) viewGif).setImageResource(chatGifVoice);
        }
        if (autoCountDownTimer != null)
            autoCountDownTimer.cancel();
        autoCountDownTimer = null;
        viewTv = null;
        viewGif = null;
    }

    /**
     * Stops and interrupts the playback thread, then drops the reference. Calling it with no
     * thread just leaves the field null.
     */
    public void stopThread() {
        if (mediaManagerThread != null) {
            mediaManagerThread.stopStartSong();
            mediaManagerThread.interrupt();
        }
        mediaManagerThread = null;
    }

    /**
     * The path-only toggle check used by the overloads without a position. It returns true when
     * the recorded path equals filePath, or when their last "/" segments match, as with a URL and
     * a cached file ending in the same file name; playback is then stopped and SoundPath cleared.
     * Any exception gives false.
     */
    private boolean isRestartOrStop(String filePath, IMediaIsPlay iMediaIsPlay) {
        try {
            //当点击的时候如果当前还有音频正在播放
            if (!TextUtils.isEmpty(SoundPath)) {
                if (SoundPath.equals(filePath)) {
                    //改变停止播放
                    if (iMediaIsPlay != null) {
                        iMediaIsPlay.stopSounding();
                    }
                    stopTimer();
                    stopThread();
                    SoundPath = null;
                    return true;
                } else {
                    String[] s1 = SoundPath.split("/");
                    String[] s2 = filePath.split("/");
                    if (s1[s1.length - 1].equals(s2[s2.length - 1])) {
                        //改变停止播放
                        if (iMediaIsPlay != null) {
                            iMediaIsPlay.stopSounding();
                        }
                        stopTimer();
                        stopThread();
                        SoundPath = null;
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }

        return false;
    }
}

/*
 * Routes clicks on a human's detail screen through one lazily created shared instance. The voice
 * bar plays audio whose source is the view's tag: MediaManagerDownload resolves it to an
 * AudioEntity, then MediaManager plays it with an image from the bar and releases the player when
 * playback completes. Recommended-human and edit-chapter clicks check for a tag and for the
 * presenter's isClickable before forwarding. List item clicks go to presenter.onItemClick after
 * the base handling.
 */
package com.teltero.human.clicklisten;

import android.media.MediaPlayer;
import android.view.View;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.audio.MediaManager;
import com.teltero.api.audio.MediaManagerDownload;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.been.chat.AudioEntity;
import com.teltero.human.R;

import presenter.UserHumanPresenter;

/**
 * description：分身详情相关点击事件
 */
public class UserHumanDetailClickRestriction extends BaseRestrictionOnClick<UserHumanPresenter> {
    private static UserHumanDetailClickRestriction instance;

    private UserHumanDetailClickRestriction() {
    }

    /**
     * Synchronized lazy creation keeps a single instance for all callers.
     */
    public static synchronized UserHumanDetailClickRestriction getInstance() {
        if (instance == null) {
            instance = new UserHumanDetailClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if(view.getId() == R.id.user_human_details_voice_pro_layout){
            playVoice(view);
        } else if (view.getId() == R.id.user_recommend_msg_layout){
            //点击推荐分身
            if(view.getTag() == null){
                return;
            }
            // Even with a tag present, the click is forwarded only when the presenter allows
            // clicks.
            if(getPresenter().isClickable()){
                getPresenter().openRecommend(view.getTag().toString());
            }
        } else if (view.getId() == R.id.human_chapter_reset_icon_img){
            // Logged before the tag and clickability checks, so every tap on the edit icon is
            // counted.
            AdjustTools.eventAdjust(ApiApplication.getApplication(),
                    "CT-0012\u7bc7\u7ae0tab\u70b9\u51fb\u7f16\u8f91\u7bc7\u7ae0");
            //点击编辑文章
            if(view.getTag() == null){
                return;
            }
            if(getPresenter().isClickable()){
                // The tag is cast to Integer, so the edit icon's tag must hold an Integer, or the
                // cast throws ClassCastException.
                getPresenter().editChapter((Integer) view.getTag());
            }
        }
    }

    /**
     * 播放声音
     */
    private static void playVoice(View view) {
        // Without a tag there is no audio source, so nothing is played.
        if(view.getTag() == null){
            return;
        }
        // The gif background is set before the download starts, so it is in place when playback
        // begins.
        MediaManager.getInstance().initGifBg(R.mipmap.chat_gif_voice_violet);
        // Only a success callback is supplied; the tag's string form is handed over as the audio
        // source.
        MediaManagerDownload.getInstance().voiceAndDown(view.getTag().toString(), new MediaManagerDownload.IMediaManagerDownloadCall() {
            @Override
            public void succeed(AudioEntity audioEntity) {
                // Plays from the local file path of the resolved entity; the time image found
                // inside the clicked bar goes along with the callbacks.
                MediaManager.getInstance().playOrStopSoundGif(audioEntity.getAudioFilePath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Releasing on completion frees the player once the clip has finished.
                        MediaManager.getInstance().release();
                    }
                }, new MediaManager.IMediaIsPlay() {
                    @Override
                    public void stopSounding() {
                        // Only delegates to the interface's default stopSounding and adds nothing.
                        MediaManager.IMediaIsPlay.super.stopSounding();
                    }
                }, view.findViewById(R.id.user_human_details_voice_time_img));
            }
        });
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
        // The base handling runs first, then the position is passed to the presenter unchanged.
        getPresenter().onItemClick(position);
    }
}

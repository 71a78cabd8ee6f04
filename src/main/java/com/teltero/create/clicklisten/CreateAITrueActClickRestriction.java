/*
 * Routes taps on the avatar-birth confirmation screen to presenter actions, analytics events,
 * screen navigation, or voice playback. One lazily created shared instance serves all callers, and
 * the presenter it forwards to comes from getPresenter(). For the voice row, the view's tag holds
 * the audio URL. A cache file name is derived from that URL, and the clip plays at once if the
 * file is already cached. Otherwise the file is downloaded first and playback starts from the
 * download handler's callback. Long clicks are forwarded straight to the presenter.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.audio.MediaManager;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.factory.product.StreamMsgProduct;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.HandlerUtils;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.been.chat.AudioEntity;
import com.teltero.create.R;

import presenter.CreateAITrueActPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 防抖动 CreateAITrueActClickRestriction 类.
 *
 */
public class CreateAITrueActClickRestriction extends BaseRestrictionOnClick<CreateAITrueActPresenter> implements LongClickUtils.ViewLongClick {

    private CreateAITrueActClickRestriction() {

    }

    private static CreateAITrueActClickRestriction instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances; later calls return
     * the same object.
     */
    public synchronized static CreateAITrueActClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateAITrueActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        // The back arrow finishes the Activity that hosts the clicked view, so the view's context
        // must be an Activity or the cast fails.
        if (view.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.create_true_birth_tv) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(),"CR-0012创建分身4-确认出生");
            getPresenter().onBirth();
        } else if (view.getId() == R.id.create_true_introduce_img) {
            getPresenter().onIntroduce();
        } else if (view.getId() == R.id.create_true_sign_img) {
            //终止正在播放的音频
            MediaManager.getInstance().release();
            getPresenter().onSign();
        } else if (view.getId() == R.id.create_true_trends_clear) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(),"CR-0011确认出生页，点击编辑人格说明书");
            ARouter.getInstance().build("/create_reset_post/teltero/activity/").navigation();
        } else if (view.getId() == R.id.create_true_moment_img) {
            // A missing tag means there is no moment data yet, so the tap is ignored; otherwise
            // the tag's string form is passed to the presenter unchanged.
            if (view.getTag() == null) {
                return;
            }
            getPresenter().onMoment(view.getTag().toString());
        } else if (view.getId() == R.id.create_true_voice_layout) {
            if (view.getTag() == null) {
                return;
            }
            playVoiceFromTag(view);
        } else if (view.getId() == R.id.create_true_quick_reply_reset_tv) {
            getPresenter().onQuickReplyReset();
        } else if (view.getId() == R.id.create_true_quick_reply_try_img) {
            getPresenter().onQuickReplyReset();
        } else if (view.getId() == R.id.create_true_overview_img) {
            getPresenter().onOverview();
        }
    }

    private void playVoiceFromTag(View view) {

        if (view.getTag() == null) {
            return;
        }
        String json = view.getTag().toString();
        if (TextUtils.isEmpty(json)) {
            return;
        }

        final AudioEntity audio = new AudioEntity();
        audio.setAudioHttpUrl(json);

        // The cache name is the last path segment of the URL, so "a/b/c.mp3" is stored as the
        // voice cache directory plus "/c.mp3". Two URLs that end in the same segment therefore
        // share one cache file.
        String[] split = json.split("/");
        audio.setAudioFilePath(FileUtils.getVoiceCache(ApiApplication.getApp()).getAbsolutePath() + "/" + split[split.length - 1]);

        // A cached file plays without network access; only a missing file triggers the download.
        if (FileUtils.isFileExists(audio.getAudioFilePath())) {
            playVoice(audio, view);
        } else {
            //开始下载
            StreamMsgProduct.getInstance().downFileThread(audio.getAudioHttpUrl(), audio.getAudioFilePath(), new HandlerUtils.HandlerHolder(new HandlerUtils.OnReceiveMessageListener() {
                @Override
                public void handlerMessage(Message msg) {
                    // Playback starts only when the handler receives a message whose what is -2;
                    // any other message is ignored.
                    if (msg.what == -2) {
                        playVoice(audio, view);
                    }
                }
            }));
        }

    }

    private void playVoice(AudioEntity audio, View view) {
        // Existence is checked again here, so if the file is still missing after the callback, the
        // player is given the remote URL instead.
        String audioPlay = FileUtils.isFileExists(audio.getAudioFilePath()) ? audio.getAudioFilePath() : audio.getAudioHttpUrl();
        // The completion listener releases the shared player after each clip. The view's
        // create_true_voice_long child is passed along with the path.
        MediaManager.getInstance().playOrStopSound(audioPlay, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                MediaManager.getInstance().release();
            }
        }, new MediaManager.IMediaIsPlay() {
            @Override
            public void stopSounding() {
                // Adds no behaviour of its own and simply defers to the interface's default
                // stopSounding.
                MediaManager.IMediaIsPlay.super.stopSounding();
            }
        }, view.findViewById(R.id.create_true_voice_long));
    }

    @Override
    public void onLongClick(View v) {
        // The whole long-click handling, including which view was pressed, is left to the
        // presenter.
        getPresenter().onVoiceLongClick(v);
    }

    public void onDoubleClick(View v) {

    }

    @Override
    public void clickRemove(boolean remove) {

    }
}

/*
 * Shows a chapter draft that arrives as JSON in the intent, plays its greeting voice, and sends
 * the draft to the server on submit. getChapterEntity parses the draft once and caches it, and
 * every other method reads it through that getter, so they can be called in any order. Submission
 * creates the chapter when it has no id and updates it otherwise. On success the editor screen and
 * this screen are both closed.
 */
package presenter;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.teltero.api.audio.MediaManager;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.human.HumanChapterCreateEntity;
import com.teltero.human.contract.HumanChapterDetailsPreActContract;
import com.teltero.human.view.activity.HumanChapterDetailsActivity;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of a chapter's preview: shows the chapter handed over by the editor
 * (HUMAN_CHAPTER_DATA_KEY), plays its greeting voice, and publishes it (created when new, updated
 * when it has an id); once the server took it the preview and the editor close.
 */
public class HumanChapterDetailsPrePresenter implements HumanChapterDetailsPreActContract.Presenter {
    private final HumanChapterDetailsPreActContract.View view;
    private final DataManager dataManager;
    /**
     * Parsed lazily from the intent and cached; replaced by the server's copy after a successful
     * submit that returns data.
     */
    private HumanChapterCreateEntity chapterEntity;

    @Inject
    public HumanChapterDetailsPrePresenter(HumanChapterDetailsPreActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public HumanChapterCreateEntity getChapterEntity() {
        if (chapterEntity == null) {
            chapterEntity = GsonTools.getInstance().fromJson(view.getIntent().getStringExtra("HUMAN_CHAPTER_DATA_KEY"), HumanChapterCreateEntity.class);
            // If the parse gives null, an empty entity is used, so callers of the getter never
            // receive null.
            if (chapterEntity == null) {
                chapterEntity = new HumanChapterCreateEntity();
            }
        }
        return chapterEntity;
    }

    /** The preview shows the chapter as the editor handed it over; there is nothing to fetch. */
    @Override
    public void requestData() {
        getChapterEntity();
    }

    @Override
    public boolean canPlayVoice() {
        // The voice is offered only when the greeting voice URL is neither null nor empty.
        return !TextUtils.isEmpty(getChapterEntity().getGreetingVoiceUrl());
    }

    @Override
    public void onVoiceClick(View voiceView) {
        // The same call starts or stops playback of the URL; voiceView is passed along to the
        // player.
        MediaManager.getInstance().playOrStopSound(getChapterEntity().getGreetingVoiceUrl(), null, null, voiceView);
    }

    @Override
    public void onSubmitClick() {
        // The entity goes to JSON and back into a Map, so the request body carries the same field
        // names the entity serializes to.
        Map<String, Object> params = GsonTools.getInstance().fromJson(GsonTools.getInstance().toJson(getChapterEntity()),
                new TypeToken<Map<String, Object>>() {
                }.getType());
        ApiService api = RestApi.getInstance().create(ApiService.class);
        // A null or empty chapter id means a new chapter and createChapter is called; any other id
        // means updateChapter.
        boolean isNew = TextUtils.isEmpty(getChapterEntity().getChapterId());
        HttpRxObservable.getObservable(isNew ? api.createChapter(params) : api.updateChapter(params), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanChapterCreateEntity>>("human_chapter_submit", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanChapterCreateEntity> response) {
                        // A response without data keeps the local draft as it was.
                        if (response.getData() != null) {
                            chapterEntity = response.getData();
                        }
                        // The editor activity is closed before this one, so after publishing the
                        // user does not land back in the editor.
                        ActivityHelper.getInstance().finishActivity(HumanChapterDetailsActivity.class);
                        view.finish();
                    }
                });
    }
}

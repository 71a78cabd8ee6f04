/*
 * Backs the chapter editor: a chapter entity built lazily from the intent, filled by the view and
 * by generated text, and finally passed as JSON to the preview screen. The human the chapter
 * belongs to is also read lazily from the intent and supplies the character id for requests.
 * Overview, story and greeting come from a streaming generator through one helper that switches
 * each section's loading state at start and end; quick replies come from a normal request.
 * Changing visibility cycles through three levels and re-renders the scope label.
 */
package presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.SiyaAIGeneratorStream;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.RetrofitClient;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.human.HumanChapterCreateEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.constans.HttpUrl;
import com.teltero.human.R;
import com.teltero.human.contract.HumanChapterDetailsActContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of a chapter being created or edited: holds the chapter entity the editors fill, loads
 * an existing chapter (HUMAN_CHAPTER_ID_KEY), has the server's generator write the overview, story,
 * prologue and quick replies, and hands a complete chapter to the preview, from which it is published.
 */
public class HumanChapterPresenter implements HumanChapterDetailsActContract.Presenter {
    public static final String ROUTE_PREVIEW = "/human_chapter_pre/teltero/activity/";
    public static final String ROUTE_EDIT_BODY = "/create_body_true/teltero/activity/";
    public static final String ROUTE_SHOW_ROOM = "/create_image_room/teltero/activity/";

    private final HumanChapterDetailsActContract.View view;
    private final DataManager dataManager;
    /**
     * Draft chapter, built on first access by initChapterEntity and replaced whole when loadData
     * receives a server copy.
     */
    private HumanChapterCreateEntity chapterEntity;
    /**
     * Parsed lazily from the intent; an empty entity is used when the intent carries no human
     * JSON.
     */
    private UserHumanDetailsEntity userHumanDetails;

    @Inject
    public HumanChapterPresenter(HumanChapterDetailsActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /**
     * Read from the intent on every call, not cached; null or empty means the chapter is new.
     */
    private String chapterId() {
        return view.getIntent().getStringExtra("HUMAN_CHAPTER_ID_KEY");
    }

    @Override
    public HumanChapterCreateEntity getChapterEntity() {
        if (chapterEntity == null) {
            initChapterEntity();
        }
        return chapterEntity;
    }

    /** The human the chapter belongs to (INTENT_HUMAN_DATA_KEY), with its price bounds. */
    @Override
    public UserHumanDetailsEntity getUserHumanDetails() {
        if (userHumanDetails == null) {
            userHumanDetails = GsonTools.getInstance().fromJson(view.getIntent().getStringExtra("INTENT_HUMAN_DATA_KEY"), UserHumanDetailsEntity.class);
            if (userHumanDetails == null) {
                userHumanDetails = new UserHumanDetailsEntity();
            }
        }
        return userHumanDetails;
    }

    @Override
    public void initChapterEntity() {
        // The guard keeps an existing draft, so a second call does not throw away edits.
        if (chapterEntity != null) {
            return;
        }
        chapterEntity = GsonTools.getInstance().fromJson(view.getIntent().getStringExtra("HUMAN_CHAPTER_DATA_KEY"), HumanChapterCreateEntity.class);
        if (chapterEntity == null) {
            chapterEntity = new HumanChapterCreateEntity();
        }
        // The character id is always taken from the human details, overriding any id inside the
        // passed chapter JSON.
        chapterEntity.setVirtualCharacterId(getUserHumanDetails().getVirtualCharacterId());
        // An id in the intent wins over one in the chapter JSON; with no intent id the JSON's own
        // id stays.
        if (!TextUtils.isEmpty(chapterId())) {
            chapterEntity.setChapterId(chapterId());
        }
    }

    /** An existing chapter is read from the server and fills the editors. */
    @Override
    public void loadData() {
        // A new chapter has nothing on the server to load.
        if (TextUtils.isEmpty(chapterId())) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("chapterId", chapterId());
        params.addBodyParameter("virtualCharacterId", getUserHumanDetails().getVirtualCharacterId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).detailsChapter(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanChapterCreateEntity>>("human_chapter_detail", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanChapterCreateEntity> response) {
                        // A response without data leaves both the local draft and the view
                        // untouched.
                        if (response.getData() == null) {
                            return;
                        }
                        chapterEntity = response.getData();
                        view.showChapterData();
                        // The server copy may carry a different availability, so the scope label
                        // is redrawn from it.
                        showAvailableType();
                    }
                });
    }

    /** The loading overlays start hidden; the visibility and level shown are the chapter's. */
    @Override
    public void onViewInitialized() {
        view.setOverviewLoadingHidden(true);
        view.setStoryLoadingHidden(true);
        view.setGreetingLoadingHidden(true);
        view.setQuickReplyLoadingHidden(true);
        showAvailableType();
    }

    private void showAvailableType() {
        // Type 2 shows the subscriber label, 1 the follower label, and every other value,
        // including 0, the public label.
        switch (getChapterEntity().getAvailableType()) {
            case 2:
                view.showSubscriberScope(view.getString(R.string.human_chapter_sub_tv));
                break;
            case 1:
                view.showFollowerScope(view.getString(R.string.base_followers_tv));
                break;
            default:
                view.showPublicScope(view.getString(R.string.human_chapter_birth_title_tv));
                break;
        }
    }

    /** A paid chapter (type 2) keeps its images once made. */
    @Override
    public boolean isEditable() {
        return getChapterEntity().getAvailableType() != 2;
    }

    @Override
    public void editHuman() {
        ARouter.getInstance().build(ROUTE_EDIT_BODY).navigation(view);
    }

    @Override
    public void selectIcon() {
        ARouter.getInstance().build(ROUTE_SHOW_ROOM).navigation(view);
    }

    /** Steps who may read the chapter: everyone (0), followers (1), subscribers (2). */
    @Override
    public void setVisible() {
        // Cycles 0, 1, 2 and back to 0; e.g. type 2 gives (2 + 1) % 3 = 0, the public level.
        getChapterEntity().setAvailableType((getChapterEntity().getAvailableType() + 1) % 3);
        showAvailableType();
        view.updateTitleCount();
        // The boolean returned is ignored here; the call only lets the view re-evaluate
        // completeness after the change.
        view.isChapterComplete();
    }

    @Override
    public void switchVersion(int version) {
        view.selectLevel(version);
        view.isChapterComplete();
    }

    private void generate(String name, String path, Runnable start, java.util.function.Consumer<String> end) {
        // A new buffer for each call, so two sections generating at once never mix their chunks.
        StringBuilder text = new StringBuilder();
        // The target URL is the base with its trailing slashes stripped plus the path; e.g. a base
        // ending in "root//" becomes "root" before the path is added.
        new SiyaAIGeneratorStream(name, new SiyaAIGeneratorStream.ISiyaAIGeneratorStreamCall() {
            @Override
            public void GeneratorStreamCallStart() {
                start.run();
            }

            @Override
            public void GeneratorStreamCallStream(String data) {
                // Chunks are appended in arrival order; the end callback receives their full
                // concatenation.
                text.append(data);
            }

            @Override
            public void GeneratorStreamCallEnd() {
                end.accept(text.toString());
            }
        }).testGenerateCharacterSettingStream(view, RetrofitClient.baseUrl().replaceAll("/+$", "") + path);
    }

    /** The overview, written by the server's generator. */
    @Override
    public void tryOverview() {
        // The view gets only the finished text at the end, never partial chunks; the overlay and
        // generating flag are set at start and cleared at end.
        generate("human_chapter_overview", HttpUrl.GENERATE_OVERVIEW_STREAM, () -> {
            view.setOverviewGenerating(true);
            view.setOverviewLoadingHidden(false);
        }, text -> {
            view.setOverviewGenerating(false);
            view.setOverviewLoadingHidden(true);
            view.showOverview(text);
        });
    }

    @Override
    public void tryStory() {
        generate("human_chapter_story", HttpUrl.GENERATE_STORY_STREAM, () -> {
            view.setStoryGenerating(true);
            view.setStoryLoadingHidden(false);
        }, text -> {
            view.setStoryGenerating(false);
            view.setStoryLoadingHidden(true);
            view.showStory(text);
        });
    }

    /** The prologue (greeting). */
    @Override
    public void tryGreeting() {
        // The chapter's overview is copied into the shared character instance before the greeting
        // stream starts.
        CreateSiyaCharacterEntity.createSiyaInstance().setOverview(getChapterEntity().getOverview());
        generate("human_chapter_greeting", HttpUrl.GENERATE_GREETING_STREAM, () -> {
            view.setGreetingGenerating(true);
            view.setGreetingLoadingHidden(false);
        }, text -> {
            view.setGreetingGenerating(false);
            view.setGreetingLoadingHidden(true);
            view.showGreeting(text);
        });
    }

    /** Quick replies to the prologue, from the server. */
    @Override
    public void tryQuickReply() {
        view.setQuickReplyGenerating(true);
        view.setQuickReplyLoadingHidden(false);
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", getUserHumanDetails().getVirtualCharacterId());
        // A null greeting is sent as an empty string.
        params.addBodyParameter("content", TextUtils.isEmpty(getChapterEntity().getGreeting()) ? "" : getChapterEntity().getGreeting());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getInstantSendList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<String>>>("human_chapter_quick_reply", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<String>> response) {
                        view.setQuickReplyGenerating(false);
                        view.setQuickReplyLoadingHidden(true);
                        // A missing or empty list leaves the earlier replies in place and skips
                        // the completeness check.
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            getChapterEntity().setInstantReplies(response.getData());
                            view.showQuickReplies();
                            view.isChapterComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base observer's handling still happens;
                        // the overlay is then cleared here because onSuccess is not reached on
                        // error.
                        super.onError(e);
                        view.setQuickReplyGenerating(false);
                        view.setQuickReplyLoadingHidden(true);
                    }
                });
    }

    /** A complete chapter goes on to the preview; otherwise the first field missing is shown. */
    @Override
    public void agree() {
        // The view computes completeness; when it reports false, the missing field is shown and
        // nothing is routed.
        if (!view.isChapterComplete()) {
            view.showMissingField();
            return;
        }
        ARouter.getInstance().build(ROUTE_PREVIEW)
                .withString("HUMAN_CHAPTER_DATA_KEY", GsonTools.getInstance().toJson(getChapterEntity()))
                .withString("HUMAN_CHAPTER_TYPE_KEY", TextUtils.isEmpty(getChapterEntity().getChapterId()) ? "HUMAN_CHAPTER_TYPE_CREATE" : "HUMAN_CHAPTER_TYPE_UPDATE")
                .navigation(view);
    }

    @Override
    public void cancel() {
        view.finish();
    }

    @Override
    public void back() {
        view.finish();
    }

    @Override
    public void onBack() {
        view.finish();
    }

    /** An image chosen on another screen reaches the chapter through the shared crop map. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are not checked, so any returning result redraws the cropped
        // images and re-checks completeness.
        view.showCropImages();
        view.isChapterComplete();
    }
}

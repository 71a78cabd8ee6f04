/*
 * Drives the cultivation screen for one human: it loads the task list, voice availability and the
 * human's full settings, and saves each setting separately. Every request carries the human's
 * character id, taken from the view's human details through a fresh human() parameter set. Loaded
 * settings go into the shared instance returned by createSiyaInstance, which the view edits and
 * the save methods read back. Each successful save reloads the tasks, so the done count follows
 * the change. The select methods toggle their lists, loading nothing when the view reports it
 * closed an open list.
 */
package presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.chat.ChatModelEntity;
import com.teltero.been.create.CreateDialogueEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.HumanChatModelEntity;
import com.teltero.been.create.HumanCultivateEntity;
import com.teltero.human.contract.HumanCultivateActContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of a human's cultivation (SUBSCRIPTION_HUMAN_KEY): the tasks and how many are done, and the
 * settings that complete them. The human's voice, chat model, privacy and dialogue samples are edited in the
 * shared CreateSiyaCharacterEntity (loaded from the server) and each is saved on its own; posting a moment or a
 * chapter opens their editors.
 */
public class HumanCultivatePresenter implements HumanCultivateActContract.Presenter {
    public static final String ROUTE_CHAPTER = "/human_chapter/teltero/activity/";
    public static final String ROUTE_DYNAMIC_ISSUE = "/dynamic_issue/teltero/activity/";
    /** At most this many dialogue samples. */
    public static final int MAX_EXAMPLES = 5;
    /** The privacy choices: "0" visible to everyone, "1" only to the owner. */
    private static final String[] PRIVACY = {"0", "1"};

    private final HumanCultivateActContract.View view;
    private final DataManager dataManager;

    @Inject
    public HumanCultivatePresenter(HumanCultivateActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private String humanId() {
        // Empty string when the view has no human details, so requests still build but name no
        // human.
        return view.getHumanDetails() == null ? "" : view.getHumanDetails().getVirtualCharacterId();
    }

    private RequestParameter human() {
        // A new parameter object on each call, so the fields one save adds never end up in another
        // request.
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId());
        return params;
    }

    private ApiService api() {
        return RestApi.getInstance().create(ApiService.class);
    }

    private static CreateSiyaCharacterEntity character() {
        return CreateSiyaCharacterEntity.createSiyaInstance();
    }

    @Override
    public void loadCultivateTasks() {
        HttpRxObservable.getObservable(api().getHumanCultivateDetails(human().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanCultivateEntity>>("human_cultivate_tasks", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanCultivateEntity> response) {
                        // Nothing is shown when the task list is missing, so the view keeps
                        // whatever tasks it had.
                        if (response.getData() != null && response.getData().getTasks() != null) {
                            view.showCultivateTasks(response.getData());
                        }
                    }
                });
    }

    /** Whether the user has any voice to give the human; with none the note where to get one is shown. */
    @Override
    public void loadVoices() {
        HttpRxObservable.getObservable(api().getHumanVoiceList(human().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<CreateSiyaCharacterEntity.VoiceDTO>>>("human_cultivate_voices", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<CreateSiyaCharacterEntity.VoiceDTO>> response) {
                        // True means there is no voice: a null list and an empty list both count.
                        view.showVoiceEmptyState(response.getData() == null || response.getData().isEmpty());
                    }
                });
    }

    /** The human as the server holds it becomes the character edited here. */
    @Override
    public void loadBasicInfo() {
        HttpRxObservable.getObservable(api().getHumanDetails(human().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<CreateSiyaCharacterEntity>>("human_cultivate_basic", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CreateSiyaCharacterEntity> response) {
                        if (response.getData() == null) {
                            return;
                        }
                        // The server copy is loaded into the shared character, and the view then
                        // redraws the basic info and the dialogue list from it.
                        character().setCreateSiyaCharacterEntity(response.getData());
                        view.refreshBasicInfo();
                        view.setupDialogueList();
                    }
                });
    }

    @Override
    public void loadVoiceList(boolean hidden) {
        HttpRxObservable.getObservable(api().getHumanVoiceList(human().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<CreateSiyaCharacterEntity.VoiceDTO>>>("human_cultivate_voice_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<CreateSiyaCharacterEntity.VoiceDTO>> response) {
                        // hidden is passed through unchanged for the view; a null list becomes an
                        // empty one.
                        view.showVoiceList(hidden, response.getData() == null ? new ArrayList<>() : response.getData());
                    }
                });
    }

    /** Opens the voice list, or closes it when open. */
    @Override
    public void selectVoice(boolean hidden) {
        // hideVoiceList returns true when it closed an open list; only when nothing was open is
        // the list fetched and shown.
        if (!view.hideVoiceList()) {
            loadVoiceList(hidden);
        }
    }

    @Override
    public void saveVoice() {
        CreateSiyaCharacterEntity.VoiceDTO voice = character().getVoice();
        // Without a chosen voice id, nothing is sent.
        if (voice == null || TextUtils.isEmpty(voice.getVoiceId())) {
            return;
        }
        RequestParameter params = human();
        // The whole voice object goes in the body, not just its id.
        params.addBodyParameter("voice", voice);
        update(params);
    }

    /** Opens the chat model list with the models the server offers, or closes it when open. */
    @Override
    public void selectModel() {
        if (view.hideChatModelList()) {
            return;
        }
        HttpRxObservable.getObservable(api().getModelList(human().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<List<ChatModelEntity>>>("human_cultivate_models", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<List<ChatModelEntity>> response) {
                        // Only the id and name of each server model are carried over; a null body
                        // gives an empty list that is still shown.
                        ArrayList<HumanChatModelEntity> models = new ArrayList<>();
                        if (response.getData() != null) {
                            for (ChatModelEntity m : response.getData()) {
                                HumanChatModelEntity model = new HumanChatModelEntity();
                                model.setChatModelId(m.getChatModelId());
                                model.setChatModelName(m.getChatModelName());
                                models.add(model);
                            }
                        }
                        view.showChatModels(models);
                        view.showChatModelList();
                    }
                });
    }

    @Override
    public void saveModel() {
        CreateSiyaCharacterEntity.BasicDTO basic = character().getBasic();
        // An empty model id means nothing was chosen, so nothing is sent; when sent, id and name
        // go together.
        if (TextUtils.isEmpty(basic.getChatModelId())) {
            return;
        }
        RequestParameter params = human();
        params.addBodyParameter("chatModelId", basic.getChatModelId());
        params.addBodyParameter("chatModel", basic.getChatModel());
        update(params);
    }

    @Override
    public void selectPrivacy() {
        if (view.hidePrivacyList()) {
            return;
        }
        // The list is rebuilt from PRIVACY on each open, so changes the view makes to its copy
        // never reach the constant array.
        ArrayList<String> options = new ArrayList<>();
        for (String option : PRIVACY) {
            options.add(option);
        }
        view.showPrivacyOptions(options);
        view.showPrivacyList();
    }

    @Override
    public void saveVisible() {
        String visibility = character().getBasic().getVisibility();
        // An empty visibility means none was chosen, so nothing is sent.
        if (TextUtils.isEmpty(visibility)) {
            return;
        }
        RequestParameter params = human();
        params.addBodyParameter("visibility", visibility);
        update(params);
    }

    /** A blank dialogue sample to fill in, up to MAX_EXAMPLES. */
    @Override
    public void addExample() {
        ArrayList<CreateDialogueEntity> samples = character().getCharacter().getDialogueSample();
        // At five samples the add is skipped, but the list is still refreshed.
        if (samples.size() < MAX_EXAMPLES) {
            samples.add(new CreateDialogueEntity());
            // The new row is last, so its index is size - 1; e.g. going from 2 samples to 3
            // reports index 2.
            view.notifyDialogueItemInserted(samples.size() - 1);
        }
        view.refreshDialogueList();
    }

    /** Saves the samples written in full; blank and half-written rows are dropped from the list. */
    @Override
    public void saveExample() {
        // A copy is taken before resetInDialogueSample, which returns the rows kept, so dropped
        // rows can be found by comparing the two lists.
        ArrayList<CreateDialogueEntity> before = new ArrayList<>(character().getCharacter().getDialogueSample());
        ArrayList<CreateDialogueEntity> kept = character().getCharacter().resetInDialogueSample();
        // Walks from the end so each removal uses an index from the old list that later removals
        // have not shifted; e.g. before [A, blank, B] with kept [A, B] reports one removal at
        // index 1. Matching uses contains, so it relies on equals.
        for (int i = before.size() - 1; i >= 0; i--) {
            if (!kept.contains(before.get(i))) {
                view.notifyDialogueItemRemoved(i);
            }
        }
        view.refreshDialogueList();
        // With no complete sample, no update is sent.
        if (kept.isEmpty()) {
            return;
        }
        RequestParameter params = human();
        params.addBodyParameter("dialogueSample", kept);
        update(params);
    }

    private void update(RequestParameter params) {
        HttpRxObservable.getObservable(api().updateHuman(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("human_cultivate_update", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // A successful save reloads the tasks, so a setting that completes a task
                        // shows in the done count.
                        loadCultivateTasks();
                    }
                });
    }

    @Override
    public void addChapter() {
        // The human details go to the chapter editor as JSON under INTENT_HUMAN_DATA_KEY, the key
        // HumanChapterPresenter reads in getUserHumanDetails.
        ARouter.getInstance().build(ROUTE_CHAPTER)
                .withString("INTENT_HUMAN_DATA_KEY", GsonTools.getInstance().toJson(view.getHumanDetails()))
                .navigation(view);
    }

    @Override
    public void addMoment() {
        // The moment editor gets the human as the JSON built by
        // UserHumanArchivesPresenter.issueHumanJson.
        ARouter.getInstance().build(ROUTE_DYNAMIC_ISSUE)
                .withString("SIYA_DYNAMIC_ISSUE_SELECT_HUMAN", UserHumanArchivesPresenter.issueHumanJson(view.getHumanDetails()))
                .navigation(view);
    }
}

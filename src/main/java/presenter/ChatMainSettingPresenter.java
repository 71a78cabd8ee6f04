/*
 * Every server-side switch goes through save. On success, save runs a callback that updates local
 * state and the view. On either failure form it only dismisses the loading dialog, so the screen
 * keeps its old value. The pin flag is the only setting held here. It comes from the launch intent
 * in init, so init must run before toggleChatTop; the other states are read back from the view
 * each time. Pickers and pages are opened through ARouter with the character as JSON or as its id.
 * A background picture goes from the album through a crop to handleActivityResult, then to an
 * upload, then to a second request that stores the returned URL.
 */
package presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.net.tools.RequestUtils;
import com.teltero.api.utils.UCropUtils;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.chat.ChatModelEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.R;
import com.teltero.chat.contract.ChatMainSettingActContract;
import com.teltero.constans.VariableConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Presenter of a chat's settings: each switch is saved at the server before the screen shows it,
 * and the model, style and search rows open their pickers and screens.
 */
public class ChatMainSettingPresenter implements ChatMainSettingActContract.Presenter {
    private final ChatMainSettingActContract.View view;
    private final DataManager dataManager;
    private boolean pinned;

    @Inject
    public ChatMainSettingPresenter(ChatMainSettingActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private ApiService api() {
        return RestApi.getInstance().create(ApiService.class);
    }

    /**
     * Null when the view has no character details yet. uploadImage checks for this and stops
     * early.
     */
    private String humanId() {
        UserHumanDetailsEntity human = view.getHumanDetails();
        return human == null ? null : human.getVirtualCharacterId();
    }

    /** Sends a setting; {@code done} runs once the server took it. */
    private <T> void save(String tag, Observable<HttpResponseBean<T>> call, Runnable done) {
        // Only the failure paths dismiss the loading dialog here. On success, closing any dialog
        // is left to done, as initChat's callback does.
        HttpRxObservable.getObservable(call, view)
                .subscribe(new HttpRxObserver<HttpResponseBean<T>>(tag, null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<T> response) {
                        done.run();
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.dismissLoadingDialog();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void init() {
        // Starts from the state the opener passed in, and is false when the extra is missing.
        pinned = view.getIntent().getBooleanExtra("SIYA_CHAT_PIN_TOP_KEY", false);
    }

    @Override
    public void requestSettings() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId());
        HttpRxObservable.getObservable(api().getModelList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<List<ChatModelEntity>>>("chat_setting_models", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<List<ChatModelEntity>> response) {
                        // Nothing is shown unless data came back.
                        if (response.getData() != null) {
                            view.showChatModels(response.getData());
                        }
                    }

                    // The empty overrides keep failures silent, so the screen keeps the models it
                    // already shows.
                    @Override
                    protected void onFail(String errorCode, Exception e) {
                    }

                    @Override
                    protected void onFail(Exception e) {
                    }
                });
    }

    @Override
    public void requestStatus() {
        HttpRxObservable.getObservable(api().loadUserInfo(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserInfoEntity>>("chat_setting_user", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserInfoEntity> response) {
                        if (response.getData() != null) {
                            // The fresh user JSON replaces the stored copy, which openSearch later
                            // reads for the user's photo and nickname.
                            dataManager.getSharePreferenceHelper().saveUserData(GsonTools.getInstance().toJson(response.getData()));
                            view.showUserInfo(response.getData());
                        }
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                    }

                    @Override
                    protected void onFail(Exception e) {
                    }
                });
    }

    @Override
    public void toggleChatTop() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", view.getSessionId());
        // isPin is sent here as the string "true" or "false". pinned flips only in the callback,
        // so a second tap before the answer arrives sends the same value again.
        params.addBodyParameter("isPin", String.valueOf(!pinned));
        save("chat_setting_pin", api().pinSession(params.getBodyParams()), () -> {
            pinned = !pinned;
            view.toggleTop();
        });
    }

    @Override
    public void toggleChatContent() {
        // Flips between the two content types. Any current value other than dialogue, null
        // included, becomes dialogue.
        String type = VariableConfig.CHAT_CONTENT_TYPE_DIALOGUE.equals(view.getChatContentType())
                ? VariableConfig.CHAT_CONTENT_TYPE_PLOT : VariableConfig.CHAT_CONTENT_TYPE_DIALOGUE;
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId());
        params.addBodyParameter("respondSettingId", type);
        save("chat_setting_respond", api().setupRespondsetting(params.getBodyParams()), () -> view.setChatContentType(type));
    }

    @Override
    public void toggleNatureChat() {
        // status is the target state: 1 when natural chat is currently off. Only switching it on
        // offers the first-use dialog.
        int status = view.isNatureChat() ? 0 : 1;
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", view.getSessionId());
        params.addBodyParameter("enableNaturalChat", status == 1);
        save("chat_setting_nature", api().setupNaturalchat(params.getBodyParams()), () -> {
            view.setNatureChatStatus(status);
            if (status == 1) {
                view.showFirstNatureChatDialog();
            }
        });
    }

    /** The screen records that the dialog was shown (SPHelper) before it shows it; nothing is left to do here. */
    @Override
    public void onFirstNatureChatDialogShown() {
    }

    /**
     * Unfold, the hint, the model picker and the dialogs that follow only forward to the view; the
     * requests, where there are any, are sent by the methods those dialogs call.
     */
    @Override
    public void toggleChatUnfold() {
        view.toggleUnfold();
    }

    @Override
    public void toggleExpendHint() {
        view.toggleExpendHint();
    }

    @Override
    public void openModel() {
        view.showModelPicker();
    }

    @Override
    public void changeChatModel(String chatModelId, String chatModelName) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", view.getSessionId());
        params.addBodyParameter("chatModelId", chatModelId);
        // The view learns of the new model only after the server accepted it. It gets both the id
        // and the name, so it can relabel without reloading the list.
        save("chat_setting_model", api().updateModelStatus(params.getBodyParams()), () -> view.onModelUpdated(chatModelId, chatModelName));
    }

    @Override
    public void openStyle() {
        ARouter.getInstance().build("/chat_main_setting_style/teltero/activity/")
                .withString("SIYA_CHAT_HUMAN_DATA_KEY", GsonTools.getInstance().toJson(view.getHumanDetails()))
                .navigation(view);
    }

    /** Opens the search over this chat, with the names and pictures its results show. */
    @Override
    public void openSearch() {
        UserHumanDetailsEntity human = view.getHumanDetails();
        // Read from the copy that requestStatus saved. If this yields null, the four user extras
        // below go out as null.
        UserInfoEntity user = GsonTools.getInstance().fromJson(dataManager.getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
        ARouter.getInstance().build("/chat_main_search/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", humanId())
                .withString("INTENT_SESSION_ID_KEY", view.getSessionId())
                .withString("SIYA_CHAT_VIRTUAL_HEAD_KEY", human == null ? null : human.getAvatarUrl())
                .withString("SIYA_CHAT_VIRTUAL_NAME_KEY", human == null ? null : human.getName())
                .withString("SIYA_CHAT_USER_HEAD_KEY", user == null ? null : user.getPhoto())
                .withString("SIYA_CHAT_USER_NAME_KEY", user == null ? null : user.getNickname())
                .withString("SIYA_CHAT_USER_OVERVIEW_KEY", human == null ? null : human.getOverview())
                .withString("SIYA_CHAT_USER_GREETING_KEY", human == null ? null : human.getGreeting())
                .navigation(view);
    }

    @Override
    public void onSettingClick() {
        view.openChatGuide();
    }

    @Override
    public void recoverChat() {
        view.showRecoverHistoryCheckDialog();
    }

    @Override
    public void initChat() {
        view.showInitChatDialog();
    }

    @Override
    public void initChat(boolean keepMemory) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", view.getSessionId());
        params.addBodyParameter("keepMemory", keepMemory);
        // The dialog opens before the request. On failure, save's dismiss closes it. On success,
        // the callback closes it and then shows the success dialog.
        view.showRecoverLoadingDialog();
        save("chat_setting_init", api().initializeSession(params.getBodyParams()), () -> {
            view.dismissLoadingDialog();
            view.showRecoverSuccessDialog();
        });
    }

    @Override
    public void hideChat() {
        view.showMsgCenterHideDialog();
    }

    /** Takes the chat off the user's list. */
    @Override
    public void hideCharacter() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", view.getSessionId());
        // Uses the same delete request as the session list. The screen closes only once the server
        // has confirmed it.
        save("chat_setting_hide", api().deleteSession(params.getBodyParams()), view::finish);
    }

    @Override
    public void onUserSubscribeClick() {
        ARouter.getInstance().build("/subscription_plan/teltero/activity/").navigation(view);
    }

    /** The character's page. */
    @Override
    public void openUserInfo() {
        // Only the character id is passed here, while the mask and bond pages get the whole
        // character as JSON plus the enable flag.
        ARouter.getInstance().build("/user_human_archives/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", humanId())
                .navigation(view);
    }

    /** A picture of the user's own for the background of this chat, from the album. */
    @Override
    public void openChatBackground() {
        OpenSystemIntent.usePhoto(view);
    }

    /** The mask the user wears towards the character. */
    @Override
    public void openMask() {
        ARouter.getInstance().build("/human_mask/teltero/activity/")
                .withString("INTENT_HUMAN_DATA_KEY", GsonTools.getInstance().toJson(view.getHumanDetails()))
                .withBoolean("INTENT_HUMAN_DATA_ENABLE_KEY", view.isHumanDataEnable())
                .navigation(view);
    }

    /** The bond between the user and the character. */
    @Override
    public void openFetter() {
        ARouter.getInstance().build("/human_fetter/teltero/activity/")
                .withString("INTENT_HUMAN_DATA_KEY", GsonTools.getInstance().toJson(view.getHumanDetails()))
                .withBoolean("INTENT_HUMAN_DATA_ENABLE_KEY", view.isHumanDataEnable())
                .navigation(view);
    }

    /** How long the character remembers the chat for the user's membership, on the memory page. */
    @Override
    public void openHistory() {
        ARouter.getInstance().build("/human_memory/teltero/activity/")
                .withString("INTENT_HUMAN_DATA_KEY", GsonTools.getInstance().toJson(view.getHumanDetails()))
                .navigation(view);
    }

    /** The picture is uploaded, then set as the background of this chat. */
    @Override
    public void uploadImage(String path, boolean compressed) {
        // An empty path, or no character id, means nothing is uploaded.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(humanId())) {
            return;
        }
        // The file is sent as a multipart part named file. The server answers with a list of URLs,
        // and only the first one is used.
        HttpRxObservable.getObservable(api().uploadFile(RequestUtils.getPart("file", "image/*", path)), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<String>>>("chat_setting_bg_upload", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<String>> response) {
                        if (response.getData() == null || response.getData().isEmpty()) {
                            return;
                        }
                        String url = response.getData().get(0);
                        RequestParameter params = new RequestParameter();
                        params.addBodyParameter("virtualCharacterId", humanId());
                        params.addBodyParameter("customizeChatBackgroundImgUrl", url);
                        // humanId() is read again when the upload answer arrives. The local
                        // character's background URL changes only after the server has stored it,
                        // so the screen's copy matches the server.
                        save("chat_setting_bg", api().setHumanBackground(params.getBodyParams()),
                                () -> view.getHumanDetails().setCustomizeChatBackgroundImgUrl(url));
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                    }

                    @Override
                    protected void onFail(Exception e) {
                    }
                });
    }

    /** A picture from the album is cropped to the screen's shape first; the crop comes back to handleActivityResult. */
    @Override
    public void processPickedImage(Intent data) {
        UCropUtils.getInstance().init(view, data.getData(), 9, 16, view.getString(R.string.base_crop_look_tv), false);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != UCropUtils.REQUEST_CROP || resultCode != Activity.RESULT_OK) {
            return;
        }
        // Prefers the URI in the returned intent and falls back to the output UCropUtils recorded.
        // For example, a null data intent goes straight to getOutput().
        Uri output = data != null && data.getData() != null ? data.getData() : UCropUtils.getInstance().getOutput();
        if (output != null) {
            // Only the URI's path is passed on, and uploadImage drops the picture if that path is
            // empty.
            uploadImage(output.getPath(), true);
        }
    }
}

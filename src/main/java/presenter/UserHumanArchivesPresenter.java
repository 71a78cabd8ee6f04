/*
 * Drives a human's archive screen, keyed by the INTENT_HUMAN_ID_KEY string in the launching
 * intent, which every request and route re-reads through humanId(). onViewCreated closes the
 * screen when that id is empty, and onResume saves the signed-in user as the server returns it.
 * refresh fetches the human and hands it to showUserDetails; it is the common follow-up after a
 * follow change, a new chat background, or any RESULT_OK coming back from a launched page. Several
 * handlers read view.getUserDetails(), which is only filled once showUserDetails has run. They
 * either return early or send null extras while it is empty.
 */
package presenter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.chat.ChatCreateEntity;
import com.teltero.been.dynamic.DynamicHumanListEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.human.contract.UserHumanArchivesActContract;
import com.teltero.src.widget.dialog.impl.BigPictureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import toast.ToastUtils;

/**
 * Presenter of a human's archives (INTENT_HUMAN_ID_KEY): loads the human from the server on every
 * return to the page, follows or unfollows it, and opens what hangs off the page (chat, intimacy,
 * star plan, the owner's settings of the human, its edit page, a new post).
 */
public class UserHumanArchivesPresenter implements UserHumanArchivesActContract.Presenter {
    /**
     * ARouter paths of the pages this screen opens; each must equal the path registered on its
     * target activity.
     */
    public static final String ROUTE_CHAT = "/chat_dialogue_main/teltero/activity/";
    public static final String ROUTE_INTIMACY = "/user_human_intimacy/teltero/activity/";
    public static final String ROUTE_STAR_PLAN = "/human_star_plan/teltero/activity/";
    public static final String ROUTE_CULTIVATE = "/human_cultivate/teltero/activity/";
    public static final String ROUTE_DYNAMIC_ISSUE = "/dynamic_issue/teltero/activity/";
    public static final String ROUTE_VIRTUAL_UPDATE = "/create_virtual_update/teltero/activity/";
    public static final String ROUTE_SIYA_UPDATE = "/create_siya_update/teltero/activity/";

    private final UserHumanArchivesActContract.View view;
    /**
     * Used to create chat sessions through BaseModel and to save the signed-in user's JSON to
     * shared preferences.
     */
    private final DataManager dataManager;

    @Inject
    public UserHumanArchivesPresenter(UserHumanArchivesActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /**
     * Read from the current intent on every call rather than cached.
     */
    private String humanId() {
        return view.getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
    }

    /**
     * Serialises whatever details the view holds at call time; used as the cultivate page's
     * SUBSCRIPTION_HUMAN_KEY extra.
     */
    private String humanJson() {
        return GsonTools.getInstance().toJson(view.getUserDetails());
    }

    /** The human as the post-issue page reads its pick: one row, chosen; nothing while the human is not loaded. */
    static String issueHumanJson(UserHumanDetailsEntity human) {
        if (human == null) {
            return null;
        }
        // A JSON round trip copies every field whose name matches from the details entity into the
        // row type. followCount sits under statistics in the details, so it is copied by hand, and
        // it is null when statistics is absent.
        DynamicHumanListEntity.RowsDTO row = GsonTools.getInstance().fromJson(GsonTools.getInstance().toJson(human), DynamicHumanListEntity.RowsDTO.class);
        row.setFollowCount(human.getStatistics() == null ? null : human.getStatistics().getFollowCount());
        row.setDefault(true);
        DynamicHumanListEntity humans = new DynamicHumanListEntity();
        humans.setRows(Collections.singletonList(row));
        return GsonTools.getInstance().toJson(humans);
    }

    @Override
    public void onViewCreated() {
        // Every request and route below is keyed by this id, so an empty id closes the screen.
        if (TextUtils.isEmpty(humanId())) {
            view.finish();
        }
    }

    /** The signed-in user as the server has them now (whose the human is depends on it). */
    @Override
    public void onResume() {
        // The user is written to shared preferences as JSON. HttpRxObserver gets null in place of
        // the view, and a null payload leaves the stored user unchanged.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).loadUserInfo(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserInfoEntity>>("human_archives_user", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserInfoEntity> response) {
                        if (response.getData() != null) {
                            dataManager.getSharePreferenceHelper().saveUserData(GsonTools.getInstance().toJson(response.getData()));
                        }
                    }
                });
    }

    @Override
    public void refresh() {
        // refresh is also reached from callbacks and onActivityResult, so it checks the id itself
        // instead of relying on onViewCreated.
        if (TextUtils.isEmpty(humanId())) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getUserHumanDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserHumanDetailsEntity>>("human_archives_details", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserHumanDetailsEntity> response) {
                        if (response.getData() != null) {
                            view.showUserDetails(response.getData());
                        }
                    }
                });
    }

    /** Follows the human, or unfollows it when followed already; the page then shows the server's state. */
    @Override
    public void onAttentionClick() {
        // Nothing is sent before the details have loaded.
        if (view.getUserDetails() == null) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId());
        ApiService api = RestApi.getInstance().create(ApiService.class);
        // The endpoint follows the view's current state: isFollowing true calls unAttentionHuman,
        // false calls attentionHuman. The same body, holding only the human id, goes to either
        // endpoint.
        HttpRxObservable.getObservable(view.isFollowing() ? api.unAttentionHuman(params.getBodyParams()) : api.attentionHuman(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("human_archives_follow", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        refresh();
                    }
                });
    }

    /** Opens the chat with the human; with no session yet, the server opens one first. */
    @Override
    public void onChatClick(String sessionId, String type) {
        // With no session id, createSession runs first and its success calls onChatClick again
        // with the new id, so navigation happens on the second pass. For example, "" leads to
        // createSession, which returns 42, which calls onChatClick("42", type) and opens the chat.
        // A response without a session id ends the chain without navigating.
        if (TextUtils.isEmpty(sessionId)) {
            new BaseModel(dataManager).createSession(humanId(), view, new HttpRxObserver<HttpResponseBean<ChatCreateEntity>>("human_archives_session", view) {
                @Override
                protected void onSuccess(HttpResponseBean<ChatCreateEntity> response) {
                    if (response.getData() != null && response.getData().getSessionId() != null) {
                        onChatClick(String.valueOf(response.getData().getSessionId()), type);
                    }
                }
            });
            return;
        }
        ARouter.getInstance().build(ROUTE_CHAT)
                .withString("INTENT_CHAT_INTENT_TYPE", type == null ? "INTENT_CHAT_INTENT_TYPE" : type)
                .withString("INTENT_HUMAN_ID_KEY", humanId())
                .withString("INTENT_SESSION_ID_KEY", sessionId)
                .navigation(view);
    }

    @Override
    public void onDynamicAddClick() {
        // issueHumanJson returns null before the details load, so the issue page then receives no
        // preselected human.
        ARouter.getInstance().build(ROUTE_DYNAMIC_ISSUE)
                .withString("SIYA_DYNAMIC_ISSUE_SELECT_HUMAN", issueHumanJson(view.getUserDetails()))
                .navigation(view);
    }

    /**
     * The owner's edit icon (iv_update, whose id is story_chat_main_reset_iv) opens the edit page of the human's
     * kind: an AI character, made with a list of roles, on the siya update page; a virtual one on its own.
     */
    @Override
    public void onResetClick() {
        if (!view.isOwner()) {
            return;
        }
        UserHumanDetailsEntity human = view.getUserDetails();
        // For example, a roleList of two entries picks ROUTE_SIYA_UPDATE, while a null or empty
        // list picks ROUTE_VIRTUAL_UPDATE.
        boolean siya = human.getRoleList() != null && !human.getRoleList().isEmpty();
        ARouter.getInstance().build(siya ? ROUTE_SIYA_UPDATE : ROUTE_VIRTUAL_UPDATE)
                .withString("INTENT_HUMAN_ID_KEY", humanId())
                .navigation(view);
    }

    /** The owner's settings of the human. */
    @Override
    public void onNameLongClick() {
        // Passes the whole details entity as JSON, where most other routes here pass only the id.
        ARouter.getInstance().build(ROUTE_CULTIVATE)
                .withString("SUBSCRIPTION_HUMAN_KEY", humanJson())
                .navigation(view);
    }

    @Override
    public void onIntimacyClick() {
        UserHumanDetailsEntity human = view.getUserDetails();
        // Only the intimacy part is serialised; before the details load the extra is null.
        ARouter.getInstance().build(ROUTE_INTIMACY)
                .withString("INTENT_HUMAN_ID_KEY", humanId())
                .withString("INTENT_INTIMACY_INFO_KEY", human == null ? null : GsonTools.getInstance().toJson(human.getIntimacy()))
                .navigation(view);
    }

    /** The star plan is the owner's; others are told the human is not theirs. */
    @Override
    public void onStarIconClick() {
        if (view.isOwner()) {
            UserHumanDetailsEntity human = view.getUserDetails();
            ARouter.getInstance().build(ROUTE_STAR_PLAN)
                    .withString("INTENT_HUMAN_ID_KEY", humanId())
                    .withString("INTENT_VC_VISIBLE_KEY", human == null || human.getVisibility() == null ? "0" : String.valueOf(human.getVisibility()))
                    .withString("INTENT_HUMAN_AVATARURL_ID_KEY", human == null ? null : human.getAvatarUrl())
                    .navigation(view);
        } else {
            view.showNotMineStarDialog();
        }
    }

    /** A hidden human: the page explains it. */
    @Override
    public void onHideClick() {
        view.showHiddenDialog();
    }

    @Override
    public void onHeaderClick(String avatarUrl) {
        new BigPictureDialog(view, avatarUrl).show();
    }

    @Override
    public void onIdCopyClick() {
        UserHumanDetailsEntity human = view.getUserDetails();
        // Nothing is copied when the siya id is empty; the toast text is supplied by the view.
        if (human == null || TextUtils.isEmpty(human.getSiyaId())) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("siyaId", human.getSiyaId()));
        ToastUtils.show(view.getUserIdText());
    }

    @Override
    public void onTabClick(int position) {
        view.selectTab(position);
    }

    /** The picture picked is uploaded and set as the chat background with the human. */
    @Override
    public void onImagePicked(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // The file is sent as a multipart part named "file" with a wildcard image type. The server
        // answers with a list of URLs, and only the first is used.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        ApiService api = RestApi.getInstance().create(ApiService.class);
        HttpRxObservable.getObservable(api.uploadFile(part), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<String>>>("human_archives_upload", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<String>> response) {
                        if (response.getData() == null || response.getData().isEmpty()) {
                            return;
                        }
                        // This second request is chained inside the upload's success: it sets the
                        // background to the uploaded URL, and its own success calls refresh() so
                        // the page shows it.
                        RequestParameter params = new RequestParameter();
                        params.addBodyParameter("virtualCharacterId", humanId());
                        params.addBodyParameter("customizeChatBackgroundImgUrl", response.getData().get(0));
                        HttpRxObservable.getObservable(api.setHumanBackground(params.getBodyParams()), view)
                                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("human_archives_background", view) {
                                    @Override
                                    protected void onSuccess(HttpResponseBean<Object> response) {
                                        refresh();
                                    }
                                });
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any launched page that returns RESULT_OK triggers a reload, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }
}

/*
 * Holds the signed-in user's profile in a field and refreshes it, and the first three characters,
 * from the server. loadData starts both requests at once under fixed tags, and onPause cancels the
 * requests under those tags. The profile reply is compared as JSON with the copy kept in shared
 * preferences. Only a changed profile replaces the field, is saved and makes the view reload. The
 * remaining methods open other screens by route or act on the held profile.
 */
package presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.manager.RxActionManagerImpl;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.user.contract.UserMainFrgContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the user home page: keeps the signed-in user's profile and characters fresh from the
 * server, and opens the pages behind the page's buttons.
 */
public class UserMainFrgPresenter implements UserMainFrgContract.Presenter {
    /**
     * These tags are given to the observers in loadData and are the keys onPause cancels by, so
     * they must stay equal.
     */
    private static final String TAG_USER_INFO = "user_main_user_info";
    private static final String TAG_VIRTUAL_LIST = "user_main_virtual_list";

    private final UserMainFrgContract.View view;
    private final BaseModel model;
    /**
     * Null until it is set by the page or loaded; loadData and copyUserId both handle null.
     */
    private UserInfoEntity userInfo;

    @Inject
    public UserMainFrgPresenter(UserMainFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    /** The page has shown this profile. */
    public void refreshUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Loads the profile and the user's characters. A profile that differs from the saved one is saved
     * and shown; the characters are saved and shown.
     */
    @Override
    public void loadData() {
        // Without a profile, the request is made with an empty owner id.
        String userName = userInfo == null ? "" : userInfo.getOwnerId();
        model.loadUserInfo(userName, view, new HttpRxObserver<HttpResponseBean<UserInfoEntity>>(TAG_USER_INFO, null) {
            @Override
            protected void onSuccess(HttpResponseBean<UserInfoEntity> response) {
                if (response.getData() == null) {
                    return;
                }
                String json = GsonTools.getInstance().toJson(response.getData());
                // Comparing the serialised reply with the saved string skips saving and redrawing
                // when nothing changed. Any field difference, or no saved copy at all, counts as a
                // change.
                if (!json.equals(view.getDataManager().getSharePreferenceHelper().getUserData())) {
                    userInfo = response.getData();
                    model.saveUserData(json);
                    view.loadUserInfo();
                }
            }
        });
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", 1);
        // Only page 1 with three rows is asked for. The reply is saved with saveUserDataList, the
        // same call the characters list page uses for its reloads.
        params.addBodyParameter("pageSize", 3);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHoldingList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserSiyaEntity>>(TAG_VIRTUAL_LIST, null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserSiyaEntity> response) {
                        if (response.getData() != null) {
                            model.saveUserDataList(response.getData());
                            view.setVirtualList(response.getData().getRows());
                        }
                    }
                });
    }

    /** Requests still running when the page is left are dropped. */
    @Override
    public void onPause() {
        // Both tags are cancelled in one call. onResume starts nothing again, so the data is
        // reloaded only when the page calls loadData.
        RxActionManagerImpl.getInstance().cancel(TAG_USER_INFO, TAG_VIRTUAL_LIST);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void openIntegral() {
        ARouter.getInstance().build("/user_integral/teltero/activity/").navigation();
    }

    @Override
    public void openKola() {
        ARouter.getInstance().build("/subscription_recharge/teltero/activity/").navigation();
    }

    @Override
    public void openDot() {
        ARouter.getInstance().build("/subscription_dot_plan/teltero/activity/").navigation();
    }

    @Override
    public void openVipPay() {
        ARouter.getInstance().build("/subscription_package/teltero/activity/").navigation();
    }

    @Override
    public void openVirtual() {
        ARouter.getInstance().build("/user_main_virtual_page/teltero/activity/").navigation();
    }

    /** A character's avatar opens its page; the last slot (id "000") creates a new character. */
    @Override
    public void openVirtualImage(int index) {
        List<UserSiyaEntity.RowsDTO> list = view.getVirtualList();
        // A missing list or an out-of-range index does nothing rather than throw.
        if (list == null || index < 0 || index >= list.size()) {
            return;
        }
        String id = list.get(index).getVirtualCharacterId();
        // Any other id, null included since the constant is compared first, is passed on as
        // INTENT_HUMAN_ID_KEY to the archives screen.
        if ("000".equals(id)) {
            ARouter.getInstance().build("/create_virtual_charact/teltero/activity/").navigation();
        } else {
            ARouter.getInstance().build("/user_human_archives/teltero/activity/").withString("INTENT_HUMAN_ID_KEY", id).navigation();
        }
    }

    @Override
    public void openVoice() {
        // Opens the same route as openVirtual.
        ARouter.getInstance().build("/user_main_virtual_page/teltero/activity/").navigation();
    }

    /** Copies the owner id to the clipboard. */
    @Override
    public void copyUserId() {
        // No profile or an empty owner id leaves the clipboard as it was.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOwnerId())) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) view.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("ownerId", userInfo.getOwnerId()));
    }
}

/*
 * Holds the profile handed in by the screen and drives the settings actions. The interface
 * language is picked from fixed arrays in VariableConfig and stored locally. The chat language
 * list comes from the server; a pick is sent back, then copied into the held profile, saved and
 * shown. Logging out clears the shared preferences, closes the activities and opens the sign-in
 * route, while the other actions clear cache folders or open screens by route.
 */
package presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.CacheUtils;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserChatLauncherEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.src.widget.dialog.impl.SettingLanguageBottomDialog;
import com.teltero.user.contract.UserMainActContract;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import toast.ToastUtils;

/**
 * Presenter of the user settings: the interface and chat languages, the cache, the block list, the
 * guide and logging out.
 */
public class UserMainPresenter implements UserMainActContract.Presenter {
    private final UserMainActContract.View view;
    private final BaseModel model;
    /**
     * Set by updateUserInfo. While it is null, the chat language has no preselection, and a new
     * choice is shown but not saved locally.
     */
    private UserInfoEntity userInfo;

    @Inject
    public UserMainPresenter(UserMainActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void updateUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            // A null profile is stored, but the chat language label is left as it was.
            view.showChatLanguage(userInfo.getChatLanguageName());
        }
    }

    /** Signs out on this device and opens the sign-in screen. */
    @Override
    public void logout() {
        SPHelper.clear();
        ActivityHelper.getInstance().finishAllActivity();
        ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
    }

    /** Shows the account the user signs in with. */
    @Override
    public void showLoginPhone() {
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUsername())) {
            ToastUtils.show(userInfo.getUsername());
        }
    }

    @Override
    public void showLoginEmail() {
        // Phone and email both toast the same username field.
        showLoginPhone();
    }

    @Override
    public void showInterfaceLanguage() {
        SettingLanguageBottomDialog dialog = new SettingLanguageBottomDialog(view) {
            @Override
            public void callSelect(int position) {
                // APP_LAUNCHER holds the labels and APP_LAUNCHER_VALUE the codes at the same
                // positions, so a picked row maps to its code by index.
                changeLanguage(VariableConfig.APP_LAUNCHER_VALUE[position]);
            }
        };
        dialog.setList(VariableConfig.APP_LAUNCHER);
        dialog.show();
        // The current language's index in the code array marks the row, and a language missing
        // from the array gives -1 from indexOf. This runs after show().
        dialog.setSelectView(Arrays.asList(VariableConfig.APP_LAUNCHER_VALUE).indexOf(VariableConfig.APP_LANGUAGE));
    }

    /** Keeps the interface language and shows the settings in it. */
    @Override
    public void changeLanguage(String language) {
        // The choice is saved to preferences and also set on the static field, so code reading
        // VariableConfig.APP_LANGUAGE sees it before the view reapplies the language.
        view.getDataManager().getSharePreferenceHelper().saveAppLanguage(language);
        VariableConfig.APP_LANGUAGE = language;
        view.initAppLanguage();
        view.showLoading();
    }

    /** Offers the chat languages the server has; the one picked is saved at the server and shown. */
    @Override
    public void showChatLanguage() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getChatLanguageList(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<List<UserChatLauncherEntity>>>("user_chat_language_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<List<UserChatLauncherEntity>> response) {
                        List<UserChatLauncherEntity> languages = response.getData();
                        if (languages == null || languages.isEmpty()) {
                            return;
                        }
                        String[] names = new String[languages.size()];
                        // Stays -1 when no entry matches the held profile or no profile is held;
                        // with several matches the last one wins. Example: codes [a, b] and a
                        // profile holding b give selected 1.
                        int selected = -1;
                        for (int i = 0; i < names.length; i++) {
                            names[i] = languages.get(i).getLanguageShow();
                            if (userInfo != null && languages.get(i).getChatLanguage().equals(userInfo.getChatLanguage())) {
                                selected = i;
                            }
                        }
                        // The dialog reads the list captured from this reply, so a pick refers to
                        // the languages shown, and positions past that list are ignored.
                        SettingLanguageBottomDialog dialog = new SettingLanguageBottomDialog(view) {
                            @Override
                            public void callSelect(int position) {
                                if (position < languages.size()) {
                                    setChatLanguage(languages.get(position));
                                }
                            }
                        };
                        dialog.setList(names);
                        dialog.show();
                        dialog.setSelectView(selected);
                    }
                });
    }

    private void setChatLanguage(UserChatLauncherEntity language) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("chatLanguage", language.getChatLanguage());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).setChatLanguage(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("user_chat_language_set", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // The held profile is updated and its JSON saved only after the server
                        // accepts the change, so a rejected change leaves both as they were.
                        if (userInfo != null) {
                            userInfo.setChatLanguage(language.getChatLanguage());
                            userInfo.setChatLanguageName(language.getLanguageShow());
                            model.saveUserData(GsonTools.getInstance().toJson(userInfo));
                        }
                        // The label is shown even without a held profile.
                        view.showChatLanguage(language.getLanguageShow());
                    }
                });
    }

    /** Empties the camera, video and image caches and shows the size left. */
    @Override
    public void clearCache() {
        // Each folder is cleared in turn, so showCacheSize runs after all three deletions.
        FileUtils.deleteFolderFile(CacheUtils.getCameraCache(view));
        FileUtils.deleteFolderFile(CacheUtils.getVideoCache(view));
        FileUtils.deleteFolderFile(FileUtils.getGlideCache(view));
        view.showCacheSize();
    }

    @Override
    public void openBlockList() {
        ARouter.getInstance().build("/user_block/teltero/activity/").navigation();
    }

    @Override
    public void openGuide() {
        ARouter.getInstance().build("/login_guide_home/teltero/activity/").navigation();
    }
}

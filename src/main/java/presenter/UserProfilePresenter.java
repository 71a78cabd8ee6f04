package presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.src.widget.dialog.impl.GenderMoreBottomDialog;
import com.teltero.user.contract.UserProfileActContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the profile edit: a photo picked is uploaded, a gender picked is shown, and the fields are saved at
 * the server; the profile the server then holds is kept on the device and shown again.
 */
public class UserProfilePresenter implements UserProfileActContract.Presenter {
    private final UserProfileActContract.View view;
    private final BaseModel model;
    /** The photo uploaded last, sent with the next save; null keeps the one the profile has. */
    private String photo;

    @Inject
    public UserProfilePresenter(UserProfileActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    private UserInfoEntity userInfo() {
        return GsonTools.getInstance().fromJson(view.getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
    }

    /** Shows the photo uploaded last again (the gender row itself is filled by the screen). */
    @Override
    public void loadGender(String gender) {
        if (!TextUtils.isEmpty(photo)) {
            view.showPhoto(photo);
        }
    }

    @Override
    public void onViewResume(boolean resumed) {
        view.updateSaveEnabled();
    }

    @Override
    public void handleSelectedImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        model.upBaseImageHttp(imagePath, view, new HttpRxObserver<HttpResponseBean<ArrayList<String>>>("user_profile_photo", view) {
            @Override
            protected void onSuccess(HttpResponseBean<ArrayList<String>> response) {
                if (response.getData() != null && !response.getData().isEmpty()) {
                    photo = response.getData().get(0);
                    view.showPhoto(photo);
                }
            }
        });
    }

    /** The screen handles the results of what it opens (album and camera); no other result is asked for. */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onInputChanged() {
        view.updateSaveEnabled();
    }

    @Override
    public void clearName() {
        view.clearName();
    }

    @Override
    public void choosePhoto() {
        OpenSystemIntent.usePhoto(view);
    }

    @Override
    public void chooseGender() {
        GenderMoreBottomDialog dialog = new GenderMoreBottomDialog(view) {
            @Override
            public void callSelect(int position, String select) {
                view.showGender(position, select);
            }
        };
        dialog.setInitSex(view.getGenderIndex()).setInitSexStr(view.getCustomGender()).show();
    }

    /** Sends the fields to the server; when it takes them, the profile it holds is fetched and shown. */
    @Override
    public void saveProfile() {
        if (TextUtils.isEmpty(view.getNickname())) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("nickname", view.getNickname());
        if (!TextUtils.isEmpty(view.getOwnerId())) {
            params.addBodyParameter("ownerId", view.getOwnerId());
        }
        params.addBodyParameter("gender", view.getGenderIndex());
        params.addBodyParameter("customizeGender", view.getCustomGender());
        params.addBodyParameter("age", view.getAge());
        params.addBodyParameter("occupation", view.getOccupation());
        params.addBodyParameter("affectiveState", view.getAffectiveState());
        if (!TextUtils.isEmpty(photo)) {
            params.addBodyParameter("photo", photo);
        }
        view.hideKeyboard();
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).updateUserInfo(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("user_profile_save", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        reloadProfile();
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.showIdError(e.getMessage());
                    }
                });
    }

    private void reloadProfile() {
        model.loadUserInfo(userInfo().getUsername(), view, new HttpRxObserver<HttpResponseBean<UserInfoEntity>>("user_profile_reload", view) {
            @Override
            protected void onSuccess(HttpResponseBean<UserInfoEntity> response) {
                if (response.getData() != null) {
                    photo = null;
                    model.saveUserData(GsonTools.getInstance().toJson(response.getData()));
                    view.reloadSavedProfile();
                }
            }
        });
    }

    @Override
    public void hideKeyboard() {
        view.hideKeyboard();
    }
}

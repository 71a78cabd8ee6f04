/*
 * Loads the role types for the last guide page and sends the guide answers. saveGuide is static
 * and package-visible, so the other guide presenters call it with their own screens. It reads the
 * answers from the shared GuideCharacterEntity guide instance, so they must be filled in before it
 * runs, and the step passed records where the guide was left. On success it opens home, unless the
 * guide runs from the settings, and then runs the caller's callback.
 */
package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.create.GuideCharacterEntity;
import com.teltero.been.login.VirtualcharacterTypeEntity;
import com.teltero.login.contract.GuideHomeRoleTypeActContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the last guide page: loads the role types and saves the guide answers. Outside the
 * settings the guide then hands over to home.
 */
public class GuideHomeRoleTypePresenter implements GuideHomeRoleTypeActContract.Presenter {
    /**
     * ARouter path opened once the answers are saved outside the settings.
     */
    public static final String ROUTE_HOME = "/home_main/teltero/activity/";

    private final GuideHomeRoleTypeActContract.View view;
    private final BaseModel model;

    @Inject
    public GuideHomeRoleTypePresenter(GuideHomeRoleTypeActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void loadRoleTypes() {
        // The view is the lifecycle owner and is also handed to the observer.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getVirtualCharacterTypeList(), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<List<VirtualcharacterTypeEntity>>>("guide_role_types", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<List<VirtualcharacterTypeEntity>> response) {
                        List<VirtualcharacterTypeEntity> types = response.getData();
                        // A null list becomes an empty one, so the view always gets a list to
                        // show.
                        view.showRoleTypes(types == null ? new ArrayList<>() : types);
                    }
                });
    }

    @Override
    public void saveGuideStep(boolean isSetting, int step, boolean finished) {
        // The finished flag reaches the view only after the save succeeds; a failed save never
        // calls finishGuide.
        saveGuide(view, isSetting, step, () -> view.finishGuide(finished));
    }

    /**
     * Sends the guide answers held in GuideCharacterEntity with the step the user left the guide
     * at; on success opens home (outside the settings) and runs {@code then}.
     */
    static void saveGuide(BaseIQBActivity screen, boolean isSetting, int step, Runnable then) {
        // Every answer is read from the shared guide instance at the moment of sending, not from
        // this presenter.
        GuideCharacterEntity.BasicDTO basic = GuideCharacterEntity.guideInstance().getBasic();
        Map<String, Object> params = new HashMap<>();
        params.put("name", basic.getName());
        params.put("gender", basic.getGender());
        params.put("customizeGender", basic.getCustomizeGender());
        params.put("roleGender", basic.getRoleGender());
        params.put("roleType", basic.getRoleType());
        // The step decides where the guide is recorded as left; each guide page passes its own.
        params.put("guideStep", step);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).setUserGuide(params), screen)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("guide_save", screen) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // Home is opened before the callback runs; from the settings, only the
                        // callback runs.
                        if (!isSetting) {
                            ARouter.getInstance().build(ROUTE_HOME).navigation(screen);
                        }
                        then.run();
                    }
                });
    }
}

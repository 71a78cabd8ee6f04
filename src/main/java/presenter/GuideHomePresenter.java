package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.login.contract.GuideHomeActContract;

import javax.inject.Inject;

/**
 * Presenter of the first guide page. Step 2 (the name is taken) opens the gender page; a lower
 * step ends the guide there, saved, and hands over to home.
 */
public class GuideHomePresenter implements GuideHomeActContract.Presenter {
    public static final String ROUTE_GENDER = "/login_guide_home_gender/teltero/activity/";

    private final GuideHomeActContract.View view;
    private final BaseModel model;

    @Inject
    public GuideHomePresenter(GuideHomeActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void requestGuideStep(boolean isSetting, int step) {
        if (step >= 2) {
            ARouter.getInstance().build(ROUTE_GENDER).navigation(view);
        } else {
            GuideHomeRoleTypePresenter.saveGuide(view, isSetting, step, view::finishGuide);
        }
    }

    @Override
    public void onAttrClick(String attr) {
        view.showMessage(attr);
    }
}

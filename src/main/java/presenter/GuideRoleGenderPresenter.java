package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.login.contract.GuideHomeRoleGenderActContract;

import javax.inject.Inject;

/**
 * Presenter of the role-gender guide page. Step 3 opens the role-type page; a lower step ends
 * the guide there, saved, and hands over to home.
 */
public class GuideRoleGenderPresenter implements GuideHomeRoleGenderActContract.Presenter {
    public static final String ROUTE_ROLE_TYPE = "/login_guide_home_role_type/teltero/activity/";

    private final GuideHomeRoleGenderActContract.View view;
    private final BaseModel model;

    @Inject
    public GuideRoleGenderPresenter(GuideHomeRoleGenderActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void navigate(boolean isSetting, int step) {
        if (step >= 3) {
            ARouter.getInstance().build(ROUTE_ROLE_TYPE).withBoolean("IS_SETTING", isSetting).navigation(view);
        } else {
            GuideHomeRoleTypePresenter.saveGuide(view, isSetting, step, view::finishGuide);
        }
    }
}

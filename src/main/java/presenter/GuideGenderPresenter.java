package presenter;

import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.login.contract.GuideHomeGenderActContract;

import javax.inject.Inject;

/**
 * Presenter of the gender guide page. Its screen opens the next page itself; the presenter ends
 * the guide at the given step, saved, and hands over to home.
 */
public class GuideGenderPresenter implements GuideHomeGenderActContract.Presenter {
    private final GuideHomeGenderActContract.View view;
    private final BaseModel model;

    @Inject
    public GuideGenderPresenter(GuideHomeGenderActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void navigate(boolean isSetting, int step) {
        GuideHomeRoleTypePresenter.saveGuide(view, isSetting, step, view::finishGuide);
    }
}

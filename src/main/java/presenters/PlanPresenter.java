package presenters;

import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.subscription.contract.SubscriptionPlanActContract;

import javax.inject.Inject;

/**
 * Presenter of the kola plan page: switches between the entries page (first tab) and the expenses
 * page (second tab).
 */
public class PlanPresenter implements SubscriptionPlanActContract.Presenter {
    private final SubscriptionPlanActContract.View view;
    private final BaseModel model;

    @Inject
    public PlanPresenter(SubscriptionPlanActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void showEntryRecords() {
        view.showLoading3();
    }

    @Override
    public void showExpendRecords() {
        view.hideLoading();
    }
}

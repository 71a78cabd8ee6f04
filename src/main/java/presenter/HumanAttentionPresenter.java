package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.human.contract.HumanAttentionActContract;
import com.teltero.human.contract.HumanAttentionFraContract;

import javax.inject.Inject;

/**
 * Presenter of the page of followed humans and of its list part; the screens ask nothing of it yet.
 */
public class HumanAttentionPresenter implements HumanAttentionActContract.Presenter, HumanAttentionFraContract.Presenter {
    private final DataManager dataManager;

    @Inject
    public HumanAttentionPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}

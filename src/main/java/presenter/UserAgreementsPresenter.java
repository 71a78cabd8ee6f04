package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.user.contract.UserAgreementsActContract;

import javax.inject.Inject;

/**
 * Presenter of the agreements; the click listener opens each agreement itself.
 */
public class UserAgreementsPresenter implements UserAgreementsActContract.Presenter {
    private final UserAgreementsActContract.View view;

    @Inject
    public UserAgreementsPresenter(UserAgreementsActContract.View view, DataManager dataManager) {
        this.view = view;
    }
}

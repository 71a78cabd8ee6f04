package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.user.contract.UserOtherArchivesActContract;

import javax.inject.Inject;

/**
 * Presenter of another user's archives; the screen calls none of its methods.
 */
public class UserOtherArchivesPresenter implements UserOtherArchivesActContract.Presenter {
    private final UserOtherArchivesActContract.View view;

    @Inject
    public UserOtherArchivesPresenter(UserOtherArchivesActContract.View view, DataManager dataManager) {
        this.view = view;
    }
}

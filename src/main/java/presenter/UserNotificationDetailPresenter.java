package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.user.contract.UserNotificationDetailActContract;

import javax.inject.Inject;

/**
 * Presenter of a notification's details; the screen shows what the list handed over.
 */
public class UserNotificationDetailPresenter implements UserNotificationDetailActContract.Presenter {
    private final UserNotificationDetailActContract.View view;

    @Inject
    public UserNotificationDetailPresenter(UserNotificationDetailActContract.View view, DataManager dataManager) {
        this.view = view;
    }
}

/*
 * Fills the logoff warning screen: refresh reads two string resources through the view and hands
 * them back to the same view, first as the warning text and then as the confirm hint. The entity
 * given to setEntity is kept in a field between calls.
 */
package presenters;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.been.user.UserLogoffWarningEntity;
import com.teltero.user.contract.UserLogoffWarningActContract;
import com.teltero.users.R;

import javax.inject.Inject;

/**
 * Presenter of the logoff warning: tells what logging off takes away and how it goes on.
 */
public class UserLogoffWarningPresenter implements UserLogoffWarningActContract.Presenter {
    private final UserLogoffWarningActContract.View view;
    private UserLogoffWarningEntity entity;

    @Inject
    public UserLogoffWarningPresenter(UserLogoffWarningActContract.View view, DataManager dataManager) {
        this.view = view;
    }

    @Override
    public void setEntity(UserLogoffWarningEntity entity) {
        this.entity = entity;
    }

    @Override
    public void refresh() {
        // Both texts are resolved by the view's own getString, so the presenter holds only
        // resource ids, never a context.
        view.showWarning(view.getString(R.string.user_logoff_warning_tv));
        view.showConfirmHint(view.getString(R.string.user_logoff_warning_confirm_tv));
    }
}

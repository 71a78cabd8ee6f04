package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.chat.contract.StoryChangeFollowListFrgContract;

import javax.inject.Inject;

/**
 * Presenter of the characters the user follows on the story's character switch.
 */
public class FollowListPresenter extends StoryChangeListPresenter<StoryChangeFollowListFrgContract.View> implements StoryChangeFollowListFrgContract.Presenter {

    @Inject
    public FollowListPresenter(StoryChangeFollowListFrgContract.View view, DataManager dataManager) {
        super(view, dataManager, 1);
    }
}

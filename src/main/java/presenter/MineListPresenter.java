package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.chat.contract.StoryChangeMineListFrgContract;

import javax.inject.Inject;

/**
 * Presenter of the user's own characters on the story's character switch.
 */
public class MineListPresenter extends StoryChangeListPresenter<StoryChangeMineListFrgContract.View> implements StoryChangeMineListFrgContract.Presenter {

    @Inject
    public MineListPresenter(StoryChangeMineListFrgContract.View view, DataManager dataManager) {
        super(view, dataManager, 2);
    }
}

package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.chat.contract.StoryChangeRecommendListFrgContract;

import javax.inject.Inject;

/**
 * Presenter of the recommended characters (the most followed first) on the story's character switch.
 */
public class RecommendListPresenter extends StoryChangeListPresenter<StoryChangeRecommendListFrgContract.View> implements StoryChangeRecommendListFrgContract.Presenter {

    @Inject
    public RecommendListPresenter(StoryChangeRecommendListFrgContract.View view, DataManager dataManager) {
        super(view, dataManager, 0);
    }
}

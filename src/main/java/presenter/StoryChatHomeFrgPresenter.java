package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.chat.contract.StoryChatHomeFrgContract;

import javax.inject.Inject;

/**
 * Presenter of the story chat home. Its two pages (hot stories, played stories) load their own lists; the home
 * only switches between them.
 */
public class StoryChatHomeFrgPresenter implements StoryChatHomeFrgContract.Presenter {
    private final StoryChatHomeFrgContract.View view;
    private final DataManager dataManager;

    @Inject
    public StoryChatHomeFrgPresenter(StoryChatHomeFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }
}

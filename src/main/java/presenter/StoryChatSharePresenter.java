package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.chat.contract.StoryChatShareActContract;

import javax.inject.Inject;

import presenters.InviteSharePresenter;

/**
 * Presenter of the story chat share: the user's invite link from the server, copied or handed to another app.
 */
public class StoryChatSharePresenter extends InviteSharePresenter<StoryChatShareActContract.View> implements StoryChatShareActContract.Presenter {

    @Inject
    public StoryChatSharePresenter(StoryChatShareActContract.View view, DataManager dataManager) {
        super(view, dataManager, "story_chat_share_invite");
    }

    @Override
    public void loadData() {
        loadInviteDetail();
    }

    @Override
    public boolean canSaveToGallery() {
        return canSaveImage();
    }
}

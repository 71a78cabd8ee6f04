package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.chat.contract.ChatMainListActContract;

import javax.inject.Inject;

/**
 * Presenter of the chat list pager. Each page is a conversation with its own presenter; the pager asks nothing of
 * the server itself.
 */
public class ChatPresenter implements ChatMainListActContract.Presenter {
    private final ChatMainListActContract.View view;
    private final DataManager dataManager;

    @Inject
    public ChatPresenter(ChatMainListActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }
}

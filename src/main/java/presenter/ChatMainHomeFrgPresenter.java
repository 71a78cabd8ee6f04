package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.chat.contract.ChatMainHomeFrgContract;

import javax.inject.Inject;

/**
 * Presenter of the chat home; the tabs are switched by the fragment itself, so it holds only the
 * view.
 */
public class ChatMainHomeFrgPresenter implements ChatMainHomeFrgContract.Presenter {
    private final ChatMainHomeFrgContract.View view;

    @Inject
    public ChatMainHomeFrgPresenter(ChatMainHomeFrgContract.View view, DataManager dataManager) {
        this.view = view;
    }
}

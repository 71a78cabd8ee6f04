package presenters;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.chat.contract.ChatShareActContract;

import javax.inject.Inject;

/**
 * Presenter of the chat share: the user's invite link from the server, copied or handed to another app.
 */
public class ChatSharePresenter extends InviteSharePresenter<ChatShareActContract.View> implements ChatShareActContract.Presenter {

    @Inject
    public ChatSharePresenter(ChatShareActContract.View view, DataManager dataManager) {
        super(view, dataManager, "chat_share_invite");
    }
}

package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.chat.contract.ChatMainSettingStyleShowActContract;

import javax.inject.Inject;

/**
 * Presenter of the chat style preview: a save goes to the view, which keeps the style for a VIP user
 * and refuses it otherwise.
 */
public class ChatMainSettingStyleShowPresenter implements ChatMainSettingStyleShowActContract.Presenter {
    private final ChatMainSettingStyleShowActContract.View view;

    @Inject
    public ChatMainSettingStyleShowPresenter(ChatMainSettingStyleShowActContract.View view, DataManager dataManager) {
        this.view = view;
    }

    @Override
    public void saveStyle() {
        view.showStylePreview();
    }
}

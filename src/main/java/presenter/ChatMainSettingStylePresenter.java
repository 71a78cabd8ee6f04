package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.chat.contract.ChatMainSettingStyleActContract;

import javax.inject.Inject;

/**
 * Presenter of the chat style choice: a tapped colour is shown as chosen, the title action clears
 * the choice, and going on hands over to the view, which lets only a VIP user reach the preview.
 */
public class ChatMainSettingStylePresenter implements ChatMainSettingStyleActContract.Presenter {
    private final ChatMainSettingStyleActContract.View view;

    @Inject
    public ChatMainSettingStylePresenter(ChatMainSettingStyleActContract.View view, DataManager dataManager) {
        this.view = view;
    }

    @Override
    public void selectStyleColor(int index) {
        view.setStyleIndex(index);
    }

    @Override
    public void onTitleNewClick() {
        view.clearStyle();
    }

    @Override
    public void saveStyle() {
        view.showStyleReset();
    }
}

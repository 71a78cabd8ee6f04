package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.create.contract.CreateVirtualBodyActContract;

import javax.inject.Inject;

/**
 * Presenter of the look page of a virtual character: its tabs (the show room of saved pictures,
 * the AI painting and the upload) each show their page.
 */
public class CreateVirtualBodyActPresenter implements CreateVirtualBodyActContract.Presenter {
    private final CreateVirtualBodyActContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateVirtualBodyActPresenter(CreateVirtualBodyActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void showShowRoom() {
        view.showBodyCount(0);
    }

    @Override
    public void showAi() {
        view.showBodyCount(1);
    }

    @Override
    public void showUpload() {
        view.showBodyCount(2);
    }
}

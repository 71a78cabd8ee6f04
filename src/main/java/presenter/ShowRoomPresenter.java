package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.SPImageShowRoomEntity;
import com.teltero.create.contract.ShowRoomActContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the show room of saved images: one image is chosen and becomes the cover of the
 * character being created.
 */
public class ShowRoomPresenter implements ShowRoomActContract.Presenter {
    private final ShowRoomActContract.View view;
    private final DataManager dataManager;

    @Inject
    public ShowRoomPresenter(ShowRoomActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void onItemSelectClick(Integer position) {
        if (position != null && position >= 0 && position < view.getItems().size()) {
            view.setSelectedIndex(position);
        }
    }

    /** Tapping the image chooses it too. */
    @Override
    public void onItemImageClick(Integer position) {
        onItemSelectClick(position);
    }

    /** The image chosen becomes the character's cover; nothing chosen, nothing changes. */
    @Override
    public void onConfirm() {
        int index = view.getSelectedIndex();
        List<SPImageShowRoomEntity> items = view.getItems();
        if (index < 0 || index >= items.size()) {
            return;
        }
        CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setCoverImg(items.get(index).getImgUrl());
        view.finish();
    }

    @Override
    public void onClose() {
        view.finish();
    }
}

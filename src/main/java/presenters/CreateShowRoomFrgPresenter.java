package presenters;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.create.CreateAiPicEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.been.create.SPImageShowRoomEntity;
import com.teltero.create.contract.CreateShowRoomFrgContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the show room page of a virtual character's look: the pictures the server made for
 * the user are fetched (the page keeps them on the device), and the one chosen becomes the
 * character's body and head image.
 */
public class CreateShowRoomFrgPresenter implements CreateShowRoomFrgContract.Presenter {
    private final CreateShowRoomFrgContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateShowRoomFrgPresenter(CreateShowRoomFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /** The pictures the server made for the user and still holds. */
    @Override
    public void loadShowRoomPictures() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getAiPicList(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<CreateAiPicEntity>>("create_show_room_list", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CreateAiPicEntity> response) {
                        view.showRoomPicture(response.getData());
                    }
                });
    }

    /** A picture kept on the device is dropped from the server's list. */
    @Override
    public void removeShowRoomImage(String syncId) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("syncId", syncId);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).deleteAiPic(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("create_show_room_delete", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // The picture is already kept on the device and shown from there.
                    }
                });
    }

    @Override
    public void selectItem(Integer position) {
        view.onShowRoomSelected(position);
    }

    /** Tapping the picture chooses it too. */
    @Override
    public void showFullImage(Integer position) {
        view.onShowRoomSelected(position);
    }

    /** The picture chosen becomes the body and head image; nothing chosen, nothing changes. */
    @Override
    public void confirm() {
        int index = view.getSelectedShowRoomIndex();
        List<SPImageShowRoomEntity> items = view.getShowRoomItems();
        if (index < 0 || index >= items.size()) {
            return;
        }
        SPImageShowRoomEntity chosen = items.get(index);
        for (String type : new String[] {CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_TYPE, CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_TYPE}) {
            CreateSiyaImgListEntity.CreateImgEntity image = new CreateSiyaImgListEntity.CreateImgEntity();
            image.setLocalPicUrl(chosen.getLocalPath());
            image.setUpLoadPicUrl(chosen.getImgUrl());
            image.setUpSucceed(true);
            CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put(type, image);
        }
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        basic.setAvatarUrl(chosen.getImgUrl());
        basic.setBackgroundImgUrl(chosen.getImgUrl());
        view.requireActivity().finish();
    }
}

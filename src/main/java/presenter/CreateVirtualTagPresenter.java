package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateVirtualAllTagResponse;
import com.teltero.been.create.CreateVirtualTagEntity;
import com.teltero.create.contract.CreateVirtualTagActContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the tag page of a virtual character: loads the tags the server offers, hands the
 * taps on tags to the page, and keeps the tags chosen in the character being created or edited.
 */
public class CreateVirtualTagPresenter implements CreateVirtualTagActContract.Presenter {
    private final CreateVirtualTagActContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateVirtualTagPresenter(CreateVirtualTagActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /** The character-setting, recommended and compound tags the server offers for the character. */
    @Override
    public void loadTags(String humanId) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getAllTagList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<CreateVirtualAllTagResponse<CreateVirtualTagEntity>>>("create_virtual_tag_all", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CreateVirtualAllTagResponse<CreateVirtualTagEntity>> response) {
                        CreateVirtualAllTagResponse<CreateVirtualTagEntity> lists = response.getData();
                        if (lists == null) {
                            return;
                        }
                        view.showTagLists(lists.getCharacterSettingsTagList(), lists.getRecommendTagList(), lists.getSpecialTagList());
                    }
                });
    }

    @Override
    public void onOtherTagClick(String tagJson) {
        view.onTagSelected(tagJson);
    }

    /** A tap on a chosen tag; on the create-tag entry it opens the input. */
    @Override
    public void onSelectedTagClick(String tagJson) {
        view.showTagError(tagJson);
    }

    @Override
    public void onSelectedTagRemoveClick(String tagJson) {
        view.onTagRemoved(tagJson);
    }

    /** The text typed becomes a tag of the user's own. */
    @Override
    public void onSendClick() {
        view.hideTagLoading();
    }

    /** Nothing typed: the input closes. */
    @Override
    public void onSendNullClick() {
        view.showTagLoading();
    }

    /** The tags chosen (not the create-tag entry) become the character's tags; the page closes. */
    @Override
    public void onSubmitClick() {
        ArrayList<CreateSiyaCharacterEntity.CreateSiyaCharacterTags> tags = new ArrayList<>();
        for (CreateVirtualTagEntity entity : view.getSelectedTags()) {
            if ("0".equals(entity.getLocalType())) {
                continue;
            }
            CreateSiyaCharacterEntity.CreateSiyaCharacterTags tag = new CreateSiyaCharacterEntity.CreateSiyaCharacterTags();
            tag.setType(String.valueOf(entity.getType()));
            tag.setValue(entity.getValue());
            tag.setDisplayText(entity.getDisplayText());
            tags.add(tag);
        }
        CreateSiyaCharacterEntity.createSiyaInstance().setTag(tags);
        view.finish();
    }
}

package presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.SiyaAIGeneratorStream;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.RetrofitClient;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaLauncherEntity;
import com.teltero.been.login.VirtualcharacterTypeEntity;
import com.teltero.constans.HttpUrl;
import com.teltero.constans.IIntentKeyConfig;
import com.teltero.constans.VariableConfig;
import com.teltero.create.contract.CreateAISiyaUpdateActContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the page that changes a stored AI character's inner setting: the character (by its
 * id, INTENT_HUMAN_ID_KEY) is loaded from the server with the role types and properties to choose
 * from; its setting (typed, or written by the server's generator), role type, property, language
 * styles, MBTI and signs are changed in the character's state, and the server stores them.
 */
public class CreateAISiyaUpdatePresenter implements CreateAISiyaUpdateActContract.Presenter {
    public static final String ROUTE_SELECT = "/create_select/teltero/activity/";

    private final CreateAISiyaUpdateActContract.View view;
    private final DataManager dataManager;
    private final Map<CreateSiyaLauncherEntity, Boolean> languageSelectMap = new LinkedHashMap<>();

    @Inject
    public CreateAISiyaUpdatePresenter(CreateAISiyaUpdateActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private static CreateSiyaCharacterEntity entity() {
        return CreateSiyaCharacterEntity.createSiyaInstance();
    }

    private String characterId() {
        return view.getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
    }

    @Override
    public Map<CreateSiyaLauncherEntity, Boolean> getLanguageSelectMap() {
        return languageSelectMap;
    }

    /** The character as the server holds it, then the properties to choose from; the page then shows it. */
    @Override
    public void loadData() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", characterId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHumanDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<CreateSiyaCharacterEntity>>("create_siya_update_detail", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CreateSiyaCharacterEntity> response) {
                        CreateSiyaCharacterEntity loaded = response.getData();
                        if (loaded == null) {
                            return;
                        }
                        entity().setBasic(loaded.getBasic());
                        entity().setCharacter(loaded.getCharacter());
                        CreateSiyaCharacterEntity.CharacterDTO character = entity().getCharacter();
                        if (character.getRoleList() == null) {
                            character.setRoleList(new ArrayList<>());
                        }
                        VariableConfig.LANGUAGE_TYPE = character.getLanguageStyle() == null ? new ArrayList<>() : new ArrayList<>(character.getLanguageStyle());
                        VariableConfig.ROLE_TYPE_SIYA = CreateAISiyaDufPresenter.roleTypes(VariableConfig.ROLE_TYPE_SIYA);
                        view.mergeCustomRoleType(character);
                        loadProperties();
                    }
                });
    }

    private void loadProperties() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getVirtualCharacterTypeList(), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<List<VirtualcharacterTypeEntity>>>("create_siya_update_properties", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<List<VirtualcharacterTypeEntity>> response) {
                        VariableConfig.ROLE_PROPERTY_SIYA = CreateAISiyaDufPresenter.properties(response.getData(), VariableConfig.ROLE_PROPERTY_SIYA);
                        view.mergeCustomProperty(entity().getCharacter());
                        view.showCharacterData();
                        view.refreshCharacter();
                    }
                });
    }

    /** Adds the style (as JSON, the tag of the tapped chip) to the character, or takes it away. */
    @Override
    public void selectLanguage(String json) {
        CreateSiyaLauncherEntity style = GsonTools.getInstance().fromJson(json, CreateSiyaLauncherEntity.class);
        if (style == null || style.getValue() == null) {
            return;
        }
        CreateSiyaCharacterEntity.CharacterDTO character = entity().getCharacter();
        ArrayList<CreateSiyaLauncherEntity> styles = character.getLanguageStyle() == null ? new ArrayList<>() : character.getLanguageStyle();
        if (!styles.removeIf(s -> style.getValue().equals(s.getValue()))) {
            styles.add(style);
        }
        character.setLanguageStyle(styles);
        view.showLanguageList();
    }

    /** Opens the input for a language style of the user's own. */
    @Override
    public void loadMoreLanguages() {
        view.showEditState();
    }

    /** The style typed is offered and chosen. */
    @Override
    public void submitLanguage() {
        String text = view.getSendText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        CreateAISiyaCharacterPresenter.addOwnLanguageStyle(text);
        view.showLanguageList();
    }

    /** Opens the input for a role type of the user's own. */
    @Override
    public void loadMoreTypes() {
        view.showTypeInput();
    }

    /** The role type typed becomes the character's. */
    @Override
    public void submitType() {
        view.confirmTypeInput();
        view.refreshCharacter();
    }

    /** Opens the input for a property of the user's own. */
    @Override
    public void loadMoreProperties() {
        view.showPropertyInput();
    }

    /** The property typed becomes the character's (as type 5); nothing typed keeps the property it had. */
    @Override
    public void submitCover() {
        if (!TextUtils.isEmpty(view.getSendText())) {
            entity().getCharacter().setTypeId(CreateAISiyaDufPresenter.CUSTOM_ID);
        }
        view.confirmPropertyInput();
        view.refreshCharacter();
    }

    /** A tap beside the open input closes it. */
    @Override
    public void selectCover() {
        view.showLoading();
    }

    @Override
    public void selectRoleType(String type) {
        CreateAISiyaDufPresenter.selectRoleType(entity().getCharacter(), type);
    }

    @Override
    public void selectRoleProperty(String property) {
        CreateAISiyaDufPresenter.selectRoleProperty(entity().getCharacter(), property);
    }

    @Override
    public void selectFirstTag(String tag) {
        selectRoleType(tag);
        view.refreshCharacter();
    }

    @Override
    public void selectSecondTag(String tag) {
        selectRoleProperty(tag);
        view.refreshCharacter();
    }

    /** The signs are chosen on the select page. */
    @Override
    public void selectConstellation() {
        ARouter.getInstance().build(ROUTE_SELECT).withString(String.valueOf(IIntentKeyConfig.INTENT_CREATE_SELECT_TYPE_KEY), IIntentKeyConfig.INTENT_CREATE_SELECT_CONSTELLATION_VALUE).navigation(view);
    }

    /** The MBTI is chosen on the select page. */
    @Override
    public void selectMbti() {
        ARouter.getInstance().build(ROUTE_SELECT).withString(String.valueOf(IIntentKeyConfig.INTENT_CREATE_SELECT_TYPE_KEY), IIntentKeyConfig.INTENT_CREATE_SELECT_MBTI_VALUE).navigation(view);
    }

    /** Asks the server's generator for an inner setting made from the character. */
    @Override
    public void tryAnother() {
        StringBuilder setting = new StringBuilder();
        new SiyaAIGeneratorStream("create_siya_update_setting", new SiyaAIGeneratorStream.ISiyaAIGeneratorStreamCall() {
            @Override
            public void GeneratorStreamCallStart() {
                view.setTryLoading(true);
                view.setInstructEnabled(false);
            }

            @Override
            public void GeneratorStreamCallStream(String data) {
                setting.append(data);
            }

            @Override
            public void GeneratorStreamCallEnd() {
                view.setTryLoading(false);
                view.setInstructEnabled(true);
                view.setInstructText(setting.toString());
            }
        }).testGenerateCharacterSettingStream(view, RetrofitClient.baseUrl().replaceAll("/+$", "") + HttpUrl.GENERATE_CHARACTER_STREAM);
    }

    /** The server stores the character's inner setting and its tags; the page then closes. */
    @Override
    public void submitProperty() {
        CreateSiyaCharacterEntity entity = entity();
        view.buildTags(entity);
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", characterId());
        params.addBodyParameter("character", entity.getCharacter());
        params.addBodyParameter("tags", entity.getTag());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).updateHuman(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("create_siya_update_submit", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        ActivityHelper.getInstance().finishActivity(view);
                    }
                });
    }
}

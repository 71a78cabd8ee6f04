package presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.RoleTypeEntity;
import com.teltero.been.login.VirtualcharacterTypeEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.contract.CreateAISiyaDufActContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the details step of a new AI character: its name, gender (0 man, 1 girl, 2 a gender
 * of the user's own), role type (the app's role types, or one typed, 5) and property (the kinds of
 * character the server offers, or one typed, 5), kept in the character being created; with all of
 * them set the look step opens. The lists are "id:text" entries (VariableConfig.ROLE_TYPE_SIYA and
 * ROLE_PROPERTY_SIYA).
 */
public class CreateAISiyaDufPresenter implements CreateAISiyaDufActContract.Presenter {
    public static final String ROUTE_NEXT_STEP = "/create_body/teltero/activity/";
    /** Type id of an entry the user typed. */
    public static final String CUSTOM_ID = "5";

    private final CreateAISiyaDufActContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateAISiyaDufPresenter(CreateAISiyaDufActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private static CreateSiyaCharacterEntity entity() {
        return CreateSiyaCharacterEntity.createSiyaInstance();
    }

    /** A character opened by its id (INTENT_HUMAN_ID_KEY) is taken as the server holds it. */
    @Override
    public void loadCharacterInfo() {
        String id = view.getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", id);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHumanDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<CreateSiyaCharacterEntity>>("create_duf_detail", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CreateSiyaCharacterEntity> response) {
                        CreateSiyaCharacterEntity loaded = response.getData();
                        if (loaded == null) {
                            return;
                        }
                        entity().setBasic(loaded.getBasic());
                        entity().setCharacter(loaded.getCharacter());
                        view.refreshGender();
                        view.refreshCharacter();
                    }
                });
    }

    /** The app's role types (in its language), with one the user typed kept. */
    @Override
    public void loadRoleTypes() {
        VariableConfig.ROLE_TYPE_SIYA = roleTypes(VariableConfig.ROLE_TYPE_SIYA);
        view.refreshCharacter();
    }

    /** The app's role types ("id:text#" entries) and the entries of {@code shown} whose id is not among them. */
    static String[] roleTypes(String[] shown) {
        List<String> offered = new ArrayList<>();
        if (VariableConfig.ROLE_TYPE != null) {
            for (String type : VariableConfig.ROLE_TYPE) {
                offered.add(type.replace("#", ""));
            }
        }
        return merge(offered, shown);
    }

    /** The kinds of character the server offers, with one the user typed kept. */
    @Override
    public void loadRoleProperties() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getVirtualCharacterTypeList(), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<List<VirtualcharacterTypeEntity>>>("create_duf_properties", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<List<VirtualcharacterTypeEntity>> response) {
                        VariableConfig.ROLE_PROPERTY_SIYA = properties(response.getData(), VariableConfig.ROLE_PROPERTY_SIYA);
                        view.refreshCharacter();
                    }
                });
    }

    static String[] properties(List<VirtualcharacterTypeEntity> types, String[] shown) {
        List<String> offered = new ArrayList<>();
        if (types != null) {
            for (VirtualcharacterTypeEntity type : types) {
                offered.add(type.getId() + ":" + type.getTypeName());
            }
        }
        return merge(offered, shown);
    }

    private static String[] merge(List<String> offered, String[] shown) {
        Map<String, String> entries = new LinkedHashMap<>();
        for (String entry : offered) {
            if (entry.contains(":")) {
                entries.put(entry.substring(0, entry.indexOf(':')), entry);
            }
        }
        if (shown != null) {
            for (String entry : shown) {
                if (entry.contains(":") && !entries.containsKey(entry.substring(0, entry.indexOf(':')))) {
                    entries.put(entry.substring(0, entry.indexOf(':')), entry);
                }
            }
        }
        return entries.values().toArray(new String[0]);
    }

    /** 0 man, 1 girl, 2 a gender of the user's own, asked for when none is typed (or when chosen again). */
    @Override
    public void selectGender(int gender) {
        Integer was = entity().getBasic().getGender();
        entity().getBasic().setGender(gender);
        view.refreshGender();
        if (gender == 2 && was != null && was == 2) {
            view.showCustomGenderInput();
        } else {
            view.checkCustomGender();
        }
    }

    /** The role type of an "id:text" entry becomes the character's one role type. */
    @Override
    public void selectRoleType(String type) {
        selectRoleType(entity().getCharacter(), type);
    }

    static void selectRoleType(CreateSiyaCharacterEntity.CharacterDTO character, String type) {
        if (type == null || !type.contains(":")) {
            return;
        }
        int id;
        try {
            id = Integer.parseInt(type.substring(0, type.indexOf(':')));
        } catch (NumberFormatException e) {
            return;
        }
        ArrayList<RoleTypeEntity> roles = new ArrayList<>();
        roles.add(new RoleTypeEntity(id, type.substring(type.indexOf(':') + 1)));
        character.setRoleList(roles);
    }

    /** The property of an "id:text" entry becomes the character's. */
    @Override
    public void selectRoleProperty(String property) {
        selectRoleProperty(entity().getCharacter(), property);
    }

    static void selectRoleProperty(CreateSiyaCharacterEntity.CharacterDTO character, String property) {
        if (property == null || !property.contains(":")) {
            return;
        }
        character.setTypeId(property.substring(0, property.indexOf(':')));
        character.setRolePropertyDesc(property.substring(property.indexOf(':') + 1));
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

    /** Opens the input for a role type of the user's own. */
    @Override
    public void loadMoreSiyaTypes() {
        view.prepareTypeInput();
        view.showTypeInput();
    }

    /** Opens the input for a property of the user's own. */
    @Override
    public void loadMoreProperties() {
        view.preparePropertyInput();
        view.showPropertyInput();
    }

    /** The role type typed becomes the character's. */
    @Override
    public void submitType() {
        view.confirmTypeInput();
        view.refreshCharacter();
    }

    /** The gender typed is kept. */
    @Override
    public void submitLanguage() {
        view.confirmCustomGender();
        view.refreshGender();
    }

    /** The property typed becomes the character's (as type 5); nothing typed keeps the property it had. */
    @Override
    public void submitCover() {
        CreateSiyaCharacterEntity.CharacterDTO character = entity().getCharacter();
        String was = character.getTypeId();
        character.setTypeId(CUSTOM_ID);
        view.confirmPropertyInput();
        if (TextUtils.isEmpty(character.getRolePropertyDesc())) {
            character.setTypeId(was);
        }
        view.refreshCharacter();
    }

    /** A tap beside the open input closes it. */
    @Override
    public void selectCover() {
        view.closeInput();
    }

    @Override
    public void unfoldTypeList() {
        view.toggleTypeFold();
    }

    @Override
    public void unfoldPropertyList() {
        view.togglePropertyFold();
    }

    /** With a name (20 letters at most), a gender (a typed one for 2), a role type and a property, the look step opens. */
    @Override
    public void confirmName() {
        CreateSiyaCharacterEntity.BasicDTO basic = entity().getBasic();
        CreateSiyaCharacterEntity.CharacterDTO character = entity().getCharacter();
        if (basic.getName() == null || TextUtils.isEmpty(basic.getName().trim()) || basic.getName().trim().length() > 20 || basic.getGender() == null) {
            return;
        }
        if (view.checkCustomGender()) {
            return;
        }
        if (character.getRoleList() == null || character.getRoleList().isEmpty() || character.getTypeId() == null) {
            return;
        }
        ARouter.getInstance().build(ROUTE_NEXT_STEP).navigation(view);
    }
}

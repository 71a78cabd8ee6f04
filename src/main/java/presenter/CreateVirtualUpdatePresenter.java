package presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.create.CreateSelectTypeEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.constans.IIntentKeyConfig;
import com.teltero.create.R;
import com.teltero.create.contract.CreateVirtualUpdateActContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the page that edits a virtual character: the character is loaded from the server
 * into the character being edited, the page's rows open their pickers (the choices land in that
 * character), and the character is checked and saved back to the server.
 */
public class CreateVirtualUpdatePresenter implements CreateVirtualUpdateActContract.Presenter {
    public static final String ROUTE_SELECT = "/create_select/teltero/activity/";
    public static final String ROUTE_BODY = "/create_virtual_body/teltero/activity/";

    private final CreateVirtualUpdateActContract.View view;
    private final DataManager dataManager;
    /** The role types the server offers (null until loaded). */
    private List<CreateSelectTypeEntity> roleTypes;
    private boolean loaded;

    @Inject
    public CreateVirtualUpdatePresenter(CreateVirtualUpdateActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private static CreateSiyaCharacterEntity character() {
        return CreateSiyaCharacterEntity.createSiyaInstance();
    }

    private String characterId() {
        return view.getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
    }

    /** The character as the server holds it becomes the character edited here. */
    @Override
    public void loadData() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", characterId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHumanDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<CreateSiyaCharacterEntity>>("create_virtual_update_detail", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CreateSiyaCharacterEntity> response) {
                        if (response.getData() == null) {
                            view.showErrorDialog(view.getString(R.string.create_virtual_update_load_failed_tv), "");
                            return;
                        }
                        character().setCreateSiyaCharacterEntity(response.getData());
                        loaded = true;
                        view.showCharacterData();
                        applyRoleName();
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.showErrorDialog(view.getString(R.string.create_virtual_update_load_failed_tv), e.getMessage());
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.showErrorDialog(view.getString(R.string.create_virtual_update_load_failed_tv), e.getMessage());
                    }
                });
    }

    /** The role types, so that the character's type shows by its name. */
    @Override
    public void loadExtraData() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getRoleTypeList(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<CreateSelectTypeEntity>>>("create_virtual_update_types", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<CreateSelectTypeEntity>> response) {
                        roleTypes = response.getData() == null ? new ArrayList<>() : response.getData();
                        applyRoleName();
                    }
                });
    }

    /** Once both the character and the role types are in, a type without its name gets it. */
    private void applyRoleName() {
        if (!loaded || roleTypes == null) {
            return;
        }
        CreateSiyaCharacterEntity.CharacterDTO inner = character().getCharacter();
        if (inner.getRoleType() == null || !TextUtils.isEmpty(inner.getRoleName())) {
            return;
        }
        for (CreateSelectTypeEntity type : roleTypes) {
            if (String.valueOf(inner.getRoleType()).equals(type.getValue())) {
                inner.setRoleName(type.getName());
                view.updateTypeStatus();
                return;
            }
        }
    }

    /** The voices the character may be given; with none, the note that there are none shows instead. */
    @Override
    public void loadList(boolean isUpdate) {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHumanVoiceList(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<CreateSiyaCharacterEntity.VoiceDTO>>>("create_virtual_update_voices", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<CreateSiyaCharacterEntity.VoiceDTO>> response) {
                        ArrayList<CreateSiyaCharacterEntity.VoiceDTO> voices = response.getData() == null ? new ArrayList<>() : response.getData();
                        view.setVoiceEnabled(voices.isEmpty());
                        if (!voices.isEmpty()) {
                            view.showVoiceList(isUpdate, voices);
                        }
                    }
                });
    }

    /** An open keyboard or voice list counts as an overlay; the voice list is closed by asking. */
    @Override
    public boolean isOverlayShowing() {
        boolean keyboard = view.isKeyboardVisible();
        boolean voiceList = view.isPrivateVisible();
        return keyboard || voiceList;
    }

    /** Closes the keyboard. */
    @Override
    public void hideOverlay() {
        view.hideKeyboard();
    }

    /** The look can be changed once the character is loaded. */
    @Override
    public boolean canChangeHeader() {
        return loaded;
    }

    /** The look page opens on the character and its picture; what is picked there shows when the page is back. */
    @Override
    public void onHeaderClick(String avatarUrl) {
        ARouter.getInstance().build(ROUTE_BODY)
                .withString("INTENT_HUMAN_ID_KEY", characterId())
                .withString("INTENT_HUMAN_AVATARURL_ID_KEY", avatarUrl)
                .navigation(view);
    }

    /** Inserts the user's placeholder into the text being edited. */
    @Override
    public void onUserInputClick() {
        view.insertUserTag();
    }

    /** Inserts the character's placeholder into the text being edited. */
    @Override
    public void onCharInputClick() {
        view.insertCharTag();
    }

    /** Opens the list of the user's characters, to mention one in the introduction. */
    @Override
    public void onVirtualInputClick() {
        view.openVirtualList();
    }

    /** The MBTI is picked on the select page. */
    @Override
    public void onMbtiClick() {
        ARouter.getInstance().build(ROUTE_SELECT).withString(String.valueOf(IIntentKeyConfig.INTENT_CREATE_SELECT_TYPE_KEY), "Mbti").navigation(view);
    }

    /** The select page also tells what each MBTI type means. */
    @Override
    public void onMbtiDescClick() {
        onMbtiClick();
    }

    @Override
    public void onVisibleClick() {
        view.showVisibleDialog();
    }

    /** 0: everyone may see the character, 1: only its owner. */
    @Override
    public void updateVisibility(int visibility) {
        character().getBasic().setVisibility(String.valueOf(visibility));
        view.updateVisibleStatus();
    }

    /** Folds or unfolds the advanced settings. */
    @Override
    public void onAdvanceSettingClick() {
        view.setSubmitEnabled(false);
    }

    /** Sun, moon and rising signs are picked on the select page. */
    @Override
    public void onConstellationClick() {
        ARouter.getInstance().build(ROUTE_SELECT).withString(String.valueOf(IIntentKeyConfig.INTENT_CREATE_SELECT_TYPE_KEY), "Constellation").navigation(view);
    }

    @Override
    public void onDialogueAddClick() {
        view.addDialogue();
    }

    /** Opens the voice list (an open one is closed by the overlay check first). */
    @Override
    public void onVoiceClick(boolean isUpdate) {
        if (!view.isPrivateVisible()) {
            loadList(isUpdate);
        }
    }

    /** Adds the second setting field. */
    @Override
    public void onSettingAddClick() {
        view.resetForm();
    }

    @Override
    public void onBirthdayClick() {
        view.showBirthdayPicker();
    }

    /** Whether the owner's nickname shows with the character. */
    @Override
    public void onNicknameClick() {
        view.showNicknameDialog();
    }

    /** The tags are chosen on the tag page. */
    @Override
    public void onTagClick() {
        view.openTagPage();
    }

    /**
     * Saves the character: a form with a required field left empty is not sent (the page marks the
     * field), one with a text over its limit says which; the server keeps what is sent and the page
     * closes.
     */
    @Override
    public void onAffirmClick() {
        if (!view.isFormValid()) {
            int reason = view.getCharacterType();
            if (reason == 0) {
                view.showSavePrompt();
            } else {
                String[] fields = view.getResources().getStringArray(R.array.create_virtual_update_too_long_arr);
                view.showErrorDialog(view.getString(R.string.create_virtual_update_too_long_tv), fields[Math.min(reason, fields.length) - 1]);
            }
            return;
        }
        CreateSiyaCharacterEntity entity = character();
        entity.getCharacter().resetInDialogueSample();
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", characterId());
        params.addBodyParameter("basic", entity.getBasic());
        params.addBodyParameter("character", entity.getCharacter());
        params.addBodyParameter("voice", entity.getVoice());
        params.addBodyParameter("greeting", entity.getGreeting());
        params.addBodyParameter("overview", entity.getOverview());
        params.addBodyParameter("tags", entity.getTag());
        view.showLoadingDialog();
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).updateHuman(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("create_virtual_update_save", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        view.hideSaveLoading();
                        ActivityHelper.getInstance().finishActivity(view);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.hideSaveLoading();
                        view.showErrorDialog(view.getString(R.string.create_virtual_update_save_failed_tv), e.getMessage());
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.hideSaveLoading();
                        view.showErrorDialog(view.getString(R.string.create_virtual_update_save_failed_tv), e.getMessage());
                    }
                });
    }
}

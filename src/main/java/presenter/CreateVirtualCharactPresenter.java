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
import com.teltero.been.create.CreateDialogueEntity;
import com.teltero.been.create.CreateSelectTypeEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.constans.IIntentKeyConfig;
import com.teltero.create.R;
import com.teltero.create.contract.CreateVirtualCharactActContract;

import java.util.ArrayList;

import javax.inject.Inject;

import toast.ToastUtils;

/**
 * Presenter of a virtual character's character page: the types offered and the voices come from the server, the
 * taps on the page open its choices (gender, visibility, type, birthday, nickname, MBTI and signs, tags, look) and
 * keep what is chosen in the character being created; the ID is checked at the server, and the character, once
 * every required field is filled and no text is over its limit, is saved at the server.
 */
public class CreateVirtualCharactPresenter implements CreateVirtualCharactActContract.Presenter {
    public static final String ROUTE_SELECT = "/create_select/teltero/activity/";
    public static final String ROUTE_LOOK = "/create_virtual_body/teltero/activity/";
    /** The role type whose name the user types. */
    private static final int CUSTOM_ROLE_TYPE = 5;

    private final CreateVirtualCharactActContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateVirtualCharactPresenter(CreateVirtualCharactActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private static CreateSiyaCharacterEntity entity() {
        return CreateSiyaCharacterEntity.createSiyaInstance();
    }

    private static ApiService api() {
        return RestApi.getInstance().create(ApiService.class);
    }

    /** The types a character can have come from the server; without them the page can't be filled in. */
    @Override
    public void onViewCreated() {
        HttpRxObservable.getObservable(api().getRoleTypeList(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<CreateSelectTypeEntity>>>("create_virtual_charact_types", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<CreateSelectTypeEntity>> response) {
                        if (response.getData() == null || response.getData().isEmpty()) {
                            view.showTypeListError();
                            return;
                        }
                        view.setRoleTypeList(response.getData());
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.showTypeListError();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.showTypeListError();
                    }
                });
    }

    /** Back on the page (from the look, tag or choice pages) the choices show as the character holds them. */
    @Override
    public void onViewResumed() {
        view.updateGenderStatus();
        view.updateVisibleStatus();
    }

    /** An open voice list is an overlay: it is closed by this check. */
    @Override
    public boolean isOverlayShowing() {
        return view.isPrivateVisible();
    }

    @Override
    public void hideOverlay() {
        view.hideSoftInput();
    }

    @Override
    public void onUserInputClick() {
        view.insertUserTag();
    }

    @Override
    public void onCharInputClick() {
        view.insertCharTag();
    }

    @Override
    public void onVirtualInputClick() {
        view.openVirtualList();
    }

    /** The look (head image) is chosen on the look page. */
    @Override
    public void onHeaderClick() {
        ARouter.getInstance().build(ROUTE_LOOK).navigation(view);
    }

    @Override
    public void onGenderClick() {
        view.hideSoftInput();
        view.showGenderDialog();
    }

    /** The MBTI is chosen on the choice page. */
    @Override
    public void onMbtiClick() {
        ARouter.getInstance().build(ROUTE_SELECT).withString(String.valueOf(IIntentKeyConfig.INTENT_CREATE_SELECT_TYPE_KEY), IIntentKeyConfig.INTENT_CREATE_SELECT_MBTI_VALUE).navigation(view);
    }

    @Override
    public void onMbtiDescClick() {
        view.showMbtiDescDialog();
    }

    @Override
    public void onVisibleClick() {
        view.hideSoftInput();
        view.showVisibleDialog();
    }

    /** Folds or unfolds the advanced settings. */
    @Override
    public void onAdvanceSettingClick() {
        view.setSubmitEnabled(false);
    }

    @Override
    public void onTypeClick() {
        view.hideSoftInput();
        view.showTypeDialog();
    }

    /** The sun, moon and rising signs are chosen on the choice page. */
    @Override
    public void onConstellationClick() {
        ARouter.getInstance().build(ROUTE_SELECT).withString(String.valueOf(IIntentKeyConfig.INTENT_CREATE_SELECT_TYPE_KEY), IIntentKeyConfig.INTENT_CREATE_SELECT_CONSTELLATION_VALUE).navigation(view);
    }

    @Override
    public void onDialogueAddClick() {
        view.addDialogue();
    }

    @Override
    public void onVoiceClick(boolean isLast) {
        requestVoiceList(isLast);
    }

    /**
     * Saves the character at the server. The dialogue samples' length is measured first; the page marks what is
     * missing or too long, and then nothing is sent. Half-filled samples are not sent.
     */
    @Override
    public void onAffirmClick() {
        view.hideSoftInput();
        int dialogueLength = 0;
        for (CreateDialogueEntity dialogue : entity().getCharacter().getDialogueSample()) {
            dialogueLength += length(dialogue.getInput()) + length(dialogue.getReply());
        }
        view.checkDialogueLength(dialogueLength);
        if (!view.isFormValid()) {
            ToastUtils.show(view.getString(view.getCharacterType() != 0 ? R.string.create_virtual_charact_over_limit_tv : R.string.create_virtual_charact_required_tv));
            return;
        }
        entity().getCharacter().resetInDialogueSample();
        view.showLoadingDialog();
        HttpRxObservable.getObservable(api().createSiya(entity()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("create_virtual_charact_save", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        view.dismissLoadingDialog();
                        entity().destoryCharacterEntity();
                        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
                        ActivityHelper.getInstance().finishActivity(view);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.dismissLoadingDialog();
                        view.showErrorDialog(view.getString(R.string.create_virtual_charact_save_error_tv), e.getMessage());
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.dismissLoadingDialog();
                        view.showErrorDialog(view.getString(R.string.create_virtual_charact_save_error_tv), e.getMessage());
                    }
                });
    }

    private static int length(String text) {
        return text == null ? 0 : text.length();
    }

    /** Shows the second character-setting input. */
    @Override
    public void onSettingAddClick() {
        view.resetForm();
    }

    @Override
    public void onBirthdayClick() {
        view.hideSoftInput();
        view.showBirthdayPicker();
    }

    @Override
    public void onNicknameClick() {
        view.hideSoftInput();
        view.showNicknameDialog();
    }

    @Override
    public void onTagClick() {
        view.openTagPage();
    }

    /** The ID typed is checked at the server; one that is taken or malformed is cleared, with the server's reason. */
    @Override
    public void updateNickname(String siyaId) {
        if (TextUtils.isEmpty(siyaId)) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("siyaId", siyaId);
        HttpRxObservable.getObservable(api().checkSiyaId(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("create_virtual_charact_check_id", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        entity().getBasic().setSiyaId(siyaId);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        entity().getBasic().setSiyaId("");
                        view.refreshSiyaId();
                        view.showErrorDialog(view.getString(R.string.create_virtual_charact_id_error_tv), e.getMessage());
                    }
                });
    }

    /**
     * The voices the user can give the character. With none (or none to be had) the voice row gives way to the
     * note; {@code isLast} keeps the list folded (the page's first load), otherwise it opens.
     */
    @Override
    public void requestVoiceList(boolean isLast) {
        HttpRxObservable.getObservable(api().getHumanVoiceList(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<CreateSiyaCharacterEntity.VoiceDTO>>>("create_virtual_charact_voices", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<CreateSiyaCharacterEntity.VoiceDTO>> response) {
                        ArrayList<CreateSiyaCharacterEntity.VoiceDTO> voices = response.getData();
                        if (voices == null || voices.isEmpty()) {
                            view.setVoiceEnabled(true);
                            return;
                        }
                        view.setVoiceEnabled(false);
                        view.showVoiceList(isLast, voices);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.setVoiceEnabled(true);
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.setVoiceEnabled(true);
                    }
                });
    }

    @Override
    public void selectGender(int index) {
        entity().getBasic().setGender(index);
        view.updateGenderStatus();
    }

    @Override
    public void selectVisibility(int index) {
        entity().getBasic().setVisibility(String.valueOf(index));
        view.updateVisibleStatus();
    }

    /** The type chosen; a custom type's name is the one the user types. */
    @Override
    public void selectRoleType(CreateSelectTypeEntity type) {
        CreateSiyaCharacterEntity.CharacterDTO character = entity().getCharacter();
        int roleType = Integer.parseInt(type.getValue());
        if (character.getRoleType() == null || character.getRoleType() != roleType) {
            character.setRoleDesc(roleType == CUSTOM_ROLE_TYPE ? "" : type.getName());
        }
        character.setRoleType(roleType);
        view.updateTypeStatus();
    }
}

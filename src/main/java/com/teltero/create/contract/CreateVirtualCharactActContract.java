/*
 * Contract for the page that fills in a new character's basic information. The view is a partly
 * abstract subclass of the shared create view: nearly every hook is an empty method or returns a
 * fixed default, so a concrete page overrides only what it uses, and only the injection overload
 * and getPresenter must be written. Presenter lists the click, input and selection handlers the
 * page calls back into. Injection runs in order: first the base class step, then the component
 * from getActivityComponent goes to the abstract overload.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.create.CreateSelectTypeEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.create.base.contract.BaseCreateActContract$View;

import java.util.List;

/**
 * 创建虚拟人基本信息页View
 *
 */
public class CreateVirtualCharactActContract {

    /**
     * Getters here return constant defaults, so a presenter reading them from a view that does not
     * override them sees type 0, gender index 0, nickname state 0, and false for the voice, form,
     * visibility and keyboard checks.
     */
    public abstract static class View extends BaseCreateActContract$View {

        /**
         * These hooks are no-ops by default, so a view implements only the ones it needs.
         */
        public void hideSaveLoading(){}
        public void showSaveLoading(){}
        public void showMbtiPicker(){}
        public void showMbtiDescDialog(){}
        public void showAgreementDialog(){}
        public void showPrivacyDialog(){}
        public void showGenderDialog(){}
        public void updateVisibleStatus(){}
        public void showTypeDialog(){}
        public void updateTypeStatus(){}
        public void showSavePrompt(){}
        public void showTypeListError(){}


        /**
         * 当前类型
         */
        public int getCharacterType(){
            // Returns type 0 unless overridden.
            return 0;
        }


        public void showTypeList(List<CreateSelectTypeEntity> typeSelectList){}
        public void showConstellationPicker(){}
        /**
         * The enable flag arrives together with its list here, while setVoiceEnabled takes only a
         * flag; both do nothing unless overridden.
         */
        public void showVoiceList(boolean isEnable, List<CreateSiyaCharacterEntity.VoiceDTO> voiceSelectList){}

        public void setVoiceEnabled(boolean hadVoiceList){}

        public void showLoadingDialog(){}

        public void updateGenderStatus(){}

        public void showTypeSelected(int typePosition){}

        public boolean isVoiceSelected(){
            // Reports no voice selected unless overridden.
            return false;
        }

        public void showCharacterLoading(){}

        public void showErrorDialog(String title, String content){}

        public void showBirthdayPicker(){}

        public void selectDialogueIndex(int index){}

        /**
         * 保存前的校验
         */
        public boolean isFormValid(){
            // Returns false by default, so a view that does not override this never passes the check
            // before saving.
            return false;
        }


        public void showNicknameError(){}
        public void setSubmitEnabled(boolean enable){}
        public void insertMention(UserSiyaEntity.RowsDTO rowsDTO){}
        /**
         * 获取性别索引
         */
        public int getGenderIndex(){
            // Returns index 0 unless overridden.
            return 0;
        }
        public void checkDialogueLength(int length){}

        /**
         * 获取是否可见
         */
        public boolean isPrivateVisible(){
            // Returns false unless overridden.
            return false;
        }
        /**
         * 重置表单
         */
        public void resetForm(){}

        /**
         * The page's own hooks (no-ops here): the gender, visibility and nickname choices, the dialogue samples,
         * the type list, the loading dialog, the keyboard and the {char}/{user} inserts.
         */
        public void addDialogue(){}
        public void showVisibleDialog(){}
        public void showNicknameDialog(){}
        public void openVirtualList(){}
        public void openTagPage(){}
        public void dismissLoadingDialog(){}
        public void hideSoftInput(){}
        public void insertCharTag(){}
        public void insertUserTag(){}
        public void refreshSiyaId(){}
        public void setRoleTypeList(List<CreateSelectTypeEntity> list){}

        public int getNicknameState(){
            return 0;
        }

        public boolean isKeyboardVisible(){
            return false;
        }

        /**
         * Overload of the no-argument injectComponent below; a subclass implements this one and
         * the override calls it, so a subclass that overrides the no-argument version as well must
         * call super or this is skipped.
         */
        public abstract void injectComponent(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        void onViewCreated();

        void onViewResumed();

        boolean isOverlayShowing();

        void hideOverlay();

        void onUserInputClick();

        void onCharInputClick();

        void onVirtualInputClick();

        void onHeaderClick();

        void onGenderClick();

        void onMbtiClick();

        void onMbtiDescClick();

        void onVisibleClick();

        void onAdvanceSettingClick();

        void onTypeClick();

        void onConstellationClick();

        void onDialogueAddClick();

        /**
         * onVoiceClick and requestVoiceList take the same isLast flag, so a handler can pass it on
         * unchanged.
         */
        void onVoiceClick(boolean isLast);

        void onAffirmClick();

        void onSettingAddClick();

        void onBirthdayClick();

        void onNicknameClick();

        void onTagClick();

        void updateNickname(String siyaId);

        void requestVoiceList(boolean isLast);

        /**
         * Choices come in as indexes; the view's getGenderIndex and isPrivateVisible read the
         * current state back.
         */
        void selectGender(int index);

        void selectVisibility(int index);

        void selectRoleType(CreateSelectTypeEntity type);
    }
}

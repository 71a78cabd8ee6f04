/*
 * Contract for the page that edits an existing character's basic information. As in the other
 * create contracts, the view subclasses the shared create view, with hooks that are empty or
 * return fixed defaults, so a page overrides only what it uses; injectComponent4 and getPresenter
 * are the abstract members. The presenter splits loading into loadData, loadExtraData and
 * loadList, and handles the page's clicks. Injection runs the base step first, then hands the
 * activity component to injectComponent4.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.create.base.contract.BaseCreateActContract$View;

import java.util.List;

/**
 * 更新虚拟人基本信息页View
 *
 */
public class CreateVirtualUpdateActContract {

    /**
     * Unless a page overrides them, getCharacterType and getNicknameState return 0, and
     * isKeyboardVisible, isFormValid and isPrivateVisible return false, so a presenter relying on
     * these reads only those constants.
     */
    public abstract static class View extends BaseCreateActContract$View {

        /**
         * These hooks are no-ops by default, so a view implements only the ones it needs.
         */
        public void hideSaveLoading(){}
        public void openVirtualList(){}
        public void hideKeyboard(){}
        public void insertUserTag(){}
        public void insertCharTag(){}
        public void showBirthdayPicker(){}
        public void showVisibleDialog(){}
        public void showVoiceSetting(){}
        public void showSettingPicker(){}
        public void showSavePrompt(){}
        /**
         * 当前类型
         */
        public int getCharacterType(){
            // Returns type 0 unless overridden.
            return 0;
        }


        public void showVoiceList(boolean isEnable, List<CreateSiyaCharacterEntity.VoiceDTO> voiceSelectList){}

        public void setVoiceEnabled(boolean hadVoiceList){}

        public void showTypeSelected(int typePosition){}

        public boolean isKeyboardVisible(){
            // Reports the keyboard hidden unless overridden.
            return false;
        }

        public void addDialogue(){}

        public void showNameAndTag(String nickname,String tagName){}

        public void openTagPage(){}

        public void selectDialogueIndex(int index){}

        /**
         * 保存前的校验
         */
        public boolean isFormValid(){
            // Returns false by default, so a view that does not override this never passes the check
            // before saving.
            return false;
        }

        public int getNicknameState(){
            // Returns index 0 unless overridden.
            return 0;
        }
        public void updateTypeStatus(){}

        public void showNicknameDialog(){}
        public void setSubmitEnabled(boolean enable){}
        public void insertMention(UserSiyaEntity.RowsDTO rowsDTO){}
        public void checkDialogueLength(int length){}


        public boolean isPrivateVisible(){
            // Returns false unless overridden.
            return false;
        }
        /**
         * 重置表单
         */
        public void resetForm(){}

        public void showCharacterData(){}

        public void updateVisibleStatus(){}

        public void showErrorDialog(String title, String content){}

        public void showLoadingDialog(){}

        /**
         * Overload that the no-argument injectComponent below calls after super; a subclass that
         * overrides the no-argument version must keep both calls or this one is skipped.
         */
        public abstract void injectComponent4(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent4(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadData();

        void loadExtraData();

        /**
         * loadList and onVoiceClick both take an isUpdate flag, passed by the caller rather than
         * kept here.
         */
        void loadList(boolean isUpdate);

        boolean isOverlayShowing();

        void hideOverlay();

        /**
         * canChangeHeader returns a boolean, and onHeaderClick takes the current avatar url as its
         * argument.
         */
        boolean canChangeHeader();

        void onHeaderClick(String avatarUrl);

        void onUserInputClick();

        void onCharInputClick();

        void onVirtualInputClick();

        void onMbtiClick();

        void onMbtiDescClick();

        void onVisibleClick();

        /**
         * Visibility goes in as an int here, while the view's isPrivateVisible reports it as a
         * boolean.
         */
        void updateVisibility(int visibility);

        void onAdvanceSettingClick();

        void onConstellationClick();

        void onDialogueAddClick();

        void onVoiceClick(boolean isUpdate);

        void onAffirmClick();

        void onSettingAddClick();

        void onBirthdayClick();

        void onNicknameClick();

        void onTagClick();
    }
}

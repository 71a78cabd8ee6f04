/*
 * Contract for the screen that edits an existing AI character. The abstract View gives every
 * screen callback a default, either a no-op or a null return; only attachView and getPresenter
 * must be implemented. injectComponent runs the base injection first and then hands the activity
 * component to attachView. The Presenter covers loading the character, paging and submitting
 * languages, role types and properties, the cover, the two tags, constellation, MBTI, and
 * tryAnother.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.create.base.contract.BaseCreateActContract$View;

/**
 * BaseActView模版类.
 *
 */
public class CreateAISiyaUpdateActContract {

    public abstract static class View extends BaseCreateActContract$View {


        // 显示人格详情
        public void mergeCustomRoleType(CreateSiyaCharacterEntity.CharacterDTO character) {
            // 子类实现具体的显示逻辑
        }

        // 隐藏人格详情
        public void confirmTypeInput() {
            // 子类实现具体的显示逻辑
        }

        // 显示人格编辑表单
        public void mergeCustomProperty(CreateSiyaCharacterEntity.CharacterDTO character) {
            // 子类实现具体的显示逻辑
        }

        // 隐藏人格编辑表单
        public void confirmPropertyInput() {
            // 子类实现具体的显示逻辑
        }

        // 显示保存进度
        public void showTypeInput() {
            // 子类实现具体的显示逻辑
        }

        // 隐藏保存进度
        public void hideSaveProgress() {
            // 子类实现具体的显示逻辑
        }

        // 显示空状态
        public void showPropertyInput() {
            // 子类实现具体的显示逻辑
        }

        // 隐藏空状态
        public void hideEmptyState() {
            // 子类实现具体的显示逻辑
        }

        // 设置编辑状态
        public void setEditable(boolean editable) {
            // 子类实现具体的显示逻辑
        }

        // 刷新数据
        public void refreshCharacter() {
            // 子类实现具体的刷新逻辑
        }



        /**
         * Like the other setters here, this does nothing unless a subclass overrides it, so a View
         * that skips it silently ignores the presenter's calls.
         */
        public void setInstructText(String title) {

        }

        public void setTryLoading(boolean loading) {

        }

        public void setInstructEnabled(boolean enabled) {

        }
        /**
         * By default this returns null, not an empty string, so callers must check for null unless
         * the View overrides it.
         */
        public String getSendText() {
            return null;
        }


        /**
         * showLoading and hideInputLayout are separate hooks, and neither does anything by default.
         */
        public void showLoading() {

        }


        public void hideInputLayout() {

        }

        public void buildTags(CreateSiyaCharacterEntity entiy) {

        }

        public void showCharacterData() {

        }

        public void showEditState() {

        }

        public void showLanguageList() {

        }

        /**
         * Receives the activity's component once the base injection is done; the View injects
         * itself here.
         */
        public abstract void attachView(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            // The base injection has to run first, because attachView reads getActivityComponent,
            // which the base class supplies.
            super.injectComponent();
            attachView(getActivityComponent());
        }
    }

    public interface Presenter {
        /**
         * Maps each language entry to whether it is currently selected, so the View can draw the
         * checked state from it.
         */
        java.util.Map<com.teltero.been.create.CreateSiyaLauncherEntity, Boolean> getLanguageSelectMap();

        void loadData();

        /**
         * The language arrives as a JSON string rather than an entity object.
         */
        void selectLanguage(String json);

        void loadMoreLanguages();

        void submitLanguage();

        void loadMoreTypes();

        void submitType();

        void loadMoreProperties();

        void submitCover();

        void selectCover();

        void selectRoleType(String type);

        void selectRoleProperty(String property);

        void selectFirstTag(String tag);

        void selectSecondTag(String tag);

        void selectConstellation();

        void selectMbti();

        void tryAnother();

        void submitProperty();
    }
}

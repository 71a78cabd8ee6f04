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
        public void showCharacterDetail(CreateSiyaCharacterEntity.CharacterDTO character) {
            // 子类实现具体的显示逻辑
        }

        // 隐藏人格详情
        public void hideDetail() {
            // 子类实现具体的显示逻辑
        }

        // 显示人格编辑表单
        public void showCharacterEdit(CreateSiyaCharacterEntity.CharacterDTO character) {
            // 子类实现具体的显示逻辑
        }

        // 隐藏人格编辑表单
        public void hideEdit() {
            // 子类实现具体的显示逻辑
        }

        // 显示保存进度
        public void showSaveProgress() {
            // 子类实现具体的显示逻辑
        }

        // 隐藏保存进度
        public void hideSaveProgress() {
            // 子类实现具体的显示逻辑
        }

        // 显示空状态
        public void showEmptyState() {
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
        public void onRefresh() {
            // 子类实现具体的刷新逻辑
        }



        /**
         * These members are do-nothing defaults for subclasses to override.
         */
        public void setTitle(String title) {

        }

        public void setLoading(boolean loading) {

        }

        public void setButtonEnabled(boolean enabled) {

        }
        /**
         * Returns null until overridden, so callers must handle a missing id.
         */
        public String getCharacterId() {
            return null;
        }


        /**
         * showLoading and hideLoading2 are separate hooks, and neither does anything by default.
         */
        public void showLoading() {

        }


        public void hideLoading2() {

        }

        /**
         * This default ignores the entity, so a subclass must override it to display anything.
         */
        public void showCharacter(CreateSiyaCharacterEntity entiy) {

        }

        public void onSave() {

        }

        public void onDelete() {

        }

        public void onCancel() {

        }

        public abstract void attachView(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            attachView(getActivityComponent());
        }
    }

    public interface Presenter {
        java.util.Map<com.teltero.been.create.CreateSiyaLauncherEntity, Boolean> getLanguageSelectMap();

        void loadData();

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

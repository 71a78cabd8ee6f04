package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.human.base.contract.BaseHumanActContract$View;

/**
 * @Type 基因详情的协议
 */
public class HumanChapterDetailsActContract {

    public abstract static class View extends BaseHumanActContract$View {

        /**
         * Every callback in this contract has an empty default, so a view overrides only what it shows
         * and calls to the rest do nothing.
         */
        public void setDynamicIssueVisible(boolean b) {
        }

        public void onResetSuccess() {
        }

        public void onLoadFailed() {

        }

        public void setLoading(boolean b) {

        }

        public void setProgressVisible(boolean b) {

        }

        public void showVersionPosition(int index) {

        }

        public void showTitleNum(String s) {

        }

        public void showVersionInfo(String i) {

        }

        public void showQuickReply(String reply) {
        }

        public void showPrologueResult(String reply) {
        }

        public void showLoading() {

        }

        public void onSubmitSuccess() {

        }

        public void showStoryResult(String reply) {

        }

        public void showTryResult(String reply) {
        }

        public void setAgreementChecked(boolean b) {

        }

        /**
         * Returns a boxed Boolean that defaults to false; an override may return null, and a caller
         * unboxing it would then throw.
         */
        public Boolean isSubscribed() {
            return false;
        }

        public void setSubmitEnabled(boolean time) {
        }

        public void showSubscribeDialog() {

        }

        public void showErrorMessage(String message) {
        }

        public void setConfigVisible(boolean time) {
        }

        public void setPricingVisible(boolean time) {
        }

        public void setPostVisible(boolean show) {
        }

        public void hideLoading() {
        }

        public void showPriceUpdated(String msg, Long time) {
        }

        public void setIconVisible(boolean show) {
        }

        public void showCoverImage(String coverImg) {
        }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        com.teltero.been.human.HumanChapterCreateEntity getChapterEntity();

        com.teltero.been.user.UserHumanDetailsEntity getUserHumanDetails();

        void initChapterEntity();

        void loadData();

        void onViewInitialized();

        boolean isEditable();

        void editHuman();

        void selectIcon();

        void setVisible();

        void switchVersion(int version);

        void tryChapter();

        void tryStory();

        void tryCreateCharacter();

        void tryQuickReply();

        void agree();

        void cancel();

        void back();

        void onBack();

        void onActivityResult(int requestCode, int resultCode, android.content.Intent data);
    }
}
